/*
 * Binds the company-information screen's views. bind looks up each required view in source by id,
 * casts it into the matching field of target, and hooks the categories container to target.onClick
 * through a debounced listener. unbind clears the view fields. bind has to run after the layout is
 * set so that the ids resolve.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class CompanyInformation$$ViewBinder<T extends com.elbenex.proandroidapp.activities.leads.CompanyInformation> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with a message that names the field. No field is left silently null.
    view = finder.findRequiredView(source, R.id.my_company_label_name, "field 'companyNameEdit'");
    target.companyNameEdit = finder.castView(view, R.id.my_company_label_name, "field 'companyNameEdit'");
    view = finder.findRequiredView(source, R.id.my_company_label_city, "field 'cityEdit'");
    target.cityEdit = finder.castView(view, R.id.my_company_label_city, "field 'cityEdit'");
    view = finder.findRequiredView(source, R.id.my_company_label_state, "field 'stateEdit'");
    target.stateEdit = finder.castView(view, R.id.my_company_label_state, "field 'stateEdit'");
    view = finder.findRequiredView(source, R.id.my_company_label_zip, "field 'zipEdit'");
    target.zipEdit = finder.castView(view, R.id.my_company_label_zip, "field 'zipEdit'");
    view = finder.findRequiredView(source, R.id.my_company_label_num_categories, "field 'numCategories'");
    target.numCategories = finder.castView(view, R.id.my_company_label_num_categories, "field 'numCategories'");
    view = finder.findRequiredView(source, R.id.my_company_container_categories, "method 'onClick'");
    // The debounced listener drops a repeat click that arrives before the previous one is handled,
    // so a quick double tap opens the category chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are cleared here. The click listener set in bind stays on the
   * container view.
   */
  @Override public void unbind(T target) {
    target.companyNameEdit = null;
    target.cityEdit = null;
    target.stateEdit = null;
    target.zipEdit = null;
    target.numCategories = null;
  }
}
