/*
 * Sets up process-wide services when the app process starts. onCreate first stores the instance
 * for the static getInstance accessor, which returns null before then. It then builds the shared
 * Realm configuration, starts Crashlytics with the current provider id as the user identifier, and
 * installs Roboto Regular as the default Calligraphy font.
 */
package com.elbenex.proandroidapp;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.elbenex.proandroidapp.api.model.Migration;
import com.elbenex.proandroidapp.utils.ProviderUtils;

import io.fabric.sdk.android.Fabric;
import io.realm.RealmConfiguration;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class SmithProApplication extends MultiDexApplication {
    private static SmithProApplication sInstance;
    public static RealmConfiguration sRealmConfiguration;

    @Override
    public void onCreate() {
        super.onCreate();
        this.sInstance = this;
        initRealm();
        initCrashlytics();
        initTimber();
        initCalligraphy();
    }

    private void initTimber() {
    }

    private void initCrashlytics() {
        Fabric.with(this, new Crashlytics());
        Crashlytics.setUserIdentifier(String.valueOf(ProviderUtils.getCurrentProviderId(this)));
    }

    private void initRealm() {
        // The null check keeps any configuration already placed in the public static field. Schema
        // version 5 makes Realm run Migration on files stored with a lower version.
        if (sRealmConfiguration == null) {
            sRealmConfiguration = new RealmConfiguration.Builder(this)
                    .name("default.realm")
                    .schemaVersion(5)
                    .migration(new Migration())
                    .build();
        }
    }

    private void initCalligraphy() {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    public static SmithProApplication getInstance() {
        return sInstance;
    }

}
