/*
 * Holds a resolved link from JSON: provider and project ids plus type and value strings, parceled
 * through public fields.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ResolveLinkResponse {
    @SerializedName("ProviderID") public long providerId;
    @SerializedName("Type") public String type;
    @SerializedName("Value") public String value;
    @SerializedName("ProjectID") public long projectId;
}
