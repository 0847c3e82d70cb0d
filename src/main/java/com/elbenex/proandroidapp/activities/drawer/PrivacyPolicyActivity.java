/*
 * Loads the privacy page, made from the base URL in Preferences, into the web view that the base
 * class provides. retry loads the same URL again.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.os.Bundle;

import com.elbenex.proandroidapp.activities.BaseWebviewActivity;
import com.elbenex.proandroidapp.utils.Preferences;

public class PrivacyPolicyActivity extends BaseWebviewActivity {
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is kept in a field so retry loads the same page.
        url = Preferences.getBaseUrl(this) + "/privacy.html";
        mWebview.loadUrl(url);
    }

    @Override
    public void retry() {
        // retry only reloads when the web view exists.
        if (mWebview != null) mWebview.loadUrl(url);
    }
}
