/*
 * Shows one stored invoice as a server-rendered HTML page in a WebView and offers edit, delete,
 * duplicate, display-option, email, print, payment and signature actions. onCreate reads the
 * invoice id from the intent, loads the record from Realm, and builds the page URL from it. Delete
 * and display-option updates go out through ApiServiceClient. Their results come back as local
 * broadcasts, which close the activity, reload the page, or show an error. A shared loading dialog
 * plus a delayed timeout runnable covers each page load or server request, and every success,
 * error or timeout path dismisses it.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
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

public class InvoiceDetailsActivity extends ChildActivity {

    @Bind(R.id.invoice_details_webview)
    WebView mWebview;

    @Bind(R.id.fam_invoice_actions)
    FloatingActionMenu mActionMenu;

    /**
     * Opened in initRealm and closed in onDestroy. It must be open before loadInvoice queries it.
     */
    Realm mRealm;
    ApiServiceClient mClient;
    /**
     * These three switches are set only while the display-options dialog has handed them over.
     * When non-null, they override the stored display flags in copyFromInvoiceItem.
     */
    Switch mQuantitySwitch;
    Switch mRateSwitch;
    Switch mTotalSwitch;

    /**
     * This is a Realm-managed object, so it becomes invalid if the record is removed. It stays
     * null if no record matches the intent's id.
     */
    private Invoice mInvoiceItem;
    private MaterialDialog mLoadingDialog;

    /**
     * Runs on every change to this Realm. It refreshes the toolbar title unless a delete request
     * is in flight.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {
            if (!mDeleted) {
                updateInvoiceTitle();
            }
        }
    };
    /**
     * Set true when a delete request is sent and reset on the delete-failure broadcast. This keeps
     * the title listener from touching the record while it is being removed.
     */
    private boolean mDeleted = false;
    /**
     * Becomes true on the first onPageFinished and is never reset. The print button does nothing
     * until then.
     */
    private boolean mIsWebviewFinishLoading = false;

    protected Handler mHandler = new Handler();
    /**
     * This is the fallback for a request that never reports back. After PROGRESS_BAR_TIMEOUT it
     * closes the loading dialog and shows a connection error.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(InvoiceDetailsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Handles the outcome of delete and update requests sent through ApiServiceClient. Each branch
     * dismisses the loading dialog or hands that job to the page reload.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            // After a successful delete there is nothing left to show, so the activity closes.
            if ("smithpro.event.DELETE_INVOICE.SUCCESS".equals(act)) {
                hideLoadingDialog();
                finish();
            } else if ("smithpro.event.DELETE_INVOICE.FAILURE".equals(act)) {
                // The record still exists, so title updates from the Realm listener are allowed
                // again.
                mDeleted = false;
                hideLoadingDialog();
                ToastUtils.showToast(InvoiceDetailsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if ("smithpro.event.UPDATE_INVOICE.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(InvoiceDetailsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if ("smithpro.event.UPDATE_INVOICE.SUCCESS".equals(act)) {
                if (mWebview != null) {
                    mWebview.reload();
                } else {
                    hideLoadingDialog();
                }
            }
        }
    };

    /**
     * Filled in by initWebview. For example, invoice id 42, provider id 7 and version name 2.1
     * give /viewproinvoice.html?iid=42&proid=7&androidver=2.1, which is appended to the stored
     * base URL.
     */
    private static final String INVOICE_DETAILS_BASE_URL = "/viewproinvoice.html?iid=%d&proid=%d&androidver=%s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_details);
        ButterKnife.bind(this);

        // The Realm must be opened before loadInvoice, which queries it.
        initRealm();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("smithpro.EXTRA.OBJECT_ID")) {
            loadInvoice(extras.getLong("smithpro.EXTRA.OBJECT_ID"));
        } else {
            // finish does not stop onCreate, so the steps below still run. initWebview then sees a
            // null invoice and calls finish again.
            finish();
        }

        registerListener();
        mClient = new ApiServiceClient(this);
        initWebview();
        initFloatingMenu();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener before close stops title updates from reaching a destroyed
        // activity. Hiding the dialog also cancels the pending timeout runnable.
        super.onDestroy();
        if (mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
        hideLoadingDialog();
        unregisterListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.estimate_invoice_details_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.action_edit:
                if (mInvoiceItem != null) {
                    Interactions.startInvoiceActivity(this, mInvoiceItem.getId());
                }
                break;
            case R.id.action_delete:
                deleteInvoice();
                break;
            case R.id.action_display_options:
                showDisplayOptionsDialog();
                break;
            case R.id.action_duplicate:
                // The copy is sent to the invoice editor. When that screen returns RESULT_OK,
                // onActivityResult closes this one.
                Interactions.startInvoiceActivity(this, copyFromInvoiceItem(), ActivityConstants.DUPLICATE_INVOICE_REQUEST_CODE);
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ActivityConstants.DUPLICATE_INVOICE_REQUEST_CODE && resultCode == RESULT_OK) {
            // New invoice created and we are here
            finish();
        } else if (requestCode == ActivityConstants.PAYMENTS_REQUEST_CODE && resultCode == ActivityConstants.RESULT_REFRESH) {
            // Payments, signatures and edits change the server-rendered page, so it is fetched
            // again. The Realm listener separately keeps the title current.
            mWebview.reload();
        } else if (requestCode == ActivityConstants.SIGNATURE_REQUEST_CODE && resultCode == ActivityConstants.RESULT_REFRESH) {
            mWebview.reload();
        } else if (requestCode == ActivityConstants.UPDATE_INVOICE_REQUEST_CODE && resultCode == RESULT_OK) {
            mWebview.reload();
        }
    }

    @OnClick({R.id.fab_invoice_email, R.id.fab_invoice_print, R.id.fab_invoice_payments, R.id.fab_invoice_sign})
    protected void onActionClick(FloatingActionButton fab) {
        // The email, payment and sign branches read mInvoiceItem without a null check, so they
        // rely on onCreate having found a record.
        switch (fab.getId()) {
            case R.id.fab_invoice_email:
                Interactions.startEmailInvoiceActivity(this, mInvoiceItem.getId());
                mActionMenu.close(false);
                break;
            case R.id.fab_invoice_print:
                // A print started before the page finishes loading would capture an incomplete
                // document, so the tap is ignored until then.
                if (mIsWebviewFinishLoading) {
                    createWebPrintJob(mWebview);
                }
                mActionMenu.close(false);
                break;
            case R.id.fab_invoice_payments:
                Interactions.startPaymentsActivity(this, mInvoiceItem.getId());
                mActionMenu.close(false);
                break;
            case R.id.fab_invoice_sign:
                Interactions.startInvoiceSignatureActivity(this, mInvoiceItem.getId());
                mActionMenu.close(false);
                break;
        }
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.UPDATE_INVOICE.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_INVOICE.FAILURE");
        filter.addAction("smithpro.event.DELETE_INVOICE.SUCCESS");
        filter.addAction("smithpro.event.DELETE_INVOICE.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * JavaScript plus wide-viewport and overview modes let the server page render at its intended
     * layout, scaled to fit the screen.
     */
    private void initWebview() {
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Override all links in a WebView to launch within it
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This also dismisses a loading dialog opened by an update request, because
                // UPDATE_INVOICE.SUCCESS triggers a reload that ends here.
                mIsWebviewFinishLoading = true;
                hideLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                hideLoadingDialog();
                ToastUtils.showToast(InvoiceDetailsActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        });

        // The URL needs the invoice id, so without a loaded record the activity closes.
        if (mInvoiceItem != null) {
            String invoiceUrl = Preferences.getBaseUrl(this) + String.format(INVOICE_DETAILS_BASE_URL, mInvoiceItem.getId(),
                    ProviderUtils.getCurrentProviderId(this), CommonUtils.getAppVersionName(this));
            mWebview.loadUrl(invoiceUrl);
            // The dialog is dismissed by onPageFinished or onReceivedError, or by the timeout
            // runnable.
            showLoadingDialog();
        } else {
            finish();
        }
    }

    private void initFloatingMenu() {
        // WebView.createPrintDocumentAdapter and PrintManager exist only from API 19, so the print
        // button is hidden on older releases.
        if (Build.VERSION.SDK_INT >= 19) {
            findViewById(R.id.fab_invoice_print).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.fab_invoice_print).setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the invoice by its id field and keeps the first match. If nothing matches,
     * mInvoiceItem stays null and the title is left unchanged. The title is the client name, or
     * the formatted invoice number when that name is empty.
     */
    private void loadInvoice(long id) {
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        query.equalTo("id", id);
        RealmResults<Invoice> results = query.findAll();
        if (results.size() > 0) {
            mInvoiceItem = results.first();

            // Set toolbar title
            if (!TextUtils.isEmpty(mInvoiceItem.getClientName())) {
                setTitle(mInvoiceItem.getClientName());
            } else {
                setTitle(String.format(getString(R.string.invoice_number), mInvoiceItem.getNumber()));
            }
        }
    }

    /**
     * Only the id is sent, on a fresh unmanaged Invoice. The activity waits on the DELETE_INVOICE
     * broadcasts, and mDeleted pauses title refreshes until one arrives.
     */
    private void deleteInvoice() {
        if (mInvoiceItem != null) {
            Invoice invoice = new Invoice();
            invoice.setId(mInvoiceItem.getId());
            mClient.deleteInvoice(ProviderUtils.getCurrentProviderId(this), invoice);
            showLoadingDialog();
            mDeleted = true;
        }
    }

    private void updateInvoiceTitle() {
        // isValid guards against a record that Realm has removed, whose fields can no longer be
        // read.
        if (mInvoiceItem != null && mInvoiceItem.isValid()) {
            // Set toolbar title
            if (!TextUtils.isEmpty(mInvoiceItem.getClientName())) {
                setTitle(mInvoiceItem.getClientName());
            } else {
                setTitle(String.format(getString(R.string.invoice_number), mInvoiceItem.getNumber()));
            }
        }
    }

    /**
     * The switches are looked up after show() and then seeded from the stored flags. On Apply, the
     * full invoice is sent with the switch states, and the page reloads on success. On Cancel, the
     * switch references are dropped, so later copies fall back to the stored flags.
     */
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
                        Invoice inv = copyFromInvoiceItem();
                        mClient.updateInvoice(ProviderUtils.getCurrentProviderId(InvoiceDetailsActivity.this), inv);
                        showLoadingDialog();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        mQuantitySwitch = null;
                        mRateSwitch = null;
                        mTotalSwitch = null;
                    }
                }).show();

        mQuantitySwitch = (Switch) dialog.getCustomView().findViewById(R.id.dialog_display_options_switch_quantity);
        mRateSwitch = (Switch) dialog.getCustomView().findViewById(R.id.dialog_display_options_switch_rate);
        mTotalSwitch = (Switch) dialog.getCustomView().findViewById(R.id.dialog_display_options_switch_total);

        if (mInvoiceItem != null) {
            mQuantitySwitch.setChecked(mInvoiceItem.isInvoiceDisplayQuantity());
            mRateSwitch.setChecked(mInvoiceItem.isInvoiceDisplayRate());
            mTotalSwitch.setChecked(mInvoiceItem.isInvoiceDisplayTotal());
        }

    }

    /**
     * Builds an unmanaged Invoice field by field from the Realm record, so it can be handed to the
     * API client or to the editor. When mInvoiceItem is null, the result is a blank Invoice.
     */
    private Invoice copyFromInvoiceItem() {
        Invoice invoice = new Invoice();
        if (mInvoiceItem != null) {
            invoice.setId(mInvoiceItem.getId());
            invoice.setStatus(mInvoiceItem.getStatus());
            invoice.setPrice(mInvoiceItem.getPrice());
            invoice.setDiscountMode(mInvoiceItem.getDiscountMode());
            invoice.setDiscountDollar(mInvoiceItem.getDiscountDollar());
            invoice.setDiscountPercentage(mInvoiceItem.getDiscountPercentage());
            invoice.setInvoiceDate(mInvoiceItem.getInvoiceDate());
            invoice.setNotes(mInvoiceItem.getNotes());
            invoice.setNumber(mInvoiceItem.getNumber());
            invoice.setPoNumber(mInvoiceItem.getPoNumber());
            invoice.setClientName(mInvoiceItem.getClientName());
            invoice.setClientEmail(mInvoiceItem.getClientEmail());
            invoice.setClientMobilePhone(mInvoiceItem.getClientMobilePhone());
            invoice.setClientHomePhone(mInvoiceItem.getClientHomePhone());
            invoice.setClientAddressOne(mInvoiceItem.getClientAddressOne());
            invoice.setClientAddressTwo(mInvoiceItem.getClientAddressTwo());
            invoice.setClientCity(mInvoiceItem.getClientCity());
            invoice.setClientZipCode(mInvoiceItem.getClientZipCode());
            invoice.setClientState(mInvoiceItem.getClientState());
            invoice.setClientPrivateNotes(mInvoiceItem.getClientPrivateNotes());
            invoice.setClientSignature(mInvoiceItem.isClientSignature());
            invoice.setMySignature(mInvoiceItem.isMySignature());
            invoice.setClientSignatureUrl(mInvoiceItem.getClientSignatureUrl());
            invoice.setMySignatureUrl(mInvoiceItem.getMySignatureUrl());
            invoice.setClientSignatureDate(mInvoiceItem.getClientSignatureDate());
            invoice.setMySignatureDate(mInvoiceItem.getMySignatureDate());
            invoice.setProducts(mInvoiceItem.getProducts());
            invoice.setContractName(mInvoiceItem.getContractName());
            invoice.setContractContent(mInvoiceItem.getContractContent());
            invoice.setInvoiceSigned(mInvoiceItem.isInvoiceSigned());
            invoice.setInvoiceEmailed(mInvoiceItem.isInvoiceEmailed());
            invoice.setCreatedDate(mInvoiceItem.getCreatedDate());
            invoice.setPdfUrl(mInvoiceItem.getPdfUrl());
            invoice.setPaymentTerms(mInvoiceItem.getPaymentTerms());
            // Once the options dialog has been shown and not cancelled, these switches keep their
            // last state. Later copies then take the display flags from them rather than from
            // the stored invoice.
            if (mQuantitySwitch != null) {
                invoice.setInvoiceDisplayQuantity(mQuantitySwitch.isChecked());
            } else {
                invoice.setInvoiceDisplayQuantity(mInvoiceItem.isInvoiceDisplayQuantity());
            }
            if (mRateSwitch != null) {
                invoice.setInvoiceDisplayRate(mRateSwitch.isChecked());
            } else {
                invoice.setInvoiceDisplayRate(mInvoiceItem.isInvoiceDisplayRate());
            }
            if (mTotalSwitch != null) {
                invoice.setInvoiceDisplayTotal(mTotalSwitch.isChecked());
            } else {
                invoice.setInvoiceDisplayTotal(mInvoiceItem.isInvoiceDisplayTotal());
            }
        }
        return invoice;
    }

    /**
     * The NewApi lint warning is suppressed because initFloatingMenu hides the print button below
     * API 19, leaving this method unreachable there.
     */
    @SuppressLint("NewApi")
    private void createWebPrintJob(WebView webView) {
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

        // The job name is the app name followed by " Document". Default PrintAttributes leave
        // paper size and layout to the system print dialog.
        String jobName = getString(R.string.app_name) + " Document";

        // Create a print job with name and adapter instance
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());
    }

    /**
     * Every call posts its own timeout. hideLoadingDialog removes all pending posts of this
     * runnable together.
     */
    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * This is safe to call when no dialog was shown, and it is called from every completion path
     * and from onDestroy.
     */
    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
