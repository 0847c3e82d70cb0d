/*
 * Shows one password field under an Up-enabled toolbar. submit compares the exact text, untrimmed,
 * with a string resource. A match opens DebugActivity and finishes this screen so Back skips the
 * gate; a mismatch clears the field and shows a short toast.
 */
package com.elbenex.proandroidapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.utils.ToastUtils;

/**
 * Gate to the debug screen: the entry must equal R.string.debug_password.
 */
public class DebugPasswordActivity extends ChildActivity {

    @Bind(R.id.debug_password_label_password)
    EditText mPasswordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_password);
        // Binding has to follow setContentView, because the view lookups need the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.debug_password_button_submit)
    void submit(View v) {
        if (getString(R.string.debug_password).equals(mPasswordEdit.getText().toString())) {
            startActivity(new Intent(this, DebugActivity.class));
            finish();
        } else {
            mPasswordEdit.setText("");
            ToastUtils.showToast(this, R.string.debug_password_wrong, Toast.LENGTH_SHORT);
        }
    }
}
