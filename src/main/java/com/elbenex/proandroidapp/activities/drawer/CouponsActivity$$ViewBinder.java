/*
 * Finds the coupon list, the empty-list message and the floating action button in the given
 * source, stores the first two in a CouponsActivity's fields, and sends button clicks to its
 * onClick. findRequiredView fails the bind if an ID is missing, and unbind clears only the two
 * fields, leaving the click listener on the button.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;

public class CouponsActivity$$ViewBinder<T extends CouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_list, "field 'couponList'");
    target.couponList = finder.<ListView>castView(view, R.id.coupon_list, "field 'couponList'");
    view = finder.findRequiredView(source, R.id.empty_list_message, "field 'emptyListText'");
    target.emptyListText = finder.<TextView>castView(view, R.id.empty_list_message, "field 'emptyListText'");
    view = finder.findRequiredView(source, R.id.common_fab, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // castParam casts the clicked View to FloatingActionButton to match onClick's parameter;
        // the string arguments only label the error if that cast fails.
        target.onClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
  }

  @Override public void unbind(T target) {
    target.couponList = null;
    target.emptyListText = null;
  }
}
