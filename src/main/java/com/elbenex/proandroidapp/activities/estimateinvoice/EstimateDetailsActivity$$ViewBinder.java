/*
 * Connects the estimate details screen to its layout. It stores the web view and the action menu
 * in the activity's fields, and sends clicks from the email, print, invoice and sign buttons to
 * the one onActionClick handler. bind runs once the layout exists, and unbind clears the two
 * stored fields.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;

public class EstimateDetailsActivity$$ViewBinder<T extends EstimateDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.estimate_details_webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.estimate_details_webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.fam_estimate_actions, "field 'mActionMenu'");
    target.mActionMenu = finder.castView(view, R.id.fam_estimate_actions, "field 'mActionMenu'");
    view = finder.findRequiredView(source, R.id.fab_estimate_email, "method 'onActionClick'");
    // The debouncing listener drops a click that comes too quickly after another, so one tap can't
    // start an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into the button type that onActionClick declares.
        target.onActionClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.fab_estimate_print, "method 'onActionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.fab_estimate_invoice, "method 'onActionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.fab_estimate_sign, "method 'onActionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0));
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared here; the click listeners stay on their views.
    target.mWebview = null;
    target.mActionMenu = null;
  }
}
