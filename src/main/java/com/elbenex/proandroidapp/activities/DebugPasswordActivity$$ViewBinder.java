/*
 * Wires the password screen to its activity. The password EditText is looked up by id, cast and
 * stored in mPasswordEdit, and the submit button gets a debouncing listener that calls submit with
 * the clicked view. unbind clears only the field; the listener stays on the button.
 */
package com.elbenex.proandroidapp.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class DebugPasswordActivity$$ViewBinder<T extends DebugPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.debug_password_label_password, "field 'mPasswordEdit'");
    target.mPasswordEdit = finder.castView(view, R.id.debug_password_label_password, "field 'mPasswordEdit'");
    view = finder.findRequiredView(source, R.id.debug_password_button_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPasswordEdit = null;
  }
}
