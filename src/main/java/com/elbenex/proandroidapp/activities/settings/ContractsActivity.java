/*
 * Lists the contracts stored in the local Realm database. Depending on how it was started, it
 * either opens a contract for editing or hands a chosen contract back to an estimate or invoice
 * flow. onCreate requests the contract list from the server, then queries all contracts from Realm
 * and gives the results to a ContractAdapter. A Realm change listener toggles the empty-list
 * message whenever the database changes. When started with a request code extra, picking or
 * creating a contract goes to the estimate/invoice contract screen, and a successful result from
 * there is passed straight back to this screen's caller.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.ContractAdapter;
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceContract;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.github.clans.fab.FloatingActionButton;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ContractsActivity extends ChildActivity {

    @Bind(R.id.contracts_list)
    ListView mContractsList;

    @Bind(R.id.contracts_container_empty_list)
    View mEmptyListMsg;

    Realm mRealm;

    private ApiServiceClient mClient;

    private ContractAdapter mAdapter;

    /**
     * Fires on any change to this Realm instance, not only to contract rows, and decides
     * visibility from the adapter's result size.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {
            if (mAdapter.getResultSize() > 0) {
                // list has at least one items -> hide empty message
                mEmptyListMsg.setVisibility(View.GONE);
            } else {
                // no items in list -> show empty message
                mEmptyListMsg.setVisibility(View.VISIBLE);
            }
        }
    };

    private final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // In selection mode only name and terms are copied into a new EstimateInvoiceContract
            // and the id is not carried over. Otherwise the contract screen opens with the
            // contract's id.
            Contract contract = mAdapter.getItem(position);
            if (mIsStartedFromEstimateInvoice) {
                EstimateInvoiceContract item = new EstimateInvoiceContract();
                item.setName(contract.getName());
                item.setTerms(contract.getTerms());
                Interactions.startEstimateInvoiceContractActivity(ContractsActivity.this, item, ActivityConstants.CONTRACTS_ESTIMATE_INVOICE_CONTRACT_REQUEST_CODE);
            } else {
                Interactions.startContractActivity(ContractsActivity.this, contract.getId());
            }
        }
    };

    boolean mIsStartedFromEstimateInvoice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contracts);
        ButterKnife.bind(this);
        // handle intent
        Bundle bundle = getIntent().getExtras();
        // Only the presence of the extra matters, not its value.
        if (bundle != null && bundle.containsKey("smithpro.EXTRA.REQUEST_CODE")) {
            mIsStartedFromEstimateInvoice = true;
        }
        // init client
        mClient = new ApiServiceClient(this);
        // request contracts
        mClient.getContracts(ProviderUtils.getCurrentProviderId(this));
        // init realm
        initRealm();
        // init list
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener from the same instance it was added to before closing that
        // instance.
        if (mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A confirmed choice from the estimate/invoice contract screen is relayed unchanged to
        // this screen's caller, and this list then closes.
        if (requestCode == ActivityConstants.CONTRACTS_ESTIMATE_INVOICE_CONTRACT_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.common_fab)
    protected void onActionClick(FloatingActionButton fab) {
        // The add button follows the same mode split: a blank estimate/invoice contract screen
        // with the request code, or the contract screen without an id.
        if (mIsStartedFromEstimateInvoice) {
            Interactions.startEstimateInvoiceContractActivity(this, ActivityConstants.CONTRACTS_ESTIMATE_INVOICE_CONTRACT_REQUEST_CODE);
        } else {
            Interactions.startContractActivity(this);
        }
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    /**
     * Requires initRealm to have run, since it queries through mRealm. The query has no filter, so
     * every stored contract is listed. The initial empty-message state is set here because the
     * change listener only reacts to later changes.
     */
    private void initList() {
        RealmQuery<Contract> query = mRealm.where(Contract.class);
        RealmResults<Contract> results = query.findAll();
        mAdapter = new ContractAdapter(this, results, true);
        mContractsList.setAdapter(mAdapter);
        mContractsList.setOnItemClickListener(mOnItemClickListener);
        if (results.size() > 0) {
            // list has at least one items -> hide empty message
            mEmptyListMsg.setVisibility(View.GONE);
        } else {
            // no items in list -> show empty message
            mEmptyListMsg.setVisibility(View.VISIBLE);
        }
    }
}
