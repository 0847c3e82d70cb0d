/*
 * Lists Realm-backed estimates under month headers. getView shows a "Month Year" header on the
 * first row and wherever the created month or year differs from the previous row's. The grouping
 * therefore only holds when the results are ordered by created date. Each row shows the client
 * name or a numbered fallback, a date line with the estimate number, the price, a draft or
 * invoiced badge, and signed and emailed icons. Tapping the content opens the estimate's details
 * by id. getResultSize returns the number of results.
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
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import java.util.Date;

public class EstimateAdapter extends RealmBaseAdapter<Estimate> implements ListAdapter {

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

    /**
     * Rows come from the given RealmResults. automaticUpdate is passed straight to
     * RealmBaseAdapter.
     */
    public EstimateAdapter(Activity activity, RealmResults<Estimate> realmResults,
                           boolean automaticUpdate) {
        super(activity, realmResults, automaticUpdate);
        mActivity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_estimate, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.number = (TextView) convertView.findViewById(R.id.item_estimate_label_estimate_number);
            viewHolder.date = (TextView) convertView.findViewById(R.id.item_estimate_label_estimate_date);
            viewHolder.value = (TextView) convertView.findViewById(R.id.item_estimate_label_estimate_value);
            viewHolder.status = (TextView) convertView.findViewById(R.id.item_estimate_label_estimate_status);
            viewHolder.signed = (ImageView) convertView.findViewById(R.id.item_estimate_image_signed);
            viewHolder.emailed = (ImageView) convertView.findViewById(R.id.item_estimate_image_emailed);
            viewHolder.contentContainer = convertView.findViewById(R.id.item_estimate_container_content);
            viewHolder.header = (TextView) convertView.findViewById(R.id.item_estimate_label_header);
            viewHolder.headerContainer = convertView.findViewById(R.id.item_estimate_container_header);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Estimate estimate = realmResults.get(position);
        // Position 0 has no previous row, so it always gets a header.
        if( position == 0 ) {
            viewHolder.headerContainer.setVisibility(View.VISIBLE);
            Date created = estimate.getCreatedDate();
            String monthStr = CommonUtils.getMonthStr(created);
            int year = CommonUtils.getYear(created);
            viewHolder.header.setText(monthStr + " " + year);
        }else {
            Estimate prevEstimate = realmResults.get(position - 1);
            Date created = estimate.getCreatedDate();
            Date prevCreated = prevEstimate.getCreatedDate();
            // Both the month and the year are compared. For example, March 2021 followed by March
            // 2022 has the same month, but the year differs, so a new header is shown.
            if( CommonUtils.getMonth(created) != CommonUtils.getMonth(prevCreated)
                    || CommonUtils.getYear(created) != CommonUtils.getYear(prevCreated) ) {
                viewHolder.headerContainer.setVisibility(View.VISIBLE);
                String monthStr = CommonUtils.getMonthStr(created);
                int year = CommonUtils.getYear(created);
                viewHolder.header.setText(monthStr + " " + year);
            }else{
                viewHolder.headerContainer.setVisibility(View.GONE);
            }

        }
        viewHolder.headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The id is copied into a final primitive, so the click listener does not hold on to the
        // Realm object.
        final long id = estimate.getId();
        viewHolder.contentContainer.setVisibility(View.VISIBLE);

        viewHolder.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Interactions.startEstimateDetailsActivity(mActivity, id);
            }
        });

        final long estimateNum = estimate.getNumber();
        // An empty or null client name falls back to the estimate_number string resource,
        // formatted with the estimate number.
        if( !TextUtils.isEmpty(estimate.getClientName()) ) {
            viewHolder.number.setText(estimate.getClientName());
        } else {
            viewHolder.number.setText(String.format(mActivity.getResources().getString(R.string.estimate_number), estimateNum));
        }

        Date created = estimate.getCreatedDate();
        String dayOfWeek = CommonUtils.getDayOfWeek(created);
        int date = CommonUtils.getDate(created);
        String monthStr = CommonUtils.getMonthStr(created);
        // The text is the day of week, the day of month and the month string, followed by " / #"
        // and the estimate number.
        viewHolder.date.setText(dayOfWeek + " " + date + " " + monthStr + " / #" + estimateNum);


        double price = estimate.getPrice();
        viewHolder.value.setText(String.format(mActivity.getResources().getString(R.string.estimate_value), price));

        // Status: 1 = draft, 2 = invoice
        int state = estimate.getStatus();
        // Any status other than draft or invoiced hides the badge. Every branch sets visibility
        // because rows are recycled.
        if( state == Estimate.ESTIMATE_STATUS_DRAFT ) {
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.status.setText(mActivity.getResources().getString(R.string.estimate_draft));
            viewHolder.status.setBackgroundResource(R.drawable.background_rounded_corner_gray);
        }else if( state == Estimate.ESTIMATE_STATUS_INVOICED ) {
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.status.setText(mActivity.getResources().getString(R.string.estimate_invoice));
            viewHolder.status.setBackgroundResource(R.drawable.background_rounded_corner_indigo);
        }else{
            viewHolder.status.setVisibility(View.GONE);
        }

        // Both icons are set visible or gone on every bind, so a recycled row never shows the
        // previous estimate's icons.
        if ( estimate.isEstimateSigned()) {
            viewHolder.signed.setVisibility(View.VISIBLE);
        }else{
            viewHolder.signed.setVisibility(View.GONE);
        }

        if( estimate.isEstimateEmailed() ) {
            viewHolder.emailed.setVisibility(View.VISIBLE);
        }else{
            viewHolder.emailed.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The number of underlying RealmResults, read directly rather than through getCount.
     */
    public int getResultSize() {
        return realmResults.size();
    }

}
