/*
 * Serializes one ChatProject to an Android Parcel and rebuilds it. writeToParcel writes a -1 or 1
 * presence flag and then thirty-seven values, one per property. The Parcel constructor, called
 * from CREATOR, reads them in exactly that order into a new ChatProject, which getParcel returns.
 * The Parcel holds only raw values, so readChatProject and writeChatProject must list the same
 * properties with the same types in the same order, or every later value lands in the wrong field.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class ChatProject$$Parcelable implements Parcelable, ParcelWrapper<ChatProject> {

    private ChatProject chatProject;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public ChatProject$$Parcelable(Parcel parcel) {
        // A -1 flag leaves chatProject null; any other value means all thirty-seven values are
        // expected to follow.
        chatProject = parcel.readInt() == -1 ? null : readChatProject(parcel);
    }

    public ChatProject$$Parcelable(ChatProject chatProject) {
        this.chatProject = chatProject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (chatProject == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeChatProject(chatProject, parcel, flags);
        }
    }

    private ChatProject readChatProject(Parcel parcel) {
        ChatProject chatProject = new ChatProject();
        chatProject.setId(parcel.readLong());
        chatProject.setUserId(parcel.readLong());
        chatProject.setName(parcel.readString());
        // Three dates in a row are Serializable slots; each is cast back to Date, and the created,
        // modified, completed order must match the writes.
        chatProject.setCreatedDate((Date) parcel.readSerializable());
        chatProject.setModifiedDate((Date) parcel.readSerializable());
        chatProject.setCompletedDate((Date) parcel.readSerializable());
        chatProject.setStreet(parcel.readString());
        chatProject.setLocality(parcel.readString());
        chatProject.setRegion(parcel.readString());
        // postalCode and categoryType are read with readInt to pair with the writeInt calls in
        // writeChatProject.
        chatProject.setPostalCode(parcel.readInt());
        chatProject.setCategoryType(parcel.readInt());
        chatProject.setTimeIndicator(parcel.readString());
        chatProject.setTextDescription(parcel.readString());
        chatProject.setAudioUrl(parcel.readString());
        chatProject.setPictureUrl(parcel.readString());
        chatProject.setVideoUrl(parcel.readString());
        chatProject.setStatus(parcel.readInt());
        // Latitude, then longitude, both as doubles; because both have the same type, swapping
        // these two reads would exchange the coordinates without any error.
        chatProject.setZipCodeLatitude(parcel.readDouble());
        chatProject.setZipCodeLongitude(parcel.readDouble());
        chatProject.setVideoCount(parcel.readInt());
        chatProject.setPictureCount(parcel.readInt());
        chatProject.setAudioCount(parcel.readInt());
        // deleted and demo were written as 1 or 0 ints; any other value reads as false.
        chatProject.setDeleted(parcel.readInt() == 1);
        chatProject.setShortDescription(parcel.readString());
        chatProject.setAdditionalDescription(parcel.readString());
        chatProject.setDemo(parcel.readInt() == 1);
        chatProject.setAppointmentState(parcel.readInt());
        // The appointment range is two Serializable dates followed by the appointment id as a
        // long; reading that id with readInt instead would misalign every value after it.
        chatProject.setAppointmentDateFrom((Date) parcel.readSerializable());
        chatProject.setAppointmentDateTo((Date) parcel.readSerializable());
        chatProject.setAppointmentId(parcel.readLong());
        chatProject.setEstimateDescription(parcel.readString());
        chatProject.setAdminUserId(parcel.readLong());
        chatProject.setBidCount(parcel.readInt());
        chatProject.setAfterPhotos(parcel.readString());
        chatProject.setAfterPhotosCount(parcel.readInt());
        chatProject.setSpecialCode(parcel.readString());
        chatProject.setRegionType(parcel.readInt());
        return chatProject;
    }

    private void writeChatProject(ChatProject chatProject, Parcel parcel, int flags) {
        // This write order is the contract readChatProject depends on; a new property has to go
        // into the same position in both methods.
        parcel.writeLong(chatProject.getId());
        parcel.writeLong(chatProject.getUserId());
        parcel.writeString(chatProject.getName());
        parcel.writeSerializable(chatProject.getCreatedDate());
        parcel.writeSerializable(chatProject.getModifiedDate());
        parcel.writeSerializable(chatProject.getCompletedDate());
        parcel.writeString(chatProject.getStreet());
        parcel.writeString(chatProject.getLocality());
        parcel.writeString(chatProject.getRegion());
        parcel.writeInt(chatProject.getPostalCode());
        parcel.writeInt(chatProject.getCategoryType());
        parcel.writeString(chatProject.getTimeIndicator());
        parcel.writeString(chatProject.getTextDescription());
        parcel.writeString(chatProject.getAudioUrl());
        parcel.writeString(chatProject.getPictureUrl());
        parcel.writeString(chatProject.getVideoUrl());
        parcel.writeInt(chatProject.getStatus());
        parcel.writeDouble(chatProject.getZipCodeLatitude());
        parcel.writeDouble(chatProject.getZipCodeLongitude());
        parcel.writeInt(chatProject.getVideoCount());
        parcel.writeInt(chatProject.getPictureCount());
        parcel.writeInt(chatProject.getAudioCount());
        parcel.writeInt(chatProject.isDeleted() ? 1 : 0);
        parcel.writeString(chatProject.getShortDescription());
        parcel.writeString(chatProject.getAdditionalDescription());
        parcel.writeInt(chatProject.isDemo() ? 1 : 0);
        parcel.writeInt(chatProject.getAppointmentState());
        parcel.writeSerializable(chatProject.getAppointmentDateFrom());
        parcel.writeSerializable(chatProject.getAppointmentDateTo());
        parcel.writeLong(chatProject.getAppointmentId());
        parcel.writeString(chatProject.getEstimateDescription());
        parcel.writeLong(chatProject.getAdminUserId());
        parcel.writeInt(chatProject.getBidCount());
        parcel.writeString(chatProject.getAfterPhotos());
        parcel.writeInt(chatProject.getAfterPhotosCount());
        parcel.writeString(chatProject.getSpecialCode());
        parcel.writeInt(chatProject.getRegionType());
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are inside the written data.
        return 0;
    }

    @Override
    public ChatProject getParcel() {
        return chatProject;
    }

    /**
     * Android locates this through the public static CREATOR field to rebuild wrappers; newArray
     * returns an empty array of the requested size.
     */
    private static final class Creator implements Parcelable.Creator<ChatProject$$Parcelable> {
        @Override public ChatProject$$Parcelable createFromParcel(Parcel parcel) {
            return new ChatProject$$Parcelable(parcel);
        }

        @Override public ChatProject$$Parcelable[] newArray(int size) {
            return new ChatProject$$Parcelable[size];
        }
    }
}
