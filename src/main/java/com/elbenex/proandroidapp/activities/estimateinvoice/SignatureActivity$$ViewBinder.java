/*
 * Connects SignatureActivity's fields and click handler to the views of its layout when
 * ButterKnife.bind is called on the activity. bind looks up each id in source, casts the view to
 * the field's type and stores it. It also sends clicks on both clear buttons and on the two labels
 * to the activity's onClick. unbind drops the field references again, so bind has to run after the
 * content view is set for the ids to resolve.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class SignatureActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.estimateinvoice.SignatureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field or method, when an id is missing from the
   * bound layout. castView does the same when the view is not of the field's type. So each of
   * these ids must exist in the layout with a matching view class, or binding fails on the first
   * one that doesn't.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both containers are stored as plain View, so no castView step is needed for them.
    view = finder.findRequiredView(source, R.id.signature_container_my_signature, "field 'mMySignatureContainer'");
    target.mMySignatureContainer = view;
    view = finder.findRequiredView(source, R.id.signature_pad_my_signature, "field 'mMySignaturePad'");
    target.mMySignaturePad = finder.castView(view, R.id.signature_pad_my_signature, "field 'mMySignaturePad'");
    view = finder.findRequiredView(source, R.id.signature_image_my_signed, "field 'mMySignatureSigned'");
    target.mMySignatureSigned = finder.castView(view, R.id.signature_image_my_signed, "field 'mMySignatureSigned'");
    view = finder.findRequiredView(source, R.id.signature_label_my_signature_sign_here, "field 'mMySignHere'");
    target.mMySignHere = finder.castView(view, R.id.signature_label_my_signature_sign_here, "field 'mMySignHere'");
    // The same view serves the field and the click listener that follows, because the description
    // names both.
    view = finder.findRequiredView(source, R.id.signature_button_clear_my_signature, "field 'mMyClearButton' and method 'onClick'");
    target.mMyClearButton = finder.castView(view, R.id.signature_button_clear_my_signature, "field 'mMyClearButton'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.signature_container_client_signature, "field 'mClientSignatureContainer'");
    target.mClientSignatureContainer = view;
    view = finder.findRequiredView(source, R.id.signature_pad_client_signature, "field 'mClientSignaturePad'");
    target.mClientSignaturePad = finder.castView(view, R.id.signature_pad_client_signature, "field 'mClientSignaturePad'");
    view = finder.findRequiredView(source, R.id.signature_image_client_signed, "field 'mClientSignatureSigned'");
    target.mClientSignatureSigned = finder.castView(view, R.id.signature_image_client_signed, "field 'mClientSignatureSigned'");
    view = finder.findRequiredView(source, R.id.signature_label_client_signature_sign_here, "field 'mClientSignHere'");
    target.mClientSignHere = finder.castView(view, R.id.signature_label_client_signature_sign_here, "field 'mClientSignHere'");
    // The client clear button is wired the same way as mine; the activity's onClick tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.signature_button_clear_client_signature, "field 'mClientClearButton' and method 'onClick'");
    target.mClientClearButton = finder.castView(view, R.id.signature_button_clear_client_signature, "field 'mClientClearButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.signature_segmented_group, "field 'mSegmented'");
    target.mSegmented = finder.castView(view, R.id.signature_segmented_group, "field 'mSegmented'");
    view = finder.findRequiredView(source, R.id.signature_segment_my, "field 'mMySegment'");
    target.mMySegment = finder.castView(view, R.id.signature_segment_my, "field 'mMySegment'");
    view = finder.findRequiredView(source, R.id.signature_segment_client, "field 'mClientSegment'");
    target.mClientSegment = finder.castView(view, R.id.signature_segment_client, "field 'mClientSegment'");
    view = finder.findRequiredView(source, R.id.signature_label_no_signature_options, "field 'mNoSignatureLabel'");
    target.mNoSignatureLabel = finder.castView(view, R.id.signature_label_no_signature_options, "field 'mNoSignatureLabel'");
    // The single-signature label is both kept as a field and given a click listener.
    view = finder.findRequiredView(source, R.id.signature_label_single_signature, "field 'mSingleSignatureLabel' and method 'onClick'");
    target.mSingleSignatureLabel = finder.castView(view, R.id.signature_label_single_signature, "field 'mSingleSignatureLabel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The options label has no field; only its click is wired, and onClick opens the display
    // options dialog for it.
    view = finder.findRequiredView(source, R.id.signature_label_options, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are set to null here; the click listeners added in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mMySignatureContainer = null;
    target.mMySignaturePad = null;
    target.mMySignatureSigned = null;
    target.mMySignHere = null;
    target.mMyClearButton = null;
    target.mClientSignatureContainer = null;
    target.mClientSignaturePad = null;
    target.mClientSignatureSigned = null;
    target.mClientSignHere = null;
    target.mClientClearButton = null;
    target.mSegmented = null;
    target.mMySegment = null;
    target.mClientSegment = null;
    target.mNoSignatureLabel = null;
    target.mSingleSignatureLabel = null;
  }
}
