/*
 * Holds three long ids and two strings behind getters and setters. Gson maps them from the JSON
 * keys in @SerializedName, and Photo$$Parcelable reaches the private fields by name.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * These fields are private, unlike Notification's, which is why the parcel wrapper goes through
 * InjectionUtil. Their names must stay in step with the strings used there.
 */
@Parcel
public class Photo {
    @SerializedName("ProviderID")
    private long providerId;

    @SerializedName("EstimateID")
    private long estimateId;

    @SerializedName("InvoiceID")
    private long invoiceId;

    /**
     * The JSON keys PhotoCaption and PhotoUrl differ from the field names caption and url, so
     * renaming these fields leaves Gson mapping unchanged but breaks the parcel wrapper's lookups.
     */
    @SerializedName("PhotoCaption")
    private String caption;

    @SerializedName("PhotoUrl")
    private String url;

    public long getProviderId() {
        return providerId;
    }

    public void setProviderId(long providerId) {
        this.providerId = providerId;
    }

    public long getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(long estimateId) {
        this.estimateId = estimateId;
    }

    public long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
