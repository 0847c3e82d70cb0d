/*
 * Copies one Chat into and out of an Android Parcel. writeToParcel writes a presence flag of -1 or
 * 1, then eleven values. The Parcel constructor, reached through CREATOR, reads them back in the
 * same sequence into a new Chat, and getParcel returns that Chat or null. The rebuilt Chat is
 * created with new, so it is not attached to any Realm.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class Chat$$Parcelable implements Parcelable, ParcelWrapper<Chat> {

    private Chat chat;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public Chat$$Parcelable(Parcel parcel) {
        chat = parcel.readInt() == -1 ? null : readChat(parcel);
    }

    public Chat$$Parcelable(Chat chat) {
        this.chat = chat;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (chat == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeChat(chat, parcel, flags);
        }
    }

    private Chat readChat(Parcel parcel) {
        Chat chat = new Chat();
        chat.setId(parcel.readLong());
        chat.setProjectId(parcel.readLong());
        chat.setUserId(parcel.readLong());
        chat.setProviderId(parcel.readLong());
        // Both dates travel as Serializable values, so each read casts back to Date, and the
        // chatDate and lastViewed slots must stay at the same positions in reads and writes.
        chat.setChatDate((Date) parcel.readSerializable());
        chat.setChatMessage(parcel.readString());
        chat.setFromUser(parcel.readInt() == 1);
        chat.setViewed(parcel.readInt() == 1);
        // The three booleans come back from 1 or 0 ints in the order fromUser, viewed, hidden;
        // swapping two of these lines would silently swap the flags.
        chat.setHidden(parcel.readInt() == 1);
        chat.setState(parcel.readInt());
        chat.setLastViewed((Date) parcel.readSerializable());
        return chat;
    }

    private void writeChat(Chat chat, Parcel parcel, int flags) {
        parcel.writeLong(chat.getId());
        parcel.writeLong(chat.getProjectId());
        parcel.writeLong(chat.getUserId());
        parcel.writeLong(chat.getProviderId());
        parcel.writeSerializable(chat.getChatDate());
        parcel.writeString(chat.getChatMessage());
        parcel.writeInt(chat.isFromUser() ? 1 : 0);
        parcel.writeInt(chat.isViewed() ? 1 : 0);
        parcel.writeInt(chat.isHidden() ? 1 : 0);
        // state is a raw int, written and read unchanged.
        parcel.writeInt(chat.getState());
        parcel.writeSerializable(chat.getLastViewed());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Chat getParcel() {
        return chat;
    }

    private static final class Creator implements Parcelable.Creator<Chat$$Parcelable> {
        @Override public Chat$$Parcelable createFromParcel(Parcel parcel) {
            return new Chat$$Parcelable(parcel);
        }

        @Override public Chat$$Parcelable[] newArray(int size) {
            return new Chat$$Parcelable[size];
        }
    }
}
