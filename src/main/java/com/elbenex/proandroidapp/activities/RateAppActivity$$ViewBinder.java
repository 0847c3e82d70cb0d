/*
 * Gives the rate button and the later button each a debouncing click listener. Both forward the
 * clicked view to the activity's single onClick, which tells them apart by id. No fields are
 * bound, so unbind has nothing to clear.
 */
package com.elbenex.proandroidapp.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class RateAppActivity$$ViewBinder<T extends RateAppActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rate_app_button_rate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rate_app_button_later, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
