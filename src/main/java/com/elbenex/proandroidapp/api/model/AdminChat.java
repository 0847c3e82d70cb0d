/*
 * One message in a chat with an admin user. Gson fills it from the JSON key on each field, Realm
 * persists it with id as primary key, and AdminChat$$Parcelable copies it through its accessors.
 * The boolean, int and long fields are plain values, so a missing JSON key leaves them at false or
 * 0, while the Date and String fields stay null.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.AdminChatRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;

/**
 * Parceler treats AdminChatRealmProxy as an AdminChat, so a Realm-managed row can be passed to the
 * wrapper; BEAN mode reads and writes each property through its getter and setter.
 */
@Parcel(implementations = AdminChatRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { AdminChat.class })
public class AdminChat extends RealmObject {

    @PrimaryKey
    @SerializedName("AdminChatID")
    private long id;
    @SerializedName("AdminUserID")
    private long adminUserId;
    @SerializedName("MessageDate")
    private Date messageDate;
    @SerializedName("Message")
    private String message;
    @SerializedName("FromUser")
    private boolean fromUser;
    // The JSON key is IsViewed while the field and accessors use viewed, so a rename must keep
    // this annotation.
    @SerializedName("IsViewed")
    private boolean viewed;
    @SerializedName("InternalAdmin")
    private int internalAdmin;
    @SerializedName("AnonProviderID")
    private long anonProviderId;
    @SerializedName("DismissedBy")
    private long dismissedBy;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(long adminUserId) {
        this.adminUserId = adminUserId;
    }

    public Date getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(Date messageDate) {
        this.messageDate = messageDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public int getInternalAdmin() {
        return internalAdmin;
    }

    public void setInternalAdmin(int internalAdmin) {
        this.internalAdmin = internalAdmin;
    }

    public long getAnonProviderId() {
        return anonProviderId;
    }

    public void setAnonProviderId(long anonProviderId) {
        this.anonProviderId = anonProviderId;
    }

    public long getDismissedBy() {
        return dismissedBy;
    }

    public void setDismissedBy(long dismissedBy) {
        this.dismissedBy = dismissedBy;
    }
}
