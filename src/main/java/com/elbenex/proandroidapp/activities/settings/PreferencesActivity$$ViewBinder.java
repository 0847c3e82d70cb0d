/*
 * Binds the five form views of PreferencesActivity and clears them again. bind looks up each view
 * id in the source and casts it to the type of the matching field before assigning it. unbind
 * nulls the same five fields, so bind must run before the activity reads them.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class PreferencesActivity$$ViewBinder<T extends PreferencesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name labels the error that is raised when this id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.preferences_label_estimates_email_message, "field 'mEstimatesEmailEdit'");
    // The cast target comes from the field's declared type, so an id pointing at another kind of
    // widget fails here.
    target.mEstimatesEmailEdit = finder.castView(view, R.id.preferences_label_estimates_email_message, "field 'mEstimatesEmailEdit'");
    view = finder.findRequiredView(source, R.id.preferences_label_invoices_email_message, "field 'mInvoicesEmailEdit'");
    target.mInvoicesEmailEdit = finder.castView(view, R.id.preferences_label_invoices_email_message, "field 'mInvoicesEmailEdit'");
    view = finder.findRequiredView(source, R.id.preferences_switch_client_opens_email, "field 'mClientOpensEmailSwitch'");
    target.mClientOpensEmailSwitch = finder.castView(view, R.id.preferences_switch_client_opens_email, "field 'mClientOpensEmailSwitch'");
    view = finder.findRequiredView(source, R.id.preferences_switch_email_not_delivered, "field 'mEmailNotDeliveredSwitch'");
    target.mEmailNotDeliveredSwitch = finder.castView(view, R.id.preferences_switch_email_not_delivered, "field 'mEmailNotDeliveredSwitch'");
    view = finder.findRequiredView(source, R.id.preferences_switch_client_signs_document, "field 'mClientSignsDocumentSwitch'");
    target.mClientSignsDocumentSwitch = finder.castView(view, R.id.preferences_switch_client_signs_document, "field 'mClientSignsDocumentSwitch'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer points at these views.
   */
  @Override public void unbind(T target) {
    target.mEstimatesEmailEdit = null;
    target.mInvoicesEmailEdit = null;
    target.mClientOpensEmailSwitch = null;
    target.mEmailNotDeliveredSwitch = null;
    target.mClientSignsDocumentSwitch = null;
  }
}
