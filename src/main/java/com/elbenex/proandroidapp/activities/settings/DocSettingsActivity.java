/*
 * Edits the current provider's document footer and default payment terms. On creation it opens
 * Realm and fills both fields from the first stored ProSetting, and the Realm listener reloads
 * them after later changes. Saving sends a full ProSetting: the two edited values plus every other
 * value kept from the last load. It then shows a loading dialog and waits for an update-success or
 * update-failure local broadcast, or for the timeout runnable. Back and Up both go through
 * handleOnBackPressed, which asks whether to save only when the fields differ from the loaded
 * values.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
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
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class DocSettingsActivity extends ChildActivity {

    @Bind(R.id.docsettings_label_payment_terms) EditText mPaymentTerms;
    @Bind(R.id.docsettings_label_payment_terms_message) TextView mPaymentTermMsg;
    @Bind(R.id.docsettings_label_footer_message) EditText mFooterMessage;

    Realm mRealm;
    /**
     * Re-reads the settings after any Realm change. The edit fields are rewritten only when the
     * stored footer or payment terms changed.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener() {

        @Override
        public void onChange() {
            loadData();
        }
    };

    ApiServiceClient mClient;

    /**
     * Settings as last copied from Realm. The footer and terms are the baseline for change
     * detection. The rest fill the values this screen does not edit when updateDocSettings builds
     * its request.
     */
    long mOriginalProSettingId;
    String mOriginalFooterMessage;
    int mOriginalPaymentTerms = 0;
    String mOriginalEstimateEmailMessage;
    String mOriginalInvoiceEmailMessage;
    boolean mOriginalClientOpensEmail;
    boolean mOriginalEmailNotDelivered;
    boolean mOriginalClientSignsDocument;

    private MaterialDialog mLoadingDialog;
    protected Handler mHandler = new Handler();
    /**
     * Runs PROGRESS_BAR_TIMEOUT after showLoadingDialog unless a result broadcast cancels it
     * first. It closes the dialog and reports a connection error, and the screen stays open.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {

        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(DocSettingsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Handles the outcome of updateProSetting. Success closes the screen. Failure keeps it open
     * with the edits intact, so the user can save again.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.UPDATE_PROSETTING.SUCCESS".equals(act)) {
                hideLoadingDialog();
                finish();
            } else if ("smithpro.event.UPDATE_PROSETTING.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(DocSettingsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_settings);
        ButterKnife.bind(this);

        // The fields are not filled from this request directly; loadData reads Realm, and the
        // change listener reloads after any later Realm write.
        mClient = new ApiServiceClient(this);
        mClient.getProSetting(ProviderUtils.getCurrentProviderId(this));

        initRealm();
        registerListener();
        // The watcher is attached before loadData, so the setText calls there also set the
        // payment-terms message visibility.
        initEditTextWatcher();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before close, so no change callback reaches a closed Realm.
        if (mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
        // Unregistering stops a late update broadcast from calling finish or toasting on a
        // destroyed screen. hideLoadingDialog also cancels a pending timeout.
        unregisterListener();
        hideLoadingDialog();
    }

    /*
     * option menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Up behaves exactly like Back, including the unsaved-changes prompt.
            case android.R.id.home:
                handleOnBackPressed();
                break;
            // Save sends at once, without the prompt; the screen closes only when the success
            // broadcast arrives.
            case R.id.action_save:
                updateDocSettings();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }


    @OnClick(R.id.docsettings_container_default_contracts)
    protected void onClick(View v) {
        Interactions.startContractsActivity(this);
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.UPDATE_PROSETTING.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_PROSETTING.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    private void handleOnBackPressed() {
        // Null and empty footers count as equal, so only a real text change counts. Null against
        // "" is unchanged, while "" against "Net 30" is changed.
        boolean isModified = false;
        String footerMsg = mFooterMessage.getText().toString();
        if (TextUtils.isEmpty(mOriginalFooterMessage) && !TextUtils.isEmpty(footerMsg)) {
            isModified = true;
        } else if (!TextUtils.isEmpty(mOriginalFooterMessage) && TextUtils.isEmpty(footerMsg)) {
            isModified = true;
        } else if (!TextUtils.isEmpty(mOriginalFooterMessage) && !TextUtils.isEmpty(footerMsg) && !mOriginalFooterMessage.equals(footerMsg)) {
            isModified = true;
        }

        String paymentTermsStr = mPaymentTerms.getText().toString();
        // An empty terms field counts as 0, matching how loadData shows 0 or less as an empty
        // field. Stored 0 with an empty field is unchanged; stored 30 with "45" is changed.
        int paymentTerms = 0;
        if (!TextUtils.isEmpty(paymentTermsStr)) {
            paymentTerms = Integer.parseInt(paymentTermsStr);
        }
        if (mOriginalPaymentTerms != paymentTerms) {
            isModified = true;
        }

        if (isModified) {
            MaterialDialogUtils.show(this,
                    R.string.dialog_save_changes_message,
                    R.string.dialog_save_positive, R.string.dialog_save_negative,
                    new MaterialDialog.ButtonCallback() {

                @Override
                public void onPositive(MaterialDialog dialog) {
                    // After saving, the screen stays open until the update-success broadcast
                    // arrives.
                    updateDocSettings();
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    // Closes without sending the edits.
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    private void initEditTextWatcher() {
        mPaymentTerms.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The payment-terms message shows when the field is empty or 0 and hides for any
                // other number. "" or "0" shows it; "30" hides it.
                if (TextUtils.isEmpty(s.toString())) {
                    mPaymentTermMsg.setVisibility(View.VISIBLE);
                } else {
                    int value = Integer.parseInt(s.toString());
                    if (value == 0) {
                        mPaymentTermMsg.setVisibility(View.VISIBLE);
                    } else {
                        mPaymentTermMsg.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Copies the first stored ProSetting's footer and payment terms into the fields only when they
     * differ from the ones copied last, so text being typed stays while they are unchanged; the
     * other values are always kept. If none is stored at the moment of the call, the screen finishes.
     */
    private void loadData() {
        RealmQuery<ProSetting> query = mRealm.where(ProSetting.class);
        RealmResults<ProSetting> result = query.findAll();
        if (result.size() > 0) {
            ProSetting proSetting = result.first();
            mOriginalProSettingId = proSetting.getId();
            if (CommonUtils.isDifferent(mOriginalFooterMessage, proSetting.getDocumentFooter())
                    || mOriginalPaymentTerms != proSetting.getPaymentTerms()) {
                mOriginalFooterMessage = proSetting.getDocumentFooter();
                mOriginalPaymentTerms = proSetting.getPaymentTerms();
                // Terms of 0 or less become an empty field: 30 becomes "30", and 0 becomes "".
                String paymentTerms = "";
                if (mOriginalPaymentTerms > 0) {
                    paymentTerms += mOriginalPaymentTerms;
                }
                mFooterMessage.setText(mOriginalFooterMessage);
                mPaymentTerms.setText(paymentTerms);
            }

            // These values are not shown on this screen. They are kept only so updateDocSettings
            // can send them back as loaded.
            mOriginalEstimateEmailMessage = proSetting.getEstimateEmailMessage();
            mOriginalInvoiceEmailMessage = proSetting.getInvoiceEmailMessage();
            mOriginalClientOpensEmail = proSetting.isClientOpenEmailNotification();
            mOriginalEmailNotDelivered = proSetting.isEmailNotDeliveredNotification();
            mOriginalClientSignsDocument = proSetting.isClientSignDocumentNotification();
        } else {
            finish();
        }
    }

    private void updateDocSettings() {
        // The request is built from scratch, so the id and every kept value are copied in for it
        // to carry the whole record.
        ProSetting proSetting = new ProSetting();
        proSetting.setId(mOriginalProSettingId);
        proSetting.setDocumentFooter(mFooterMessage.getText().toString());

        String paymentTermsStr = mPaymentTerms.getText().toString();
        // Empty terms are sent as 0, the value that loadData displays as an empty field.
        if (!TextUtils.isEmpty(paymentTermsStr)) {
            int paymentTerms = Integer.parseInt(paymentTermsStr);
            proSetting.setPaymentTerms(paymentTerms);
        } else {
            proSetting.setPaymentTerms(0);
        }

        proSetting.setEstimateEmailMessage(mOriginalEstimateEmailMessage);
        proSetting.setInvoiceEmailMessage(mOriginalInvoiceEmailMessage);
        proSetting.setClientOpenEmailNotification(mOriginalClientOpensEmail);
        proSetting.setEmailNotDeliveredNotification(mOriginalEmailNotDelivered);
        proSetting.setClientSignDocumentNotification(mOriginalClientSignsDocument);

        mClient.updateProSetting(ProviderUtils.getCurrentProviderId(this), proSetting);
        // The dialog stays until a result broadcast or the timeout runnable hides it.
        showLoadingDialog();
    }

    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // Starts the timeout that hideLoadingDialog cancels.
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Removing the runnable stops a late timeout toast after a result has already arrived.
        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
