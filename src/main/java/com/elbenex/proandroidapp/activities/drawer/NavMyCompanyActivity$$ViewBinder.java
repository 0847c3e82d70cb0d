/*
 * Binds the company screen's logo label, logo image, name and location views onto the target
 * activity and attaches the same onTextViewClick handler to nine menu labels. The activity's
 * switch on view id then picks which screen opens. unbind clears the four field references only,
 * and the click listeners stay attached.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

// Generated code from Butter Knife. Do not modify!
public class NavMyCompanyActivity$$ViewBinder<T extends NavMyCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field views are looked up and cast before any listener is set. A missing id or a view of the
    // wrong type fails here with the quoted field name.
    view = finder.findRequiredView(source, R.id.my_company_label_add_logo, "field 'mLogoText'");
    target.mLogoText = finder.castView(view, R.id.my_company_label_add_logo, "field 'mLogoText'");
    view = finder.findRequiredView(source, R.id.my_company_image_logo, "field 'mLogoImage'");
    target.mLogoImage = finder.castView(view, R.id.my_company_image_logo, "field 'mLogoImage'");
    view = finder.findRequiredView(source, R.id.my_company_label_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.my_company_label_name, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.my_company_label_location, "field 'mAddressText'");
    target.mAddressText = finder.castView(view, R.id.my_company_label_location, "field 'mAddressText'");
    // Each label below gets its own debouncing listener that forwards the clicked view, so
    // onTextViewClick must have a case for each of these ids. An id without a case falls to the
    // default and does nothing.
    view = finder.findRequiredView(source, R.id.my_company_label_company_profile, "method 'onTextViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_company_label_portfolios, "method 'onTextViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_company_label_statistics, "method 'onTextViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_company_label_faq, "method 'onTextViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_company_label_reviews, "method 'onTextViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_company_label_coupons, "method 'onTextViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_company_label_full_profile, "method 'onTextViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_company_label_score, "method 'onTextViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextViewClick(p0);
      }
    });
    // The leads label is bound last here although it is listed fifth in the activity's annotation.
    // The order has no effect, because each listener only forwards its own view.
    view = finder.findRequiredView(source, R.id.my_company_label_leads, "method 'onTextViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextViewClick(p0);
      }
    });
  }

  /**
   * After this, any code that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.mLogoText = null;
    target.mLogoImage = null;
    target.mNameText = null;
    target.mAddressText = null;
  }
}
