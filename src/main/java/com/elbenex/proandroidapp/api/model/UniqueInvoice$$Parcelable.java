/*
 * Wraps a UniqueInvoice so it can be passed through an Android Parcel. writeToParcel writes a
 * marker int (-1 for null, 1 otherwise), then the number as a long and the flag as an int. The
 * Parcel constructor, reached through CREATOR, reads that sequence back in the same order. It
 * returns null when the marker is -1.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UniqueInvoice$$Parcelable implements Parcelable, ParcelWrapper<UniqueInvoice> {

    public static final Creator CREATOR = new UniqueInvoice$$Parcelable.Creator();
    private UniqueInvoice uniqueInvoice;

    public UniqueInvoice$$Parcelable(Parcel in) {
        // A -1 marker stands for a null invoice; in that case no fields are read.
        this.uniqueInvoice = (in.readInt() == -1) ? null : readUniqueInvoice(in);
    }

    public UniqueInvoice$$Parcelable(UniqueInvoice uniqueInvoice) {
        this.uniqueInvoice = uniqueInvoice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.uniqueInvoice == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUniqueInvoice(this.uniqueInvoice, parcel, flags);
        }
    }

    private UniqueInvoice readUniqueInvoice(Parcel parcel) {
        UniqueInvoice uniqueInvoice = new UniqueInvoice();
        // The read order mirrors writeUniqueInvoice: the long number first, then the int flag.
        uniqueInvoice.number = parcel.readLong();
        // The flag is stored as 1 or 0. Any value other than 1 reads back as false.
        uniqueInvoice.unique = parcel.readInt() == 1;
        return uniqueInvoice;
    }

    private void writeUniqueInvoice(UniqueInvoice uniqueInvoice, Parcel parcel, int flags) {
        parcel.writeLong(uniqueInvoice.number);
        parcel.writeInt(uniqueInvoice.unique ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UniqueInvoice getParcel() {
        return this.uniqueInvoice;
    }

    private static final class Creator implements android.os.Parcelable.Creator<UniqueInvoice$$Parcelable> {
        @Override
        public UniqueInvoice$$Parcelable createFromParcel(Parcel in) {
            return new UniqueInvoice$$Parcelable(in);
        }

        @Override
        public UniqueInvoice$$Parcelable[] newArray(int size) {
            return new UniqueInvoice$$Parcelable[size];
        }
    }
}
