/*
 * A mutable line-item record holding a name, a description, a numeric rate, an integer quantity
 * and taxes stored as a String, marked for Parceler with its default field-based serialization.
 * The accessors are plain reads and writes, and no total is computed here. Rate and quantity
 * default to zero and the strings to null.
 */
package com.elbenex.proandroidapp.api.model;

import org.parceler.Parcel;

@Parcel
public class EstimateInvoiceProduct {

    private String name;
    private String description;
    private double rate;
    private int quantity;
    private String taxes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getTaxes() {
        return taxes;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }
}
