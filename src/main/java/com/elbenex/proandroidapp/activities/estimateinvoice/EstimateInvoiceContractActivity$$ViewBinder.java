/*
 * Binds the activity's two contract text fields by view id and clears them on unbind. A missing
 * view or wrong view type fails inside bind, which the string labels passed to the finder
 * describe.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class EstimateInvoiceContractActivity$$ViewBinder<T extends EstimateInvoiceContractActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newedit_estinv_contract_label_contract_name, "field 'mContractNameEditText'");
    target.mContractNameEditText = finder.castView(view, R.id.newedit_estinv_contract_label_contract_name, "field 'mContractNameEditText'");
    view = finder.findRequiredView(source, R.id.newedit_estinv_contract_label_contract_terms, "field 'mContractTermsEditText'");
    target.mContractTermsEditText = finder.castView(view, R.id.newedit_estinv_contract_label_contract_terms, "field 'mContractTermsEditText'");
  }

  /**
   * Nulls both field references so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mContractNameEditText = null;
    target.mContractTermsEditText = null;
  }
}
