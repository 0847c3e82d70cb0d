/*
 * Binds the payment screen's views to the matching fields of a NewPaymentActivity and routes
 * clicks on the date label to its onClick, then clears those fields again in unbind. bind looks up
 * each view by its layout id in source and casts it to the field's declared type, assigning fields
 * in a fixed order. unbind only sets the same twelve fields back to null, so the activity stops
 * holding references to its views.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class NewPaymentActivity$$ViewBinder<T extends NewPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time, using the quoted description in its error, if the id is
    // not in the inflated layout, so a layout without one of these ids never reaches the activity
    // with a null field.
    view = finder.findRequiredView(source, R.id.payment_label_due, "field 'mDueText'");
    target.mDueText = finder.castView(view, R.id.payment_label_due, "field 'mDueText'");
    view = finder.findRequiredView(source, R.id.payment_label_progress, "field 'mProgressText'");
    target.mProgressText = finder.castView(view, R.id.payment_label_progress, "field 'mProgressText'");
    view = finder.findRequiredView(source, R.id.payment_label_value, "field 'mPaymentValueEdit'");
    target.mPaymentValueEdit = finder.castView(view, R.id.payment_label_value, "field 'mPaymentValueEdit'");
    view = finder.findRequiredView(source, R.id.payment_group_value_type, "field 'mValueTypeGroup'");
    target.mValueTypeGroup = finder.castView(view, R.id.payment_group_value_type, "field 'mValueTypeGroup'");
    view = finder.findRequiredView(source, R.id.payment_value_type_dollar, "field 'mTypeDollarButton'");
    target.mTypeDollarButton = finder.castView(view, R.id.payment_value_type_dollar, "field 'mTypeDollarButton'");
    view = finder.findRequiredView(source, R.id.payment_value_type_percent, "field 'mTypePercentButton'");
    target.mTypePercentButton = finder.castView(view, R.id.payment_value_type_percent, "field 'mTypePercentButton'");
    view = finder.findRequiredView(source, R.id.payment_value_type_full, "field 'mTypeFullButton'");
    target.mTypeFullButton = finder.castView(view, R.id.payment_value_type_full, "field 'mTypeFullButton'");
    // This view gets both a field and a click handler, so its lookup description names both, while
    // the cast below names only the field.
    view = finder.findRequiredView(source, R.id.payment_label_date, "field 'mPaymentDateText' and method 'onClick'");
    target.mPaymentDateText = finder.castView(view, R.id.payment_label_date, "field 'mPaymentDateText'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap on the date label reaches onClick, and so the date picker, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payment_group_method, "field 'mPaymentMethodGroup'");
    target.mPaymentMethodGroup = finder.castView(view, R.id.payment_group_method, "field 'mPaymentMethodGroup'");
    view = finder.findRequiredView(source, R.id.payment_method_cash_button, "field 'mMethodCashButton'");
    target.mMethodCashButton = finder.castView(view, R.id.payment_method_cash_button, "field 'mMethodCashButton'");
    view = finder.findRequiredView(source, R.id.payment_method_check_button, "field 'mMethodCheckButton'");
    target.mMethodCheckButton = finder.castView(view, R.id.payment_method_check_button, "field 'mMethodCheckButton'");
    view = finder.findRequiredView(source, R.id.payment_method_credit_button, "field 'mMethodCreditButton'");
    target.mMethodCreditButton = finder.castView(view, R.id.payment_method_credit_button, "field 'mMethodCreditButton'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared here; the click listener set in bind stays attached to
    // the date view.
    target.mDueText = null;
    target.mProgressText = null;
    target.mPaymentValueEdit = null;
    target.mValueTypeGroup = null;
    target.mTypeDollarButton = null;
    target.mTypePercentButton = null;
    target.mTypeFullButton = null;
    target.mPaymentDateText = null;
    target.mPaymentMethodGroup = null;
    target.mMethodCashButton = null;
    target.mMethodCheckButton = null;
    target.mMethodCreditButton = null;
  }
}
