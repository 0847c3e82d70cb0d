/*
 * Shows each Category in the Realm results as a single text row. The row's label view itself is
 * stored as the row's tag, so no holder class is needed. For a tapped position, the host reads the
 * category's name and id back through getItem.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.Category;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

/**
 * Single-choice category list backed by Realm results. The host handles row taps.
 */
public class SelectCategoryAdapter extends RealmBaseAdapter<Category> implements ListAdapter {

    public SelectCategoryAdapter(Activity activity, RealmResults<Category> realmResults, boolean automaticUpdate) {
        // The flag goes to RealmBaseAdapter, which uses it to decide whether the list refreshes by
        // itself when the results change.
        super(activity, realmResults, automaticUpdate);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_category, parent, false);
            convertView.setTag(convertView.findViewById(R.id.select_category_label_name));
        }
        ((TextView) convertView.getTag()).setText(realmResults.get(position).getName());

        return convertView;
    }

    public String getSelectedCategoryName(int position) {
        return getItem(position).getName();
    }

    public long getSelectedCategoryId(int position) {
        return getItem(position).getId();
    }
}
