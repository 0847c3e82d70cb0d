/*
 * Stores one settings record as a Realm object keyed by id, filled from JSON through Gson names
 * and exposed through plain getters and setters. The Parceler annotation selects BEAN
 * serialization, so the parcel wrapper reads and writes through these accessors rather than the
 * private fields. It also names ProSettingRealmProxy as an implementation covered by the same
 * parcel mapping.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.ProSettingRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN, analyze = {ProSetting.class}, implementations = {ProSettingRealmProxy.class})
public class ProSetting extends RealmObject
{

    // Both Realm and readProSetting in the parcel wrapper create instances through this
    // no-argument constructor.
    public ProSetting() {}

    // Realm treats id as the primary key, so stored settings rows are unique by id.
    @PrimaryKey
    @SerializedName("ProSettingID") private long id;
    @SerializedName("Message") private String message;
    @SerializedName("EstimateEmailMessage")
    private String estimateEmailMessage;
    @SerializedName("InvoiceEmailMessage")
    private String invoiceEmailMessage;
    @SerializedName("PaymentTerms") private int paymentTerms;
    @SerializedName("DocumentFooter") private String documentFooter;
    // The three notification flags stay false when the JSON omits them, since Java booleans
    // default to false.
    @SerializedName("ClientOpenEmailNotification")
    private boolean clientOpenEmailNotification;
    @SerializedName("EmailNotDeliveredNotification")
    private boolean emailNotDeliveredNotification;
    @SerializedName("ClientSignDocumentNotification")
    private boolean clientSignDocumentNotification;

    // ProSetting$$Parcelable calls these getters and setters by name, so renaming any of them
    // breaks that wrapper.
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEstimateEmailMessage() {
        return estimateEmailMessage;
    }

    public void setEstimateEmailMessage(String estimateEmailMessage) {
        this.estimateEmailMessage = estimateEmailMessage;
    }

    public String getInvoiceEmailMessage() {
        return invoiceEmailMessage;
    }

    public void setInvoiceEmailMessage(String invoiceEmailMessage) {
        this.invoiceEmailMessage = invoiceEmailMessage;
    }

    public int getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(int paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public String getDocumentFooter() {
        return documentFooter;
    }

    public void setDocumentFooter(String documentFooter) {
        this.documentFooter = documentFooter;
    }

    public boolean isClientOpenEmailNotification() {
        return clientOpenEmailNotification;
    }

    public void setClientOpenEmailNotification(boolean clientOpenEmailNotification) {
        this.clientOpenEmailNotification = clientOpenEmailNotification;
    }

    public boolean isEmailNotDeliveredNotification() {
        return emailNotDeliveredNotification;
    }

    public void setEmailNotDeliveredNotification(boolean emailNotDeliveredNotification) {
        this.emailNotDeliveredNotification = emailNotDeliveredNotification;
    }

    public boolean isClientSignDocumentNotification() {
        return clientSignDocumentNotification;
    }

    public void setClientSignDocumentNotification(boolean clientSignDocumentNotification) {
        this.clientSignDocumentNotification = clientSignDocumentNotification;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
