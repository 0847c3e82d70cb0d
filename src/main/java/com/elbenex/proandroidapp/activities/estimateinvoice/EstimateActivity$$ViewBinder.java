/*
 * Binds the views of an estimate screen to an EstimateActivity target and later clears them. bind
 * looks up each required view in source through the Finder, casts it to the field's type and
 * stores it on the target. For the clickable ids it also attaches a DebouncingOnClickListener that
 * forwards to target.onClick, so all eight clickable views enter one handler that dispatches by
 * view id. unbind nulls the same eighteen fields that bind set. bind must run before the target
 * reads any of these fields.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

/**
 * T is bounded by EstimateActivity so the binder can write the target's package-private view
 * fields and call its onClick directly.
 */
public class EstimateActivity$$ViewBinder<T extends EstimateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks one of these ids makes bind
   * fail instead of leaving a field null. The string argument names the field or method for that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every id, so each listener has to be attached right after its
    // own lookup, before the variable is overwritten.
    View view;
    // This view is both stored in a field and made clickable, which is why its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.estinv_label_client, "field 'mClientText' and method 'onClick'");
    target.mClientText = finder.castView(view, R.id.estinv_label_client, "field 'mClientText'");
    // The DebouncingOnClickListener filters repeated clicks before doClick runs, and every click
    // is passed on with the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.estinv_label_add_client, "field 'mAddClientText' and method 'onClick'");
    target.mAddClientText = finder.castView(view, R.id.estinv_label_add_client, "field 'mAddClientText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mClientContainer is a plain View, so it is assigned without the castView step.
    view = finder.findRequiredView(source, R.id.estinv_container_client, "field 'mClientContainer'");
    target.mClientContainer = view;
    // The list view is bound but gets no click listener here; row clicks are wired by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.estinv_list_items, "field 'mProductsList'");
    target.mProductsList = finder.castView(view, R.id.estinv_list_items, "field 'mProductsList'");
    view = finder.findRequiredView(source, R.id.estinv_label_add_line_item, "field 'mAddLineItemText' and method 'onClick'");
    target.mAddLineItemText = finder.castView(view, R.id.estinv_label_add_line_item, "field 'mAddLineItemText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.estinv_label_subtotal, "field 'mSubtotalText'");
    target.mSubtotalText = finder.castView(view, R.id.estinv_label_subtotal, "field 'mSubtotalText'");
    view = finder.findRequiredView(source, R.id.estinv_label_add_discount, "field 'mAddDiscountText' and method 'onClick'");
    target.mAddDiscountText = finder.castView(view, R.id.estinv_label_add_discount, "field 'mAddDiscountText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.estinv_label_discount, "field 'mDiscountText' and method 'onClick'");
    target.mDiscountText = finder.castView(view, R.id.estinv_label_discount, "field 'mDiscountText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.estinv_label_tax, "field 'mTaxText'");
    target.mTaxText = finder.castView(view, R.id.estinv_label_tax, "field 'mTaxText'");
    view = finder.findRequiredView(source, R.id.estinv_label_total, "field 'mTotalText'");
    target.mTotalText = finder.castView(view, R.id.estinv_label_total, "field 'mTotalText'");
    // castView checks the view against the field's declared type, so a layout widget of the wrong
    // class fails here rather than on first use.
    view = finder.findRequiredView(source, R.id.estinv_label_notes_client, "field 'mNotesEdit'");
    target.mNotesEdit = finder.castView(view, R.id.estinv_label_notes_client, "field 'mNotesEdit'");
    view = finder.findRequiredView(source, R.id.estinv_label_contract_name, "field 'mContractNameText'");
    target.mContractNameText = finder.castView(view, R.id.estinv_label_contract_name, "field 'mContractNameText'");
    view = finder.findRequiredView(source, R.id.estinv_switch_client_signature, "field 'mClientSignatureSwitch'");
    target.mClientSignatureSwitch = finder.castView(view, R.id.estinv_switch_client_signature, "field 'mClientSignatureSwitch'");
    view = finder.findRequiredView(source, R.id.estinv_switch_my_signature, "field 'mMySignatureSwitch'");
    target.mMySignatureSwitch = finder.castView(view, R.id.estinv_switch_my_signature, "field 'mMySignatureSwitch'");
    view = finder.findRequiredView(source, R.id.estinv_label_estimate_number, "field 'mEstimateNumberEdit'");
    target.mEstimateNumberEdit = finder.castView(view, R.id.estinv_label_estimate_number, "field 'mEstimateNumberEdit'");
    view = finder.findRequiredView(source, R.id.estinv_label_estimate_po_number, "field 'mPoNumberEdit'");
    target.mPoNumberEdit = finder.castView(view, R.id.estinv_label_estimate_po_number, "field 'mPoNumberEdit'");
    view = finder.findRequiredView(source, R.id.estinv_label_estimate_date, "field 'mDateText' and method 'onClick'");
    target.mDateText = finder.castView(view, R.id.estinv_label_estimate_date, "field 'mDateText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.estinv_label_photos, "field 'mPhotos'");
    target.mPhotos = finder.castView(view, R.id.estinv_label_photos, "field 'mPhotos'");
    // This id and the photo id below bind no field, only the click handler, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.estinv_container_contract, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.estinv_label_add_photo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.mClientText = null;
    target.mAddClientText = null;
    target.mClientContainer = null;
    target.mProductsList = null;
    target.mAddLineItemText = null;
    target.mSubtotalText = null;
    target.mAddDiscountText = null;
    target.mDiscountText = null;
    target.mTaxText = null;
    target.mTotalText = null;
    target.mNotesEdit = null;
    target.mContractNameText = null;
    target.mClientSignatureSwitch = null;
    target.mMySignatureSwitch = null;
    target.mEstimateNumberEdit = null;
    target.mPoNumberEdit = null;
    target.mDateText = null;
    target.mPhotos = null;
  }
}
