/*
 * Connects ProductsActivity to its layout. bind looks up the products list and the empty-list view
 * by id and stores them in the activity's fields. It then attaches a debouncing click listener to
 * the floating action button that calls onActionClick. Each lookup is required, so the layout must
 * contain all three ids.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;

public class ProductsActivity$$ViewBinder<T extends ProductsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.products_list, "field 'mProductsList'");
    target.mProductsList = finder.castView(view, R.id.products_list, "field 'mProductsList'");
    view = finder.findRequiredView(source, R.id.products_container_empty_list, "field 'mEmptyListMsg'");
    target.mEmptyListMsg = view;
    view = finder.findRequiredView(source, R.id.common_fab, "method 'onActionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is cast to FloatingActionButton to match the single parameter of
        // onActionClick.
        target.onActionClick(
          finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0)
        );
      }
    });
  }

  /**
   * Only the two view fields are cleared; the button's click listener stays attached.
   */
  @Override public void unbind(T target) {
    target.mProductsList = null;
    target.mEmptyListMsg = null;
  }
}
