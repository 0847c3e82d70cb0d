/*
 * Holds its own copy of the city names and shows each one in a single label. Ids are positions,
 * and remove shifts every later city up by one before refreshing the list.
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
import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * Swipe list of the extra cities. remove() only drops the row; the screen sends the delete.
 */
public class IncludeCityAdapter extends BaseAdapter implements ListAdapter {

    private ArrayList<String> cities = Lists.newArrayList();
    private LayoutInflater inflater;

    public IncludeCityAdapter(Activity activity, ArrayList<String> cities) {
        inflater = LayoutInflater.from(activity);
        this.cities.addAll(cities);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public String getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_include_city, parent, false);
            // The tag stores the label itself instead of a holder object, since the row has only
            // one text view.
            convertView.setTag(convertView.findViewById(R.id.item_label_city));
        }
        ((TextView) convertView.getTag()).setText(getItem(position));

        return convertView;
    }

    public void remove(int position) {
        // Removes by index. position must lie between 0 and getCount()-1, otherwise ArrayList
        // throws IndexOutOfBoundsException.
        cities.remove(position);
        notifyDataSetChanged();
    }
}
