/*
 * Reads a URL from the launching intent and finishes at once when it is null or empty; otherwise
 * it loads the URL in the inherited web view, and retry reloads that same stored URL.
 */
package com.elbenex.proandroidapp.activities;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Shows the page given in EXTRA.URL.
 */
public class GenericWebviewActivity extends BaseWebviewActivity {

    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUrl = getIntent().getStringExtra("smithpro.EXTRA.URL");
        if (TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }
        mWebview.loadUrl(mUrl);
    }

    @Override
    public void retry() {
        mWebview.loadUrl(mUrl);
    }
}
