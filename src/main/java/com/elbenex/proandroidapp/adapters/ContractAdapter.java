/*
 * Shows each contract's name and terms in a reused row holder and sets no listeners, which leaves
 * clicks to the host list. getResultSize returns the count of the Realm results.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.Contract;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

/**
 * Realm-backed contract list; the host handles row clicks.
 */
public class ContractAdapter extends RealmBaseAdapter<Contract> implements ListAdapter {

    private static class ViewHolder {
        TextView name;
        TextView terms;
    }

    /**
     * The activity is used only as the context handed to RealmBaseAdapter; this class keeps no
     * reference to it.
     */
    public ContractAdapter(Activity activity, RealmResults<Contract> realmResults, boolean automaticUpdate) {
        super(activity, realmResults, automaticUpdate);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A holder is created only when no recycled row is offered; a recycled row reuses its
        // tagged holder. Both labels are rewritten every time, so no old text remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_contract, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_contract_label_name);
            viewHolder.terms = (TextView) convertView.findViewById(R.id.item_contract_label_terms);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Contract contract = realmResults.get(position);
        viewHolder.name.setText(contract.getName());
        viewHolder.terms.setText(contract.getTerms());

        return convertView;
    }

    public int getResultSize() {
        return realmResults.size();
    }
}
