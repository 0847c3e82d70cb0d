package com.elbenex.proandroidapp.analytics;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Started by LaunchActivity for a signed-in provider and stopped on every launch. While started it
 * runs a CustomRunnable on the main Handler; onDestroy removes it.
 */
public class AnalyticsService extends Service {
    private Handler mHandler;
    private CustomRunnable mRunnable;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler();
        mRunnable = new CustomRunnable(mHandler, 60000) {
            @Override
            public void onCallback() {
                // The code names no endpoint for a tick to fetch from, so a tick does nothing.
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start keeps a single runnable scheduled.
        mHandler.removeCallbacks(mRunnable);
        mHandler.post(mRunnable);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
    }
}
