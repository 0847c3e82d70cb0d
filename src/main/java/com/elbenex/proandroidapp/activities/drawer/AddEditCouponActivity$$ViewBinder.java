/*
 * Connects the coupon editing screen's layout to its fields. bind looks up each view by resource
 * id inside source, casts it to the field's declared type and stores it on target. It also gives
 * the category field a click handler that forwards to target.onCategoryClick. unbind clears the
 * same seven fields, so target no longer holds the views.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

// Generated code from Butter Knife. Do not modify!
public class AddEditCouponActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.drawer.AddEditCouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted description names the field or method being bound. Butter Knife puts it in the
   * error it throws when a required view is absent, so a missing id fails here rather than later
   * as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_edit_coupon_label_title, "field 'couponTitleEdit'");
    target.couponTitleEdit = finder.castView(view, R.id.add_edit_coupon_label_title, "field 'couponTitleEdit'");
    view = finder.findRequiredView(source, R.id.coupon_segmented_group, "field 'couponSegmentedGroup'");
    target.couponSegmentedGroup = finder.castView(view, R.id.coupon_segmented_group, "field 'couponSegmentedGroup'");
    view = finder.findRequiredView(source, R.id.coupon_button_percent, "field 'couponPercentButton'");
    target.couponPercentButton = finder.castView(view, R.id.coupon_button_percent, "field 'couponPercentButton'");
    view = finder.findRequiredView(source, R.id.coupon_button_dollar, "field 'couponDollarButton'");
    target.couponDollarButton = finder.castView(view, R.id.coupon_button_dollar, "field 'couponDollarButton'");
    view = finder.findRequiredView(source, R.id.add_edit_coupon_value, "field 'couponValueEdit'");
    target.couponValueEdit = finder.castView(view, R.id.add_edit_coupon_value, "field 'couponValueEdit'");
    view = finder.findRequiredView(source, R.id.add_edit_coupon_label_description, "field 'couponDescriptionEdit'");
    target.couponDescriptionEdit = finder.castView(view, R.id.add_edit_coupon_label_description, "field 'couponDescriptionEdit'");
    // One lookup serves both the category field and its click handler, which is why this
    // description names both.
    view = finder.findRequiredView(source, R.id.add_edit_coupon_label_category, "field 'couponCategoryEdit' and method 'onCategoryClick'");
    target.couponCategoryEdit = finder.castView(view, R.id.add_edit_coupon_label_category, "field 'couponCategoryEdit'");
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap starts the
    // category picker once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCategoryClick(p0);
        }
      });
  }

  /**
   * Clears the fields that bind set. The click listener set on the category view stays attached to
   * that view.
   */
  @Override public void unbind(T target) {
    target.couponTitleEdit = null;
    target.couponSegmentedGroup = null;
    target.couponPercentButton = null;
    target.couponDollarButton = null;
    target.couponValueEdit = null;
    target.couponDescriptionEdit = null;
    target.couponCategoryEdit = null;
  }
}
