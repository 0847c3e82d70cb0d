/*
 * Wraps a UniqueEstimate so it can be passed through an Android Parcel. writeToParcel writes a
 * marker int (-1 for null, 1 otherwise), then the number as a long and the flag as an int. The
 * Parcel constructor, reached through CREATOR, reads the same sequence back. It rebuilds the
 * object only when the marker is not -1.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UniqueEstimate$$Parcelable implements Parcelable, ParcelWrapper<UniqueEstimate> {

    public static final Creator CREATOR = new UniqueEstimate$$Parcelable.Creator();
    private UniqueEstimate uniqueEstimate;

    public UniqueEstimate$$Parcelable(Parcel in) {
        // Reads the marker written by writeToParcel; -1 yields a null estimate and no further
        // reads.
        this.uniqueEstimate = (in.readInt() == -1) ? null : readUniqueEstimate(in);
    }

    public UniqueEstimate$$Parcelable(UniqueEstimate uniqueEstimate) {
        this.uniqueEstimate = uniqueEstimate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.uniqueEstimate == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUniqueEstimate(this.uniqueEstimate, parcel, flags);
        }
    }

    private UniqueEstimate readUniqueEstimate(Parcel parcel) {
        UniqueEstimate uniqueEstimate = new UniqueEstimate();
        // Fields are read in the order writeUniqueEstimate wrote them, the long first and then the
        // int flag.
        uniqueEstimate.number = parcel.readLong();
        // The boolean travels as an int. Only 1 reads back as true, so a stored 0, or any other
        // value, gives false.
        uniqueEstimate.unique = parcel.readInt() == 1;
        return uniqueEstimate;
    }

    private void writeUniqueEstimate(UniqueEstimate uniqueEstimate, Parcel parcel, int flags) {
        parcel.writeLong(uniqueEstimate.number);
        parcel.writeInt(uniqueEstimate.unique ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UniqueEstimate getParcel() {
        return this.uniqueEstimate;
    }

    private static final class Creator implements android.os.Parcelable.Creator<UniqueEstimate$$Parcelable> {
        @Override
        public UniqueEstimate$$Parcelable createFromParcel(Parcel in) {
            return new UniqueEstimate$$Parcelable(in);
        }

        @Override
        public UniqueEstimate$$Parcelable[] newArray(int size) {
            return new UniqueEstimate$$Parcelable[size];
        }
    }
}
