/*
 * Binds the portfolio list view onto a PortfoliosActivity field and sends clicks on the floating
 * action button to the activity's onClick. It clears the field again on unbind.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;

public class PortfoliosActivity$$ViewBinder<T extends PortfoliosActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.portfolio_list, "field 'portfolioList'");
    target.portfolioList = finder.castView(view, R.id.portfolio_list, "field 'portfolioList'");
    view = finder.findRequiredView(source, R.id.common_fab, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The activity's onClick takes a FloatingActionButton, so the clicked View is cast to it.
        // The quoted method names describe the failure if the cast does not fit.
        target.onClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
  }

  /**
   * Only the list field is cleared; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.portfolioList = null;
  }
}
