/*
 * Connects TaxesActivity to its layout. bind looks up the required taxes list by id and stores it
 * in the activity. It also attaches a debouncing listener to the floating action button, which
 * passes the clicked view, cast to FloatingActionButton, to onActionClick.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;

public class TaxesActivity$$ViewBinder<T extends TaxesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.taxes_list, "field 'mTaxesList'");
    target.mTaxesList = finder.castView(view, R.id.taxes_list, "field 'mTaxesList'");
    view = finder.findRequiredView(source, R.id.common_fab, "method 'onActionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onActionClick(
          finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0)
        );
      }
    });
  }

  /**
   * Only the list field is cleared; the button's click listener stays attached.
   */
  @Override public void unbind(T target) {
    target.mTaxesList = null;
  }
}
