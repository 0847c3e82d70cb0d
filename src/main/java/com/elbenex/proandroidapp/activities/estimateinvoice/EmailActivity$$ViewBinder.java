/*
 * Attaches the four email form widgets to an EmailActivity target. bind looks up each required
 * view by its resource id in the source and casts it to the field's declared type. unbind clears
 * the same four fields to null so the target no longer holds the views.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class EmailActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.estimateinvoice.EmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description appears in the error ButterKnife raises when no view with this
    // id exists in the source.
    view = finder.findRequiredView(source, R.id.email_label_to, "field 'mToEdit'");
    target.mToEdit = finder.castView(view, R.id.email_label_to, "field 'mToEdit'");
    view = finder.findRequiredView(source, R.id.email_label_subject, "field 'mSubjectEdit'");
    target.mSubjectEdit = finder.castView(view, R.id.email_label_subject, "field 'mSubjectEdit'");
    view = finder.findRequiredView(source, R.id.email_label_message_body, "field 'mMessageEdit'");
    target.mMessageEdit = finder.castView(view, R.id.email_label_message_body, "field 'mMessageEdit'");
    view = finder.findRequiredView(source, R.id.email_switch_send_copy, "field 'mSendCopySwitch'");
    target.mSendCopySwitch = finder.castView(view, R.id.email_switch_send_copy, "field 'mSendCopySwitch'");
  }

  /**
   * Each field set in bind is nulled here, so adding a bound view means updating both methods.
   */
  @Override public void unbind(T target) {
    target.mToEdit = null;
    target.mSubjectEdit = null;
    target.mMessageEdit = null;
    target.mSendCopySwitch = null;
  }
}
