/*
 * Shows the current provider's company profile together with sales figures and notifications.
 * Name, logo and locality come from the first Provider in Realm and are reloaded after every Realm
 * change. Sales totals and the notification list are requested from the API in onCreate and arrive
 * as local broadcasts handled by mRegisterListener, which also applies notification deletions. The
 * loading dialog opened in onCreate is closed only by the notifications result or its timeout. The
 * list is resized to fit its rows after each notification result or deletion.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.NotificationAdapter;
import com.elbenex.proandroidapp.api.model.Notification;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.Sales;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import org.parceler.Parcels;

public class MyCompanyActivity extends ChildActivity {

    @Bind(R.id.my_company_label_add_logo) TextView mLogoText;
    @Bind(R.id.my_company_image_logo) ImageView mLogoImage;
    @Bind(R.id.my_company_label_name) TextView mNameText;
    @Bind(R.id.my_company_label_location) TextView mAddressText;
    @Bind(R.id.my_company_label_total_sales) TextView mTotalText;
    @Bind(R.id.my_company_label_outstanding) TextView mOutstandingText;
    @Bind(R.id.notification_list) ListView mNotificationsList;

    Realm mRealm;
    private RealmChangeListener mRealmListener = new RealmChangeListener() {

        @Override
        public void onChange() {
            loadProvider();
        }
    };

    ApiServiceClient mClient;

    private NotificationAdapter mAdapter;

    private MaterialDialog mLoadingDialog;
    protected Handler mHandler = new Handler();
    /**
     * Runs PROGRESS_BAR_TIMEOUT after showLoadingDialog unless the notifications result cancels it
     * first. It closes the dialog and shows a connection error.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {

        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(MyCompanyActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.GET_SALES.SUCCESS".equals(act)) {
                // The extra holds a Parceler-wrapped Sales; a null after unwrapping is handled
                // like a failed request.
                Parcelable p = intent.getParcelableExtra("smithpro.extra.GET_SALES.TOTAL");
                Sales sales = Parcels.unwrap(p);
                if (sales != null) {
                    // Amounts show two decimals after a dollar sign: a total of 1234.5 shows as
                    // $1234.50.
                    mTotalText.setText(String.format("$%.2f", sales.total));
                    mOutstandingText.setText(String.format("$%.2f", sales.outstanding));
                } else {
                    ToastUtils.showToast(MyCompanyActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            } else if ("smithpro.event.DELETE_NOTIFICATION.FAILURE".equals(act) ||
                "smithpro.event.GET_SALES.FAILURE".equals(act)) {
                // A failed sales or delete request only shows a toast; the dialog belongs to the
                // notifications request and stays up.
                ToastUtils.showToast(MyCompanyActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if ("smithpro.event.GET_NOTIFICATIONS.SUCCESS".equals(act)) {
                // Only the notifications result ends the loading dialog, even if the sales request
                // is still pending.
                hideLoadingDialog();
                Parcelable p = intent.getParcelableExtra("smithpro.extra.GET_NOTIFICATIONS.NOTIFICATIONS");
                List<Notification> notifications = Parcels.unwrap(p);
                mAdapter.setNotifications(notifications);
                // The adapter's row count has changed, so the list is resized to its new content.
                updateItemsListViewHeight();
            } else if ("smithpro.event.DELETE_NOTIFICATION.SUCCESS".equals(act)) {
                // A missing id reads as 0 and is ignored, as is any id that is not above 0.
                long notificationId = intent.getLongExtra("smithpro.extra.DELETE_NOTIFICATION.ID", 0);
                if (notificationId > 0) {
                    mAdapter.deleteNotification(notificationId);
                    updateItemsListViewHeight();
                }
            } else if ("smithpro.event.GET_NOTIFICATIONS.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(MyCompanyActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_company);
        ButterKnife.bind(this);

        // registerListener and initList run before the requests go out, because the receiver
        // writes into mAdapter and the labels.
        mClient = new ApiServiceClient(this);
        initRealm();
        registerListener();
        loadProvider();
        initList();

        showLoadingDialog();
        mClient.getSales(ProviderUtils.getCurrentProviderId(this));
        mClient.getNotifications(ProviderUtils.getCurrentProviderId(this));
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and cancels its timeout before the base class tears the activity
        // down.
        hideLoadingDialog();
        super.onDestroy();
        if (mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
        unregisterListener();
    }

    /*
     * option menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_edit_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Opens the edit screen without waiting for a result. Any Realm write made while this
            // screen is alive triggers loadProvider through the listener.
            case R.id.action_edit:
                Interactions.startCompanyProfileActivity(this);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_SALES.SUCCESS");
        filter.addAction("smithpro.event.GET_SALES.FAILURE");
        filter.addAction("smithpro.event.GET_NOTIFICATIONS.SUCCESS");
        filter.addAction("smithpro.event.GET_NOTIFICATIONS.FAILURE");
        filter.addAction("smithpro.event.DELETE_NOTIFICATION.SUCCESS");
        filter.addAction("smithpro.event.DELETE_NOTIFICATION.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    private void loadProvider() {
        RealmQuery<Provider> query = mRealm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        // With no stored Provider, the labels keep whatever text they already have.
        if (results.size() > 0) {
            Provider prov = results.first();
            mNameText.setText(prov.getName());
            updateLogo(prov.getLogoUrl());
            updateAddress(prov.getLocality(), prov.getRegion());
        }
    }

    private void initList() {
        mAdapter = new NotificationAdapter(this);
        mNotificationsList.setAdapter(mAdapter);

        // With an empty adapter, this call leaves the list height as laid out.
        updateItemsListViewHeight();
    }

    private void updateLogo(String logoUrl) {
        if (!TextUtils.isEmpty(logoUrl)) {
            mLogoImage.setVisibility(View.VISIBLE);
            // NO_CACHE makes Picasso skip its memory cache for this request, so a logo replaced
            // under the same URL is not served from memory.
            Picasso.with(this).load(logoUrl).memoryPolicy(MemoryPolicy.NO_CACHE).into(mLogoImage);
            mLogoText.setVisibility(View.GONE);
        } else {
            mLogoImage.setVisibility(View.GONE);
            mLogoText.setVisibility(View.VISIBLE);
        }
    }

    private void updateAddress(String city, String state) {
        // Builds "city, state" only when a city is present. "Springfield" and "IL" give
        // "Springfield, IL", a city alone gives "Springfield", and a state without a city gives an
        // empty label.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(city)) {
            sb.append(city);
            if (!TextUtils.isEmpty(state)) {
                sb.append(", ");
                sb.append(state);
            }
        }
        mAddressText.setText(sb.toString());
    }

    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Cancelling the runnable keeps a late timeout from toasting after the result has arrived.
        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }

    /*
     * sizes the list to the total height of its items
     */
    private void updateItemsListViewHeight() {
        int numberOfItems = mAdapter.getCount();
        // With zero rows the method returns without touching the layout, so the previous height
        // stays in place.
        if (numberOfItems > 0) {
            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                // Each row is inflated fresh, with no recycled view, just to be measured.
                // measure(0, 0) passes UNSPECIFIED specs, so a row reports its natural height;
                // three rows of 120px sum to 360px.
                View item = mAdapter.getView(itemPos, null, mNotificationsList);
                item.measure(0, 0);
                totalItemsHeight += item.getMeasuredHeight();
            }
            // Set list height.
            ViewGroup.LayoutParams params = mNotificationsList.getLayoutParams();
            // The summed height lets the list lay out every row at once inside its parent instead
            // of scrolling on its own.
            params.height = totalItemsHeight;
            mNotificationsList.setLayoutParams(params);
            mNotificationsList.requestLayout();
        }
    }
}
