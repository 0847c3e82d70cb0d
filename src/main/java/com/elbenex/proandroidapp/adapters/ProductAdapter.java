/*
 * Lists stored products with name, formatted rate and description, and makes each row open a
 * screen for that product. The flag given at construction decides the target. When picking for an
 * estimate or invoice, the line-item editor opens for a result; otherwise the product editor
 * opens. getResultSize gives the host the row count.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.ui.Interactions;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

/**
 * Realm-backed catalog list. A row opens the line-item editor when picking for a document (result
 * 1008), otherwise the product editor.
 */
public class ProductAdapter extends RealmBaseAdapter<Product> implements ListAdapter {

    private static class ViewHolder {
        TextView name;
        TextView rate;
        TextView description;
    }

    private Activity mActivity;
    /**
     * Fixed for the adapter's life and chosen by the host at construction.
     */
    private boolean mIsStartedFromEstimate;

    public ProductAdapter(Activity activity, RealmResults<Product> realmResults,
                          boolean isStartedFromEstimate, boolean automaticUpdate) {
        super(activity, realmResults, automaticUpdate);
        mActivity = activity;
        mIsStartedFromEstimate = isStartedFromEstimate;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_product_label_name);
            viewHolder.rate = (TextView) convertView.findViewById(R.id.item_product_label_rate);
            viewHolder.description = (TextView) convertView.findViewById(R.id.item_product_label_description);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Product product = realmResults.get(position);
        viewHolder.name.setText(product.getName());
        // The rate is formatted with the same estimate_value pattern as other amounts.
        viewHolder.rate.setText(String.format(mActivity.getResources().getString(R.string.estimate_value), product.getRate()));
        viewHolder.description.setText(product.getDescription());

        // The id is copied into a final local so the click handler doesn't hold the Realm object;
        // the listener is replaced on each bind so a recycled row opens its current product.
        final long id = product.getId();
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsStartedFromEstimate) {
                    Interactions.startEstimateInvoiceProductActivity(mActivity, id, ActivityConstants.PRODUCTS_ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE);
                } else {
                    Interactions.startProductActivity(mActivity, id);
                }
            }
        });

        return convertView;
    }

    public int getResultSize() {
        return realmResults.size();
    }
}
