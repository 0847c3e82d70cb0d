/*
 * Collects company name, city, state and zip, plus a category count, to start the lead program.
 * Saving checks the fields in order and copies the first Provider stored in Realm. It puts the
 * edited values on the copy, sends it through ApiServiceClient and shows a loading dialog. The
 * outcome comes back as a local broadcast: success finishes with RESULT_REFRESH, and failure shows
 * an error toast. A runnable on the handler reports a timeout if no broadcast arrives within
 * PROGRESS_BAR_TIMEOUT. hideLoadingDialog cancels that runnable, so only one path reports.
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
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class CompanyInformation extends ChildActivity {

    /**
     * These EditText fields are filled by ButterKnife.bind in onCreate. checkField and
     * saveProvider read them directly, so both depend on that binding having run.
     */
    @Bind(R.id.my_company_label_name)
    EditText companyNameEdit;
    @Bind(R.id.my_company_label_city)
    EditText cityEdit;
    @Bind(R.id.my_company_label_state)
    EditText stateEdit;
    @Bind(R.id.my_company_label_zip)
    EditText zipEdit;

    /**
     * Shows the count from ProviderUtils.getNumCategories. It is refreshed in onCreate and after
     * the category chooser returns RESULT_REFRESH.
     */
    @Bind(R.id.my_company_label_num_categories)
    TextView numCategories;


    // Handler for loading dialog to timeout
    protected Handler handler = new Handler();

    /**
     * Runs only when hideLoadingDialog has not removed it first. That means no success or failure
     * broadcast arrived within the timeout.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {

        @Override
        public void run() {
            hideLoadingDialog();

            ToastUtils.showToast(CompanyInformation.this, R.string.general_connection_error,
                    Toast.LENGTH_SHORT);
        }
    };

    private MaterialDialog loadingDialog;

    private ApiServiceClient client;

    /**
     * Handles only the two START_LEAD_PROGRAM actions added in registerListener. Both branches
     * dismiss the dialog, which also cancels the timeout runnable.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            if ("smithpro.event.START_LEAD_PROGRAM.SUCCESS".equals(act)) {
                hideLoadingDialog();

                // setResult must come before finish so the calling screen receives RESULT_REFRESH.
                CompanyInformation.this.setResult(ActivityConstants.RESULT_REFRESH);
                finish();

            } else if ("smithpro.event.START_LEAD_PROGRAM.FAILURE".equals(act)) {
                hideLoadingDialog();

                ToastUtils.showToast(CompanyInformation.this, R.string.general_connection_error,
                        Toast.LENGTH_SHORT);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_information);
        ButterKnife.bind(this);

        // The receiver is registered before any request can be sent, so a fast reply is not
        // missed.
        registerListener();

        client = new ApiServiceClient(this);

        // Needs numCategories, which is bound two steps above.
        updateViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterListener();

        // Also removes a pending timeout runnable, so it cannot toast after the activity is gone.
        hideLoadingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_save_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        // action_save is consumed and returns true. Any other id goes to the superclass, which
        // decides the return value.
        switch (item.getItemId()) {

            case R.id.action_save:
                checkField();

                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_REFRESH from the category chooser re-reads the count. A cancel or another
        // request code leaves the label unchanged.
        if (ActivityConstants.CHOOSE_CATEGORY_REQUEST_CODE == requestCode) {

            if (ActivityConstants.RESULT_REFRESH == resultCode) {
                updateViews();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reached through the debounced listener on the categories container. The result comes back in
     * onActivityResult with CHOOSE_CATEGORY_REQUEST_CODE.
     */
    @OnClick(R.id.my_company_container_categories)
    protected void onClick(View v) {
        Interactions.startChooseCategoryActivity(this, ActivityConstants.CHOOSE_CATEGORY_REQUEST_CODE);
    }

    /**
     * Each check runs only while isValid is still true, so only the first problem gets a dialog.
     * For example, with city and zip both empty, only provide_city is shown. A category count of
     * zero or less is rejected last, and only a fully valid form reaches saveProvider.
     */
    private void checkField() {

        boolean isValid = true;

        if (isValid == true && TextUtils.isEmpty(String.valueOf(companyNameEdit.getText().toString()))) {
            isValid = false;

            MaterialDialogUtils.show(this, R.string.provide_company_name,
                    R.string.dialog_ok_button);
        }

        if (isValid == true && TextUtils.isEmpty(String.valueOf(cityEdit.getText().toString()))) {
            isValid = false;

            MaterialDialogUtils.show(this, R.string.provide_city,
                    R.string.dialog_ok_button);
        }
        if (isValid == true && TextUtils.isEmpty(String.valueOf(stateEdit.getText().toString()))) {
            isValid = false;

            MaterialDialogUtils.show(this, R.string.provide_state,
                    R.string.dialog_ok_button);
        }
        if (isValid == true && TextUtils.isEmpty(String.valueOf(zipEdit.getText().toString()))) {
            isValid = false;

            MaterialDialogUtils.show(this, R.string.provide_zip_code,
                    R.string.dialog_ok_button);
        }

        if (isValid == true && ProviderUtils.getNumCategories() <= 0) {
            isValid = false;

            MaterialDialogUtils.show(this, R.string.provide_category_selection,
                    R.string.dialog_ok_button);
        }

        if (isValid == true) {
            saveProvider();
        }
    }

    private void saveProvider() {
        // If Realm holds no Provider, nothing is sent and no dialog appears. The edits go to the
        // object returned by CommonUtils.copyProvider; the Provider read from Realm is not written
        // here.
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

        RealmQuery<Provider> query = realm.where(Provider.class);

        RealmResults<Provider> results = query.findAll();

        if (results.size() > 0) {
            Provider pro = results.first();

            Provider copyProvider = CommonUtils.copyProvider(pro);

            copyProvider.setName(companyNameEdit.getText().toString());
            copyProvider.setLocality(cityEdit.getText().toString());
            copyProvider.setRegion(stateEdit.getText().toString());
            copyProvider.setPostalCode(zipEdit.getText().toString());

            // The dialog and its timeout start before the request, so a reply can always find
            // something to dismiss.
            showLoadingDialog();

            client.startLeadProgram(copyProvider);
        }

        // Make sure to call this to close the realm
        realm.close();
    }


    private void updateViews() {

        numCategories.setText(Integer.toString(ProviderUtils.getNumCategories()));


    }


    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.START_LEAD_PROGRAM.SUCCESS");
        filter.addAction("smithpro.event.START_LEAD_PROGRAM.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);

    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    /**
     * Each call replaces the loadingDialog reference and posts a new timeout for
     * PROGRESS_BAR_TIMEOUT milliseconds after now.
     */
    private void showLoadingDialog() {

        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);

        // Close the dialog if no response arrives in time
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Can be called when nothing is showing. A null dialog is skipped, and removing a runnable
     * that is not posted has no effect.
     */
    private void hideLoadingDialog() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (handler != null && loadingDialogRunnable != null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }

    }
}
