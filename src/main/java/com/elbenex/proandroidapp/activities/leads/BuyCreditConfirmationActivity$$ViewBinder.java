/*
 * Stores the summary label in mSummaryText and gives the credit card label a debouncing listener
 * that calls onCreditCardClick with the clicked view; unbind clears only the summary field.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

// Generated code from Butter Knife. Do not modify!
public class BuyCreditConfirmationActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.leads.BuyCreditConfirmationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buy_credit_confirmation_label_summary, "field 'mSummaryText'");
    target.mSummaryText = finder.castView(view, R.id.buy_credit_confirmation_label_summary, "field 'mSummaryText'");
    // The description names a method, not a field, so this view is not kept in the activity after
    // binding.
    view = finder.findRequiredView(source, R.id.buy_credit_confirmation_label_credit_card, "method 'onCreditCardClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCreditCardClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mSummaryText = null;
  }
}
