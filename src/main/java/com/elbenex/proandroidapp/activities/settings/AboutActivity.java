/*
 * Inflates the about layout, binds the version label and fills it once in onCreate.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.utils.CommonUtils;

/**
 * Shows the app name and version.
 */
public class AboutActivity extends ChildActivity {

    @Bind(R.id.about_label_version)
    TextView mVersionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        // The version name from CommonUtils is substituted into the about_version format string,
        // so the string resource decides the text around it.
        mVersionText.setText(getString(R.string.about_version, CommonUtils.getAppVersionName(this)));
    }
}
