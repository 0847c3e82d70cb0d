/*
 * Models a chat's quote and serves three libraries at once. Gson fills it from JSON keys such as
 * "QuoteID" through SerializedName. Realm stores it as a RealmObject keyed by id. Parceler in BEAN
 * mode parcels it through its getters and setters. BEAN mode matters because a managed Realm
 * object is a proxy subclass whose accessors read from the database, so ChatQuote$$Parcelable
 * calls getId and setId rather than touching the fields. Listing the Realm proxy class under
 * implementations lets a proxy instance be parceled by the same wrapper.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.ChatQuoteRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;

@Parcel(implementations = ChatQuoteRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { ChatQuote.class })
public class ChatQuote extends RealmObject {

    // The Realm primary key, so no two stored quotes share an id. Its value comes from the JSON
    // key "QuoteID".
    @PrimaryKey
    @SerializedName("QuoteID")
    private long id;
    @SerializedName("ProjectID")
    private long projectId;
    // Uses the same JSON key, "UserID", as ChatUser's primary key.
    @SerializedName("UserID")
    private long userId;
    @SerializedName("Name")
    private String name;
    @SerializedName("CreatedDate")
    private Date createdDate;
    // The field name and the JSON key differ: modifiedDate is filled from "LastModified".
    @SerializedName("LastModified")
    private Date modifiedDate;
    @SerializedName("Street")
    private String street;
    @SerializedName("Locality")
    private String locality;
    @SerializedName("Region")
    private String region;
    // Held as an int, so a postal code cannot keep leading zeros or letters. ChatUser keeps its
    // postal code as a String.
    @SerializedName("PostalCode")
    private int postalCode;
    @SerializedName("Summary")
    private String summary;
    @SerializedName("PictureUrl")
    private String pictureUrl;
    // A plain int with no meaning given in the shown code. Parceling copies it unchanged.
    @SerializedName("Status")
    private int status;
    // Both coordinates stay at 0.0 when never set, so a stored 0.0 cannot be told apart from a
    // value that was never received.
    @SerializedName("ZipCodeLatitude")
    private double zipCodeLatitude;
    @SerializedName("ZipCodeLongitude")
    private double zipCodeLongitude;
    // Another plain int, copied as is by the Parcel wrapper.
    @SerializedName("AppointmentState")
    private int appointmentState;
    // Filled from the JSON key "IsDemo". Because the field is boolean, BEAN-mode parceling reaches
    // it through isDemo rather than a get accessor.
    @SerializedName("IsDemo")
    private boolean demo;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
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

    public int getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(int postalCode) {
        this.postalCode = postalCode;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getZipCodeLatitude() {
        return zipCodeLatitude;
    }

    public void setZipCodeLatitude(double zipCodeLatitude) {
        this.zipCodeLatitude = zipCodeLatitude;
    }

    public double getZipCodeLongitude() {
        return zipCodeLongitude;
    }

    public void setZipCodeLongitude(double zipCodeLongitude) {
        this.zipCodeLongitude = zipCodeLongitude;
    }

    public int getAppointmentState() {
        return appointmentState;
    }

    public void setAppointmentState(int appointmentState) {
        this.appointmentState = appointmentState;
    }

    public boolean isDemo() {
        return demo;
    }

    public void setDemo(boolean demo) {
        this.demo = demo;
    }
}
