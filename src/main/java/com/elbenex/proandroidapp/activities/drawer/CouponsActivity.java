/*
 * Shows the current provider's coupons. onCreate requests them through ApiServiceClient, opens a
 * loading dialog with a timeout and registers a local broadcast receiver, which later fills the
 * list or closes the screen with an error toast. Tapping a coupon or the floating button opens a
 * child activity, and a refresh result from it repeats the request and the dialog. The handler,
 * its timeout runnable and loadingDialog are shared by showLoadingDialog and hideLoadingDialog, so
 * each path that ends a request calls hideLoadingDialog to cancel the pending timeout.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.CouponAdapter;
import com.elbenex.proandroidapp.api.model.Coupon;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionButton;

import java.util.List;

import org.parceler.Parcels;

public class CouponsActivity extends ChildActivity {

    /**
     * Replaced on each non-empty result; the item click listener reads it, so taps resolve against
     * the latest list.
     */
    CouponAdapter adapter;
    private ApiServiceClient client;

    @Bind(R.id.coupon_list) ListView couponList;
    @Bind(R.id.empty_list_message) TextView emptyListText;

    private MaterialDialog loadingDialog;

    /**
     * Handles the outcome of getCoupons. Success hides the dialog and rebuilds the list from the
     * parcel extra; failure hides it, shows a connection-error toast and finishes the activity.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            if("smithpro.event.GET_COUPONS.SUCCESS".equals(act)){
                hideLoadingDialog();

                // Parcels.unwrap restores the List<Coupon> from the Parcelable extra; a null or
                // empty list makes updateList show the empty-state message.
                List<Coupon> couponList = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.GET_COUPONS.COUPONS"));
                updateList(couponList);

            } else if ("smithpro.event.GET_COUPONS.FAILURE".equals(act)) {
                hideLoadingDialog();

                ToastUtils.showToast(CouponsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                finish();
            }
        }
    };

    protected Handler handler = new Handler();
    /**
     * Runs after PROGRESS_BAR_TIMEOUT if no broadcast cancelled it first; unlike the failure
     * broadcast, it leaves the activity open.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(CouponsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);

        client = new ApiServiceClient(this);
        client.getCoupons(ProviderUtils.getCurrentProviderId(this));

        showLoadingDialog();

        // The receiver lives from here until onDestroy, so responses are only handled while this
        // activity exists.
        registerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops a late broadcast from calling updateList or finish on a destroyed
        // activity, and hideLoadingDialog removes the pending timeout so its toast cannot appear
        // afterwards.
        unregisterListener();
        hideLoadingDialog();
    }

    /**
     * A RESULT_REFRESH from either child screen reloads the coupons; any other pair, such as a
     * child closed with no result, leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1044: coupon edited, 1036: coupon added; 52 means the coupon data changed
        if (requestCode == ActivityConstants.COUPON_REQUEST_CODE && resultCode == ActivityConstants.RESULT_REFRESH) {
            client.getCoupons(ProviderUtils.getCurrentProviderId(this));
            showLoadingDialog();

        } else if (requestCode == ActivityConstants.ADD_EDIT_COUPON_REQUEST_CODE && resultCode == ActivityConstants.RESULT_REFRESH) {
            client.getCoupons(ProviderUtils.getCurrentProviderId(this));
            showLoadingDialog();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * For a non-empty list it hides the message, installs a fresh adapter and item listener; for
     * null or size 0 (e.g. an empty response) it shows the message and hides the list.
     */
    private void updateList(List<Coupon> coupons) {
        if (coupons != null && coupons.size() > 0) {
            emptyListText.setVisibility(View.GONE);
            couponList.setVisibility(View.VISIBLE);

            adapter = new CouponAdapter(this, coupons);
            couponList.setAdapter(adapter);
            couponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // COUPON_REQUEST_CODE routes this child's result to the first branch of
                    // onActivityResult.
                    Interactions.startCouponActivity(CouponsActivity.this, adapter.getItem(position), ActivityConstants.COUPON_REQUEST_CODE);
                }
            });

        } else {
            emptyListText.setVisibility(View.VISIBLE);
            couponList.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.common_fab)
    protected void onClick(final FloatingActionButton fab) {
        // ADD_EDIT_COUPON_REQUEST_CODE routes the add screen's result to the second branch of
        // onActivityResult.
        Interactions.startAddEditCouponActivity(CouponsActivity.this, ActivityConstants.ADD_EDIT_COUPON_REQUEST_CODE);
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_COUPONS.SUCCESS");
        filter.addAction("smithpro.event.GET_COUPONS.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    private void showLoadingDialog() {
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // The timeout is posted as this same runnable instance so hideLoadingDialog can cancel it
        // by reference.
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * The null checks let it run before any dialog exists, e.g. from onDestroy, and
     * removeCallbacks drops every pending post of the runnable.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (handler != null && loadingDialogRunnable != null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }
}
