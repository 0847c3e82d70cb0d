/*
 * Binds each client's name and email into a reused row holder and attaches a click listener to
 * every row. On each click, the activity passed in at construction decides between picking the
 * client and opening its details. getResultSize reports the count of the Realm results.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.client.ClientsActivity;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.ui.Interactions;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

/**
 * Realm-backed client list. A row returns the client to ClientsActivity (picker), elsewhere it
 * opens the client's details.
 */
public class ClientAdapter extends RealmBaseAdapter<Client> implements ListAdapter {

    private static class ViewHolder {
        TextView name;
        TextView email;
    }

    private Activity mActivity;

    public ClientAdapter(Activity activity, RealmResults<Client> realmResults, boolean automaticUpdate) {
        super(activity, realmResults, automaticUpdate);
        mActivity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_client, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_client_label_name);
            viewHolder.email = (TextView) convertView.findViewById(R.id.item_client_label_email);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Client client = realmResults.get(position);
        viewHolder.name.setText(client.getName());
        viewHolder.email.setText(client.getEmail());

        // Only the id is captured, not the Realm object, so the click handler does not depend on a
        // live managed object.
        final long id = client.getId();
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In ClientsActivity the id goes back through onListItemClick; any other activity
                // starts the client details screen for this id through Interactions.
                if (mActivity instanceof ClientsActivity) {
                    ((ClientsActivity) mActivity).onListItemClick(id);
                } else {
                    Interactions.startClientDetailsActivity(mActivity, id);
                }
            }
        });

        return convertView;
    }

    /**
     * Reads the Realm results directly, giving the host the number of matching clients.
     */
    public int getResultSize() {
        return realmResults.size();
    }
}
