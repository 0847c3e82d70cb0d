/*
 * Shows the company name from ProviderUtils in onCreate. The sign-out handler is not registered in
 * this class; the binder attaches it to the button.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.activities.MainActivity;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;

/**
 * The signed-in account. Sign out wipes the session and local data here, then returns 51 so the
 * caller restarts at the launch screen.
 */
public class MyAccountActivity extends ChildActivity {

    @Bind(R.id.my_account_label_name)
    TextView mNameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);

        mNameText.setText(ProviderUtils.getMyCompanyName());
    }

    @OnClick(R.id.my_account_button_sign_out)
    void signOut(View v) {
        // The stored provider id and session are overwritten first. Every table is then cleared
        // through MainActivity. Only after that is RESULT_LOGOUT set and the screen closed, so the
        // caller gets that result once local data is gone.
        Preferences.setProviderId(this, 0);
        Preferences.setProviderSession(this, "");

        MainActivity.clearAllTables(this);

        setResult(ActivityConstants.RESULT_LOGOUT);
        finish();
    }
}
