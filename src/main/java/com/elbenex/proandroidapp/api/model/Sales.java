/*
 * Holds a sales total and an outstanding amount, read from the JSON keys TotalSales and
 * Outstanding.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Sales {

    @SerializedName("TotalSales")
    public double total;
    @SerializedName("Outstanding")
    public double outstanding;

}
