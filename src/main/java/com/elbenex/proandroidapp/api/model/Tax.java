/*
 * Describes a tax that Gson reads from JSON and Realm stores, since the class extends RealmObject.
 * Parceler carries it through Tax$$Parcelable.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.TaxRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

/**
 * BEAN serialization copies the value through the getter and setter pairs, which is why each field
 * has both. Listing TaxRealmProxy lets Realm's proxy objects be parceled as Tax, and analyze
 * limits Parceler to this class.
 */
@Parcel(implementations = TaxRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Tax.class })
public class Tax extends RealmObject {

    // Realm's primary key, filled from the TaxID key in the JSON.
    @PrimaryKey
    @SerializedName("TaxID")
    private long id;
    @SerializedName("TaxName")
    private String name;
    @SerializedName("TaxRate")
    private double rate;
    @SerializedName("Message")
    private String message;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
