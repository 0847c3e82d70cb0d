/*
 * A payment record for an invoice that plays three roles. Gson fills it from JSON using the keys
 * in @SerializedName, Realm stores it keyed by id, and Parceler wraps it for Parcels. The @Parcel
 * options point Parceler at the Realm proxy class and at BEAN mode, so a managed proxy instance is
 * handled through the same getters and setters as a plain one.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.InvoicePaymentRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;

@Parcel(implementations = InvoicePaymentRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { InvoicePayment.class })
public class InvoicePayment extends RealmObject {

    // Realm requires id to be unique among stored payments; the JSON key InvoicePaymentID supplies
    // it.
    @PrimaryKey
    @SerializedName("InvoicePaymentID")
    private long id;
    @SerializedName("InvoiceProID")
    private long invoiceId;
    @SerializedName("ProviderID")
    private long providerId;
    // Gson turns PaymentDate into a Date according to the date format of the Gson instance that
    // parses it.
    @SerializedName("PaymentDate")
    private Date date;
    // Direction and method are bare ints taken from the JSON; this class defines no constants for
    // their values.
    @SerializedName("PaymentDirection")
    private int direction;
    @SerializedName("PaymentMethod")
    private int method;
    @SerializedName("PaymentTotal")
    private double total;
    @SerializedName("IsRefunded")
    private boolean refunded;
    @SerializedName("Message")
    private String message;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public long getProviderId() {
        return providerId;
    }

    public void setProviderId(long providerId) {
        this.providerId = providerId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
