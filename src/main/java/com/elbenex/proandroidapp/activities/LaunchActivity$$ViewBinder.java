/*
 * Connects a LaunchActivity's walkthrough pager and page indicator to its fields, and routes
 * clicks on the register button and the sign-in label to register and signIn. Each required view
 * is looked up by id in the source and gets a debouncing click listener. unbind nulls the two
 * stored fields.
 */
package com.elbenex.proandroidapp.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class LaunchActivity$$ViewBinder<T extends LaunchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.launch_pager_walkthrough, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.launch_pager_walkthrough, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.launch_indicator_walkthrough, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.launch_indicator_walkthrough, "field 'mIndicator'");
    // The register and sign-in views are not kept in fields; only their listeners are set, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.launch_button_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.launch_label_sign_in, "method 'signIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signIn(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPager = null;
    target.mIndicator = null;
  }
}
