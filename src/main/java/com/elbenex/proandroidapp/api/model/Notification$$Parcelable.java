/*
 * Carries a Notification through an Android Parcel and hands the object back through getParcel.
 * writeToParcel writes a marker, -1 for a null Notification and 1 otherwise, then the nine fields
 * in a fixed order. The Parcel constructor reads the marker and, unless it is -1, rebuilds the
 * object with readNotification in that same order. The static CREATOR is what Android uses to
 * reach that constructor when unpacking.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class Notification$$Parcelable
        implements Parcelable, ParcelWrapper<Notification>
{

    /**
     * Android looks this public static field up by name when unmarshalling, so it must keep the
     * name CREATOR.
     */
    public static final Notification$$Parcelable.Creator CREATOR = new Notification$$Parcelable.Creator();
    private Notification notification$$0;

    public Notification$$Parcelable(Parcel parcel)
    {
        Notification notification1;
        // Only -1 means null. Any other marker value leads to reading the nine fields.
        if(parcel.readInt() == -1)
            notification1 = null;
        else
            notification1 = readNotification(parcel);
        notification$$0 = notification1;
    }

    public Notification$$Parcelable(Notification notification1)
    {
        notification$$0 = notification1;
    }

    public int describeContents()
    {
        return 0;
    }

    public Notification getParcel()
    {
        return notification$$0;
    }

    /**
     * Reads the fields in exactly the order writeNotification writes them. Reordering either side
     * alone would hand each later read the wrong value.
     */
    private Notification readNotification(Parcel parcel)
    {
        Notification notification1 = new Notification();
        notification1.clientId = parcel.readLong();
        notification1.notes = parcel.readString();
        notification1.createdDate = (Date)parcel.readSerializable();
        // critical travels as an int: only 1 becomes true, and any other value becomes false.
        int i = parcel.readInt();
        boolean flag = false;
        if(i == 1)
            flag = true;
        notification1.critical = flag;
        notification1.estimateId = parcel.readLong();
        notification1.invoiceId = parcel.readLong();
        notification1.id = parcel.readLong();
        notification1.title = parcel.readString();
        notification1.type = parcel.readInt();
        return notification1;
    }

    private void writeNotification(Notification notification1, Parcel parcel, int i)
    {
        parcel.writeLong(notification1.clientId);
        parcel.writeString(notification1.notes);
        // createdDate is written with Java serialization, matching the readSerializable call in
        // readNotification.
        parcel.writeSerializable(notification1.createdDate);
        int j;
        if(notification1.critical)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        parcel.writeLong(notification1.estimateId);
        parcel.writeLong(notification1.invoiceId);
        parcel.writeLong(notification1.id);
        parcel.writeString(notification1.title);
        parcel.writeInt(notification1.type);
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(notification$$0 == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(1);
            writeNotification(notification$$0, parcel, i);
            return;
        }
    }

    /**
     * Builds wrappers from a Parcel and sizes arrays of them. newArray returns an array of i null
     * slots.
     */
    private static final class Creator
            implements android.os.Parcelable.Creator<Notification$$Parcelable>
    {

        public Notification$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Notification$$Parcelable(parcel);
        }

        public Notification$$Parcelable[] newArray(int i)
        {
            return new Notification$$Parcelable[i];
        }
    }

}
