/*
 * Lets a Review travel inside an Android Parcel. writeToParcel writes a marker, -1 for null or 1
 * otherwise, and then name, rating, text and createdDate in that order. Each field is read by name
 * through InjectionUtil. The Parcel constructor, reached through CREATOR, checks the marker and
 * reads the same four values in the same order into a new Review, which getParcel returns.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class Review$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.Review> {

    /**
     * The wrapped review. Null is allowed and travels as a lone -1.
     */
    private com.elbenex.proandroidapp.api.model.Review review$$0;

    public Review$$Parcelable(Parcel parcel$$2) {
        com.elbenex.proandroidapp.api.model.Review review$$4;
        // Only -1 means null; any other marker value makes the constructor read all four fields.
        if (parcel$$2.readInt() == -1) {
            review$$4 = null;
        } else {
            review$$4 = readcom_elbenex_proandroidapp_api_model_Review(parcel$$2);
        }
        review$$0 = review$$4;
    }

    public Review$$Parcelable(com.elbenex.proandroidapp.api.model.Review review$$2) {
        review$$0 = review$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (review$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_elbenex_proandroidapp_api_model_Review(review$$0, parcel$$0, flags);
        }
    }

    /**
     * This order must stay identical to the reads in
     * readcom_elbenex_proandroidapp_api_model_Review. Swapping name and text, for example, would
     * silently exchange the two strings, because both are written with writeString.
     */
    private void writecom_elbenex_proandroidapp_api_model_Review(com.elbenex.proandroidapp.api.model.Review review$$1, Parcel parcel$$3, int flags) {
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Review.class, review$$1, "name"));
        // The rating is written as a plain int, with no range check on either side.
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Review.class, review$$1, "rating")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Review.class, review$$1, "text"));
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.Review.class, review$$1, "createdDate")));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.elbenex.proandroidapp.api.model.Review getParcel() {
        return review$$0;
    }

    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.Review$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.Review$$Parcelable>() {
        @Override
        public com.elbenex.proandroidapp.api.model.Review$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.elbenex.proandroidapp.api.model.Review$$Parcelable(parcel$$4);
        }

        @Override
        public com.elbenex.proandroidapp.api.model.Review$$Parcelable[] newArray(int size) {
            return new com.elbenex.proandroidapp.api.model.Review$$Parcelable[size];
        }
    };

    /**
     * Builds the Review with its no-argument constructor and fills the private fields by name.
     * Those names must match Review's field names exactly.
     */
    private com.elbenex.proandroidapp.api.model.Review readcom_elbenex_proandroidapp_api_model_Review(Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.Review review$$3 = new com.elbenex.proandroidapp.api.model.Review();
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Review.class, review$$3, "name", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Review.class, review$$3, "rating", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Review.class, review$$3, "text", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Review.class, review$$3, "createdDate", (Date) parcel$$6.readSerializable());
        return review$$3;
    }
}
