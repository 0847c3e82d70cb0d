/*
 * Binds the company-profile activity's views. For each of thirteen layout ids, bind looks up a
 * required view, casts it to the field's widget type and stores it on the target. Only the
 * add-logo and remove-logo labels also get a click listener, and both forward to the target's
 * single onClick. unbind sets the same thirteen fields back to null, so the activity no longer
 * holds the views.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class CompanyProfileActivity$$ViewBinder<T extends CompanyProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, in declaration order. The quoted text passed with each lookup names the
   * field, or the field and method, so that a missing view or a wrong widget type produces an
   * error pointing at the binding that failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It holds the plain View until castView narrows it for
    // the field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.my_company_label_add_logo, "field 'mAddLogoText' and method 'onClick'");
    target.mAddLogoText = (TextView) finder.castView(view, R.id.my_company_label_add_logo, "field 'mAddLogoText'");
    // The debouncing listener drops rapid repeat taps, so one tap opens the image picker only
    // once. The view passed in lets onClick tell the two logo labels apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_company_label_remove_logo, "field 'mRemoveLogoText' and method 'onClick'");
    target.mRemoveLogoText = (TextView) finder.castView(view, R.id.my_company_label_remove_logo, "field 'mRemoveLogoText'");
    // This is the same routing as the add-logo label. onClick switches on the view id to clear the
    // logo instead of picking one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_company_label_email, "field 'mEmailText'");
    target.mEmailText = (TextView) finder.castView(view, R.id.my_company_label_email, "field 'mEmailText'");
    // This field is an ImageView, not a TextView. castView fails if the layout declares a
    // different widget type for this id.
    view = (View) finder.findRequiredView(source, R.id.my_company_image_logo, "field 'mLogoImage'");
    target.mLogoImage = (ImageView) finder.castView(view, R.id.my_company_image_logo, "field 'mLogoImage'");
    // From here on, each form field is cast to EditText so the activity can read and set its text.
    // Lookups use findRequiredView, so a layout missing any of these ids fails at bind time, not
    // later.
    view = (View) finder.findRequiredView(source, R.id.my_company_label_name, "field 'mCompanyNameEdit'");
    target.mCompanyNameEdit = (EditText) finder.castView(view, R.id.my_company_label_name, "field 'mCompanyNameEdit'");
    view = (View) finder.findRequiredView(source, R.id.my_company_label_contact_person, "field 'mContactPersonEdit'");
    target.mContactPersonEdit = (EditText) finder.castView(view, R.id.my_company_label_contact_person, "field 'mContactPersonEdit'");
    view = (View) finder.findRequiredView(source, R.id.my_company_label_phone, "field 'mPhoneEdit'");
    target.mPhoneEdit = (EditText) finder.castView(view, R.id.my_company_label_phone, "field 'mPhoneEdit'");
    view = (View) finder.findRequiredView(source, R.id.my_company_label_address, "field 'mAddressEdit'");
    target.mAddressEdit = (EditText) finder.castView(view, R.id.my_company_label_address, "field 'mAddressEdit'");
    view = (View) finder.findRequiredView(source, R.id.my_company_label_city, "field 'mCityEdit'");
    target.mCityEdit = (EditText) finder.castView(view, R.id.my_company_label_city, "field 'mCityEdit'");
    view = (View) finder.findRequiredView(source, R.id.my_company_label_state, "field 'mStateEdit'");
    target.mStateEdit = (EditText) finder.castView(view, R.id.my_company_label_state, "field 'mStateEdit'");
    view = (View) finder.findRequiredView(source, R.id.my_company_label_zip, "field 'mZipEdit'");
    target.mZipEdit = (EditText) finder.castView(view, R.id.my_company_label_zip, "field 'mZipEdit'");
    view = (View) finder.findRequiredView(source, R.id.my_company_label_website, "field 'mWebsiteEdit'");
    target.mWebsiteEdit = (EditText) finder.castView(view, R.id.my_company_label_website, "field 'mWebsiteEdit'");
    view = (View) finder.findRequiredView(source, R.id.my_company_label_about_us, "field 'mAboutUs'");
    target.mAboutUs = (EditText) finder.castView(view, R.id.my_company_label_about_us, "field 'mAboutUs'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mAddLogoText = null;
    target.mRemoveLogoText = null;
    target.mEmailText = null;
    target.mLogoImage = null;
    target.mCompanyNameEdit = null;
    target.mContactPersonEdit = null;
    target.mPhoneEdit = null;
    target.mAddressEdit = null;
    target.mCityEdit = null;
    target.mStateEdit = null;
    target.mZipEdit = null;
    target.mWebsiteEdit = null;
    target.mAboutUs = null;
  }
}
