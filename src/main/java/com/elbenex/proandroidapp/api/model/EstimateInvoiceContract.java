/*
 * A mutable pair of strings, a name and its terms, marked for Parceler so it can be placed in a
 * Parcel; both start as null and the accessors do no checking.
 */
package com.elbenex.proandroidapp.api.model;

import org.parceler.Parcel;

@Parcel
public class EstimateInvoiceContract {

    private String name;
    private String terms;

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
}
