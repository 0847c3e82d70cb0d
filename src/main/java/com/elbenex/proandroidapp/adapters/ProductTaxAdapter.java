/*
 * Shows each stored tax as a switch labeled with its name and rate, and tracks which taxes are on
 * as a list of tax ids kept apart from Realm. The host can preset the selection, add an id or read
 * the list back. Each change made through those methods redraws the rows so the switches match the
 * list. Toggling a switch edits the list directly.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.Switch;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.Tax;
import com.google.common.collect.Lists;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Realm-backed taxes as switches; the checked ones are kept by tax id.
 */
public class ProductTaxAdapter extends RealmBaseAdapter<Tax> implements ListAdapter {

    private static class ViewHolder {
        Switch taxSwitch;
    }

    private Activity mActivity;
    /**
     * The selection lives here, not in the views, so recycled rows show the right state; each add
     * checks contains first, so toggles and addSelectedTaxId never add an id twice.
     */
    private ArrayList<Long> mSelectedTaxesId = Lists.newArrayList();

    public ProductTaxAdapter(Activity activity, RealmResults<Tax> realmResults, boolean automaticUpdate) {
        super(activity, realmResults, automaticUpdate);
        mActivity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_tax, parent, false);

            vh = new ViewHolder();
            vh.taxSwitch = (Switch) convertView.findViewById(R.id.product_tax_switch);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Tax tax = realmResults.get(position);
        // Boxed as Long, so remove(id) below calls remove(Object) and drops the entry by value
        // rather than by index.
        final Long id = tax.getId();
        vh.taxSwitch.setText(String.format(mActivity.getResources().getString(R.string.tax_item), tax.getName(), tax.getRate()));
        // The listener is cleared first so setting the recycled row's state does not toggle.
        vh.taxSwitch.setOnCheckedChangeListener(null);
        vh.taxSwitch.setChecked(mSelectedTaxesId.contains(id));
        vh.taxSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (!mSelectedTaxesId.contains(id)) {
                        mSelectedTaxesId.add(id);
                    }
                } else {
                    mSelectedTaxesId.remove(id);
                }
            }
        });

        return convertView;
    }

    public int getResultSize() {
        return realmResults.size();
    }

    public ArrayList<Long> getSelectedTaxesId() {
        // Returns the live list itself, so changes a caller makes to it change the selection.
        return mSelectedTaxesId;
    }

    public void setTaxesSelected(ArrayList<Long> taxesId) {
        // The given ids are copied in as they are, duplicates included.
        mSelectedTaxesId.clear();
        mSelectedTaxesId.addAll(taxesId);
        notifyDataSetChanged();
    }

    public void addSelectedTaxId(long id) {
        // Adding an id that is already present leaves the list unchanged but still redraws.
        if (!mSelectedTaxesId.contains(id)) {
            mSelectedTaxesId.add(id);
        }
        notifyDataSetChanged();
    }
}
