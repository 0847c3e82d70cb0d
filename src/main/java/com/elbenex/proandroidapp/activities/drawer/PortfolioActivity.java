/*
 * Screen for creating or editing a portfolio's name, cost and location. onCreate picks the mode:
 * an id from the saved state or the intent means edit mode, and the portfolio is read from Realm
 * to fill the views. Saving sends a create or update request through ApiServiceClient and shows a
 * loading dialog. Results come back as local broadcasts to broadcastListener, which hides the
 * dialog and then reloads, shows an error or finishes. A Handler timeout also hides the dialog
 * with an error if no broadcast arrives, and back or home asks to save when the fields hold
 * unsaved input.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import com.elbenex.proandroidapp.api.model.Portfolio;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Locale;

public class PortfolioActivity extends ChildActivity {

    /**
     * These bound fields are package-visible, not private, because the generated binder assigns
     * them directly.
     */
    @Bind(R.id.portfolio_image_cover)
    ImageView coverImage;

    @Bind(R.id.portfolio_label_photos)
    TextView portfolioNumberPhotos;

    @Bind(R.id.portfolio_label_name)
    EditText portfolioNameEdit;

    @Bind(R.id.portfolio_label_cost)
    EditText portfolioCostEdit;

    @Bind(R.id.portfolio_label_location)
    EditText portfolioLocationEdit;

    /**
     * Opened in onCreate before any load and closed in onDestroy; loadPortfolio queries it.
     */
    Realm realm;

    private MaterialDialog loadingDialog;

    private ApiServiceClient client;

    /**
     * Registered in onCreate and unregistered in onDestroy; each handled branch first calls
     * hideLoadingDialog, which also cancels the pending timeout.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.CREATE_PORTFOLIO.SUCCESS".equals(act)) {
                hideLoadingDialog();
                // If the extra is missing, the id becomes 0, and loadPortfolio then finishes the
                // screen.
                portfolioId = intent.getLongExtra("smithpro.extra.CREATE_PORTFOLIO.ID", 0);
                // From here on, saves send updates, onSaveInstanceState keeps the id, and back
                // compares against the loaded values.
                isEditPortfolio = true;
                portfolioNumberPhotos.setVisibility(View.VISIBLE);
                loadPortfolio();
            }
            else if ("smithpro.event.CREATE_PORTFOLIO.FAILURE".equals(act) || "smithpro.event.UPDATE_PORTFOLIO.FAILURE".equals(act)
                    || "smithpro.event.GET_PORTFOLIOS.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(PortfolioActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
            else if ("smithpro.event.UPDATE_PORTFOLIO.SUCCESS".equals(act)) {
                hideLoadingDialog();
                // Only a successful update closes the screen. After a create succeeds, the screen
                // stays open in edit mode.
                finish();
            }
            else if ("smithpro.event.GET_PORTFOLIOS.SUCCESS".equals(act)) {
                hideLoadingDialog();
                // This follows the refresh started in onActivityResult, so the view picks up a new
                // cover or picture count.
                loadPortfolio();
            }
        }
    };

    /**
     * showLoadingDialog posts the runnable after PROGRESS_BAR_TIMEOUT, and hideLoadingDialog
     * removes it. If it fires first, the dialog closes and a connection error is shown.
     */
    protected Handler handler = new Handler();
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(PortfolioActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };


    boolean isEditPortfolio = false;

    private long portfolioId = 0;
    private Portfolio portfolio;
    /**
     * These hold the values loaded from Realm, and handleOnBackPressed compares the fields against
     * them. Until a load they stay empty and 0.
     */
    private String originalName = "";
    private double originalCost = 0;
    private String originalLocation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio);
        // Binding must come first, because the receiver and loadPortfolio both write to the bound
        // views.
        ButterKnife.bind(this);

        initRealm();

        client = new ApiServiceClient(this);

        // The receiver is registered before any client call, so no result broadcast can arrive
        // unheard.
        registerListener();

        // After a create, the saved state holds the new id, so a recreated screen stays in edit mode.
        Bundle bundle = savedInstanceState != null && savedInstanceState.containsKey("smithpro.EXTRA.PORTFOLIO_ID")
                ? savedInstanceState : getIntent().getExtras();
        // For example, an extra id of 42 gives edit mode and a Realm lookup of id 42. With no id,
        // the screen is in create mode and the photos label stays hidden until a create succeeds.
        if (bundle != null && bundle.containsKey("smithpro.EXTRA.PORTFOLIO_ID")) {
            isEditPortfolio = true;
            portfolioId = bundle.getLong("smithpro.EXTRA.PORTFOLIO_ID");

            loadPortfolio();
        }
        else {
            isEditPortfolio = false;
            portfolioNumberPhotos.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // In create mode nothing is stored, so a recreated screen starts empty in create mode
        // again.
        if (isEditPortfolio) outState.putLong("smithpro.EXTRA.PORTFOLIO_ID", portfolioId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps broadcasts from reaching the destroyed screen. Hiding the dialog
        // also removes the timeout runnable, so it cannot fire later.
        if (realm != null) realm.close();
        unregisterListener();
        hideLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the default branch lets the superclass decide; the home and save items always count
        // as handled.
        boolean handledEvent = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                handleOnBackPressed();
                break;
            case R.id.action_save:
                checkFields();
                break;
            default:
                handledEvent = super.onOptionsItemSelected(item);
                break;
        }
        return handledEvent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // refresh the portfolio if changes has been made
        if (requestCode == ActivityConstants.PORTFOLIO_PHOTOS_REQUEST_CODE && resultCode == ActivityConstants.RESULT_REFRESH) {
            // This refetches the current provider's portfolios, and the GET_PORTFOLIOS success
            // broadcast then calls loadPortfolio to reread Realm.
            client.getPortfolios(ProviderUtils.getCurrentProviderId(this));
            showLoadingDialog();
        }
    }

    @OnClick(R.id.portfolio_label_photos)
    protected void onClick(View v) {
        // The label is visible only in edit mode, so a loaded or newly created id is passed.
        Interactions.startPortfolioPhotosActivity(this, portfolioId, ActivityConstants.PORTFOLIO_PHOTOS_REQUEST_CODE);
    }

    private void initRealm() {
        realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
    }

    private void loadPortfolio() {
        // An id of 0 or less, or an id with no Realm record, closes the screen instead of showing
        // empty fields.
        if (portfolioId > 0) {
            RealmQuery<Portfolio> query = realm.where(Portfolio.class);
            query.equalTo("id", portfolioId);

            RealmResults<Portfolio> results = query.findAll();
            if (results.size() > 0) {
                portfolio = results.first();

                // store the original values
                originalName = portfolio.getName();
                originalCost = portfolio.getPrice();
                originalLocation = portfolio.getLocation();

                updateViews();
            }
            else {
                finish();
            }
        }
        else {
            finish();
        }
    }

    private void updateViews() {
        if (portfolio != null) {
            // update the title
            setTitle(portfolio.getName());

            portfolioNameEdit.setText(portfolio.getName());
            // A null or empty URL falls back to the bundled default drawable.
            if (!TextUtils.isEmpty(portfolio.getCoverImageUrl()))
                Picasso.with(this).load(portfolio.getCoverImageUrl()).into(coverImage);
            else
                Picasso.with(this).load(R.drawable.demo_default).into(coverImage);

            // A price of 12.5 shows as "12.50". Locale.US forces a '.' separator, so
            // Double.parseDouble in checkFields can read the text back. A price of 0 or less shows
            // an empty field.
            if (portfolio.getPrice() > 0) {
                portfolioCostEdit.setText(String.format(Locale.US, "%.2f", portfolio.getPrice()));
            }
            else {
                portfolioCostEdit.setText("");
            }

            portfolioLocationEdit.setText(portfolio.getLocation());
            // The string resource is used as a format pattern filled with the picture count.
            portfolioNumberPhotos.setText(String.format(getString(R.string.portfolio_number_photos), portfolio.getPictureCount()));
        }
    }

    /**
     * Requires a name before sending a create or update. An empty cost, or cost text that is not
     * a number such as ".", is sent as 0.0.
     */
    private void checkFields() {
        // check if the name has been added
        if (TextUtils.isEmpty(portfolioNameEdit.getText().toString())) {
            // Only the warning dialog is shown; no request is sent and no loading dialog appears.
            MaterialDialogUtils.show(this, R.string.portfolio_name_dialog_warning, R.string.dialog_ok_button);
        }
        else {
            String name = portfolioNameEdit.getText().toString();
            double cost = 0.0;
            if (!TextUtils.isEmpty(portfolioCostEdit.getText().toString())) {
                try {
                    // For example, "12.50" gives 12.5.
                    cost = Double.parseDouble(portfolioCostEdit.getText().toString());
                } catch (NumberFormatException e) {
                    cost = 0.0;
                }
            }
            String location = portfolioLocationEdit.getText().toString();

            if (isEditPortfolio) {
                // update the portfolio
                client.updatePortfolio(ProviderUtils.getCurrentProviderId(this), portfolio.getId(), name, cost, location);
            }
            else {
                // create a new one
                client.createPortfolio(ProviderUtils.getCurrentProviderId(this), name, cost, location);
            }

            // The dialog stays until a result broadcast or the timeout runnable hides it.
            showLoadingDialog();
        }
    }

    private void handleOnBackPressed() {
        // check if we've changes that has not been saved
        boolean haveChanges = false;
        // In edit mode the fields are compared with the loaded originals. In create mode any
        // non-empty field counts, so typing only a location still triggers the prompt.
        if (isEditPortfolio) {
            if (CommonUtils.isDifferent(originalName, portfolioNameEdit.getText().toString())
                    || CommonUtils.isDifferent(originalLocation, portfolioLocationEdit.getText().toString())
                    || CommonUtils.isDifferent(originalCost, portfolioCostEdit.getText().toString())) {

                haveChanges = true;
            }
        }
        else {
            if (!TextUtils.isEmpty(portfolioNameEdit.getText().toString())
                    || !TextUtils.isEmpty(portfolioCostEdit.getText().toString())
                    || !TextUtils.isEmpty(portfolioLocationEdit.getText().toString())) {
                haveChanges = true;
            }
        }

        if (haveChanges) {
            // show the dialog to save changes
            MaterialDialogUtils.show(this, R.string.dialog_save_changes_message, R.string.dialog_save_positive, R.string.dialog_save_negative,
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            checkFields();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            finish();
                        }
                    });
        }
        else {
            finish();
        }
    }

    private void registerListener() {
        // These six actions must match the strings checked in onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("smithpro.event.CREATE_PORTFOLIO.SUCCESS");
        intentFilter.addAction("smithpro.event.CREATE_PORTFOLIO.FAILURE");
        intentFilter.addAction("smithpro.event.UPDATE_PORTFOLIO.SUCCESS");
        intentFilter.addAction("smithpro.event.UPDATE_PORTFOLIO.FAILURE");
        intentFilter.addAction("smithpro.event.GET_PORTFOLIOS.SUCCESS");
        intentFilter.addAction("smithpro.event.GET_PORTFOLIOS.FAILURE");

        // LocalBroadcastManager delivers only broadcasts sent within this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, intentFilter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    private void showLoadingDialog() {
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // Each call posts the timeout again. removeCallbacks in hideLoadingDialog removes every
        // pending post of this runnable.
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        // The null checks let this run before any dialog was shown, such as from onDestroy.
        if (loadingDialog != null) loadingDialog.dismiss();
        if (handler != null && loadingDialogRunnable != null) handler.removeCallbacks(loadingDialogRunnable);
    }

}
