/*
 * Moves a Lead in and out of an Android Parcel through its getters and setters. It writes a 1 or
 * -1 presence marker, then the twelve properties in one fixed order that writeLead and readLead
 * share. CREATOR passes incoming Parcels to the reading constructor, and getParcel returns the
 * rebuilt Lead, or null.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Lead$$Parcelable implements Parcelable, ParcelWrapper<Lead> {

    private Lead lead;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public Lead$$Parcelable(Parcel parcel) {
        // A -1 marks a null Lead; otherwise readLead consumes exactly what writeLead produced.
        lead = parcel.readInt() == -1 ? null : readLead(parcel);
    }

    public Lead$$Parcelable(Lead lead) {
        this.lead = lead;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (lead == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLead(lead, parcel, flags);
        }
    }

    /**
     * Creates an unmanaged Lead with new and fills it in the write order. postalCode and
     * categoryType are read as ints, and adding a field to only one of the two methods would shift
     * every later value.
     */
    private Lead readLead(Parcel parcel) {
        Lead lead = new Lead();
        lead.setId(parcel.readLong());
        lead.setQuoteId(parcel.readLong());
        lead.setName(parcel.readString());
        lead.setStreet(parcel.readString());
        lead.setLocality(parcel.readString());
        lead.setRegion(parcel.readString());
        lead.setPostalCode(parcel.readInt());
        lead.setCategoryType(parcel.readInt());
        lead.setTextDescription(parcel.readString());
        lead.setPictureUrl(parcel.readString());
        lead.setVideoUrl(parcel.readString());
        // setIsPotential is the setter for isPotential; only a stored 1 reads back as true.
        lead.setIsPotential(parcel.readInt() == 1);
        return lead;
    }

    private void writeLead(Lead lead, Parcel parcel, int flags) {
        parcel.writeLong(lead.getId());
        parcel.writeLong(lead.getQuoteId());
        parcel.writeString(lead.getName());
        parcel.writeString(lead.getStreet());
        parcel.writeString(lead.getLocality());
        parcel.writeString(lead.getRegion());
        parcel.writeInt(lead.getPostalCode());
        parcel.writeInt(lead.getCategoryType());
        parcel.writeString(lead.getTextDescription());
        parcel.writeString(lead.getPictureUrl());
        parcel.writeString(lead.getVideoUrl());
        parcel.writeInt(lead.isPotential() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Lead getParcel() {
        return lead;
    }

    private static final class Creator implements Parcelable.Creator<Lead$$Parcelable> {
        @Override public Lead$$Parcelable createFromParcel(Parcel parcel) {
            return new Lead$$Parcelable(parcel);
        }

        @Override public Lead$$Parcelable[] newArray(int size) {
            return new Lead$$Parcelable[size];
        }
    }
}
