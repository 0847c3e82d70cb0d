/*
 * Shows stored portfolios in the shared project swipe row with cover image, name and photo count,
 * and deletes one on request. remove first sends the delete request for the current provider
 * through the adapter's own ApiServiceClient. It then removes the Realm row in a write transaction
 * and redraws the list. Covers load through Picasso, with a bundled default drawable when the URL
 * is empty.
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
import com.elbenex.proandroidapp.api.model.Portfolio;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

/**
 * Swipe list of the portfolios. remove() deletes the portfolio on the server and in Realm.
 */
public class PortfolioAdapter extends RealmBaseAdapter<Portfolio> implements ListAdapter {

    private static class ViewHolder {
        ImageView cover;
        TextView name;
        TextView photos;
    }

    private Activity activity;
    private ApiServiceClient client;

    public PortfolioAdapter(Activity activity, RealmResults<Portfolio> realmResults, boolean automaticUpdate) {
        super(activity, realmResults, automaticUpdate);
        this.activity = activity;
        client = new ApiServiceClient(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_swipe_project, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.cover = (ImageView) convertView.findViewById(R.id.item_image_project_image);
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_label_project_title);
            // The description slot of the shared layout holds the photo count here.
            viewHolder.photos = (TextView) convertView.findViewById(R.id.item_label_project_description);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Portfolio portfolio = realmResults.get(position);
        if (!TextUtils.isEmpty(portfolio.getCoverImageUrl())) {
            Picasso.with(activity).load(portfolio.getCoverImageUrl()).into(viewHolder.cover);
        } else {
            Picasso.with(activity).load(R.drawable.demo_default).into(viewHolder.cover);
        }
        viewHolder.name.setText(portfolio.getName());
        // The photo count is formatted into the portfolio_number_photos string.
        viewHolder.photos.setText(String.format(activity.getString(R.string.portfolio_number_photos), portfolio.getPictureCount()));

        return convertView;
    }

    public long getPortfolioId(int position) {
        // Returns the stored id of the row's portfolio, not its position.
        return getItem(position).getId();
    }

    public void remove(int position) {
        // The id is read for the request before removeFromRealm, after which the object can't be
        // read.
        Portfolio portfolio = realmResults.get(position);
        client.deletePortfolio(ProviderUtils.getCurrentProviderId(activity), portfolio.getId());

        // The delete must run inside a transaction on this instance; closing it afterwards
        // releases the instance, and notifyDataSetChanged redraws the list without the row.
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        realm.beginTransaction();
        portfolio.removeFromRealm();
        realm.commitTransaction();
        realm.close();
        notifyDataSetChanged();
    }
}
