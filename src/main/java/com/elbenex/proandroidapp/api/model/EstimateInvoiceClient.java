/*
 * A plain mutable holder for a client's contact details, marked for Parceler so it can travel
 * inside an Android Parcel. It holds a name, an email, two phone numbers, a two-line address, a
 * city, a state or province, a postal code and free-text notes. Every field is a String, and every
 * accessor only reads or writes its field, so any value may be null until it is set. No method
 * checks or normalises its input.
 */
package com.elbenex.proandroidapp.api.model;

import org.parceler.Parcel;

/**
 * With no options, Parceler uses its default field-based serialization, so the private fields
 * themselves are copied, not these accessors.
 */
@Parcel
public class EstimateInvoiceClient {

    private String name;
    private String email;
    private String mobilePhone;
    private String homePhone;
    private String addressOne;
    private String addressTwo;
    private String city;
    private String stateProvince;
    private String zipPostalCode;
    private String notes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public void setStateProvince(String stateProvince) {
        this.stateProvince = stateProvince;
    }

    public String getZipPostalCode() {
        return zipPostalCode;
    }

    public void setZipPostalCode(String zipPostalCode) {
        this.zipPostalCode = zipPostalCode;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
