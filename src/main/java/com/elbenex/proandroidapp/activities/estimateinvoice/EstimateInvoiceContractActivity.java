/*
 * Lets the user edit one estimate or invoice contract, a name plus terms, and hands it back to the
 * calling activity as a parceled result. onCreate picks add or edit mode from the intent extras
 * and fills the two fields from any contract passed in. That mode then decides the menu, the save
 * path and the back prompt. Saving in add mode can also post a new contract through the API
 * client, while edit mode only returns the edited values. Back and the home button both go through
 * one check that asks whether to save when the fields hold text that would be lost.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceContract;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;

import org.parceler.Parcels;

public class EstimateInvoiceContractActivity extends ChildActivity {
    @Bind(R.id.newedit_estinv_contract_label_contract_name)
    EditText mContractNameEditText;
    @Bind(R.id.newedit_estinv_contract_label_contract_terms)
    EditText mContractTermsEditText;

    ApiServiceClient mClient;

    /**
     * Set once in onCreate. The menu, the save action and the back handling all branch on it.
     */
    boolean mIsEditContract = false;
    /**
     * Stays null unless the contract extra is passed. In add mode that null is what
     * createContractAndFinish compares the new contract against.
     */
    EstimateInvoiceContract mEstimateInvoiceContract = null;



    public EstimateInvoiceContractActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_est_inv_contract);

        ButterKnife.bind(this);

        mClient = new ApiServiceClient(this);

        Bundle extras = getIntent().getExtras();

        // Edit mode depends only on whether this key is present, not on its value. The contract
        // itself comes from the separate extra read below.
        if (extras != null && extras.containsKey("smithpro.EXTRA.EDIT_ESTIMATE_INVOICE_CONTRACT")) {
            getSupportActionBar().setTitle(R.string.contract_edit_title);
            mIsEditContract = true;
        } else {
            getSupportActionBar().setTitle(R.string.contract_add_title);
            mIsEditContract = false;
        }

        // Checked on its own, so add mode can also start with prefilled fields. Back handling in
        // edit mode reads this object's name and terms, so edit mode expects this extra as well.
        if (extras != null && extras.containsKey("smithpro.EXTRA.ESTIMATE_INVOICE_CONTRACT")) {
            mEstimateInvoiceContract = Parcels.unwrap(extras.getParcelable("smithpro.EXTRA.ESTIMATE_INVOICE_CONTRACT"));
            mContractNameEditText.setText(mEstimateInvoiceContract.getName());
            mContractTermsEditText.setText(mEstimateInvoiceContract.getTerms());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only edit mode offers the delete action.
        if (mIsEditContract) {
            getMenuInflater().inflate(R.menu.common_save_delete_menu, menu);
        } else {
            getMenuInflater().inflate(R.menu.common_save_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button goes through the same save prompt as the hardware back key.
            case android.R.id.home:
                handleOnBackPressed();
                break;
            case R.id.action_save:
                if (mIsEditContract) {
                    updateAndFinish();
                } else {
                    createContractAndFinish();
                }
                break;
            case R.id.action_delete:
                // Delete returns RESULT_OK with no data intent. An edit saved with an empty name
                // returns the same result, so the caller gets no contract back in either case.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    private void createContractAndFinish() {
        // Two parallel objects get the same name and terms: c is what the API client receives, and
        // contract is what goes back to the caller.
        EstimateInvoiceContract contract = new EstimateInvoiceContract();
        Contract c = new Contract();

        String contractName = mContractNameEditText.getText().toString();
        // An empty name takes a numbered default from a counter kept in preferences, which starts
        // at 1. With the counter at 3, the name is the default string followed by 3, and 4 is
        // stored for the next unnamed contract. A typed name leaves the counter unchanged.
        if (TextUtils.isEmpty(contractName)) {
            int contractNameNumber = Preferences.getInt(EstimateInvoiceContractActivity.this,
                    "preferences.smithpro.contract.DEFAULT_CONTRACT_NAME_NUMBER", 1);
            String defaultContractName = getResources().getString(R.string.contract_default_name) + contractNameNumber;
            c.setName(defaultContractName);
            contract.setName(defaultContractName);
            contractNameNumber++;
            Preferences.setInt(EstimateInvoiceContractActivity.this,
                    "preferences.smithpro.contract.DEFAULT_CONTRACT_NAME_NUMBER", contractNameNumber);
        } else {
            c.setName(contractName);
            contract.setName(contractName);
        }
        // The terms are copied as typed, empty or not.
        c.setTerms(mContractTermsEditText.getText().toString());
        contract.setTerms(mContractTermsEditText.getText().toString());

        // The result below is returned whatever this call does. A saved contract picked unchanged
        // is not saved again.
        if (CommonUtils.isContractsDifferent(mEstimateInvoiceContract, contract)) {
            mClient.addContract(ProviderUtils.getCurrentProviderId(EstimateInvoiceContractActivity.this), c);
        }

        Intent data = new Intent();
        data.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CONTRACT",
                Parcels.wrap(EstimateInvoiceContract.class, contract));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Makes no API call and only returns the typed values. An empty name closes the screen with
     * RESULT_OK and no data, the same as delete.
     */
    private void updateAndFinish() {
        String contractName = mContractNameEditText.getText().toString();
        if (TextUtils.isEmpty(contractName)) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            EstimateInvoiceContract contract = new EstimateInvoiceContract();
            contract.setName(contractName);
            contract.setTerms(mContractTermsEditText.getText().toString());

            Intent data = new Intent();
            data.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CONTRACT",
                    Parcels.wrap(EstimateInvoiceContract.class, contract));
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * Prompts only when closing would lose something. In edit mode that is when either field
     * differs from the loaded contract; in add mode it is when either field has text. Choosing
     * save runs the same path as the save action, and the other button closes without setting a
     * result here.
     */
    private void handleOnBackPressed() {
    if (mIsEditContract) {
        boolean isModified = false;
        String currentName = mContractNameEditText.getText().toString();
        if (CommonUtils.isDifferent(mEstimateInvoiceContract.getName(), currentName)) {
            isModified = true;
        }
        String currentTerms = mContractTermsEditText.getText().toString();
        if (CommonUtils.isDifferent(mEstimateInvoiceContract.getTerms(), currentTerms)) {
            isModified = true;
        }
        // Either field changing is enough to show the prompt. If neither differs, the screen
        // closes quietly.
        if (isModified) {
            MaterialDialogUtils.show(this, R.string.dialog_save_changes_message, R.string.dialog_save_positive,
                    R.string.dialog_save_negative, new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            updateAndFinish();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            finish();
                        }
                    }
            );
        } else {
            finish();
        }
    } else {
        String currentName = mContractNameEditText.getText().toString();
        String currentTerms = mContractTermsEditText.getText().toString();
        // With both fields empty there is nothing to keep, so the screen closes without asking and
        // without calling the API or touching the default-name counter.
        if (TextUtils.isEmpty(currentName) && TextUtils.isEmpty(currentTerms)) {
            finish();
        } else {
            MaterialDialogUtils.show(this, R.string.dialog_save_changes_message, R.string.dialog_save_positive,
                    R.string.dialog_save_negative, new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            createContractAndFinish();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            finish();
                        }
                    }
            );
        }
    }
    }
}
