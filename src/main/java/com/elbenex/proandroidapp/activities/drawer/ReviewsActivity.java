/*
 * Shows the current provider's reviews in a ListView. onCreate registers a local broadcast
 * receiver, requests the reviews through ApiServiceClient and opens a loading dialog with a
 * timeout. The receiver's success or failure branch hides the dialog, then fills the list or
 * closes the screen. Hiding the dialog also removes the pending timeout Runnable from the shared
 * Handler, so the timeout fires only when no reply arrived in time.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.ReviewAdapter;
import com.elbenex.proandroidapp.api.model.Review;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ReviewsActivity extends ChildActivity {

    @Bind(R.id.review_list)
    ListView reviewList;

    ReviewAdapter adapter;

    private ApiServiceClient client;

    private MaterialDialog loadingDialog;

    /**
     * Reacts only to the two review actions registered in registerListener and ignores any other
     * action.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            // Review list retrieved
            if ("smithpro.event.GET_REVIEWS.SUCCESS".equals(act)) {

                hideLoadingDialog();

                // Unwraps the Parceler-wrapped list. A null result closes the screen instead of
                // showing an empty list.
                ArrayList<Review> reviews = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.GET_REVIEWS.REVIEWS"));

                if (reviews != null) {
                    updateList(reviews);
                } else {
                    finish();
                }
            }
            // Review list error
            else if ("smithpro.event.GET_REVIEWS.FAILURE".equals(act)) {

                hideLoadingDialog();
                ToastUtils.showToast(ReviewsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                finish();
            }
        }
    };

    /**
     * Handler created on the thread that builds the activity; it runs the loading timeout.
     */
    protected Handler handler = new Handler();

    // Runnable to determine if loading dialog timed out
    protected Runnable loadingDialogRunnable = new Runnable() {

        // Runs PROGRESS_BAR_TIMEOUT milliseconds after showLoadingDialog unless hideLoadingDialog
        // cancelled it. It hides the dialog and shows the error toast but leaves the screen open.
        public void run() {
            // Hide dialog if still showing
            hideLoadingDialog();
            ToastUtils.showToast(ReviewsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);

        ButterKnife.bind(this);

        // Initialize ApiServiceClient for server requests
        client = new ApiServiceClient(this);

        // Register broadcast listener
        registerListener();

        // Retrieve review list
        client.getReviews(ProviderUtils.getCurrentProviderId(this));
        // The receiver was registered before the request was sent, so the reply broadcast has a
        // listener. The dialog and its timeout start right after the request.
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and removes any pending timeout so the Runnable does not run
        // after destruction.
        super.onDestroy();
        unregisterListener();
        handler.removeCallbacks(loadingDialogRunnable);
    }

    private void updateList(ArrayList<Review> reviews) {
        // Each successful reply replaces the adapter. This list sets no item click handling.
        adapter = new ReviewAdapter(this, reviews);
        reviewList.setAdapter(adapter);
    }

    /**
     * Helper to register broadcast listeners
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_REVIEWS.SUCCESS");
        filter.addAction("smithpro.event.GET_REVIEWS.FAILURE");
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
        // Each call stores a new dialog and posts another timeout; the field keeps only the latest
        // dialog.
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Close loading dialog
     */
    private void hideLoadingDialog() {
        // loadingDialog is null until showLoadingDialog has run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (handler != null && loadingDialogRunnable != null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }
}
