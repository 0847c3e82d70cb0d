/*
 * Screen for creating a new contract or editing an existing one, chosen by whether the launching
 * intent carries an object id extra. In edit mode the stored contract is read from the local Realm
 * database to fill the form and to remember the original values. Save, delete and back navigation
 * send requests through ApiServiceClient and show a loading dialog. Results come back as local
 * broadcasts: add or delete success closes the screen, update success triggers a contract list
 * refresh whose success then closes it, and any failure shows a connection error. A delayed
 * runnable acts as a timeout that hides the dialog if no broadcast arrives in time.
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
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ContractActivity extends ChildActivity {

    @Bind(R.id.contract_label_contract_name)
    EditText mContractNameEditText;

    @Bind(R.id.contract_label_contract_terms)
    EditText mContractTermsEditText;

    @Bind(R.id.contract_switch_estimate)
    Switch mEstimateSwitch;

    @Bind(R.id.contract_switch_invoice)
    Switch mInvoiceSwitch;

    ApiServiceClient mClient;

    Realm mRealm;

    /**
     * Default flags as loaded from the stored contract, compared with the switches on back press
     * to detect edits; they stay false in add mode.
     */
    boolean mIsDefaultEstimate = false;

    boolean mIsDefaultInvoice = false;

    /**
     * Name and terms as loaded in edit mode and empty in add mode; they are the baseline for the
     * unsaved-changes check.
     */
    String mOriginalContractName = "";

    String mOriginalContractTerms = "";

    /**
     * Realm-managed contract found by loadData; it stays null in add mode or when no row matches
     * the id, and then update and delete do nothing.
     */
    Contract mContractItem = null;

    /**
     * Set once in onCreate; it picks the menu, the save action and the back-press behavior.
     */
    boolean mIsEditContract = false;

    // loading dialog timeout
    protected Handler mHandler = new Handler();
    /**
     * Runs only if the delay posted in showLoadingDialog elapses before hideLoadingDialog removes
     * it, meaning no result broadcast arrived in time.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(ContractActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    private MaterialDialog mLoadingDialog;

    /**
     * An update success does not close the screen directly: it re-requests the contract list, and
     * the screen closes on the GET_CONTRACTS success that follows. The loading dialog and its
     * pending timeout stay up across both requests.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.ADD_CONTRACT.SUCCESS".equals(act) || "smithpro.event.DELETE_CONTRACT.SUCCESS".equals(act)) {
                hideLoadingDialog();
                finish();

            } else if ("smithpro.event.ADD_CONTRACT.FAILURE".equals(act) ||
                    "smithpro.event.UPDATE_CONTRACT.FAILURE".equals(act) ||
                    "smithpro.event.DELETE_CONTRACT.FAILURE".equals(act) ||
                    "smithpro.event.GET_CONTRACTS.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(ContractActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);

            } else if ("smithpro.event.UPDATE_CONTRACT.SUCCESS".equals(act)) {
                mClient.getContracts(ProviderUtils.getCurrentProviderId(ContractActivity.this));
            } else if ("smithpro.event.GET_CONTRACTS.SUCCESS".equals(act)) {
                hideLoadingDialog();
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_contract);
        // Must come after setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        // init realm
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        // init client
        mClient = new ApiServiceClient(this);
        // handle intent for edit mode
        Bundle bundle = getIntent().getExtras();
        // Only the presence of the id extra selects edit mode. loadData must run after binding and
        // after the Realm is opened, because it queries mRealm and writes into the bound views.
        if (bundle != null && bundle.containsKey("smithpro.EXTRA.OBJECT_ID")) {
            getSupportActionBar().setTitle(R.string.contract_edit_title);
            mIsEditContract = true;
            // get data from realm
            loadData(bundle.getLong("smithpro.EXTRA.OBJECT_ID"));
        } else {
            getSupportActionBar().setTitle(R.string.contract_add_title);
            mIsEditContract = false;
        }
        // init receiver
        registerListener();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and cancels the pending timeout first, so the runnable cannot fire
        // afterwards. The receiver is unregistered so a late broadcast no longer calls finish or
        // shows a toast.
        hideLoadingDialog();
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
        }
        unregisterListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Edit mode gets both save and delete, add mode only save, so action_delete can only be
        // chosen while editing.
        if (mIsEditContract) {
            getMenuInflater().inflate(R.menu.common_save_delete_menu, menu);
        } else {
            getMenuInflater().inflate(R.menu.common_save_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            // The toolbar up arrow goes through the same unsaved-changes check as the back button.
            case android.R.id.home:
                handleOnBackPressed();
                break;

            case R.id.action_save:
                if (mIsEditContract) {
                    updateContract();
                } else {
                    createNewContract();
                }
                break;

            case R.id.action_delete:
                deleteContract();
                break;

            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    /**
     * In add mode the save prompt appears on every back press, even with a blank form. In edit
     * mode each field is compared with the values captured by loadData, and the prompt appears
     * only when something differs; otherwise the screen closes at once.
     */
    private void handleOnBackPressed() {
        if (!mIsEditContract) {
            // Add new contract -> always ask user to save it
            MaterialDialogUtils.show(this, R.string.dialog_save_changes_message,
                    R.string.dialog_save_positive, R.string.dialog_save_negative, new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // save data
                            createNewContract();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            // discard and close
                            finish();
                        }
                    });

        } else {
            // Edit a contract -> check all fields
            boolean isModified = false;
            String newContractName = mContractNameEditText.getText().toString();

            // Empty and null count as equal through TextUtils.isEmpty. For example, original "A"
            // with field "" is a change, but an original null with field "" is not.
            if (TextUtils.isEmpty(mOriginalContractName) && !TextUtils.isEmpty(newContractName)) {
                isModified = true;
            } else if (!TextUtils.isEmpty(mOriginalContractName) && TextUtils.isEmpty(newContractName)) {
                isModified = true;
            } else if (!TextUtils.isEmpty(mOriginalContractName) && !TextUtils.isEmpty(newContractName)) {
                if (!mOriginalContractName.equals(newContractName)) {
                    // changed
                    isModified = true;
                }
            }
            String newContractTerms = mContractTermsEditText.getText().toString();
            if (TextUtils.isEmpty(mOriginalContractTerms) && !TextUtils.isEmpty(newContractTerms)) {
                isModified = true;
            } else if (!TextUtils.isEmpty(mOriginalContractTerms) && TextUtils.isEmpty(newContractTerms)) {
                isModified = true;
            } else if (!TextUtils.isEmpty(mOriginalContractTerms) && !TextUtils.isEmpty(newContractTerms)) {
                if (!mOriginalContractTerms.equals(newContractTerms)) {
                    // changed
                    isModified = true;
                }
            }
            // Switch states are compared with the loaded defaults, so toggling a switch on and
            // back off again counts as no change.
            if (mIsDefaultEstimate != mEstimateSwitch.isChecked()) {
                isModified = true;
            }
            if (mIsDefaultInvoice != mInvoiceSwitch.isChecked()) {
                isModified = true;
            }

            if (isModified) {
                // Data was edited -> ask user to update it
                MaterialDialogUtils.show(this, R.string.dialog_save_changes_message,
                        R.string.dialog_save_positive, R.string.dialog_save_negative, new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                updateContract();
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                // discard and close
                                finish();
                            }
                        });
            } else {
                // Data was not changed -> close
                finish();
            }
        }
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();

        filter.addAction("smithpro.event.GET_CONTRACTS.SUCCESS");
        filter.addAction("smithpro.event.GET_CONTRACTS.FAILURE");

        filter.addAction("smithpro.event.ADD_CONTRACT.SUCCESS");
        filter.addAction("smithpro.event.ADD_CONTRACT.FAILURE");

        filter.addAction("smithpro.event.UPDATE_CONTRACT.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_CONTRACT.FAILURE");

        filter.addAction("smithpro.event.DELETE_CONTRACT.SUCCESS");
        filter.addAction("smithpro.event.DELETE_CONTRACT.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * Takes the first contract whose id column matches. If there is none, the form stays blank and
     * mContractItem stays null. The default flags are only set when true, so a false flag keeps
     * the initial false values.
     */
    private void loadData(long id) {
        RealmQuery<Contract> query = mRealm.where(Contract.class);
        query.equalTo("id", id);
        RealmResults<Contract> results = query.findAll();
        if (results.size() > 0) {
            mContractItem = results.get(0);
            // set contract name
            mOriginalContractName = mContractItem.getName();
            mContractNameEditText.setText(mOriginalContractName);

            mOriginalContractTerms = mContractItem.getTerms();
            mContractTermsEditText.setText(mOriginalContractTerms);

            if (mContractItem.isEstimateDefault()) {
                mEstimateSwitch.setChecked(true);
                mIsDefaultEstimate = true;
            }

            if (mContractItem.isInvoiceDefault()) {
                mInvoiceSwitch.setChecked(true);
                mIsDefaultInvoice = true;
            }
        }
    }

    private void createNewContract() {
        // Builds a fresh Contract from the form and sends it; the screen stays open until a result
        // broadcast arrives or the timeout fires.
        Contract contract = new Contract();
        // set contract name
        String name = mContractNameEditText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            // An empty name gets a generated one: the stored counter, starting at 1, is appended
            // to the default name string and then incremented. For example, counter 3 yields the
            // default name followed by 3 and stores 4. The counter advances even if the request
            // later fails.
            int contractDefaultNumber = Preferences.getInt(this, "preferences.smithpro.contract.DEFAULT_CONTRACT_NAME_NUMBER", 1);
            String defaultName = getResources().getString(R.string.contract_default_name) + contractDefaultNumber;
            contract.setName(defaultName);
            contractDefaultNumber++;
            Preferences.setInt(this, "preferences.smithpro.contract.DEFAULT_CONTRACT_NAME_NUMBER", contractDefaultNumber);
        } else {
            contract.setName(name);
        }
        // set contract terms
        contract.setTerms(mContractTermsEditText.getText().toString());
        // set contract is default for estimate
        contract.setEstimateDefault(mEstimateSwitch.isChecked());
        // set contract is default for invoice
        contract.setInvoiceDefault(mInvoiceSwitch.isChecked());
        // send create contract request
        mClient.addContract(ProviderUtils.getCurrentProviderId(this), contract);
        // show dialog
        showLoadingDialog();
    }

    private void deleteContract() {
        // Sends only the id of the loaded contract; it does nothing in add mode or when no
        // contract was loaded.
        if (mIsEditContract && mContractItem != null) {
            Contract contract = new Contract();
            contract.setId(mContractItem.getId());
            // send delete contract request
            mClient.deleteContract(ProviderUtils.getCurrentProviderId(this), contract);
            // show dialog
            showLoadingDialog();
        }
    }

    private void updateContract() {
        if (mContractItem != null) {
            // Builds a new Contract carrying the loaded id instead of changing the Realm-managed
            // mContractItem in place.
            Contract contract = new Contract();
            contract.setId(mContractItem.getId());
            // update contract name
            String name = mContractNameEditText.getText().toString();
            // An emptied name field leaves the name unset on the outgoing object, whereas creation
            // generates a default name.
            if (!TextUtils.isEmpty(name)) {
                contract.setName(name);
            }
            // update contract terms
            contract.setTerms(mContractTermsEditText.getText().toString());
            // update contract is default for estimate
            contract.setEstimateDefault(mEstimateSwitch.isChecked());
            // update contract is default for invoice
            contract.setInvoiceDefault(mInvoiceSwitch.isChecked());
            // send update contract request
            mClient.updateContract(ProviderUtils.getCurrentProviderId(this), contract);
            // show dialog
            showLoadingDialog();
        }
    }

    private void showLoadingDialog() {
        // Each call posts another timeout; removeCallbacks in hideLoadingDialog clears every
        // pending post of this runnable.
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Can be called when no dialog was shown: the null check skips dismiss, and removing callbacks
     * with nothing posted has no effect.
     */
    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
