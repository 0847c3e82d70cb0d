/*
 * Lists Realm tax results as text rows and tracks one chosen tax by its id. The host calls
 * onItemClicked with a tapped position, which toggles the chosen id and redraws the list. getView
 * then tints the row whose id matches and paints every other row white, which also resets recycled
 * rows. getSelectedTaxId reads the choice and clearSelectedTaxId resets it.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.Tax;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

/**
 * Realm-backed tax list with a single selection (-1 when none), shown as a tinted row.
 */
public class TaxAdapter extends RealmBaseAdapter<Tax> implements ListAdapter {

    private static class ViewHolder {
        TextView name;
    }

    private Activity mActivity;
    /**
     * Keyed by id, not by position, so the choice stays with the same tax if rows move. Clicking
     * the chosen row again sets it back to -1.
     */
    private long mSelectedTaxId = -1;

    public TaxAdapter(Activity activity, RealmResults<Tax> realmResults, boolean automaticUpdate) {
        super(activity, realmResults, automaticUpdate);
        mActivity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tax, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_tax_label_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Tax tax = realmResults.get(position);
        // Fills the placeholders of the tax_item string with the name and then the rate, in that
        // order.
        viewHolder.name.setText(String.format(mActivity.getResources().getString(R.string.tax_item), tax.getName(), tax.getRate()));
        convertView.setBackgroundColor(tax.getId() == mSelectedTaxId
                ? ContextCompat.getColor(mActivity, R.color.smithblue_percent_30)
                : ContextCompat.getColor(mActivity, R.color.white));

        return convertView;
    }

    /**
     * Selects the tax at the position, or clears the selection when it is already selected.
     */
    public void onItemClicked(int position) {
        long id = realmResults.get(position).getId();
        mSelectedTaxId = (id == mSelectedTaxId) ? -1 : id;
        notifyDataSetChanged();
    }

    public long getSelectedTaxId() {
        return mSelectedTaxId;
    }

    public void clearSelectedTaxId() {
        // Unlike onItemClicked, this does not call notifyDataSetChanged, so rows already drawn
        // keep their tint until the list next redraws.
        mSelectedTaxId = -1;
    }
}
