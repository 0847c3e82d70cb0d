/*
 * Describes one product with a price rate, stored in Realm under ProductID and filled by Gson from
 * JSON.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.ProductRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

/**
 * Parceler reaches the fields through the getters and setters. The Realm proxy is listed so that
 * managed Product instances can be wrapped too.
 */
@Parcel(implementations = ProductRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Product.class })
public class Product extends RealmObject {

    @PrimaryKey
    @SerializedName("ProductID")
    private long id;
    @SerializedName("ProductName")
    private String name;
    @SerializedName("ProductDescription")
    private String description;
    // rate is a double, so amounts keep binary floating-point rounding; for example, 0.1 + 0.2 is
    // not exactly 0.3.
    @SerializedName("ProductRate")
    private double rate;
    // taxes keeps the TaxJson value as a raw string; nothing here parses it.
    @SerializedName("TaxJson")
    private String taxes;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getTaxes() {
        return taxes;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
