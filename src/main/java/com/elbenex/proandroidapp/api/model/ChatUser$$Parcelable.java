/*
 * Moves a ChatUser through a Parcel. writeToParcel writes -1 for a null user; otherwise it writes
 * 1, then the long id and eight strings. The Parcel constructor reverses this and builds a new
 * ChatUser through its setters. getParcel returns whichever user the wrapper holds, and CREATOR
 * lets the platform recreate the wrapper.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ChatUser$$Parcelable implements Parcelable, ParcelWrapper<ChatUser> {

    /**
     * The wrapped user, null allowed. Null is encoded as the marker -1.
     */
    private ChatUser chatUser;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public ChatUser$$Parcelable(Parcel parcel) {
        // -1 means a null user was written. Otherwise the fields follow in writeChatUser's order.
        chatUser = parcel.readInt() == -1 ? null : readChatUser(parcel);
    }

    public ChatUser$$Parcelable(ChatUser chatUser) {
        this.chatUser = chatUser;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (chatUser == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeChatUser(chatUser, parcel, flags);
        }
    }

    /**
     * Order must match writeChatUser exactly. Every value after id is a String, so swapping email
     * and name here would not fail; it would quietly exchange the two values on every round trip.
     */
    private ChatUser readChatUser(Parcel parcel) {
        ChatUser chatUser = new ChatUser();
        chatUser.setId(parcel.readLong());
        chatUser.setEmail(parcel.readString());
        chatUser.setName(parcel.readString());
        chatUser.setPhone(parcel.readString());
        chatUser.setStreet(parcel.readString());
        chatUser.setLocality(parcel.readString());
        chatUser.setRegion(parcel.readString());
        chatUser.setPostalCode(parcel.readString());
        chatUser.setProfileImageUrl(parcel.readString());
        return chatUser;
    }

    /**
     * Strings may be null, since writeString records null and readString returns it, so an empty
     * field survives as null.
     */
    private void writeChatUser(ChatUser chatUser, Parcel parcel, int flags) {
        parcel.writeLong(chatUser.getId());
        parcel.writeString(chatUser.getEmail());
        parcel.writeString(chatUser.getName());
        parcel.writeString(chatUser.getPhone());
        parcel.writeString(chatUser.getStreet());
        parcel.writeString(chatUser.getLocality());
        parcel.writeString(chatUser.getRegion());
        parcel.writeString(chatUser.getPostalCode());
        parcel.writeString(chatUser.getProfileImageUrl());
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public ChatUser getParcel() {
        return chatUser;
    }

    private static final class Creator implements Parcelable.Creator<ChatUser$$Parcelable> {
        @Override public ChatUser$$Parcelable createFromParcel(Parcel parcel) {
            return new ChatUser$$Parcelable(parcel);
        }

        @Override public ChatUser$$Parcelable[] newArray(int size) {
            return new ChatUser$$Parcelable[size];
        }
    }
}
