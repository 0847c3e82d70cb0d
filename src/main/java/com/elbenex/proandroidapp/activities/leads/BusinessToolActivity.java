/*
 * Builds the tools page URL from the configured base URL, the current provider id as pid and the
 * suffix from getAndroidVersionString, then loads it in the inherited web view. retry reloads the
 * URL stored on create and skips the call when the web view is null.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.os.Bundle;

import com.elbenex.proandroidapp.activities.BaseWebviewActivity;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;

/**
 * Shows the current provider's business tools page in the base web view.
 */
public class BusinessToolActivity extends BaseWebviewActivity {

    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = Preferences.getBaseUrl(this) + "/tools.html?pid=" + ProviderUtils.getCurrentProviderId(this) + getAndroidVersionString();
        mWebview.loadUrl(url);
    }

    @Override
    public void retry() {
        if (mWebview != null) {
            mWebview.loadUrl(url);
        }
    }
}
