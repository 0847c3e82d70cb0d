/*
 * Holds one question record from JSON: its id, type, sort order, text and creation date, mapped by
 * Gson names.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Question {
    @SerializedName("CreatedDate") public Date createdDate;

    @SerializedName("QuestionID") public long id;

    @SerializedName("Type") public int type;

    @SerializedName("SortOrder") public int sortOrder;

    @SerializedName("Question") public String question;

}
