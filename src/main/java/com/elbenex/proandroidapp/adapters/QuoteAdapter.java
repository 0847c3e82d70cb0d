/*
 * Binds quotes to list rows with the view-holder pattern. A row is inflated once, its three views
 * are looked up and kept in a ViewHolder in the row's tag, and recycled rows reuse them. Each row
 * shows the quote's first picture, or a default drawable when there is none, plus its name and
 * summary. Row ids are quote ids, and getProjectId gives the host the project of a tapped row.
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
import com.elbenex.proandroidapp.api.model.Quote;
import com.google.common.collect.Lists;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Plain list adapter over its own copy of the quotes. The host handles row taps.
 */
public class QuoteAdapter extends BaseAdapter implements ListAdapter {

    private static class ViewHolder {
        ImageView image;
        TextView name;
        TextView summary;
    }

    /**
     * Holds the constructor's quotes in a list of its own, so later adds or removals on the
     * caller's list are not seen. A null list throws when it is added.
     */
    private ArrayList<Quote> quotes = Lists.newArrayList();
    private Activity activity;
    private LayoutInflater inflater;

    public QuoteAdapter(Activity activity, ArrayList<Quote> quotes) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.quotes.addAll(quotes);
    }

    @Override
    public int getCount() {
        return quotes.size();
    }

    @Override
    public Quote getItem(int position) {
        return quotes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    public long getProjectId(int position) {
        return getItem(position).getProjectId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lead, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.item_image_project_image);
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_label_project_title);
            viewHolder.summary = (TextView) convertView.findViewById(R.id.item_label_project_description);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row was inflated by the branch above, so its tag is the ViewHolder set
            // there.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Quote quote = getItem(position);
        // The picture field may hold several URLs separated by ';', and only the first is shown:
        // "a.jpg;b.jpg" gives "a.jpg". With the -1 limit, empty pieces are kept, so ";b.jpg" gives
        // an empty first piece and the row falls back to the default image.
        String pictureUrl = TextUtils.isEmpty(quote.getPictureUrl()) ? null : quote.getPictureUrl().split(";", -1)[0];
        if (!TextUtils.isEmpty(pictureUrl)) {
            Picasso.with(activity).load(pictureUrl).into(viewHolder.image);
        } else {
            // Loading the default also replaces a picture left over from a recycled row.
            Picasso.with(activity).load(R.drawable.demo_default).into(viewHolder.image);
        }
        viewHolder.name.setText(quote.getName());
        viewHolder.summary.setText(quote.getSummary());

        return convertView;
    }
}
