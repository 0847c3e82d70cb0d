package com.elbenex.proandroidapp.utils;

import android.content.Context;
import android.widget.Toast;

// class to take care of showing toasts responsibly.  if a new toast request comes in before current
// toast finishes, it will dismiss the current toast and show new toast without waiting.  this avoid
// the accumulation of toasts when repeated taps are made rapidly, etc
public class ToastUtils {

    /**
     * Static, so one toast is shared by all callers; it holds the last shown toast so the next
     * request can cancel it.
     */
    private static Toast mToast;

    public static void showToast(Context context, int message, int duration) {
        dismissToast();

        mToast = Toast.makeText(context, message, duration);
        mToast.show();
    }

    public static void showToast(Context context, String message, int duration) {
        dismissToast();     // dismiss any outstanding toast, then display this message

        mToast = Toast.makeText(context, message, duration);
        mToast.show();
    }

    private static void dismissToast() {
        if (mToast != null) {
            mToast.cancel();
            // Cleared so a later call does not cancel the same toast twice.
            mToast = null;
        }
    }
}
