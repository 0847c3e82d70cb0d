/*
 * A single screen for creating a new client or editing a stored one, with the mode fixed in
 * onCreate by whether an object id came in the intent extras. Edit mode reads the record from
 * Realm, fills the form and keeps a copy of each original value. New mode can open the system
 * contact picker and fill the form from the chosen contact. Saving validates the name and email,
 * sends an add or update request through ApiServiceClient and shows a loading dialog. The outcome
 * comes back as a local broadcast that closes the screen or shows an error. A delayed runnable
 * closes the dialog if no broadcast arrives. Back and home first compare the form with its
 * starting state and offer to save.
 */
package com.elbenex.proandroidapp.activities.client;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.ContactsUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ClientActivity extends ChildActivity {

    @Bind(R.id.neweditclient_label_name)
    EditText mNameEdit;
    @Bind(R.id.neweditclient_label_email)
    EditText mEmailEdit;
    @Bind(R.id.neweditclient_label_mobile_phone)
    EditText mMobilePhoneEdit;
    @Bind(R.id.neweditclient_label_home_phone)
    EditText mHomePhoneEdit;

    @Bind(R.id.neweditclient_label_show_info)
    TextView mShowInfo;
    @Bind(R.id.neweditclient_label_hide_info)
    TextView mHideInfo;

    @Bind(R.id.neweditclient_container_additional_info)
    View mAdditionalInfoGroup;
    @Bind(R.id.neweditclient_label_address_one)
    EditText mAddressOneEdit;
    @Bind(R.id.neweditclient_label_address_two)
    EditText mAddressTwoEdit;
    @Bind(R.id.neweditclient_label_city)
    EditText mCityEdit;
    @Bind(R.id.neweditclient_label_state_province)
    EditText mStateProvinceEdit;
    @Bind(R.id.neweditclient_label_zip_postal_code)
    EditText mZipPostalEdit;
    @Bind(R.id.neweditclient_label_add_notes)
    EditText mNotesEdit;

    /**
     * Calls made on it return nothing this class uses; success or failure is picked up by
     * mRegisterListener from the broadcasts registered in registerListener.
     */
    ApiServiceClient mClient;

    /**
     * Set once in onCreate before the options menu is built; it chooses the menu, whether save
     * creates or updates, and which unsaved-changes test back navigation runs.
     */
    boolean mIsEditClient = false;

    /**
     * Snapshot of the stored record taken by loadData; in create mode they stay empty strings, and
     * handleOnBackPressed compares the current text against them.
     */
    String mOriginalName = "";
    String mOriginalEmail = "";
    String mOriginalMobilePhone = "";
    String mOriginalHomePhone = "";
    String mOriginalAddressOne = "";
    String mOriginalAddressTwo = "";
    String mOriginalCity = "";
    String mOriginalStateProvince = "";
    String mOriginalZipPostalCode = "";
    String mOriginalNotes = "";

    /**
     * Opened in onCreate and closed in onDestroy; mClientItem comes from this instance, so it is
     * only read while the activity is alive.
     */
    Realm mRealm;
    /**
     * Stays null until loadData finds a record with the requested id; updateClient and
     * deleteClient do nothing while it is null.
     */
    Client mClientItem = null;

    /**
     * Created while the activity is constructed, so it posts to that thread's looper and
     * mLoadingDialogRunnable runs on the UI thread.
     */
    protected Handler mHandler = new Handler();
    /**
     * Fallback for a request that never reports back: it closes the spinner and shows the
     * connection error but leaves the activity open, so the user can try again.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(ClientActivity.this, R.string.general_connection_error,
                    Toast.LENGTH_SHORT);
        }
    };
    /**
     * Replaced on every showLoadingDialog call; only the most recent dialog is dismissed by
     * hideLoadingDialog.
     */
    private MaterialDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; before this every @Bind field is null.
        ButterKnife.bind(this);

        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mClient = new ApiServiceClient(this);

        // Registered before any request can be sent, so no result broadcast is missed;
        // unregistered in onDestroy.
        registerListener();

        Bundle extras = getIntent().getExtras();
        // Presence of the key alone selects edit mode; if no record matches the id, the screen
        // stays in edit mode with empty fields and a null mClientItem.
        if (extras != null && extras.containsKey("smithpro.EXTRA.OBJECT_ID")) { // Edit view
            getSupportActionBar().setTitle(R.string.edit_client_title);
            mIsEditClient = true;

            loadData(extras.getLong("smithpro.EXTRA.OBJECT_ID"));
        } else { // Create view
            getSupportActionBar().setTitle(R.string.new_client_title);
            mIsEditClient = false;

            // A new client starts with the optional address and notes section collapsed.
            additionalInfo(false);

            // The picker opens only when the flag is present and true; its result arrives in
            // onActivityResult under CONTACT_PICKER_REQUEST_CODE.
            if (extras != null && extras.containsKey("smithpro.EXTRA.LAUNCH_CONTACT_PICKER") &&
                    extras.getBoolean("smithpro.EXTRA.LAUNCH_CONTACT_PICKER")) {
                Intent contactPickerIntent = new Intent(
                        Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickerIntent, ActivityConstants.CONTACT_PICKER_REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Besides closing any open spinner, this removes a pending timeout runnable so it cannot
        // fire after the activity is gone.
        hideLoadingDialog();

        if (mRealm != null) {
            mRealm.close();
        }

        unregisterListener();
    }

    @OnClick({R.id.neweditclient_label_show_info, R.id.neweditclient_label_hide_info})
    protected void onInfoClick(View view) {
        // Both labels route here; the view id decides whether the additional section expands or
        // collapses.
        switch (view.getId()) {
            case R.id.neweditclient_label_show_info:
                additionalInfo(true);
                break;
            case R.id.neweditclient_label_hide_info:
                additionalInfo(false);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only edit mode offers delete, because a new client has no id to send.
        if (mIsEditClient) {
            getMenuInflater().inflate(R.menu.common_save_delete_menu, menu);
        } else {
            getMenuInflater().inflate(R.menu.common_save_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unhandled items fall to the superclass and its result is returned instead of true.
        boolean itemSelected = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow goes through the same unsaved-changes check as the
                // hardware back button.
                handleOnBackPressed();
                break;
            case R.id.action_save:
                checkClientFields();
                break;
            case R.id.action_delete:
                deleteClient();
                break;
            default:
                itemSelected = super.onOptionsItemSelected(item);
        }

        return itemSelected;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity closes only through the finish calls in
        // handleOnBackPressed.
        handleOnBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or any other request code goes to the superclass and leaves the form
        // untouched.
        if (requestCode == ActivityConstants.CONTACT_PICKER_REQUEST_CODE &&
                resultCode == Activity.RESULT_OK) {
            handleOnActivityResult(data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void registerListener() {
        // Setup broadcast receiver to handle the following events:
        // 1. smithpro.event.ADD_CLIENT.SUCCESS
        // 2. smithpro.event.ADD_CLIENT.FAILURE
        // 3. smithpro.event.UPDATE_CLIENT.SUCCESS
        // 4. smithpro.event.UPDATE_CLIENT.FAILURE
        // 5. smithpro.event.DELETE_CLIENT.SUCCESS
        // 6. smithpro.event.DELETE_CLIENT.FAILURE
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.ADD_CLIENT.SUCCESS");
        filter.addAction("smithpro.event.ADD_CLIENT.FAILURE");
        filter.addAction("smithpro.event.UPDATE_CLIENT.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_CLIENT.FAILURE");
        filter.addAction("smithpro.event.DELETE_CLIENT.SUCCESS");
        filter.addAction("smithpro.event.DELETE_CLIENT.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * Keeps exactly one of the show and hide labels visible and shows the container only together
     * with the hide label, so the visible label always offers the opposite action.
     */
    private void additionalInfo(boolean show) {
        if (show) {
            mHideInfo.setVisibility(View.VISIBLE);
            mShowInfo.setVisibility(View.GONE);

            mAdditionalInfoGroup.setVisibility(View.VISIBLE);
        } else {
            mHideInfo.setVisibility(View.GONE);
            mShowInfo.setVisibility(View.VISIBLE);

            mAdditionalInfoGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up clients whose id field equals the given id and takes the first match, copying each
     * of the ten fields into its mOriginal value and into its edit box; with no match nothing
     * changes.
     */
    private void loadData(long id) {
        RealmQuery<Client> query = mRealm.where(Client.class);
        query.equalTo("id", id);
        RealmResults<Client> results = query.findAll();
        if (results.size() > 0) {
            mClientItem = results.get(0);

            mOriginalName = mClientItem.getName();
            mNameEdit.setText(mOriginalName);

            mOriginalEmail = mClientItem.getEmail();
            mEmailEdit.setText(mOriginalEmail);

            mOriginalMobilePhone = mClientItem.getMobilePhone();
            mMobilePhoneEdit.setText(mOriginalMobilePhone);

            mOriginalHomePhone = mClientItem.getHomePhone();
            mHomePhoneEdit.setText(mOriginalHomePhone);

            mOriginalAddressOne = mClientItem.getAddressOne();
            mAddressOneEdit.setText(mOriginalAddressOne);

            mOriginalAddressTwo = mClientItem.getAddressTwo();
            mAddressTwoEdit.setText(mOriginalAddressTwo);

            mOriginalCity = mClientItem.getCity();
            mCityEdit.setText(mOriginalCity);

            mOriginalStateProvince = mClientItem.getStateProvince();
            mStateProvinceEdit.setText(mOriginalStateProvince);

            mOriginalZipPostalCode = mClientItem.getZipPostalCode();
            mZipPostalEdit.setText(mOriginalZipPostalCode);

            mOriginalNotes = mClientItem.getNotes();
            mNotesEdit.setText(mOriginalNotes);

            // Only show additional info if there are entries there
            if (TextUtils.isEmpty(mOriginalAddressOne) &&
                    TextUtils.isEmpty(mOriginalAddressTwo) &&
                    TextUtils.isEmpty(mOriginalCity) &&
                    TextUtils.isEmpty(mOriginalStateProvince) &&
                    TextUtils.isEmpty(mOriginalZipPostalCode) &&
                    TextUtils.isEmpty(mOriginalNotes)) {
                // For example, a record with only notes filled still opens with the section
                // expanded, since any one non-empty field is enough.
                additionalInfo(false);
            } else {
                additionalInfo(true);
            }
        }
    }

    /**
     * The name must be non-empty; the email may be empty, but if filled it must pass
     * CommonUtils.isEmailValid. For example, an empty name with email "abc" fails both checks and
     * shows both messages in one dialog, and nothing is sent.
     */
    private void checkClientFields() {
        boolean nameValid = false;
        boolean emailValid = false;

        if (!TextUtils.isEmpty(mNameEdit.getText().toString())) {
            nameValid = true;
        }

        if (!TextUtils.isEmpty(mEmailEdit.getText().toString())) {
            if (CommonUtils.isEmailValid(mEmailEdit.getText().toString())) {
                emailValid = true;
            }
        } else {
            emailValid = true;
        }

        if (nameValid && emailValid) {
            if (mIsEditClient) {
                updateClient();
            } else {
                createNewClient();
            }
        } else {
            StringBuilder errorMessage = new StringBuilder();

            if (!nameValid) {
                errorMessage.append(getResources().
                        getString(R.string.new_edit_client_must_have_name));
            }

            if (!emailValid) {
                if (!nameValid) {
                    // The blank-line separator is added only when the name message is already
                    // present, so a lone email error has no leading gap.
                    errorMessage.append("\n\n");
                }

                errorMessage.append(getResources().
                        getString(R.string.new_edit_client_invalid_email));
            }

            MaterialDialogUtils.show(this, errorMessage.toString(), R.string.dialog_ok_button);
        }
    }

    /**
     * Copies every field as text, so blank fields are sent as empty strings; no id is set because
     * the new client has none yet.
     */
    private void createNewClient() {
        Client makeClient = new Client();
        makeClient.setName(mNameEdit.getText().toString());
        makeClient.setEmail(mEmailEdit.getText().toString());
        makeClient.setMobilePhone(mMobilePhoneEdit.getText().toString());
        makeClient.setHomePhone(mHomePhoneEdit.getText().toString());
        makeClient.setAddressOne(mAddressOneEdit.getText().toString());
        makeClient.setAddressTwo(mAddressTwoEdit.getText().toString());
        makeClient.setCity(mCityEdit.getText().toString());
        makeClient.setStateProvince(mStateProvinceEdit.getText().toString());
        makeClient.setZipPostalCode(mZipPostalEdit.getText().toString());
        makeClient.setNotes(mNotesEdit.getText().toString());

        mClient.addClient(ProviderUtils.getCurrentProviderId(this), makeClient);

        // The spinner closes on a result broadcast or when the timeout runnable fires.
        showLoadingDialog();
    }

    /**
     * Sends only the id of the loaded record, with no confirmation step; it does nothing in create
     * mode or when no record was loaded.
     */
    private void deleteClient() {
        if (mIsEditClient && mClientItem != null) {
            Client clientObject = new Client();
            clientObject.setId(mClientItem.getId());

            mClient.deleteClient(ProviderUtils.getCurrentProviderId(this), clientObject);

            showLoadingDialog();
        }
    }

    /**
     * A separate Client carrying the stored id and the current form values is sent, so mClientItem
     * and the Realm record are not written here.
     */
    private void updateClient() {
        if (mClientItem != null) {
            Client clientObject = new Client();
            clientObject.setId(mClientItem.getId());
            clientObject.setName(mNameEdit.getText().toString());
            clientObject.setEmail(mEmailEdit.getText().toString());
            clientObject.setMobilePhone(mMobilePhoneEdit.getText().toString());
            clientObject.setHomePhone(mHomePhoneEdit.getText().toString());
            clientObject.setAddressOne(mAddressOneEdit.getText().toString());
            clientObject.setAddressTwo(mAddressTwoEdit.getText().toString());
            clientObject.setCity(mCityEdit.getText().toString());
            clientObject.setStateProvince(mStateProvinceEdit.getText().toString());
            clientObject.setZipPostalCode(mZipPostalEdit.getText().toString());
            clientObject.setNotes(mNotesEdit.getText().toString());

            mClient.updateClient(ProviderUtils.getCurrentProviderId(this), clientObject);

            showLoadingDialog();
        }
    }

    /**
     * In edit mode any field that differs from its original counts as a change; in create mode any
     * non-empty field does. For example, typing only a city on a new client still brings up the
     * save prompt.
     */
    private void handleOnBackPressed() {
        boolean fieldsModified = false;

        if (mIsEditClient) {
            if (CommonUtils.isDifferent(mOriginalName, mNameEdit.getText().toString()) ||
                    CommonUtils.isDifferent(mOriginalEmail, mEmailEdit.getText().toString()) ||
                    CommonUtils.isDifferent(mOriginalMobilePhone, mMobilePhoneEdit.getText().toString()) ||
                    CommonUtils.isDifferent(mOriginalHomePhone, mHomePhoneEdit.getText().toString()) ||
                    CommonUtils.isDifferent(mOriginalAddressOne, mAddressOneEdit.getText().toString()) ||
                    CommonUtils.isDifferent(mOriginalAddressTwo, mAddressTwoEdit.getText().toString()) ||
                    CommonUtils.isDifferent(mOriginalCity, mCityEdit.getText().toString()) ||
                    CommonUtils.isDifferent(mOriginalStateProvince, mStateProvinceEdit.getText().toString()) ||
                    CommonUtils.isDifferent(mOriginalZipPostalCode, mZipPostalEdit.getText().toString()) ||
                    CommonUtils.isDifferent(mOriginalNotes, mNotesEdit.getText().toString())) {

                fieldsModified = true;
            }
        } else {
            if (!TextUtils.isEmpty(mNameEdit.getText().toString()) ||
                    !TextUtils.isEmpty(mEmailEdit.getText().toString()) ||
                    !TextUtils.isEmpty(mMobilePhoneEdit.getText().toString()) ||
                    !TextUtils.isEmpty(mHomePhoneEdit.getText().toString()) ||
                    !TextUtils.isEmpty(mAddressOneEdit.getText().toString()) ||
                    !TextUtils.isEmpty(mAddressTwoEdit.getText().toString()) ||
                    !TextUtils.isEmpty(mCityEdit.getText().toString()) ||
                    !TextUtils.isEmpty(mStateProvinceEdit.getText().toString()) ||
                    !TextUtils.isEmpty(mZipPostalEdit.getText().toString()) ||
                    !TextUtils.isEmpty(mNotesEdit.getText().toString())) {

                fieldsModified = true;
            }
        }

        if (fieldsModified) {
            MaterialDialogUtils.show(this, R.string.dialog_save_changes_message,
                    R.string.dialog_save_positive, R.string.dialog_save_negative,
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // Saving goes through validation: invalid input shows the error dialog
                            // and the screen stays open, and valid input sends the request, with
                            // the screen closing only on a success broadcast.
                            checkClientFields();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            // Discarding closes the screen without sending anything.
                            finish();
                        }
                    }
            );
        } else {
            finish();
        }
    }

    /**
     * The name comes from the picked contact's URI; phones, email and address are looked up by the
     * contact id, and each one overwrites whatever the user had already typed in that field.
     */
    private void handleOnActivityResult(Intent data) {
        // Get the URI & Data
        Uri result = data.getData();

        // Set name
        String displayName = ContactsUtils.retrieveContactName(this, result);
        mNameEdit.setText(displayName);

        // Get the contact id from the URI
        String id = ContactsUtils.retrieveContactId(this, result);

        // Set the phone numbers
        String mobileNumber = ContactsUtils.retrieveContactMobileNumber(this, id);
        mMobilePhoneEdit.setText(mobileNumber);
        String homeNumber = ContactsUtils.retrieveContactHomeNumber(this, id);
        mHomePhoneEdit.setText(homeNumber);

        // Set the email address
        String email = ContactsUtils.retrieveEmail(this, id);
        mEmailEdit.setText(email);

        // Update the Additional Info
        String address = ContactsUtils.retrieveAddress(this, id);
        String city = ContactsUtils.retrieveCity(this, id);
        String postalCode = ContactsUtils.retrievePostalCode(this, id);

        // Only address line one, city and postal code are filled from the contact; address line
        // two, state/province and notes keep their current text.
        if (TextUtils.isEmpty(address) && TextUtils.isEmpty(city) && TextUtils.isEmpty(postalCode)) {
            additionalInfo(false);
        } else {
            additionalInfo(true);

            mAddressOneEdit.setText(address);
            mCityEdit.setText(city);
            mZipPostalEdit.setText(postalCode);
        }
    }

    /**
     * Each call posts the timeout runnable again, and hideLoadingDialog removes every pending post
     * of it.
     */
    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);

        // Completion or failure should hide the dialog, but just to be safe, hide it after 10 secs
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Can be called when no dialog was ever shown: the null check skips the dismiss, and removing
     * a runnable that is not queued has no effect.
     */
    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }

    /**
     * Any of the three success actions closes the spinner and the screen; any of the three
     * failures closes the spinner and shows a connection error while keeping the user's input on
     * screen.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("smithpro.event.ADD_CLIENT.SUCCESS".equals(action) ||
                "smithpro.event.UPDATE_CLIENT.SUCCESS".equals(action) ||
                "smithpro.event.DELETE_CLIENT.SUCCESS".equals(action)) {
                hideLoadingDialog();
                finish();
            } else if ("smithpro.event.ADD_CLIENT.FAILURE".equals(action) ||
                    "smithpro.event.UPDATE_CLIENT.FAILURE".equals(action) ||
                    "smithpro.event.DELETE_CLIENT.FAILURE".equals(action)) {
                hideLoadingDialog();
                ToastUtils.showToast(ClientActivity.this, R.string.general_connection_error,
                        Toast.LENGTH_SHORT);
            }
        }
    };

}
