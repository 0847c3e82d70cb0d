/*
 * Binds each stored invoice payment to a row showing its date, payment method, formatted amount
 * and a refund control, reading rows straight from the Realm results the base adapter holds. Row
 * views are recycled through a tag-held ViewHolder, so every bind resets the text, the enabled
 * state and the click listener. A refund tap only reports the row position to the host's listener;
 * the adapter itself changes no data. getTotalPayment sums the rows not refunded, for the host's
 * totals.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.InvoicePayment;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

/**
 * Realm-backed payments of an invoice: date, method, amount and a refund control.
 */
public class InvoicePaymentAdapter extends RealmBaseAdapter<InvoicePayment> implements ListAdapter {

    /**
     * Implemented by the host, which receives the list position of the tapped refund control and
     * must map it back to a payment, for example through getPayment.
     */
    public interface OnRefundClickListener {
        void onRefundClick(int position);
    }

    /**
     * Indexed by payment method minus one: method 1 is cash, 2 check and 3 credit.
     */
    private static final int[] METHOD_LABELS = new int[] {
            R.string.payment_cash,
            R.string.payment_check,
            R.string.payment_credit,
    };

    private static class ViewHolder {
        TextView date;
        TextView method;
        TextView amount;
        TextView refund;
    }

    private Activity mActivity;
    private OnRefundClickListener mListener;

    public InvoicePaymentAdapter(Activity activity, RealmResults<InvoicePayment> realmResults,
                                 boolean automaticUpdate, OnRefundClickListener listener) {
        super(activity, realmResults, automaticUpdate);
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_invoice_payment, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.date = (TextView) convertView.findViewById(R.id.item_payment_label_date);
            viewHolder.method = (TextView) convertView.findViewById(R.id.item_payment_label_method);
            viewHolder.amount = (TextView) convertView.findViewById(R.id.item_payment_label_amount);
            viewHolder.refund = (TextView) convertView.findViewById(R.id.item_payment_button_refund);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        InvoicePayment payment = realmResults.get(position);
        // A payment without a date shows an empty label; otherwise the date uses the device's
        // locale short date format.
        viewHolder.date.setText(payment.getDate() == null ? "" : DateFormat.getDateFormat(mActivity).format(payment.getDate()));
        int method = payment.getMethod();
        // Methods outside 1..3, such as 0 or 4, show an empty label instead of indexing past the
        // array; method 2 reads METHOD_LABELS[1], the check label.
        viewHolder.method.setText(method >= 1 && method <= 3 ? mActivity.getString(METHOD_LABELS[method - 1]) : "");
        viewHolder.amount.setText(String.format(mActivity.getResources().getString(R.string.estimate_value), payment.getTotal()));

        // Both branches set the text, the enabled state and the listener, because a recycled row
        // may still carry those of a payment in the other state.
        if (payment.isRefunded()) {
            viewHolder.refund.setText(R.string.payment_refunded);
            viewHolder.refund.setEnabled(false);
            viewHolder.refund.setOnClickListener(null);
        } else {
            viewHolder.refund.setText(R.string.payment_refund);
            viewHolder.refund.setEnabled(true);
            viewHolder.refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onRefundClick(position);
                }
            });
        }

        return convertView;
    }

    public int getResultSize() {
        return realmResults.size();
    }

    /**
     * Sum of the payments not refunded.
     */
    public double getTotalPayment() {
        // For example, payments of 50 (refunded) and 30 give 30, and empty results give 0.
        double total = 0;
        for (int i = 0; i < realmResults.size(); i++) {
            InvoicePayment payment = realmResults.get(i);
            if (!payment.isRefunded()) {
                total += payment.getTotal();
            }
        }
        return total;
    }

    public InvoicePayment getPayment(int position) {
        return realmResults.get(position);
    }
}
