/*
 * Edits the current provider's ProSetting through a form with two message text fields and three
 * notification switches. On create, it asks the API client to fetch the setting and fills the form
 * from the first ProSetting stored in Realm, keeping the stored values as "original" fields. A
 * Realm change listener refills the form whenever Realm changes. Saving builds a new ProSetting
 * from the form and the kept values and sends it through the API client. It then shows a loading
 * dialog until a local broadcast reports success, which finishes the activity, or failure, which
 * shows a toast; a timeout also shows the toast.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class PreferencesActivity extends ChildActivity {
    ApiServiceClient mClient;
    /**
     * Opened in initRealm and closed in onDestroy after its listener is removed.
     */
    Realm mRealm;

    @Bind(R.id.preferences_label_estimates_email_message) EditText mEstimatesEmailEdit;
    @Bind(R.id.preferences_label_invoices_email_message) EditText mInvoicesEmailEdit;
    @Bind(R.id.preferences_switch_client_opens_email) Switch mClientOpensEmailSwitch;
    @Bind(R.id.preferences_switch_email_not_delivered) Switch mEmailNotDeliveredSwitch;
    @Bind(R.id.preferences_switch_client_signs_document) Switch mClientSignsDocumentSwitch;

    private MaterialDialog mLoadingDialog;

    /**
     * Fires on any change to this Realm and calls loadSetting, which overwrites whatever the user
     * has typed with the stored values.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {
            loadSetting();
        }
    };

    /**
     * Runs the timeout on the main thread; hideLoadingDialog cancels it, so it only fires if
     * neither broadcast arrives in time.
     */
    protected Handler mHandler = new Handler();
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(PreferencesActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Matches the two actions added in registerListener. Success closes the screen, while failure
     * keeps it open so the user can retry the save.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.UPDATE_PROSETTING.SUCCESS".equals(act)) {
                hideLoadingDialog();
                finish();
            }  else if ("smithpro.event.UPDATE_PROSETTING.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(PreferencesActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * A snapshot of the stored setting, used by handleOnBackPressed to detect edits. Payment terms
     * and footer have no views here, so their snapshot is sent back unchanged on save.
     */
    long mOriginalProSettingId;
    String mOriginalEstimateEmailMessage;
    String mOriginalInvoiceEmailMessage;
    boolean mOriginalClientOpensEmail;
    boolean mOriginalEmailNotDelivered;
    boolean mOriginalClientSignsDocument;
    int mOriginalPaymentTerms;
    String mOriginalFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        // Must precede loadSetting, which writes into the bound views.
        ButterKnife.bind(this);
        mClient = new ApiServiceClient(this);
        // Only starts the request; this method does not read its result. The form is filled from
        // whatever Realm already holds.
        mClient.getProSetting(ProviderUtils.getCurrentProviderId(this));
        initRealm();
        registerListener();
        // Needs mRealm from initRealm. If Realm holds no ProSetting yet, the activity finishes
        // right away.
        loadSetting();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and removes a pending timeout, so no toast appears after the
        // activity is gone.
        hideLoadingDialog();
        super.onDestroy();
        // The listener is removed before close so that no reload runs against a closed Realm.
        if(mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
        unregisterListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.common_save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean isProcessed = true;
        // Both the home arrow and the back key go through the unsaved-changes check.
        switch (item.getItemId()) {
            case android.R.id.home:
                handleOnBackPressed();
                break;
            case R.id.action_save:
                // Saves without the check; the screen closes only when the success broadcast
                // arrives.
                updateProSetting();
                break;
            default:
                isProcessed = super.onOptionsItemSelected(item);
        }
        return isProcessed;
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.UPDATE_PROSETTING.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_PROSETTING.FAILURE");

        // Local broadcasts only reach receivers inside this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver( mRegisterListener, filter );
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    private void loadSetting() {
        RealmQuery<ProSetting> query = mRealm.where(ProSetting.class);
        RealmResults<ProSetting> result = query.findAll();
        if (result.size() > 0) {
            // Only the first stored ProSetting is used; any others are ignored.
            ProSetting proSetting = result.first();
            mOriginalProSettingId = proSetting.getId();
            mOriginalEstimateEmailMessage = proSetting.getEstimateEmailMessage();
            mOriginalInvoiceEmailMessage = proSetting.getInvoiceEmailMessage();
            mOriginalClientOpensEmail = proSetting.isClientOpenEmailNotification();
            mOriginalEmailNotDelivered = proSetting.isEmailNotDeliveredNotification();
            mOriginalClientSignsDocument = proSetting.isClientSignDocumentNotification();
            mOriginalPaymentTerms = proSetting.getPaymentTerms();
            mOriginalFooter = proSetting.getDocumentFooter();

            mEstimatesEmailEdit.setText(mOriginalEstimateEmailMessage);
            mInvoicesEmailEdit.setText(mOriginalInvoiceEmailMessage);
            mClientOpensEmailSwitch.setChecked(mOriginalClientOpensEmail);
            mEmailNotDeliveredSwitch.setChecked(mOriginalEmailNotDelivered);
            mClientSignsDocumentSwitch.setChecked(mOriginalClientSignsDocument);
        } else {
            // With nothing stored there is nothing to edit, so the screen closes.
            finish();
        }
    }

    private void updateProSetting() {
        // The object is fresh, so every field is set explicitly. The id copied from the snapshot
        // picks the record to update.
        ProSetting proSetting = new ProSetting();
            proSetting.setId(mOriginalProSettingId);
            proSetting.setEstimateEmailMessage(mEstimatesEmailEdit.getText().toString());
            proSetting.setInvoiceEmailMessage(mInvoicesEmailEdit.getText().toString());
            proSetting.setClientOpenEmailNotification(mClientOpensEmailSwitch.isChecked());
            proSetting.setEmailNotDeliveredNotification(mEmailNotDeliveredSwitch.isChecked());
            proSetting.setClientSignDocumentNotification(mClientSignsDocumentSwitch.isChecked());
            // Fields not shown on this screen keep their stored values, so a save does not blank
            // them.
            proSetting.setPaymentTerms(mOriginalPaymentTerms);
            proSetting.setDocumentFooter(mOriginalFooter);

        // The outcome arrives later through mRegisterListener; the dialog and timeout cover the
        // wait.
        mClient.updateProSetting(ProviderUtils.getCurrentProviderId(this), proSetting);
        showLoadingDialog();
    }

    private void handleOnBackPressed() {
        boolean isModified = false;
        // Text fields are compared with CommonUtils.isDifferent and switches with !=. For example,
        // a switch loaded as true and turned off gives true != false, so the form counts as
        // modified.
        if (CommonUtils.isDifferent(mOriginalEstimateEmailMessage, mEstimatesEmailEdit.getText().toString())
                || CommonUtils.isDifferent(mOriginalInvoiceEmailMessage, mInvoicesEmailEdit.getText().toString())
                || (mOriginalClientOpensEmail != mClientOpensEmailSwitch.isChecked())
                || (mOriginalEmailNotDelivered != mEmailNotDeliveredSwitch.isChecked())
                || (mOriginalClientSignsDocument != mClientSignsDocumentSwitch.isChecked())) {
            isModified = true;
        }

        if (isModified) {
            // Positive saves and keeps the screen open until the broadcast arrives; negative
            // discards the edits and closes the screen.
            MaterialDialogUtils.show(this,
                    R.string.dialog_save_changes_message, R.string.dialog_save_positive, R.string.dialog_save_negative,
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            updateProSetting();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            finish();
                        }
                    });
        } else {
            // Closes without a prompt when nothing differs from the snapshot.
            finish();
        }
    }

    private void showLoadingDialog() {
        // The returned dialog is kept so that hideLoadingDialog can dismiss it.
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // Show a connection error if no result arrives within 10 seconds
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        // Null checks let this run from onDestroy or the receiver even when no dialog was ever
        // shown.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        if (mHandler != null && mLoadingDialogRunnable != null) mHandler.removeCallbacks(mLoadingDialogRunnable);
    }
}
