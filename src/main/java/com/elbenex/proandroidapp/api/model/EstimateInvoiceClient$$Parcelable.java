/*
 * Wraps an EstimateInvoiceClient for Parcel transport. Ten String fields are copied by name
 * through InjectionUtil, which gets and sets them reflectively. writeToParcel writes a marker (-1
 * for null, 1 otherwise) followed by name, email, mobilePhone, homePhone, addressOne, addressTwo,
 * city, stateProvince, zipPostalCode and notes. The Parcel constructor reads the same sequence
 * into a new instance made with the no-argument constructor. getParcel exposes the result, and
 * CREATOR lets the platform rebuild the wrapper.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class EstimateInvoiceClient$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.EstimateInvoiceClient> {

    /**
     * The wrapped object. It may be null, which is written as the marker -1.
     */
    private com.elbenex.proandroidapp.api.model.EstimateInvoiceClient estimateInvoiceClient$$0;

    public EstimateInvoiceClient$$Parcelable(Parcel parcel$$2) {
        com.elbenex.proandroidapp.api.model.EstimateInvoiceClient estimateInvoiceClient$$4;
        // -1 is the null marker from writeToParcel. Any other value means ten strings follow.
        if (parcel$$2.readInt() == -1) {
            estimateInvoiceClient$$4 = null;
        } else {
            estimateInvoiceClient$$4 = readcom_elbenex_proandroidapp_api_model_EstimateInvoiceClient(parcel$$2);
        }
        // Both branches meet here, so the field is assigned once.
        estimateInvoiceClient$$0 = estimateInvoiceClient$$4;
    }

    public EstimateInvoiceClient$$Parcelable(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient estimateInvoiceClient$$2) {
        // Holds the caller's reference rather than a copy. Its fields are read only when
        // writeToParcel runs, so edits made in between are written.
        estimateInvoiceClient$$0 = estimateInvoiceClient$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (estimateInvoiceClient$$0 == null) {
            // Only the marker is written for null, so the reader must stop after it.
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_elbenex_proandroidapp_api_model_EstimateInvoiceClient(estimateInvoiceClient$$0, parcel$$0, flags);
        }
    }

    /**
     * Names passed to getField must equal the declared field names; a mismatch is not caught at
     * compile time. Only these ten fields are written. Any other field the object holds is not
     * carried, and after reading it holds whatever the no-argument constructor leaves.
     */
    private void writecom_elbenex_proandroidapp_api_model_EstimateInvoiceClient(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient estimateInvoiceClient$$1, Parcel parcel$$3, int flags) {
        // writeString accepts null, and readString returns it, so a null field comes back as null.
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$1, "name"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$1, "email"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$1, "mobilePhone"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$1, "homePhone"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$1, "addressOne"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$1, "addressTwo"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$1, "city"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$1, "stateProvince"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$1, "zipPostalCode"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$1, "notes"));
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public com.elbenex.proandroidapp.api.model.EstimateInvoiceClient getParcel() {
        // Returns the reference given to the constructor, or the instance built when reading; it
        // may be null.
        return estimateInvoiceClient$$0;
    }

    /**
     * The platform looks up this public static CREATOR to recreate the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.EstimateInvoiceClient$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.EstimateInvoiceClient$$Parcelable>() {
        @Override
        public com.elbenex.proandroidapp.api.model.EstimateInvoiceClient$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.elbenex.proandroidapp.api.model.EstimateInvoiceClient$$Parcelable(parcel$$4);
        }

        @Override
        public com.elbenex.proandroidapp.api.model.EstimateInvoiceClient$$Parcelable[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new com.elbenex.proandroidapp.api.model.EstimateInvoiceClient$$Parcelable[size];
        }
    };

    /**
     * Reads must follow writecom_elbenex_proandroidapp_api_model_EstimateInvoiceClient one for
     * one. All ten values are strings, so a swapped pair, such as city and stateProvince, would
     * not fail; the two values would quietly trade places.
     */
    private com.elbenex.proandroidapp.api.model.EstimateInvoiceClient readcom_elbenex_proandroidapp_api_model_EstimateInvoiceClient(Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.EstimateInvoiceClient estimateInvoiceClient$$3 = new com.elbenex.proandroidapp.api.model.EstimateInvoiceClient();
        // Each readString consumes the next string, so the order of these statements is the read
        // order.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$3, "name", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$3, "email", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$3, "mobilePhone", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$3, "homePhone", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$3, "addressOne", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$3, "addressTwo", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$3, "city", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$3, "stateProvince", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$3, "zipPostalCode", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceClient.class, estimateInvoiceClient$$3, "notes", parcel$$6.readString());
        return estimateInvoiceClient$$3;
    }
}
