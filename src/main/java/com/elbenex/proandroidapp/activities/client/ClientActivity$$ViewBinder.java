/*
 * Connects a ClientActivity to the views of its inflated layout and to its click handling. bind
 * looks up each view by resource id through the Finder, casts it to the type of the matching field
 * and assigns it, so bind must run before the activity reads any of these fields. Two of the views
 * also get debounced click listeners that both call the activity's onInfoClick. unbind sets the
 * same thirteen fields back to null.
 */
package com.elbenex.proandroidapp.activities.client;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class ClientActivity$$ViewBinder<T extends ClientActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source; the
    // quoted text names the field in that error so the missing view can be traced.
    view = finder.findRequiredView(source, R.id.neweditclient_label_name, "field 'mNameEdit'");
    target.mNameEdit = finder.castView(view, R.id.neweditclient_label_name, "field 'mNameEdit'");
    view = finder.findRequiredView(source, R.id.neweditclient_label_email, "field 'mEmailEdit'");
    target.mEmailEdit = finder.castView(view, R.id.neweditclient_label_email, "field 'mEmailEdit'");
    view = finder.findRequiredView(source, R.id.neweditclient_label_mobile_phone, "field 'mMobilePhoneEdit'");
    target.mMobilePhoneEdit = finder.castView(view, R.id.neweditclient_label_mobile_phone, "field 'mMobilePhoneEdit'");
    view = finder.findRequiredView(source, R.id.neweditclient_label_home_phone, "field 'mHomePhoneEdit'");
    target.mHomePhoneEdit = finder.castView(view, R.id.neweditclient_label_home_phone, "field 'mHomePhoneEdit'");
    // The description names both the field and the method because this one view supplies mShowInfo
    // and is also the click source for onInfoClick.
    view = finder.findRequiredView(source, R.id.neweditclient_label_show_info, "field 'mShowInfo' and method 'onInfoClick'");
    target.mShowInfo = finder.castView(view, R.id.neweditclient_label_show_info, "field 'mShowInfo'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // toggles the section once; doClick passes the clicked view on so onInfoClick can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onInfoClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.neweditclient_label_hide_info, "field 'mHideInfo' and method 'onInfoClick'");
    target.mHideInfo = finder.castView(view, R.id.neweditclient_label_hide_info, "field 'mHideInfo'");
    // The hide label gets its own listener calling the same onInfoClick; the activity tells the
    // two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onInfoClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.neweditclient_container_additional_info, "field 'mAdditionalInfoGroup'");
    // The container field is declared as a plain View, so no cast is needed and the found view is
    // assigned directly.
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

  /**
   * Nulling every bound field drops the target's references to the views, so after unbind those
   * fields must not be read until bind runs again.
   */
  @Override public void unbind(T target) {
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
