/*
 * Holds a proposed appointment as int date parts, from and to times each split into time and
 * minutes fields, and a priority, all mapped from JSON.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ProposeAppointmentTime {
    @SerializedName("Day") public int day;
    @SerializedName("fromTime") public int fromTime;
    @SerializedName("toTime") public int toTime;
    @SerializedName("fromTimeMinutes") public int fromTimeMinutes;
    @SerializedName("toTimeMinutes") public int toTimeMinutes;
    @SerializedName("Month") public int month;
    @SerializedName("Year") public int year;
    @SerializedName("Priority") public int priority;

    /**
     * Has no SerializedName, so Gson maps it by its own field name; it still travels through the
     * parcel wrapper.
     */
    public boolean isTimeSet;

}
