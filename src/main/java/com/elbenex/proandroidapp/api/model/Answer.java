/*
 * Gson model for one question-and-answer entry, with public fields filled from JSON keys; the id
 * comes from "ProQandAID" and SortOrder is kept as a plain int.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Answer {

    @SerializedName("ProQandAID")
    public long id;

    @SerializedName("CreatedDate")
    public Date createdDate;

    @SerializedName("IsDeleted")
    public boolean isDeleted;

    @SerializedName("CustomQuestion")
    public String customQuestion;

    @SerializedName("Answer")
    public String answer;

    @SerializedName("QuestionID")
    public long questionId;

    @SerializedName("SortOrder")
    public int sortOrder;

}
