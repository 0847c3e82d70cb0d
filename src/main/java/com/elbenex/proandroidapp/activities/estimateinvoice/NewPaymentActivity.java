/*
 * Records a new payment against an invoice whose id, total and amount already paid arrive as
 * intent extras. The user enters an amount as dollars, as a percentage of the remaining balance,
 * or picks the full balance, and the progress and due labels track the resulting paid total as
 * they type. Save checks the amount and sends an InvoicePayment holding only the new amount
 * through ApiServiceClient, then waits for local broadcasts. After a successful payment it either
 * finishes with RESULT_OK or first pushes a new invoice status built from the locally stored
 * invoice and finishes when that update succeeds. A loading dialog with a timeout covers each
 * wait.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.InvoicePayment;
import com.elbenex.proandroidapp.fragments.dialog.DatePickerFragment;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.custom.ProgressTextView;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NewPaymentActivity extends ChildActivity {

    @Bind(R.id.payment_label_due)
    TextView mDueText;

    @Bind(R.id.payment_label_progress)
    ProgressTextView mProgressText;

    @Bind(R.id.payment_label_value)
    EditText mPaymentValueEdit;

    @Bind(R.id.payment_group_value_type)
    SegmentedGroup mValueTypeGroup;

    @Bind(R.id.payment_value_type_dollar)
    RadioButton mTypeDollarButton;

    @Bind(R.id.payment_value_type_percent)
    RadioButton mTypePercentButton;

    @Bind(R.id.payment_value_type_full)
    RadioButton mTypeFullButton;

    @Bind(R.id.payment_label_date)
    TextView mPaymentDateText;

    @Bind(R.id.payment_group_method)
    SegmentedGroup mPaymentMethodGroup;

    @Bind(R.id.payment_method_cash_button)
    RadioButton mMethodCashButton;

    @Bind(R.id.payment_method_check_button)
    RadioButton mMethodCheckButton;

    @Bind(R.id.payment_method_credit_button)
    RadioButton mMethodCreditButton;

    /**
     * Payment date sent with the payment; starts as the current date and is replaced whenever the
     * user picks one.
     */
    Date mDateSelected;
    ApiServiceClient mClient;
    /**
     * Opened in onCreate and closed in onDestroy; read only when building the invoice status
     * update.
     */
    Realm mRealm;

    /**
     * Runs the loading-dialog timeout; hideLoadingDialog removes the pending runnable from it.
     */
    protected Handler mHandler = new Handler();

    private MaterialDialog mLoadingDialog;
    /**
     * Fires only if no broadcast cancelled it within PROGRESS_BAR_TIMEOUT; it leaves the screen
     * open with the entered values so the user can save again.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(NewPaymentActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    private DatePickerDialog.OnDateSetListener mOnDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // Calendar.set with year, month and day keeps the current time of day, and
                    // monthOfYear is zero-based like Calendar's month field.
                    Calendar c = Calendar.getInstance();
                    c.set(year, monthOfYear, dayOfMonth);
                    mDateSelected = c.getTime();
                    updateDateText();
                }
            };

    /**
     * Drives the rest of the save flow: each result broadcast either ends the screen or ends the
     * wait with an error.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if("smithpro.event.ADD_INVOICE_PAYMENT.SUCCESS".equals(act)) {
                // A status update is sent when this payment reaches the total or when the invoice
                // had nothing paid before. Example: total 100, paid 30, new 20 gives 50 below 100
                // with 30 already paid, so the screen finishes without a status update.
                if (mInvoicePaid >= mInvoiceTotal || mOriginalInvoicePaid <=0) {
                    updateInvoiceStatus();
                } else {
                    hideLoadingDialog();
                    NewPaymentActivity.this.setResult(Activity.RESULT_OK);
                    finish();
                }
            } else if("smithpro.event.ADD_INVOICE_PAYMENT.FAILURE".equals(act) || "smithpro.event.UPDATE_INVOICE.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(NewPaymentActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if("smithpro.event.UPDATE_INVOICE.SUCCESS".equals(act)) {
                hideLoadingDialog();
                NewPaymentActivity.this.setResult(Activity.RESULT_OK);
                finish();
            }
        }
    };

    /**
     * mOriginalInvoicePaid is the amount paid before this screen and never changes after onCreate;
     * mInvoicePaid is the projected paid total including the current entry.
     */
    long mInvoiceId = 0;
    double mOriginalInvoicePaid = 0;
    double mInvoiceTotal = 0;
    double mInvoicePaid = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_payment);
        ButterKnife.bind(this);
        mClient = new ApiServiceClient(this);
        initRealm();

        registerListener();

        // All three extras are required or the screen closes at once; the Realm and receiver set
        // up above are still released in onDestroy.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("smithpro.EXTRA.INVOICE_TOTAL") && extras.containsKey("smithpro.EXTRA.INVOICE_PAID")
                && extras.containsKey("smithpro.EXTRA.INVOICE_ID")) {
            mInvoiceId = extras.getLong("smithpro.EXTRA.INVOICE_ID");
            mInvoiceTotal = extras.getDouble("smithpro.EXTRA.INVOICE_TOTAL");
            mInvoicePaid = extras.getDouble("smithpro.EXTRA.INVOICE_PAID");
            mOriginalInvoicePaid = mInvoicePaid;
            // The listeners are installed only after the starting values are shown, so the initial
            // labels come from the extras alone.
            mDateSelected = CommonUtils.getCurrentDate();
            updateProgressText();
            updateDateText();
            initValueTypeSegmented();
            initValueEditText();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item added here is handled as R.id.action_save in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.common_save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation and the back button share one path, so both ask about unsaved
                // input.
                handleOnBackPressed();
                break;
            case R.id.action_save:
                checkField();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the Realm, stops listening for results and cancels any pending timeout so it
        // cannot fire after the screen is gone.
        super.onDestroy();
        if(mRealm != null) {
            mRealm.close();
        }
        unregisterListener();
        hideLoadingDialog();
    }

    @OnClick({ R.id.payment_label_date })
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.payment_label_date:
                showDatePicker();
                break;
        }
    }


    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        // These four actions are the only ones onReceive distinguishes.
        filter.addAction("smithpro.event.ADD_INVOICE_PAYMENT.SUCCESS");
        filter.addAction("smithpro.event.ADD_INVOICE_PAYMENT.FAILURE");
        filter.addAction("smithpro.event.UPDATE_INVOICE.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_INVOICE.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
    }

    private void initValueTypeSegmented() {
        mValueTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.payment_value_type_full:
                        // Example: total 250 with 100 paid fills "150.00" and projects 250. The
                        // afterTextChanged call this triggers returns early because Full is
                        // already checked.
                        mPaymentValueEdit.setText(String.format("%.2f", mInvoiceTotal - mOriginalInvoicePaid));
                        mInvoicePaid = mInvoiceTotal;
                        updateProgressText();
                        // Disable the input field
                        mPaymentValueEdit.setEnabled(false);
                        break;
                    case R.id.payment_value_type_dollar:
                        // Clearing the field also fires afterTextChanged, which resets the
                        // projection the same way.
                        mPaymentValueEdit.setText("");
                        mPaymentValueEdit.setEnabled(true);
                        mInvoicePaid = mOriginalInvoicePaid;
                        updateProgressText();
                        break;
                    case R.id.payment_value_type_percent:
                        mPaymentValueEdit.setText("");
                        mPaymentValueEdit.setEnabled(true);
                        mInvoicePaid = mOriginalInvoicePaid;
                        updateProgressText();
                        break;
                }
            }
        });
    }

    private void initValueEditText() {
        mPaymentValueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The Full type sets the text itself and has already set the projection, so typing
                // rules do not apply.
                if (mTypeFullButton.isChecked()) {
                    // As we always fill full remaining amount, so we don't update progress here
                    return;
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        if (mTypeDollarButton.isChecked()) {
                            double value = Double.parseDouble(s.toString());
                            // Example: 100 already paid and "25" typed projects 125.
                            mInvoicePaid = mOriginalInvoicePaid + value;
                        } else if (mTypePercentButton.isChecked()) {
                            double percentValue = Double.parseDouble(s.toString());
                            // Get amount of balance
                            double value = ((mInvoiceTotal - mOriginalInvoicePaid) * percentValue) / 100;
                            mInvoicePaid = mOriginalInvoicePaid + value;
                        }
                    } catch (NumberFormatException e) {
                        // Incomplete number, keep the original invoice paid value
                        mInvoicePaid = mOriginalInvoicePaid;
                    }
                } else { // clear value
                    // Restore the original invoice paid value
                    mInvoicePaid = mOriginalInvoicePaid;

                }
                updateProgressText();
            }
        });
    }

    private void updateProgressText() {
        // Progress is the paid fraction of the total, so a zero total gives an infinite or NaN
        // value in floating point.
        float progress = (float) (mInvoicePaid / mInvoiceTotal);
        mProgressText.setPercentage(progress);
        mProgressText.setText(String.format(getString(R.string.payment_percentage), mInvoicePaid, mInvoiceTotal));
        // Due is the total minus the projected paid amount, formatted to two decimals.
        mDueText.setText(String.format("$%.2f", mInvoiceTotal - mInvoicePaid));
    }

    private void checkField() {
        // An unchanged projection means no amount was entered or it parsed to zero.
        if (mInvoicePaid - mOriginalInvoicePaid == 0) {
            MaterialDialogUtils.show(NewPaymentActivity.this, R.string.dialog_payment_zero_message, R.string.dialog_ok_button);
        } else if (Math.round(mInvoicePaid * 100) > Math.round(mInvoiceTotal * 100)) {
            String message = String.format(getString(R.string.dialog_payment_exceed_message), mInvoicePaid - mOriginalInvoicePaid, mInvoiceTotal - mOriginalInvoicePaid);
            MaterialDialogUtils.show(NewPaymentActivity.this, message, R.string.dialog_ok_button);
        } else {
            InvoicePayment ip = new InvoicePayment();
            ip.setInvoiceId(mInvoiceId);
            ip.setProviderId(ProviderUtils.getCurrentProviderId(this));
            // Cash, check and credit map to methods 1, 2 and 3; with none checked, no method is
            // set.
            if (mMethodCashButton.isChecked()) {
                ip.setMethod(1);
            } else if (mMethodCheckButton.isChecked()) {
                ip.setMethod(2);
            } else if (mMethodCreditButton.isChecked()) {
                ip.setMethod(3);
            }
            ip.setDate(mDateSelected);
            // Only the newly added amount is sent
            ip.setTotal(mInvoicePaid - mOriginalInvoicePaid);
            ip.setRefunded(false);
            ip.setDirection(1);
            // The result comes back through mRegisterListener, which dismisses the dialog started
            // next.
            mClient.addInvoicePayment(ProviderUtils.getCurrentProviderId(this), mInvoiceId, ip);

            showLoadingDialog();
        }
    }

    private void handleOnBackPressed()  {
        // The prompt appears whenever the value field has text, including the text the Full type
        // fills in. Choosing save runs checkField, which may show a validation dialog instead of
        // saving.
        if (!TextUtils.isEmpty(mPaymentValueEdit.getText().toString())) {
            MaterialDialogUtils.show(this, R.string.dialog_save_changes_message,
                    R.string.dialog_save_positive, R.string.dialog_save_negative, new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            checkField();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    private void updateDateText() {
        // Formats with the default locale as full weekday, stand-alone full month name, day and
        // four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, LLLL d, yyyy");
        mPaymentDateText.setText(sdf.format(mDateSelected));
    }

    private void showDatePicker() {
        // The picker opens on the currently selected date.
        DatePickerFragment dateFragment = DatePickerFragment.create(mDateSelected);
        dateFragment.setOnDateSetListener(mOnDateSetListener);
        dateFragment.show(this.getSupportFragmentManager(), "Date Picker");
    }


    private void updateInvoiceStatus() {
        // The invoice is looked up in the local Realm by id. If none is stored, no update is sent,
        // no broadcast follows and only the loading timeout ends the wait.
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        query.equalTo("id", mInvoiceId);
        RealmResults<Invoice> results = query.findAll();
        if (results.size() > 0) {
            // The status is set on the copy returned by CommonUtils.copyInvoice, not on the Realm
            // result itself.
            Invoice invoice = CommonUtils.copyInvoice(results.first());
            // Status 3 when paid equals the total to the cent, otherwise 2.
            if (Math.round(mInvoicePaid * 100) == Math.round(mInvoiceTotal * 100)) {
                // Example: a first payment of 40 on a total of 100 rounds to 4000 against 10000,
                // so the partial status is sent.
                invoice.setStatus(Invoice.INVOICE_STATUS_PAID);
            } else {
                invoice.setStatus(Invoice.INVOICE_STATUS_PARTIAL);
            }
            mClient.updateInvoice(ProviderUtils.getCurrentProviderId(this), invoice);
        }
    }

    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // Every wait gets its own timeout, which hideLoadingDialog cancels once a result broadcast
        // arrives.
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        // Can be called when nothing is showing: it dismisses a dialog only if one was created and
        // always cancels the pending timeout.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
