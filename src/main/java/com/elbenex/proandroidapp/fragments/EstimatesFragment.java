/*
 * Shows the Estimate records stored in Realm as a list, newest first by createdDate, with
 * pull-to-refresh and search. onCreate opens a Realm, listens for its changes and asks
 * ApiServiceClient to fetch estimates for the current provider. The outcome arrives as a local
 * broadcast that only matters while a pull-to-refresh is pending (mRefresh), and a delayed
 * Runnable on mHandler ends the refresh if no broadcast comes first. onCreateView builds the
 * adapter from the Realm opened in onCreate, so onCreate must run first; onDestroy releases the
 * Realm and the receiver.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.adapters.EstimateAdapter;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionButton;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class EstimatesFragment extends Fragment {

    @Bind(R.id.estimates_list)
    ListView mEstimatesList;

    @Bind(R.id.estimates_container_empty_list)
    View mEmptyListMsg;

    @Bind(R.id.estimates_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Created in onCreate and reused by every pull-to-refresh.
     */
    ApiServiceClient mClient;
    /**
     * Replaced by initList and by each searchEstimate call; the Realm listener reads its result
     * size.
     */
    EstimateAdapter mAdapter;
    /**
     * Opened in onCreate and closed in onDestroy; initList queries it.
     */
    Realm mRealm;

    /**
     * On each Realm change it shows the empty-list message when the current adapter reports zero
     * results and hides it otherwise. It returns early while no view is bound, because
     * ButterKnife.unbind sets mEmptyListMsg to null.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {
            if (mEmptyListMsg == null) {
                return;
            }
            if (mAdapter.getResultSize() > 0) {
                mEmptyListMsg.setVisibility(View.GONE);
            } else {
                mEmptyListMsg.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Realm must be open here because initList in onCreateView queries mRealm.
        initRealm();

        mClient = new ApiServiceClient(getActivity());
        // The receiver is registered afterwards and mRefresh starts false, so this first fetch
        // never stops a spinner or shows a toast.
        mClient.getEstimates(ProviderUtils.getCurrentProviderId(getActivity()));

        // The receiver lives from onCreate to onDestroy, longer than the view. onDestroyView
        // clears mRefresh, so broadcasts received without a view skip the branches that touch
        // mSwipeRefresh.
        registerListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }

        unregisterListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_estimates, container, false);
        // Must run before initList and the refresh listener, which use the bound fields.
        ButterKnife.bind(this, view);

        initList();

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mClient.getEstimates(ProviderUtils.getCurrentProviderId(getActivity()));
                // Marks a refresh as pending so that the next success or failure broadcast stops
                // the spinner.
                mRefresh = true;
                // stop the spinner and report an error if no answer arrives within 10 seconds
                mHandler.postDelayed(mRefreshDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timeout and clearing mRefresh keeps the runnable and the receiver away
        // from mSwipeRefresh after unbind sets it to null.
        mHandler.removeCallbacks(mRefreshDialogRunnable);
        mRefresh = false;
        ButterKnife.unbind(this);
    }

    /**
     * Called through the ViewBinder's debounced listener and opens the screen for creating an
     * estimate.
     */
    @OnClick(R.id.common_fab)
    protected void onActionClick(FloatingActionButton fab) {
        Interactions.startEstimateActivity(getActivity());
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    /**
     * Loads every estimate from mRealm and sorts it by createdDate descending (false means not
     * ascending). It then installs the adapter and shows the empty message when zero rows match.
     */
    private void initList() {
        RealmQuery<Estimate> query = mRealm.where(Estimate.class);
        RealmResults<Estimate> results = query.findAll();
        results.sort("createdDate", false);

        mAdapter = new EstimateAdapter(getActivity(), results, true);
        mEstimatesList.setAdapter(mAdapter);

        if (results.size() > 0) {
            mEmptyListMsg.setVisibility(View.GONE);
        } else {
            mEmptyListMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listens on the app-local broadcast bus for the two outcomes of getEstimates.
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_ESTIMATES.SUCCESS");
        filter.addAction("smithpro.event.GET_ESTIMATES.FAILURE");

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRegisterListener);
    }

    /**
     * A Handler built without a Looper uses the constructing thread's Looper, so the posted
     * timeout runs on that thread.
     */
    protected Handler mHandler = new Handler();
    /**
     * This is the timeout path: it ends the pending refresh, stops the spinner and shows the
     * connection-error toast. Each pull-to-refresh posts another copy, and removeCallbacks drops
     * any still queued.
     */
    protected Runnable mRefreshDialogRunnable = new Runnable() {
        @Override
        public void run() {
            mRefresh = false;
            mSwipeRefresh.setRefreshing(false);

            if (mHandler != null && mRefreshDialogRunnable != null) {
                mHandler.removeCallbacks(mRefreshDialogRunnable);
            }

            ToastUtils.showToast(getActivity(), R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Set by pull-to-refresh and cleared by the first broadcast, the timeout or onDestroyView.
     */
    boolean mRefresh = false;
    /**
     * On success it stops the spinner and cancels the timeout; on failure it does the same and
     * also shows the error toast. Without a pending refresh, both broadcasts are ignored.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            if ("smithpro.event.GET_ESTIMATES.SUCCESS".equals(act)) {
                if (mRefresh) {
                    mRefresh = false;
                    mSwipeRefresh.setRefreshing(false);

                    if (mHandler != null && mRefreshDialogRunnable != null) {
                        mHandler.removeCallbacks(mRefreshDialogRunnable);
                    }
                }
            } else if ("smithpro.event.GET_ESTIMATES.FAILURE".equals(act)) {
                if (mRefresh) {
                    mRefresh = false;
                    mSwipeRefresh.setRefreshing(false);

                    if (mHandler != null && mRefreshDialogRunnable != null) {
                        mHandler.removeCallbacks(mRefreshDialogRunnable);
                    }

                    ToastUtils.showToast(getActivity(), R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            }
        }
    };

    /**
     * Replaces the adapter with the estimates that match searchStr, newest first. It uses its own
     * Realm instance, opened and closed within this call, rather than mRealm. It touches
     * mEstimatesList and mEmptyListMsg, so it must only be called while the view is bound.
     */
    public void searchEstimate(String searchStr) {
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

        // A null or empty string shows all estimates, the same as initList.
        if (TextUtils.isEmpty(searchStr)) {
            RealmQuery<Estimate> query = realm.where(Estimate.class);
            RealmResults<Estimate> results = query.findAll();
            results.sort("createdDate", false);

            mAdapter = new EstimateAdapter(getActivity(), results, true);
            mEstimatesList.setAdapter(mAdapter);

            if (results.size() > 0) {
                mEmptyListMsg.setVisibility(View.GONE);
            } else {
                mEmptyListMsg.setVisibility(View.VISIBLE);
            }
        } else {
            RealmQuery<Estimate> query = realm.where(Estimate.class);

            // numeric input may also match the estimate number
            if (CommonUtils.isInteger(searchStr)) {
                // With input "42", the query keeps estimates whose clientName contains "42" or
                // whose number equals 42.
                int number = Integer.parseInt(searchStr);
                query.contains("clientName", searchStr, false)
                        .or().equalTo("number", number);
            } else {
                // The false argument makes the clientName substring match case-insensitive.
                query.contains("clientName", searchStr, false);
            }

            RealmResults<Estimate> results = query.findAll();
            results.sort("createdDate", false);
            mAdapter = new EstimateAdapter(getActivity(), results, true);
            mEstimatesList.setAdapter(mAdapter);

            if (results.size() > 0) {
                mEmptyListMsg.setVisibility(View.GONE);
            } else {
                mEmptyListMsg.setVisibility(View.VISIBLE);
            }
        }

        realm.close();
    }
}
