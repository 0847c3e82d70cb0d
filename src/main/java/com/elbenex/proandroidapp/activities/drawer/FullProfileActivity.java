/*
 * Shows the provider's profile page in a web view: onCreate builds the URL from the base URL, the
 * current provider ID and getAndroidVersionString, loads it and keeps it so retry reloads the same
 * page.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.os.Bundle;

import com.elbenex.proandroidapp.activities.BaseWebviewActivity;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;

public class FullProfileActivity extends BaseWebviewActivity {

	private String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = Preferences.getBaseUrl(this) + "/profile.html?pid=" + ProviderUtils.getCurrentProviderId(this) + getAndroidVersionString();
		mWebview.loadUrl(url);
	}

	@Override
	public void retry() {
		if (mWebview != null) {
			mWebview.loadUrl(url);
		}
	}
}
