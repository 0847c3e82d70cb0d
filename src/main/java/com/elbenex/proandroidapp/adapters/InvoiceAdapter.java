/*
 * Renders each invoice row from Realm results. A row has an optional month header, a clickable
 * content area that opens invoice details, a title, a date line, the price, a coloured status
 * badge and icons for signed and emailed. The header decision compares each invoice only with the
 * one before it, so the results must be ordered by creation date to get one header per month.
 * Because rows are recycled, the visibility of every conditional view is set on each call.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import java.util.Date;

/**
 * Realm-backed invoice list. A month-and-year header appears above the first invoice of each
 * month.
 */
public class InvoiceAdapter extends RealmBaseAdapter<Invoice> implements ListAdapter {

    /**
     * Holds both the header and the content views of a row, so one layout serves every position
     * and only visibility changes between them.
     */
    private static class ViewHolder {
        View contentContainer;
        TextView number;
        TextView date;
        TextView value;
        TextView status;
        ImageView signed;
        ImageView emailed;

        TextView header;
        View headerContainer;
    }

    private Activity mActivity;

    public InvoiceAdapter(Activity activity, RealmResults<Invoice> realmResults,
                          boolean automaticUpdate) {
        super(activity, realmResults, automaticUpdate);
        mActivity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_invoice, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.number = (TextView) convertView.findViewById(R.id.item_invoice_label_invoice_number);
            viewHolder.date = (TextView) convertView.findViewById(R.id.item_invoice_label_invoice_date);
            viewHolder.value = (TextView) convertView.findViewById(R.id.item_invoice_label_invoice_value);
            viewHolder.status = (TextView) convertView.findViewById(R.id.item_invoice_label_invoice_status);
            viewHolder.signed = (ImageView) convertView.findViewById(R.id.item_invoice_image_signed);
            viewHolder.emailed = (ImageView) convertView.findViewById(R.id.item_invoice_image_emailed);
            viewHolder.contentContainer = convertView.findViewById(R.id.item_invoice_container_content);
            viewHolder.header = (TextView) convertView.findViewById(R.id.item_invoice_label_header);
            viewHolder.headerContainer = convertView.findViewById(R.id.item_invoice_container_header);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Invoice invoice = realmResults.get(position);
        Date created = invoice.getCreatedDate();
        // A header shows at position 0, or when the month or the year differs from the previous
        // invoice. The year check matters: an invoice in the same month one year after its
        // neighbour has an equal month value but still gets a header.
        if (position == 0 || CommonUtils.getMonth(created) != CommonUtils.getMonth(realmResults.get(position - 1).getCreatedDate())
                || CommonUtils.getYear(created) != CommonUtils.getYear(realmResults.get(position - 1).getCreatedDate())) {
            viewHolder.headerContainer.setVisibility(View.VISIBLE);
            viewHolder.header.setText(CommonUtils.getMonthStr(created) + " " + CommonUtils.getYear(created));
        } else {
            viewHolder.headerContainer.setVisibility(View.GONE);
        }

        final long id = invoice.getId();
        // The listener sits on the content container only, so taps on the header do nothing. It
        // captures the id rather than the Realm object.
        viewHolder.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Interactions.startInvoiceDetailsActivity(mActivity, id);
            }
        });

        final long invoiceNum = invoice.getNumber();
        // The client name is used when present; a null or empty name falls back to the
        // invoice_number format filled with the number.
        if (!TextUtils.isEmpty(invoice.getClientName())) {
            viewHolder.number.setText(invoice.getClientName());
        } else {
            viewHolder.number.setText(String.format(mActivity.getResources().getString(R.string.invoice_number), invoiceNum));
        }

        // The date line joins the weekday, the day of the month, the month name and the invoice
        // number after " / #", so the number stays visible even when the title shows the client.
        viewHolder.date.setText(CommonUtils.getDayOfWeek(created) + " " + CommonUtils.getDate(created) + " "
                + CommonUtils.getMonthStr(created) + " / #" + invoiceNum);
        // The price is filled into the estimate_value format string.
        viewHolder.value.setText(String.format(mActivity.getResources().getString(R.string.estimate_value), invoice.getPrice()));

        // Status: 1 = unpaid, 2 = partially paid, 3 = paid
        int state = invoice.getStatus();
        if (state == Invoice.INVOICE_STATUS_DRAFT) {
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.status.setText(R.string.invoice_status_unpaid);
            viewHolder.status.setBackgroundResource(R.drawable.background_rounded_corner_gray);
        } else if (state == Invoice.INVOICE_STATUS_PARTIAL) {
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.status.setText(R.string.invoice_status_partial);
            viewHolder.status.setBackgroundResource(R.drawable.background_rounded_corner_indigo);
        } else if (state == Invoice.INVOICE_STATUS_PAID) {
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.status.setText(R.string.invoice_status_paid);
            viewHolder.status.setBackgroundResource(R.drawable.background_rounded_corner_green);
        } else {
            // Any other status hides the badge, so a recycled row does not show the previous
            // invoice's status.
            viewHolder.status.setVisibility(View.GONE);
        }

        // Both icons are set on every bind for the same reason.
        viewHolder.signed.setVisibility(invoice.isInvoiceSigned() ? View.VISIBLE : View.GONE);
        viewHolder.emailed.setVisibility(invoice.isInvoiceEmailed() ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Returns the number of invoices in the Realm results. Headers are not counted, because they
     * are part of the invoice rows rather than separate items.
     */
    public int getResultSize() {
        return realmResults.size();
    }
}
