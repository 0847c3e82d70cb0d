/*
 * Shows contract text passed in the launching intent in a single label, and closes at once when
 * the intent has no such text.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ChildActivity;

public class ContractContentActivity extends ChildActivity {
    @Bind(R.id.contract_content_label)
    TextView mContractContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_content);
        ButterKnife.bind(this);

        // getExtras returns null when the intent has no extras at all, hence the null check. A
        // missing key also finishes the screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("smithpro.EXTRA.CONTRACT_CONTENT")) {
            mContractContent.setText(bundle.getString("smithpro.EXTRA.CONTRACT_CONTENT"));
        } else {
            finish();
        }
    }
}
