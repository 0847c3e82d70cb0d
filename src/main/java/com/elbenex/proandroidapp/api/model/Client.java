/*
 * Represents a client record. Gson fills it from "Client…"-prefixed JSON keys, Realm stores it
 * with id as primary key, and Parceler's BEAN mode parcels it through the getters and setters used
 * by Client$$Parcelable. Every field other than id is a String, so phone numbers and postal codes
 * keep their exact text.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.ClientRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

@Parcel(implementations = ClientRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Client.class })
public class Client extends RealmObject {

    // The Realm primary key, filled from "ClientID". A second client with the same id maps to the
    // same stored row.
    @PrimaryKey
    @SerializedName("ClientID")
    private long id;
    @SerializedName("ClientName")
    private String name;
    @SerializedName("ClientEmail")
    private String email;
    @SerializedName("ClientMobilePhone")
    private String mobilePhone;
    @SerializedName("ClientHomePhone")
    private String homePhone;
    // The two address lines come from "ClientAddressLine1" and "ClientAddressLine2".
    @SerializedName("ClientAddressLine1")
    private String addressOne;
    @SerializedName("ClientAddressLine2")
    private String addressTwo;
    @SerializedName("ClientCity")
    private String city;
    // stateProvince and zipPostalCode are filled from the shorter keys "ClientState" and
    // "ClientZipcode".
    @SerializedName("ClientState")
    private String stateProvince;
    @SerializedName("ClientZipcode")
    private String zipPostalCode;
    // Filled from "ClientPrivateNotes".
    @SerializedName("ClientPrivateNotes")
    private String notes;
    // The only key here without the "Client" prefix.
    @SerializedName("Message")
    private String message;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public void setStateProvince(String stateProvince) {
        this.stateProvince = stateProvince;
    }

    public String getZipPostalCode() {
        return zipPostalCode;
    }

    public void setZipPostalCode(String zipPostalCode) {
        this.zipPostalCode = zipPostalCode;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
