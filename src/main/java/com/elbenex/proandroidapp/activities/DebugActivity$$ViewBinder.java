/*
 * Connects a DebugActivity to its layout. bind stores the three text views in the target's fields
 * and routes taps on four buttons to the single onClick method, which tells them apart by view id.
 * unbind nulls only the three fields; the buttons are never stored on the target.
 */
package com.elbenex.proandroidapp.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class DebugActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.DebugActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.debug_label_currently_connected, "field 'mCurrentServerUrl'");
    target.mCurrentServerUrl = finder.castView(view, R.id.debug_label_currently_connected, "field 'mCurrentServerUrl'");
    view = finder.findRequiredView(source, R.id.debug_label_server, "field 'mServerUrl'");
    target.mServerUrl = finder.castView(view, R.id.debug_label_server, "field 'mServerUrl'");
    view = finder.findRequiredView(source, R.id.debug_label_login, "field 'mUserId'");
    target.mUserId = finder.castView(view, R.id.debug_label_login, "field 'mUserId'");
    // The button lookups only attach listeners, so no field is assigned; each debouncing listener
    // drops rapid repeat taps and forwards the rest to onClick.
    view = finder.findRequiredView(source, R.id.debug_button_use_server, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.debug_button_use_fancydine, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.debug_button_use_gosmith, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The login button follows the same pattern, completing the four registrations that share
    // onClick.
    view = finder.findRequiredView(source, R.id.debug_button_login, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mCurrentServerUrl = null;
    target.mServerUrl = null;
    target.mUserId = null;
  }
}
