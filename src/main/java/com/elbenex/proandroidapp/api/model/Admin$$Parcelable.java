/*
 * Wraps one Admin so it can pass between Android components as a Parcelable. writeToParcel writes
 * a presence flag, then the id, name and super flag in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads the same sequence back into a new Admin, which getParcel returns.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Admin$$Parcelable implements Parcelable, ParcelWrapper<Admin> {

    private Admin admin;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public Admin$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null Admin; any other leading int means the three values follow in
        // the order writeAdmin used.
        admin = parcel.readInt() == -1 ? null : readAdmin(parcel);
    }

    public Admin$$Parcelable(Admin admin) {
        this.admin = admin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (admin == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAdmin(admin, parcel, flags);
        }
    }

    private Admin readAdmin(Parcel parcel) {
        Admin admin = new Admin();
        admin.setId(parcel.readLong());
        admin.setName(parcel.readString());
        // Booleans travel as ints, 1 for true and 0 for false, so any value other than 1 reads
        // back as false.
        admin.setIsSuper(parcel.readInt() == 1);
        return admin;
    }

    private void writeAdmin(Admin admin, Parcel parcel, int flags) {
        parcel.writeLong(admin.getId());
        parcel.writeString(admin.getName());
        parcel.writeInt(admin.isSuper() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Admin getParcel() {
        return admin;
    }

    /**
     * Android finds this through the public static CREATOR field to rebuild wrappers; newArray
     * only sizes an empty array.
     */
    private static final class Creator implements Parcelable.Creator<Admin$$Parcelable> {
        @Override public Admin$$Parcelable createFromParcel(Parcel parcel) {
            return new Admin$$Parcelable(parcel);
        }

        @Override public Admin$$Parcelable[] newArray(int size) {
            return new Admin$$Parcelable[size];
        }
    }
}
