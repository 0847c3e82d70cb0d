/*
 * Entry screen that branches on whether a provider is signed in. onCreate always requests
 * beta-test data and stops AnalyticsService. If a provider is signed in, it fetches that provider,
 * opens the main screen (passing the URL of a VIEW intent when present), starts analytics again,
 * starts GCM registration if the token flag is unset, and finishes. Otherwise it shows a five-page
 * walkthrough whose register and sign-in buttons start activities for a result, and
 * onActivityResult opens the main screen when either returns RESULT_OK.
 */
package com.elbenex.proandroidapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.analytics.AnalyticsService;
import com.elbenex.proandroidapp.fragments.WalkthroughPageFragment;
import com.elbenex.proandroidapp.fragments.WalkthroughStartFragment;
import com.elbenex.proandroidapp.gcm.RegistrationIntentService;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.ui.custom.CirclePageIndicator;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;

public class LaunchActivity extends BaseActivity {

    /**
     * The pager's page count: position 0 is the start fragment and positions 1 to 4 are
     * WalkthroughPageFragment pages.
     */
    private static final int TOTAL_WALKTHROUGH_PAGES = 5;

    private WalktroughFragmentAdapter mAdapter;

    @Bind(R.id.launch_pager_walkthrough)
    ViewPager mPager;

    @Bind(R.id.launch_indicator_walkthrough)
    CirclePageIndicator mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);

        // The result of getBetaTest is not read in this activity.
        ApiServiceClient client = new ApiServiceClient(this);
        client.getBetaTest();

        //Stops Analytics Service
        Intent intent = new Intent(this, AnalyticsService.class);
        // Analytics is stopped before the branch; only the signed-in path starts it again, so it
        // stays stopped while the walkthrough is shown.
        stopService(intent);

        if (ProviderUtils.isCurrentProviderSignedIn(this)) {

            ApiServiceClient cl = new ApiServiceClient(this);
            cl.getProvider(ProviderUtils.getCurrentProviderId(this));

            String act = getIntent().getAction();

            // A VIEW intent with empty data starts no main screen, yet the activity still finishes
            // below.
            if (Intent.ACTION_VIEW.equals(act)) {

                String url = getIntent().getDataString();

                if (!TextUtils.isEmpty(url)) {
                    Interactions.startMainActivity(LaunchActivity.this, url);
                }

            } else {

                Interactions.startMainActivity(this);
            }

            //Open Analytics Service
            Intent serviceIntent = new Intent(this, AnalyticsService.class);
            startService(serviceIntent);

            // When this preference is false, RegistrationIntentService is started to obtain and
            // store the GCM token.
            boolean isGcmEnabled = Preferences.getBoolean(this, "preferences.smithpro.gcm.GCM_TOKEN_UPDATED");
            if (!isGcmEnabled) {
                serviceIntent = new Intent(this, RegistrationIntentService.class);
                startService(serviceIntent);
            }

            // Finishing removes the launch screen from the back stack, so Back from the main
            // screen does not return here.
            finish();

        } else {

            // The walkthrough is built only when signed out, so mAdapter stays null on the
            // signed-in path.
            initPager();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other outcome, such as RESULT_CANCELED when the user backs out of registration or
        // sign-in, leaves the walkthrough showing.
        if (ActivityConstants.REGISTER_REQUEST_CODE == requestCode && RESULT_OK == resultCode) {

            finish();
            Interactions.startMainActivity(LaunchActivity.this);

        } else if (ActivityConstants.SIGNIN_REQUEST_CODE == requestCode && RESULT_OK == resultCode) {

            finish();
            Interactions.startMainActivity(LaunchActivity.this);
        }
    }

    private void initPager() {

        mAdapter = new WalktroughFragmentAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        // The indicator is attached after the adapter is set, so it can read the page count from
        // the pager.
        mIndicator.setViewPager(mPager);
    }

    @OnClick(R.id.launch_button_register)
    protected void register(View v) {
        Interactions.startRegisterActivityForResults(LaunchActivity.this, ActivityConstants.REGISTER_REQUEST_CODE);
    }

    @OnClick(R.id.launch_label_sign_in)
    protected void signIn(View v) {
        Interactions.startSignInActivityForResult(LaunchActivity.this, ActivityConstants.SIGNIN_REQUEST_CODE);
    }

    private class WalktroughFragmentAdapter extends FragmentPagerAdapter {

        public WalktroughFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // For example, position 0 gives the start fragment and position 3 gives
            // WalkthroughPageFragment.newInstance(3).
            return (position == 0 ? WalkthroughStartFragment.newInstance() : WalkthroughPageFragment.newInstance(position));
        }

        @Override
        public int getCount() {
            return TOTAL_WALKTHROUGH_PAGES;
        }
    }
}
