/*
 * Loads the stored base URL followed by "/category.html" into the inherited mWebview. retry
 * reloads that same URL and does nothing while mWebview is null.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.os.Bundle;

import com.elbenex.proandroidapp.activities.BaseWebviewActivity;
import com.elbenex.proandroidapp.utils.Preferences;

public class CompleteCategoryCreditListActivity extends BaseWebviewActivity {
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        url = Preferences.getBaseUrl(this) + "/category.html";

        mWebview.loadUrl(url);
    }

    @Override
    public void retry(){

        if (mWebview != null){
            mWebview.loadUrl(url);
        }
    }
}
