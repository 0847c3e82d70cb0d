/*
 * Represents a read-only coupon as delivered in JSON. Gson fills the private fields from the keys
 * below, and only getters are exposed. With no setters, Parceler's default field-based
 * serialization copies the values, which Coupon$$Parcelable does by reflection on these field
 * names.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Coupon {

    /**
     * Renaming any field here also requires changing the matching string in Coupon$$Parcelable.
     */
    @SerializedName("CouponID")
    private long id;
    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;
    @SerializedName("DiscountType")
    private int discountType;
    @SerializedName("DiscountValue")
    private int discountValue;
    /**
     * Filled from the short JSON key "Cats" and kept as one String; nothing here splits it.
     */
    @SerializedName("Cats")
    private String categories;
    @SerializedName("ProviderName")
    private String providerName;
    @SerializedName("ProviderCoverImage")
    private String providerCoverImage;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscountType() {
        return discountType;
    }

    public int getDiscountValue() {
        return discountValue;
    }

    public String getCategories() {
        return categories;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderCoverImage() {
        return providerCoverImage;
    }
}
