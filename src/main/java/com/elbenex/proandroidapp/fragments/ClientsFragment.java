/*
 * Shows the locally stored clients, sorted by name, in a list with an empty-state message.
 * onCreate opens Realm, asks the API client to fetch clients and registers for the fetch's success
 * and failure broadcasts. New data reaches the list through Realm, and a Realm change listener
 * toggles the empty message. Pull-to-refresh sets mRefresh and starts a timeout. A broadcast or
 * the timeout then stops the spinner; a failure or the timeout also shows a toast. searchClient
 * swaps in a new adapter over a filtered query.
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
import com.elbenex.proandroidapp.adapters.ClientAdapter;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ClientsFragment extends Fragment {

    @Bind(R.id.clients_list)
    ListView mClientsList;

    @Bind(R.id.clients_container_empty_list)
    View mEmptyListMsg;

    @Bind(R.id.fam_new_client)
    FloatingActionMenu mActionMenu;

    @Bind(R.id.clients_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    Realm mRealm;
    ClientAdapter mAdapter;
    ApiServiceClient mClient;
    /**
     * Runs on any Realm change. It returns early when the views are unbound, since mEmptyListMsg
     * is null then; otherwise it shows the empty message only when the current adapter has no
     * rows.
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
        // The Realm must be opened here, before onCreateView, because initList queries mRealm.
        initRealm();
        mClient = new ApiServiceClient(getActivity());
        // The fetch starts as soon as the fragment is created. Its outcome arrives only as a local
        // broadcast, picked up by the receiver registered next.
        mClient.getClients(ProviderUtils.getCurrentProviderId(getActivity()));
        registerListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            // The listener is removed before close so it cannot fire against a closed Realm.
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
        unregisterListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clients, container, false);
        ButterKnife.bind(this, view);
        // This must come after bind, because initList writes to mClientsList and mEmptyListMsg.
        initList();

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mClient.getClients(ProviderUtils.getCurrentProviderId(getActivity()));
                // The flag marks a user-started refresh, so only then do the broadcasts stop the
                // spinner or show an error.
                mRefresh = true;
                // stop refreshing and report an error if no answer arrives within 10 seconds
                mHandler.postDelayed(mRefreshDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending timeout so the runnable cannot touch mSwipeRefresh after the views
        // are unbound.
        mRefresh = false;
        mHandler.removeCallbacks(mRefreshDialogRunnable);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.fab_new_client, R.id.fab_import_client})
    protected void onActionClick(FloatingActionButton fab) {
        // Any other id falls through and does nothing.
        switch (fab.getId()) {
            case R.id.fab_new_client:
                // false opens an empty client form and true opens the import flow. Either way the
                // menu closes without animation.
                Interactions.startClientActivity(getActivity(), false);
                mActionMenu.close(false);
                break;
            case R.id.fab_import_client:
                Interactions.startClientActivity(getActivity(), true);
                mActionMenu.close(false);
                break;
        }
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    private void initList() {
        RealmQuery<Client> query = mRealm.where(Client.class);
        RealmResults<Client> results = query.findAll();
        // Sorts by name in ascending order.
        results.sort("name", true);
        mAdapter = new ClientAdapter(getActivity(), results, true);
        mClientsList.setAdapter(mAdapter);

        // The initial empty-state check is needed because the Realm listener reacts only to later
        // changes.
        if (results.size() > 0) {
            mEmptyListMsg.setVisibility(View.GONE);
        } else {
            mEmptyListMsg.setVisibility(View.VISIBLE);
        }
    }

    private void registerListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("smithpro.event.GET_CLIENTS.SUCCESS");
        intentFilter.addAction("smithpro.event.GET_CLIENTS.FAILURE");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRegisterListener, intentFilter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRegisterListener);
    }

    /**
     * Created when the fragment is constructed, so it posts to that thread's looper.
     */
    protected Handler mHandler = new Handler();
    /**
     * Timeout path for a refresh: clears the pending flag, hides the spinner and reports a
     * connection error.
     */
    protected Runnable mRefreshDialogRunnable = new Runnable() {
        @Override
        public void run() {
            mRefresh = false;
            mSwipeRefresh.setRefreshing(false);
            // Drops any other queued copy. For example, two swipes post two timeouts, and the
            // first to run removes the second, so only one toast appears.
            if (mHandler != null && mRefreshDialogRunnable != null) {
                mHandler.removeCallbacks(mRefreshDialogRunnable);
            }
            ToastUtils.showToast(getActivity(), R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };
    boolean mRefresh = false;
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            // With no user refresh pending (the fetch from onCreate), success changes nothing
            // here; the list updates through Realm.
            if ("smithpro.event.GET_CLIENTS.SUCCESS".equals(act)) {
                if (mRefresh) {
                    mRefresh = false;
                    mSwipeRefresh.setRefreshing(false);
                    if (mHandler != null && mRefreshDialogRunnable != null) {
                        mHandler.removeCallbacks(mRefreshDialogRunnable);
                    }
                }
            } else if ("smithpro.event.GET_CLIENTS.FAILURE".equals(act)) {
                // A failure shows a toast only for a user refresh, so a failed initial fetch stays
                // silent.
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
     * Requires onCreateView to have run, since it writes to mClientsList and mEmptyListMsg. A null
     * or empty string lists every client. Otherwise it keeps names containing the string,
     * case-insensitively. For example, "an" matches both "Anna" and "Dan". Each call replaces
     * mAdapter, so the Realm listener then checks the new result size.
     */
    public void searchClient(String searchStr) {
        if(TextUtils.isEmpty(searchStr)){
            RealmQuery<Client> query = mRealm.where(Client.class);
            RealmResults<Client> results = query.findAll();
            results.sort("name", true);
            mAdapter = new ClientAdapter(getActivity(), results, true);
            mClientsList.setAdapter(mAdapter);

            if (results.size() > 0) {
                mEmptyListMsg.setVisibility(View.GONE);
            } else {
                mEmptyListMsg.setVisibility(View.VISIBLE);
            }
        }else {
            RealmQuery<Client> query = mRealm.where(Client.class);
            // The false argument turns off case sensitivity for the match.
            query.contains("name", searchStr, false);

            RealmResults<Client> results = query.findAll();
            results.sort("name", true);
            mAdapter = new ClientAdapter(getActivity(), results, true);
            mClientsList.setAdapter(mAdapter);

            if (results.size() > 0) {
                mEmptyListMsg.setVisibility(View.GONE);
            } else {
                mEmptyListMsg.setVisibility(View.VISIBLE);
            }
        }
    }
}
