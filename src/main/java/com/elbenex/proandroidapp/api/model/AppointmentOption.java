/*
 * Record for one appointment option that links a user, a project and a provider with a date, time
 * ranges, a priority and flags. Gson fills it from JSON through the @SerializedName keys, and
 * @Parcel lets the matching wrapper pass it between Android components. Fields are private, with
 * getters and setters that do no checks, so any value, including null dates, is accepted. The
 * wrapper sets fields through reflection using their Java names, so those names are part of the
 * parcel layout alongside the JSON keys.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

/**
 * The wrapper creates instances with new AppointmentOption(), so a no-arg constructor must remain
 * if other constructors are added.
 */
@Parcel
public class AppointmentOption {

    /**
     * The JSON key is "AppointmentOptionID", while the wrapper refers to this field as "id".
     */
    @SerializedName("AppointmentOptionID")
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @SerializedName("UserID")
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @SerializedName("ProjectID")
    private long projectId;

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    @SerializedName("ProviderID")
    private long providerId;

    public long getProviderId() {
        return providerId;
    }

    public void setProviderId(long providerId) {
        this.providerId = providerId;
    }

    /**
     * The JSON key is "IsDeleted", but the wrapper looks this field up by the name "deleted".
     */
    @SerializedName("IsDeleted")
    private boolean deleted;

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @SerializedName("CreatedDate")
    private java.util.Date createdDate;

    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate) {
        this.createdDate = createdDate;
    }

    @SerializedName("AppointmentDate")
    private java.util.Date appointmentDate;

    public java.util.Date getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(java.util.Date appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    /**
     * The hour-style and minutes fields are separate ints; no setter keeps a pair such as
     * appointmentTimeFrom and appointmentTimeFromMinutes consistent with each other.
     */
    @SerializedName("AppointmentTimeFrom")
    private int appointmentTimeFrom;

    public int getAppointmentTimeFrom() {
        return appointmentTimeFrom;
    }

    public void setAppointmentTimeFrom(int appointmentTimeFrom) {
        this.appointmentTimeFrom = appointmentTimeFrom;
    }

    @SerializedName("AppointmentTimeTo")
    private int appointmentTimeTo;

    public int getAppointmentTimeTo() {
        return appointmentTimeTo;
    }

    public void setAppointmentTimeTo(int appointmentTimeTo) {
        this.appointmentTimeTo = appointmentTimeTo;
    }

    @SerializedName("Priority")
    private int priority;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @SerializedName("FromUser")
    private boolean fromUser;

    public boolean isFromUser() {
        return fromUser;
    }

    public void setFromUser(boolean fromUser) {
        this.fromUser = fromUser;
    }

    @SerializedName("AppointmentTimeFromMinutes")
    private int appointmentTimeFromMinutes;

    public int getAppointmentTimeFromMinutes() {
        return appointmentTimeFromMinutes;
    }

    public void setAppointmentTimeFromMinutes(int appointmentTimeFromMinutes) {
        this.appointmentTimeFromMinutes = appointmentTimeFromMinutes;
    }

    @SerializedName("AppointmentTimeToMinutes")
    private int appointmentTimeToMinutes;

    public int getAppointmentTimeToMinutes() {
        return appointmentTimeToMinutes;
    }

    public void setAppointmentTimeToMinutes(int appointmentTimeToMinutes) {
        this.appointmentTimeToMinutes = appointmentTimeToMinutes;
    }

}
