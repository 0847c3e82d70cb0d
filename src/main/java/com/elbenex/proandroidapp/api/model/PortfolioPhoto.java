/*
 * Holds one photo record that Gson fills from JSON keys, that Realm stores with id as the primary
 * key, and that Parceler passes between Android components through its getters and setters.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.PortfolioPhotoRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

/**
 * implementations names the Realm proxy subclass so the wrapper also accepts Realm-managed
 * instances. BEAN means the fields travel through the getters and setters below, in the order the
 * wrapper fixes.
 */
@Parcel(implementations = PortfolioPhotoRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { PortfolioPhoto.class })
public class PortfolioPhoto extends RealmObject {

    // id is the primary key, taken from AlbumPhotoID, so it must be unique among stored photos.
    @PrimaryKey
    @SerializedName("AlbumPhotoID")
    private long id;
    @SerializedName("ProjectID")
    private long projectId;
    @SerializedName("UserID")
    private long userId;
    @SerializedName("QuoteID")
    private long quoteId;
    @SerializedName("PhotoUrl")
    private String url;
    @SerializedName("PhotoCaption")
    private String caption;
    @SerializedName("AlbumID")
    private long albumId;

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

    public long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(long quoteId) {
        this.quoteId = quoteId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }
}
