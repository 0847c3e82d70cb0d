/*
 * Connects the coupon detail layout's seven views to the CouponActivity fields. Each view is
 * looked up as required by its id and cast to the field type through ButterKnife's Finder. The
 * description string passed with each lookup appears in the error when a view is missing or has
 * the wrong type. unbind sets every field back to null, so the activity keeps no view references
 * after it is unbound.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The CircleImageView cast fails with the 'couponImage' description if the layout uses
        // another view type for this id.
        view = (View) finder.findRequiredView(source, R.id.coupon_image, "field 'couponImage'");
        target.couponImage = (CircleImageView) finder.castView(view, R.id.coupon_image, "field 'couponImage'");
        view = (View) finder.findRequiredView(source, R.id.coupon_label_provider_name, "field 'providerNameText'");
        target.providerNameText = (TextView) finder.castView(view, R.id.coupon_label_provider_name, "field 'providerNameText'");
        view = (View) finder.findRequiredView(source, R.id.coupon_label_title, "field 'couponTitleText'");
        target.couponTitleText = (TextView) finder.castView(view, R.id.coupon_label_title, "field 'couponTitleText'");
        view = (View) finder.findRequiredView(source, R.id.coupon_container_discount, "field 'couponContainer'");
        // couponContainer is declared as a plain View, so the found view is assigned without a
        // castView check.
        target.couponContainer = (View) view;
        view = (View) finder.findRequiredView(source, R.id.coupon_label_discount, "field 'discountText'");
        target.discountText = (TextView) finder.castView(view, R.id.coupon_label_discount, "field 'discountText'");
        view = (View) finder.findRequiredView(source, R.id.coupon_label_description, "field 'couponDescriptionText'");
        target.couponDescriptionText = (TextView) finder.castView(view, R.id.coupon_label_description, "field 'couponDescriptionText'");
        view = (View) finder.findRequiredView(source, R.id.coupon_label_code, "field 'couponCodeText'");
        target.couponCodeText = (TextView) finder.castView(view, R.id.coupon_label_code, "field 'couponCodeText'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all seven references lets the views be released after unbind; the fields must
        // not be used again until the next bind.
        target.couponImage = null;
        target.providerNameText = null;
        target.couponTitleText = null;
        target.couponContainer = null;
        target.discountText = null;
        target.couponDescriptionText = null;
        target.couponCodeText = null;
    }
}
