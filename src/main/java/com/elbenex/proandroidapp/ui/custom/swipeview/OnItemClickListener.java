/*
 * Callback that takes a clicked view and its integer position.
 */
package com.elbenex.proandroidapp.ui.custom.swipeview;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);
}
