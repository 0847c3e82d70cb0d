/*
 * Shows stored leads in the shared project swipe row with the first picture, name and description,
 * and deletes a lead on request. A deletion sends a server request through the adapter's own
 * ApiServiceClient, chosen by whether the lead is a potential. It then removes the Realm row in
 * its own write transaction and redraws the list. Images load through Picasso, with a bundled
 * default drawable as the fallback.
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
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.model.Lead;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

/**
 * Swipe list of the stored leads. remove() deletes the lead on the server and in Realm.
 */
public class LeadsAdapter extends RealmBaseAdapter<Lead> implements ListAdapter {

    private static class ViewHolder {
        ImageView image;
        TextView name;
        TextView description;
    }

    private Activity activity;
    private ApiServiceClient client;

    public LeadsAdapter(Activity activity, RealmResults<Lead> realmResults, boolean automaticUpdate) {
        super(activity, realmResults, automaticUpdate);
        this.activity = activity;
        // Created once per adapter and used only by remove.
        client = new ApiServiceClient(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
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

        Lead lead = realmResults.get(position);
        // Only the first of the ";"-separated picture URLs is shown.
        String pictureUrl = TextUtils.isEmpty(lead.getPictureUrl()) ? null : lead.getPictureUrl().split(";", -1)[0];
        // For example, "a.jpg;b.jpg" shows a.jpg, while ";b.jpg" gives an empty first part and
        // falls back to the default image, as does a missing URL.
        if (!TextUtils.isEmpty(pictureUrl)) {
            Picasso.with(activity).load(pictureUrl).into(viewHolder.image);
        } else {
            Picasso.with(activity).load(R.drawable.demo_default).into(viewHolder.image);
        }
        viewHolder.name.setText(lead.getName());
        viewHolder.description.setText(lead.getTextDescription());

        return convertView;
    }

    /**
     * A quote lead's id is its project id.
     */
    public long getProjectId(int position) {
        return getItem(position).getId();
    }

    /**
     * A potential is deleted by its project id, a quote lead by its quote id; then the Realm row
     * goes, which refreshes the list.
     */
    public void remove(int position) {
        Lead lead = realmResults.get(position);
        long pid = ProviderUtils.getCurrentProviderId(activity);
        // The fields the request needs are read here, before removeFromRealm; a Realm object can't
        // be read once it is removed.
        if (lead.isPotential()) {
            client.deletePotential(pid, lead.getId());
        } else {
            client.deleteLead(pid, lead.getQuoteId());
        }

        // The removal must run inside a write transaction on this instance, which is closed after
        // the commit; notifyDataSetChanged then redraws the list without the row.
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        realm.beginTransaction();
        lead.removeFromRealm();
        realm.commitTransaction();
        realm.close();
        notifyDataSetChanged();
    }
}
