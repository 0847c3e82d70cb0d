/*
 * Shows the current provider's invoices from the local Realm database as two lists, active (draft
 * or partial status) and paid, switched by a segmented control, with pull-to-refresh, a create
 * button and text search. onCreate opens the Realm with a change listener, starts an invoice fetch
 * through ApiServiceClient and registers a local broadcast receiver for that fetch's success and
 * failure events. Any Realm change rebuilds both adapters through updateLists while the views
 * exist. A pull-to-refresh sets mRefresh and posts a timeout; the first of success, failure or
 * timeout clears the flag, stops both spinners and cancels the timeout. onDestroyView unbinds the
 * views, and onDestroy closes the Realm and unregisters the receiver.
 */
package com.elbenex.proandroidapp.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.adapters.InvoiceAdapter;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionButton;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class InvoicesFragment extends Fragment {

    /**
     * Bound in onCreateView and nulled by ButterKnife.unbind in onDestroyView; outside that window
     * every one of these fields is null.
     */
    @Bind(R.id.invoices_container_empty_list)        View mEmptyListMsg;
    @Bind(R.id.active_invoices_list)                ListView mActiveList;
    @Bind(R.id.paid_invoices_list)                  ListView mPaidList;
    @Bind(R.id.invoices_segmented_group)            SegmentedGroup mSegmented;
    @Bind(R.id.invoices_button_active)              RadioButton mActiveButton;
    @Bind(R.id.invoices_button_paid)                RadioButton mPaidButton;
    @Bind(R.id.paid_invoices_swipe_refresh)         SwipeRefreshLayout mPaidSwipeRefresh;
    @Bind(R.id.active_invoices_swipe_refresh)       SwipeRefreshLayout mActiveSwipeRefresh;

    /**
     * Created once in onCreate and shared by the initial fetch and both refresh listeners.
     */
    ApiServiceClient mClient;
    /**
     * Replaced by a new adapter on each updateLists and searchInvoice call, so a reference held
     * elsewhere goes stale.
     */
    InvoiceAdapter mActiveAdapter;
    InvoiceAdapter mPaidAdapter;

    /**
     * Opened in initRealm and closed in onDestroy; every query in this class runs against this
     * instance.
     */
    Realm mRealm;

    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {
            // Any change in this Realm while the view exists rebuilds both lists, which also drops
            // a filter applied by searchInvoice.
            if (mPaidButton != null) {
                // Reached only while views are bound, because updateLists dereferences the bound
                // fields.
                updateLists();
            }
        }
    };

    /**
     * A Handler created without a Looper uses the Looper of the thread that constructs the
     * fragment; it runs only the refresh timeout.
     */
    protected Handler mHandler = new Handler();

    /**
     * Timeout for a pull-to-refresh. It fires 10000 ms after the request unless a success or
     * failure broadcast, or the view being destroyed, removes it first, and then treats the
     * silence as a connection error.
     */
    protected Runnable mRefreshDialogRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing the flag lets the next pull start a new request and makes a late success or
            // failure broadcast a no-op.
            mRefresh = false;

            mPaidSwipeRefresh.setRefreshing(false);
            mActiveSwipeRefresh.setRefreshing(false);

            if (mHandler != null && mRefreshDialogRunnable != null) {
                mHandler.removeCallbacks(mRefreshDialogRunnable);
            }

            // Show toast
            ToastUtils.showToast(getActivity(), R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * True from a pull-to-refresh until its success, failure or timeout. While true, further pulls
     * are ignored; while false, result broadcasts are ignored, such as the one for the fetch
     * started in onCreate.
     */
    boolean mRefresh = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Realm and its listener are set up before the first fetch starts, and before
        // onCreateView, whose queries need mRealm open.
        initRealm();
        // Client for getting data
        mClient = new ApiServiceClient(getActivity());
        // This fetch leaves mRefresh false, so its result broadcast neither stops a spinner nor
        // shows the error toast.
        mClient.getInvoices(ProviderUtils.getCurrentProviderId(getActivity()));
        // Register listener
        registerListener();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before close so it no longer refers to this Realm.
        if(mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }

        // Pairs with registerListener in onCreate.
        unregisterListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_invoices, container, false);
        // Must come before any use of the bound fields below.
        ButterKnife.bind(this, view);

        /*
        * Segmented group listener that refreshes the lists
        * for the selected segment.
        */
        mSegmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkid) {

                // Rebuilds both adapters, not only the selected one, so switching segments also
                // drops a search filter.
                updateLists();
            }

        });

        initActiveList();
        initPaidList();
        // Sets visibility according to whichever segment the inflated layout has checked.
        updateLists();

        // Both layouts share one mRefresh flag and one timeout runnable, so a pull on either
        // blocks a second request until the first one ends.
        mPaidSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Get data from web service
                if (!mRefresh) {
                    mClient.getInvoices(ProviderUtils.getCurrentProviderId(getActivity()));
                    // The swipe refresh layout will be refreshed when the response is received
                    mRefresh = true;
                    // Handle possible errors
                    mHandler.postDelayed(mRefreshDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
                }
            }
        });

        mActiveSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Get data from web service
                if (!mRefresh) {
                    mClient.getInvoices(ProviderUtils.getCurrentProviderId(getActivity()));
                    // The swipe refresh layout will be refreshed when the response is received
                    mRefresh = true;
                    // Handle possible errors
                    mHandler.postDelayed(mRefreshDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timeout keeps it from touching the swipe layouts after unbind nulls them;
        // resetting mRefresh turns a later result broadcast into a no-op.
        mHandler.removeCallbacks(mRefreshDialogRunnable);
        mRefresh = false;
        ButterKnife.unbind(this);
    }


    /**
     * FAB click event.
     *
     * @param fab The fab which was clicked.
     */
    @OnClick(R.id.common_fab)
    protected void onActionClick(FloatingActionButton fab) {

        // New invoice
        Interactions.startInvoiceActivity(getActivity());

    }


    private void initRealm() {

        // Uses the application-wide Realm configuration; the instance stays open until onDestroy.
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);

    }


    /**
     * Builds a new adapter over invoices whose status is draft or partial, newest createdDate
     * first (false selects descending order).
     */
    private void initActiveList() {

        // Filter data
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        query.equalTo("status", Invoice.INVOICE_STATUS_DRAFT);
        query.or().equalTo("status", Invoice.INVOICE_STATUS_PARTIAL);
        RealmResults<Invoice> results = query.findAll();

        // Sort results
        results.sort("createdDate", false);

        // Attach the adapter
        mActiveAdapter = new InvoiceAdapter(getActivity(), results, true);
        // Setting a new adapter replaces whatever list, filtered or not, was shown before.
        mActiveList.setAdapter(mActiveAdapter);

    }


    /**
     * Same as initActiveList but for paid status only.
     */
    private void initPaidList() {

        // Filter data
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        query.equalTo("status", Invoice.INVOICE_STATUS_PAID);
        RealmResults<Invoice> results = query.findAll();

        // Sort results
        results.sort("createdDate", false);

        // Attach the adapter
        mPaidAdapter = new InvoiceAdapter(getActivity(), results, true);
        mPaidList.setAdapter(mPaidAdapter);

    }


    /**
     * Rebuilds both adapters, then shows the selected segment's list and swipe layout, or the
     * empty message if that segment has no invoices. Example: paid checked with zero paid invoices
     * gives the empty message VISIBLE and all four list and swipe views GONE, so no
     * pull-to-refresh is reachable until data arrives.
     */
    private void updateLists() {

        initActiveList();
        initPaidList();

        // View visibility depends on selected segment
        if(mPaidButton.isChecked()) {
            // The count comes from the adapter just built over the paid query.
            if(mPaidAdapter.getResultSize() > 0)  { // View list
                mEmptyListMsg.setVisibility(View.GONE);
                mPaidList.setVisibility(View.VISIBLE);
                mPaidSwipeRefresh.setVisibility(View.VISIBLE);
            } else { // View supportive text
                mEmptyListMsg.setVisibility(View.VISIBLE);
                mPaidList.setVisibility(View.GONE);
                mPaidSwipeRefresh.setVisibility(View.GONE);
            }
            // Always hide active list in this segment
            mActiveList.setVisibility(View.GONE);
            mActiveSwipeRefresh.setVisibility(View.GONE);
        } else { // Filter active invoices
            if(mActiveAdapter.getResultSize() > 0)  { // View list
                mEmptyListMsg.setVisibility(View.GONE);
                mActiveList.setVisibility(View.VISIBLE);
                mActiveSwipeRefresh.setVisibility(View.VISIBLE);
            } else { // View supportive text
                mEmptyListMsg.setVisibility(View.VISIBLE);
                mActiveList.setVisibility(View.GONE);
                mActiveSwipeRefresh.setVisibility(View.GONE);
            }
            // Always hide paid list is this segment
            mPaidList.setVisibility(View.GONE);
            mPaidSwipeRefresh.setVisibility(View.GONE);

        }
    }


    private void registerListener() {

        // Only the two result events of the invoice fetch reach the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_INVOICES.SUCCESS");
        filter.addAction("smithpro.event.GET_INVOICES.FAILURE");

        // Uses getActivity(), so this needs the fragment attached, as it is during onCreate.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRegisterListener, filter);
    }


    private void unregisterListener() {

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRegisterListener);

    }


    /**
     * Ends a pending pull-to-refresh when the fetch reports back. Both branches stop the spinners
     * and cancel the timeout; only failure shows the connection error toast.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.GET_INVOICES.SUCCESS".equals(act)) {

                // With no pending pull, such as after the initial fetch, nothing is changed.
                if (mRefresh) {
                    mRefresh = false;

                    mPaidSwipeRefresh.setRefreshing(false);
                    mActiveSwipeRefresh.setRefreshing(false);

                    if (mHandler != null && mRefreshDialogRunnable != null) {
                        mHandler.removeCallbacks(mRefreshDialogRunnable);
                    }
                }

            } else if ("smithpro.event.GET_INVOICES.FAILURE".equals(act)) {
                // Stop refreshing
                if (mRefresh) {
                    mRefresh = false;

                    mPaidSwipeRefresh.setRefreshing(false);
                    mActiveSwipeRefresh.setRefreshing(false);

                    if (mHandler != null && mRefreshDialogRunnable != null) {
                        mHandler.removeCallbacks(mRefreshDialogRunnable);
                    }

                    // Show toast
                    ToastUtils.showToast(getActivity(), R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            }
        }
    };


    /**
     * Filters only the list of the checked segment and changes only the empty message's
     * visibility. Empty or null text restores that segment's full list. Otherwise it matches
     * client name by case-insensitive substring; text that CommonUtils.isInteger accepts also
     * matches the invoice number exactly. Example: "42" in the active segment keeps draft or
     * partial invoices whose client name contains "42" or whose number is 42. Needs bound views,
     * since it reads mPaidButton.
     */
    public void searchInvoice(String searchStr) {

        // TextUtils.isEmpty is true for both null and "".
        if(TextUtils.isEmpty(searchStr)) { // Show all
            RealmQuery<Invoice> query = mRealm.where(Invoice.class);

            // Filter active OR paid
            if (mPaidButton.isChecked()) { query.equalTo("status", Invoice.INVOICE_STATUS_PAID); } else {query.equalTo("status", Invoice.INVOICE_STATUS_DRAFT); query.or().equalTo("status", Invoice.INVOICE_STATUS_PARTIAL);}

            // Sort results
            RealmResults<Invoice> results = query.findAll();
            results.sort("createdDate", false);

            // Update the adapter
            if (mPaidButton.isChecked()) {mPaidAdapter = new InvoiceAdapter(getActivity(), results, true); mPaidList.setAdapter(mPaidAdapter);} else { mActiveAdapter = new InvoiceAdapter(getActivity(), results, true); mActiveList.setAdapter(mActiveAdapter); }

            if(results.size() > 0) { mEmptyListMsg.setVisibility(View.GONE); } else { mEmptyListMsg.setVisibility(View.VISIBLE); }
        } else { // Search
            // The status alternatives are grouped so the search condition below is ANDed with the
            // whole status test.
            RealmQuery<Invoice> query = mRealm.where(Invoice.class);

            // Filter active OR paid
            if (mPaidButton.isChecked()) { query.equalTo("status", Invoice.INVOICE_STATUS_PAID); } else {query.beginGroup().equalTo("status", Invoice.INVOICE_STATUS_DRAFT).or().equalTo("status", Invoice.INVOICE_STATUS_PARTIAL).endGroup();}

            // Search by client's name or invoice number
            if(CommonUtils.isInteger(searchStr)) {
                // Parsed only after CommonUtils.isInteger has accepted the text.
                int number = Integer.parseInt(searchStr);
                query.beginGroup().contains("clientName", searchStr, false).or().equalTo("number", number).endGroup();
            } else {
                // The false argument makes the substring match case-insensitive.
                query.contains("clientName", searchStr, false);
            }

            // Sort results
            RealmResults<Invoice> results = query.findAll();
            // Newest createdDate first, the same order as the unfiltered lists.
            results.sort("createdDate", false);

            // Update the adapter
            if (mPaidButton.isChecked()) { mPaidAdapter = new InvoiceAdapter(getActivity(), results, true); mPaidList.setAdapter(mPaidAdapter);} else { mActiveAdapter = new InvoiceAdapter(getActivity(), results, true); mActiveList.setAdapter(mActiveAdapter); }
            // The list and swipe layout keep the visibility that updateLists last set.
            if(results.size() > 0) { mEmptyListMsg.setVisibility(View.GONE); } else { mEmptyListMsg.setVisibility(View.VISIBLE); }
        }
    }

}
