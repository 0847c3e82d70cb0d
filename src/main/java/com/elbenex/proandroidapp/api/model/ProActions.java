/*
 * Holds three string flags from a JSON response, mapped by their Gson names and parceled through
 * public fields.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ProActions {
    public ProActions() {}

    @SerializedName("ShouldShowReferFriends") public String referFriends;
    @SerializedName("ShouldUpdateApp") public String updateApp;
    @SerializedName("ShouldShowRateAppFullscreen") public String rateApp;
}
