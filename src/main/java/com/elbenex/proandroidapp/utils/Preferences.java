/*
 * Reads and writes app settings in SharedPreferences. Every value lives in the private file named
 * by PREFS_NAME, except the beta test value, which has a file of its own. Generic getters and
 * setters take any key, while the named ones fix both the key and the default returned when the
 * key is absent. Every setter saves with commit(), which writes on the calling thread, and its
 * success result is dropped.
 */
package com.elbenex.proandroidapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class contains all preference related stuff
 */
public class Preferences {

    /**
     * These keys are for use with the generic accessors; the class itself never reads them.
     */
    public static final String GCM_TOKEN_UPDATED = "preferences.smithpro.gcm.GCM_TOKEN_UPDATED";
    public static final String DEFAULT_CONTRACT_NAME_NUMBER = "preferences.smithpro.contract.DEFAULT_CONTRACT_NAME_NUMBER";
    public static final String DEFAULT_CONTRACT_ESTIMATE = "preferences.smithpro.contract.DEFAULT_ESTIMATE";
    public static final String DEFAULT_CONTRACT_INVOICE = "preferences.smithpro.contract.DEFAULT_INVOICE";

    /**
     * Private, so the base URL is reached only through getBaseUrl and setBaseUrl.
     */
    private static final String BASE_URL_KEY = "base_url";
    public static final String BETA_TEST_KEY = "beta_test_key";
    public static final String PROVIDER_ID_KEY = "provider_id";
    public static final String PROVIDER_SESSION_KEY = "provider_session";
    private static final String PREFS_NAME = "smithpro";
    /**
     * This separate file keeps the beta test value out of reach of the generic accessors, which
     * all read PREFS_NAME.
     */
    private static final String BETA_TEST_PREFS_NAME = "beta_test_smith";
    public static final String DEFAULT_BASE_URL = "https://www.service-host.example";

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type, e.g.
     * one stored with setInt.
     */
    public static long getLong(Context ctx, String key, long defaultVal) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultVal);
    }

    public static void setLong(Context ctx, String key, long val) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putLong(key, val).commit();
    }

    public static int getInt(Context ctx, String key, int defaultVal) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultVal);
    }

    public static void setInt(Context ctx, String key, int val) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putInt(key, val).commit();
    }

    /**
     * Returns null for an absent key, unlike the named string getters, which return an empty
     * string or the default URL.
     */
    public static String getString(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    public static void setString(Context ctx, String key, String val) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(key, val).commit();
    }

    public static boolean getBoolean(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    public static void setBoolean(Context ctx, String key, boolean val) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, val).commit();
    }

    public static String getBaseUrl(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Falls back to DEFAULT_BASE_URL until a URL is stored. Since putString with null removes
        // the key, setBaseUrl(null) brings the default back.
        return prefs.getString(BASE_URL_KEY, DEFAULT_BASE_URL);
    }

    public static void setBaseUrl(Context ctx, String url) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(BASE_URL_KEY, url).commit();
    }

    public static String getBetaTest(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(BETA_TEST_PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(BETA_TEST_KEY, "");
    }

    public static void setBetaTest(Context ctx, String betaTest) {
        SharedPreferences prefs = ctx.getSharedPreferences(BETA_TEST_PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(BETA_TEST_KEY, betaTest).commit();
    }

    public static long getProviderId(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // -1 is returned when no provider id has been stored.
        return prefs.getLong(PROVIDER_ID_KEY, -1);
    }

    public static void setProviderId(Context ctx, long providerId) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putLong(PROVIDER_ID_KEY, providerId).commit();
    }

    public static String getProviderSession(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(PROVIDER_SESSION_KEY, "");
    }

    public static void setProviderSession(Context ctx, String session) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(PROVIDER_SESSION_KEY, session).commit();
    }
}
