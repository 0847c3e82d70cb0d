/*
 * Gson target for a response holding a list of questions and a list of answers.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionAnswerResponse {
    @SerializedName("questions") public List<Question> questions;

    @SerializedName("answers") public List<Answer> answers;
}
