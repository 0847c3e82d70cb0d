/*
 * Moves a QuestionAnswerItem through an Android Parcel by writing and reading its three public
 * fields directly. writeToParcel writes a marker int, -1 for null or 1 otherwise, and then
 * questionId, question and answer through writeQuestionAnswerItem. The Parcel constructor, used by
 * CREATOR, reads the marker and calls readQuestionAnswerItem unless it is -1. getParcel hands back
 * the wrapped item, which may be null.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class QuestionAnswerItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.QuestionAnswerItem>
{

  private com.elbenex.proandroidapp.api.model.QuestionAnswerItem questionAnswerItem$$0;

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<QuestionAnswerItem$$Parcelable> CREATOR = new Parcelable.Creator<QuestionAnswerItem$$Parcelable>() {


        @Override
        public QuestionAnswerItem$$Parcelable createFromParcel(Parcel parcel$$57) {
            return new QuestionAnswerItem$$Parcelable(parcel$$57);
        }

        @Override
        public QuestionAnswerItem$$Parcelable[] newArray(int size) {
            return new QuestionAnswerItem$$Parcelable[size];
        }
    }
;

  public QuestionAnswerItem$$Parcelable(Parcel parcel$$58) {
    com.elbenex.proandroidapp.api.model.QuestionAnswerItem questionAnswerItem$$1;
    // A -1 marker leaves the item null and reads nothing more.
    if ((parcel$$58 .readInt() )== -1) {
      questionAnswerItem$$1 = null;
    } else {
      questionAnswerItem$$1 = readQuestionAnswerItem(parcel$$58);
    }
    questionAnswerItem$$0 = questionAnswerItem$$1;
  }

  private QuestionAnswerItem readQuestionAnswerItem(Parcel parcel$$52) {
    com.elbenex.proandroidapp.api.model.QuestionAnswerItem questionAnswerItem$$2 = new com.elbenex.proandroidapp.api.model.QuestionAnswerItem();
    // The read order long, string, string mirrors writeQuestionAnswerItem; reading questionId as
    // an int would misalign both strings.
    questionAnswerItem$$2 .questionId = (parcel$$52 .readLong() );
    questionAnswerItem$$2 .question = (parcel$$52 .readString() );
    questionAnswerItem$$2 .answer = (parcel$$52 .readString() );
    return questionAnswerItem$$2;
  }



  @Override
  public com.elbenex.proandroidapp.api.model.QuestionAnswerItem getParcel() {
    return questionAnswerItem$$0;
  }

  public QuestionAnswerItem$$Parcelable(com.elbenex.proandroidapp.api.model.QuestionAnswerItem questionAnswerItem$$3) {
    questionAnswerItem$$0 = questionAnswerItem$$3;
  }

  private void writeQuestionAnswerItem(com.elbenex.proandroidapp.api.model.QuestionAnswerItem questionAnswerItem$$4, Parcel parcel$$55, int parcelableFlags$$31) {
    parcel$$55 .writeLong(questionAnswerItem$$4 .questionId);
    parcel$$55 .writeString(questionAnswerItem$$4 .question);
    parcel$$55 .writeString(questionAnswerItem$$4 .answer);
  }

  /**
   * Returns 0 because only a long and strings are written, with no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$60, int parcelableFlags$$32) {
    if (questionAnswerItem$$0 == null) {
      parcel$$60 .writeInt(-1);
    } else {
      parcel$$60 .writeInt(1);
      writeQuestionAnswerItem(questionAnswerItem$$0 , parcel$$60, parcelableFlags$$32);
    }
  }
}
