/*
 * Wires DocSettingsActivity's views through ButterKnife. bind finds each required view by id in
 * the source and casts it into the target field. It also routes taps on the default-contracts
 * container to target.onClick. unbind nulls the three fields again, so the activity stops holding
 * those views.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class DocSettingsActivity$$ViewBinder<T extends DocSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout.
    // castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.docsettings_label_payment_terms, "field 'mPaymentTerms'");
    target.mPaymentTerms = finder.castView(view, R.id.docsettings_label_payment_terms, "field 'mPaymentTerms'");
    view = finder.findRequiredView(source, R.id.docsettings_label_payment_terms_message, "field 'mPaymentTermMsg'");
    target.mPaymentTermMsg = finder.castView(view, R.id.docsettings_label_payment_terms_message, "field 'mPaymentTermMsg'");
    view = finder.findRequiredView(source, R.id.docsettings_label_footer_message, "field 'mFooterMessage'");
    target.mFooterMessage = finder.castView(view, R.id.docsettings_label_footer_message, "field 'mFooterMessage'");
    view = finder.findRequiredView(source, R.id.docsettings_container_default_contracts, "method 'onClick'");
    // DebouncingOnClickListener drops a tap that comes right after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPaymentTerms = null;
    target.mPaymentTermMsg = null;
    target.mFooterMessage = null;
  }
}
