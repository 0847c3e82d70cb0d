/*
 * Holds one notification as public fields. Gson fills them from the capitalized JSON keys named in
 * @SerializedName, and Notification$$Parcelable reads and writes them directly when the object
 * crosses a Parcel.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class Notification {

    public static final int CLIENT_VIEW_ESTIMATE = 1;
    public static final int CLIENT_VIEW_INVOICE = 2;
    public static final int CLIENT_SIGN_ESTIMATE = 3;
    public static final int CLIENT_SIGN_INVOICE = 4;
    public static final int CLIENT_PAY_INVOICE = 5;
    @SerializedName("ClientID")
    public long clientId;
    @SerializedName("Notes")
    public String notes;
    @SerializedName("CreatedDate")
    public Date createdDate;
    @SerializedName("Critical")
    public boolean critical;
    @SerializedName("EstimateID")
    public long estimateId;
    /**
     * invoiceId and id come from keys whose names differ from the field names: ProInvoiceID and
     * ProAppNotificationID.
     */
    @SerializedName("ProInvoiceID")
    public long invoiceId;
    @SerializedName("ProAppNotificationID")
    public long id;
    @SerializedName("Title")
    public String title;
    @SerializedName("Type")
    public int type;
}
