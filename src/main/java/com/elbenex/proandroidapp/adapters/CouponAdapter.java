/*
 * Copies the given coupons into its own list at construction, so later changes to the caller's
 * list do not appear here, and nothing replaces the data afterwards. Each row shows a title, a
 * discount formatted by type and a description. Item ids are coupon ids, not positions.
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
import com.elbenex.proandroidapp.api.model.Coupon;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Plain list adapter over its own copy of the coupons. The host handles row taps.
 */
public class CouponAdapter extends BaseAdapter implements ListAdapter {

    private static class ViewHolder {
        TextView title;
        TextView discount;
        TextView description;
    }

    private List<Coupon> coupons = Lists.newArrayList();
    private LayoutInflater inflater;

    public CouponAdapter(Activity activity, List<Coupon> coupons) {
        // Only the inflater is kept from the activity.
        inflater = LayoutInflater.from(activity);
        this.coupons.addAll(coupons);
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Coupon getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the coupon itself, so a host that reads the id on a click gets the
        // coupon's own id.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coupon, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.coupon_label_title);
            viewHolder.discount = (TextView) convertView.findViewById(R.id.coupon_label_discount);
            viewHolder.description = (TextView) convertView.findViewById(R.id.coupon_label_description);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Coupon coupon = getItem(position);
        viewHolder.title.setText(coupon.getTitle());
        // Type 1 is a dollar amount and type 2 a percentage, as in CouponActivity.
        if (coupon.getDiscountType() == 1) {
            // A value of 15 reads "$15" for type 1 and "15%" for type 2, where %% is the escaped
            // percent sign.
            viewHolder.discount.setText(String.format("$%d", coupon.getDiscountValue()));
        } else if (coupon.getDiscountType() == 2) {
            viewHolder.discount.setText(String.format("%d%%", coupon.getDiscountValue()));
        } else {
            // Any other type clears the label, so a recycled row does not keep the previous
            // coupon's discount.
            viewHolder.discount.setText("");
        }
        viewHolder.description.setText(coupon.getDescription());

        return convertView;
    }
}
