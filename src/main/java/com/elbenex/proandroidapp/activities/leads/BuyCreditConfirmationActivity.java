/*
 * Reads the credit count and price from intent extras, each defaulting to 0 when absent, and shows
 * them in one formatted summary. Tapping the card option logs an audit event with both values and
 * opens the card form for a result, which onActivityResult handles.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.SmithConstants;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.ProviderUtils;

/**
 * Confirms a credit package and offers the card payment. NUMBER_CREDIT and CREDIT_PRICE (the
 * total) are passed on to the card form; its result 52 is passed back.
 */
public class BuyCreditConfirmationActivity extends ChildActivity {

    @Bind(R.id.buy_credit_confirmation_label_summary)
    TextView mSummaryText;

    /**
     * Both values come only from the launching intent and are passed unchanged to the audit call
     * and the card form.
     */
    private int mNumberCredit;
    private int mCreditPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_credit_confirmation);
        ButterKnife.bind(this);

        // A missing extra yields 0, so the summary, and later the card form, would then show zero
        // credits or a zero price.
        mNumberCredit = getIntent().getIntExtra("smithpro.EXTRA.NUMBER_CREDIT", 0);
        mCreditPrice = getIntent().getIntExtra("smithpro.EXTRA.CREDIT_PRICE", 0);
        mSummaryText.setText(String.format(getString(R.string.buy_credit_confirmation_summary), mNumberCredit, mCreditPrice));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a refresh from the card form closes this screen; any other return leaves the user
        // on the confirmation.
        if (ActivityConstants.CREDIT_CARD_FORM_REQUEST_CODE == requestCode && ActivityConstants.RESULT_REFRESH == resultCode) {
            setResult(ActivityConstants.RESULT_REFRESH);
            finish();
        }
    }

    @OnClick(R.id.buy_credit_confirmation_label_credit_card)
    void onCreditCardClick(View view) {
        new ApiServiceClient(this).projectAudit(ProviderUtils.getCurrentProviderId(this),
                SmithConstants.PRO_BUY_CREDIT_CLICKED_CREDIT_CARD, mNumberCredit, mCreditPrice);
        Interactions.startCreditCardFormActivity(this, mNumberCredit, mCreditPrice, ActivityConstants.CREDIT_CARD_FORM_REQUEST_CODE);
    }
}
