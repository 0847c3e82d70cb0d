/*
 * Represents a chat participant received from the API and kept locally. Gson fills fields by the
 * JSON keys below, Realm persists the object with id as primary key, and Parceler's BEAN mode
 * parcels it through the getters and setters that ChatUser$$Parcelable calls.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.ChatUserRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

@Parcel(implementations = ChatUserRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { ChatUser.class })
public class ChatUser extends RealmObject {

    // The Realm primary key, taken from the JSON key "UserID". ChatQuote's userId uses the same
    // key.
    @PrimaryKey
    @SerializedName("UserID")
    private long id;
    @SerializedName("Email")
    private String email;
    @SerializedName("Name")
    private String name;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Street")
    private String street;
    @SerializedName("Locality")
    private String locality;
    @SerializedName("Region")
    private String region;
    // A String, so the code is kept exactly as sent, including leading zeros or letters. ChatQuote
    // uses an int instead.
    @SerializedName("PostalCode")
    private String postalCode;
    // Stored as a plain string from "ProfileImageUrl"; nothing here loads or checks it.
    @SerializedName("ProfileImageUrl")
    private String profileImageUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
