/*
 * A read-only note template with an id, a title and a description, which Gson fills from the
 * NotesTemplateID, Title and Description JSON keys. It has no setters, so its fields are set only
 * by reflection, as Gson and Parceler do.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class NotesTemplate {

    @SerializedName("NotesTemplateID")
    private long id;
    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
