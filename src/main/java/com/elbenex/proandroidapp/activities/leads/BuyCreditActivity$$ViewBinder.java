/*
 * Binds the credit label and the packages container to the activity's fields by id, and sends
 * debounced clicks on the category list label to onCategoryListClick. unbind clears the two fields
 * and leaves the listener on the label.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

// Generated code from Butter Knife. Do not modify!
public class BuyCreditActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.leads.BuyCreditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every id used here must be present in
    // the bound layout.
    view = finder.findRequiredView(source, R.id.buy_credit_label_credit, "field 'mCreditText'");
    target.mCreditText = finder.castView(view, R.id.buy_credit_label_credit, "field 'mCreditText'");
    view = finder.findRequiredView(source, R.id.buy_credit_container_packages, "field 'mPackagesContainer'");
    target.mPackagesContainer = finder.castView(view, R.id.buy_credit_container_packages, "field 'mPackagesContainer'");
    view = finder.findRequiredView(source, R.id.buy_credit_label_category_list, "method 'onCategoryListClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCategoryListClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mCreditText = null;
    target.mPackagesContainer = null;
  }
}
