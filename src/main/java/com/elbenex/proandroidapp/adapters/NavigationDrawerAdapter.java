/*
 * Supplies the navigation drawer's RecyclerView with a fixed seven-row layout defined by
 * ITEM_LABELS, where the row index picks the view type, the layout and the label. The header shows
 * the company name and opens the account screen itself. Item rows pass their position to the
 * host's listener, which must map positions to actions. Divider rows get no label and no click
 * handling.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.ProviderUtils;

/**
 * Drawer rows by position: 0 the company header (opens My account), 1 My company, 2 Concierge,
 * 3 Settings, 4 Sign out, 5 a divider, 6 Help &amp; privacy. Item taps go to the listener.
 */
public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_DIVIDER = 2;

    /**
     * A zero entry marks a row with no label: index 0 is the header and any later zero is a
     * divider. The array length is the item count, so a new row needs an entry here.
     */
    private static final int[] ITEM_LABELS = new int[] {
            0,
            R.string.drawer_my_company,
            R.string.drawer_concierge,
            R.string.drawer_settings,
            R.string.drawer_sign_out,
            0,
            R.string.drawer_help,
    };

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        ViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.navigation_drawer_label);
        }
    }

    private Activity mActivity;
    private OnItemClickListener mListener;

    public NavigationDrawerAdapter(Activity activity, OnItemClickListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // For example, position 5 holds 0 and becomes a divider, while position 3 holds the
        // settings label and becomes an item.
        return ITEM_LABELS[position] == 0 ? TYPE_DIVIDER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type alone picks the layout; ViewHolder looks up the label in each layout, and
        // divider rows never read it.
        int layout = viewType == TYPE_HEADER ? R.layout.item_navigation_drawer_header
                : viewType == TYPE_DIVIDER ? R.layout.item_navigation_drawer_divider
                : R.layout.item_navigation_drawer;
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The header starts the account screen with MY_ACCOUNT_REQUEST_CODE, so the result returns
        // to mActivity; this tap does not go through mListener.
        if (position == 0) {
            holder.label.setText(ProviderUtils.getMyCompanyName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Interactions.startMyAccountActivity(mActivity, ActivityConstants.MY_ACCOUNT_REQUEST_CODE);
                }
            });
        } else if (ITEM_LABELS[position] != 0) {
            holder.label.setText(ITEM_LABELS[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return ITEM_LABELS.length;
    }
}
