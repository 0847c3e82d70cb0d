package com.elbenex.proandroidapp.activities;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * This activity is for set Calligraphy extends each Activity
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Wrapping the base context lets Calligraphy apply the default font from CalligraphyConfig to
     * every view that subclasses inflate.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
