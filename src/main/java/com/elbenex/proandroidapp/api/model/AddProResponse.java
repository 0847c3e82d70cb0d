/*
 * Gson parse target whose "Quote" JSON key fills the single Quote that getQuote returns.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

public class AddProResponse {

    @SerializedName("Quote")
    private Quote quote;

    public Quote getQuote() {
        return quote;
    }
}
