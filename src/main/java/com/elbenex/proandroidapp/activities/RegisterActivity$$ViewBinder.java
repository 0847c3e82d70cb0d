/*
 * Connects the registration layout's views to fields of a RegisterActivity and routes their clicks
 * to its methods. bind looks up each required view by id and casts it into the matching field.
 * Clickable views also get a debouncing listener that calls clear, chooseCategoryClick or signUp
 * with the clicked view. unbind afterwards drops the seven field references. bind expects every id
 * to be present in source, so it has to run after the layout is inflated.
 */
package com.elbenex.proandroidapp.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_label_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.register_label_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.register_label_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.register_label_password, "field 'mPassword'");
    // Both clear buttons call the same clear method, which tells them apart by the clicked view's
    // id, so two separate listeners end up in one handler.
    view = finder.findRequiredView(source, R.id.register_button_clear_email, "field 'mClearEmail' and method 'clear'");
    target.mClearEmail = finder.castView(view, R.id.register_button_clear_email, "field 'mClearEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_button_clear_password, "field 'mClearPassword' and method 'clear'");
    target.mClearPassword = finder.castView(view, R.id.register_button_clear_password, "field 'mClearPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear(p0);
      }
    });
    // The category label is a text field and a click target at once: the same view is stored in
    // mCategoriesText and opens the category chooser.
    view = finder.findRequiredView(source, R.id.register_label_choose_category, "field 'mCategoriesText' and method 'chooseCategoryClick'");
    target.mCategoriesText = finder.castView(view, R.id.register_label_choose_category, "field 'mCategoriesText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseCategoryClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tos_privacy, "field 'mTermsContent'");
    target.mTermsContent = finder.castView(view, R.id.register_tos_privacy, "field 'mTermsContent'");
    view = finder.findRequiredView(source, R.id.register_tos_checkbox, "field 'mTosCheckBox'");
    target.mTosCheckBox = finder.castView(view, R.id.register_tos_checkbox, "field 'mTosCheckBox'");
    // The signup button gets a listener but no field, which is why unbind has nothing to reset for
    // it.
    view = finder.findRequiredView(source, R.id.register_button_signup, "method 'signUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signUp(p0);
      }
    });
  }

  /**
   * Only the field references are nulled here; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mEmail = null;
    target.mPassword = null;
    target.mClearEmail = null;
    target.mClearPassword = null;
    target.mCategoriesText = null;
    target.mTermsContent = null;
    target.mTosCheckBox = null;
  }
}
