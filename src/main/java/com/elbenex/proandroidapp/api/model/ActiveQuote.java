/*
 * Realm model of a quote, stored under its id as primary key, and also parcelable through Parceler
 * by its getters and setters. Besides ids, it carries name, address, summary, picture URL, status,
 * zip-code coordinates, an appointment state and time range, and demo and deleted flags.
 * copyFromQuote builds a copy of a Quote that is not yet stored in Realm.
 */
package com.elbenex.proandroidapp.api.model;

import io.realm.ActiveQuoteRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;

/**
 * BEAN serialization goes through the getters and setters. Naming the Realm proxy class in
 * implementations lets an instance read from Realm be parceled by the same wrapper.
 */
@Parcel(implementations = ActiveQuoteRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { ActiveQuote.class })
public class ActiveQuote extends RealmObject {

    // As the Realm primary key, an id can belong to at most one stored ActiveQuote. copyFromQuote
    // reuses the Quote's id here.
    @PrimaryKey
    private long id;
    private long projectId;
    private long userId;
    // Text fields may be null; the wrapper writes and reads null strings as null.
    private String name;
    private Date createdDate;
    private Date modifiedDate;
    private String street;
    private String locality;
    private String region;
    private int postalCode;
    private String summary;
    private String pictureUrl;
    private int status;
    private double zipCodeLatitude;
    private double zipCodeLongitude;
    // A plain int that the model never checks; copyFromQuote and the wrapper pass it through
    // unchanged.
    private int appointmentState;
    private boolean demo;
    // Start and end of the appointment range are separate fields, and nothing here checks that the
    // start comes first. Either may be null.
    private Date appointmentDateFrom;
    private Date appointmentDateTo;
    private boolean deletedByPro;

    // The Parcelable wrapper and Parceler's BEAN mode both go through these accessors, so each
    // field needs a matching getter and setter.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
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

    public int getAppointmentState() {
        return appointmentState;
    }

    public void setAppointmentState(int appointmentState) {
        this.appointmentState = appointmentState;
    }

    public boolean isDemo() {
        return demo;
    }

    public void setDemo(boolean demo) {
        this.demo = demo;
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

    public boolean isDeletedByPro() {
        return deletedByPro;
    }

    public void setDeletedByPro(boolean deletedByPro) {
        this.deletedByPro = deletedByPro;
    }

    // Copies all twenty fields of a Quote into a new ActiveQuote, one setter per field. The copy
    // keeps the values the Quote held at the time of the call. A null quote throws at the first
    // getter.
    public static ActiveQuote copyFromQuote(Quote quote) {
        ActiveQuote activeQuote = new ActiveQuote();
        activeQuote.setId(quote.getId());
        activeQuote.setProjectId(quote.getProjectId());
        activeQuote.setUserId(quote.getUserId());
        activeQuote.setName(quote.getName());
        activeQuote.setCreatedDate(quote.getCreatedDate());
        activeQuote.setModifiedDate(quote.getModifiedDate());
        activeQuote.setStreet(quote.getStreet());
        activeQuote.setLocality(quote.getLocality());
        activeQuote.setRegion(quote.getRegion());
        activeQuote.setPostalCode(quote.getPostalCode());
        activeQuote.setSummary(quote.getSummary());
        activeQuote.setPictureUrl(quote.getPictureUrl());
        activeQuote.setStatus(quote.getStatus());
        activeQuote.setZipCodeLatitude(quote.getZipCodeLatitude());
        activeQuote.setZipCodeLongitude(quote.getZipCodeLongitude());
        activeQuote.setAppointmentState(quote.getAppointmentState());
        activeQuote.setDemo(quote.isDemo());
        activeQuote.setAppointmentDateFrom(quote.getAppointmentDateFrom());
        activeQuote.setAppointmentDateTo(quote.getAppointmentDateTo());
        activeQuote.setDeletedByPro(quote.isDeletedByPro());
        return activeQuote;
    }
}
