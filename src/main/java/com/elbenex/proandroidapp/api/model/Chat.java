/*
 * One chat message tied to a project, a user and a provider. Gson fills it from the key on each
 * field, Realm stores it under id, and Chat$$Parcelable copies it via its getters and setters.
 * projectId and userId read the same ProjectID and UserID keys that ChatProject uses, so a Chat's
 * projectId can be compared directly with a ChatProject's id. Primitive fields default to 0 or
 * false when a key is missing, while the Date and String fields stay null.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.ChatRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;

/**
 * BEAN mode means Parceler reads and writes through the accessors below, and the ChatRealmProxy
 * entry lets a Realm-managed Chat be wrapped as well.
 */
@Parcel(implementations = ChatRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Chat.class })
public class Chat extends RealmObject {

    @PrimaryKey
    @SerializedName("ChatID")
    private long id;
    @SerializedName("ProjectID")
    private long projectId;
    @SerializedName("UserID")
    private long userId;
    @SerializedName("ProviderID")
    private long providerId;
    @SerializedName("ChatDate")
    private Date chatDate;
    @SerializedName("ChatMessage")
    private String chatMessage;
    @SerializedName("FromUser")
    private boolean fromUser;
    // The JSON keys IsViewed and IsHidden map to the fields viewed and hidden, whose accessors
    // drop the Is prefix; these annotations keep the mapping intact if the fields are renamed.
    @SerializedName("IsViewed")
    private boolean viewed;
    @SerializedName("IsHidden")
    private boolean hidden;
    @SerializedName("State")
    private int state;
    @SerializedName("LastViewed")
    private Date lastViewed;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getProviderId() {
        return providerId;
    }

    public void setProviderId(long providerId) {
        this.providerId = providerId;
    }

    public Date getChatDate() {
        return chatDate;
    }

    public void setChatDate(Date chatDate) {
        this.chatDate = chatDate;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public boolean isFromUser() {
        return fromUser;
    }

    public void setFromUser(boolean fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Date getLastViewed() {
        return lastViewed;
    }

    public void setLastViewed(Date lastViewed) {
        this.lastViewed = lastViewed;
    }
}
