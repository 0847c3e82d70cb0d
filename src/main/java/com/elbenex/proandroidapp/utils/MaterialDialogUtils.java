/*
 * Builds and shows MaterialDialog alerts with one look: a white background and the same blue for
 * every button. The overloads differ in taking the message as a string resource id or a String, in
 * adding a negative button and in taking a ButtonCallback. Two-button dialogs use black text and
 * one-button dialogs use dark gray. The loading dialog is returned so the caller can dismiss it,
 * because the user cannot.
 */
package com.elbenex.proandroidapp.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;

public class MaterialDialogUtils {

    /**
     * No callback is set, so a press of the positive button is not reported to the caller.
     */
    public static void show(Activity activity, int contentRes, int positiveRes) {
        new MaterialDialog.Builder(activity)
                .content(contentRes)
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.dark_gray)
                .positiveText(positiveRes)
                .positiveColorRes(R.color.smithblue)
                .show();
    }

    public static void show(Activity activity, String contentStr, int positiveRes) {
        new MaterialDialog.Builder(activity)
                .content(contentStr)
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.dark_gray)
                .positiveText(positiveRes)
                .positiveColorRes(R.color.smithblue)
                .show();
    }

    public static void show(Activity activity, String contentStr, int positiveRes,
                            MaterialDialog.ButtonCallback buttonCallback) {
        new MaterialDialog.Builder(activity)
                .content(contentStr)
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.dark_gray)
                .positiveText(positiveRes)
                .positiveColorRes(R.color.smithblue)
                .callback(buttonCallback)
                .show();
    }

    public static void show(Activity activity, int contentRes, int positiveRes,
                            MaterialDialog.ButtonCallback buttonCallback) {
        new MaterialDialog.Builder(activity)
                .content(contentRes)
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.dark_gray)
                .positiveText(positiveRes)
                .positiveColorRes(R.color.smithblue)
                .callback(buttonCallback)
                .show();
    }

    /**
     * The callback receives presses of both the positive and the negative button.
     */
    public static void show(Activity activity, int contentRes, int positiveRes, int negativeRes,
                            MaterialDialog.ButtonCallback buttonCallback) {
        new MaterialDialog.Builder(activity)
                .content(contentRes)
                .contentColorRes(R.color.black)
                .backgroundColorRes(R.color.white)
                .positiveText(positiveRes)
                .negativeText(negativeRes)
                .positiveColorRes(R.color.smithblue)
                .negativeColorRes(R.color.smithblue)
                .callback(buttonCallback)
                .show();
    }

    public static void show(Activity activity, String content, int positiveRes, int negativeRes,
                            MaterialDialog.ButtonCallback buttonCallback) {
        new MaterialDialog.Builder(activity)
                .content(content)
                .contentColorRes(R.color.black)
                .backgroundColorRes(R.color.white)
                .positiveText(positiveRes)
                .negativeText(negativeRes)
                .positiveColorRes(R.color.smithblue)
                .negativeColorRes(R.color.smithblue)
                .callback(buttonCallback)
                .show();
    }

    /**
     * Shows an indeterminate spinner with the loading text. The caller must keep the returned
     * dialog and dismiss it, since neither an outside touch nor the back key closes it.
     */
    public static MaterialDialog showLoadingProgress(Activity activity) {
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .content(R.string.dialog_loading)
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.dark_gray)
                .widgetColorRes(R.color.smithblue)
                .progress(true, 0)
                .show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for back consumes the key so the dialog stays open. Other keys
                // return false and get the default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

}
