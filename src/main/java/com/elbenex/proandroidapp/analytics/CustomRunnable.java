/*
 * Runnable that calls the subclass's onCallback and then reposts itself on the given Handler after
 * the set delay, so it repeats until its callbacks are removed from that Handler; with a null
 * Handler it runs only once.
 */
package com.elbenex.proandroidapp.analytics;

import android.os.Handler;

public abstract class CustomRunnable implements Runnable {
    private long mDelayTimePeriod = 0;
    private Handler mHandler = null;

    public CustomRunnable(Handler h, int time) {
        mHandler = h;
        mDelayTimePeriod = time;
    }

    @Override
    public void run() {
        //Run custom code
        onCallback();

        // Reschedule itself after the delay
        if (mHandler != null) {
            mHandler.postDelayed(this, mDelayTimePeriod);
        }
    }

    public abstract void onCallback();
}
