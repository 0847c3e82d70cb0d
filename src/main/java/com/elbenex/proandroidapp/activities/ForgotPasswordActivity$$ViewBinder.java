/*
 * Wires a ForgotPasswordActivity's email field and clear button to its fields, and routes clicks
 * on the clear and submit views to clear and submit. bind looks up each required view by id in the
 * source, casts it into the target's field and attaches a debouncing click listener. unbind nulls
 * the two fields again.
 */
package com.elbenex.proandroidapp.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forgot_password_label_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.forgot_password_label_email, "field 'mEmail'");
    // One view fills the mClearEmail field and also gets the clear listener, so the listener must
    // be set before view is reassigned to the submit button.
    view = finder.findRequiredView(source, R.id.forgot_password_button_clear_email, "field 'mClearEmail' and method 'clear'");
    target.mClearEmail = finder.castView(view, R.id.forgot_password_button_clear_email, "field 'mClearEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgot_password_button_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mEmail = null;
    target.mClearEmail = null;
  }
}
