/*
 * Connects the invoice layout to InvoiceActivity. bind looks up each view by resource id, casts it
 * to the type of the matching field and stores it on the target. For eight of the views it also
 * installs a click listener that passes the clicked view to target.onClick, where a switch on the
 * view id picks the action. Two of those eight, the contract container and the add-photo label,
 * get a listener but no field. unbind clears the twenty view fields again but leaves the listeners
 * on the views.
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
 * The type parameter lets the same binder fill a subclass of InvoiceActivity. The fields it writes
 * are assigned directly, so they must stay non-private in the activity.
 */
public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout without one of these ids makes binding fail
    // at once with an exception quoting the description string, rather than leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.estinv_label_client, "field 'mClientText' and method 'onClick'");
    // castView casts to the field's declared type, so a view of another class in the layout fails
    // here, reported with the given description.
    target.mClientText = finder.castView(view, R.id.estinv_label_client, "field 'mClientText'");
    // DebouncingOnClickListener drops a repeat click that arrives right after one it has just
    // handled, so a quick double tap reaches onClick once. The anonymous class captures target,
    // which is why the parameter is final.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.estinv_label_add_client, "field 'mAddClientText' and method 'onClick'");
    target.mAddClientText = finder.castView(view, R.id.estinv_label_add_client, "field 'mAddClientText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.estinv_container_client, "field 'mClientContainer'");
    // The client container is declared as a plain View, so it is stored without a cast.
    target.mClientContainer = view;
    view = finder.findRequiredView(source, R.id.estinv_list_items, "field 'mProductsList'");
    target.mProductsList = finder.castView(view, R.id.estinv_list_items, "field 'mProductsList'");
    view = finder.findRequiredView(source, R.id.estinv_label_add_line_item, "field 'mAddLineItemText' and method 'onClick'");
    target.mAddLineItemText = finder.castView(view, R.id.estinv_label_add_line_item, "field 'mAddLineItemText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.estinv_label_subtotal, "field 'mSubtotalText'");
    target.mSubtotalText = finder.castView(view, R.id.estinv_label_subtotal, "field 'mSubtotalText'");
    view = finder.findRequiredView(source, R.id.estinv_label_add_discount, "field 'mAddDiscountText' and method 'onClick'");
    target.mAddDiscountText = finder.castView(view, R.id.estinv_label_add_discount, "field 'mAddDiscountText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.estinv_label_discount, "field 'mDiscountText' and method 'onClick'");
    target.mDiscountText = finder.castView(view, R.id.estinv_label_discount, "field 'mDiscountText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.estinv_label_tax, "field 'mTaxText'");
    target.mTaxText = finder.castView(view, R.id.estinv_label_tax, "field 'mTaxText'");
    view = finder.findRequiredView(source, R.id.estinv_label_total, "field 'mTotalText'");
    target.mTotalText = finder.castView(view, R.id.estinv_label_total, "field 'mTotalText'");
    view = finder.findRequiredView(source, R.id.estinv_label_notes_client, "field 'mNotesEdit'");
    target.mNotesEdit = finder.castView(view, R.id.estinv_label_notes_client, "field 'mNotesEdit'");
    view = finder.findRequiredView(source, R.id.estinv_label_contract_name, "field 'mContractNameText'");
    target.mContractNameText = finder.castView(view, R.id.estinv_label_contract_name, "field 'mContractNameText'");
    view = finder.findRequiredView(source, R.id.estinv_switch_client_signature, "field 'mClientSignatureSwitch'");
    target.mClientSignatureSwitch = finder.castView(view, R.id.estinv_switch_client_signature, "field 'mClientSignatureSwitch'");
    view = finder.findRequiredView(source, R.id.estinv_switch_my_signature, "field 'mMySignatureSwitch'");
    target.mMySignatureSwitch = finder.castView(view, R.id.estinv_switch_my_signature, "field 'mMySignatureSwitch'");
    view = finder.findRequiredView(source, R.id.estinv_label_invoice_number, "field 'mInvoiceNumberEdit'");
    target.mInvoiceNumberEdit = finder.castView(view, R.id.estinv_label_invoice_number, "field 'mInvoiceNumberEdit'");
    view = finder.findRequiredView(source, R.id.estinv_label_invoice_po_number, "field 'mPoNumberEdit'");
    target.mPoNumberEdit = finder.castView(view, R.id.estinv_label_invoice_po_number, "field 'mPoNumberEdit'");
    view = finder.findRequiredView(source, R.id.estinv_label_invoice_date, "field 'mDateText' and method 'onClick'");
    target.mDateText = finder.castView(view, R.id.estinv_label_invoice_date, "field 'mDateText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.estinv_label_payment_terms, "field 'mPaymentTerms'");
    target.mPaymentTerms = finder.castView(view, R.id.estinv_label_payment_terms, "field 'mPaymentTerms'");
    view = finder.findRequiredView(source, R.id.estinv_label_payment_terms_message, "field 'mPaymentTermMsg'");
    target.mPaymentTermMsg = finder.castView(view, R.id.estinv_label_payment_terms_message, "field 'mPaymentTermMsg'");
    view = finder.findRequiredView(source, R.id.estinv_label_photos, "field 'mPhotos'");
    target.mPhotos = finder.castView(view, R.id.estinv_label_photos, "field 'mPhotos'");
    // The contract container and the add-photo label have no field in the activity. Only their
    // click listeners are installed, and onClick tells them apart by id.
    view = finder.findRequiredView(source, R.id.estinv_container_contract, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.estinv_label_add_photo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset. The listeners set in bind still reference target until the views
    // themselves are released.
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
    target.mInvoiceNumberEdit = null;
    target.mPoNumberEdit = null;
    target.mDateText = null;
    target.mPaymentTerms = null;
    target.mPaymentTermMsg = null;
    target.mPhotos = null;
  }
}
