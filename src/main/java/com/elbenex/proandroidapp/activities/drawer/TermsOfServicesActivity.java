/*
 * Loads the terms page from the configured base URL into the inherited web view and keeps that URL
 * so retry can reload it.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.os.Bundle;

import com.elbenex.proandroidapp.activities.BaseWebviewActivity;
import com.elbenex.proandroidapp.utils.Preferences;

public class TermsOfServicesActivity extends BaseWebviewActivity {

    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = Preferences.getBaseUrl(this) + "/tos.html";
        mWebview.loadUrl(url);
    }

    @Override
    public void retry() {
        // Reloading is skipped when the inherited web view is null.
        if (mWebview != null) {
            mWebview.loadUrl(url);
        }
    }
}
