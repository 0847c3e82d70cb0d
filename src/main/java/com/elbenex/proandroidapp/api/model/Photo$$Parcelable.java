/*
 * Carries a Photo through an Android Parcel the same way Notification$$Parcelable does: a -1 or 1
 * null marker, then the fields in a fixed order, with CREATOR rebuilding the wrapper on the
 * receiving side. Photo's fields are private, so readPhoto and writePhoto reach them through
 * InjectionUtil by field name instead of by assignment.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class Photo$$Parcelable
        implements Parcelable, ParcelWrapper<Photo>
{

    public static final Creator CREATOR = new Creator();
    private Photo photo$$0;

    public Photo$$Parcelable(Parcel parcel)
    {
        Photo photo1;
        if(parcel.readInt() == -1)
            photo1 = null;
        else
            photo1 = readPhoto(parcel);
        photo$$0 = photo1;
    }

    public Photo$$Parcelable(Photo photo1)
    {
        photo$$0 = photo1;
    }

    public int describeContents()
    {
        return 0;
    }

    public Photo getParcel()
    {
        return photo$$0;
    }

    /**
     * The field names here are plain strings, so the compiler does not check them against Photo.
     * The order providerId, estimateId, caption, invoiceId, url differs from Photo's declaration
     * order but matches writePhoto, and that match is what the round trip depends on.
     */
    private Photo readPhoto(Parcel parcel)
    {
        Photo photo1 = new Photo();
        InjectionUtil.setField(Photo.class, photo1, "providerId", Long.valueOf(parcel.readLong()));
        InjectionUtil.setField(Photo.class, photo1, "estimateId", Long.valueOf(parcel.readLong()));
        InjectionUtil.setField(Photo.class, photo1, "caption", parcel.readString());
        InjectionUtil.setField(Photo.class, photo1, "invoiceId", Long.valueOf(parcel.readLong()));
        InjectionUtil.setField(Photo.class, photo1, "url", parcel.readString());
        return photo1;
    }

    private void writePhoto(Photo photo1, Parcel parcel, int i)
    {
        // getField returns an Object, so each long is cast to Long and unboxed before writeLong.
        // The Long.TYPE argument names the field's primitive type.
        parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, Photo.class, photo1, "providerId")).longValue());
        parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, Photo.class, photo1, "estimateId")).longValue());
        parcel.writeString((String)InjectionUtil.getField(String.class, Photo.class, photo1, "caption"));
        parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, Photo.class, photo1, "invoiceId")).longValue());
        parcel.writeString((String)InjectionUtil.getField(String.class, Photo.class, photo1, "url"));
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(photo$$0 == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(1);
            writePhoto(photo$$0, parcel, i);
            return;
        }
    }

    private static final class Creator
            implements android.os.Parcelable.Creator<Photo$$Parcelable>
    {

        public Photo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Photo$$Parcelable(parcel);
        }

        public Photo$$Parcelable[] newArray(int i)
        {
            return new Photo$$Parcelable[i];
        }
    }

}
