/*
 * Lets a user point the app at another server or sign in as a provider given by id. Choosing a
 * server stores its base URL, resets the stored provider id and session, wipes the cached Realm
 * tables and relaunches the app. Signing in resets the id and session, requests the provider and
 * waits for a GET_PROVIDER broadcast. Success wipes every cached table except Provider and
 * relaunches, while failure or the posted timeout shows an error toast and leaves the screen open.
 */
package com.elbenex.proandroidapp.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.Tax;
import com.elbenex.proandroidapp.services.ApiService;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;

public class DebugActivity extends BaseActivity {

    /**
     * Public so receivers elsewhere can register for the action that finishAndRelaunch sends.
     */
    public static final String DEBUG_KILL_ACTIVITY_ACTION = "smith.event.DEBUG_KILL_ACTIVITY";

    @Bind(R.id.debug_label_server)
    EditText mServerUrl;
    @Bind(R.id.debug_label_currently_connected)
    TextView mCurrentServerUrl;
    @Bind(R.id.debug_label_login)
    EditText mUserId;

    private MaterialDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        ButterKnife.bind(this);

        // Shows the base URL stored at startup, so the server in use is visible before switching.
        String currentUrl = "Currently connected to: " + Preferences.getBaseUrl(this);
        mCurrentServerUrl.setText(currentUrl);
        registerListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterListener();
        hideLoadingDialog();
    }

    @OnClick({ R.id.debug_button_use_server, R.id.debug_button_use_fancydine, R.id.debug_button_use_gosmith, R.id.debug_button_login})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.debug_button_use_server:
                String urlInput = mServerUrl.getText().toString();
                // An empty field does nothing; any non-empty text is stored as the base URL as
                // typed.
                if (!TextUtils.isEmpty(urlInput)) {
                    Preferences.setBaseUrl(this, urlInput);
                    Preferences.setProviderId(this, 0L);
                    Preferences.setProviderSession(this, "");
                    clearAllTables(true);

                    finishAndRelaunch();
                }
                break;
            // The two preset buttons repeat the custom-URL steps with a fixed base URL, resetting
            // the id and session and clearing every table including Provider.
            case R.id.debug_button_use_fancydine:
                Preferences.setBaseUrl(this, "http://www.staging-server.example");
                Preferences.setProviderId(this, 0L);
                Preferences.setProviderSession(this, "");
                clearAllTables(true);

                finishAndRelaunch();

                break;

            case R.id.debug_button_use_gosmith:
                Preferences.setBaseUrl(this, "https://www.production-server.example");
                Preferences.setProviderId(this, 0L);
                Preferences.setProviderSession(this, "");
                clearAllTables(true);

                finishAndRelaunch();
                break;

            case R.id.debug_button_login:
                String userIdInput = mUserId.getText().toString();
                if(!TextUtils.isEmpty(userIdInput)){
                    //call service to login
                    long userId;
                    try {
                        // Text such as 12a fails to parse, shows the toast, and the break leaves
                        // the switch without touching stored data; a value like 42 goes to
                        // getProvider.
                        userId = Long.parseLong(userIdInput);
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, "Invalid provider id", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    //should clear provider first
                    Preferences.setProviderId(this, 0L);
                    Preferences.setProviderSession(this, "");

                    // The result returns through mRegisterListener; the loading dialog's timeout
                    // covers the case where no broadcast arrives.
                    ApiServiceClient apiClient = new ApiServiceClient(this);
                    apiClient.getProvider(userId);
                    showLoadingDialog();
                }
                break;
        }
    }



    /**
     * The kill broadcast goes out and this screen finishes before the service is stopped, and
     * LaunchActivity is started last, so the relaunch follows both.
     */
    private void finishAndRelaunch(){
        //tell the other activities to finish
        Intent i = new Intent(DEBUG_KILL_ACTIVITY_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);

        finish();

        //stop api service
        Intent stopApiService = new Intent(this,ApiService.class);
        this.stopService(stopApiService);

        //relaunch
        Intent launch = new Intent(this, LaunchActivity.class);
        startActivity(launch);
    }

    //Event listener
    private void registerListener(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_PROVIDER.SUCCESS");
        filter.addAction("smithpro.event.GET_PROVIDER.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }


    private void unregisterListener(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * On success it unregisters itself before anything else, so no further provider broadcast
     * reaches this finishing screen. It then clears the cached tables while keeping Provider rows,
     * and relaunches.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if("smithpro.event.GET_PROVIDER.SUCCESS".equals(act)){
                unregisterListener();
                hideLoadingDialog();
                clearAllTables(false);
                finishAndRelaunch();
            }
            else if("smithpro.event.GET_PROVIDER.FAILURE".equals(act)){
                hideLoadingDialog();
                ToastUtils.showToast(DebugActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };


    protected Handler mHandler = new Handler();
    /**
     * Fires after PROGRESS_BAR_TIMEOUT unless hideLoadingDialog removed it, turning a missing
     * response into a connection error toast.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(DebugActivity.this, R.string.general_connection_error,Toast.LENGTH_SHORT);
        }
    };

    private void showLoadingDialog(){
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog(){
        if(mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
        // Cancelling the runnable is what stops the timeout toast once a response has arrived.
        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }


    /**
     * Deletes all rows of each listed model in one transaction, so the wipe is committed together.
     * With clearProvider false the Provider table is kept, which the login success path relies on.
     * The Realm is opened only for this call and closed before returning.
     */
    private void clearAllTables(boolean clearProvider){
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        realm.beginTransaction();

        realm.where(Client.class).findAll().clear();
        realm.where(Contract.class).findAll().clear();
        realm.where(Estimate.class).findAll().clear();
        realm.where(Invoice.class).findAll().clear();
        realm.where(Product.class).findAll().clear();
        realm.where(ProSetting.class).findAll().clear();
        if(clearProvider){
            realm.where(Provider.class).findAll().clear();
        }
        realm.where(Tax.class).findAll().clear();

        realm.commitTransaction();
        realm.close();

        //reset the gcm token updated flag
        Preferences.setBoolean(this, "preferences.smithpro.gcm.GCM_TOKEN_UPDATED", false);
    }
}
