/*
 * Shows one stored client, chosen by the id passed in the intent extra, and keeps the screen
 * current. onCreate binds the views, opens a Realm with a change listener, then calls loadData.
 * loadData runs again on every Realm change, so edits made elsewhere show up here. Rows whose
 * value is empty are hidden. Icon taps hand the visible email, phone or address text to other
 * apps, and the edit menu item opens the editor for the same id. The activity finishes if the
 * extra is missing or no client with that id exists.
 */
package com.elbenex.proandroidapp.activities.client;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.ui.Interactions;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ClientDetailsActivity extends ChildActivity {


    /**
     * Each container wraps one row; loadData hides it when the client has no value for it.
     */
    @Bind(R.id.client_details_container_email)
    View mEmailContainer;
    @Bind(R.id.client_details_container_mobile_phone)
    View mMobileContainer;
    @Bind(R.id.client_details_container_home_phone)
    View mHomeContainer;
    @Bind(R.id.client_details_container_address)
    View mAddressContainer;
    @Bind(R.id.client_details_container_notes)
    View mNotesContainer;

    @Bind(R.id.client_details_label_name)
    TextView mName;
    @Bind(R.id.client_details_label_email)
    TextView mEmail;
    @Bind(R.id.client_details_label_mobile_phone)
    TextView mMobile;
    @Bind(R.id.client_details_label_home_phone)
    TextView mHome;
    @Bind(R.id.client_details_label_address)
    TextView mAddress;
    @Bind(R.id.client_details_label_notes)
    TextView mNotes;

    /**
     * Read only from the intent extra; both loadData and the edit menu item use it.
     */
    private long mClientId;

    /**
     * Opened in onCreate and closed in onDestroy; loadData queries it.
     */
    Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_details);
        // Binding must come before loadData, which writes into these views.
        ButterKnife.bind(this);

        // The Realm is opened before the extra is checked, so onDestroy still has an open instance
        // to close even when the activity finishes straight away.
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);

        Bundle extras = getIntent().getExtras();
        // Without the extra, mClientId stays 0 and nothing is loaded.
        if (extras != null && extras.containsKey("smithpro.EXTRA.OBJECT_ID")) {
            mClientId = extras.getLong("smithpro.EXTRA.OBJECT_ID");
            loadData();
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            // The listener is removed before close so no change callback reaches a closed
            // instance.
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
    }

    /**
     * Created when the activity is built, so it already exists when onCreate registers it. Any
     * change in the Realm, not only to this client, triggers a full reload.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {
            loadData();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_edit_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Defaults to true, marking the edit item as handled; other items defer to the superclass.
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.action_edit:
                // Passes this screen's client id on to the editor.
                Interactions.startClientActivity(this, mClientId, false);
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @OnClick({
            R.id.client_details_image_email,
            R.id.client_details_image_mobile_phone_message,
            R.id.client_details_image_mobile_phone_call,
            R.id.client_details_image_home_phone_call,
            R.id.client_details_image_direction
    })
    protected void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.client_details_image_email:
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mEmail.getText()));
                    startActivity(emailIntent);
                    break;
                case R.id.client_details_image_mobile_phone_message:
                    Intent messageIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mMobile.getText()));
                    startActivity(messageIntent);
                    break;
                case R.id.client_details_image_mobile_phone_call:
                    // ACTION_DIAL opens the dialer with the number filled in; the user still has
                    // to place the call.
                    Intent mobileDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mMobile.getText()));
                    startActivity(mobileDialIntent);
                    break;
                case R.id.client_details_image_home_phone_call:
                    Intent homeDialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mHome.getText()));
                    startActivity(homeDialIntent);
                    break;
                case R.id.client_details_image_direction:
                    // The address text can contain "\n" between lines and is URI-encoded before it
                    // is put into the query.
                    Intent directionIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(mAddress.getText().toString())));
                    // For example, "1 Main St\nSpringfield" is sent as
                    // 1%20Main%20St%0ASpringfield.
                    startActivity(directionIntent);
                    break;
            }
        } catch (ActivityNotFoundException e) {
            // No app on the device handles the action, so the tap does nothing.
        }
    }

    /**
     * Looks the client up by id and takes the first match. It fills each row or hides it, and
     * finishes the activity when no client matches.
     */
    private void loadData() {
        RealmQuery<Client> query = mRealm.where(Client.class);
        query.equalTo("id", mClientId);
        RealmResults<Client> results = query.findAll();
        // No match, for example after the client is deleted and the listener fires, closes the
        // screen.
        if (results.size() > 0) {
            Client client = results.get(0);
            // The name row is always shown, even when the name is empty.
            mName.setText(client.getName());
            // TextUtils.isEmpty counts null and "" alike as empty.
            if (!TextUtils.isEmpty(client.getEmail())) {
                mEmailContainer.setVisibility(View.VISIBLE);
                mEmail.setText(client.getEmail());
            } else {
                mEmailContainer.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(client.getMobilePhone())) {
                mMobileContainer.setVisibility(View.VISIBLE);
                mMobile.setText(client.getMobilePhone());
            } else {
                mMobileContainer.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(client.getHomePhone())) {
                mHomeContainer.setVisibility(View.VISIBLE);
                mHome.setText(client.getHomePhone());
            } else {
                mHomeContainer.setVisibility(View.GONE);
            }
            // The address row is hidden only when all five address parts are empty.
            if (TextUtils.isEmpty(client.getAddressOne()) && TextUtils.isEmpty(client.getAddressTwo()) && TextUtils.isEmpty(client.getCity()) && TextUtils.isEmpty(client.getStateProvince()) && TextUtils.isEmpty(client.getZipPostalCode())) {
                mAddressContainer.setVisibility(View.GONE);
            } else {
                mAddressContainer.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                // Marks that a line is already written, so "\n" is only placed between lines and
                // never first.
                boolean prevLineAvail = false;

                if (!TextUtils.isEmpty(client.getAddressOne())) {
                    sb.append(client.getAddressOne());
                    prevLineAvail = true;
                }
                if (!TextUtils.isEmpty(client.getAddressTwo())) {
                    if (prevLineAvail) {
                        sb.append("\n");
                    }
                    sb.append(client.getAddressTwo());
                    prevLineAvail = true;
                }

                // City, state and zip share one line with a space after city and after state. For
                // example, "1 Main St", an empty second line, "Springfield", "IL" and "62701" give
                // "1 Main St\nSpringfield IL 62701". With the zip empty, the line ends in a
                // trailing space.
                if (!TextUtils.isEmpty(client.getCity()) || !TextUtils.isEmpty(client.getStateProvince()) || !TextUtils.isEmpty(client.getZipPostalCode())) {
                    if (prevLineAvail) {
                        sb.append("\n");
                    }
                    if (!TextUtils.isEmpty(client.getCity())) {
                        sb.append(client.getCity());
                        sb.append(" ");
                    }

                    if (!TextUtils.isEmpty(client.getStateProvince())) {
                        sb.append(client.getStateProvince());
                        sb.append(" ");
                    }

                    if (!TextUtils.isEmpty(client.getZipPostalCode())) {
                        sb.append(client.getZipPostalCode());
                    }
                }
                mAddress.setText(sb.toString());
            }

            if (!TextUtils.isEmpty(client.getNotes())) {
                mNotesContainer.setVisibility(View.VISIBLE);
                mNotes.setText(client.getNotes());
            } else {
                mNotesContainer.setVisibility(View.GONE);
            }
        } else {
            // Runs on first load and on any later reload.
            finish();
        }
    }
}
