/*
 * Shows and edits a provider's lead settings: counts of chosen categories and cities, a maximum
 * radius field and a one-state-only switch. Values are read from ProviderUtils, and changes go out
 * through ApiServiceClient. The radius is sent when its field loses focus and again on destroy,
 * and the switch is sent when toggled. A refresh result from the cities screen starts a provider
 * fetch, and its outcome arrives as a local broadcast that closes the loading dialog. A delayed
 * runnable acts as the timeout for that dialog, and hideLoadingDialog cancels it so only one of
 * the two outcomes runs.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

public class LeadSettingsActivity extends ChildActivity {

    @Bind(R.id.lead_settings_label_num_categories)
    TextView numCategories;

    @Bind(R.id.lead_settings_label_num_cities)
    TextView numCities;

    @Bind(R.id.lead_settings_label_max_radius)
    EditText maxRadius;

    @Bind(R.id.lead_settings_switch_state)
    Switch stateSwitch;

    private ApiServiceClient client;
    private MaterialDialog loadingDialog;

    /**
     * On success it closes the dialog and redraws the counts. On failure it only closes the
     * dialog, so the old counts stay on screen.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String act = intent.getAction();
            if ("smithpro.event.GET_PROVIDER.SUCCESS".equals(act)) {
                hideLoadingDialog();
                updateViews();
            }
            else if ("smithpro.event.GET_PROVIDER.FAILURE".equals(act)) {
                hideLoadingDialog();
            }
        }
    };

    /**
     * showLoadingDialog posts this runnable after ActivityConstants.PROGRESS_BAR_TIMEOUT unless a
     * broadcast cancels it first. When it fires, it closes the dialog and shows a connection error
     * toast.
     */
    protected Handler handler = new Handler();
    protected Runnable loadingDialogRunnable = new Runnable() {
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(LeadSettingsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_settings);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        updateViews();

        client = new ApiServiceClient(this);
        registerListener();

        // The field is filled before the focus listener is attached. handleUpdateRadius compares
        // against the same value, so an untouched field sends nothing.
        maxRadius.setText(Integer.toString(ProviderUtils.getMaxRadius()));
        maxRadius.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    handleUpdateRadius();
                }
            }
        });

        // setChecked runs before the listener is attached, so setting the initial state does not
        // trigger an update.
        stateSwitch.setChecked(ProviderUtils.getOneStateOnly());
        stateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleUpdateStateSwitch();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends a radius edit that never lost focus, then removes the receiver and cancels any
        // pending timeout so neither runs after the activity is destroyed.
        handleUpdateRadius();
        unregisterListener();
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The categories count is redrawn only on a refresh result. For cities, a refresh result
        // starts a fetch and defers the redraw to the success broadcast, and any other result
        // redraws at once.
        if (ActivityConstants.CHOOSE_CATEGORY_REQUEST_CODE == requestCode &&
                ActivityConstants.RESULT_REFRESH == resultCode) {
            updateViews();
        }
        else if (ActivityConstants.INCLUDE_CITIES_REQUEST_CODE == requestCode) {
            if (ActivityConstants.RESULT_REFRESH == resultCode) {
                client.getProvider(ProviderUtils.getCurrentProviderId(LeadSettingsActivity.this));
                showLoadingDialog();
            }
            else {
                updateViews();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.lead_settings_container_categories, R.id.lead_settings_container_cities})
    protected void onClick(final View view) {
        switch (view.getId()) {
            case R.id.lead_settings_container_categories:
                Interactions.startChooseCategoryActivity(LeadSettingsActivity.this, ActivityConstants.CHOOSE_CATEGORY_REQUEST_CODE);
                break;
            case R.id.lead_settings_container_cities:
                Interactions.startIncludeCitiesActivity(LeadSettingsActivity.this, ActivityConstants.INCLUDE_CITIES_REQUEST_CODE);
                break;
            default: break;
        }
    }

    /**
     * Sends the radius only when the text parses to a positive int that differs from
     * ProviderUtils.getMaxRadius(). For example, with 20 stored, "25" sends 25 and "20" or "0"
     * send nothing. "abc" and "99999999999" fail to parse and return silently, and the field keeps
     * the text either way.
     */
    private void handleUpdateRadius() {
        String radiusStr = maxRadius.getText().toString();
        if (!TextUtils.isEmpty(radiusStr)) {
            int radius;
            try {
                radius = Integer.parseInt(radiusStr);
            } catch (NumberFormatException e) {
                return;
            }
            if (radius > 0 && radius != ProviderUtils.getMaxRadius()) {
                client.updateMaxRadius(ProviderUtils.getCurrentProviderId(LeadSettingsActivity.this), radius);
            }
        }
    }

    /**
     * The if guards the call that follows, so toggling back to the value from
     * ProviderUtils.getOneStateOnly() sends nothing.
     */
    private void handleUpdateStateSwitch() {
        if (stateSwitch.isChecked() != ProviderUtils.getOneStateOnly())
        client.updateOneStateOnly(
                ProviderUtils.getCurrentProviderId(LeadSettingsActivity.this),
                stateSwitch.isChecked());
    }

    private void updateViews() {
        numCategories.setText(Integer.toString(ProviderUtils.getNumCategories()));
        numCities.setText(Integer.toString(ProviderUtils.getNumCities()));
    }

    /**
     * Through LocalBroadcastManager it receives only in-app broadcasts of the two provider-fetch
     * actions.
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_PROVIDER.SUCCESS");
        filter.addAction("smithpro.event.GET_PROVIDER.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    /**
     * Each call schedules a fresh timeout. A success or failure broadcast that arrives first
     * removes it, so the error toast is not shown.
     */
    private void showLoadingDialog() {
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * This also runs from onDestroy when no dialog was ever shown. loadingDialog is not cleared
     * afterwards.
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
