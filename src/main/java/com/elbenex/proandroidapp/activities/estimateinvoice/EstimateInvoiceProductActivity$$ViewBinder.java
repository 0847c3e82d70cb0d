/*
 * Connects the product line-item screen's views to the activity's fields and its new-tax click
 * handler, and clears those fields again on unbind. bind looks up each id in the source view and
 * casts it to the field's declared type before assigning it. The quoted text passed with each
 * lookup names the field or method, so a missing view produces a readable error. unbind sets the
 * seven view fields to null and leaves the click listener on its view.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class EstimateInvoiceProductActivity$$ViewBinder<T extends EstimateInvoiceProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.neweditestimateitem_label_name, "field 'mNameEdit'");
    target.mNameEdit = finder.castView(view, R.id.neweditestimateitem_label_name, "field 'mNameEdit'");
    view = finder.findRequiredView(source, R.id.neweditestimateitem_label_quantity, "field 'mQuantityEdit'");
    target.mQuantityEdit = finder.castView(view, R.id.neweditestimateitem_label_quantity, "field 'mQuantityEdit'");
    view = finder.findRequiredView(source, R.id.neweditestimateitem_label_rate, "field 'mRateEdit'");
    target.mRateEdit = finder.castView(view, R.id.neweditestimateitem_label_rate, "field 'mRateEdit'");
    view = finder.findRequiredView(source, R.id.neweditestimateitem_label_description, "field 'mDescriptionEdit'");
    target.mDescriptionEdit = finder.castView(view, R.id.neweditestimateitem_label_description, "field 'mDescriptionEdit'");
    view = finder.findRequiredView(source, R.id.neweditestimateitem_taxes_list, "field 'mTaxesList'");
    target.mTaxesList = finder.castView(view, R.id.neweditestimateitem_taxes_list, "field 'mTaxesList'");
    view = finder.findRequiredView(source, R.id.deleted_taxes_list, "field 'mDeletedTaxesList'");
    target.mDeletedTaxesList = finder.castView(view, R.id.deleted_taxes_list, "field 'mDeletedTaxesList'");
    view = finder.findRequiredView(source, R.id.deleted_taxes_container, "field 'mDeletedTaxesContainer'");
    // No cast is needed here because the target field is declared as a plain View.
    target.mDeletedTaxesContainer = view;
    view = finder.findRequiredView(source, R.id.neweditestimateitem_label_new_tax, "method 'onNewTax'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one burst
    // of taps opens only one new-tax dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNewTax(p0);
        }
      });
  }

  /**
   * Only fields are cleared here; the click listener attached in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mNameEdit = null;
    target.mQuantityEdit = null;
    target.mRateEdit = null;
    target.mDescriptionEdit = null;
    target.mTaxesList = null;
    target.mDeletedTaxesList = null;
    target.mDeletedTaxesContainer = null;
  }
}
