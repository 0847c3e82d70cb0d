/*
 * Holds an estimate number and its unique flag, read from the JSON keys EstimateNumber and
 * IsUnique.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UniqueEstimate {

    @SerializedName("EstimateNumber")
    public long number;
    @SerializedName("IsUnique")
    public boolean unique;

}
