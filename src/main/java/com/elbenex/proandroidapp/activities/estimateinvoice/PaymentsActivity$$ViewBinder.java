/*
 * Connects PaymentsActivity to its layout. bind looks up four required views by id, casts each to
 * its field's type and stores it on the activity. It then attaches a debounced click listener to
 * the common floating action button that forwards to the activity's onClick. unbind nulls the four
 * view fields again but leaves the click listener on the view.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.ui.custom.ProgressTextView;
import com.github.clans.fab.FloatingActionButton;

public class PaymentsActivity$$ViewBinder<T extends PaymentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each of
    // these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.payment_label_due, "field 'mDueText'");
    target.mDueText = finder.castView(view, R.id.payment_label_due, "field 'mDueText'");
    view = finder.findRequiredView(source, R.id.payment_label_progress, "field 'mProgressText'");
    target.mProgressText = finder.castView(view, R.id.payment_label_progress, "field 'mProgressText'");
    view = finder.findRequiredView(source, R.id.invoice_payment_list, "field 'mPaymentList'");
    target.mPaymentList = finder.castView(view, R.id.invoice_payment_list, "field 'mPaymentList'");
    view = finder.findRequiredView(source, R.id.payment_label_empty_list, "field 'mEmptyListMsg'");
    target.mEmptyListMsg = finder.castView(view, R.id.payment_label_empty_list, "field 'mEmptyListMsg'");
    view = finder.findRequiredView(source, R.id.common_fab, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // castParam converts the clicked View to FloatingActionButton so it matches the parameter
        // type of the activity's onClick.
        target.onClick(
          finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onClick", 0)
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDueText = null;
    target.mProgressText = null;
    target.mPaymentList = null;
    target.mEmptyListMsg = null;
  }
}
