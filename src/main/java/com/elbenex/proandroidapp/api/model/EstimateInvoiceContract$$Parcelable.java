/*
 * Moves an EstimateInvoiceContract in and out of an Android Parcel. writeToParcel writes a
 * presence marker and then the name and terms fields. The Parcel constructor, reached through
 * CREATOR, reads that marker and, when a contract is present, builds a fresh contract from the
 * same two strings in the same order. Fields are read and set by name through Parceler's
 * InjectionUtil reflection, which bypasses the setters, and getParcel hands back the wrapped
 * object.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class EstimateInvoiceContract$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.EstimateInvoiceContract> {

    /**
     * The wrapped contract, which may be null; a null contract is encoded as a -1 marker.
     */
    private com.elbenex.proandroidapp.api.model.EstimateInvoiceContract estimateInvoiceContract$$0;

    public EstimateInvoiceContract$$Parcelable(Parcel parcel$$2) {
        com.elbenex.proandroidapp.api.model.EstimateInvoiceContract estimateInvoiceContract$$4;
        // A -1 marker means a null contract was written; any other value means the two strings
        // follow, and writeToParcel only ever writes 1 in that case.
        if (parcel$$2.readInt() == -1) {
            estimateInvoiceContract$$4 = null;
        } else {
            estimateInvoiceContract$$4 = readcom_elbenex_proandroidapp_api_model_EstimateInvoiceContract(parcel$$2);
        }
        estimateInvoiceContract$$0 = estimateInvoiceContract$$4;
    }

    public EstimateInvoiceContract$$Parcelable(com.elbenex.proandroidapp.api.model.EstimateInvoiceContract estimateInvoiceContract$$2) {
        estimateInvoiceContract$$0 = estimateInvoiceContract$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The marker must come first so the reading constructor knows whether fields follow; a
        // null contract writes nothing after it.
        if (estimateInvoiceContract$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_elbenex_proandroidapp_api_model_EstimateInvoiceContract(estimateInvoiceContract$$0, parcel$$0, flags);
        }
    }

    /**
     * Field names are looked up as strings at run time, so the compiler does not catch a rename of
     * name or terms in EstimateInvoiceContract. The order here must match the read method.
     */
    private void writecom_elbenex_proandroidapp_api_model_EstimateInvoiceContract(com.elbenex.proandroidapp.api.model.EstimateInvoiceContract estimateInvoiceContract$$1, Parcel parcel$$3, int flags) {
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceContract.class, estimateInvoiceContract$$1, "name"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.EstimateInvoiceContract.class, estimateInvoiceContract$$1, "terms"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.elbenex.proandroidapp.api.model.EstimateInvoiceContract getParcel() {
        return estimateInvoiceContract$$0;
    }

    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.EstimateInvoiceContract$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.EstimateInvoiceContract$$Parcelable>() {
        @Override
        public com.elbenex.proandroidapp.api.model.EstimateInvoiceContract$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.elbenex.proandroidapp.api.model.EstimateInvoiceContract$$Parcelable(parcel$$4);
        }

        @Override
        public com.elbenex.proandroidapp.api.model.EstimateInvoiceContract$$Parcelable[] newArray(int size) {
            return new com.elbenex.proandroidapp.api.model.EstimateInvoiceContract$$Parcelable[size];
        }
    };

    /**
     * Creates a new contract with its no-argument constructor and fills it in exactly the write
     * order, name then terms. A string written as null reads back as null.
     */
    private com.elbenex.proandroidapp.api.model.EstimateInvoiceContract readcom_elbenex_proandroidapp_api_model_EstimateInvoiceContract(Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.EstimateInvoiceContract estimateInvoiceContract$$3 = new com.elbenex.proandroidapp.api.model.EstimateInvoiceContract();
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceContract.class, estimateInvoiceContract$$3, "name", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.EstimateInvoiceContract.class, estimateInvoiceContract$$3, "terms", parcel$$6.readString());
        return estimateInvoiceContract$$3;
    }
}
