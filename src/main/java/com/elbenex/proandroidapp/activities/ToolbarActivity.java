/*
 * Base activity that, after any of the three setContentView variants, looks for a toolbar with id
 * main_toolbar. If it finds one, it installs it as the support action bar, gives it a white title
 * and opens DebugPasswordActivity on a long press. Layouts without that id skip the toolbar setup.
 * Each instance also finishes itself when it receives a local broadcast with the debug-kill
 * action. That receiver is registered in onStart and unregistered in onDestroy.
 */
package com.elbenex.proandroidapp.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.elbenex.proandroidapp.R;

/** 
 * Toolbar Activity
 */
public class ToolbarActivity extends BaseActivity implements View.OnLongClickListener {

    private static final String INTENT_DEBUG_KILL_ACTIVITY = "smith.event.DEBUG_KILL_ACTIVITY";

    protected Toolbar mToolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The lookup must follow super.setContentView, because the view hierarchy exists only
        // after it.
        mToolbar = (Toolbar) findViewById(R.id.main_toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setOnLongClickListener(this);
            mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mToolbar = (Toolbar) findViewById(R.id.main_toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setOnLongClickListener(this);
            mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        mToolbar = (Toolbar) findViewById(R.id.main_toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setOnLongClickListener(this);
            mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Intent i = new Intent(this, DebugPasswordActivity.class);
        startActivity(i);
        // Returns false, so the long click is reported as not consumed.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, not only once.
        registerDebugKillListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterDebugKillListener();
    }

    private void registerDebugKillListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_DEBUG_KILL_ACTIVITY);
        LocalBroadcastManager.getInstance(this).registerReceiver(mDebugKillActivityListener, filter);
    }

    private void unregisterDebugKillListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDebugKillActivityListener);
    }

    /**
     * A field initialiser, so the receiver exists before onStart registers it.
     */
    private BroadcastReceiver mDebugKillActivityListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String act = intent.getAction();
            // Every live ToolbarActivity that has registered this receiver finishes on the same
            // broadcast.
            if (INTENT_DEBUG_KILL_ACTIVITY.equals(act)) {
                ToolbarActivity.this.finish();
            }
        }
    };
}
