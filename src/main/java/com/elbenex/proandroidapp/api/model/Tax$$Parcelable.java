/*
 * Lets a Tax travel inside an Android Parcel. Unlike the other wrappers, it uses Tax's getters and
 * setters rather than field reflection. Fields go out and come back in the order id, name, rate,
 * message, behind a -1 or 1 marker.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Tax$$Parcelable implements Parcelable, ParcelWrapper<Tax> {

    /**
     * The wrapped tax, or null.
     */
    private Tax tax;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public Tax$$Parcelable(Parcel parcel) {
        // A marker of -1 yields null; any other value reads a full Tax.
        tax = parcel.readInt() == -1 ? null : readTax(parcel);
    }

    public Tax$$Parcelable(Tax tax) {
        this.tax = tax;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (tax == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTax(tax, parcel, flags);
        }
    }

    /**
     * Reads must follow writeTax's order exactly, so a change to one method must also be made in
     * the other.
     */
    private Tax readTax(Parcel parcel) {
        Tax tax = new Tax();
        tax.setId(parcel.readLong());
        tax.setName(parcel.readString());
        tax.setRate(parcel.readDouble());
        tax.setMessage(parcel.readString());
        return tax;
    }

    private void writeTax(Tax tax, Parcel parcel, int flags) {
        parcel.writeLong(tax.getId());
        parcel.writeString(tax.getName());
        parcel.writeDouble(tax.getRate());
        parcel.writeString(tax.getMessage());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Tax getParcel() {
        return tax;
    }

    /**
     * Exposed only through the public CREATOR field, which Android uses to unmarshal
     * Tax$$Parcelable.
     */
    private static final class Creator implements Parcelable.Creator<Tax$$Parcelable> {
        @Override public Tax$$Parcelable createFromParcel(Parcel parcel) {
            return new Tax$$Parcelable(parcel);
        }

        @Override public Tax$$Parcelable[] newArray(int size) {
            return new Tax$$Parcelable[size];
        }
    }
}
