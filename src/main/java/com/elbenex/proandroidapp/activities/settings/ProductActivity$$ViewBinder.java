/*
 * Looks up each view that ProductActivity needs by resource id, casts it to the type of the
 * matching field and stores it there, then routes clicks on the new-tax label to onNewTax. unbind
 * clears the same six fields. bind has to run after the activity's layout is set, or the required
 * lookups fail; the quoted field names are the descriptions passed to the finder for its error
 * messages.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.view.View;

import com.elbenex.proandroidapp.R;

public class ProductActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.settings.ProductActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_label_name, "field 'mNameEdit'");
    target.mNameEdit = finder.castView(view, R.id.product_label_name, "field 'mNameEdit'");
    view = finder.findRequiredView(source, R.id.product_label_rate, "field 'mRateEdit'");
    target.mRateEdit = finder.castView(view, R.id.product_label_rate, "field 'mRateEdit'");
    view = finder.findRequiredView(source, R.id.product_label_description, "field 'mDescriptionEdit'");
    target.mDescriptionEdit = finder.castView(view, R.id.product_label_description, "field 'mDescriptionEdit'");
    view = finder.findRequiredView(source, R.id.product_taxes_list, "field 'mTaxesList'");
    target.mTaxesList = finder.castView(view, R.id.product_taxes_list, "field 'mTaxesList'");
    view = finder.findRequiredView(source, R.id.deleted_taxes_list, "field 'mDeletedTaxesList'");
    target.mDeletedTaxesList = finder.castView(view, R.id.deleted_taxes_list, "field 'mDeletedTaxesList'");
    view = finder.findRequiredView(source, R.id.deleted_taxes_container, "field 'mDeletedTaxesContainer'");
    // The container field is declared as a plain View, so it is assigned directly without a
    // castView step.
    target.mDeletedTaxesContainer = view;
    view = finder.findRequiredView(source, R.id.product_label_new_tax, "method 'onNewTax'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap opens only one new-tax dialog.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNewTax(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared here; the click listener set in bind stays on the
    // label view.
    target.mNameEdit = null;
    target.mRateEdit = null;
    target.mDescriptionEdit = null;
    target.mTaxesList = null;
    target.mDeletedTaxesList = null;
    target.mDeletedTaxesContainer = null;
  }
}
