/*
 * Wires the credit card form's layout views into the activity's fields and sends taps on the pay
 * view to the activity's onClick handler. bind has to run after the content view is set, because
 * each lookup needs the view to exist in source. unbind clears the same five fields that bind
 * filled.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class CreditCardFormActivity$$ViewBinder<T extends CreditCardFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, reporting the given description, if the id is absent. A layout
    // missing any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.credit_card_form_label_number, "field 'cardNumberEdit'");
    target.cardNumberEdit = finder.castView(view, R.id.credit_card_form_label_number, "field 'cardNumberEdit'");
    view = finder.findRequiredView(source, R.id.credit_card_form_label_expiry_date, "field 'expiryDateEdit'");
    target.expiryDateEdit = finder.castView(view, R.id.credit_card_form_label_expiry_date, "field 'expiryDateEdit'");
    view = finder.findRequiredView(source, R.id.credit_card_form_label_cvc, "field 'cvcEdit'");
    target.cvcEdit = finder.castView(view, R.id.credit_card_form_label_cvc, "field 'cvcEdit'");
    view = finder.findRequiredView(source, R.id.credit_card_form_label_pay, "field 'payText' and method 'onClick'");
    target.payText = finder.castView(view, R.id.credit_card_form_label_pay, "field 'payText'");
    // The debouncing listener drops repeat taps that arrive before it re-arms, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.credit_card_form_image_type, "field 'cardTypeIcon'");
    target.cardTypeIcon = finder.castView(view, R.id.credit_card_form_image_type, "field 'cardTypeIcon'");
  }

  /**
   * Nulling every bound field means the activity no longer holds references to the old layout's
   * views.
   */
  @Override public void unbind(T target) {
    target.cardNumberEdit = null;
    target.expiryDateEdit = null;
    target.cvcEdit = null;
    target.payText = null;
    target.cardTypeIcon = null;
  }
}
