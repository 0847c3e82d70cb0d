/*
 * Holds one review read by Gson from the Name, Rating, Review and CreatedDate keys, with the body
 * stored in text. Callers read it only through getters. Review$$Parcelable carries it through a
 * Parcel.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class Review {

    @SerializedName("Name")
    private String name;
    @SerializedName("Rating")
    private int rating;
    @SerializedName("Review")
    private String text;
    @SerializedName("CreatedDate")
    private Date createdDate;

    public String getName() {
        return name;
    }

    public int getRating() {
        return rating;
    }

    public String getText() {
        return text;
    }

    public Date getCreatedDate() {
        return createdDate;
    }
}
