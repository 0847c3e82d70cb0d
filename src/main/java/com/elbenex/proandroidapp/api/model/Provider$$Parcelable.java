/*
 * Carries a Provider account record across an Android Parcel through its getters and setters. The
 * parcel holds a -1 or 1 null marker, then thirty fields in a fixed order that readProvider
 * repeats exactly. CREATOR turns a parcel back into a wrapper, and getParcel hands out the rebuilt
 * Provider.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Provider$$Parcelable implements Parcelable, ParcelWrapper<Provider> {

    private Provider provider;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public Provider$$Parcelable(Parcel parcel) {
        // Only a -1 marker gives null; any other value makes readProvider consume all thirty
        // values.
        provider = parcel.readInt() == -1 ? null : readProvider(parcel);
    }

    public Provider$$Parcelable(Provider provider) {
        this.provider = provider;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (provider == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeProvider(provider, parcel, flags);
        }
    }

    /**
     * Builds a fresh Provider with setters, so the result is a plain object detached from Realm
     * even if a managed proxy was written.
     */
    private Provider readProvider(Parcel parcel) {
        Provider provider = new Provider();
        provider.setId(parcel.readLong());
        provider.setEmail(parcel.readString());
        provider.setPassword(parcel.readString());
        provider.setSession(parcel.readString());
        provider.setName(parcel.readString());
        provider.setContactPerson(parcel.readString());
        provider.setStreet(parcel.readString());
        provider.setLocality(parcel.readString());
        provider.setRegion(parcel.readString());
        provider.setPostalCode(parcel.readString());
        provider.setPhone(parcel.readString());
        provider.setWebsite(parcel.readString());
        provider.setLogoUrl(parcel.readString());
        provider.setMessage(parcel.readString());
        // Four ints come in a row here, appointmentCredit through referralPaidCount. Swapping two
        // of them would still read without error but put the numbers in the wrong fields.
        provider.setAppointmentCredit(parcel.readInt());
        provider.setBidCount(parcel.readInt());
        provider.setPrepaid(parcel.readInt());
        provider.setReferralPaidCount(parcel.readInt());
        // Flags come back true only when the stored int is exactly 1.
        provider.setSendSms(parcel.readInt() == 1);
        provider.setSendEmail(parcel.readInt() == 1);
        provider.setSaturdayLead(parcel.readInt() == 1);
        provider.setSundayLead(parcel.readInt() == 1);
        provider.setAutoFollowUp(parcel.readInt() == 1);
        provider.setBusinessDescription(parcel.readString());
        provider.setProState(parcel.readInt());
        provider.setCategories(parcel.readString());
        provider.setIncludeCities(parcel.readString());
        provider.setMaxRadius(parcel.readInt());
        // adminUserId is read with readInt because Provider stores it as an int, unlike the long
        // id; the writer uses writeInt to match.
        provider.setAdminUserId(parcel.readInt());
        provider.setOneStateOnly(parcel.readInt() == 1);
        return provider;
    }

    /**
     * Writes the fields in the same order readProvider reads them. Strings may be null, since
     * Parcel encodes a null string and readString returns null.
     */
    private void writeProvider(Provider provider, Parcel parcel, int flags) {
        parcel.writeLong(provider.getId());
        parcel.writeString(provider.getEmail());
        parcel.writeString(provider.getPassword());
        parcel.writeString(provider.getSession());
        parcel.writeString(provider.getName());
        parcel.writeString(provider.getContactPerson());
        parcel.writeString(provider.getStreet());
        parcel.writeString(provider.getLocality());
        parcel.writeString(provider.getRegion());
        parcel.writeString(provider.getPostalCode());
        parcel.writeString(provider.getPhone());
        parcel.writeString(provider.getWebsite());
        parcel.writeString(provider.getLogoUrl());
        parcel.writeString(provider.getMessage());
        parcel.writeInt(provider.getAppointmentCredit());
        parcel.writeInt(provider.getBidCount());
        parcel.writeInt(provider.getPrepaid());
        parcel.writeInt(provider.getReferralPaidCount());
        // Booleans become 1 or 0 so they fit writeInt. Five flags follow in the order sendSms,
        // sendEmail, saturdayLead, sundayLead, autoFollowUp.
        parcel.writeInt(provider.isSendSms() ? 1 : 0);
        parcel.writeInt(provider.isSendEmail() ? 1 : 0);
        parcel.writeInt(provider.isSaturdayLead() ? 1 : 0);
        parcel.writeInt(provider.isSundayLead() ? 1 : 0);
        parcel.writeInt(provider.isAutoFollowUp() ? 1 : 0);
        parcel.writeString(provider.getBusinessDescription());
        parcel.writeInt(provider.getProState());
        parcel.writeString(provider.getCategories());
        parcel.writeString(provider.getIncludeCities());
        parcel.writeInt(provider.getMaxRadius());
        parcel.writeInt(provider.getAdminUserId());
        // oneStateOnly is the last value and uses the same 1/0 encoding.
        parcel.writeInt(provider.isOneStateOnly() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Provider getParcel() {
        return provider;
    }

    private static final class Creator implements Parcelable.Creator<Provider$$Parcelable> {
        @Override public Provider$$Parcelable createFromParcel(Parcel parcel) {
            return new Provider$$Parcelable(parcel);
        }

        @Override public Provider$$Parcelable[] newArray(int size) {
            return new Provider$$Parcelable[size];
        }
    }
}
