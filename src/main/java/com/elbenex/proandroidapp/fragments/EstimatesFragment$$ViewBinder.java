/*
 * Binds EstimatesFragment's views from an inflated layout. bind looks up each required view by id,
 * casts it to the field's type and assigns it to the target. It also routes clicks on the floating
 * button through a debouncing listener to onActionClick. unbind nulls only the three view fields
 * and leaves the click listener on its view.
 */
package com.elbenex.proandroidapp.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;

public class EstimatesFragment$$ViewBinder<T extends EstimatesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.estimates_list, "field 'mEstimatesList'");
    target.mEstimatesList = finder.<ListView>castView(view, R.id.estimates_list, "field 'mEstimatesList'");
    view = finder.findRequiredView(source, R.id.estimates_container_empty_list, "field 'mEmptyListMsg'");
    // No cast is needed because the field is declared as a plain View.
    target.mEmptyListMsg = view;
    view = finder.findRequiredView(source, R.id.estimates_swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.<SwipeRefreshLayout>castView(view, R.id.estimates_swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.common_fab, "method 'onActionClick'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a burst of taps starts the action
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // castParam casts the clicked view to FloatingActionButton to match onActionClick's
        // parameter type.
        target.onActionClick(
          finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0)
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEstimatesList = null;
    target.mEmptyListMsg = null;
    target.mSwipeRefresh = null;
  }
}
