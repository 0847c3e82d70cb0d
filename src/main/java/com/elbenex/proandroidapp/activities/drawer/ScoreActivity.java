/*
 * Shows the current provider's score page in the inherited WebView. The address is built from the
 * stored base URL, the provider id and getAndroidVersionString(), and retry reloads the same
 * stored address.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.os.Bundle;

import com.elbenex.proandroidapp.activities.BaseWebviewActivity;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;

public class ScoreActivity extends BaseWebviewActivity {

	private String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set URL for the provider's score page
		url = Preferences.getBaseUrl(this) + "/score.html?pid=" + ProviderUtils.getCurrentProviderId(this) + getAndroidVersionString();

		// Load score page
		mWebview.loadUrl(url);
	}

    @Override
    public void retry() {
        if (mWebview != null) {
            mWebview.loadUrl(url);
        }
    }
}
