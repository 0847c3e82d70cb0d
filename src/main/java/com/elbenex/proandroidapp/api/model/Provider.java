/*
 * Holds one provider account: contact and address data, credentials and a session string,
 * counters, notification flags and service-area settings. Gson maps it from JSON, Realm stores it
 * keyed by id, and the parcel wrapper copies it field by field through the accessors below.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.ProviderRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

/**
 * BEAN serialization means the parcel wrapper depends on the getters and setters below. Removing
 * one breaks the wrapper's compile, while a new field added without touching the wrapper is left
 * out of the parcel.
 */
@Parcel(implementations = ProviderRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Provider.class })
public class Provider extends RealmObject {

    // This is the primary key for Realm, taken from ProviderID, so it must be unique among stored
    // providers.
    @PrimaryKey
    @SerializedName("ProviderID")
    private long id;
    @SerializedName("Email")
    private String email;
    // Email, password and session travel as plain strings, both in JSON and through the parcel
    // wrapper.
    @SerializedName("Password")
    private String password;
    @SerializedName("Session")
    private String session;
    @SerializedName("Name")
    private String name;
    @SerializedName("ContactPerson")
    private String contactPerson;
    @SerializedName("Street")
    private String street;
    @SerializedName("Locality")
    private String locality;
    @SerializedName("Region")
    private String region;
    // postalCode is a String here, so codes with leading zeros or letters keep their exact text.
    @SerializedName("PostalCode")
    private String postalCode;
    @SerializedName("Phone")
    private String phone;
    // Java names differ from the JSON keys in several places: website comes from Url and logoUrl
    // from CoverImage.
    @SerializedName("Url")
    private String website;
    @SerializedName("CoverImage")
    private String logoUrl;
    @SerializedName("Message")
    private String message;
    // Four counters follow as ints; a missing JSON key leaves them at 0.
    @SerializedName("AppointmentCredit")
    private int appointmentCredit;
    @SerializedName("BidCount")
    private int bidCount;
    @SerializedName("Prepaid")
    private int prepaid;
    @SerializedName("ReferralPaidCount")
    private int referralPaidCount;
    @SerializedName("SendSms")
    private boolean sendSms;
    // sendEmail reads NotifyLeadViaEmail, and the next two flags read NotifyLeadSatuday and
    // NotifyLeadSunday. Each key must match the server's spelling exactly, including Satuday.
    @SerializedName("NotifyLeadViaEmail")
    private boolean sendEmail;
    @SerializedName("NotifyLeadSatuday")
    private boolean saturdayLead;
    @SerializedName("NotifyLeadSunday")
    private boolean sundayLead;
    // autoFollowUp is filled from the NoUserProAutoChat key. The Java name does not invert the
    // value, so true here means the JSON value was true.
    @SerializedName("NoUserProAutoChat")
    private boolean autoFollowUp;
    @SerializedName("BusinessDescription")
    private String businessDescription;
    @SerializedName("ProState")
    private int proState;
    // categories holds the Cats value as one string; nothing here splits it.
    @SerializedName("Cats")
    private String categories;
    // includeCities likewise keeps AlsoIncludeCities as a single string.
    @SerializedName("AlsoIncludeCities")
    private String includeCities;
    // maxRadius is a whole number, so fractional JSON values do not fit this int field.
    @SerializedName("MaxRadius")
    private int maxRadius;
    // adminUserId is an int while id is a long; the parcel wrapper uses writeInt and readInt to
    // match.
    @SerializedName("AdminUserID")
    private int adminUserId;
    @SerializedName("OneStateOnly")
    private boolean oneStateOnly;

    // The accessors do no validation, so any value, including null strings or negative counts, is
    // stored as given.
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getAppointmentCredit() {
        return appointmentCredit;
    }

    public void setAppointmentCredit(int appointmentCredit) {
        this.appointmentCredit = appointmentCredit;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public int getPrepaid() {
        return prepaid;
    }

    public void setPrepaid(int prepaid) {
        this.prepaid = prepaid;
    }

    public int getReferralPaidCount() {
        return referralPaidCount;
    }

    public void setReferralPaidCount(int referralPaidCount) {
        this.referralPaidCount = referralPaidCount;
    }

    // Boolean getters use the is prefix; the parcel wrapper calls these names directly.
    public boolean isSendSms() {
        return sendSms;
    }

    public void setSendSms(boolean sendSms) {
        this.sendSms = sendSms;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public boolean isSaturdayLead() {
        return saturdayLead;
    }

    public void setSaturdayLead(boolean saturdayLead) {
        this.saturdayLead = saturdayLead;
    }

    public boolean isSundayLead() {
        return sundayLead;
    }

    public void setSundayLead(boolean sundayLead) {
        this.sundayLead = sundayLead;
    }

    public boolean isAutoFollowUp() {
        return autoFollowUp;
    }

    public void setAutoFollowUp(boolean autoFollowUp) {
        this.autoFollowUp = autoFollowUp;
    }

    public String getBusinessDescription() {
        return businessDescription;
    }

    public void setBusinessDescription(String businessDescription) {
        this.businessDescription = businessDescription;
    }

    public int getProState() {
        return proState;
    }

    public void setProState(int proState) {
        this.proState = proState;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getIncludeCities() {
        return includeCities;
    }

    public void setIncludeCities(String includeCities) {
        this.includeCities = includeCities;
    }

    public int getMaxRadius() {
        return maxRadius;
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public int getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(int adminUserId) {
        this.adminUserId = adminUserId;
    }

    // oneStateOnly stays false when the JSON omits OneStateOnly, as do the other flags.
    public boolean isOneStateOnly() {
        return oneStateOnly;
    }

    public void setOneStateOnly(boolean oneStateOnly) {
        this.oneStateOnly = oneStateOnly;
    }
}
