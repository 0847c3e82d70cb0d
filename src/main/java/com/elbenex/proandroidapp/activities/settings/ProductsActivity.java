/*
 * Shows the products stored in the local Realm, sorted by name, and asks the server client for the
 * current provider's products when the screen is created. An empty-list message is shown or hidden
 * from the result count, first in initList and then on each Realm change through mRealmListener.
 * If the starting intent carries the request-code extra, the action button opens the
 * estimate/invoice product screen for a result, and a returned product is passed back to the
 * caller before this screen closes. Otherwise the button opens the plain product screen.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.ProductAdapter;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.github.clans.fab.FloatingActionButton;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ProductsActivity extends ChildActivity {

    ApiServiceClient mClient;

    Realm mRealm;

    ProductAdapter mAdapter;

    @Bind(R.id.products_list)
    ListView mProductsList;

    @Bind(R.id.products_container_empty_list)
    View mEmptyListMsg;

    /**
     * Runs on every change to this Realm, not only to products. It reads mAdapter, which initList
     * assigns in the same onCreate right after this listener is registered.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener(){
        @Override
        public void onChange() {
            if (mAdapter.getResultSize() > 0) {
                mEmptyListMsg.setVisibility(View.GONE);
            } else {
                mEmptyListMsg.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Only the presence of the request-code key is checked; its value is never read.
     */
    boolean mIsStartedFromEstimate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        ButterKnife.bind(this);

        mClient = new ApiServiceClient(this);
        mClient.getProducts(ProviderUtils.getCurrentProviderId(this));

        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey("smithpro.EXTRA.REQUEST_CODE")) {
            mIsStartedFromEstimate = true;
        }

        // Realm must be opened before initList queries it, and the views bound above must exist
        // before the list adapter is set.
        initRealm();
        initList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded only when the request code, RESULT_OK and the product extra all
        // match; in any other case this screen stays open.
        if (requestCode == ActivityConstants.PRODUCTS_ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT")) {
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        }
    }

    @OnClick(R.id.common_fab)
    protected void onActionClick(FloatingActionButton fab) {
        if (mIsStartedFromEstimate) {
            Interactions.startEstimateInvoiceProductActivity(this, ActivityConstants.PRODUCTS_ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE);
        } else {
            Interactions.startProductActivity(this);
        }
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    private void initList() {
        RealmQuery<Product> query = mRealm.where(Product.class);
        RealmResults<Product> results = query.findAll();
        results.sort("name", true);

        mAdapter = new ProductAdapter(this, results, mIsStartedFromEstimate, true);
        mProductsList.setAdapter(mAdapter);

        // The initial state is set here because the change listener only reacts to later changes.
        if (results.size() > 0) {
            mEmptyListMsg.setVisibility(View.GONE);
        } else {
            mEmptyListMsg.setVisibility(View.VISIBLE);
        }
    }

}
