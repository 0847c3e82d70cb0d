package com.elbenex.proandroidapp.activities.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.ActiveQuote;
import com.elbenex.proandroidapp.api.model.Chat;
import com.elbenex.proandroidapp.api.model.ChatProject;
import com.elbenex.proandroidapp.api.model.ChatQuote;
import com.elbenex.proandroidapp.api.model.ChatUser;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.Lead;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.Tax;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;

import io.realm.Realm;

/**
 * The signed-in account. Sign out wipes the session and local data here, then returns 51 so the
 * caller restarts at the launch screen.
 */
public class MyAccountActivity extends ChildActivity {

    @Bind(R.id.my_account_label_name)
    TextView mNameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);

        mNameText.setText(ProviderUtils.getMyCompanyName());
    }

    @OnClick(R.id.my_account_button_sign_out)
    void signOut(View v) {
        Preferences.setProviderId(this, 0);
        Preferences.setProviderSession(this, "");

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        realm.beginTransaction();
        realm.where(Client.class).findAll().clear();
        realm.where(Contract.class).findAll().clear();
        realm.where(Estimate.class).findAll().clear();
        realm.where(Invoice.class).findAll().clear();
        realm.where(Product.class).findAll().clear();
        realm.where(ProSetting.class).findAll().clear();
        realm.where(Provider.class).findAll().clear();
        realm.where(Tax.class).findAll().clear();
        realm.where(Lead.class).findAll().clear();
        realm.where(Chat.class).findAll().clear();
        realm.where(ChatProject.class).findAll().clear();
        realm.where(ChatUser.class).findAll().clear();
        realm.where(ChatQuote.class).findAll().clear();
        realm.where(ActiveQuote.class).findAll().clear();
        realm.commitTransaction();
        realm.close();
        Preferences.setBoolean(this, Preferences.GCM_TOKEN_UPDATED, false);

        setResult(51);
        finish();
    }
}
