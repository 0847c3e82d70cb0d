/*
 * Pairs a question id and its text with an answer text, parceled through public fields.
 */
package com.elbenex.proandroidapp.api.model;

import org.parceler.Parcel;

@Parcel
public class QuestionAnswerItem {
    public long questionId;
    public String question;
    public String answer;
}
