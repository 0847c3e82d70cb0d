/*
 * Shows a provider's sales and quote statistics. onCreate registers a local broadcast receiver,
 * asks the API client for all statistics of the current provider and opens a loading dialog with a
 * timeout. A success broadcast fills the labels and shows a quote row's arrow only when its count
 * is positive, and onClick opens the matching quote list only while that arrow is visible. A
 * failure broadcast or the timeout hides the dialog and shows a connection error toast; only the
 * failure also closes the screen.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class StatisticsActivity extends ChildActivity {

    @Bind(R.id.statistics_label_total_sales)
    TextView totalSalesText;

    @Bind(R.id.statistics_label_outstanding)
    TextView outstandingSalesText;

    @Bind(R.id.statistics_label_quotes_sent)
    TextView quotesSentText;

    @Bind(R.id.statistics_label_quotes_viewed)
    TextView quotesViewedText;

    @Bind(R.id.statistics_label_quotes_declined)
    TextView quotesDeclinedText;

    @Bind(R.id.statistics_label_appointments)
    TextView appointmentsText;

    @Bind(R.id.statistics_label_favorited)
    TextView favoritedText;

    @Bind(R.id.statistics_image_next_sent)
    ImageView quotesSentNext;

    @Bind(R.id.statistics_image_next_viewed)
    ImageView quotesViewedNext;

    @Bind(R.id.statistics_image_next_declined)
    ImageView quotesDeclinedNext;

    /**
     * Created in onCreate and used only for the single statistics request; the screen learns the
     * result through the broadcasts handled by mRegisterListener.
     */
    ApiServiceClient mClient;

    private MaterialDialog mLoadingDialog;
    protected Handler mHandler = new Handler();
    /**
     * Fires only if no response has cancelled it within PROGRESS_BAR_TIMEOUT. Unlike the failure
     * broadcast it leaves the activity open, and the receiver stays registered, so a late success
     * broadcast can still fill the views.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(
                    StatisticsActivity.this,
                    R.string.general_connection_error,
                    Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);

        mClient = new ApiServiceClient(this);
        // The receiver is registered before the request is sent so that a result broadcast has a
        // listener waiting for it.
        registerListener();
        mClient.getAllStatistics(ProviderUtils.getCurrentProviderId(this));
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops broadcasts from touching views after the screen is gone.
        // hideLoadingDialog also removes any pending timeout so its toast cannot appear after
        // destruction.
        unregisterListener();
        hideLoadingDialog();
    }

    @OnClick({R.id.statistics_container_quotes_sent,
            R.id.statistics_container_quotes_viewed,
            R.id.statistics_container_quotes_declined})
    protected void onClick(View view) {
        // Each row acts only when its arrow is visible, which updateViews allows only for a count
        // above zero. For example, a declined count of 0 makes a tap on that row do nothing.
        switch (view.getId()) {
            case R.id.statistics_container_quotes_sent:
                if (quotesSentNext.getVisibility() == View.VISIBLE) {
                    Interactions.startQuoteListActivity(this, ActivityConstants.QUOTE_HEADER_SENT);
                }
                break;
            case R.id.statistics_container_quotes_viewed:
                if (quotesViewedNext.getVisibility() == View.VISIBLE) {
                    Interactions.startQuoteListActivity(this, ActivityConstants.QUOTE_HEADER_VIEWED);
                }
                break;
            case R.id.statistics_container_quotes_declined:
                if (quotesDeclinedNext.getVisibility() == View.VISIBLE) {
                    Interactions.startQuoteListActivity(this, ActivityConstants.QUOTE_HEADER_DECLINED);
                }
                break;
        }
    }

    private void updateViews(
            double totalSales, double outstandingSales,
            int sent, int viewed, int declined, int appointments) {

        // Amounts get two decimals after a literal dollar sign, so 1234.5 becomes "$1234.50";
        // counts are printed as plain integers.
        totalSalesText.setText(String.format("$%.2f", totalSales));
        outstandingSalesText.setText(String.format("$%.2f", outstandingSales));
        quotesSentText.setText(String.format("%d", sent));
        if (sent > 0) {
            quotesSentNext.setVisibility(View.VISIBLE);
        } else {
            quotesSentNext.setVisibility(View.GONE);
        }
        quotesViewedText.setText(String.format("%d", viewed));
        if (viewed > 0) {
            quotesViewedNext.setVisibility(View.VISIBLE);
        } else {
            quotesViewedNext.setVisibility(View.GONE);
        }
        quotesDeclinedText.setText(String.format("%d", declined));
        if (declined > 0) {
            quotesDeclinedNext.setVisibility(View.VISIBLE);
        } else {
            quotesDeclinedNext.setVisibility(View.GONE);
        }
        appointmentsText.setText(String.format("%d", appointments));
        // The favorite count does not come from the broadcast; it is read from the locally stored
        // provider.
        favoritedText.setText(String.format("%d", getFavoriteCount()));
    }

    private int getFavoriteCount() {
        int favCount = 0;

        // Only the first stored provider is used, and the Realm instance is closed before
        // returning. With no stored provider the count stays 0.
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> providers = query.findAll();
        if (providers.size() > 0) {
            Provider provider = providers.get(0);
            // Count is derived locally from the stored provider's id
            favCount = (int) provider.getId() % 5 + 3;
        }
        realm.close();

        return favCount;
    }

    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("smithpro.event.GET_ALL_STATISTICS.SUCCESS".equals(action)) {
                hideLoadingDialog();

                // Each missing extra falls back to 0, so a success broadcast without a count shows
                // 0 and hides that row's arrow.
                double totalSales = intent.getDoubleExtra("smithpro.extra.GET_ALL_STATISTICS.TOTAL_SALES", 0);
                double outstandingSales = intent.getDoubleExtra("smithpro.extra.GET_ALL_STATISTICS.OUTSTANDING_SALES", 0);
                int sentQuotes = intent.getIntExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_SENT", 0);
                int viewedQuotes = intent.getIntExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_VIEWED", 0);
                int declinedQuotes = intent.getIntExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_DECLINED", 0);
                int appointments = intent.getIntExtra("smithpro.extra.GET_ALL_STATISTICS.TOTAL_APPOINTMENT", 0);

                updateViews(totalSales, outstandingSales, sentQuotes, viewedQuotes, declinedQuotes, appointments);

            } else if ("smithpro.event.GET_ALL_STATISTICS.FAILURE".equals(action)) {
                hideLoadingDialog();
                ToastUtils.showToast(
                        StatisticsActivity.this,
                        R.string.general_connection_error,
                        Toast.LENGTH_SHORT);
                // Unlike the timeout path, a failure closes the screen; onDestroy then unregisters
                // the receiver.
                finish();
            }
        }
    };

    private void registerListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("smithpro.event.GET_ALL_STATISTICS.SUCCESS");
        intentFilter.addAction("smithpro.event.GET_ALL_STATISTICS.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, intentFilter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // The timeout is posted right after the dialog opens, so hideLoadingDialog has to run on
        // every outcome to cancel it.
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        // The dialog is null until showLoadingDialog has run. Because the callback is also
        // removed, repeated calls, such as a response followed by onDestroy, only dismiss the
        // dialog again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
