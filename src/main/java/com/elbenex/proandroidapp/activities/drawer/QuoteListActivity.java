/*
 * Shows one of three quote lists for the current provider, chosen by an integer header type passed
 * in the launching intent. onCreate registers a local broadcast receiver, asks ApiServiceClient
 * for the matching list and opens a loading dialog with a timeout. The receiver then hides the
 * dialog and either fills the ListView or closes the screen. Hiding the dialog also removes the
 * pending timeout from the shared Handler. Tapping a row opens the quote detail screen for that
 * row's project.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.QuoteAdapter;
import com.elbenex.proandroidapp.api.model.Quote;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class QuoteListActivity extends ChildActivity {

    @Bind(R.id.quote_list)
    ListView quoteList;

    QuoteAdapter adapter;

    private ApiServiceClient client;
    /**
     * Header type read from the launching intent, kept so that each row tap can pass it on to the
     * detail screen.
     */
    int type;

    private MaterialDialog loadingDialog;

    /**
     * Handles the success and failure actions for all three list kinds. It does not check which
     * kind was requested, so any of the three success actions fills the list.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            // Quote list once retrieved
            if ("smithpro.event.GET_QUOTES_SENT.SUCCESS".equals(act)
                    || "smithpro.event.GET_QUOTES_VIEWED.SUCCESS".equals(act)
                    || "smithpro.event.GET_QUOTES_DECLINED.SUCCESS".equals(act)) {

                hideLoadingDialog();

                // If the unwrapped list is null, the screen closes instead of showing an empty
                // list.
                ArrayList<Quote> quoteList = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.GET_QUOTES.QUOTES"));

                if (quoteList != null) {
                    updateList(quoteList);
                } else {
                    finish();
                }
            }
            // Quote list error
            else if ("smithpro.event.GET_QUOTES_SENT.FAILURE".equals(act)
                    || "smithpro.event.GET_QUOTES_VIEWED.FAILURE".equals(act)
                    || "smithpro.event.GET_QUOTES_DECLINED.FAILURE".equals(act)) {

                hideLoadingDialog();
                ToastUtils.showToast(QuoteListActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                finish();
            }
        }
    };

    protected Handler handler = new Handler();

    // Runnable to determine if loading dialog timed out
    protected Runnable loadingDialogRunnable = new Runnable() {

        // Runs PROGRESS_BAR_TIMEOUT milliseconds after showLoadingDialog unless hideLoadingDialog
        // removed it first. It only hides the dialog and shows the error toast, and the screen
        // stays open.
        public void run() {
            // Hide dialog if still showing
            hideLoadingDialog();
            ToastUtils.showToast(QuoteListActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_list);

        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();

        // Without the header type extra there is nothing to load, so the activity finishes before
        // a client is created or the receiver is registered.
        if (extras != null && extras.containsKey("smithpro.EXTRA.QUOTE_HEADER_TYPE")) {

            // Initialize ApiServiceClient for server requests
            client = new ApiServiceClient(this);

            // Register broadcast listener
            registerListener();

            type = extras.getInt("smithpro.EXTRA.QUOTE_HEADER_TYPE");

            // 1 = sent, 2 = viewed, 3 = declined
            if (ActivityConstants.QUOTE_HEADER_SENT == type) {
                setTitle(getString(R.string.quotes_sent_title));
                // The receiver is already registered at this point, so the reply broadcast for
                // this request has a listener.
                client.getQuotesSent(ProviderUtils.getCurrentProviderId(this));
                showLoadingDialog();
            } else if (ActivityConstants.QUOTE_HEADER_VIEWED == type) {
                setTitle(getString(R.string.quotes_viewed_title));
                client.getQuotesViewed(ProviderUtils.getCurrentProviderId(this));
                showLoadingDialog();
            } else if (ActivityConstants.QUOTE_HEADER_DECLINED == type) {
                setTitle(getString(R.string.quotes_declined_title));
                client.getQuotesDeclined(ProviderUtils.getCurrentProviderId(this));
                showLoadingDialog();
            } else {
                // An unrecognised header type also closes the screen, with no request sent and no
                // dialog shown.
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and cancels the timeout so neither runs after the activity is gone,
        // then unregisters the receiver.
        hideLoadingDialog();
        super.onDestroy();
        unregisterListener();
    }

    private void updateList(ArrayList<Quote> quotes) {

        // Each successful reply builds a new adapter and replaces the old one. The click listener
        // reads the adapter field when a row is tapped, so it maps positions against the latest
        // list.
        adapter = new QuoteAdapter(this, quotes);
        quoteList.setAdapter(adapter);
        quoteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter turns the tapped position into a project id; for example, row 0
                // opens the first quote's project. QUOTE_DETAIL_REQUEST_CODE tags the started
                // activity's request.
                long projectId = adapter.getProjectId(position);
                Interactions.startQuoteDetailActivity(QuoteListActivity.this, projectId, type, false, ActivityConstants.QUOTE_DETAIL_REQUEST_CODE);
            }
        });
    }

    /**
     * Helper to register broadcast listeners
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_QUOTES_SENT.SUCCESS");
        filter.addAction("smithpro.event.GET_QUOTES_SENT.FAILURE");
        filter.addAction("smithpro.event.GET_QUOTES_VIEWED.SUCCESS");
        filter.addAction("smithpro.event.GET_QUOTES_VIEWED.FAILURE");
        filter.addAction("smithpro.event.GET_QUOTES_DECLINED.SUCCESS");
        filter.addAction("smithpro.event.GET_QUOTES_DECLINED.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);
    }

    /**
     * Helper to unregister broadcast listeners
     */
    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    /**
     * Open loading dialog
     */
    private void showLoadingDialog() {
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Close loading dialog
     */
    private void hideLoadingDialog() {
        // Null until showLoadingDialog first runs, for example when onDestroy follows an early
        // finish.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Removing a callback that is not pending has no effect, so this method can run from the
        // receiver and again from onDestroy.
        if (handler != null && loadingDialogRunnable != null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }
}
