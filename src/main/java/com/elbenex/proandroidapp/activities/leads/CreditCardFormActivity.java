/*
 * Collects a card number, expiry and CVC, checks them, turns the card into a Stripe token and asks
 * the API client to buy credits with that token. onCreate reads the credit count and price from
 * the intent extras and finishes at once if either is missing; otherwise it shows the price on the
 * pay view and registers a local broadcast receiver. A tap on pay validates the form, shows a
 * loading dialog with a timeout and requests a token. The server's answer comes back as a success
 * or failure broadcast, which hides the dialog and sends an audit call; on success the activity
 * returns RESULT_REFRESH and closes.
 */
package com.elbenex.proandroidapp.activities.leads;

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
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import timber.log.Timber;

public class CreditCardFormActivity extends ChildActivity {

    @Bind(R.id.credit_card_form_label_number)
    EditText cardNumberEdit;

    @Bind(R.id.credit_card_form_label_expiry_date)
    EditText expiryDateEdit;

    @Bind(R.id.credit_card_form_label_cvc)
    EditText cvcEdit;

    @Bind(R.id.credit_card_form_label_pay)
    TextView payText;

    @Bind(R.id.credit_card_form_image_type)
    ImageView cardTypeIcon;

    /**
     * creditCount and creditPrice come from the launching intent and are passed unchanged to both
     * the purchase call and the audit calls.
     */
    int creditCount;
    int creditPrice;

    /**
     * Holds the dialog from the most recent showLoadingDialog call; it stays null until the first
     * payment attempt.
     */
    private MaterialDialog loadingDialog;
    private ApiServiceClient client;

    /**
     * Receives the outcome of buyCreditNative through LocalBroadcastManager. It is registered in
     * onCreate only when the extras are present.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.BUY_CREDIT_NATIVE.SUCCESS".equals(act)) {
                hideLoadingDialog();
                // Setting RESULT_REFRESH before finish tells the calling activity that its data
                // changed.
                CreditCardFormActivity.this.setResult(ActivityConstants.RESULT_REFRESH);
                // Reports the outcome with the same count and price; the success and failure paths
                // send different numeric codes.
                client.projectAudit(ProviderUtils.getCurrentProviderId(CreditCardFormActivity.this),
                        16005, creditCount, creditPrice);
                finish();
            } else if ("smithpro.event.BUY_CREDIT_NATIVE.FAILURE".equals(act)) {
                // On failure the activity stays open, so the user can retry with the same form.
                hideLoadingDialog();
                ToastUtils.showToast(CreditCardFormActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                client.projectAudit(ProviderUtils.getCurrentProviderId(CreditCardFormActivity.this),
                        16009,  creditCount, creditPrice);
            }
        }
    };
    /**
     * Runs on the main thread and drives the loading timeout posted by showLoadingDialog.
     */
    protected Handler handler = new Handler();
    /**
     * Fires only if hideLoadingDialog has not cancelled it within PROGRESS_BAR_TIMEOUT, so the
     * user gets an error toast instead of a dialog that never closes.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(CreditCardFormActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_form);
        ButterKnife.bind(this);

        // Both extras are required. Without them there is nothing to price, so the activity closes
        // before any client or receiver is set up.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("smithpro.EXTRA.CREDIT_PRICE")
                && bundle.containsKey("smithpro.EXTRA.NUMBER_CREDIT")) {

            creditCount = bundle.getInt("smithpro.EXTRA.NUMBER_CREDIT");
            creditPrice = bundle.getInt("smithpro.EXTRA.CREDIT_PRICE");

            // The price is an int formatted into the string resource, so the resource's
            // placeholder must accept an integer.
            payText.setText(String.format(getString(R.string.credit_card_form_pay), creditPrice));

            client = new ApiServiceClient(this);

            registerListener();

            // Re-evaluates the brand icon after every edit, so deleting back to three digits hides
            // it again.
            cardNumberEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    creditCardType(s.toString());
                }
            });

        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver and dismisses any dialog, so later broadcasts and the pending
        // timeout do not reach this activity.
        super.onDestroy();

        unregisterListener();
        hideLoadingDialog();
    }

    /**
     * Checks run in a fixed order (number, expiry, CVC), and proceed stops at the first failure,
     * so each tap shows at most one validation dialog.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.credit_card_form_label_pay)
    protected void onClick(View view) {
        {
            boolean proceed = true;

            String cardNumber = cardNumberEdit.getText().toString();
            if (TextUtils.isEmpty(cardNumber)) {
                proceed = false;
                MaterialDialogUtils.show(this, R.string.credit_card_form_dialog_provide_number, R.string.dialog_ok_button);
            }

            String expiryDate = expiryDateEdit.getText().toString();
            if (proceed) {
                if (TextUtils.isEmpty(expiryDate)) {
                    proceed = false;
                    MaterialDialogUtils.show(this, R.string.credit_card_form_dialog_provide_expiry_date, R.string.dialog_ok_button);
                } else if (expiryDate.length() < 6) {
                    proceed = false;
                    MaterialDialogUtils.show(this, R.string.credit_card_form_dialog_expiry_date_format, R.string.dialog_ok_button);
                }
            }

            String cvc = cvcEdit.getText().toString();
            if (proceed) {
                if (TextUtils.isEmpty(cvc)) {
                    proceed = false;
                    MaterialDialogUtils.show(this, R.string.credit_card_form_dialog_provide_cvc, R.string.dialog_ok_button);
                }
            }

            if (proceed) {
                // The first two characters are the month and the rest the year, so "122025" gives
                // month 12 and year 2025.
                int month = Integer.parseInt(expiryDate.substring(0, 2));
                int year = Integer.parseInt(expiryDate.substring(2));

                final Card card = new Card(cardNumber, month, year, cvc);

                // validateCard is Stripe's local check of the card fields; no network request is
                // made unless it passes.
                boolean validation = card.validateCard();
                if (validation) {
                    try {
                        // Stripe's constructor can throw AuthenticationException, which the catch
                        // below handles. The dialog is shown only after construction succeeds.
                        Stripe stripe = new Stripe(getString(R.string.stripe_live_key));
                        showLoadingDialog();
                        // Token creation is asynchronous; the loading dialog stays up until a
                        // callback, a broadcast or the timeout hides it.
                        stripe.createToken(card, new TokenCallback() {
                            public void onSuccess(Token token) {
                                // Send token to your server
                                if (token != null) {
                                    // The token only starts the purchase. The dialog stays open
                                    // until the success or failure broadcast reaches
                                    // broadcastListener.
                                    client.buyCreditNative(ProviderUtils.getCurrentProviderId(CreditCardFormActivity.this), false, creditCount, creditPrice, token.getId());
                                } else {
                                    // A null token is treated as a declined card.
                                    hideLoadingDialog();
                                    MaterialDialogUtils.show(CreditCardFormActivity.this,
                                            R.string.credit_card_form_dialog_declined, R.string.dialog_ok_button);
                                }
                            }

                            public void onError(Exception error) {
                                hideLoadingDialog();
                                MaterialDialogUtils.show(CreditCardFormActivity.this, error.getLocalizedMessage(), R.string.dialog_ok_button);
                            }
                        });
                    } catch (AuthenticationException e) {
                        // In this path the dialog was never shown, so hiding it only clears a
                        // timeout that might still be pending.
                        hideLoadingDialog();
                        Timber.e("Stripe AuthenticationException", e);
                    }

                } else {
                    MaterialDialogUtils.show(this, R.string.credit_card_form_dialog_invalid, R.string.dialog_ok_button);
                }
            }
        }
    }


    /**
     * Picks a brand icon from the first four digits, and the order of the branches matters. "3012"
     * shows Diners through the 30x branch and "3712" shows Amex, while "3512" matches neither and
     * falls through to the bare "3" branch. "4111" reaches the Visa branch because no earlier
     * prefix matches it.
     */
    private void creditCardType(String value) {
        // Input of fewer than four characters hides the icon, so the substring below always has
        // exactly four characters.
        if (!TextUtils.isEmpty(value) && value.length() > 3) {
            String prefix = value.substring(0, 4);
            if (prefix.startsWith("2131") || prefix.startsWith("1800")) {
                cardTypeIcon.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.drawable.ic_jcb).into(cardTypeIcon);

            } else if (prefix.startsWith("6011")) {
                cardTypeIcon.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.drawable.ic_discover).into(cardTypeIcon);

            } else if (prefix.startsWith("300") || prefix.startsWith("301") || prefix.startsWith("302") || prefix.startsWith("303")
                    || prefix.startsWith("304") || prefix.startsWith("305") || prefix.startsWith("309")) {
                cardTypeIcon.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.drawable.ic_diners).into(cardTypeIcon);

            } else if (prefix.startsWith("34") || prefix.startsWith("37")) {
                cardTypeIcon.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.drawable.ic_amex).into(cardTypeIcon);

            } else if (prefix.startsWith("36") || prefix.startsWith("38") || prefix.startsWith("39")) {
                cardTypeIcon.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.drawable.ic_diners).into(cardTypeIcon);

            } else if (prefix.startsWith("51") || prefix.startsWith("52") || prefix.startsWith("53") || prefix.startsWith("54")
                    || prefix.startsWith("55")) {
                cardTypeIcon.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.drawable.ic_mastercard).into(cardTypeIcon);

            } else if (prefix.startsWith("4")) {
                cardTypeIcon.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.drawable.ic_visa).into(cardTypeIcon);

            } else if (prefix.startsWith("3")) {
                cardTypeIcon.setVisibility(View.VISIBLE);
                Picasso.with(this).load(R.drawable.ic_jcb).into(cardTypeIcon);

            } else {
                // Any leading digits that match no branch hide the icon.
                cardTypeIcon.setVisibility(View.GONE);
            }
        } else {
            cardTypeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Listens only for the two BUY_CREDIT_NATIVE actions; onDestroy undoes this through
     * unregisterListener.
     */
    private void registerListener() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.BUY_CREDIT_NATIVE.SUCCESS");
        filter.addAction("smithpro.event.BUY_CREDIT_NATIVE.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    /**
     * Each call posts a fresh timeout, and only hideLoadingDialog cancels it. Every outcome
     * therefore has to go through hideLoadingDialog, or the timeout toast appears after a result
     * has already arrived.
     */
    private void showLoadingDialog() {
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Works even if nothing was shown: a null dialog is skipped, and removeCallbacks does nothing
     * when the runnable is not posted.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (handler != null && loadingDialogRunnable !=null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }
}
