/*
 * Shows a web page for reloading the current provider's appointment credits and, once the page
 * reports a successful purchase through a JavaScript bridge, refreshes the provider from the API.
 * The bridge call sends the request and shows a timed loading dialog. The local broadcast receiver
 * then dismisses the dialog and finishes the activity, returning RESULT_REFRESH on success or
 * showing a connection error on failure.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.BaseWebviewActivity;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

public class ReloadAppointmentCreditActivity extends BaseWebviewActivity {

    private String mUrl;

    private ApiServiceClient mClient;

    private MaterialDialog mLoadingDialog;
    protected Handler mHandler = new Handler();
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(ReloadAppointmentCreditActivity.this, R.string.general_connection_error,
                Toast.LENGTH_SHORT);
        }
    };

    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            // Only success sets a result, telling the caller to refresh; failure finishes without
            // setting one.
            if ("smithpro.event.GET_PROVIDER.SUCCESS".equals(act)) {
                hideLoadingDialog();
                ReloadAppointmentCreditActivity.this.setResult(ActivityConstants.RESULT_REFRESH);
                finish();
            } else if("smithpro.event.GET_PROVIDER.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(ReloadAppointmentCreditActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is registered before the page loads, so it is listening before the bridge
        // can start a request.
        registerListener();
        mClient = new ApiServiceClient(this);

        // The page URL carries the current provider id as pid and ends with the suffix from
        // getAndroidVersionString; retry reloads this same string.
        mUrl = Preferences.getBaseUrl(this) + "/credits.html?pid=" +
                ProviderUtils.getCurrentProviderId(this) + getAndroidVersionString();

        // Exposes WebAppInterface to the page's scripts as the global object Android; only methods
        // marked JavascriptInterface can be called from the page.
        mWebview.addJavascriptInterface(new WebAppInterface(this), "Android");
        mWebview.loadUrl(mUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses the dialog and removes any pending timeout before unregistering, so neither
        // the error toast nor a broadcast handler runs after destroy.
        hideLoadingDialog();
        unregisterListener();
    }

    @Override
    public void retry() {
        // mWebview comes from the base class; the null check skips the reload when it is not
        // available.
        if (mWebview != null) {
            mWebview.loadUrl(mUrl);
        }
    }

    private void registerListener(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_PROVIDER.SUCCESS");
        filter.addAction("smithpro.event.GET_PROVIDER.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * Show loading progress dialog.
     */
    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // If no provider event arrives before ActivityConstants.PROGRESS_BAR_TIMEOUT, the runnable
        // hides the dialog and shows an error but leaves the activity open.
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mHandler != null) {
            if (mLoadingDialogRunnable != null) {
                mHandler.removeCallbacks(mLoadingDialogRunnable);
            }
        }
    }

    /**
     * Inner class, so bridge methods can use the activity's API client and dialog helpers.
     */
    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void executeAddAppointmentCreditSuccess(String providerIdStr, int value){
            // Fetches the current provider; the GET_PROVIDER broadcast that follows is what
            // finishes the activity.
            mClient.getProvider(ProviderUtils.getCurrentProviderId(ReloadAppointmentCreditActivity.this));
            // The dialog is shown after the request is sent, and its 10000 ms timeout starts here.
            // The bridge calls in on its own thread, so the dialog is shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog();
                }
            });
        }
    }
}
