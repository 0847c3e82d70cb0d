/*
 * Collects an email, password, chosen categories and terms acceptance, sends a registration
 * request through ApiServiceClient, and waits for the outcome as a local broadcast. onCreate binds
 * views, creates the client, registers the receiver and installs watchers that show each clear
 * button only while its field has text. signUp validates the input, then starts the request along
 * with a loading dialog and a timeout runnable. The receiver later hides the dialog. On success it
 * creates default pro settings, starts the GCM registration service and finishes with RESULT_OK;
 * on failure it shows an error. Categories return from the chooser through onActivityResult and
 * are kept in currentSelectedCategories.
 */
package com.elbenex.proandroidapp.activities;

import android.app.Activity;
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
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.Category;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.gcm.RegistrationIntentService;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class RegisterActivity extends ClearToolbarActivity{

    @Bind(R.id.register_label_email)
    EditText mEmail;
    @Bind(R.id.register_label_password)
    EditText mPassword;
    @Bind(R.id.register_button_clear_email)
    ImageView mClearEmail;
    @Bind(R.id.register_button_clear_password)
    ImageView mClearPassword;
    @Bind(R.id.register_label_choose_category)
    TextView mCategoriesText;
    @Bind(R.id.register_tos_privacy)
    TextView mTermsContent;
    @Bind(R.id.register_tos_checkbox)
    CheckBox mTosCheckBox;

    /**
     * Created in onCreate and shared by signUp, which issues register, and createProSetting, which
     * issues addProSetting.
     */
    ApiServiceClient mClient;

    /**
     * Stays null until the first valid sign-up, which is why hideLoadingDialog checks for null
     * before dismissing.
     */
    private MaterialDialog mLoadingDialog;

    protected Handler mHandler = new Handler();
    /**
     * Runs ActivityConstants.PROGRESS_BAR_TIMEOUT after showLoadingDialog if no register broadcast
     * has arrived. Receiving a result calls hideLoadingDialog, which removes this runnable from
     * mHandler, so the timeout toast never follows a real answer.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(RegisterActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Cleared and refilled in place rather than reassigned. It is handed to the chooser so the
     * chooser opens with the current selection.
     */
    ArrayList<Category> currentSelectedCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView so the binder can find the views; every field used below
        // depends on it.
        ButterKnife.bind(this);

        mClient = new ApiServiceClient(this);

        mTermsContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The receiver stays registered until onDestroy, so a result is still delivered while
        // another screen, such as the category chooser, is in front.
        registerListener();
        initEditTextWatcher();
    }

    @Override
    protected void onDestroy() {
        // Hiding first also removes the pending timeout, so the runnable cannot fire a toast after
        // the activity is destroyed.
        hideLoadingDialog();
        super.onDestroy();
        unregisterListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser, or any other request code, leaves the current selection unchanged
        // and goes straight to super.
        if (ActivityConstants.CHOOSE_CATEGORY_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode){
            ArrayList<Category> selectedCategories = Parcels.unwrap(data.getParcelableExtra("smithpro.EXTRA.CATEGORIES"));

            currentSelectedCategories.clear();
            currentSelectedCategories.addAll(selectedCategories);

            // Example: three chosen categories fill number_categories_selected with 3, while an
            // empty selection restores the choose_categories prompt.
            if (selectedCategories.size() > 0) {
                mCategoriesText.setText(String.format(getString(R.string.number_categories_selected),
                        selectedCategories.size()));
            } else {
                mCategoriesText.setText(getString(R.string.choose_categories));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.register_button_clear_password, R.id.register_button_clear_email})
    protected void clear(View view){
        // Only the two clear button ids are handled; any other id does nothing.
        switch (view.getId()){
            case R.id.register_button_clear_email:
                mEmail.setText("");
                break;
            case R.id.register_button_clear_password:
                mPassword.setText("");
                break;
        }
    }


    @OnClick(R.id.register_button_signup)
    protected void signUp(View view){
        boolean validEmail = CommonUtils.isEmailValid(mEmail.getText().toString());
        boolean validPassword = CommonUtils.isPasswordValid(mPassword.getText().toString());
        // All three checks must pass. In the else branch the checkbox is tested first, so an
        // unchecked box shows only the terms warning and hides any email or password error.
        if (validEmail && validPassword && mTosCheckBox.isChecked()){
            StringBuilder sb = new StringBuilder();
            // Example: categories with ids 4 and 9 give "4;9;", with a semicolon after every id
            // including the last. No categories gives an empty string.
            for (Category c : currentSelectedCategories){
                sb.append(c.getId()).append(";");
            }
            String selectedCategoriesStr = sb.toString();

            // The localized terms_privacy text is sent along with the credentials.
            String termtext = getString(R.string.terms_privacy);

            mClient.register(mEmail.getText().toString(), mPassword.getText().toString(), selectedCategoriesStr, termtext);
            showLoadingDialog();
        } else {
            if (!mTosCheckBox.isChecked()){
                MaterialDialogUtils.show(RegisterActivity.this, R.string.terms_disagree_warning, R.string.dialog_ok_button);
            } else {
                // Builds the email error, the password error, or both separated by a blank line
                // when both fail.
                StringBuilder sb = new StringBuilder();
                if (!validEmail) sb.append(getResources().getString(R.string.valid_email_error));
                if (!validPassword){
                    if (!validEmail) sb.append("\n\n");
                    sb.append(getResources().getString(R.string.valid_password_error));
                }

                MaterialDialogUtils.show(RegisterActivity.this, sb.toString(), R.string.dialog_ok_button);
            }
        }
    }

    @OnClick(R.id.register_label_choose_category)
    protected void chooseCategoryClick(View view){
        // The chooser's answer comes back in onActivityResult under CHOOSE_CATEGORY_REQUEST_CODE.
        Interactions.startChooseCategoryActivity(RegisterActivity.this, currentSelectedCategories, ActivityConstants.CHOOSE_CATEGORY_REQUEST_CODE);
    }

    /**
     * Reacts only to the SUCCESS and FAILURE actions that registerListener subscribes to.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.REGISTER.SUCCESS".equals(act)){
                //create provider setting
                createProSetting();

                hideLoadingDialog();
                Intent gcmIntent = new Intent(RegisterActivity.this, RegistrationIntentService.class);
                startService(gcmIntent);

                // RESULT_OK tells the caller that registration succeeded. finish then leads to
                // onDestroy, which unregisters this receiver.
                RegisterActivity.this.setResult(Activity.RESULT_OK);
                finish();
            } else if ("smithpro.event.REGISTER.FAILURE".equals(act)){
                hideLoadingDialog();
                String message = intent.getStringExtra("smithpro.extra.REGISTER.FAILURE_MESSAGE");
                // Only the exact message "duplicateemail" gets the dialog; any other message,
                // including a missing extra, falls through to the generic toast.
                if ("duplicateemail".equals(message)){
                    MaterialDialogUtils.show(RegisterActivity.this, R.string.duplicate_email, R.string.dialog_ok_button);
                } else { //general error
                    ToastUtils.showToast(RegisterActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            }
        }
    };

    private void registerListener(){
        IntentFilter updateListIntentFilter = new IntentFilter();
        updateListIntentFilter.addAction("smithpro.event.REGISTER.SUCCESS");
        updateListIntentFilter.addAction("smithpro.event.REGISTER.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, updateListIntentFilter);
    }

    private void unregisterListener(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    private void initEditTextWatcher(){
        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // GONE rather than INVISIBLE, so an empty field has no clear button taking up
                // space.
                if (!TextUtils.isEmpty(s.toString())){
                    mClearEmail.setVisibility(View.VISIBLE);
                } else {
                    mClearEmail.setVisibility(View.GONE);
                }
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
                if (!TextUtils.isEmpty(s.toString())){
                    mClearPassword.setVisibility(View.VISIBLE);
                } else {
                    mClearPassword.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets default estimate and invoice email messages taken from string resources.
     */
    private void createProSetting() {
        ProSetting proSetting = new ProSetting();
        proSetting.setEstimateEmailMessage(getString(R.string.estimate_email_message_default));
        proSetting.setInvoiceEmailMessage(getString(R.string.invoice_email_message_default));
        mClient.addProSetting(ProviderUtils.getCurrentProviderId(this), proSetting);
    }

    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // The runnable posted here is the same object that hideLoadingDialog removes, which is how
        // a real result cancels the timeout.
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
