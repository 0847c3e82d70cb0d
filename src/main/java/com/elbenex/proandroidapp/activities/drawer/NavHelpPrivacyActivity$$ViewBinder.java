/*
 * Connects the about, terms and privacy labels of the help screen to the matching click handlers
 * on the target activity. No fields are bound, so unbind has nothing to clear.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

// Generated code from Butter Knife. Do not modify!
public class NavHelpPrivacyActivity$$ViewBinder<T extends NavHelpPrivacyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in the layout, or binding fails with the quoted method description.
    // Clicks go through a debouncing listener, so a rapid double tap calls the handler once.
    view = finder.findRequiredView(source, R.id.about_label_about, "method 'hp_AboutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hp_AboutClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_label_tos, "method 'hp_TosClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hp_TosClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_label_privacy, "method 'hp_PrivacyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hp_PrivacyClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
