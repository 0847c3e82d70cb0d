/*
 * Holds the Message string of a JSON reply in one public field.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

public class GenericMessage {

    @SerializedName("Message")
    public String message;
}
