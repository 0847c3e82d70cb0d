/*
 * Holds one contract record: a name, its terms text, a message, and flags marking it as the
 * default for invoices and for estimates. Gson maps each field to a JSON key, Realm stores it
 * keyed by id, and Parceler's BEAN mode moves it through its getters and setters. Going through
 * the accessors is what lets a Realm-managed ContractRealmProxy instance be parceled.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.ContractRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

@Parcel(implementations = ContractRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Contract.class })
public class Contract extends RealmObject {

    // This is the primary key, so each stored contract needs its own id. The JSON key, not the
    // field name, fixes the wire format.
    @PrimaryKey
    @SerializedName("ContractID")
    private long id;
    @SerializedName("ContractName")
    private String name;
    @SerializedName("ContractContent")
    private String terms;
    @SerializedName("IsEstimateDefault")
    private boolean estimateDefault;
    @SerializedName("IsInvoiceDefault")
    private boolean invoiceDefault;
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

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public boolean isEstimateDefault() {
        return estimateDefault;
    }

    public void setEstimateDefault(boolean estimateDefault) {
        this.estimateDefault = estimateDefault;
    }

    public boolean isInvoiceDefault() {
        return invoiceDefault;
    }

    public void setInvoiceDefault(boolean invoiceDefault) {
        this.invoiceDefault = invoiceDefault;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
