/*
 * A lead record that Realm stores and Parceler wraps for Parcels in BEAN mode, which reaches the
 * data through the getters and setters rather than the fields. The implementations option names
 * the Realm proxy class, so a Lead loaded from Realm can be wrapped the same way as a plain one.
 * It holds ids, a name, a street, locality and region address, a numeric postal code, a category
 * number, a text description, media URLs and a flag.
 */
package com.elbenex.proandroidapp.api.model;

import io.realm.LeadRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

@Parcel(implementations = LeadRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Lead.class })
public class Lead extends RealmObject {

    // Realm keeps id unique among stored leads; quoteId carries no such rule.
    @PrimaryKey
    private long id;
    private long quoteId;
    private String name;
    private String street;
    private String locality;
    private String region;
    private int postalCode;
    private int categoryType;
    private String textDescription;
    private String pictureUrl;
    private String videoUrl;
    private boolean isPotential;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(long quoteId) {
        this.quoteId = quoteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public void setTextDescription(String textDescription) {
        this.textDescription = textDescription;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isPotential() {
        return isPotential;
    }

    // Lead$$Parcelable calls setIsPotential and isPotential by these exact names, so renaming
    // either one stops that wrapper from compiling.
    public void setIsPotential(boolean isPotential) {
        this.isPotential = isPotential;
    }
}
