/*
 * Project record as seen from chat lists. Gson fills it from the JSON key on each field, Realm
 * stores it under the ProjectID primary key, and ChatProject$$Parcelable copies all thirty-seven
 * properties through these getters and setters. ProjectID and UserID are the same keys Chat reads
 * into projectId and userId, so a Chat can be matched to its project by comparing values.
 * Primitive int, long, double and boolean fields fall back to 0 or false when a key is absent,
 * while Strings and Dates stay null.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.ChatProjectRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler use the accessors, so each property needs a matching getter
 * and setter pair; listing ChatProjectRealmProxy lets a Realm-managed project be wrapped as a
 * ChatProject.
 */
@Parcel(implementations = ChatProjectRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { ChatProject.class })
public class ChatProject extends RealmObject {

    // As the primary key, id must be unique among stored ChatProject rows.
    @PrimaryKey
    @SerializedName("ProjectID")
    private long id;
    @SerializedName("UserID")
    private long userId;
    // name is a plain String with no uniqueness rule; only id is keyed.
    @SerializedName("Name")
    private String name;
    @SerializedName("CreatedDate")
    private Date createdDate;
    // The JSON key is LastModified while the field and accessors say modifiedDate; this annotation
    // is the only link between them.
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
    @SerializedName("PostalCode")
    private int postalCode;
    // The category is kept as a bare int code, not as a Category object or Realm link.
    @SerializedName("CategoryType")
    private int categoryType;
    @SerializedName("TimeIndicator")
    private String timeIndicator;
    @SerializedName("TextDescription")
    private String textDescription;
    // Each of the three media URLs is a single String with its own count field further down;
    // nothing in this class keeps a URL and its count in step.
    @SerializedName("AudioUrl")
    private String audioUrl;
    @SerializedName("PictureUrl")
    private String pictureUrl;
    @SerializedName("VideoUrl")
    private String videoUrl;
    // status is a bare int code read from the Status key; the class attaches no meaning to its
    // values.
    @SerializedName("Status")
    private int status;
    // Coordinates are doubles taken from the ZipCodeLatitude and ZipCodeLongitude keys; a missing
    // key leaves 0.0.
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
    // The JSON keys IsDeleted and IsDemo map to the fields deleted and demo, which are read
    // through isDeleted and isDemo.
    @SerializedName("IsDeleted")
    private boolean deleted;
    @SerializedName("ShortDescription")
    private String shortDescription;
    @SerializedName("AdditionalDescription")
    private String additionalDescription;
    @SerializedName("IsDemo")
    private boolean demo;
    // Appointment details ride on the project: an int state, a from and to Date pair stored as
    // given, and the appointment id as a long.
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
    // This is the same AdminUserID key as Admin.id and AdminChat.adminUserId, so those values can
    // be compared directly.
    @SerializedName("AdminUserID")
    private long adminUserId;
    // bidCount comes straight from the BidCount key rather than being counted from any list held
    // here.
    @SerializedName("BidCount")
    private int bidCount;
    // afterPhotos is a single String with a separate afterPhotosCount; the count is read from its
    // own JSON key, not derived from the string.
    @SerializedName("AfterPhotos")
    private String afterPhotos;
    @SerializedName("AfterPhotosCount")
    private int afterPhotosCount;
    // specialCode is copied as an opaque String.
    @SerializedName("SpecialCode")
    private String specialCode;
    // regionType is an int code kept beside the region String; the two are set independently.
    @SerializedName("RegionType")
    private int regionType;

    // ChatProject$$Parcelable reaches every property only through these accessors, so renaming an
    // accessor means renaming its call there too.
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    // The getter returns the stored Date itself, not a copy, so a caller that changes it changes
    // this object; the other Date getters behave the same way.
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

    public Date getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(Date completedDate) {
        this.completedDate = completedDate;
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

    public String getTimeIndicator() {
        return timeIndicator;
    }

    public void setTimeIndicator(String timeIndicator) {
        this.timeIndicator = timeIndicator;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public void setTextDescription(String textDescription) {
        this.textDescription = textDescription;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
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

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public void setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
    }

    public int getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(int audioCount) {
        this.audioCount = audioCount;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public void setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    public boolean isDemo() {
        return demo;
    }

    public void setDemo(boolean demo) {
        this.demo = demo;
    }

    public int getAppointmentState() {
        return appointmentState;
    }

    public void setAppointmentState(int appointmentState) {
        this.appointmentState = appointmentState;
    }

    public Date getAppointmentDateFrom() {
        return appointmentDateFrom;
    }

    public void setAppointmentDateFrom(Date appointmentDateFrom) {
        this.appointmentDateFrom = appointmentDateFrom;
    }

    public Date getAppointmentDateTo() {
        return appointmentDateTo;
    }

    public void setAppointmentDateTo(Date appointmentDateTo) {
        this.appointmentDateTo = appointmentDateTo;
    }

    public long getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getEstimateDescription() {
        return estimateDescription;
    }

    public void setEstimateDescription(String estimateDescription) {
        this.estimateDescription = estimateDescription;
    }

    public long getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(long adminUserId) {
        this.adminUserId = adminUserId;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public String getAfterPhotos() {
        return afterPhotos;
    }

    public void setAfterPhotos(String afterPhotos) {
        this.afterPhotos = afterPhotos;
    }

    public int getAfterPhotosCount() {
        return afterPhotosCount;
    }

    public void setAfterPhotosCount(int afterPhotosCount) {
        this.afterPhotosCount = afterPhotosCount;
    }

    public String getSpecialCode() {
        return specialCode;
    }

    public void setSpecialCode(String specialCode) {
        this.specialCode = specialCode;
    }

    public int getRegionType() {
        return regionType;
    }

    public void setRegionType(int regionType) {
        this.regionType = regionType;
    }
}
