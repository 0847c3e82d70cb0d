/*
 * Describes one project as Gson maps it from JSON: identity, dates, address, category, media links
 * and counts, appointment data and status flags. Only a few getters are public and there are no
 * setters, so Gson and the parcel wrapper fill the private fields directly by name.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class Project {

    @SerializedName("ProjectID")
    private long id;
    @SerializedName("UserID")
    private long userId;
    @SerializedName("Name")
    private String name;
    /**
     * Nothing here sets a date format; the Gson configuration decides how the CreatedDate text
     * becomes a Date.
     */
    @SerializedName("CreatedDate")
    private Date createdDate;
    @SerializedName("LastModified")
    private Date modifiedDate;
    @SerializedName("CompletedDate")
    private Date completedDate;
    @SerializedName("Street")
    private String street;
    @SerializedName("Locality")
    private String locality;
    @SerializedName("Region")
    private String region;
    /**
     * postalCode is an int here, while Provider keeps its postal code as a String, so a JSON value
     * with letters cannot be mapped into this field.
     */
    @SerializedName("PostalCode")
    private int postalCode;
    @SerializedName("CategoryType")
    private int categoryType;
    @SerializedName("TimeIndicator")
    private String timeIndicator;
    @SerializedName("TextDescription")
    private String textDescription;
    @SerializedName("AudioUrl")
    private String audioUrl;
    @SerializedName("PictureUrl")
    private String pictureUrl;
    @SerializedName("VideoUrl")
    private String videoUrl;
    @SerializedName("Status")
    private int status;
    @SerializedName("ZipCodeLatitude")
    private double zipCodeLatitude;
    @SerializedName("ZipCodeLongitude")
    private double zipCodeLongitude;
    @SerializedName("VideoCount")
    private int videoCount;
    @SerializedName("PictureCount")
    private int pictureCount;
    @SerializedName("AudioCount")
    private int audioCount;
    /**
     * The JSON key IsDeleted maps to deleted and IsDemo to demo; the Java names drop the Is
     * prefix.
     */
    @SerializedName("IsDeleted")
    private boolean deleted;
    @SerializedName("ShortDescription")
    private String shortDescription;
    @SerializedName("AdditionalDescription")
    private String additionalDescription;
    @SerializedName("IsDemo")
    private boolean demo;
    @SerializedName("AppointmentState")
    private int appointmentState;
    @SerializedName("AppointmentDateFrom")
    private Date appointmentDateFrom;
    @SerializedName("AppointmentDateTo")
    private Date appointmentDateTo;
    @SerializedName("AppointmentID")
    private long appointmentId;
    @SerializedName("EstimateDescription")
    private String estimateDescription;
    @SerializedName("AdminUserID")
    private long adminUserId;
    @SerializedName("BidCount")
    private int bidCount;
    @SerializedName("AfterPhotos")
    private String afterPhotos;
    @SerializedName("AfterPhotosCount")
    private int afterPhotosCount;
    @SerializedName("SpecialCode")
    private String specialCode;
    @SerializedName("RegionType")
    private int regionType;
    @SerializedName("AppointmentCreditNeeded")
    private int appointmentCreditNeeded;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public String getTextDescription() {
        return textDescription;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Latitude and longitude of the postal code, kept as doubles; both stay 0.0 when the JSON
     * omits them.
     */
    public double getZipCodeLatitude() {
        return zipCodeLatitude;
    }

    public double getZipCodeLongitude() {
        return zipCodeLongitude;
    }
}
