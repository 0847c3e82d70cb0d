/*
 * Binds the leads list view from the layout into LeadsActivity.mLeadsList and clears that field on
 * unbind; a layout without the list id fails during bind.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class LeadsActivity$$ViewBinder<T extends LeadsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leads_list, "field 'mLeadsList'");
    target.mLeadsList = finder.castView(view, R.id.leads_list, "field 'mLeadsList'");
  }

  @Override public void unbind(T target) {
    target.mLeadsList = null;
  }
}
