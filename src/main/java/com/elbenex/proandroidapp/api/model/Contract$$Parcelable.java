/*
 * Lets a Contract travel inside an Android Parcel. writeToParcel first writes a presence flag, -1
 * for null and 1 otherwise, and then the six fields through writeContract. The Parcel constructor
 * reads that flag and, unless it is -1, rebuilds a fresh Contract through readContract in the same
 * order. The platform uses CREATOR to rebuild wrappers, and getParcel hands back the contract.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Contract$$Parcelable implements Parcelable, ParcelWrapper<Contract> {

    private Contract contract;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public Contract$$Parcelable(Parcel parcel) {
        // Only -1 means null. The 1 written for a present contract, or any other value, leads on
        // to reading the fields.
        contract = parcel.readInt() == -1 ? null : readContract(parcel);
    }

    public Contract$$Parcelable(Contract contract) {
        this.contract = contract;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (contract == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeContract(contract, parcel, flags);
        }
    }

    /**
     * Reads must mirror writeContract field for field: terms, name, id, message, invoice default,
     * estimate default. A single swap shifts every later value.
     */
    private Contract readContract(Parcel parcel) {
        Contract contract = new Contract();
        contract.setTerms(parcel.readString());
        contract.setName(parcel.readString());
        contract.setId(parcel.readLong());
        contract.setMessage(parcel.readString());
        // A boolean travels as an int, and only 1 reads back as true.
        contract.setInvoiceDefault(parcel.readInt() == 1);
        contract.setEstimateDefault(parcel.readInt() == 1);
        return contract;
    }

    private void writeContract(Contract contract, Parcel parcel, int flags) {
        parcel.writeString(contract.getTerms());
        parcel.writeString(contract.getName());
        parcel.writeLong(contract.getId());
        parcel.writeString(contract.getMessage());
        parcel.writeInt(contract.isInvoiceDefault() ? 1 : 0);
        parcel.writeInt(contract.isEstimateDefault() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Contract getParcel() {
        return contract;
    }

    private static final class Creator implements Parcelable.Creator<Contract$$Parcelable> {
        @Override public Contract$$Parcelable createFromParcel(Parcel parcel) {
            return new Contract$$Parcelable(parcel);
        }

        @Override public Contract$$Parcelable[] newArray(int size) {
            return new Contract$$Parcelable[size];
        }
    }
}
