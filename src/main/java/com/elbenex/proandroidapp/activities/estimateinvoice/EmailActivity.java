/*
 * Lets the user email one estimate or invoice, chosen by an intent extra holding its id. onCreate
 * binds the form, opens a Realm, registers a local broadcast receiver, then loads the record to
 * prefill the recipient and subject. It then fills the body from the stored settings. The save
 * menu item validates the comma-separated recipients and asks ApiServiceClient to send. A loading
 * dialog stays up until a success or failure broadcast arrives or a timeout fires, and onDestroy
 * closes the Realm and unregisters the receiver.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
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
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class EmailActivity extends ChildActivity {

    @Bind(R.id.email_label_to)
    EditText mToEdit;

    @Bind(R.id.email_label_subject)
    EditText mSubjectEdit;

    @Bind(R.id.email_label_message_body)
    EditText mMessageEdit;

    @Bind(R.id.email_switch_send_copy)
    Switch mSendCopySwitch;

    ApiServiceClient mClient;

    Realm mRealm;

    private MaterialDialog mLoadingDialog;
    /**
     * Created with the activity, so the timeout runnable runs on the thread that built it.
     */
    protected Handler mHandler = new Handler();

    /**
     * Runs only if no result broadcast arrived within PROGRESS_BAR_TIMEOUT, because
     * hideLoadingDialog removes it as soon as a result comes in.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(EmailActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * On success the dialog is hidden and the activity closes. On failure only an error toast
     * appears, so the user can edit the form and send again.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if("smithpro.event.EMAIL_INVOICE.SUCCESS".equals(act) || "smithpro.event.EMAIL_ESTIMATE.SUCCESS".equals(act))
            {
                hideLoadingDialog();

                ToastUtils.showToast(EmailActivity.this, R.string.email_sent, Toast.LENGTH_SHORT);
                finish();
            }
            else if("smithpro.event.EMAIL_ESTIMATE.FAILURE".equals(act) || "smithpro.event.EMAIL_INVOICE.FAILURE".equals(act))
            {
                hideLoadingDialog();
                ToastUtils.showToast(EmailActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * onCreate sets at most one of these. Both stay null when there are no extras or no row
     * matches the id, and then saving sends nothing.
     */
    Estimate mEstimateItem = null;
    Invoice mInvoiceItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        ButterKnife.bind(this);

        mClient = new ApiServiceClient(this);
        initRealm();
        // Registered before any send can start, so no result broadcast is missed. onDestroy must
        // unregister it.
        registerListener();

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            // The estimate key is checked first, so if both extras are present only the estimate
            // is loaded.
            if(extras.containsKey("smithpro.EXTRA.EMAIL_ESTIMATE"))
            {
                long estimateId = extras.getLong("smithpro.EXTRA.EMAIL_ESTIMATE");
                loadEstimate(estimateId);
            }
            else if(extras.containsKey("smithpro.EXTRA.EMAIL_INVOICE"))
            {
                long invoiceId = extras.getLong("smithpro.EXTRA.EMAIL_INVOICE");
                loadInvoice(invoiceId);
            }
        }

        // Must run after the load calls, because it picks the estimate or invoice message based on
        // which record field was set.
        loadSetting();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against initRealm having thrown before assignment.
        if(mRealm != null)
        {
            mRealm.close();
        }
        unregisterListener();
        // Also cancels a pending timeout, so no connection-error toast appears after the activity
        // is gone.
        hideLoadingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;

            // The common save item acts as the send button on this screen.
            case R.id.action_save:
                startSendingEmail();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void initRealm()
    {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
    }

    private void registerListener()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.EMAIL_ESTIMATE.SUCCESS");
        filter.addAction("smithpro.event.EMAIL_ESTIMATE.FAILURE");
        filter.addAction("smithpro.event.EMAIL_INVOICE.SUCCESS");
        filter.addAction("smithpro.event.EMAIL_INVOICE.FAILURE");

        LocalBroadcastManager.getInstance(EmailActivity.this)
                .registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener()
    {
        LocalBroadcastManager.getInstance(EmailActivity.this)
                .unregisterReceiver(mRegisterListener);
    }

    private void loadEstimate(long estimateId)
    {
        RealmQuery<Estimate> query = mRealm.where(Estimate.class);
        // Ids are expected to be unique, and only the first match is used. With no match the
        // record stays null and the form stays empty.
        query.equalTo("id", estimateId);

        RealmResults<Estimate> list = query.findAll();
        if(list.size() > 0)
        {
            mEstimateItem = list.first();
            if(!TextUtils.isEmpty(mEstimateItem.getClientEmail()))
            {
                mToEdit.setText(mEstimateItem.getClientEmail());
            }

            // Fills the record number into the localized subject template, so the user starts from
            // a numbered subject they can still edit.
            String subjectStart = String.format(getString(R.string.email_subject_estimate_number),
                    mEstimateItem.getNumber());
            mSubjectEdit.setText(subjectStart);
        }
    }

    private void loadInvoice(long invoiceId)
    {
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        query.equalTo("id", invoiceId);

        RealmResults<Invoice> list = query.findAll();
        if(list.size() > 0)
        {
            mInvoiceItem = list.first();
            if(!TextUtils.isEmpty(mInvoiceItem.getClientEmail()))
            {
                mToEdit.setText(mInvoiceItem.getClientEmail());
            }

            String subjectStart = String.format(getString(R.string.email_subject_invoice_number),
                    mInvoiceItem.getNumber());
            mSubjectEdit.setText(subjectStart);
        }
    }

    private void loadSetting()
    {
        // Only the first ProSetting row is read. If none exists, or the chosen message is empty,
        // the body is left blank.
        RealmQuery<ProSetting> query = mRealm.where(ProSetting.class);
        RealmResults<ProSetting> list = query.findAll();
        if(list.size() > 0)
        {
            ProSetting setting = list.first();
            if(mEstimateItem != null)
            {
                if(!TextUtils.isEmpty(setting.getEstimateEmailMessage())) {
                    mMessageEdit.setText(setting.getEstimateEmailMessage());
                }

            }
            else if(mInvoiceItem != null)
            {
                if(!TextUtils.isEmpty(setting.getInvoiceEmailMessage())) {
                    mMessageEdit.setText(setting.getInvoiceEmailMessage());
                }
            }
        }
    }

    private void startSendingEmail()
    {
        boolean isValid = true;
        // The builder starts with the invalid-address header, and each rejected address is
        // appended on its own line. An empty To field therefore shows the header alone.
        StringBuilder sb = new StringBuilder(getString(R.string.dialog_email_to_invalid));

        String emailsStr = mToEdit.getText().toString();
        if(TextUtils.isEmpty(emailsStr))
        {
            isValid = false;
        }
        else
        {
            String[] emails = emailsStr.split(",");
            for(String e : emails)
            {
                if(!CommonUtils.isEmailValid(e.trim()))
                {
                    isValid = false;
                    sb.append(e);
                    sb.append("\n");
                }
            }
        }

        if(isValid)
        {
            // The API takes the copy-to-sender choice as 1 or 0 rather than a boolean.
            int toBccSender = 0;
            if(mSendCopySwitch.isChecked())
            {
                toBccSender = 1;
            }

            // The raw To text, not the trimmed parts, is sent. If neither record was loaded, no
            // request is made and no dialog is shown.
            if(mInvoiceItem != null)
            {
                mClient.emailInvoice(ProviderUtils.getCurrentProviderId(EmailActivity.this),
                        mInvoiceItem.getId(), emailsStr, mSubjectEdit.getText().toString(),
                        mMessageEdit.getText().toString(), toBccSender);

                // Shown only after the request is issued. The receiver or the timeout runnable
                // dismisses it.
                showLoadingDialog();
            }
            else if(mEstimateItem != null)
            {

                mClient.emailEstimate(ProviderUtils.getCurrentProviderId(EmailActivity.this),
                        mEstimateItem.getId(), emailsStr, mSubjectEdit.getText().toString(),
                        mMessageEdit.getText().toString(), toBccSender);

                showLoadingDialog();
            }
        }
        else
        {
            MaterialDialogUtils.show(EmailActivity.this, sb.toString(), R.string.dialog_ok_button);
        }
    }

    private void showLoadingDialog()
    {
        // Each call posts a fresh timeout, which hideLoadingDialog cancels together with the
        // dialog.
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(EmailActivity.this);
        mHandler.postDelayed(mLoadingDialogRunnable,
                ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog()
    {
        if(mLoadingDialog != null)
        {
            mLoadingDialog.dismiss();
        }

        // removeCallbacks drops every pending post of the timeout runnable, not just the most
        // recent one.
        if(mHandler != null && mLoadingDialogRunnable != null)
        {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
