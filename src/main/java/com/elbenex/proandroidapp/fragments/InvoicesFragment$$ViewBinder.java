/*
 * Wires an InvoicesFragment's views to its fields through ButterKnife. bind looks up each view by
 * resource id in the given source, casts it to the field's type and assigns it. It then installs a
 * debounced click listener on the floating action button that forwards to onActionClick. unbind
 * clears the same eight view fields that bind set.
 */
package com.elbenex.proandroidapp.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;

import info.hoang8f.android.segmented.SegmentedGroup;

public class InvoicesFragment$$ViewBinder<T extends InvoicesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the target member and serves only to describe a failed lookup or
    // cast.
    view = finder.findRequiredView(source, R.id.active_invoices_list, "field 'mActiveList'");
    target.mActiveList = finder.castView(view, R.id.active_invoices_list, "field 'mActiveList'");
    view = finder.findRequiredView(source, R.id.paid_invoices_list, "field 'mPaidList'");
    target.mPaidList = finder.castView(view, R.id.paid_invoices_list, "field 'mPaidList'");
    view = finder.findRequiredView(source, R.id.invoices_container_empty_list, "field 'mEmptyListMsg'");
    // mEmptyListMsg is declared as a plain View, so it is assigned without a cast.
    target.mEmptyListMsg = view;
    view = finder.findRequiredView(source, R.id.invoices_segmented_group, "field 'mSegmented'");
    target.mSegmented = finder.castView(view, R.id.invoices_segmented_group, "field 'mSegmented'");
    view = finder.findRequiredView(source, R.id.invoices_button_active, "field 'mActiveButton'");
    target.mActiveButton = finder.castView(view, R.id.invoices_button_active, "field 'mActiveButton'");
    view = finder.findRequiredView(source, R.id.invoices_button_paid, "field 'mPaidButton'");
    target.mPaidButton = finder.castView(view, R.id.invoices_button_paid, "field 'mPaidButton'");
    view = finder.findRequiredView(source, R.id.paid_invoices_swipe_refresh, "field 'mPaidSwipeRefresh'");
    target.mPaidSwipeRefresh = finder.castView(view, R.id.paid_invoices_swipe_refresh, "field 'mPaidSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.active_invoices_swipe_refresh, "field 'mActiveSwipeRefresh'");
    target.mActiveSwipeRefresh = finder.castView(view, R.id.active_invoices_swipe_refresh, "field 'mActiveSwipeRefresh'");
    // The button is looked up only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.common_fab, "method 'onActionClick'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap starts the invoice screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to FloatingActionButton; the names and positions
        // passed describe the parameter if the cast fails.
        target.onActionClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0));
      }
    });
  }

  /**
   * Only the fields are nulled; the listener set on the button in bind is not removed here.
   */
  @Override public void unbind(T target) {
    target.mActiveList = null;
    target.mPaidList = null;
    target.mEmptyListMsg = null;
    target.mSegmented = null;
    target.mActiveButton = null;
    target.mPaidButton = null;
    target.mPaidSwipeRefresh = null;
    target.mActiveSwipeRefresh = null;
  }
}
