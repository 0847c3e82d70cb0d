/*
 * Shows the leads stored locally in Realm in a list whose rows can be swiped away, and a tap on a
 * row opens the lead's project detail. onCreate opens the Realm, fills the list from it and
 * registers for the GET_LEADS success and failure broadcasts. When the project detail screen
 * returns RESULT_REFRESH, the API client fetches leads again behind a timed loading dialog. A
 * success broadcast then rebuilds the list from Realm, and onDestroy closes the Realm and removes
 * the receiver and dialog.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.LeadsAdapter;
import com.elbenex.proandroidapp.api.model.Lead;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.ui.custom.swipeview.ListViewAdapter;
import com.elbenex.proandroidapp.ui.custom.swipeview.SwipeToDismissTouchListener;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class LeadsActivity extends ChildActivity {

    private ApiServiceClient mClient;
    private MaterialDialog mLoadingDialog;

    /**
     * Stays open for the activity's lifetime because the adapter reads its results; it is closed
     * only in onDestroy.
     */
    Realm mRealm;
    LeadsAdapter mAdapter;

    @Bind(R.id.leads_list)
    ListView mLeadsList;

    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {}
    };

    /**
     * Success rebuilds the list from Realm, so it shows what the fetch stored there. Failure keeps
     * the current list and shows a toast.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.GET_LEADS.SUCCESS".equals(act)) {
                hideLoadingDialog();
                updateList();
            } else if ("smithpro.event.GET_LEADS.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(LeadsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    protected Handler mHandler = new Handler();
    /**
     * Runs only when no broadcast hides the dialog within PROGRESS_BAR_TIMEOUT.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(LeadsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leads);
        ButterKnife.bind(this);

        // initRealm has to run first, because updateList queries mRealm.
        initRealm();
        updateList();

        mClient = new ApiServiceClient(this);

        registerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mRealm != null) {
            // The change listener is removed before close, while the Realm instance is still open.
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }

        unregisterListener();

        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_REFRESH from the project detail request triggers a reload; any other
        // result is ignored.
        if (ActivityConstants.PROJECT_DETAIL_REQUEST_CODE == requestCode && ActivityConstants.RESULT_REFRESH == resultCode) {
            mClient.getLeads(ProviderUtils.getCurrentProviderId(this));
            showLoadingDialog();
        }
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    /**
     * Each call creates a new adapter and a new swipe listener, replacing the touch, scroll and
     * click listeners set by the previous call.
     */
    private void updateList() {
        RealmQuery<Lead> query = mRealm.where(Lead.class);
        // findAll returns every Lead row, with no filter or sort applied.
        RealmResults<Lead> results = query.findAll();

        mAdapter = new LeadsAdapter(this, results, true);

        mLeadsList.setAdapter(mAdapter);

        final SwipeToDismissTouchListener<ListViewAdapter> touchListener =
                new SwipeToDismissTouchListener<>(
                        new ListViewAdapter(mLeadsList),
                        new SwipeToDismissTouchListener.DismissCallbacks<ListViewAdapter>() {
                            @Override
                            public boolean canDismiss(int position) {
                                return true;
                            }

                            @Override
                            public void onPendingDismiss(ListViewAdapter recyclerView, int position) {

                            }

                            @Override
                            public void onDismiss(ListViewAdapter view, int position) {
                                // A completed dismiss removes the row at that position through the
                                // adapter.
                                mAdapter.remove(position);
                            }
                        });

        // A swiped row waits 3000 ms before onDismiss runs, which leaves time for a tap to undo
        // it.
        touchListener.setDismissDelay(3000);
        mLeadsList.setOnTouchListener(touchListener);
        mLeadsList.setOnScrollListener((AbsListView.OnScrollListener) touchListener.makeScrollListener());
        mLeadsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While a dismiss is pending, a tap restores the row instead of opening the detail
                // screen.
                if (touchListener.existPendingDismisses()) {
                    touchListener.undoPendingDismiss();
                } else {
                    // Passes PROJECT_DETAIL_REQUEST_CODE so that onActivityResult can recognise
                    // the refresh result.
                    Interactions.startProjectDetailActivity(LeadsActivity.this, mAdapter.getProjectId(position), false, ActivityConstants.PROJECT_DETAIL_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Listens only for the two GET_LEADS outcomes; onDestroy undoes this through
     * unregisterListener.
     */
    private void registerListener() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_LEADS.SUCCESS");
        filter.addAction("smithpro.event.GET_LEADS.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * Each call posts a timeout that only hideLoadingDialog cancels.
     */
    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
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
