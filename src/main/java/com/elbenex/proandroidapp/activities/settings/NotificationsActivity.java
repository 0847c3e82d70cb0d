/*
 * Lets the current provider toggle notification options and save them to the server in two chained
 * requests. On creation it reads the first ProSetting and the first Provider stored in Realm,
 * keeps their values in the original* fields and sets the switches from them. Saving sends the
 * ProSetting update first; only its success broadcast triggers the provider notifications update,
 * and that update's success closes the screen. A loading dialog with a timed error fallback covers
 * the whole chain, and a failure broadcast from either step ends it with an error toast. Leaving
 * with changed switches prompts the user to save or discard.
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
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class NotificationsActivity extends ChildActivity {

    @Bind(R.id.notifications_switch_client_opens_email)
    Switch clientOpensEmailSwitch;
    @Bind(R.id.notifications_switch_email_not_delivered)
    Switch emailNotDeliveredSwitch;
    @Bind(R.id.notifications_switch_client_signs_document)
    Switch clientSignsDocumentSwitch;
    @Bind(R.id.notifications_switch_send_sms)
    Switch sendSmsSwitch;
    @Bind(R.id.notifications_switch_send_email)
    Switch sendEmailSwitch;
    @Bind(R.id.notifications_switch_leads_saturdays)
    Switch leadsSaturdaysSwitch;
    @Bind(R.id.notifications_switch_leads_sundays)
    Switch leadsSundaysSwitch;
    @Bind(R.id.notifications_switch_auto_follow_up)
    Switch autoFollowUpSwitch;

    ApiServiceClient client;
    Realm realm;

    /**
     * Snapshot of the stored ProSetting: the three notification flags are compared with the
     * switches to detect edits, and the remaining values are sent back unchanged when saving.
     */
    long originalProSettingId;
    String originalEstimateEmailMessage;
    String originalInvoiceEmailMessage;
    boolean originalClientOpensEmail;
    boolean originalEmailNotDelivered;
    boolean originalClientSignsDocument;
    int originalPaymentTerms;
    String originalFooter;

    /**
     * Snapshot of the stored Provider's notification flags, compared with the switches when
     * leaving the screen.
     */
    boolean originalSendSms;
    boolean originalSendEmail;
    boolean originalLeadsSaturdays;
    boolean originalLeadsSundays;
    boolean originalAutoFollowUp;

    /**
     * Held so hideLoadingDialog can dismiss the dialog opened by showLoadingDialog.
     */
    private MaterialDialog loadingDialog;
    protected Handler handler = new Handler();
    /**
     * Posted with a delay when saving starts. If no success or failure broadcast cancels it first,
     * it closes the dialog and reports a connection error.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(NotificationsActivity.this, R.string.general_connection_error,
                    Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // Binding must come before loadSetting and loadProviderNotifications, which set the state
        // of the bound switches.
        ButterKnife.bind(this);

        client = new ApiServiceClient(this);
        // The result of this request is not read here; loadSetting reads only what is already
        // stored in Realm.
        client.getProSetting(ProviderUtils.getCurrentProviderId(this));

        // Realm must be open before the two load methods query it. The receiver must be registered
        // before any save, so the result broadcasts of both requests are caught.
        initRealm();
        registerListener();
        loadSetting();
        loadProviderNotifications();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }

        unregisterListener();
        // Removes a pending timeout so the error toast cannot fire after the activity is gone.
        handler.removeCallbacks(loadingDialogRunnable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                handleOnBackPressed();
                break;
            case R.id.action_save:
                // Starts the two-step save; finishing happens only after both requests succeed.
                updateProSetting();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    private void initRealm() {
        realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        // The two request outcomes, each as a success and a failure action, that drive the save
        // chain in receiverListener.
        filter.addAction("smithpro.event.UPDATE_PROSETTING.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_PROSETTING.FAILURE");
        filter.addAction("smithpro.event.UPDATE_PROVIDER_NOTIFICATIONS.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_PROVIDER_NOTIFICATIONS.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiverListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverListener);
    }

    private BroadcastReceiver receiverListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            // A ProSetting update success starts the second request instead of finishing, so the
            // provider notifications are sent only after the settings were accepted. The loading
            // dialog stays open until the second reply.
            if ("smithpro.event.UPDATE_PROSETTING.SUCCESS".equals(act)) {
                updateProNotifications();
            } else if ("smithpro.event.UPDATE_PROVIDER_NOTIFICATIONS.SUCCESS".equals(act)) {
                hideLoadingDialog();
                finish();
            } else if ("smithpro.event.UPDATE_PROSETTING.FAILURE".equals(act)
                    || "smithpro.event.UPDATE_PROVIDER_NOTIFICATIONS.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(NotificationsActivity.this,R.string.general_connection_error,
                        Toast.LENGTH_SHORT);
            }
        }
    };

    private void loadSetting() {
        RealmQuery<ProSetting> query = realm.where(ProSetting.class);
        RealmResults<ProSetting> result = query.findAll();
        // With no stored ProSetting there is nothing to edit or send back, so the screen closes.
        // loadProviderNotifications still runs afterwards.
        if (result.size() > 0) {
            ProSetting proSetting = result.first();
            originalProSettingId = proSetting.getId();
            originalEstimateEmailMessage = proSetting.getEstimateEmailMessage();
            originalInvoiceEmailMessage = proSetting.getInvoiceEmailMessage();
            originalClientOpensEmail = proSetting.isClientOpenEmailNotification();
            originalEmailNotDelivered = proSetting.isEmailNotDeliveredNotification();
            originalClientSignsDocument = proSetting.isClientSignDocumentNotification();
            originalPaymentTerms = proSetting.getPaymentTerms();
            originalFooter = proSetting.getDocumentFooter();

            clientOpensEmailSwitch.setChecked(originalClientOpensEmail);
            emailNotDeliveredSwitch.setChecked(originalEmailNotDelivered);
            clientSignsDocumentSwitch.setChecked(originalClientSignsDocument);
        } else {
            finish();
        }
    }

    private void loadProviderNotifications() {
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> result = query.findAll();
        if (result.size() > 0) {
            Provider provider = result.first();
            originalSendSms = provider.isSendSms();
            originalSendEmail = provider.isSendEmail();
            originalLeadsSaturdays = provider.isSaturdayLead();
            originalLeadsSundays = provider.isSundayLead();
            originalAutoFollowUp = provider.isAutoFollowUp();

            sendSmsSwitch.setChecked(originalSendSms);
            sendEmailSwitch.setChecked(originalSendEmail);
            leadsSaturdaysSwitch.setChecked(originalLeadsSaturdays);
            leadsSundaysSwitch.setChecked(originalLeadsSundays);
            // Example: a stored auto follow-up value of true shows the switch unchecked;
            // updateProNotifications negates it again, so an untouched switch sends true back.
            autoFollowUpSwitch.setChecked(!originalAutoFollowUp);
        }
    }

    private void updateProSetting() {
        // A new object is built from the snapshot. Only the three notification flags come from the
        // switches, so the other fields keep the values read in loadSetting.
        ProSetting proSetting = new ProSetting();
        proSetting.setId(originalProSettingId);
        proSetting.setEstimateEmailMessage(originalEstimateEmailMessage);
        proSetting.setInvoiceEmailMessage(originalInvoiceEmailMessage);
        proSetting.setClientOpenEmailNotification(clientOpensEmailSwitch.isChecked());
        proSetting.setEmailNotDeliveredNotification(emailNotDeliveredSwitch.isChecked());
        proSetting.setClientSignDocumentNotification(clientSignsDocumentSwitch.isChecked());
        proSetting.setPaymentTerms(originalPaymentTerms);
        proSetting.setDocumentFooter(originalFooter);

        client.updateProSetting(ProviderUtils.getCurrentProviderId(this), proSetting);
        // The dialog and its timeout start after the request is issued and stay up across both
        // steps of the save chain.
        showLoadingDialog();
    }

    private void updateProNotifications() {
        client.updateProviderNotifications(ProviderUtils.getCurrentProviderId(this),
                sendSmsSwitch.isChecked(), sendEmailSwitch.isChecked(),
                leadsSaturdaysSwitch.isChecked(), leadsSundaysSwitch.isChecked(),
                !autoFollowUpSwitch.isChecked());
    }

    private void handleOnBackPressed() {
        boolean isSettingsModified = false;
        // Any of the three ProSetting switches differing from its loaded value counts as an edit.
        if (originalClientOpensEmail != clientOpensEmailSwitch.isChecked()
                || originalEmailNotDelivered != emailNotDeliveredSwitch.isChecked()
                || originalClientSignsDocument != clientSignsDocumentSwitch.isChecked()) {
            isSettingsModified = true;
        }

        boolean isProviderNotificationsModified = false;
        // The auto follow-up switch is shown inverted, so equal values mean a change
        if ((originalSendSms != sendSmsSwitch.isChecked())
                || (originalSendEmail != sendEmailSwitch.isChecked())
                || (originalLeadsSaturdays != leadsSaturdaysSwitch.isChecked())
                || (originalLeadsSundays != leadsSundaysSwitch.isChecked())
                || (originalAutoFollowUp == autoFollowUpSwitch.isChecked())) {
            isSettingsModified = true;
        }

        // With any edit, the prompt offers saving, which runs the same two-step save as the menu
        // action, or discarding, which closes without a request. With no edit the screen closes at
        // once.
        if (isSettingsModified || isProviderNotificationsModified) {
            MaterialDialogUtils.show(this, R.string.dialog_save_changes_message,
                    R.string.dialog_save_positive, R.string.dialog_save_negative,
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
            finish();
        }
    }

    private void showLoadingDialog() {
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // The timeout runnable fires after PROGRESS_BAR_TIMEOUT unless hideLoadingDialog removes
        // it first.
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        // The null check covers a failure or success broadcast that arrives before any dialog was
        // shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        
        // Cancelling the pending runnable here means a reply that arrives before the timeout
        // prevents the later connection-error toast.
        if (handler != null && loadingDialogRunnable != null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }

}
