/*
 * Lets a user finish and send a quote for a project. The user picks whether the in-home visit is
 * free, writes notes, and can enter a whole-number price. onCreate needs project, user and quote
 * ids in the intent extras and can prefill the form from optional extras. sendQuote validates the
 * form, calls ApiServiceClient and shows a loading dialog. The activity then waits for a local
 * SUCCESS or FAILURE broadcast, or for the timeout runnable, whichever hides the dialog first. A
 * notes template picked through history() comes back through onActivityResult.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

public class SendQuoteActivity extends ChildActivity {
    private ApiServiceClient mClient;

    @Bind(R.id.send_quote_label_no_in_home_message)
    TextView mNoInHomeMessage;

    @Bind(R.id.send_quote_radio_in_home_yes)
    RadioButton mInHomeYes;

    @Bind(R.id.send_quote_radio_in_home_no)
    RadioButton mInHomeNo;

    @Bind(R.id.send_quote_label_notes)
    EditText mNotesEdit;

    @Bind(R.id.send_quote_label_estimate_value)
    EditText mEstimateEdit;

    @Bind(R.id.send_quote_label_new_info)
    TextView mNewProMessage;

    @Bind(R.id.send_quote_label_credit_needed)
    TextView mCreditNeeded;

    private long mUserId;
    private long mProjectId;
    private long mQuoteId;

    private MaterialDialog mLoadingDialog;

    /**
     * On success the activity sets RESULT_OK and closes. On failure it only shows a toast and
     * stays open, so the user can send again.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.SEND_QUOTE.SUCCESS".equals(act)) {
                hideLoadingDialog();

                SendQuoteActivity.this.setResult(RESULT_OK);
                finish();

            } else if ("smithpro.event.SEND_QUOTE.FAILURE".equals(act)) {
                hideLoadingDialog();

                ToastUtils.showToast(SendQuoteActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_quote);

        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Bundle extras = getIntent().getExtras();

        // The three ids must all be present. If any is missing, the activity closes before the
        // client is built or the receiver is registered.
        if (extras == null
            || !extras.containsKey("smithpro.EXTRA.PROJECT_ID")
            || !extras.containsKey("smithpro.EXTRA.USER_ID")
            || !extras.containsKey("smithpro.EXTRA.QUOTE_ID")) {
            finish();

            return;
        }

        mClient = new ApiServiceClient(this);

        mUserId = extras.getLong("smithpro.EXTRA.USER_ID");
        mProjectId = extras.getLong("smithpro.EXTRA.PROJECT_ID");
        mQuoteId = extras.getLong("smithpro.EXTRA.QUOTE_ID");

        // Registering here, before any send is possible, means a reply broadcast cannot arrive
        // with no receiver listening.
        registerListener();

        updateViewsBasedOnNewPro();

        // The extra is optional. When it is absent, neither radio button is checked, and sendQuote
        // will refuse to send until the user picks one.
        if (extras.containsKey("smithpro.EXTRA.FREE_IN_HOME")) {
            boolean freeInHome = extras.getBoolean("smithpro.EXTRA.FREE_IN_HOME");

            if (freeInHome) {
                mInHomeYes.setChecked(true);
            } else {
                mInHomeNo.setChecked(true);
            }
        }

        if (extras.containsKey("smithpro.EXTRA.ESTIMATE_MESSAGE")) {
            String message = extras.getString("smithpro.EXTRA.ESTIMATE_MESSAGE");

            if (!TextUtils.isEmpty(message)) {
                mNotesEdit.setText(message);
            }
        }

        if (extras.containsKey("smithpro.EXTRA.CREDIT_NEEDED")) {
            // The integer extra is formatted into the credit_needed_message resource, for example
            // 5 fills its placeholder with 5. Without the extra the label is hidden.
            String creditNeededMsg = String.format(getString(R.string.credit_needed_message), extras.getInt("smithpro.EXTRA.CREDIT_NEEDED"));

            mCreditNeeded.setVisibility(View.VISIBLE);
            mCreditNeeded.setText(creditNeededMsg);
        } else {
            mCreditNeeded.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the receiver and the pending timeout stops a late broadcast or the runnable
        // from acting on a destroyed activity.
        unregisterListener();
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the quote notes screen that carries a template replaces
        // the notes. Any other result leaves the user's text unchanged.
        if (requestCode == ActivityConstants.QUOTE_NOTES_REQUEST_CODE
            && resultCode == RESULT_OK
            && data != null
            && data.hasExtra("smithpro.EXTRA.QUOTE_NOTES_TEMPLATE")) {
            String notesTemplate = data.getStringExtra("smithpro.EXTRA.QUOTE_NOTES_TEMPLATE");

            mNotesEdit.setText(notesTemplate);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the button that has just become checked acts: yes hides the no-in-home message and no
     * shows it.
     */
    @OnClick({ R.id.send_quote_radio_in_home_yes, R.id.send_quote_radio_in_home_no })
    public void onRadioButton(RadioButton view) {
        boolean isChecked = view.isChecked();

        switch (view.getId()) {
            case R.id.send_quote_radio_in_home_yes:
                if (isChecked) {
                    mNoInHomeMessage.setVisibility(View.GONE);
                }

                break;
            case R.id.send_quote_radio_in_home_no:
                if (isChecked) {
                    mNoInHomeMessage.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, so at most one warning dialog
     * appears.
     */
    @OnClick(R.id.send_quote_label_send_homeowner)
    public void sendQuote(View view) {
        boolean isValid = true;

        if (!mInHomeYes.isChecked() && !mInHomeNo.isChecked()) {
            MaterialDialogUtils.show(this, R.string.send_quote_dialog_free_in_home_warning, R.string.dialog_ok_button);

            isValid = false;
        }

        if (isValid && TextUtils.isEmpty(mNotesEdit.getText().toString())) {
            MaterialDialogUtils.show(this, R.string.send_quote_dialog_notes_warning, R.string.dialog_ok_button);

            isValid = false;
        }

        // Notes need at least 21 characters, so exactly 20 characters are rejected.
        if (isValid && mNotesEdit.getText().toString().length() < 21) {
            MaterialDialogUtils.show(this, R.string.send_quote_dialog_short_notes_warning, R.string.dialog_ok_button);

            isValid = false;
        }

        if (isValid) {
            boolean freeOnSite = mInHomeYes.isChecked();

            String priceStr = mEstimateEdit.getText().toString();

            // An empty price field is sent as 0.
            int price = 0;

            if (!TextUtils.isEmpty(priceStr)) {
                try {
                    // Input that is not a plain integer, such as "12.5" or "40$", moves focus to
                    // the field and returns without sending or showing a message.
                    price = Integer.parseInt(priceStr);
                } catch (NumberFormatException e) {
                    mEstimateEdit.requestFocus();

                    return;
                }
            }

            mClient.sendQuote(mProjectId, mQuoteId, mUserId, price, mNotesEdit.getText().toString(), freeOnSite);

            // The loading dialog blocks further taps until a broadcast or the timeout hides it.
            showLoadingDialog();
        }
    }

    @OnClick(R.id.send_quote_label_info)
    public void infoClicked(View view) {
        new MaterialDialog.Builder(this)
        .title(R.string.send_quote_dialog_info)
        .contentColorRes(R.color.black)
        .content(R.string.send_quote_new_info)
        .contentColorRes(R.color.dark_gray)
        .positiveText(R.string.dialog_ok_button)
        .positiveColorRes(R.color.smithblue)
        .backgroundColorRes(R.color.white)
        .show();
    }

    @OnClick(R.id.send_quote_label_recent_notes)
    public void history(View view) {
        // The chosen template arrives in onActivityResult under the same request code.
        Interactions.startQuoteNotesActivity(this, ActivityConstants.QUOTE_NOTES_REQUEST_CODE);
    }

    /**
     * getBidCount decides whether the new-pro message shows: with 3 or fewer bids it is visible,
     * and with 4 or more it is hidden.
     */
    private void updateViewsBasedOnNewPro() {
        int quoteCount = ProviderUtils.getBidCount();

        if (quoteCount > 3) {
            mNewProMessage.setVisibility(View.GONE);
        } else {
            mNewProMessage.setVisibility(View.VISIBLE);
        }
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.SEND_QUOTE.SUCCESS");
        filter.addAction("smithpro.event.SEND_QUOTE.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * The dialog is later hidden by the SUCCESS or FAILURE broadcast or by mLoadingDialogRunnable,
     * whichever happens first.
     */
    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);

        // Give up waiting for the server after 10 seconds
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * The dismiss and the removal of the pending runnable each happen under their own null check,
     * so the method also works when no dialog was shown. Cancelling the runnable stops the timeout
     * from showing a second error after a reply has already arrived.
     */
    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }

    /**
     * Created during field initialisation, so it posts to the looper of the thread that constructs
     * the activity.
     */
    protected Handler mHandler = new Handler();

    /**
     * Runs only when no reply broadcast arrives within PROGRESS_BAR_TIMEOUT. It treats that as a
     * connection error.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(SendQuoteActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

}
