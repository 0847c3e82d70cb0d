/*
 * Manages the provider's included cities. The list is built from ProviderUtils.getIncludeCities,
 * rows can be swiped away to delete a city, and the floating button opens a dialog that sends a
 * new city name. An add request shows a loading dialog with a timeout and ends through a local
 * broadcast that rebuilds the list from ProviderUtils. Deletes are sent with no dialog and set
 * needRefresh, which the back and home paths turn into a refresh result for the calling activity.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.elbenex.proandroidapp.adapters.IncludeCityAdapter;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.custom.swipeview.ListViewAdapter;
import com.elbenex.proandroidapp.ui.custom.swipeview.SwipeToDismissTouchListener;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionButton;

public class IncludeCitiesActivity extends ChildActivity{

    /**
     * Recreated by each updateList; the dismiss callback reads and removes items through this
     * field.
     */
    private IncludeCityAdapter adapter;

    @Bind(R.id.include_city_list) ListView includeCityList;

    /**
     * Reassigned each time the add dialog is shown, so handleAddCity reads the name from the
     * latest dialog.
     */
    EditText addCityNameEdit;
    TextView addCityMessageText;

    private ApiServiceClient client;
    private MaterialDialog loadingDialog;

    /**
     * Success rebuilds the list from ProviderUtils, not from broadcast data; failure only toasts
     * and leaves the screen open for another try. Adding a city does not set needRefresh.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            if("smithpro.event.ADD_CITY.SUCCESS".equals(act)){
                hideLoadingDialog();

                updateList();

            } else if ("smithpro.event.ADD_CITY.FAILURE".equals(act)) {
                hideLoadingDialog();

                ToastUtils.showToast(IncludeCitiesActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    protected Handler handler = new Handler();
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(IncludeCitiesActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Set by a swipe delete and read by handleOnBackPressed; nothing resets it to false.
     */
    boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_include_cities);
        ButterKnife.bind(this);

        // client is only read inside the dismiss callback, which runs on user swipes after
        // onCreate, so building the list before creating client does not touch it.
        updateList();

        client = new ApiServiceClient(this);

        registerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterListener();
        hideLoadingDialog();
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // The toolbar home button goes through the same handling as back, so the refresh result is
	    // set on either path.
	    switch (item.getItemId()) {
		    case android.R.id.home:
		        handleOnBackPressed();
		        return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }

	}

    @Override
	public void onBackPressed() {
	    // super is not called; handleOnBackPressed finishes the activity itself after setting the
	    // result.
	    handleOnBackPressed();
	}

    @OnClick(R.id.common_fab)
    protected void onClick(final FloatingActionButton fab) {
        showNewCityDialog();
    }

    /**
     * Each call creates a new adapter and a new swipe listener and replaces the list's touch,
     * scroll and item-click listeners.
     */
    private void updateList() {
        adapter = new IncludeCityAdapter(this, ProviderUtils.getIncludeCities());
        includeCityList.setAdapter(adapter);

        final SwipeToDismissTouchListener<ListViewAdapter> cityTouchListener =
                new SwipeToDismissTouchListener<>(
                        new ListViewAdapter(includeCityList),
                        new SwipeToDismissTouchListener.DismissCallbacks<ListViewAdapter>() {

                            @Override
                            public boolean canDismiss(int position) {
                                // Every row can be swiped away.
                                return true;
                            }

                            @Override
                            public void onPendingDismiss(ListViewAdapter recyclerView, int position) {

                            }

                            @Override
                            public void onDismiss(ListViewAdapter view, int position) {

                                // deleteCity reads the item before adapter.remove, since after
                                // removal the same position holds a different city.
                                client.deleteCity(ProviderUtils.getCurrentProviderId(IncludeCitiesActivity.this), adapter.getItem(position));
                                needRefresh = true;
                                adapter.remove(position);
                            }
                        });

        // A swiped row stays pending for this delay, during which the item click handler below can
        // still undo it.
        cityTouchListener.setDismissDelay(800L);

        includeCityList.setOnTouchListener(cityTouchListener);
        // The swipe listener needs both the touch events and its own scroll listener on the same
        // list.
        includeCityList.setOnScrollListener((AbsListView.OnScrollListener) cityTouchListener.makeScrollListener());
        includeCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any row tap only undoes a pending swipe; item clicks do nothing else.
                if (cityTouchListener.existPendingDismisses()) {
                    cityTouchListener.undoPendingDismiss();
                }
            }
        });
    }

    private void handleOnBackPressed() {
        // Without a delete the caller gets the default result and does not refresh.
        if (needRefresh) {
            // 52 tells the caller that the city data changed
            setResult(ActivityConstants.RESULT_REFRESH);
        }

        finish();
    }

    /**
     * Builds a new dialog on each call; the positive button runs handleAddCity, and the custom
     * view's fields are looked up after show().
     */
    private void showNewCityDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_add_city, true)
                .backgroundColorRes(R.color.white)
                .positiveText(R.string.dialog_save_positive)
                .negativeText(R.string.dialog_save_cancel)
                .positiveColorRes(R.color.smithblue)
                .negativeColorRes(R.color.smithblue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        handleAddCity();
                    }
                })
                .show();

        addCityNameEdit = (EditText)dialog.getCustomView().findViewById(R.id.add_city_dialog_name);
        addCityMessageText = (TextView)dialog.getCustomView().findViewById(R.id.add_city_dialog_message);

        // Fills the current region into the dialog message as a format argument.
        addCityMessageText.setText(String.format(getString(R.string.add_city_dialog_message), ProviderUtils.getRegion()));
    }

    /**
     * A non-empty name sends addCity and shows the loading dialog, with the outcome arriving by
     * broadcast; an empty name shows a notice whose OK reopens the add dialog, so it repeats until
     * a name is entered or the user cancels.
     */
    private void handleAddCity() {
        String cityName = addCityNameEdit.getText().toString();

        if (!TextUtils.isEmpty(cityName)) {
            client.addCity(ProviderUtils.getCurrentProviderId(this), cityName);
            showLoadingDialog();

        } else {
            MaterialDialogUtils.show(this,
                    R.string.add_city_empty_dialog_message,
                    R.string.dialog_ok_button,
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            showNewCityDialog();
                        }
                    });
        }
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.ADD_CITY.SUCCESS");
        filter.addAction("smithpro.event.ADD_CITY.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    private void showLoadingDialog() {
        // The timeout is posted as this same runnable instance so hideLoadingDialog can cancel it
        // by reference.
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Safe to call before any dialog was shown, e.g. from onDestroy, since both references are
     * null-checked.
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
