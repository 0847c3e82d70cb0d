/*
 * Binds the contracts list view and the empty-list container into ContractsActivity, and attaches
 * a click handler on the floating action button that forwards to onActionClick. The handler is a
 * DebouncingOnClickListener, and the clicked view is cast to FloatingActionButton before it is
 * passed on. unbind clears the two fields but leaves the click handler on the button.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;

public class ContractsActivity$$ViewBinder<T extends ContractsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contracts_list, "field 'mContractsList'");
    target.mContractsList = finder.castView(view, R.id.contracts_list, "field 'mContractsList'");
    view = finder.findRequiredView(source, R.id.contracts_container_empty_list, "field 'mEmptyListMsg'");
    // No cast is needed here because the field is declared as a plain View.
    target.mEmptyListMsg = view;
    view = finder.findRequiredView(source, R.id.common_fab, "method 'onActionClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onActionClick(
            finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0)
          );
        }
      });
  }

  @Override public void unbind(T target) {
    target.mContractsList = null;
    target.mEmptyListMsg = null;
  }
}
