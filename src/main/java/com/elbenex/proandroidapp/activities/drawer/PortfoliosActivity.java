/*
 * Lists every portfolio stored in Realm, newest id first, and asks the API for fresh portfolios
 * when it opens, with a loading dialog and a timeout Runnable like the photo screen. The
 * fetch-success broadcast only hides the dialog; the list is built once in onCreate from the Realm
 * query. Rows can be swiped away after a delay. A tap while a dismissal is still pending undoes
 * it; otherwise the tap opens that portfolio. The floating button opens the portfolio screen
 * without an id.
 */
package com.elbenex.proandroidapp.activities.drawer;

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
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.PortfolioAdapter;
import com.elbenex.proandroidapp.api.model.Portfolio;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.ui.custom.swipeview.ListViewAdapter;
import com.elbenex.proandroidapp.ui.custom.swipeview.SwipeToDismissTouchListener;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionButton;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class PortfoliosActivity extends ChildActivity {

    private ApiServiceClient client;

    /**
     * Used to handle no done loading dialog
     */
    private MaterialDialog loadingDialog;

    @Bind(R.id.portfolio_list)
    ListView portfolioList;

    /**
     * Only the fetch result actions registered in registerListener arrive here, and both of them
     * end the loading dialog.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.GET_PORTFOLIOS.SUCCESS".equals(act)) {
                hideLoadingDialog();
            } else if ("smithpro.event.GET_PORTFOLIOS.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(PortfoliosActivity.this, R.string.general_connection_error,
                        Toast.LENGTH_SHORT);
            }
        }
    };

    Realm realm;
    PortfolioAdapter adapter;

    /*
    * Handle no done loading dialogs
    * */
    protected Handler handler = new Handler();
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(PortfoliosActivity.this, R.string.general_connection_error,
                    Toast.LENGTH_SHORT);
        }
    };

    /* End handling no done loading dialogs */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolios);
        ButterKnife.bind(this);

        //init database
        initRealm();

        // Builds the list from what is already stored before the network request is sent, so
        // stored portfolios show at once.
        updateList();

        //fetch api
        client = new ApiServiceClient(this);
        client.getPortfolios(ProviderUtils.getCurrentProviderId(this));

        showLoadingDialog();

        registerListener();
    }

    @Override
    protected void onDestroy() {
        // Closes this screen's Realm instance; unregistering and hideLoadingDialog stop any later
        // broadcast or timeout from touching it.
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
        unregisterListener();
        hideLoadingDialog();
    }

    @OnClick(R.id.common_fab)
    protected void onClick(FloatingActionButton fab) {
        // Called without a portfolio id, unlike the row tap in updateList.
        Interactions.startPortfolioActivity(this);
    }

    private void initRealm() {
        realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
    }

    private void updateList() {
        RealmQuery<Portfolio> query = realm.where(Portfolio.class);
        RealmResults<Portfolio> results = query.findAll();
        // The second argument false gives descending order, so ids 3, 7, 5 are listed as 7, 5, 3.
        results.sort("id", false);
        adapter = new PortfolioAdapter(this, results, true);
        portfolioList.setAdapter(adapter);

        // Create a ListViewAdapter for our ListView
        ListViewAdapter listViewAdapter = new ListViewAdapter(portfolioList);

        // Create a new SwipeToDismissTouchListener with our ListViewAdapter
        // and the anonymous implementation of a DismissCallbacks
        final SwipeToDismissTouchListener<ListViewAdapter> touchListener =
                new SwipeToDismissTouchListener<>(
                        listViewAdapter,
                        new SwipeToDismissTouchListener.DismissCallbacks<ListViewAdapter>() {
                            @Override
                            public boolean canDismiss(int position) {
                                return true;
                            }

                            @Override
                            public void onDismiss(ListViewAdapter view, int position) {
                                // Runs once the dismiss delay has passed without an undo, and
                                // removes the row at that position from the adapter.
                                adapter.remove(position);
                            }

                            @Override
                            public void onPendingDismiss(ListViewAdapter recyclerView, int position) {
                            }
                        });

        // Set dismiss delay
        touchListener.setDismissDelay(3000);

        // Set our touch listener
        portfolioList.setOnTouchListener(touchListener);
        // The scroll listener comes from the same touch listener, so scrolling and swiping are
        // handled by one object.
        portfolioList.setOnScrollListener((AbsListView.OnScrollListener) touchListener.makeScrollListener());
        portfolioList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // A tap while a swipe is pending only undoes that swipe and does not open a
                // portfolio.
                if (touchListener.existPendingDismisses()) {
                    touchListener.undoPendingDismiss();
                } else {
                    // Maps the tapped position to its portfolio id for the detail screen.
                    Interactions.startPortfolioActivity(PortfoliosActivity.this, adapter.getPortfolioId(position));
                }

            }
        });
    }

    /**
     * Register intent for broadcast listener
     */
    private void registerListener() {
        // The filter must list every action that broadcastListener checks.
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_PORTFOLIOS.SUCCESS");
        filter.addAction("smithpro.event.GET_PORTFOLIOS.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    /*
    * Display and hide loading dialog
    * */
    private void showLoadingDialog() {
        // The timeout posted here is removed by hideLoadingDialog when a fetch result arrives
        // first.
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);

        //Set timeout access to API
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);

    }

    private void hideLoadingDialog() {
        // The null check covers the case where the dialog was never shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        //Stop timeout api
        if (handler != null && loadingDialogRunnable != null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }
}
