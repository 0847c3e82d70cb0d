/*
 * A form for entering a client's name, contact and address details for an estimate or invoice,
 * returned to the caller as a Parceler-wrapped EstimateInvoiceClient. The fields can be filled
 * from an incoming extra (edit mode), from a saved client picked in another screen and read from
 * Realm by id, or from a contact chosen in the address book. Saving returns the field values, and
 * in new mode it also stores a Client through ApiServiceClient when no saved client has the same
 * name. A show/hide toggle controls the address and notes group, and each fill path opens or
 * closes it depending on whether those details are present.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceClient;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.ContactsUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import org.parceler.Parcels;

public class EstimateInvoiceClientActivity extends ChildActivity {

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
     * Created in onCreate and used only by createNewClient to store a new saved client.
     */
    ApiServiceClient mClient;

    // Flag on whether Activity is opened from "Edit Client" or "New Client"
    boolean mIsEditClient = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_client);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout and every later method uses these fields.
        ButterKnife.bind(this);

        mClient = new ApiServiceClient(this);

        // The form starts collapsed; the edit-mode load below may open the panel again if address
        // or notes data exists.
        additionalInfo(false);

        Bundle extras = getIntent().getExtras();
        // Edit mode depends only on this extra being present, and handleSave uses the same key for
        // the result it returns.
        if (extras != null && extras.containsKey("smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT")) {
            mIsEditClient = true;

            // The extra is expected to hold a Parceler-wrapped EstimateInvoiceClient, the same
            // form handleSave puts into its result.
            EstimateInvoiceClient estimateInvoiceClient = Parcels.unwrap(extras.getParcelable("smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT"));
            loadFieldsFromEstimateInvoiceClient(estimateInvoiceClient);

        } else {
            mIsEditClient = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.estimate_invoice_client_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item breaks out to return true; anything else is passed to the superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Finishing without setResult gives the caller Android's default RESULT_CANCELED,
                // so Up discards the entered data.
                finish();
                break;

            case R.id.action_save:
                handleSave();
                break;

            case R.id.action_saved_clients:
                // The chosen client's id comes back in onActivityResult under
                // CLIENTS_ACTIVITY_REQUEST_CODE.
                Interactions.startClientsActivity(this, ActivityConstants.CLIENTS_ACTIVITY_REQUEST_CODE);
                break;

            case R.id.action_address_book:
                // Create an intent to "pick" a contact, as defined by the content provider URI
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                // The picker returns the chosen contact's content URI as the result data, which
                // handleContactFromAddressBook reads.
                startActivityForResult(contactPickerIntent, ActivityConstants.ADDRESS_BOOK_CONTACT_REQUEST_CODE);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored, so cancelling either picker leaves the
        // fields as they were.
        if (requestCode == ActivityConstants.CLIENTS_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null && data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT_ID")) {
                // The default of -1 marks a missing id, and the check below loads only ids of 0 or
                // more; for example, an id of 0 is still loaded.
                long selectedClientId = data.getLongExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT_ID", -1);
                if (selectedClientId > -1) {
                    loadFieldsFromClient(selectedClientId);
                }
            }
        } else if (requestCode == ActivityConstants.ADDRESS_BOOK_CONTACT_REQUEST_CODE && resultCode == RESULT_OK) {
            handleContactFromAddressBook(data);
        }
    }

    /**
     * The two labels are never visible together, so each click switches the form to the opposite
     * state.
     */
    @OnClick({R.id.neweditclient_label_show_info, R.id.neweditclient_label_hide_info})
    protected void onInfoClick(View view) {
        switch(view.getId()) {
            case R.id.neweditclient_label_show_info:
                additionalInfo(true);
                break;

            case R.id.neweditclient_label_hide_info:
                additionalInfo(false);
                break;
        }
    }

    /**
     * Return the entered client as the result; for a "New" client whose name is not yet saved,
     * also add it to the saved clients.
     */
    private void handleSave() {
        // If every field is empty, this intent goes back with RESULT_OK but carries no client
        // extra, and the caller has to handle that case.
        Intent data = new Intent();

        if (!isAllFieldsEmpty()) {
            // The name check is an exact match. For example, saving "Ann" in new mode stores a
            // client, and saving "Ann" again later stores nothing new. Edit mode never stores a
            // client.
            if (!mIsEditClient && !isNameExists(mNameEdit.getText().toString())) {
                createNewClient();
            }

            // The result is built from the fields whether or not a saved client was created just
            // above.
            EstimateInvoiceClient estimateInvoiceClient = createEstimateInvoiceClient();
            data.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT", Parcels.wrap(EstimateInvoiceClient.class, estimateInvoiceClient));
        }

        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Copies all ten fields as typed and stores them under the current provider's id.
     */
    private void createNewClient() {
        Client client = new Client();
        client.setName(mNameEdit.getText().toString());
        client.setEmail(mEmailEdit.getText().toString());
        client.setMobilePhone(mMobilePhoneEdit.getText().toString());
        client.setHomePhone(mHomePhoneEdit.getText().toString());
        client.setAddressOne(mAddressOneEdit.getText().toString());
        client.setAddressTwo(mAddressTwoEdit.getText().toString());
        client.setCity(mCityEdit.getText().toString());
        client.setStateProvince(mStateProvinceEdit.getText().toString());
        client.setZipPostalCode(mZipPostalEdit.getText().toString());
        client.setNotes(mNotesEdit.getText().toString());

        mClient.addClient(ProviderUtils.getCurrentProviderId(this), client);
    }

    /**
     * Mirrors createNewClient field for field, so the returned client and any stored Client hold
     * the same values; empty fields become empty strings.
     */
    private EstimateInvoiceClient createEstimateInvoiceClient() {
        EstimateInvoiceClient estimateInvoiceClient = new EstimateInvoiceClient();
        estimateInvoiceClient.setName(mNameEdit.getText().toString());
        estimateInvoiceClient.setEmail(mEmailEdit.getText().toString());
        estimateInvoiceClient.setMobilePhone(mMobilePhoneEdit.getText().toString());
        estimateInvoiceClient.setHomePhone(mHomePhoneEdit.getText().toString());
        estimateInvoiceClient.setAddressOne(mAddressOneEdit.getText().toString());
        estimateInvoiceClient.setAddressTwo(mAddressTwoEdit.getText().toString());
        estimateInvoiceClient.setCity(mCityEdit.getText().toString());
        estimateInvoiceClient.setStateProvince(mStateProvinceEdit.getText().toString());
        estimateInvoiceClient.setZipPostalCode(mZipPostalEdit.getText().toString());
        estimateInvoiceClient.setNotes(mNotesEdit.getText().toString());
        return estimateInvoiceClient;
    }

    /**
     * Validate that all fields are empty.
     */
    private boolean isAllFieldsEmpty() {
        // Returns true only when all ten fields are empty. TextUtils.isEmpty checks length only,
        // so a single space in any field makes the form count as filled.
        boolean rv = false;

        if (TextUtils.isEmpty(mNameEdit.getText().toString())
                && TextUtils.isEmpty(mEmailEdit.getText().toString())
                && TextUtils.isEmpty(mMobilePhoneEdit.getText().toString())
                && TextUtils.isEmpty(mHomePhoneEdit.getText().toString())
                && TextUtils.isEmpty(mAddressOneEdit.getText().toString())
                && TextUtils.isEmpty(mAddressTwoEdit.getText().toString())
                && TextUtils.isEmpty(mCityEdit.getText().toString())
                && TextUtils.isEmpty(mStateProvinceEdit.getText().toString())
                && TextUtils.isEmpty(mZipPostalEdit.getText().toString())
                && TextUtils.isEmpty(mNotesEdit.getText().toString())) {

            rv = true;
        }

        return rv;
    }

    /**
     * Toggle hide/show additional information fields
     * @param visible - If true, show additional information. Otherwise, hide.
     */
    private void additionalInfo(boolean visible) {
        // Exactly one of the two labels is visible at a time, and it always names the action that
        // reverses the current state.
        if (visible) {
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
     * Depending on the values fetched from Address Book, hide or show additional info
     */
    private void handleContactFromAddressBook(Intent data) {
        // The contact URI gives the name and the contact id, and that id drives every other lookup
        // below.
        Uri result = data.getData();
        mNameEdit.setText(ContactsUtils.retrieveContactName(this, result));

        String contactId = ContactsUtils.retrieveContactId(this, result);
        String mobileNumber = ContactsUtils.retrieveContactMobileNumber(this, contactId);
        mMobilePhoneEdit.setText(mobileNumber);
        mHomePhoneEdit.setText(ContactsUtils.retrieveContactHomeNumber(this, contactId));
        mEmailEdit.setText(ContactsUtils.retrieveEmail(this, contactId));
        String address = ContactsUtils.retrieveAddress(this, contactId);
        String city = ContactsUtils.retrieveCity(this, contactId);
        String postalCode = ContactsUtils.retrievePostalCode(this, contactId);
        // Only address, city and postal code decide the panel here. When all three are empty they
        // are cleared and the panel collapses, so values from an earlier fill do not stay hidden.
        if (TextUtils.isEmpty(address) && TextUtils.isEmpty(city) && TextUtils.isEmpty(postalCode)) {
            mAddressOneEdit.setText("");
            mCityEdit.setText("");
            mZipPostalEdit.setText("");
            additionalInfo(false);
        } else {
            additionalInfo(true);
            mAddressOneEdit.setText(address);
            mCityEdit.setText(city);
            mZipPostalEdit.setText(postalCode);
        }

        // Always clear the fields the address book does not fill in
        mAddressTwoEdit.setText("");
        mStateProvinceEdit.setText("");
        mNotesEdit.setText("");
    }

    /**
     * Check if a saved Client with the given name exists
     */
    private boolean isNameExists(String name) {
        boolean rv = false;
        // Each call opens its own Realm instance and closes it before returning.
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Client> query = realm.where(Client.class);
        query.equalTo("name", name);
        RealmResults<Client> results = query.findAll();
        if (results.size() > 0) {
            rv = true;
        }

        // Only the count is needed, so closing the Realm here loses nothing.
        realm.close();
        return rv;
    }

    /**
     * Load Client fields into our EditText fields and start properly with showing/hiding additional info.
     */
    private void loadFieldsFromClient(long id) {
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Client> query = realm.where(Client.class);
        // If no client has this id, the fields and the panel state are left unchanged.
        query.equalTo("id", id);
        RealmResults<Client> results = query.findAll();
        if (results.size() > 0) {
            // All values are copied into the views before realm.close below, because Realm objects
            // cannot be read after their instance is closed.
            Client client = results.get(0);

            mNameEdit.setText(client.getName());
            mEmailEdit.setText(client.getEmail());
            mMobilePhoneEdit.setText(client.getMobilePhone());
            mHomePhoneEdit.setText(client.getHomePhone());
            mAddressOneEdit.setText(client.getAddressOne());
            mAddressTwoEdit.setText(client.getAddressTwo());
            mCityEdit.setText(client.getCity());
            mStateProvinceEdit.setText(client.getStateProvince());
            mZipPostalEdit.setText(client.getZipPostalCode());
            mNotesEdit.setText(client.getNotes());

            // The panel opens if any of the six hidden fields has a value, including address two,
            // state and notes. The address book path checks only three of them.
            if (TextUtils.isEmpty(client.getAddressOne())
                    && TextUtils.isEmpty(client.getAddressTwo())
                    && TextUtils.isEmpty(client.getCity())
                    && TextUtils.isEmpty(client.getStateProvince())
                    && TextUtils.isEmpty(client.getZipPostalCode())
                    && TextUtils.isEmpty(client.getNotes())) {
                additionalInfo(false);
            } else {
                additionalInfo(true);
            }
        }

        realm.close();
    }

    /**
     * Load EstimateInvoiceClient fields into our EditText fields and start properly with showing/hiding additional info.
     */
    private void loadFieldsFromEstimateInvoiceClient(EstimateInvoiceClient estimateInvoiceClient) {
        // Same filling and panel logic as loadFieldsFromClient, but the source is the unwrapped
        // extra, so no Realm is opened.
        mNameEdit.setText(estimateInvoiceClient.getName());
        mEmailEdit.setText(estimateInvoiceClient.getEmail());
        mMobilePhoneEdit.setText(estimateInvoiceClient.getMobilePhone());
        mHomePhoneEdit.setText(estimateInvoiceClient.getHomePhone());
        mAddressOneEdit.setText(estimateInvoiceClient.getAddressOne());
        mAddressTwoEdit.setText(estimateInvoiceClient.getAddressTwo());
        mCityEdit.setText(estimateInvoiceClient.getCity());
        mStateProvinceEdit.setText(estimateInvoiceClient.getStateProvince());
        mZipPostalEdit.setText(estimateInvoiceClient.getZipPostalCode());
        mNotesEdit.setText(estimateInvoiceClient.getNotes());

        if (TextUtils.isEmpty(estimateInvoiceClient.getAddressOne())
                && TextUtils.isEmpty(estimateInvoiceClient.getAddressTwo())
                && TextUtils.isEmpty(estimateInvoiceClient.getCity())
                && TextUtils.isEmpty(estimateInvoiceClient.getStateProvince())
                && TextUtils.isEmpty(estimateInvoiceClient.getZipPostalCode())
                && TextUtils.isEmpty(estimateInvoiceClient.getNotes())) {
            additionalInfo(false);
        } else {
            additionalInfo(true);
        }
    }
}
