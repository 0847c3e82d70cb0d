/*
 * Binds MyAccountActivity. The name label is looked up, cast and stored. The sign-out button gets
 * a debouncing click listener, which drops clicks that follow too closely and forwards the rest to
 * signOut with the clicked view. unbind only nulls the label field; the button's listener stays on
 * the view.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_account_label_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.my_account_label_name, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.my_account_button_sign_out, "method 'signOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signOut(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNameText = null;
  }
}
