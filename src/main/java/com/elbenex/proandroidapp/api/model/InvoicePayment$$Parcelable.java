/*
 * Moves an InvoicePayment in and out of an Android Parcel through its public getters and setters,
 * which matches the BEAN serialization the model asks for. writeInvoicePayment and
 * readInvoicePayment walk the nine properties in one fixed order, after a marker of 1 for present
 * or -1 for null. CREATOR feeds incoming Parcels to the reading constructor, and getParcel returns
 * the result.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class InvoicePayment$$Parcelable implements Parcelable, ParcelWrapper<InvoicePayment> {

    private InvoicePayment invoicePayment;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public InvoicePayment$$Parcelable(Parcel parcel) {
        // Reads the marker first; -1 yields a null payment and no fields are read.
        invoicePayment = parcel.readInt() == -1 ? null : readInvoicePayment(parcel);
    }

    public InvoicePayment$$Parcelable(InvoicePayment invoicePayment) {
        this.invoicePayment = invoicePayment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (invoicePayment == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeInvoicePayment(invoicePayment, parcel, flags);
        }
    }

    /**
     * Builds a plain InvoicePayment with new, so the result is not attached to any Realm. Values
     * are set in the write order.
     */
    private InvoicePayment readInvoicePayment(Parcel parcel) {
        InvoicePayment invoicePayment = new InvoicePayment();
        invoicePayment.setId(parcel.readLong());
        invoicePayment.setInvoiceId(parcel.readLong());
        invoicePayment.setProviderId(parcel.readLong());
        // The Date goes through Java serialization, so a null date survives the round trip as
        // null.
        invoicePayment.setDate((Date) parcel.readSerializable());
        invoicePayment.setDirection(parcel.readInt());
        invoicePayment.setMethod(parcel.readInt());
        invoicePayment.setTotal(parcel.readDouble());
        // Booleans travel as ints; only 1 reads back as true, matching the 1 or 0 that
        // writeInvoicePayment writes.
        invoicePayment.setRefunded(parcel.readInt() == 1);
        invoicePayment.setMessage(parcel.readString());
        return invoicePayment;
    }

    private void writeInvoicePayment(InvoicePayment invoicePayment, Parcel parcel, int flags) {
        parcel.writeLong(invoicePayment.getId());
        parcel.writeLong(invoicePayment.getInvoiceId());
        parcel.writeLong(invoicePayment.getProviderId());
        parcel.writeSerializable(invoicePayment.getDate());
        parcel.writeInt(invoicePayment.getDirection());
        parcel.writeInt(invoicePayment.getMethod());
        parcel.writeDouble(invoicePayment.getTotal());
        parcel.writeInt(invoicePayment.isRefunded() ? 1 : 0);
        parcel.writeString(invoicePayment.getMessage());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public InvoicePayment getParcel() {
        return invoicePayment;
    }

    private static final class Creator implements Parcelable.Creator<InvoicePayment$$Parcelable> {
        @Override public InvoicePayment$$Parcelable createFromParcel(Parcel parcel) {
            return new InvoicePayment$$Parcelable(parcel);
        }

        @Override public InvoicePayment$$Parcelable[] newArray(int size) {
            return new InvoicePayment$$Parcelable[size];
        }
    }
}
