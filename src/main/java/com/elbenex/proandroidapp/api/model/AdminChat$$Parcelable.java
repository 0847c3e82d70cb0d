/*
 * Turns one AdminChat into Parcel data and back. writeToParcel puts a -1 or 1 presence flag and
 * then nine values in a fixed sequence. The Parcel constructor, called by CREATOR, reads them in
 * that same sequence into a new AdminChat exposed by getParcel. A Parcel carries no field names,
 * so changing the order or count in writeAdminChat without mirroring it in readAdminChat shifts
 * every later value into the wrong property.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class AdminChat$$Parcelable implements Parcelable, ParcelWrapper<AdminChat> {

    private AdminChat adminChat;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public AdminChat$$Parcelable(Parcel parcel) {
        // A leading -1 yields a null wrapped object, so getParcel can return null.
        adminChat = parcel.readInt() == -1 ? null : readAdminChat(parcel);
    }

    public AdminChat$$Parcelable(AdminChat adminChat) {
        this.adminChat = adminChat;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (adminChat == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAdminChat(adminChat, parcel, flags);
        }
    }

    private AdminChat readAdminChat(Parcel parcel) {
        AdminChat adminChat = new AdminChat();
        adminChat.setId(parcel.readLong());
        adminChat.setAdminUserId(parcel.readLong());
        // The date is written with writeSerializable, so it must be read with readSerializable and
        // cast back to Date.
        adminChat.setMessageDate((Date) parcel.readSerializable());
        adminChat.setMessage(parcel.readString());
        // fromUser and viewed were written as 1 or 0; only 1 reads back as true.
        adminChat.setFromUser(parcel.readInt() == 1);
        adminChat.setViewed(parcel.readInt() == 1);
        adminChat.setInternalAdmin(parcel.readInt());
        adminChat.setAnonProviderId(parcel.readLong());
        adminChat.setDismissedBy(parcel.readLong());
        return adminChat;
    }

    private void writeAdminChat(AdminChat adminChat, Parcel parcel, int flags) {
        parcel.writeLong(adminChat.getId());
        parcel.writeLong(adminChat.getAdminUserId());
        parcel.writeSerializable(adminChat.getMessageDate());
        parcel.writeString(adminChat.getMessage());
        parcel.writeInt(adminChat.isFromUser() ? 1 : 0);
        parcel.writeInt(adminChat.isViewed() ? 1 : 0);
        // internalAdmin is an int rather than a flag, so it is copied unchanged instead of being
        // mapped to 1 or 0.
        parcel.writeInt(adminChat.getInternalAdmin());
        parcel.writeLong(adminChat.getAnonProviderId());
        parcel.writeLong(adminChat.getDismissedBy());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AdminChat getParcel() {
        return adminChat;
    }

    private static final class Creator implements Parcelable.Creator<AdminChat$$Parcelable> {
        @Override public AdminChat$$Parcelable createFromParcel(Parcel parcel) {
            return new AdminChat$$Parcelable(parcel);
        }

        @Override public AdminChat$$Parcelable[] newArray(int size) {
            return new AdminChat$$Parcelable[size];
        }
    }
}
