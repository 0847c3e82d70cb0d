/*
 * Binds the activity's web view and floating action menu fields from its inflated layout, and
 * sends clicks on four floating buttons to the activity's one onActionClick handler, which tells
 * them apart by view id. bind must run after the activity's content view is set, because
 * findRequiredView requires each id to be present. unbind clears only the two fields and leaves
 * the click listeners on the views.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class InvoiceDetailsActivity$$ViewBinder<T extends InvoiceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invoice_details_webview, "field 'mWebview'");
    target.mWebview = finder.<WebView>castView(view, R.id.invoice_details_webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.fam_invoice_actions, "field 'mActionMenu'");
    target.mActionMenu = finder.<FloatingActionMenu>castView(view, R.id.fam_invoice_actions, "field 'mActionMenu'");
    view = finder.findRequiredView(source, R.id.fab_invoice_email, "method 'onActionClick'");
    // DebouncingOnClickListener filters out rapid repeat clicks. castParam turns the clicked View
    // into a FloatingActionButton, and its string arguments only label the error message if that
    // cast fails.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onActionClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.fab_invoice_print, "method 'onActionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onActionClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.fab_invoice_payments, "method 'onActionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onActionClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.fab_invoice_sign, "method 'onActionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onActionClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0));
      }
    });
  }

  /**
   * Only the two bound fields are cleared here, because the four button listeners are not stored
   * on the target.
   */
  @Override public void unbind(T target) {
    target.mWebview = null;
    target.mActionMenu = null;
  }
}
