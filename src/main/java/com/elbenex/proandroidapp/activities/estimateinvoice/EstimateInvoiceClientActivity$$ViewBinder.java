/*
 * Binds the client form's views to the fields of an EstimateInvoiceClientActivity so the activity
 * can read and write them directly. bind looks up each view by id in the source, casts it to the
 * field's type and assigns it. The show-info and hide-info labels also get click listeners, and
 * both forward to the same onInfoClick. unbind sets every bound field back to null, so it must run
 * only after bind has finished with that target.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class EstimateInvoiceClientActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.estimateinvoice.EstimateInvoiceClientActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source, and the quoted text names the
    // field in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.neweditclient_label_name, "field 'mNameEdit'");
    target.mNameEdit = finder.castView(view, R.id.neweditclient_label_name, "field 'mNameEdit'");
    view = finder.findRequiredView(source, R.id.neweditclient_label_email, "field 'mEmailEdit'");
    target.mEmailEdit = finder.castView(view, R.id.neweditclient_label_email, "field 'mEmailEdit'");
    view = finder.findRequiredView(source, R.id.neweditclient_label_mobile_phone, "field 'mMobilePhoneEdit'");
    target.mMobilePhoneEdit = finder.castView(view, R.id.neweditclient_label_mobile_phone, "field 'mMobilePhoneEdit'");
    view = finder.findRequiredView(source, R.id.neweditclient_label_home_phone, "field 'mHomePhoneEdit'");
    target.mHomePhoneEdit = finder.castView(view, R.id.neweditclient_label_home_phone, "field 'mHomePhoneEdit'");
    // The description mentions both the field and the method because this one view fills a field
    // and also gets a click handler.
    view = finder.findRequiredView(source, R.id.neweditclient_label_show_info, "field 'mShowInfo' and method 'onInfoClick'");
    target.mShowInfo = finder.castView(view, R.id.neweditclient_label_show_info, "field 'mShowInfo'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives while one is still
    // being dispatched, so a double tap cannot toggle the panel twice in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onInfoClick(p0);
      }
    });
    // This mirrors the show label, so both labels reach onInfoClick, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.neweditclient_label_hide_info, "field 'mHideInfo' and method 'onInfoClick'");
    target.mHideInfo = finder.castView(view, R.id.neweditclient_label_hide_info, "field 'mHideInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onInfoClick(p0);
      }
    });
    // The field is a plain View, so the result is assigned without a cast.
    view = finder.findRequiredView(source, R.id.neweditclient_container_additional_info, "field 'mAdditionalInfoGroup'");
    target.mAdditionalInfoGroup = view;
    view = finder.findRequiredView(source, R.id.neweditclient_label_address_one, "field 'mAddressOneEdit'");
    target.mAddressOneEdit = finder.castView(view, R.id.neweditclient_label_address_one, "field 'mAddressOneEdit'");
    view = finder.findRequiredView(source, R.id.neweditclient_label_address_two, "field 'mAddressTwoEdit'");
    target.mAddressTwoEdit = finder.castView(view, R.id.neweditclient_label_address_two, "field 'mAddressTwoEdit'");
    view = finder.findRequiredView(source, R.id.neweditclient_label_city, "field 'mCityEdit'");
    target.mCityEdit = finder.castView(view, R.id.neweditclient_label_city, "field 'mCityEdit'");
    view = finder.findRequiredView(source, R.id.neweditclient_label_state_province, "field 'mStateProvinceEdit'");
    target.mStateProvinceEdit = finder.castView(view, R.id.neweditclient_label_state_province, "field 'mStateProvinceEdit'");
    view = finder.findRequiredView(source, R.id.neweditclient_label_zip_postal_code, "field 'mZipPostalEdit'");
    target.mZipPostalEdit = finder.castView(view, R.id.neweditclient_label_zip_postal_code, "field 'mZipPostalEdit'");
    view = finder.findRequiredView(source, R.id.neweditclient_label_add_notes, "field 'mNotesEdit'");
    target.mNotesEdit = finder.castView(view, R.id.neweditclient_label_add_notes, "field 'mNotesEdit'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.mNameEdit = null;
    target.mEmailEdit = null;
    target.mMobilePhoneEdit = null;
    target.mHomePhoneEdit = null;
    target.mShowInfo = null;
    target.mHideInfo = null;
    target.mAdditionalInfoGroup = null;
    target.mAddressOneEdit = null;
    target.mAddressTwoEdit = null;
    target.mCityEdit = null;
    target.mStateProvinceEdit = null;
    target.mZipPostalEdit = null;
    target.mNotesEdit = null;
  }
}
