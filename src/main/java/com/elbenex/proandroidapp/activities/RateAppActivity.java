/*
 * Creates the API client on creation and immediately reports that the prompt was shown for the
 * current provider. Both buttons finish the screen. Only the rate button first reports the click
 * and opens the store listing for this package, trying the market: scheme and falling back to the
 * web address when no app handles it.
 */
package com.elbenex.proandroidapp.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.ProviderUtils;

/**
 * Asks the pro to rate the app; the server is told the prompt was shown and whether it was taken.
 */
public class RateAppActivity extends ChildActivity {

    private ApiServiceClient mClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_app);
        ButterKnife.bind(this);

        mClient = new ApiServiceClient(this);
        mClient.proShownRateApp(ProviderUtils.getCurrentProviderId(this));
    }

    @OnClick({R.id.rate_app_button_rate, R.id.rate_app_button_later})
    void onClick(View v) {
        if (v.getId() == R.id.rate_app_button_rate) {
            mClient.proClickRateApp(ProviderUtils.getCurrentProviderId(this));
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                // Reached when no installed app handles market: links; the http form opens in a
                // browser instead.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
        // Runs for both buttons, so later simply closes the prompt without any report.
        finish();
    }
}
