/*
 * Wires MyCompanyActivity's views through ButterKnife. bind finds each of the seven required views
 * by id in the source and casts it into the target field named in its description. A missing id,
 * or a view of another type, fails at bind time with that description in the message. unbind sets
 * all seven fields back to null, so the activity stops holding the views.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class MyCompanyActivity$$ViewBinder<T extends MyCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_company_label_add_logo, "field 'mLogoText'");
    target.mLogoText = finder.castView(view, R.id.my_company_label_add_logo, "field 'mLogoText'");
    view = finder.findRequiredView(source, R.id.my_company_image_logo, "field 'mLogoImage'");
    target.mLogoImage = finder.castView(view, R.id.my_company_image_logo, "field 'mLogoImage'");
    view = finder.findRequiredView(source, R.id.my_company_label_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.my_company_label_name, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.my_company_label_location, "field 'mAddressText'");
    target.mAddressText = finder.castView(view, R.id.my_company_label_location, "field 'mAddressText'");
    view = finder.findRequiredView(source, R.id.my_company_label_total_sales, "field 'mTotalText'");
    target.mTotalText = finder.castView(view, R.id.my_company_label_total_sales, "field 'mTotalText'");
    view = finder.findRequiredView(source, R.id.my_company_label_outstanding, "field 'mOutstandingText'");
    target.mOutstandingText = finder.castView(view, R.id.my_company_label_outstanding, "field 'mOutstandingText'");
    // The list is bound like the labels; the activity sets its adapter afterwards in initList, so
    // it must already be bound by then.
    view = finder.findRequiredView(source, R.id.notification_list, "field 'mNotificationsList'");
    target.mNotificationsList = finder.castView(view, R.id.notification_list, "field 'mNotificationsList'");
  }

  /**
   * Clearing the fields lets the views be released with the layout even if the activity object
   * lives on.
   */
  @Override public void unbind(T target) {
    target.mLogoText = null;
    target.mLogoImage = null;
    target.mNameText = null;
    target.mAddressText = null;
    target.mTotalText = null;
    target.mOutstandingText = null;
    target.mNotificationsList = null;
  }
}
