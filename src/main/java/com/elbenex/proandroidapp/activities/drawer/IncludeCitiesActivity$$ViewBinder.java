/*
 * Binds include_city_list to IncludeCitiesActivity's includeCityList as a ListView and sends
 * clicks on common_fab to its onClick, casting the clicked View to FloatingActionButton. A missing
 * ID makes findRequiredView fail the bind; unbind clears only the list field.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;

public class IncludeCitiesActivity$$ViewBinder<T extends IncludeCitiesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_city_list, "field 'includeCityList'");
    target.includeCityList = finder.<ListView>castView(view, R.id.include_city_list, "field 'includeCityList'");
    view = finder.findRequiredView(source, R.id.common_fab, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
  }

  @Override public void unbind(T target) {
    target.includeCityList = null;
  }
}
