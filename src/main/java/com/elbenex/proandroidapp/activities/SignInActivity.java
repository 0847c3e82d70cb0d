/*
 * Shows a sign-in form that takes an email address or a phone number plus a password, sends the
 * request through ApiServiceClient, and reacts to the result broadcasts through
 * LocalBroadcastManager. signIn validates the input, picks phone or email sign-in, starts the
 * request and shows a loading dialog with a delayed timeout. The receiver registered in onCreate
 * then hides the dialog. On success it fetches provider data, starts RegistrationIntentService and
 * finishes with RESULT_OK; on failure it shows an error. The dialog and its timeout runnable are
 * shared by showLoadingDialog, hideLoadingDialog, the receiver and onDestroy. Text watchers show
 * each clear button only while its field has text.
 */
package com.elbenex.proandroidapp.activities;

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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.gcm.RegistrationIntentService;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

public class SignInActivity extends ClearToolbarActivity {

    /**
     * Sent with the forgot-password launch so that onActivityResult can recognise that activity's
     * result.
     */
    private static final int REQ_FORGOT_PASSWORD = ActivityConstants.FORGOT_PASSWORD_REQUEST_CODE;

    /**
     * The receiver only reacts to these exact action and extra strings, so they must match those
     * used when the sign-in results are broadcast.
     */
    private static final String INTENT_SIGNIN_SUCCESS = "smithpro.event.SIGNIN.SUCCESS";
    private static final String INTENT_SIGNIN_FAILURE = "smithpro.event.SIGNIN.FAILURE";
    private static final String INTENT_SIGNIN_BY_PHONE_SUCCESS = "smithpro.event.SIGNIN_BY_PHONE.SUCCESS";
    private static final String INTENT_SIGNIN_BY_PHONE_FAILURE = "smithpro.event.SIGNIN_BY_PHONE.FAILURE";
    private static final String INTENT_EXTRA_SIGNIN_FAILURE_MESSAGE = "smithpro.extra.SIGNIN.FAILURE_MESSAGE";
    private static final String INTENT_EXTRA_SIGNIN_BY_PHONE_FAILURE_MESSAGE = "smithpro.extra.SIGNIN_BY_PHONE.FAILURE_MESSAGE";

    // UI references
    @Bind(R.id.signin_label_email)
    EditText mEmailPhone;
    @Bind(R.id.signin_label_password)
    EditText mPassword;
    @Bind(R.id.signin_button_clear_email)
    ImageView mClearEmail;
    @Bind(R.id.signin_button_clear_password)
    ImageView mClearPassword;

    /**
     * Created in onCreate; its sign-in outcomes are handled in mRegisterListener, not returned to
     * signIn.
     */
    private ApiServiceClient mClient;
    private MaterialDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Must run before initEditTextWatcher, which adds listeners to the bound fields.
        ButterKnife.bind(this);

        mClient = new ApiServiceClient(this);
        // Register broadcast receivers
        registerListener();
        initEditTextWatcher();
    }

    @Override
    protected void onDestroy() {
        // Called before the activity is torn down so that the dialog is dismissed and a pending
        // timeout runnable cannot fire after destruction.
        hideLoadingDialog();
        super.onDestroy();
        unregisterListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the forgot-password screen shows the toast; a cancelled result is
        // ignored silently.
        if (REQ_FORGOT_PASSWORD == requestCode) {
            if (RESULT_OK == resultCode) {
                ToastUtils.showToast(this, R.string.password_reset_message, Toast.LENGTH_SHORT);
            }
        }
    }

    @OnClick({R.id.signin_button_clear_email, R.id.signin_button_clear_password})
    protected void clear(View v) {
        // One handler serves both clear buttons; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.signin_button_clear_email:
                mEmailPhone.setText("");
                break;
            case R.id.signin_button_clear_password:
                mPassword.setText("");
                break;
        }
    }

    @OnClick(R.id.signin_label_forgot_password)
    protected void forgotPassword(View v) {
        Interactions.startForgotPasswordActivityForResult(this, REQ_FORGOT_PASSWORD);
    }

    @OnClick(R.id.signin_button_signin)
    protected void signIn(View v) {
        /**
         * Validate input.
         */
        boolean validInput = false;
        boolean isPhone = false;
        String email = mEmailPhone.getText().toString().trim();
        String phone = email.replaceAll("[^a-zA-Z0-9]", ""); // Remove all non-alphanumeric characters.
        {
            if (!CommonUtils.isNumeric(phone)) {
                phone = null;
            }
        }

        // A usable phone number takes precedence over the email check. For empty input, phone is
        // empty or null either way and email is empty, so it always ends in the email/phone error
        // dialog.
        if (!TextUtils.isEmpty(phone)) {
            validInput = true;
            isPhone = true;
        } else if (!TextUtils.isEmpty(email) && CommonUtils.isEmailValid(email)) {
            validInput = true;
        }

        if (validInput) {
            // Unlike the email field, the password is not trimmed, so a password of only spaces
            // counts as non-empty.
            String password = mPassword.getText().toString();
            if (!TextUtils.isEmpty(password)) {
                // Perform sign in using phone number or email.
                if (isPhone) {
                    mClient.signinByPhone(phone, password);
                } else {
                    // The loading dialog shown next stays until a result broadcast arrives or the
                    // timeout runnable fires.
                    mClient.signin(email, password);
                }
                // Show loading progress.
                showLoadingDialog();
            } else {
                // Reached only when the email or phone is valid but the password field is empty.
                MaterialDialogUtils.show(this, R.string.valid_password_error, R.string.dialog_ok_button);
            }
        } else {
            // Neither a valid email address nor a phone number.
            MaterialDialogUtils.show(this, R.string.valid_email_phone_error, R.string.dialog_ok_button);
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy, so results that arrive while the activity
     * is in the background are still handled.
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_SIGNIN_SUCCESS);
        filter.addAction(INTENT_SIGNIN_FAILURE);
        filter.addAction(INTENT_SIGNIN_BY_PHONE_SUCCESS);
        filter.addAction(INTENT_SIGNIN_BY_PHONE_FAILURE);
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * Initialised as a field, so it already exists when registerListener runs during onCreate.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String act = intent.getAction();
            // Email and phone success are handled the same way.
            if (INTENT_SIGNIN_SUCCESS.equals(act) ||
                    INTENT_SIGNIN_BY_PHONE_SUCCESS.equals(act)) {
                // Dismiss loading dialog.
                hideLoadingDialog();
                // Fetch initial data for the current provider.
                mClient.getTaxes(ProviderUtils.getCurrentProviderId(SignInActivity.this));
                // The four fetches are only started here; their results are not handled by this
                // activity, which finishes right after.
                mClient.getProducts(ProviderUtils.getCurrentProviderId(SignInActivity.this));
                mClient.getContracts(ProviderUtils.getCurrentProviderId(SignInActivity.this));
                mClient.getProSetting(ProviderUtils.getCurrentProviderId(SignInActivity.this));
                // Register notification.
                Intent gcmIntent = new Intent(SignInActivity.this, RegistrationIntentService.class);
                // Starts the notification registration service before the activity closes.
                startService(gcmIntent);
                // back
                SignInActivity.this.setResult(RESULT_OK);
                // Returns RESULT_OK to whichever activity started sign-in.
                SignInActivity.this.finish();
            } else if (INTENT_SIGNIN_FAILURE.equals(act)) {
                // Dismiss loading dialog.
                hideLoadingDialog();
                String msg = intent.getStringExtra(INTENT_EXTRA_SIGNIN_FAILURE_MESSAGE);
                // Only the exact "wrongpassword" message gives the credentials dialog; any other
                // message, including a missing extra (null), shows the connection-error toast.
                if ("wrongpassword".equals(msg)) {
                    MaterialDialogUtils.show(SignInActivity.this, R.string.username_password_error_message, R.string.dialog_ok_button);
                } else {
                    ToastUtils.showToast(SignInActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            } else if (INTENT_SIGNIN_BY_PHONE_FAILURE.equals(act)) {
                // Dismiss loading dialog.
                hideLoadingDialog();
                // Same handling as email failure, but the message is read from the phone-specific
                // extra.
                String msg = intent.getStringExtra(INTENT_EXTRA_SIGNIN_BY_PHONE_FAILURE_MESSAGE);
                if ("wrongpassword".equals(msg)) {
                    MaterialDialogUtils.show(SignInActivity.this, R.string.username_password_error_message, R.string.dialog_ok_button);
                } else {
                    ToastUtils.showToast(SignInActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            }
        }
    };

    /**
     * Until the first edit, each clear button keeps the visibility set in the layout.
     */
    private void initEditTextWatcher() {
        mEmailPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()))
                    mClearEmail.setVisibility(View.VISIBLE);
                else
                    mClearEmail.setVisibility(View.GONE);
            }
        });
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()))
                    mClearPassword.setVisibility(View.VISIBLE);
                else
                    mClearPassword.setVisibility(View.GONE);
            }
        });
    }

    protected Handler mHandler = new Handler();
    /**
     * Fires if no result broadcast arrives within PROGRESS_BAR_TIMEOUT. A result that arrives
     * later is still handled by the receiver.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(SignInActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // Arms the timeout; hideLoadingDialog removes it when a result arrives first.
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Can be called when no dialog was ever shown, as from onDestroy. The null check covers that,
     * and removing a runnable that is not pending does nothing.
     */
    private void hideLoadingDialog() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
        if (mHandler != null && mLoadingDialogRunnable != null)
            mHandler.removeCallbacks(mLoadingDialogRunnable);
    }
}
