/*
 * Holds a user read by Gson from capitalized JSON keys such as UserID and Email. It is marked
 * @Parcel so SmithUser$$Parcelable can carry it through a Parcel. Only id, name and phone have
 * setters; the other fields are filled by Gson or by SmithUser$$Parcelable.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SmithUser {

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
    /**
     * Kept as a String, unlike Quote's int postalCode.
     */
    @SerializedName("PostalCode")
    private String postalCode;
    @SerializedName("ProfileImageUrl")
    private String profileImageUrl;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
