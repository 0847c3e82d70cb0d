/*
 * Inflates one row into the container for each entry of a fixed package table, showing each
 * package's credit count and price through format strings. Tapping a row logs an audit event with
 * that package's credits and price, then opens the confirmation screen for a result. The current
 * credit is redrawn in every onResume, so it reflects changes made on screens opened from here.
 * When the card flow reports RESULT_REFRESH, this screen passes that result on and finishes.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.SmithConstants;
import com.elbenex.proandroidapp.api.model.BuyCredit;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.ProviderUtils;

/**
 * Shows the current credit and the credit packages. Buying one goes through the confirmation
 * screen to the card form; a completed purchase returns 52.
 */
public class BuyCreditActivity extends ChildActivity {

    /**
     * Each entry becomes one package row; this class reads only numCredit and price from them.
     */
    private static final BuyCredit[] PACKAGES = {
            new BuyCredit(10, 25, 0, false),
            new BuyCredit(25, 55, 12, true),
            new BuyCredit(50, 100, 20, false)
    };

    @Bind(R.id.buy_credit_label_credit)
    TextView mCreditText;

    @Bind(R.id.buy_credit_container_packages)
    LinearLayout mPackagesContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_credit);
        ButterKnife.bind(this);

        // The loop variable is final so that each row's anonymous listener captures its own
        // package.
        for (final BuyCredit buyCredit : PACKAGES) {
            // Inflated with the container as parent but not attached, so the container's layout
            // params apply and addView below attaches the row exactly once.
            View item = getLayoutInflater().inflate(R.layout.item_buy_credit, mPackagesContainer, false);
            ((TextView) item.findViewById(R.id.buy_credit_label_package)).setText(
                    String.format(getString(R.string.buy_credit_package), buyCredit.numCredit));
            ((TextView) item.findViewById(R.id.buy_credit_label_price)).setText(
                    String.format(getString(R.string.buy_credit_price), buyCredit.price));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ApiServiceClient(BuyCreditActivity.this).projectAudit(
                            ProviderUtils.getCurrentProviderId(BuyCreditActivity.this),
                            SmithConstants.PRO_BUY_CREDIT_CLICKED, buyCredit.numCredit, buyCredit.price);
                    Interactions.startBuyCreditConfirmationActivity(BuyCreditActivity.this,
                            buyCredit.numCredit, buyCredit.price, ActivityConstants.CREDIT_CARD_FORM_REQUEST_CODE);
                }
            });
            mPackagesContainer.addView(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCreditText.setText(String.format(getString(R.string.buy_credit_current), ProviderUtils.getAppointmentCredit()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions must hold; any other result, including a cancel, leaves this screen
        // open.
        if (ActivityConstants.CREDIT_CARD_FORM_REQUEST_CODE == requestCode && ActivityConstants.RESULT_REFRESH == resultCode) {
            // Passes the refresh result up to the screen that started this one before closing.
            setResult(ActivityConstants.RESULT_REFRESH);
            finish();
        }
    }

    @OnClick(R.id.buy_credit_label_category_list)
    void onCategoryListClick(View view) {
        Interactions.startCompleteCategoryCreditListActivity(this);
    }
}
