/*
 * Wires the four form widgets of the contract editing screen into the activity's fields and clears
 * them again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and assigns it. unbind sets all four fields back to null.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class ContractActivity$$ViewBinder<T extends ContractActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field text when the id is absent from the
    // inflated layout, so a renamed id surfaces at bind time.
    view = finder.findRequiredView(source, R.id.contract_label_contract_name, "field 'mContractNameEditText'");
    target.mContractNameEditText = finder.castView(view, R.id.contract_label_contract_name, "field 'mContractNameEditText'");
    view = finder.findRequiredView(source, R.id.contract_label_contract_terms, "field 'mContractTermsEditText'");
    target.mContractTermsEditText = finder.castView(view, R.id.contract_label_contract_terms, "field 'mContractTermsEditText'");
    view = finder.findRequiredView(source, R.id.contract_switch_estimate, "field 'mEstimateSwitch'");
    target.mEstimateSwitch = finder.castView(view, R.id.contract_switch_estimate, "field 'mEstimateSwitch'");
    view = finder.findRequiredView(source, R.id.contract_switch_invoice, "field 'mInvoiceSwitch'");
    target.mInvoiceSwitch = finder.castView(view, R.id.contract_switch_invoice, "field 'mInvoiceSwitch'");
  }

  /**
   * Drops every reference set by bind, so any use of these fields after this point sees null.
   */
  @Override public void unbind(T target) {
    target.mContractNameEditText = null;
    target.mContractTermsEditText = null;
    target.mEstimateSwitch = null;
    target.mInvoiceSwitch = null;
  }
}
