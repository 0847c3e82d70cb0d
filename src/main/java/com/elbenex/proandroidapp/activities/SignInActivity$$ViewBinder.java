/*
 * Binds SignInActivity's views by id: each required view is looked up, cast into one of the
 * activity's fields, and, where it is clickable, given a debounced click listener that forwards to
 * clear, forgotPassword or signIn. bind has to run before the activity reads any of these fields,
 * and unbind sets the four fields back to null. Both clear buttons call the same clear method,
 * which tells them apart by view id.
 */
package com.elbenex.proandroidapp.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and is used in the error raised when the layout has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.signin_label_email, "field 'mEmailPhone'");
    target.mEmailPhone = finder.castView(view, R.id.signin_label_email, "field 'mEmailPhone'");
    view = finder.findRequiredView(source, R.id.signin_label_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.signin_label_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.signin_button_clear_email, "field 'mClearEmail' and method 'clear'");
    target.mClearEmail = finder.castView(view, R.id.signin_button_clear_email, "field 'mClearEmail'");
    // The debouncing listener ignores rapid repeated taps, so one burst of clicks calls the target
    // method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.signin_button_clear_password, "field 'mClearPassword' and method 'clear'");
    target.mClearPassword = finder.castView(view, R.id.signin_button_clear_password, "field 'mClearPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.signin_label_forgot_password, "method 'forgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgotPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.signin_button_signin, "method 'signIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signIn(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mEmailPhone = null;
    target.mPassword = null;
    target.mClearEmail = null;
    target.mClearPassword = null;
  }
}
