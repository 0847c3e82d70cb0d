/*
 * Wires a ClientDetailsActivity to its layout. bind() looks up each required view by id in the
 * source and stores it in the matching field of the target. The six labels are cast to TextView,
 * and the five containers are kept as plain views. It then attaches a debouncing click listener to
 * five image views, and every one of them forwards the tapped view to the target's single onClick.
 * unbind() clears only the fields, so the click listeners stay on their views.
 */
package com.elbenex.proandroidapp.activities.client;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

/**
 * T is bounded by ClientDetailsActivity so the binder can write that class's package-private
 * fields directly from the same package.
 */
public class ClientDetailsActivity$$ViewBinder<T extends ClientDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each label takes two steps: findRequiredView gets the view, then castView checks that it is
    // a TextView; the quoted field name is what the library puts in its error if either step
    // fails.
    view = (View) finder.findRequiredView(source, R.id.client_details_label_name, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.client_details_label_name, "field 'mName'");
    // Containers need no cast because the activity only switches their visibility, hiding a row
    // whose value is empty.
    view = (View) finder.findRequiredView(source, R.id.client_details_container_email, "field 'mEmailContainer'");
    target.mEmailContainer = view;
    view = (View) finder.findRequiredView(source, R.id.client_details_label_email, "field 'mEmail'");
    target.mEmail = (TextView) finder.castView(view, R.id.client_details_label_email, "field 'mEmail'");
    view = (View) finder.findRequiredView(source, R.id.client_details_container_mobile_phone, "field 'mMobileContainer'");
    target.mMobileContainer = view;
    view = (View) finder.findRequiredView(source, R.id.client_details_label_mobile_phone, "field 'mMobile'");
    target.mMobile = (TextView) finder.castView(view, R.id.client_details_label_mobile_phone, "field 'mMobile'");
    view = (View) finder.findRequiredView(source, R.id.client_details_container_home_phone, "field 'mHomeContainer'");
    target.mHomeContainer = view;
    view = (View) finder.findRequiredView(source, R.id.client_details_label_home_phone, "field 'mHome'");
    target.mHome = (TextView) finder.castView(view, R.id.client_details_label_home_phone, "field 'mHome'");
    view = (View) finder.findRequiredView(source, R.id.client_details_container_address, "field 'mAddressContainer'");
    target.mAddressContainer = view;
    view = (View) finder.findRequiredView(source, R.id.client_details_label_address, "field 'mAddress'");
    target.mAddress = (TextView) finder.castView(view, R.id.client_details_label_address, "field 'mAddress'");
    view = (View) finder.findRequiredView(source, R.id.client_details_container_notes, "field 'mNotesContainer'");
    target.mNotesContainer = view;
    view = (View) finder.findRequiredView(source, R.id.client_details_label_notes, "field 'mNotes'");
    target.mNotes = (TextView) finder.castView(view, R.id.client_details_label_notes, "field 'mNotes'");
    // The five icons need no field, only a click hook; the activity's onClick tells them apart by
    // view id.
    view = (View) finder.findRequiredView(source, R.id.client_details_image_email, "method 'onClick'");
    // The library's DebouncingOnClickListener drops a click that arrives straight after another,
    // so a double tap does not launch the same intent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.client_details_image_mobile_phone_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.client_details_image_mobile_phone_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.client_details_image_home_phone_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.client_details_image_direction, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * All eleven bound fields are set to null; nothing else is undone here.
   */
  @Override public void unbind(T target) {
    target.mName = null;
    target.mEmailContainer = null;
    target.mEmail = null;
    target.mMobileContainer = null;
    target.mMobile = null;
    target.mHomeContainer = null;
    target.mHome = null;
    target.mAddressContainer = null;
    target.mAddress = null;
    target.mNotesContainer = null;
    target.mNotes = null;
  }
}
