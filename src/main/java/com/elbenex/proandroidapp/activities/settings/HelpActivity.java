/*
 * Chooses a page URL once in onCreate and keeps it in mUrl, so that retry reloads the same page
 * into the inherited WebView.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.os.Bundle;
import android.text.TextUtils;

import com.elbenex.proandroidapp.activities.BaseWebviewActivity;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;

/**
 * Help and support page: the NOTIFICATION_URL when given, otherwise the help chat page of the
 * current provider.
 */
public class HelpActivity extends BaseWebviewActivity {

    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUrl = getIntent().getStringExtra("smithpro.EXTRA.NOTIFICATION_URL");
        // A null extra and an empty extra both fall back. The fallback joins the stored base URL,
        // the chat page path with the current provider id as pid, and the string from
        // getAndroidVersionString.
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = Preferences.getBaseUrl(this) + "/chatviewpro.html?pid="
                    + ProviderUtils.getCurrentProviderId(this) + getAndroidVersionString();
        }
        mWebview.loadUrl(mUrl);
    }

    @Override
    public void retry() {
        mWebview.loadUrl(mUrl);
    }
}
