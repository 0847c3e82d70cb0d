/*
 * Carries a ChatQuote through an Android Parcel and rebuilds it on the other side. writeToParcel
 * writes a marker int, -1 for a null quote or 1 otherwise, followed by every field in one fixed
 * sequence. The Parcel constructor reads that marker and, unless it is -1, builds a new ChatQuote
 * through its setters in the same sequence. getParcel returns the held quote, and CREATOR is the
 * hook the platform calls to recreate the wrapper.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class ChatQuote$$Parcelable implements Parcelable, ParcelWrapper<ChatQuote> {

    /**
     * The wrapped quote. It may be null, which is written as the marker -1 with no fields after
     * it.
     */
    private ChatQuote chatQuote;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public ChatQuote$$Parcelable(Parcel parcel) {
        // -1 is the null case from writeToParcel. Any other marker means the field values follow,
        // and 1 is the value written for that case.
        chatQuote = parcel.readInt() == -1 ? null : readChatQuote(parcel);
    }

    public ChatQuote$$Parcelable(ChatQuote chatQuote) {
        this.chatQuote = chatQuote;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (chatQuote == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeChatQuote(chatQuote, parcel, flags);
        }
    }

    /**
     * Each read here must match writeChatQuote in position and type. If postalCode were read with
     * readString instead of readInt, every later value would be decoded from the wrong bytes.
     */
    private ChatQuote readChatQuote(Parcel parcel) {
        ChatQuote chatQuote = new ChatQuote();
        chatQuote.setId(parcel.readLong());
        chatQuote.setProjectId(parcel.readLong());
        chatQuote.setUserId(parcel.readLong());
        chatQuote.setName(parcel.readString());
        // readSerializable gives back null when null was written, so a missing date stays null
        // after the round trip.
        chatQuote.setCreatedDate((Date) parcel.readSerializable());
        chatQuote.setModifiedDate((Date) parcel.readSerializable());
        chatQuote.setStreet(parcel.readString());
        chatQuote.setLocality(parcel.readString());
        chatQuote.setRegion(parcel.readString());
        chatQuote.setPostalCode(parcel.readInt());
        chatQuote.setSummary(parcel.readString());
        chatQuote.setPictureUrl(parcel.readString());
        chatQuote.setStatus(parcel.readInt());
        chatQuote.setZipCodeLatitude(parcel.readDouble());
        chatQuote.setZipCodeLongitude(parcel.readDouble());
        chatQuote.setAppointmentState(parcel.readInt());
        // The boolean travels as an int, 1 for true and 0 for false. Any value other than 1 reads
        // back as false.
        chatQuote.setDemo(parcel.readInt() == 1);
        return chatQuote;
    }

    private void writeChatQuote(ChatQuote chatQuote, Parcel parcel, int flags) {
        parcel.writeLong(chatQuote.getId());
        parcel.writeLong(chatQuote.getProjectId());
        parcel.writeLong(chatQuote.getUserId());
        parcel.writeString(chatQuote.getName());
        parcel.writeSerializable(chatQuote.getCreatedDate());
        parcel.writeSerializable(chatQuote.getModifiedDate());
        parcel.writeString(chatQuote.getStreet());
        parcel.writeString(chatQuote.getLocality());
        parcel.writeString(chatQuote.getRegion());
        parcel.writeInt(chatQuote.getPostalCode());
        parcel.writeString(chatQuote.getSummary());
        parcel.writeString(chatQuote.getPictureUrl());
        parcel.writeInt(chatQuote.getStatus());
        parcel.writeDouble(chatQuote.getZipCodeLatitude());
        parcel.writeDouble(chatQuote.getZipCodeLongitude());
        parcel.writeInt(chatQuote.getAppointmentState());
        // Pairs with the readInt() == 1 test in readChatQuote.
        parcel.writeInt(chatQuote.isDemo() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ChatQuote getParcel() {
        return chatQuote;
    }

    /**
     * Parcelable looks up the public static CREATOR field to rebuild wrappers. newArray only
     * allocates an array of the requested size, with every slot null.
     */
    private static final class Creator implements Parcelable.Creator<ChatQuote$$Parcelable> {
        @Override public ChatQuote$$Parcelable createFromParcel(Parcel parcel) {
            return new ChatQuote$$Parcelable(parcel);
        }

        @Override public ChatQuote$$Parcelable[] newArray(int size) {
            return new ChatQuote$$Parcelable[size];
        }
    }
}
