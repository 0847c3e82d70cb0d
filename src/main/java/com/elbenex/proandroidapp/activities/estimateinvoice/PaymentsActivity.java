/*
 * Shows the payments stored in Realm for one invoice and their sum against the invoice total, and
 * lets the user add a payment or refund one. onCreate reads the invoice id from the intent and
 * computes the total from the invoice's product JSON. It then binds a list adapter to a live Realm
 * query, asks ApiServiceClient to fetch payments, and shows a loading dialog with a timeout.
 * Server results arrive as local broadcasts, which close the dialog or chain an invoice status
 * update, while a Realm change listener refreshes the empty-list message and progress text.
 * mIsRefresh records whether anything changed, so that leaving returns RESULT_REFRESH.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.InvoicePaymentAdapter;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.InvoicePayment;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.ui.custom.ProgressTextView;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.JsonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionButton;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PaymentsActivity extends ChildActivity {

    @Bind(R.id.payment_label_due)
    TextView mDueText;
    @Bind(R.id.payment_label_progress)
    ProgressTextView mProgressText;
    @Bind(R.id.invoice_payment_list)
    ListView mPaymentList;
    @Bind(R.id.payment_label_empty_list)
    TextView mEmptyListMsg;

    ApiServiceClient mClient;
    Realm mRealm;
    private InvoicePaymentAdapter mAdapter;
    private long mInvoiceId;
    /**
     * Invoice total after discount and tax, from loadInvoiceTotal; stays 0 when the invoice is not
     * in Realm or has no products.
     */
    private double mInvoiceTotal;
    /**
     * Payment sum captured just before a refund is sent, compared with the new sum once the
     * payment update succeeds.
     */
    private double mOriginalPaymentTotal;
    private MaterialDialog mLoadingDialog;
    protected Handler mHandler;
    /**
     * Timeout task that hides the dialog and shows a connection error toast, unless a result
     * broadcast dismisses the dialog first.
     */
    protected Runnable mLoadingDialogRunnable;
    /**
     * Set after a successful new payment or payment update; on back or home it makes the activity
     * return RESULT_REFRESH.
     */
    private boolean mIsRefresh;
    /**
     * Runs on any change to this Realm instance, not only payment rows, and re-derives the empty
     * message and progress from the adapter. It relies on mAdapter, which initPaymentList creates.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {
            if (mAdapter.getResultSize() > 0) {
                mEmptyListMsg.setVisibility(View.GONE);
            } else {
                mEmptyListMsg.setVisibility(View.VISIBLE);
            }

            updateProgressText();
        }
    };
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            // Each success or failure action closes the loading dialog and cancels its timeout,
            // except a payment-update success that goes on to an invoice update.
            if ("smithpro.event.GET_INVOICE_PAYMENTS.SUCCESS".equals(act)) {
                updateProgressText();
                hideLoadingDialog();
            } else if ("smithpro.event.UPDATE_INVOICE_PAYMENT.SUCCESS".equals(act)) {
                mIsRefresh = true;
                double currentTotalPayment = mAdapter.getTotalPayment();

                // With a total of 100, an original sum of 60 and a current sum of 40 both lie
                // strictly inside (0, 100), so only the dialog closes. A current sum of 0 fails
                // the check, so updateInvoiceStatus runs and the dialog stays open until the
                // invoice update broadcast or the timeout posted by refundPayment.
                if (mOriginalPaymentTotal > 0 && mOriginalPaymentTotal < mInvoiceTotal
                        && currentTotalPayment > 0 && currentTotalPayment < mInvoiceTotal) {
                    hideLoadingDialog();
                } else {
                    updateInvoiceStatus();
                }
            } else if ("smithpro.event.UPDATE_INVOICE.SUCCESS".equals(act)) {
                hideLoadingDialog();
            } else if ("smithpro.event.GET_INVOICE_PAYMENTS.FAILURE".equals(act) ||
                    "smithpro.event.UPDATE_INVOICE_PAYMENT.FAILURE".equals(act) ||
                    "smithpro.event.UPDATE_INVOICE.FAILURE".equals(act)) {
                hideLoadingDialog();

                ToastUtils.showToast(PaymentsActivity.this, R.string.general_connection_error, 0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The handler and runnable exist before any path reaches showLoadingDialog or
        // hideLoadingDialog, including onDestroy after an early finish.
        mInvoiceTotal = 0;
        mOriginalPaymentTotal = 0;
        mIsRefresh = false;
        mHandler = new Handler();
        mLoadingDialogRunnable = new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();

                ToastUtils.showToast(PaymentsActivity.this, R.string.general_connection_error, 0);
            }
        };

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);

        ButterKnife.bind(this);

        // Registration precedes the getInvoicePayments call below, so its result broadcast has a
        // receiver.
        registerListener();

        initRealm();

        mClient = new ApiServiceClient(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("smithpro.EXTRA.INVOICE_ID")) {

            mInvoiceId = extras.getLong("smithpro.EXTRA.INVOICE_ID");
            // mRealm must already be open here. The total is loaded before the list and fetch
            // because updateProgressText divides by mInvoiceTotal.
            loadInvoiceTotal();
            initPaymentList();
            mClient.getInvoicePayments(ProviderUtils.getCurrentProviderId(this), mInvoiceId);

            // The dialog stays up until a GET_INVOICE_PAYMENTS broadcast arrives or the timeout
            // fires.
            showLoadingDialog();
        } else {
            // No invoice id given; close the activity
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and cancels the pending timeout so the timeout task cannot run
        // after the activity is gone.
        hideLoadingDialog();
        super.onDestroy();

        if (mRealm != null) {
            // The listener is detached before close; the adapter's results come from this same
            // instance.
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }

        unregisterListener();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case ActivityConstants.NEW_PAYMENT_REQUEST_CODE:
                // Only a successful new payment marks the data as changed; the returned intent is
                // not read.
                if (resultCode == RESULT_OK) {
                    mIsRefresh = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (mIsRefresh) {
                    setResult(ActivityConstants.RESULT_REFRESH);
                }
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    public void onBackPressed() {
        if (mIsRefresh) {
            // The refresh result is set before finish so the caller receives it;
            // super.onBackPressed is not called.
            setResult(ActivityConstants.RESULT_REFRESH);
        }

        finish();
    }

    @OnClick(R.id.common_fab)
    protected void onClick(FloatingActionButton fab) {
        // Passes the invoice id, total and current payment sum; a RESULT_OK for
        // NEW_PAYMENT_REQUEST_CODE is handled in onActivityResult.
        Interactions.startNewPaymentActivity(this, mInvoiceId, mInvoiceTotal, mAdapter.getTotalPayment());
    }

    private void initRealm() {
        // One Realm instance per activity, closed in onDestroy.
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    private void registerListener() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_INVOICE_PAYMENTS.SUCCESS");
        filter.addAction("smithpro.event.GET_INVOICE_PAYMENTS.FAILURE");
        filter.addAction("smithpro.event.UPDATE_INVOICE_PAYMENT.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_INVOICE_PAYMENT.FAILURE");
        filter.addAction("smithpro.event.UPDATE_INVOICE.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_INVOICE.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    private void initPaymentList() {
        RealmQuery<InvoicePayment> query = mRealm.where(InvoicePayment.class);
        // RealmResults update themselves, so the adapter and mRealmListener see rows written later
        // by the fetch or a refund.
        query = query.equalTo("invoiceId", mInvoiceId).equalTo("direction", 1);
        RealmResults<InvoicePayment> results = query.findAll();

        mAdapter = new InvoicePaymentAdapter(this, results, true, new InvoicePaymentAdapter.OnRefundClickListener() {
            @Override
            public void onRefundClick(int position) {
                handleRefundClick(position);
            }
        });
        mPaymentList.setAdapter(mAdapter);

        // The initial empty-list state is set here because the change listener fires only after
        // later changes.
        if (results.size() > 0) {
            mEmptyListMsg.setVisibility(View.GONE);
        } else {
            mEmptyListMsg.setVisibility(View.VISIBLE);
        }
    }

    private void loadInvoiceTotal() {
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        query = query.equalTo("id", mInvoiceId); // Make sure to filter by the correct invoice id
        RealmResults<Invoice> results = query.findAll();

        if (results.size() > 0) {
            Invoice invoiceItem = results.first();
            // An invoice with no product JSON totals 0. A discount mode other than the two handled
            // passes a discount value of 0.
            if (TextUtils.isEmpty(invoiceItem.getProducts())) {
                mInvoiceTotal = 0;
            } else {
                double discountVal = 0;
                if (invoiceItem.getDiscountMode() == Invoice.INVOICE_DISCOUNT_DOLLAR) {
                    discountVal = invoiceItem.getDiscountDollar();
                } else if (invoiceItem.getDiscountMode() == Invoice.INVOICE_DISCOUNT_PERCENT) {
                    discountVal = invoiceItem.getDiscountPercentage();
                }
                mInvoiceTotal = calculateTotal(invoiceItem.getProducts(), invoiceItem.getDiscountMode(), discountVal);
            }
        }
    }

    private void updateProgressText() {
        double paymentTotal = mAdapter.getTotalPayment();

        // Example: 50 paid of a 200 total gives progress 0.25, and the due text reads $150.00.
        float progress = (float) (paymentTotal / mInvoiceTotal);
        mProgressText.setPercentage(progress);
        mProgressText.setText(String.format(getString(R.string.payment_percentage),
                paymentTotal, mInvoiceTotal));
        mDueText.setText(String.format("$%.2f", mInvoiceTotal - paymentTotal));
    }

    private void handleRefundClick(final int position) {

        // The refund proceeds only from the dialog's positive button.
        MaterialDialogUtils.show(this, R.string.dialog_payment_refund_message, R.string.dialog_ok_button, R.string.dialog_save_cancel, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                refundPayment(position);
            }
        });
    }

    private void refundPayment(int position) {
        // The sum before the refund is kept for the range check in the UPDATE_INVOICE_PAYMENT
        // success branch.
        mOriginalPaymentTotal = mAdapter.getTotalPayment();
        InvoicePayment invoicePayment = mAdapter.getPayment(position);
        // The refunded flag is set on a new InvoicePayment built with its constructor, so the
        // object in the adapter's Realm results is left unchanged.
        InvoicePayment copy = copyInvoicePayment(invoicePayment);
        copy.setRefunded(true);
        mClient.updateInvoicePayment(ProviderUtils.getCurrentProviderId(this), mInvoiceId, copy);

        showLoadingDialog();
    }

    /**
     * Copies eight properties one by one; any property not listed stays at its default in the
     * copy.
     */
    private InvoicePayment copyInvoicePayment(InvoicePayment ip) {
        InvoicePayment copy = new InvoicePayment();
        copy.setId(ip.getId());
        copy.setInvoiceId(ip.getInvoiceId());
        copy.setProviderId(ip.getProviderId());
        copy.setMethod(ip.getMethod());
        copy.setDate(ip.getDate());
        copy.setTotal(ip.getTotal());
        copy.setRefunded(ip.isRefunded());
        copy.setDirection(ip.getDirection());

        return copy;
    }

    private void updateInvoiceStatus() {
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        query = query.equalTo("id", mInvoiceId); // Make sure to filter by the correct invoice id
        RealmResults<Invoice> results = query.findAll();
        if (results.size() > 0) {
            // The invoice is copied before editing. Its status becomes draft when the payment sum
            // is 0 and partial otherwise, and the server's UPDATE_INVOICE broadcast then closes
            // the dialog.
            Invoice invoice = CommonUtils.copyInvoice(results.first());

            if (mAdapter.getTotalPayment() == 0) {
                invoice.setStatus(Invoice.INVOICE_STATUS_DRAFT);
            } else {
                invoice.setStatus(Invoice.INVOICE_STATUS_PARTIAL);
            }

            mClient.updateInvoice(ProviderUtils.getCurrentProviderId(this), invoice);
        }
    }

    /**
     * Sums rate times quantity per product and adds each product's taxes as percentages of that
     * product's amount. The discount is taken from the pre-tax subtotal only. Example: rate 10,
     * quantity 3 and one 5 percent tax give 30 plus 1.5 tax; a 10 percent discount removes 3,
     * returning 28.5.
     */
    private double calculateTotal(String productsJson, int discountType, double discountValue) {
        double rv = 0;

        try {
            JSONArray ja = new JSONArray(productsJson);
            double subtotal = 0;
            double totalTax = 0;

            for (int i = 0; i < ja.length(); ++i) {
                JSONObject productJson = ja.getJSONObject(i);

                double productSubtotal = 0, productTax = 0;
                // A product missing rate or quantity adds nothing, and its taxes are skipped too.
                if (productJson.has("ProductRate") && productJson.has("ProductQuantity")) {
                    productSubtotal += productJson.getDouble("ProductRate") * productJson.getInt("ProductQuantity");

                    if (productJson.has("TaxJson") && !TextUtils.isEmpty(productJson.getString("TaxJson"))) {
                        try {
                            JSONArray taxArray = new JSONArray(productJson.getString("TaxJson"));
                            for (int j = 0; j < taxArray.length(); ++j) {
                                double currTax = JsonUtils.jsonToDeletedTax(taxArray.getJSONObject(j)).getRate() * productSubtotal / 100;

                                productTax += currTax;
                            }
                        } catch (JSONException e) {
                            // Taxes added for this product before the bad entry are kept, and the
                            // product amount still counts.
                            Timber.w("Error in taxes string, ignoring taxes", e);
                        }
                    }

                }
                subtotal += productSubtotal;
                totalTax += productTax;
            }

            // Discount mode 2 is a fixed amount, mode 1 a percentage of the subtotal
            double discountVal = 0;
            if (discountType == Invoice.INVOICE_DISCOUNT_DOLLAR) {
                discountVal += discountValue;
            } else if (discountType == Invoice.INVOICE_DISCOUNT_PERCENT) {
                discountVal += subtotal * discountValue / 100;
            }

            rv = subtotal - discountVal + totalTax;

        } catch (JSONException e) {
            // A malformed products array returns 0, since rv is assigned only after the loop
            // completes.
            Timber.w("Issue products JSON Array", e);
        }

        return rv;
    }

    private void showLoadingDialog() {
        // hideLoadingDialog removes the task posted below, so it runs only if no result broadcast
        // arrives within PROGRESS_BAR_TIMEOUT.
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);

        // Set 10 seconds for timeout
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {

        // mLoadingDialog is null when no dialog was ever shown, for example after finishing early
        // for a missing invoice id.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
