/*
 * Shows one estimate from Realm as a web page built by the server, and offers email, print,
 * signing, converting to an invoice, editing, duplicating, deleting and display options. onCreate
 * loads the estimate by the id extra before it builds the page URL from that estimate, so
 * loadEstimate has to run before initWebview. The outcomes of update, delete and add-invoice
 * requests arrive as local broadcasts, which mRegisterListener handles by reloading the page,
 * finishing the screen or chaining a further request. A shared loading dialog with a timeout
 * runnable covers each pending request. The page load, a load error, a failure broadcast or the
 * timeout closes it.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class EstimateDetailsActivity extends ChildActivity {

    @Bind(R.id.estimate_details_webview)
    WebView mWebview;

    @Bind(R.id.fam_estimate_actions)
    FloatingActionMenu mActionMenu;

    /**
     * These are non-null only after showDisplayOptionsDialog has run and before it is cancelled or
     * declined; while null, copyFromEstimateItem uses the stored display flags.
     */
    Switch mQuantitySwitch;
    Switch mRateSwitch;
    Switch mTotalSwitch;

    ApiServiceClient mClient;
    /**
     * Opened in initRealm and closed in onDestroy. mEstimateItem is a live object of this Realm,
     * so it turns invalid once the record is deleted, which is why the code checks isValid before
     * reading it.
     */
    Realm mRealm;

    private MaterialDialog mLoadingDialog;
    /**
     * Null when no stored estimate matched the id extra; the menu actions and the copy helpers
     * check for that.
     */
    private Estimate mEstimateItem;

    /**
     * Filled in by initWebview: estimate id 42 and provider 7 give
     * "/viewproestimate.html?eid=42&proid=7&androidver=" followed by the app version name, and the
     * result is appended to the base URL from Preferences.
     */
    private static final String ESTIMATE_DETAILS_BASE_URL = "/viewproestimate.html?eid=%d&proid=%d&androidver=%s";
    /**
     * The listener is attached to the whole Realm, so any stored change triggers it, not just
     * changes to this estimate; all it does is set the title again.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {
            if (!mDeleted) {
                updateEstimateTitle();
            }
        }
    };

    /**
     * Set once a delete is requested and cleared again by the delete failure broadcast, so the
     * title is not refreshed from a record that may vanish.
     */
    private boolean mDeleted = false;
    private boolean mIsWebviewFinishLoading = false;
    protected Handler mHandler = new Handler();
    /**
     * Posted by showLoadingDialog; if no completion path calls hideLoadingDialog within
     * PROGRESS_BAR_TIMEOUT, it closes the dialog and reports a connection error.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(EstimateDetailsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = (intent.getAction());

            if ("smithpro.event.DELETE_ESTIMATE.SUCCESS".equals(act)) {
                hideLoadingDialog();
                finish();
            } else if ("smithpro.event.DELETE_ESTIMATE.FAILURE".equals(act)) {
                mDeleted = false;
                hideLoadingDialog();
                ToastUtils.showToast(EstimateDetailsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if ("smithpro.event.UPDATE_ESTIMATE.FAILURE".equals(act)
                    || "smithpro.event.ADD_INVOICE.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(EstimateDetailsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if ("smithpro.event.UPDATE_ESTIMATE.SUCCESS".equals(act)) {
                // The loading dialog stays up here because onPageFinished closes it once the
                // reload is done; without a web view it is closed at once.
                if (mWebview != null) {
                    mWebview.reload();
                } else {
                    hideLoadingDialog();
                }
            } else if ("smithpro.event.ADD_INVOICE.SUCCESS".equals(act)) {
                // The default 0 stands for a missing id; the invoice screen opens only for a
                // positive id, but the estimate is marked in either case.
                long invoiceId = intent.getLongExtra("smithpro.extra.ADD_INVOICE.ID", 0);
                if (invoiceId > 0) {
                    Interactions.startInvoiceDetailsActivity(EstimateDetailsActivity.this, invoiceId);
                }

                // Mark the estimate as converted once the invoice exists
                Estimate estimate = copyFromEstimateItem();
                // This update's success broadcast reloads the page, and the reload's
                // onPageFinished closes the loading dialog that the invoice action showed.
                estimate.setStatus(Estimate.ESTIMATE_STATUS_INVOICED);

                mClient.updateEstimate(ProviderUtils.getCurrentProviderId(EstimateDetailsActivity.this), estimate);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate_details);

        // setContentView must come first so that the bound ids exist.
        ButterKnife.bind(this);

        // initRealm must come before loadEstimate, because the query uses mRealm.
        initRealm();

        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey("smithpro.EXTRA.OBJECT_ID")) {
            loadEstimate(bundle.getLong("smithpro.EXTRA.OBJECT_ID"));
        } else {
            // finish() does not end this method, so the steps below still run, and initWebview
            // checks mEstimateItem again.
            finish();
        }

        // The receiver is registered before any request can be made, so no outcome broadcast is
        // missed.
        registerListener();
        mClient = new ApiServiceClient(this);

        initWebview();
        initFloatingMenu();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy so the dialog is closed while its window still exists and
        // the pending timeout cannot show a toast afterwards.
        hideLoadingDialog();
        super.onDestroy();

        if (mRealm != null) {
            // The listener is removed before the Realm is closed.
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }

        unregisterListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.estimate_invoice_details_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case handled here counts as consumed; any other item goes to the parent class.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.action_edit:
                if (mEstimateItem != null) {
                    Interactions.startEstimateActivity(EstimateDetailsActivity.this, mEstimateItem.getId());
                }
                break;
            case R.id.action_delete:
                deleteEstimate();
                break;
            case R.id.action_display_options:
                showDisplayOptionsDialog();
                break;
            case R.id.action_duplicate:
                // Passes a copy that is not tied to Realm; if the duplicate is saved,
                // onActivityResult closes this screen.
                Interactions.startEstimateActivity(EstimateDetailsActivity.this, copyFromEstimateItem(), ActivityConstants.DUPLICATE_ESTIMATE_REQUEST_CODE);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ActivityConstants.DUPLICATE_ESTIMATE_REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == ActivityConstants.SIGNATURE_REQUEST_CODE && resultCode == ActivityConstants.RESULT_REFRESH) {
            // Signing or editing changes what the server renders, so the page is fetched again.
            mWebview.reload();
        } else if (requestCode == ActivityConstants.UPDATE_ESTIMATE_REQUEST_CODE && resultCode == RESULT_OK) {
            mWebview.reload();
        }
    }

    @OnClick({R.id.fab_estimate_email, R.id.fab_estimate_print, R.id.fab_estimate_invoice, R.id.fab_estimate_sign})
    protected void onActionClick(FloatingActionButton fab) {
        // Each branch closes the action menu without animation once its action has started.
        switch (fab.getId()) {
            case R.id.fab_estimate_email:
                Interactions.startEmailEstimateActivity(this, mEstimateItem.getId());
                mActionMenu.close(false);
                break;
            case R.id.fab_estimate_print:
                // Printing needs a fully loaded page; before that the tap only closes the menu.
                if (mIsWebviewFinishLoading) {
                    createWebPrintJob(mWebview);
                }
                mActionMenu.close(false);
                break;
            case R.id.fab_estimate_invoice:
                copyToInvoice();
                showLoadingDialog();
                mActionMenu.close(false);
                break;
            case R.id.fab_estimate_sign:
                Interactions.startEstimateSignatureActivity(this, mEstimateItem.getId());
                mActionMenu.close(false);
                break;
        }
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    private void registerListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("smithpro.event.UPDATE_ESTIMATE.SUCCESS");
        intentFilter.addAction("smithpro.event.UPDATE_ESTIMATE.FAILURE");
        intentFilter.addAction("smithpro.event.DELETE_ESTIMATE.SUCCESS");
        intentFilter.addAction("smithpro.event.DELETE_ESTIMATE.FAILURE");
        intentFilter.addAction("smithpro.event.ADD_INVOICE.SUCCESS");
        intentFilter.addAction("smithpro.event.ADD_INVOICE.FAILURE");
        // Local broadcasts reach only receivers inside this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, intentFilter);
    }

    private void initWebview() {
        mWebview.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes the page zoom out to fit the screen
        // width.
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this WebView rather than handing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This also runs for reloads started by broadcasts or results, so it closes their
                // loading dialogs as well.
                mIsWebviewFinishLoading = true;
                hideLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                hideLoadingDialog();
                ToastUtils.showToast(EstimateDetailsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        });

        if (mEstimateItem != null) {
            String estimateUrl = Preferences.getBaseUrl(this) + String.format(ESTIMATE_DETAILS_BASE_URL, mEstimateItem.getId()
                    , ProviderUtils.getCurrentProviderId(this)
                    , CommonUtils.getAppVersionName(this));
            mWebview.loadUrl(estimateUrl);

            // The dialog stays up until onPageFinished, onReceivedError or the timeout.
            showLoadingDialog();
        } else {
            finish();
        }
    }

    private void initFloatingMenu() {
        // createPrintDocumentAdapter needs API 19, so the print button is hidden on older devices;
        // the SuppressLint on createWebPrintJob depends on this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            findViewById(R.id.fab_estimate_print).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.fab_estimate_print).setVisibility(View.GONE);
        }
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    private void loadEstimate(long id) {
        RealmQuery<Estimate> query = mRealm.where(Estimate.class);
        query.equalTo("id", id);
        RealmResults<Estimate> estimates = query.findAll();

        if (estimates.size() > 0) {
            // When several records share the id, the first match is used.
            mEstimateItem = estimates.first();

            if (!TextUtils.isEmpty(mEstimateItem.getClientName())) {
                setTitle(mEstimateItem.getClientName());
            } else {
                // With no client name, the title falls back to the formatted estimate number.
                setTitle(String.format(getString(R.string.estimate_number), mEstimateItem.getNumber()));
            }
        } else {
            finish();
        }
    }

    private void deleteEstimate() {
        if (mEstimateItem != null) {
            // The delete request carries only the id.
            Estimate estimate = new Estimate();
            estimate.setId(mEstimateItem.getId());

            mClient.deleteEstimate(ProviderUtils.getCurrentProviderId(this), estimate);
            showLoadingDialog();
            mDeleted = true;
        }
    }

    private void updateEstimateTitle() {
        // isValid turns false once the record has been deleted from Realm, and reading a deleted
        // object would fail.
        if (mEstimateItem != null && mEstimateItem.isValid()) {
            if (!TextUtils.isEmpty(mEstimateItem.getClientName())) {
                setTitle(mEstimateItem.getClientName());
            } else {
                setTitle(String.format(getString(R.string.estimate_number), mEstimateItem.getNumber()));
            }
        }
    }

    private void showDisplayOptionsDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_display_options, true)
                .backgroundColorRes(R.color.white)
                .positiveText(R.string.dialog_save_apply)
                .negativeText(R.string.dialog_save_cancel)
                .positiveColorRes(R.color.smithblue)
                .negativeColorRes(R.color.smithblue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The switch fields are still set at this point, so the copy takes the
                        // display flags the user just chose.
                        Estimate est = copyFromEstimateItem();
                        mClient.updateEstimate(ProviderUtils.getCurrentProviderId(EstimateDetailsActivity.this), est);
                        showLoadingDialog();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Clearing the switches makes later copies use the stored flags again.
                        clearDisplaySwitches();
                    }
                })
                .show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                clearDisplaySwitches();
            }
        });

        // Kept in fields because copyFromEstimateItem reads them. Unless this dialog was cancelled,
        // every later copy takes the switch states instead of the stored flags.
        mQuantitySwitch = (Switch) dialog.getCustomView().findViewById(R.id.dialog_display_options_switch_quantity);
        mRateSwitch = (Switch) dialog.getCustomView().findViewById(R.id.dialog_display_options_switch_rate);
        mTotalSwitch = (Switch) dialog.getCustomView().findViewById(R.id.dialog_display_options_switch_total);

        if (mEstimateItem != null) {
            // The switches start from the stored flags; with no estimate they keep their layout
            // defaults.
            mQuantitySwitch.setChecked(mEstimateItem.isEstimateDisplayQuantity());
            mRateSwitch.setChecked(mEstimateItem.isEstimateDisplayRate());
            mTotalSwitch.setChecked(mEstimateItem.isEstimateDisplayTotal());
        }
    }

    private void clearDisplaySwitches() {
        mQuantitySwitch = null;
        mRateSwitch = null;
        mTotalSwitch = null;
    }

    private Estimate copyFromEstimateItem() {
        // Returns an empty Estimate when the item is missing or no longer valid.
        Estimate estimate = new Estimate();

        if (mEstimateItem != null && mEstimateItem.isValid()) {
            estimate.setId(mEstimateItem.getId());
            estimate.setStatus(mEstimateItem.getStatus());
            estimate.setPrice(mEstimateItem.getPrice());
            estimate.setDiscountMode(mEstimateItem.getDiscountMode());
            estimate.setDiscountDollar(mEstimateItem.getDiscountDollar());
            estimate.setDiscountPercentage(mEstimateItem.getDiscountPercentage());
            estimate.setEstimateDate(mEstimateItem.getEstimateDate());
            estimate.setNotes(mEstimateItem.getNotes());
            estimate.setNumber(mEstimateItem.getNumber());
            estimate.setPoNumber(mEstimateItem.getPoNumber());
            estimate.setClientName(mEstimateItem.getClientName());
            estimate.setClientEmail(mEstimateItem.getClientEmail());
            estimate.setClientMobilePhone(mEstimateItem.getClientMobilePhone());
            estimate.setClientHomePhone(mEstimateItem.getClientHomePhone());
            estimate.setClientAddressOne(mEstimateItem.getClientAddressOne());
            estimate.setClientAddressTwo(mEstimateItem.getClientAddressTwo());
            estimate.setClientCity(mEstimateItem.getClientCity());
            estimate.setClientZipCode(mEstimateItem.getClientZipCode());
            estimate.setClientState(mEstimateItem.getClientState());
            estimate.setClientPrivateNotes(mEstimateItem.getClientPrivateNotes());
            estimate.setClientSignature(mEstimateItem.isClientSignature());
            estimate.setMySignature(mEstimateItem.isMySignature());
            estimate.setClientSignatureUrl(mEstimateItem.getClientSignatureUrl());
            estimate.setMySignatureUrl(mEstimateItem.getMySignatureUrl());
            estimate.setClientSignatureDate(mEstimateItem.getClientSignatureDate());
            estimate.setMySignatureDate(mEstimateItem.getMySignatureDate());
            estimate.setProducts(mEstimateItem.getProducts());
            estimate.setContractName(mEstimateItem.getContractName());
            estimate.setContractContent(mEstimateItem.getContractContent());
            estimate.setEstimateSigned(mEstimateItem.isEstimateSigned());
            estimate.setEstimateEmailed(mEstimateItem.isEstimateEmailed());
            estimate.setCreatedDate(mEstimateItem.getCreatedDate());
            estimate.setPdfUrl(mEstimateItem.getPdfUrl());

            // A live switch wins over the stored flag; the same holds for rate and total below.
            if (mQuantitySwitch != null) {
                estimate.setEstimateDisplayQuantity(mQuantitySwitch.isChecked());
            } else {
                estimate.setEstimateDisplayQuantity(mEstimateItem.isEstimateDisplayQuantity());
            }

            if (mRateSwitch != null) {
                estimate.setEstimateDisplayRate(mRateSwitch.isChecked());
            } else {
                estimate.setEstimateDisplayRate(mEstimateItem.isEstimateDisplayRate());
            }

            if (mTotalSwitch != null) {
                estimate.setEstimateDisplayTotal(mTotalSwitch.isChecked());
            } else {
                estimate.setEstimateDisplayTotal(mEstimateItem.isEstimateDisplayTotal());
            }
        }

        return estimate;
    }

    @SuppressLint("NewApi")
    private void createWebPrintJob(WebView webView) {

        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
        // Print job names are shown in the system print queue.
        String jobName = getString(R.string.app_name) + " Document";

        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());
    }

    private void copyToInvoice() {
        if (mEstimateItem != null) {
            Invoice invoice = new Invoice();
            // Every converted invoice starts as a draft and takes the estimate's date as its
            // invoice date.
            invoice.setStatus(Invoice.INVOICE_STATUS_DRAFT);
            invoice.setPrice(mEstimateItem.getPrice());
            invoice.setDiscountMode(mEstimateItem.getDiscountMode());
            invoice.setDiscountDollar(mEstimateItem.getDiscountDollar());
            invoice.setDiscountPercentage(mEstimateItem.getDiscountPercentage());
            invoice.setInvoiceDate(mEstimateItem.getEstimateDate());
            invoice.setNotes(mEstimateItem.getNotes());
            invoice.setPoNumber(mEstimateItem.getPoNumber());
            // The number is counted from invoices stored locally.
            invoice.setNumber(getNextAvailableInvoiceNumber());
            invoice.setClientName(mEstimateItem.getClientName());
            invoice.setClientEmail(mEstimateItem.getClientEmail());
            invoice.setClientMobilePhone(mEstimateItem.getClientMobilePhone());
            invoice.setClientHomePhone(mEstimateItem.getClientHomePhone());
            invoice.setClientAddressOne(mEstimateItem.getClientAddressOne());
            invoice.setClientAddressTwo(mEstimateItem.getClientAddressTwo());
            invoice.setClientState(mEstimateItem.getClientState());
            invoice.setClientZipCode(mEstimateItem.getClientZipCode());
            invoice.setClientCity(mEstimateItem.getClientCity());
            invoice.setClientPrivateNotes(mEstimateItem.getClientPrivateNotes());
            invoice.setClientSignature(mEstimateItem.isClientSignature());
            invoice.setMySignature(mEstimateItem.isMySignature());
            invoice.setProducts(mEstimateItem.getProducts());
            invoice.setContractName(mEstimateItem.getContractName());
            invoice.setContractContent(mEstimateItem.getContractContent());
            // Display flags come from the stored estimate, not from any pending switch states.
            invoice.setInvoiceDisplayQuantity(mEstimateItem.isEstimateDisplayQuantity());
            invoice.setInvoiceDisplayRate(mEstimateItem.isEstimateDisplayRate());
            invoice.setInvoiceDisplayTotal(mEstimateItem.isEstimateDisplayTotal());

            // The outcome comes back as an ADD_INVOICE broadcast, and mRegisterListener then opens
            // the invoice and marks the estimate.
            mClient.addInvoice(ProviderUtils.getCurrentProviderId(this), invoice);
        }
    }

    private long getNextAvailableInvoiceNumber() {
        // Example: stored numbers 3, 9 and 5 are sorted to 9, 5, 3, so this returns 10; with no
        // invoices it returns 1.
        long invoiceNumber = 1;

        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        RealmResults<Invoice> invoices = query.findAll();

        if (invoices.size() > 0) {
            // Descending, so the first entry holds the highest number
            invoices.sort("number", false);
            invoiceNumber = invoices.get(0).getNumber() + 1;
        }

        return invoiceNumber;
    }

    private void showLoadingDialog() {
        // Each call posts a new timeout; hideLoadingDialog cancels it.
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(EstimateDetailsActivity.this);

        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        if (mHandler != null && mLoadingDialogRunnable != null) {
            // removeCallbacks drops every pending post of this runnable, including posts from
            // earlier calls.
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
