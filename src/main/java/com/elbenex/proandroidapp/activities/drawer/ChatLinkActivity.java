/*
 * Resolves a link from a chat message into a destination screen. It sends the message id, text and
 * URL to the server, waits for the reply broadcast, opens the matching screen, then closes itself.
 * If any of the three extras is absent, it finishes at once. A loading dialog covers the wait, and
 * a timeout runnable closes the screen with a connection error if no reply arrives.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.ResolveLinkResponse;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import org.parceler.Parcels;

public class ChatLinkActivity extends ChildActivity {

    ApiServiceClient client;
    private MaterialDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_link);

        Bundle extras = getIntent().getExtras();
        // All three extras are required. The listener is registered before the request so the
        // reply cannot arrive unheard.
        if (extras != null
                && extras.containsKey("smithpro.EXTRA.MESSAGE_ID")
                && extras.containsKey("smithpro.EXTRA.MESSAGE")
                && extras.containsKey("smithpro.EXTRA.MESSAGE_URL")) {
            registerListener();
            client = new ApiServiceClient(this);
            showLoadingDialog();
            client.resolveLink(ProviderUtils.getCurrentProviderId(this),
                    extras.getLong("smithpro.EXTRA.MESSAGE_ID"),
                    extras.getString("smithpro.EXTRA.MESSAGE"),
                    extras.getString("smithpro.EXTRA.MESSAGE_URL"));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterListener();
        hideLoadingDialog();
    }

    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two registered resolve actions arrive here, and both end in finish. So the
            // screen closes whether the link opened or not. A success that carries no response is
            // shown as a connection error.
            String action = intent.getAction();
            if ("smithpro.event.RESOLVE_LINK.SUCCESS".equals(action)) {
                hideLoadingDialog();
                ResolveLinkResponse linkResponse = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.RESOLVE_LINK.RESPONSE"));
                if (null != linkResponse) {
                    launchActivity(linkResponse);
                } else {
                    ToastUtils.showToast(ChatLinkActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            } else if ("smithpro.event.RESOLVE_LINK.FAILURE".equals(action)) {
                hideLoadingDialog();
                ToastUtils.showToast(ChatLinkActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
            finish();
        }
    };

    /**
     * Maps the server's type string to a screen. Unknown types fall back to opening value in the
     * web view, the same as OpenUrl.
     */
    private void launchActivity(ResolveLinkResponse response) {
        switch (response.type) {
            case "OpenUrl":
                Interactions.startGenericWebviewActivity(
                        ChatLinkActivity.this, response.value);
                break;
            case "OpenCredits":
                Interactions.startBuyCreditActivity(ChatLinkActivity.this,
                        ActivityConstants.BUY_CREDIT_REQUEST_CODE);
                break;
            case "OpenJob":
                // A job link without a positive project id opens nothing, and the screen still
                // closes.
                if (response.projectId > 0) {
                    Interactions.startProjectDetailActivity(ChatLinkActivity.this,
                            response.projectId, false, ActivityConstants.PROJECT_DETAIL_REQUEST_CODE);
                }
                break;
            case "OpenLeads":
                Interactions.startLeadsActivity(ChatLinkActivity.this);
                break;
            // OpenPromote and OpenProfile both open the company profile.
            case "OpenPromote":
            case "OpenProfile":
                Interactions.startCompanyProfileActivity(ChatLinkActivity.this);
                break;
            case "OpenLeadPreference":
                Interactions.startLeadSettingsActivity(ChatLinkActivity.this);
                break;
            case "OpenPhoto":
                Interactions.startPortfoliosActivity(ChatLinkActivity.this);
                break;
            case "OpenReview":
                Interactions.startReviewsActivity(ChatLinkActivity.this);
                break;
            default:
                Interactions.startGenericWebviewActivity(
                        ChatLinkActivity.this, response.value);
                break;
        }
    }

    private void registerListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("smithpro.event.RESOLVE_LINK.SUCCESS");
        intentFilter.addAction("smithpro.event.RESOLVE_LINK.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener,
                intentFilter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    protected Handler handler = new Handler();
    /**
     * Fires if no reply comes within PROGRESS_BAR_TIMEOUT. It also finishes the screen, since
     * without a resolved link there is nothing to open.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(ChatLinkActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            finish();
        }
    };

    private void showLoadingDialog() {
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Cancels the pending timeout as well. After a reply, or in onDestroy, the timeout can no
     * longer fire.
     */
    private void hideLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        if (null != handler && null != loadingDialogRunnable) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }
}
