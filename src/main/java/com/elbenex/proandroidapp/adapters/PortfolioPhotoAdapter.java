/*
 * Shows the photos of one portfolio from Realm results, loading each image URL through Picasso.
 * Each row has set-cover and delete controls that only report the row position to the host's
 * ActionListener, and the host makes the change. Rows are recycled through a tag-held ViewHolder.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.PortfolioPhoto;
import com.squareup.picasso.Picasso;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

/**
 * Realm-backed photo list of one portfolio. The delete and cover controls report the row's
 * position to the listener.
 */
public class PortfolioPhotoAdapter extends RealmBaseAdapter<PortfolioPhoto> implements ListAdapter {

    /**
     * Both callbacks receive the list position, not a photo id; the host maps it back to the
     * result row.
     */
    public interface ActionListener {
        void onActionDelete(int position);

        void onActionSetCover(int position);
    }

    private static class ViewHolder {
        ImageView photo;
        View setCover;
        View delete;
    }

    private Activity activity;
    private ActionListener listener;

    public PortfolioPhotoAdapter(Activity activity, RealmResults<PortfolioPhoto> realmResults,
                                 boolean automaticUpdate, ActionListener listener) {
        super(activity, realmResults, automaticUpdate);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_portfolio_photo, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.photo = (ImageView) convertView.findViewById(R.id.portfolio_photo_image);
            // The controls are kept as plain Views because only their click listeners are used.
            viewHolder.setCover = convertView.findViewById(R.id.portfolio_photo_label_set_cover);
            viewHolder.delete = convertView.findViewById(R.id.portfolio_photo_label_delete);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Picasso.with(activity).load(realmResults.get(position).getUrl()).into(viewHolder.photo);
        // Both listeners are replaced on every bind, so a recycled row reports its new position
        // rather than the one it was created for.
        viewHolder.setCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onActionSetCover(position);
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onActionDelete(position);
            }
        });

        return convertView;
    }
}
