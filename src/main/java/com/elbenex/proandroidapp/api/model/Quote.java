/*
 * Holds one quote as Gson reads it from JSON, mapping the server's capitalized keys onto private
 * fields through @SerializedName. @Parcel pairs the class with Quote$$Parcelable so it can pass
 * through an Android Parcel. Nothing in the class assigns the fields, so their values come from
 * Gson or from Quote$$Parcelable setting them by name; callers only read them through getters.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

/**
 * Quote$$Parcelable creates instances with new Quote(). Adding a constructor with arguments
 * therefore also requires an explicit no-argument one.
 */
@Parcel
public class Quote {

    @SerializedName("QuoteID")
    private long id;
    @SerializedName("ProjectID")
    private long projectId;
    @SerializedName("UserID")
    private long userId;
    @SerializedName("Name")
    private String name;
    @SerializedName("CreatedDate")
    private Date createdDate;
    /**
     * The JSON key is LastModified, not ModifiedDate.
     */
    @SerializedName("LastModified")
    private Date modifiedDate;
    @SerializedName("Street")
    private String street;
    @SerializedName("Locality")
    private String locality;
    @SerializedName("Region")
    private String region;
    /**
     * Stored as an int here, while SmithUser keeps its postal code as a String.
     */
    @SerializedName("PostalCode")
    private int postalCode;
    @SerializedName("Summary")
    private String summary;
    @SerializedName("PictureUrl")
    private String pictureUrl;
    @SerializedName("Status")
    private int status;
    @SerializedName("ZipCodeLatitude")
    private double zipCodeLatitude;
    @SerializedName("ZipCodeLongitude")
    private double zipCodeLongitude;
    @SerializedName("AppointmentState")
    private int appointmentState;
    /**
     * JSON keys with an Is prefix, such as IsDemo, map to fields without the prefix, and their
     * getters use the isX form.
     */
    @SerializedName("IsDemo")
    private boolean demo;
    @SerializedName("AppointmentDateFrom")
    private Date appointmentDateFrom;
    @SerializedName("AppointmentDateTo")
    private Date appointmentDateTo;
    @SerializedName("IsDeletedByPro")
    private boolean deletedByPro;
    @SerializedName("AppointmentUserTextProposal")
    private String appointmentUserTextProposal;
    @SerializedName("EstimateNotes")
    private String estimateNotes;
    @SerializedName("IsFreeOnSite")
    private boolean freeOnSite;
    @SerializedName("PrepayState")
    private int prepayState;
    @SerializedName("Price")
    private double price;

    public long getId() {
        return id;
    }

    public long getProjectId() {
        return projectId;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public String getStreet() {
        return street;
    }

    public String getLocality() {
        return locality;
    }

    public String getRegion() {
        return region;
    }

    public int getPostalCode() {
        return postalCode;
    }

    public String getSummary() {
        return summary;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getStatus() {
        return status;
    }

    public double getZipCodeLatitude() {
        return zipCodeLatitude;
    }

    public double getZipCodeLongitude() {
        return zipCodeLongitude;
    }

    public int getAppointmentState() {
        return appointmentState;
    }

    public boolean isDemo() {
        return demo;
    }

    public Date getAppointmentDateFrom() {
        return appointmentDateFrom;
    }

    public Date getAppointmentDateTo() {
        return appointmentDateTo;
    }

    public boolean isDeletedByPro() {
        return deletedByPro;
    }

    public String getEstimateNotes() {
        return estimateNotes;
    }

    public boolean isFreeOnSite() {
        return freeOnSite;
    }

    public double getPrice() {
        return price;
    }
}
