/*
 * Moves an EstimateInvoiceProduct in and out of an Android Parcel as a presence marker followed by
 * five values: name, description, rate, quantity and taxes. writeToParcel and the Parcel
 * constructor, reached through CREATOR, must agree on that exact sequence, because a Parcel is
 * read by position and carries no field tags. Private fields are read and written by name through
 * Parceler's InjectionUtil, so the product's setters are never called. getParcel returns the
 * wrapped product, or null when none was written.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class EstimateInvoiceProduct$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct> {

    /**
     * The wrapped product; null is allowed and travels as a -1 marker.
     */
    private com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct estimateInvoiceProduct$$0;

    public EstimateInvoiceProduct$$Parcelable(Parcel parcel$$2) {
        com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct estimateInvoiceProduct$$4;
        // Only -1 means null; otherwise writeToParcel has written 1 and the five fields follow.
        if (parcel$$2.readInt() == -1) {
            estimateInvoiceProduct$$4 = null;
        } else {
            estimateInvoiceProduct$$4 = readcom_elbenex_proandroidapp_api_model_EstimateInvoiceProduct(parcel$$2);
        }
        estimateInvoiceProduct$$0 = estimateInvoiceProduct$$4;
    }

    public EstimateInvoiceProduct$$Parcelable(com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct estimateInvoiceProduct$$2) {
        estimateInvoiceProduct$$0 = estimateInvoiceProduct$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A null product writes a single int, -1, and the reader stops right after that marker.
        if (estimateInvoiceProduct$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_elbenex_proandroidapp_api_model_EstimateInvoiceProduct(estimateInvoiceProduct$$0, parcel$$0, flags);
        }
    }

    private void writecom_elbenex_proandroidapp_api_model_EstimateInvoiceProduct(com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct estimateInvoiceProduct$$1, Parcel parcel$$3, int flags) {
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct.class, estimateInvoiceProduct$$1, "name"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct.class, estimateInvoiceProduct$$1, "description"));
        // The primitive double and int come back boxed from InjectionUtil and are cast before
        // writing. Rate keeps full double precision, so a rate of 12.5 reads back as 12.5.
        parcel$$3.writeDouble(((double) InjectionUtil.getField(double.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct.class, estimateInvoiceProduct$$1, "rate")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct.class, estimateInvoiceProduct$$1, "quantity")));
        // Taxes is a String, not a number, and is written last, so the reader must read it last as
        // well.
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct.class, estimateInvoiceProduct$$1, "taxes"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct getParcel() {
        return estimateInvoiceProduct$$0;
    }

    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct$$Parcelable>() {
        @Override
        public com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct$$Parcelable(parcel$$4);
        }

        @Override
        public com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct$$Parcelable[] newArray(int size) {
            return new com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct$$Parcelable[size];
        }
    };

    /**
     * Reads in the write order: two strings, a double, an int, then a string. Reading quantity
     * before rate would shift every later value and give wrong data, since the Parcel holds no
     * types.
     */
    private com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct readcom_elbenex_proandroidapp_api_model_EstimateInvoiceProduct(Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct estimateInvoiceProduct$$3 = new com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct();
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct.class, estimateInvoiceProduct$$3, "name", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct.class, estimateInvoiceProduct$$3, "description", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct.class, estimateInvoiceProduct$$3, "rate", parcel$$6.readDouble());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct.class, estimateInvoiceProduct$$3, "quantity", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct.class, estimateInvoiceProduct$$3, "taxes", parcel$$6.readString());
        return estimateInvoiceProduct$$3;
    }
}
