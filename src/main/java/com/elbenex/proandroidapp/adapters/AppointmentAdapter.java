/*
 * Lists appointments from the adapter's own copy of the given list, and shows each item's first
 * picture, name and summary. remove(position) first drops the row from the list and refreshes the
 * view. It then asks the API client to delete the appointment for the current provider, and
 * deletes the ActiveQuote with the same id from the local Realm. getProjectId lets callers map a
 * row to its project, which is separate from the row id.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.model.ActiveQuote;
import com.elbenex.proandroidapp.api.model.AppointmentListItem;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.google.common.collect.Lists;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

public class AppointmentAdapter extends BaseAdapter implements ListAdapter {


    private static class ViewHolder {
        ImageView image;
        TextView name;
        TextView description;
    }

    /**
     * The adapter's own list. The constructor copies the caller's items into it, so adding to or
     * removing from the caller's list later does not change the rows.
     */
    private ArrayList<AppointmentListItem> appointmentItems = Lists.newArrayList();

    private Activity activity;
    private LayoutInflater inflater;


    /**
     * Created once per adapter and used only by remove.
     */
    private ApiServiceClient client;


    public AppointmentAdapter(Activity activity, ArrayList<AppointmentListItem> appointmentItems) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.appointmentItems.clear();
        this.appointmentItems.addAll(appointmentItems);

        client = new ApiServiceClient(activity);

    }

    @Override
    public int getCount() {
        return appointmentItems.size();
    }

    @Override
    public AppointmentListItem getItem(int position) {
        return appointmentItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the items' own ids, not positions, so they stay the same when earlier rows
        // are removed.
        return getItem(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_swipe_project, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.item_image_project_image);
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_label_project_title);
            viewHolder.description = (TextView) convertView.findViewById(R.id.item_label_project_description);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        AppointmentListItem appt = appointmentItems.get(position);

        // getPictureUrl holds URLs separated by ";", and only the first one is shown. For example,
        // "a.jpg;b.jpg" loads a.jpg. ";b.jpg" has an empty first entry and gets the default image.
        // ";" alone splits to an empty array and also gets the default.
        if( !TextUtils.isEmpty(appt.getPictureUrl())) {
            String[] pictureUrls = appt.getPictureUrl().split(";");

            if( pictureUrls.length > 0 && !TextUtils.isEmpty(pictureUrls[0]) ) {
                Picasso.with(activity).load(pictureUrls[0]).into(viewHolder.image);
            }else{
                Picasso.with(activity).load(R.drawable.demo_default).into(viewHolder.image);
            }
        }else {
             // The default image is loaded explicitly so that a recycled row does not keep the
             // previous item's picture.
             Picasso.with(activity).load(R.drawable.demo_default).into(viewHolder.image);
        }
        viewHolder.name.setText(appt.getName());
        viewHolder.description.setText(appt.getSummary());

        return convertView;
    }


    /**
     * The id is read before the item is removed from the list. The same id is used for the server
     * delete and for the local ActiveQuote lookup.
     */
    public void remove(int position) {
        AppointmentListItem appt = appointmentItems.get(position);
        long quoteId = appt.getId();

        appointmentItems.remove(position);
        notifyDataSetChanged();


        client.deleteAppointment(ProviderUtils.getCurrentProviderId(activity), quoteId);

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<ActiveQuote> query = realm.where(ActiveQuote.class);
        query.equalTo("id", quoteId);
        RealmResults<ActiveQuote> results = query.findAll();
        if( results.size() > 0 ) {
            ActiveQuote aq = results.first();
            // Realm deletes must run inside a write transaction. When no quote matches, nothing is
            // deleted and only the instance is closed.
            realm.beginTransaction();
            aq.removeFromRealm();
            realm.commitTransaction();
        }
        realm.close();

    }

    public long getProjectId(int position) {
        return getItem(position).getProjectId();
    }
}
