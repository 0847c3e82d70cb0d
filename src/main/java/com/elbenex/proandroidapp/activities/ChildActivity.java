/*
 * Every setContentView overload is wrapped so that, once the layout is installed, the support
 * action bar (when the layout provides one) shows its Up arrow. A tap on that arrow arrives as
 * android.R.id.home and is handled as a back press.
 */
package com.elbenex.proandroidapp.activities;

import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Toolbar screen with an Up arrow that acts as back.
 */
public class ChildActivity extends ToolbarActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Called after super in all three overloads, because the action bar is only available once
        // the layout is in place.
        showUp();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        showUp();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        showUp();
    }

    private void showUp() {
        // Layouts without main_toolbar have no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like the back key instead of going to a parent screen; returning true stops
            // the superclass from handling the item again.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
