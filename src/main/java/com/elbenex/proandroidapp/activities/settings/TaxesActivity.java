/*
 * Lists the locally stored taxes sorted by rate, lets the user add a tax through a dialog and
 * delete the selected one from the action bar, and sends both changes to the server client for the
 * current provider. Each request opens a loading dialog and posts a timeout. A local broadcast
 * reporting success or failure, or the timeout itself, hides the dialog and cancels the timeout,
 * with an error toast on failure. The tax dialog's two input fields are kept in fields so that
 * handleSaveTax and createTax can read them after the save button is pressed.
 */
package com.elbenex.proandroidapp.activities.settings;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.TaxAdapter;
import com.elbenex.proandroidapp.api.model.Tax;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionButton;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class TaxesActivity extends ChildActivity {

    Realm mRealm;

    private TaxAdapter mAdapter;

    private ApiServiceClient mClient;

    @Bind(R.id.taxes_list)
    ListView mTaxesList;

    /**
     * Set by showLoadingDialog and dismissed by hideLoadingDialog, which leaves the reference in
     * place.
     */
    private MaterialDialog mLoadingDialog;

    /**
     * Point into the custom view of the dialog most recently opened by showNewTaxDialog and stay
     * null until a dialog is first shown. They are read only from that dialog's save path.
     */
    private EditText mTaxesName;
    private EditText mTaxesValue;

    /**
     * Runs on any change to this Realm and only asks the adapter to redraw. The adapter is
     * assigned in initList, after this listener is registered in onCreate.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener(){
        @Override
        public void onChange() {
            mAdapter.notifyDataSetChanged();
        }
    };

    protected Handler mHandler = new Handler();

    /**
     * Timeout path: if neither broadcast arrives within PROGRESS_BAR_TIMEOUT, the dialog is hidden
     * and the same connection error toast is shown as for a failure broadcast.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();

            ToastUtils.showToast(TaxesActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Selection is tracked by the adapter; deleteSelected later reads it through getSelectedTaxId.
     */
    private final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            mAdapter.onItemClicked(position);
        }
    };

    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            // Add and delete outcomes are handled alike, so which request finished is not told
            // apart. Hiding the dialog also cancels the pending timeout.
            if ("smithpro.event.ADD_TAX.SUCCESS".equals(act) || "smithpro.event.DELETE_TAX.SUCCESS".equals(act)) {
                hideLoadingDialog();
            } else if ("smithpro.event.ADD_TAX.FAILURE".equals(act) || "smithpro.event.DELETE_TAX.FAILURE".equals(act)) {
                hideLoadingDialog();

                ToastUtils.showToast(TaxesActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxes);
        ButterKnife.bind(this);

        initRealm();

        // The receiver lives from onCreate to onDestroy, so outcomes are handled even while the
        // screen is not in front.
        registerListener();

        mClient = new ApiServiceClient(this);
        mClient.getTaxes(ProviderUtils.getCurrentProviderId(this));

        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }

        unregisterListener();

        // Cancels any pending timeout so its toast cannot appear after the activity is destroyed.
        hideLoadingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_taxes, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Delete is consumed here even when no tax is selected.
            case R.id.action_delete:
                deleteSelected();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @OnClick(R.id.common_fab)
    protected void onActionClick(FloatingActionButton fab) {
        showNewTaxDialog();
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    private void initList() {
        RealmQuery<Tax> query = mRealm.where(Tax.class);
        RealmResults<Tax> results = query.findAll();
        results.sort("rate", true);

        mAdapter = new TaxAdapter(this, results, true);
        mTaxesList.setAdapter(mAdapter);
        mTaxesList.setOnItemClickListener(mOnItemClickListener);
    }

    private void registerListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("smithpro.event.ADD_TAX.SUCCESS");
        intentFilter.addAction("smithpro.event.ADD_TAX.FAILURE");
        intentFilter.addAction("smithpro.event.DELETE_TAX.SUCCESS");
        intentFilter.addAction("smithpro.event.DELETE_TAX.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, intentFilter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * Validates the open dialog's input: the name must be non-empty and the value must parse as a
     * float with 1.0 <= value < 100.0. For example "7.5" passes, while "100", "0.5" and "abc"
     * fail, the last through the caught NumberFormatException. Valid input goes to createTax.
     * Otherwise the error messages are shown, and pressing OK opens a new tax dialog built from
     * the layout, without the earlier input.
     */
    private void handleSaveTax() {
        boolean isValidName = false;
        String taxesName = mTaxesName.getText().toString();
        if (!TextUtils.isEmpty(taxesName)) {
            isValidName = true;
        }

        boolean isValidValue = false;

        String taxesValue = mTaxesValue.getText().toString();
        if (!TextUtils.isEmpty(taxesValue)) {
            // Text that is not a number counts as an invalid value
            try {
                float value = Float.parseFloat(taxesValue);
                if (value >= 1.0f && value < 100.0f) {
                    isValidValue = true;
                }
            } catch (NumberFormatException e) {
                isValidValue = false;
            }
        }

        if (isValidName && isValidValue) {
            createTax();
        } else {
            StringBuilder msg = new StringBuilder();
            if (!isValidName) {
                msg.append(getResources().getString(R.string.taxes_dialog_name_error));
            }

            if (!isValidValue) {
                // The blank-line separator is added only when the name error comes before it.
                if (!isValidName) {
                    msg.append("\n\n");
                }

                msg.append(getResources().getString(R.string.taxes_dialog_value_error));
            }

            MaterialDialogUtils.show(this, msg.toString(), R.string.dialog_ok_button, new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    showNewTaxDialog();
                }
            });

        }
    }

    /**
     * Each call builds a new dialog, and the input fields looked up after show() replace the
     * previous ones. They are set before handleSaveTax can use them, because it runs only on a
     * later press of this dialog's save button.
     */
    private void showNewTaxDialog() {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_add_taxes, true)
                .backgroundColorRes(R.color.white)
                .positiveText(R.string.dialog_save_positive)
                .negativeText(R.string.dialog_save_cancel)
                .positiveColorRes(R.color.smithblue)
                .negativeColorRes(R.color.smithblue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        handleSaveTax();
                    }
                })
                .show();

        mTaxesName = ((EditText) materialDialog.getCustomView().findViewById(R.id.new_tax_dialog_name));
        mTaxesValue = ((EditText) materialDialog.getCustomView().findViewById(R.id.new_tax_dialog_value));
    }

    /**
     * Reached only after handleSaveTax accepted the value, so parseFloat here gets text that has
     * already parsed once.
     */
    private void createTax() {
        Tax tax = new Tax();
        tax.setName(mTaxesName.getText().toString());
        tax.setRate(Float.parseFloat(mTaxesValue.getText().toString()));
        mClient.addTax(ProviderUtils.getCurrentProviderId(this), tax);

        showLoadingDialog();
    }

    private void deleteSelected() {
        long taxId = mAdapter.getSelectedTaxId();

        // A value of -1 from the adapter means no tax is selected, and then nothing is sent.
        if (taxId != -1L) {
            Tax tax = new Tax();
            tax.setId(taxId);
            mClient.deleteTax(ProviderUtils.getCurrentProviderId(this), tax);

            showLoadingDialog();

            // The selection is cleared as soon as the request is sent, before the server answers.
            mAdapter.clearSelectedTaxId();
        }
    }

    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(TaxesActivity.this);
        // Each show posts its own timeout run; removeCallbacks in hideLoadingDialog drops every
        // pending post of this runnable.
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        // These guards let hideLoadingDialog run from onDestroy and from the receiver even when no
        // loading dialog was ever shown.
        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }

}
