/*
 * Binds reviews to list rows with the view-holder pattern. The four text views of a row are found
 * once, kept in its tag, and refilled for each position. The rating shows as a score out of five.
 * The created date shows as a two-digit month, day and year, and stays empty when the date is
 * missing. Row ids are simply positions.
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
import com.elbenex.proandroidapp.api.model.Review;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Plain list adapter over its own copy of the reviews. Display only.
 */
public class ReviewAdapter extends BaseAdapter implements ListAdapter {

    private static class ViewHolder {
        TextView name;
        TextView rating;
        TextView text;
        TextView date;
    }

    /**
     * Holds the constructor's reviews in a list of its own. A null list throws when it is added.
     */
    private ArrayList<Review> reviews = Lists.newArrayList();
    private LayoutInflater inflater;

    public ReviewAdapter(Activity activity, ArrayList<Review> reviews) {
        inflater = LayoutInflater.from(activity);
        this.reviews.addAll(reviews);
    }

    @Override
    public int getCount() {
        return reviews.size();
    }

    @Override
    public Review getItem(int position) {
        return reviews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_review, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.review_label_name);
            viewHolder.rating = (TextView) convertView.findViewById(R.id.review_label_rating);
            viewHolder.text = (TextView) convertView.findViewById(R.id.review_label_text);
            viewHolder.date = (TextView) convertView.findViewById(R.id.review_label_date);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Review review = getItem(position);
        viewHolder.name.setText(review.getName());
        // A rating of 4 shows as "4/5"; String.format uses the device's default locale.
        viewHolder.rating.setText(String.format("%d/5", review.getRating()));
        viewHolder.text.setText(review.getText());
        // A null date sets an empty string, not nothing, so a recycled row does not keep the
        // previous review's date. A new formatter is made for each row that has a date.
        viewHolder.date.setText(review.getCreatedDate() == null ? "" : new SimpleDateFormat("MM/dd/yy").format(review.getCreatedDate()));

        return convertView;
    }
}
