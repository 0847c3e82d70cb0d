/*
 * Shows a list of provider notifications, each with its notes, a formatted creation date, a View
 * button for client-signed estimates or invoices, and a Delete button. The View button opens the
 * matching estimate or invoice details screen. Delete sends a delete request through
 * ApiServiceClient for the current provider. The local list changes only through setNotifications
 * or deleteNotification, and both call notifyDataSetChanged.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.Notification;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends BaseAdapter implements ListAdapter {

    private Activity mActivity;

    private ArrayList<Notification> mNotifications = Lists.newArrayList();
    private ApiServiceClient mClient;

    public NotificationAdapter(Activity activity) {
        mActivity = activity;
        // One API client is created per adapter and shared by every row's delete listener.
        mClient = new ApiServiceClient(mActivity);
    }

    @Override
    public int getCount() {
        return mNotifications.size();
    }

    @Override
    public Notification getItem(int position) {
        return mNotifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_notification, parent, false);
            vh = new ViewHolder();
            vh.title = (TextView) convertView.findViewById(R.id.notification_label_title);
            vh.date = (TextView) convertView.findViewById(R.id.notification_label_date);
            vh.viewButton = (TextView) convertView.findViewById(R.id.notification_label_view);
            vh.deleteButton = (TextView) convertView.findViewById(R.id.notification_label_delete);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listeners created below can capture this row's notification.
        final Notification notification = mNotifications.get(position);
        vh.title.setText(notification.notes);

        Date created = notification.createdDate;
        String monthStr = CommonUtils.getMonthStr(created);
        int date = CommonUtils.getDate(created);
        String time = CommonUtils.getTime(created);
        // Joins the month text, the day of the month and the time text in the form month, space,
        // day, space-dash-space, time.
        vh.date.setText(monthStr + " " + date + " - " + time);

        // Only the two client-sign types get a View button; the else branch hides it on recycled
        // rows, and each visible bind installs a new listener for this row's notification.
        if (notification.type == Notification.CLIENT_SIGN_ESTIMATE || notification.type == Notification.CLIENT_SIGN_INVOICE) {
            vh.viewButton.setVisibility(View.VISIBLE);
            vh.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // New or updated estimate
                    if (notification.type == Notification.CLIENT_SIGN_ESTIMATE) {
                        Interactions.startEstimateDetailsActivity(mActivity, notification.estimateId);
                    // New invoice
                    } else if (notification.type == Notification.CLIENT_SIGN_INVOICE) {
                        Interactions.startInvoiceDetailsActivity(mActivity, notification.invoiceId);
                    }
                }
            });
        } else {
            vh.viewButton.setVisibility(View.GONE);
        }

        vh.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the current provider's id and this notification's id; the
                // row leaves the list only when deleteNotification is called.
                mClient.deleteNotification(ProviderUtils.getCurrentProviderId(mActivity), notification.id);
            }
        });

        return convertView;
    }

    public void setNotifications(List<Notification> notifications) {
        mNotifications.clear();
        mNotifications.addAll(notifications);
        notifyDataSetChanged();
    }

    /**
     * Removes the first notification with a matching id and then breaks, which is required because
     * continuing a for-each loop after removing from an ArrayList throws
     * ConcurrentModificationException; an unknown id leaves the list unchanged but still redraws.
     */
    public void deleteNotification(long notificationId) {
        for (Notification n : mNotifications) {
            if (n.id == notificationId) {
                mNotifications.remove(n);
                break;
            }
        }
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView title;
        TextView date;
        TextView viewButton;
        TextView deleteButton;
    }
}
