/*
 * Moves a Coupon through a Parcel even though Coupon has no setters. Values are read and written
 * by field name through Parceler's InjectionUtil, which reaches the private fields reflectively.
 * The layout is a marker int (-1 for null, 1 otherwise), then id as a long, title and description
 * as strings, discountType and discountValue as ints, and categories, providerName and
 * providerCoverImage as strings. The Parcel constructor reads in that order, getParcel returns the
 * held coupon, and CREATOR rebuilds the wrapper.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class Coupon$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.Coupon> {

    /**
     * The wrapped coupon, null allowed and encoded as the marker -1.
     */
    private com.elbenex.proandroidapp.api.model.Coupon coupon$$0;

    public Coupon$$Parcelable(Parcel parcel$$2) {
        com.elbenex.proandroidapp.api.model.Coupon coupon$$4;
        // The marker is read first. -1 yields null; any other value means the fields follow.
        if (parcel$$2.readInt() == -1) {
            coupon$$4 = null;
        } else {
            coupon$$4 = readcom_elbenex_proandroidapp_api_model_Coupon(parcel$$2);
        }
        // Both branches meet here, so the field is assigned exactly once.
        coupon$$0 = coupon$$4;
    }

    public Coupon$$Parcelable(com.elbenex.proandroidapp.api.model.Coupon coupon$$2) {
        // Keeps the reference itself. Fields are read when writeToParcel runs, so changes made
        // after wrapping are included.
        coupon$$0 = coupon$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (coupon$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_elbenex_proandroidapp_api_model_Coupon(coupon$$0, parcel$$0, flags);
        }
    }

    /**
     * The quoted names must equal Coupon's declared field names. A rename such as categories to
     * cats is not caught at compile time and only fails when this code reaches the field by
     * reflection.
     */
    private void writecom_elbenex_proandroidapp_api_model_Coupon(com.elbenex.proandroidapp.api.model.Coupon coupon$$1, Parcel parcel$$3, int flags) {
        // getField returns the value boxed; the cast unboxes it to the long that writeLong takes.
        // Each int field below does the same.
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$1, "id")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$1, "title"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$1, "description"));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$1, "discountType")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$1, "discountValue")));
        // This slot is filled from the "Cats" JSON key on Coupon; the field name used here is
        // categories.
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$1, "categories"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$1, "providerName"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$1, "providerCoverImage"));
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public com.elbenex.proandroidapp.api.model.Coupon getParcel() {
        return coupon$$0;
    }

    /**
     * Parcelable requires this public static CREATOR. newArray only allocates an array of the
     * given size with every entry null.
     */
    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.Coupon$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.Coupon$$Parcelable>() {
        @Override
        public com.elbenex.proandroidapp.api.model.Coupon$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.elbenex.proandroidapp.api.model.Coupon$$Parcelable(parcel$$4);
        }

        @Override
        public com.elbenex.proandroidapp.api.model.Coupon$$Parcelable[] newArray(int size) {
            return new com.elbenex.proandroidapp.api.model.Coupon$$Parcelable[size];
        }
    };

    /**
     * Builds the coupon with Coupon's implicit no-argument constructor, then sets each field
     * reflectively. The statements run in order, and each read consumes the next value, so their
     * sequence must equal the write sequence.
     */
    private com.elbenex.proandroidapp.api.model.Coupon readcom_elbenex_proandroidapp_api_model_Coupon(Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.Coupon coupon$$3 = new com.elbenex.proandroidapp.api.model.Coupon();
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$3, "id", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$3, "title", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$3, "description", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$3, "discountType", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$3, "discountValue", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$3, "categories", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$3, "providerName", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Coupon.class, coupon$$3, "providerCoverImage", parcel$$6.readString());
        return coupon$$3;
    }
}
