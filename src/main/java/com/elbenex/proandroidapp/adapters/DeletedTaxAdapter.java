/*
 * Shows a list of taxes as switches and keeps a second list of the taxes that are switched on.
 * setDeletedTaxes replaces the list and marks every tax as on. Turning a switch on or off adds the
 * tax to the checked list or removes it. Callers read both lists through the getters, which return
 * the adapter's own lists.
 */
package com.elbenex.proandroidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.Switch;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.Tax;
import com.google.common.collect.Lists;

import java.util.ArrayList;

public class DeletedTaxAdapter extends BaseAdapter implements ListAdapter {

    private static class ViewHolder {
        Switch taxSwitch;
    }

    private Context mContext;

    /**
     * Always a subset of mDeletedTaxes. contains and remove work on Tax.equals, so equal Tax
     * objects count as the same entry.
     */
    private ArrayList<Tax> mDeletedTaxes = Lists.newArrayList();
    private ArrayList<Tax> mCheckedDeletedTaxes = Lists.newArrayList();

    public DeletedTaxAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDeletedTaxes.size();
    }

    @Override
    public Tax getItem(int position) {
        return mDeletedTaxes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        if( convertView == null ) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_tax,
                    parent, false);

            vh = new ViewHolder();
            vh.taxSwitch = (Switch) convertView.findViewById(R.id.product_tax_switch);

            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }

        final Tax tax = mDeletedTaxes.get(position);
        vh.taxSwitch.setText(tax.getName());

        // The old listener is detached before setChecked. Otherwise, binding a recycled switch
        // would fire the previous row's listener and change the wrong tax.
        vh.taxSwitch.setOnCheckedChangeListener(null);
        if( mCheckedDeletedTaxes.contains(tax) ) {
            vh.taxSwitch.setChecked(true);
        }else{
            vh.taxSwitch.setChecked(false);
        }
        vh.taxSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if( isChecked ) {
                    // The contains checks keep each tax in the checked list at most once, even if
                    // a switch reports the same state twice.
                    if( !mCheckedDeletedTaxes.contains(tax) ) {
                        mCheckedDeletedTaxes.add(tax);
                    }
                }else{
                    if( mCheckedDeletedTaxes.contains(tax) ) {
                        mCheckedDeletedTaxes.remove(tax);
                    }
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * The given list is copied into both lists, so every tax starts out checked until the user
     * turns it off.
     */
    public void setDeletedTaxes(ArrayList<Tax> deletedTaxes) {
        mDeletedTaxes.clear();
        mDeletedTaxes.addAll(deletedTaxes);

        mCheckedDeletedTaxes.clear();
        mCheckedDeletedTaxes.addAll(deletedTaxes);

        notifyDataSetChanged();
    }

    public ArrayList<Tax> getDeletedTaxes() {
        return mDeletedTaxes;
    }

    public ArrayList<Tax> getCheckedDeletedTaxes() {
        return mCheckedDeletedTaxes;
    }
}
