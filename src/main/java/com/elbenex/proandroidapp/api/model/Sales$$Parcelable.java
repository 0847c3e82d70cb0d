/*
 * Wraps a Sales object so it can travel through an Android Parcel. writeToParcel first writes a
 * marker int, -1 for a null Sales and 1 otherwise. It then writes total and outstanding as
 * doubles. The Parcel constructor, reached through CREATOR, reads the marker and then the two
 * doubles in that same order. getParcel hands the wrapped object back to the caller.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Sales$$Parcelable implements Parcelable, ParcelWrapper<Sales> {

    public static final Creator CREATOR = new Sales$$Parcelable.Creator();
    private Sales sales;

    public Sales$$Parcelable(Parcel in) {
        // A -1 marker means a null Sales was written and nothing follows it; any other value means
        // two doubles follow.
        this.sales = (in.readInt() == -1) ? null : readSales(in);
    }

    public Sales$$Parcelable(Sales sales) {
        this.sales = sales;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.sales == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSales(this.sales, parcel, flags);
        }
    }

    private Sales readSales(Parcel parcel) {
        Sales sales = new Sales();
        // The read order must match writeSales (total, then outstanding); swapping them would
        // silently exchange the two amounts.
        sales.total = parcel.readDouble();
        sales.outstanding = parcel.readDouble();
        return sales;
    }

    private void writeSales(Sales sales, Parcel parcel, int flags) {
        parcel.writeDouble(sales.total);
        parcel.writeDouble(sales.outstanding);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Sales getParcel() {
        return this.sales;
    }

    private static final class Creator implements android.os.Parcelable.Creator<Sales$$Parcelable> {
        @Override
        public Sales$$Parcelable createFromParcel(Parcel in) {
            return new Sales$$Parcelable(in);
        }

        @Override
        public Sales$$Parcelable[] newArray(int size) {
            return new Sales$$Parcelable[size];
        }
    }
}
