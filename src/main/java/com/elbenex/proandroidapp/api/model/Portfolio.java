/*
 * A portfolio album record that Gson fills from JSON, Realm stores under its id, and Parceler
 * wraps in BEAN mode through the getters and setters. Its JSON keys differ from the field names:
 * AlbumID, AlbumName, AlbumPrice and AlbumLocation become id, name, price and location. So the
 * @SerializedName values, not the field names, must match the incoming JSON. The implementations
 * option points Parceler at the Realm proxy class, so objects loaded from Realm can be wrapped
 * too.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.PortfolioRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

@Parcel(implementations = PortfolioRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Portfolio.class })
public class Portfolio extends RealmObject {

    // Realm keeps id unique among stored portfolios.
    @PrimaryKey
    @SerializedName("AlbumID")
    private long id;
    @SerializedName("AlbumName")
    private String name;
    @SerializedName("HomeownerName")
    private String homeownerName;
    @SerializedName("AlbumPrice")
    private double price;
    // IsDeleted maps to a plain boolean, which stays false when the key is absent from the JSON.
    @SerializedName("IsDeleted")
    private boolean deleted;
    // pictureCount is stored as received and is not tied to any list of pictures in this class.
    @SerializedName("PictureCount")
    private int pictureCount;
    @SerializedName("AlbumLocation")
    private String location;
    @SerializedName("ProjectID")
    private long projectId;
    @SerializedName("UserID")
    private long userId;
    @SerializedName("CoverImageUrl")
    private String coverImageUrl;
    @SerializedName("Description")
    private String description;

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

    public String getHomeownerName() {
        return homeownerName;
    }

    public void setHomeownerName(String homeownerName) {
        this.homeownerName = homeownerName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public void setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
