/*
 * Connects SendQuoteActivity to its inflated layout. bind looks up each view by id in source
 * through the ButterKnife Finder, casts it to the declared widget type, and stores it in the
 * matching field of target. For clickable views it attaches a DebouncingOnClickListener that
 * forwards the click to a handler method on target. The text passed with each lookup names the
 * field or method involved, so a failed lookup or cast can report which binding broke. unbind
 * clears the stored fields and is meant to run after bind.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

/**
 * The type bound T lets subclasses of SendQuoteActivity reuse this binder, since every access goes
 * through fields and methods declared on SendQuoteActivity.
 */
public class SendQuoteActivity$$ViewBinder<T extends SendQuoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send_quote_label_no_in_home_message, "field 'mNoInHomeMessage'");
    target.mNoInHomeMessage = finder.<TextView>castView(view, R.id.send_quote_label_no_in_home_message, "field 'mNoInHomeMessage'");
    // Both radio buttons share onRadioButton. castParam converts the clicked View to RadioButton,
    // which is the handler's parameter type.
    view = finder.findRequiredView(source, R.id.send_quote_radio_in_home_yes, "field 'mInHomeYes' and method 'onRadioButton'");
    target.mInHomeYes = finder.<RadioButton>castView(view, R.id.send_quote_radio_in_home_yes, "field 'mInHomeYes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onRadioButton(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButton", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.send_quote_radio_in_home_no, "field 'mInHomeNo' and method 'onRadioButton'");
    target.mInHomeNo = finder.<RadioButton>castView(view, R.id.send_quote_radio_in_home_no, "field 'mInHomeNo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onRadioButton(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButton", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.send_quote_label_notes, "field 'mNotesEdit'");
    target.mNotesEdit = finder.<EditText>castView(view, R.id.send_quote_label_notes, "field 'mNotesEdit'");
    view = finder.findRequiredView(source, R.id.send_quote_label_estimate_value, "field 'mEstimateEdit'");
    target.mEstimateEdit = finder.<EditText>castView(view, R.id.send_quote_label_estimate_value, "field 'mEstimateEdit'");
    view = finder.findRequiredView(source, R.id.send_quote_label_new_info, "field 'mNewProMessage'");
    target.mNewProMessage = finder.<TextView>castView(view, R.id.send_quote_label_new_info, "field 'mNewProMessage'");
    view = finder.findRequiredView(source, R.id.send_quote_label_credit_needed, "field 'mCreditNeeded'");
    target.mCreditNeeded = finder.<TextView>castView(view, R.id.send_quote_label_credit_needed, "field 'mCreditNeeded'");
    // This view and the next two are bound only for their click handlers and have no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.send_quote_label_send_homeowner, "method 'sendQuote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sendQuote(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_quote_label_info, "method 'infoClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.infoClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_quote_label_recent_notes, "method 'history'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.history(p0);
        }
      });
  }

  /**
   * Only the field references are set to null. The click listeners stay attached to the views and
   * keep holding target.
   */
  @Override public void unbind(T target) {
    target.mNoInHomeMessage = null;
    target.mInHomeYes = null;
    target.mInHomeNo = null;
    target.mNotesEdit = null;
    target.mEstimateEdit = null;
    target.mNewProMessage = null;
    target.mCreditNeeded = null;
  }
}
