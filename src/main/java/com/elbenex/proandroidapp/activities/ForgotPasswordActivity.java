/*
 * Lets the user request a password reset for an email address. submit checks the address, asks
 * ApiServiceClient to send the request and shows a loading dialog with a timeout. The outcome
 * arrives later as a local broadcast, which mRegisterListener turns into a finish with RESULT_OK,
 * an email-not-found dialog or a connection-error toast. The receiver is registered in onCreate
 * and unregistered in onDestroy. mHandler and mLoadingDialogRunnable are shared by
 * showLoadingDialog, hideLoadingDialog and onDestroy, which together make sure the timeout is
 * cancelled once a result or teardown happens.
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
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

public class ForgotPasswordActivity extends ClearToolbarActivity {

    /**
     * Created in onCreate; submit depends on it already being set.
     */
    ApiServiceClient mClient;

    @Bind(R.id.forgot_password_label_email)
    EditText mEmail;

    @Bind(R.id.forgot_password_button_clear_email)
    ImageView mClearEmail;

    /**
     * The progress dialog from the latest submit; it is null until the first valid submit.
     */
    private MaterialDialog mLoadingDialog;

    protected Handler mHandler = new Handler();

    /**
     * Runs if no result broadcast arrives within ActivityConstants.PROGRESS_BAR_TIMEOUT after
     * showLoadingDialog, and reports the same connection error as a FAILURE broadcast.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(ForgotPasswordActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Each branch hides the dialog first, which also removes the pending timeout so the runnable
     * cannot add a second error toast.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String act = intent.getAction();

            if ("smithpro.event.FORGOT_PASSWORD.SUCCESS".equals(act)) {

                hideLoadingDialog();
                ToastUtils.showToast(ForgotPasswordActivity.this, R.string.forgot_password_success_message, Toast.LENGTH_SHORT);
                // The result is set before finish so the calling activity receives RESULT_OK.
                ForgotPasswordActivity.this.setResult(RESULT_OK);
                finish();

            } else if ("smithpro.event.FORGOT_PASSWORD.EMAIL_NOT_FOUND".equals(act)) {

                hideLoadingDialog();
                // The activity stays open so the user can correct the address and submit again.
                MaterialDialogUtils.show(ForgotPasswordActivity.this, R.string.forgot_password_email_not_found, R.string.dialog_ok_button);

            } else if ("smithpro.event.FORGOT_PASSWORD.FAILURE".equals(act)) {

                hideLoadingDialog();
                ToastUtils.showToast(ForgotPasswordActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must happen before initEditTextWatcher, which uses mEmail and mClearEmail.
        ButterKnife.bind(this);

        mClient = new ApiServiceClient(this);

        // Registering here, before any submit, means a reply broadcast cannot arrive with no
        // receiver in place.
        registerListener();
        initEditTextWatcher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterListener();
        // Dropping the pending timeout keeps the runnable from dismissing a dialog and showing a
        // toast after the activity is gone.
        mHandler.removeCallbacks(mLoadingDialogRunnable);
    }

    @OnClick(R.id.forgot_password_button_clear_email)
    protected void clear(View v) {
        mEmail.setText("");
    }

    @OnClick(R.id.forgot_password_button_submit)
    protected void submit(View v) {

        // An invalid address never reaches the client, and no loading dialog or timeout is
        // started.
        if (CommonUtils.isEmailValid(mEmail.getText().toString())) {

            mClient.forgotPassword(mEmail.getText().toString());
            showLoadingDialog();

        } else {

            MaterialDialogUtils.show(this, R.string.valid_email_error, R.string.dialog_ok_button);

        }
    }

    /**
     * Only these three actions reach mRegisterListener, and LocalBroadcastManager delivers only
     * broadcasts sent within this app's process.
     */
    private void registerListener() {

        IntentFilter filter = new IntentFilter();

        filter.addAction("smithpro.event.FORGOT_PASSWORD.SUCCESS");
        filter.addAction("smithpro.event.FORGOT_PASSWORD.EMAIL_NOT_FOUND");
        filter.addAction("smithpro.event.FORGOT_PASSWORD.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    private void initEditTextWatcher() {

        mEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear button is shown only while the field has text; clear() sets "" and so
                // hides it again through this watcher.
                if (!TextUtils.isEmpty(s.toString())) {

                    mClearEmail.setVisibility(View.VISIBLE);

                } else {
                    mClearEmail.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Either a result broadcast or the timeout later calls hideLoadingDialog to close this dialog.
     */
    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Works when no dialog was ever shown, because mLoadingDialog starts out null.
     */
    private void hideLoadingDialog() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
        if (null != mHandler && null != mLoadingDialogRunnable) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
