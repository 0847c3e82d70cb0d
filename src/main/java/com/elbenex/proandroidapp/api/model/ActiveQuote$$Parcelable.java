/*
 * Wraps an ActiveQuote as an Android Parcelable for the Parceler library. writeToParcel first
 * writes a marker, -1 for a null quote and 1 otherwise, then writes every field in a fixed order.
 * The Parcel constructor reads the marker and, unless it is -1, rebuilds a new ActiveQuote through
 * its setters in that same order. CREATOR is what Android calls to rebuild the wrapper, and
 * getParcel hands the quote back out.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class ActiveQuote$$Parcelable implements Parcelable, ParcelWrapper<ActiveQuote> {

    /**
     * The wrapped quote. It may be null, which is written as the -1 marker.
     */
    private ActiveQuote activeQuote;

    /**
     * Android finds this field by its name when it unparcels the wrapper, so it must stay public,
     * static and named CREATOR.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public ActiveQuote$$Parcelable(Parcel parcel) {
        activeQuote = parcel.readInt() == -1 ? null : readActiveQuote(parcel);
    }

    public ActiveQuote$$Parcelable(ActiveQuote activeQuote) {
        this.activeQuote = activeQuote;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (activeQuote == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeActiveQuote(activeQuote, parcel, flags);
        }
    }

    /**
     * Must read fields in exactly the order writeActiveQuote writes them. A Parcel holds no field
     * names, so one swapped or missing read shifts every later value.
     */
    private ActiveQuote readActiveQuote(Parcel parcel) {
        ActiveQuote activeQuote = new ActiveQuote();
        activeQuote.setId(parcel.readLong());
        activeQuote.setProjectId(parcel.readLong());
        activeQuote.setUserId(parcel.readLong());
        activeQuote.setName(parcel.readString());
        // Dates go through Java serialization, so a null date is written and read back as null.
        activeQuote.setCreatedDate((Date) parcel.readSerializable());
        activeQuote.setModifiedDate((Date) parcel.readSerializable());
        activeQuote.setStreet(parcel.readString());
        activeQuote.setLocality(parcel.readString());
        activeQuote.setRegion(parcel.readString());
        activeQuote.setPostalCode(parcel.readInt());
        activeQuote.setSummary(parcel.readString());
        activeQuote.setPictureUrl(parcel.readString());
        activeQuote.setStatus(parcel.readInt());
        activeQuote.setZipCodeLatitude(parcel.readDouble());
        activeQuote.setZipCodeLongitude(parcel.readDouble());
        activeQuote.setAppointmentState(parcel.readInt());
        // Booleans travel as ints: 1 reads as true, and any other value as false.
        activeQuote.setDemo(parcel.readInt() == 1);
        activeQuote.setAppointmentDateFrom((Date) parcel.readSerializable());
        activeQuote.setAppointmentDateTo((Date) parcel.readSerializable());
        activeQuote.setDeletedByPro(parcel.readInt() == 1);
        return activeQuote;
    }

    /**
     * Mirror of readActiveQuote. A field added to ActiveQuote must be added here and there, at the
     * same position in both.
     */
    private void writeActiveQuote(ActiveQuote activeQuote, Parcel parcel, int flags) {
        parcel.writeLong(activeQuote.getId());
        parcel.writeLong(activeQuote.getProjectId());
        parcel.writeLong(activeQuote.getUserId());
        parcel.writeString(activeQuote.getName());
        parcel.writeSerializable(activeQuote.getCreatedDate());
        parcel.writeSerializable(activeQuote.getModifiedDate());
        parcel.writeString(activeQuote.getStreet());
        parcel.writeString(activeQuote.getLocality());
        parcel.writeString(activeQuote.getRegion());
        parcel.writeInt(activeQuote.getPostalCode());
        parcel.writeString(activeQuote.getSummary());
        parcel.writeString(activeQuote.getPictureUrl());
        parcel.writeInt(activeQuote.getStatus());
        parcel.writeDouble(activeQuote.getZipCodeLatitude());
        parcel.writeDouble(activeQuote.getZipCodeLongitude());
        parcel.writeInt(activeQuote.getAppointmentState());
        parcel.writeInt(activeQuote.isDemo() ? 1 : 0);
        parcel.writeSerializable(activeQuote.getAppointmentDateFrom());
        parcel.writeSerializable(activeQuote.getAppointmentDateTo());
        parcel.writeInt(activeQuote.isDeletedByPro() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public ActiveQuote getParcel() {
        return activeQuote;
    }

    private static final class Creator implements Parcelable.Creator<ActiveQuote$$Parcelable> {
        @Override public ActiveQuote$$Parcelable createFromParcel(Parcel parcel) {
            return new ActiveQuote$$Parcelable(parcel);
        }

        @Override public ActiveQuote$$Parcelable[] newArray(int size) {
            return new ActiveQuote$$Parcelable[size];
        }
    }
}
