/*
 * Adapts a list of estimate or invoice line products for an Android list view. Each row shows the
 * product's name, its line total (rate times quantity) formatted through a string resource, and
 * its description when one exists. Callers replace or empty the backing list through setProducts
 * or clearProducts, and both call notifyDataSetChanged so the list redraws. getView reuses
 * recycled rows through a ViewHolder kept in each row's tag.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct;
import com.google.common.collect.Lists;

import java.util.ArrayList;

public class EstimateInvoiceProductAdapter extends BaseAdapter implements ListAdapter {

    private LayoutInflater mInflater;
    private Activity mActivity;
    /**
     * The adapter keeps its own list; setProducts copies elements into it, so changes to the
     * caller's list do not reach the adapter until setProducts is called again.
     */
    private ArrayList<EstimateInvoiceProduct> mProducts = Lists.newArrayList();

    /**
     * Construct a ListAdapter with the current Activity as the Context
     * and initialize the LayoutInflater
     *
     * @param activity Context
     */
    public EstimateInvoiceProductAdapter(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public int getCount() {
        return mProducts.size();
    }

    @Override
    public EstimateInvoiceProduct getItem(int position) {
        return mProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an id refers to a different product after
        // setProducts reorders or replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once and cached in the tag; recycled rows skip the
        // findViewById calls.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_estimate_invoice_product, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_estimate_label_item_name);
            viewHolder.value = (TextView) convertView.findViewById(R.id.item_estimate_label_item_value);
            viewHolder.description = (TextView) convertView.findViewById(R.id.item_estimate_label_item_description);
            viewHolder.container = convertView.findViewById(R.id.item_estimate_container_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Retrieve the individual item and create the view
        EstimateInvoiceProduct estimateInvoiceProduct = getItem(position);

        viewHolder.name.setText(estimateInvoiceProduct.getName());

        // Get the rate * quantity
        double value = estimateInvoiceProduct.getRate() * estimateInvoiceProduct.getQuantity();
        // Example: rate 12.5 and quantity 4 give 50.0, which is passed as the single format
        // argument to the estimate_value string.
        String valueStr = String.format(mActivity.getResources().getString(R.string.estimate_value), value);
        viewHolder.value.setText(valueStr);

        // Get the description
        String desc = estimateInvoiceProduct.getDescription();
        // Both branches set visibility because rows are recycled; without the GONE branch, a row
        // reused from a product that had a description would keep showing the old text.
        if (!TextUtils.isEmpty(desc)) {
            viewHolder.description.setVisibility(View.VISIBLE);
            viewHolder.description.setText(desc);
        } else {
            viewHolder.description.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Clearing before adding leaves exactly the given products; a null list would throw in addAll
     * after the old contents were already cleared.
     */
    public void setProducts(ArrayList<EstimateInvoiceProduct> products) {
        mProducts.clear();
        mProducts.addAll(products);
        notifyDataSetChanged();
    }

    public void clearProducts() {
        mProducts.clear();
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView name;
        TextView value;
        TextView description;
        View container;
    }
}
