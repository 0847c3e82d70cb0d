/*
 * Connects OnboardingFragment's view to its click handler. bind looks up the
 * onboarding_button_join view, which must exist, and sends its debounced clicks to
 * target.onJoinClick. unbind is empty because no view references are kept.
 */
package com.elbenex.proandroidapp.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

// Generated code from Butter Knife. Do not modify!
public class OnboardingFragment$$ViewBinder<T extends com.elbenex.proandroidapp.fragments.OnboardingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted method name is used only in the error message when the view is missing.
    view = finder.findRequiredView(source, R.id.onboarding_button_join, "method 'onJoinClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onJoinClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
