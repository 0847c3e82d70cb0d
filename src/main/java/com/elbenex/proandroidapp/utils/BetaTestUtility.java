/*
 * Keeps one process-wide holder of a JSON object parsed from a string stored in Preferences. It
 * answers string and int lookups from that object, with fallbacks supplied by the caller. Callers
 * get the instance through getInstance and must call read before lookups can see any value. Each
 * lookup returns its default when nothing was read, the key is absent or the value cannot be
 * converted.
 */
package com.elbenex.proandroidapp.utils;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BetaTestUtility {
    private Context mContext;
    private static BetaTestUtility sInstance;
    private JSONObject mBetaTest;

    public static BetaTestUtility getInstance (Context context) {
        if (sInstance == null) {
            // The application context is stored, so the long-lived instance holds no reference to
            // a shorter-lived caller context.
            sInstance = new BetaTestUtility(context.getApplicationContext());
        }

        return sInstance;
    }

    private BetaTestUtility(Context context) {
        mContext = context;
    }

    public void read() {
        String betaTestStr = Preferences.getBetaTest(mContext);
        // An empty stored string, or one that fails to parse, leaves any previously parsed object
        // in place.
        if (!TextUtils.isEmpty(betaTestStr)) {
            try {
                mBetaTest = new JSONObject(betaTestStr);
            } catch (JSONException e) {
                Timber.w("beta test String to JSONObject exception" + e);
            }
        }
    }

    public String getBetaTestString(String key, String defaultValue) {
        String rv = defaultValue;
        if (mBetaTest != null && mBetaTest.has(key)) {
            try {
                rv = mBetaTest.getString(key);
            } catch (JSONException e) {
                Timber.w("Failure in getting key: " + key, e);
            }
        }

        return rv;
    }

    public int getBetaTestInt(String key, int defaultValue) {
        int rv = defaultValue;
        // getInt also accepts numeric strings such as "5". Values it cannot convert are logged,
        // and the default is returned.
        if (mBetaTest != null && mBetaTest.has(key)) {
            try {
                rv = mBetaTest.getInt(key);
            } catch (JSONException e) {
                Timber.w("Failure in getting key: " + key, e);
            }
        }

        return rv;
    }
}
