/*
 * Screen that creates, duplicates or edits one estimate. onCreate picks the setup from intent
 * extras: edit loads a stored Estimate from the local Realm and snapshots it into the mOriginal*
 * fields, duplicate fills the form from a parceled Estimate with a fresh number, and new fills
 * defaults. Client, contract, line items and photos come back from child screens through
 * onActivityResult, and each item or discount change reruns calculateTotal to keep the totals and
 * labels in step. Saving is asynchronous: mRegisterListener receives local broadcasts and drives
 * the chain of number check, add or update, media upload and photo-list store, while one loading
 * dialog with a timeout spans it. Back compares the form against the snapshot or the new-estimate
 * defaults and offers to save.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.EstimateInvoiceProductAdapter;
import com.elbenex.proandroidapp.api.model.AttachmentItem;
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceClient;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceContract;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct;
import com.elbenex.proandroidapp.api.model.Photo;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.api.model.UniqueEstimate;
import com.elbenex.proandroidapp.fragments.dialog.DatePickerFragment;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.JsonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.google.common.collect.Lists;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Form state lives in three groups of fields: mCurrent* values drive totals and saving, mOriginal*
 * values hold the loaded estimate for change detection and updates, and mDuplicate* values carry
 * display options into a duplicate.
 */
public class EstimateActivity extends ChildActivity {

    /**
     * These fields are package-private so the binder can assign them; they stay null until
     * ButterKnife.bind in onCreate has run.
     */
    @Bind(R.id.estinv_label_client) TextView mClientText;
    @Bind(R.id.estinv_label_add_client) TextView mAddClientText;
    @Bind(R.id.estinv_container_client) View mClientContainer;
    @Bind(R.id.estinv_list_items) ListView mProductsList;
    @Bind(R.id.estinv_label_add_line_item) TextView mAddLineItemText;
    @Bind(R.id.estinv_label_subtotal) TextView mSubtotalText;
    @Bind(R.id.estinv_label_add_discount) TextView mAddDiscountText;
    @Bind(R.id.estinv_label_discount) TextView mDiscountText;
    @Bind(R.id.estinv_label_tax) TextView mTaxText;
    @Bind(R.id.estinv_label_total) TextView mTotalText;
    @Bind(R.id.estinv_label_notes_client) EditText mNotesEdit;
    @Bind(R.id.estinv_label_contract_name) TextView mContractNameText;
    @Bind(R.id.estinv_switch_client_signature) Switch mClientSignatureSwitch;
    @Bind(R.id.estinv_switch_my_signature) Switch mMySignatureSwitch;
    @Bind(R.id.estinv_label_estimate_number) EditText mEstimateNumberEdit;
    @Bind(R.id.estinv_label_estimate_po_number) EditText mPoNumberEdit;
    @Bind(R.id.estinv_label_estimate_date) TextView mDateText;
    @Bind(R.id.estinv_label_photos) TextView mPhotos;

    /**
     * Read by updateDateText, the date picker and getEstimateFromFields; a new estimate starts at
     * CommonUtils.getCurrentDate(), the other paths take the source estimate's date.
     */
    private Date mDateSelected;
    /**
     * Baseline contract for a new estimate, used only by handleOnBackPressed to tell whether the
     * contract was changed; it is never sent.
     */
    private EstimateInvoiceContract mDefaultContract = null;
    /**
     * Contract that is sent with the estimate; null means none, and the label then shows the
     * default placeholder string.
     */
    private EstimateInvoiceContract mContractSelected = null;
    /**
     * Null means no client; updateClientContainerVisibility swaps the client container and the
     * add-client label based on it.
     */
    private EstimateInvoiceClient mClientSelected = null;
    private EstimateInvoiceProductAdapter mProductsAdapter;
    /**
     * The one list of line items that the adapter, calculateTotal, getEstimateFromFields and the
     * change check all read. Positions in it match adapter positions, which the product result
     * handling relies on.
     */
    private ArrayList<EstimateInvoiceProduct> mProductsSelected = Lists.newArrayList();
    /**
     * Photos picked in this session; when it is non-empty a successful save is followed by an
     * upload, and its size becomes the saved image count.
     */
    private ArrayList<AttachmentItem> mAttachments = Lists.newArrayList();
    private MaterialDialog mLoadingDialog;

    ApiServiceClient mClient;
    Realm mRealm;
    /**
     * Chooses update or add on save and which unsaved-changes check runs on back.
     */
    boolean mIsEditEstimate = false;
    /**
     * Only affects createNewEstimate, which then copies the source's display options.
     */
    boolean mIsDuplicate = false;
    /**
     * Set only by loadEstimate; used for updates, the attachment screen and uploads in edit mode.
     */
    long mEstimateId;
    /**
     * Created with the activity, so it posts the loading timeout onto the main thread.
     */
    protected Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: views must be bound before anything sets text, Realm must be
        // open before any query, the receiver must be registered before any API call, and the
        // adapter must exist before loading fills the list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate);
        ButterKnife.bind(this);
        initRealm();
        mClient = new ApiServiceClient(this);
        registerListener();
        initProductsList();

        Bundle extras = getIntent().getExtras();

        // An object id wins over a duplicate extra if both are present, so that intent opens in
        // edit mode.
        if (extras != null && extras.containsKey("smithpro.EXTRA.OBJECT_ID")) {
            getSupportActionBar().setTitle(R.string.edit_estimate_title);
            mIsEditEstimate = true;
            loadEstimate(extras.getLong("smithpro.EXTRA.OBJECT_ID"));
        } else if (extras != null && extras.containsKey("smithpro.EXTRA.DUPLICATE_ESTIMATE")) {
            getSupportActionBar().setTitle(R.string.new_estimate_title);
            mIsEditEstimate = false;
            mIsDuplicate = true;
            Estimate estimate = Parcels.unwrap(extras.getParcelable("smithpro.EXTRA.DUPLICATE_ESTIMATE"));
            loadEstimateFromDuplicate(estimate);
        } else {
            getSupportActionBar().setTitle(R.string.new_estimate_title);
            mIsEditEstimate = false;
            initNewEstimateUi();
            // Runs after initNewEstimateUi so a stored default contract replaces the placeholder
            // label.
            loadContractFromDefault();
        }

        // Runs after every branch so the client area matches mClientSelected, including the new
        // case where it is still null.
        updateClientContainerVisibility();
    }

    @Override
    protected void onDestroy() {
        // The same listener object added in initRealm is removed before the instance is closed.
        super.onDestroy();

        if (mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
        unregisterListener();
        // Also removes any pending timeout runnable, so it cannot fire a toast after the screen is
        // gone.
        hideLoadingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar home button goes through the same unsaved-changes check as the hardware back
     * key, and save starts the save flow in checkField.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch(item.getItemId()) {
            case android.R.id.home:
                handleOnBackPressed();
                break;
            case R.id.action_save:
                checkField();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A contract result without the extra clears the contract, and the label falls back to the
        // placeholder.
        if (requestCode == ActivityConstants.ESTIMATE_INVOICE_CONTRACT_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CONTRACT")) {
                mContractSelected = Parcels.unwrap(data.getParcelableExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CONTRACT"));
            } else {
                mContractSelected = null;
            }

            updateContractText();
        } else if (requestCode == ActivityConstants.ESTIMATE_INVOICE_CLIENT_REQUEST_CODE && resultCode == RESULT_OK) {
            // A client result without the extra clears the client; mClientText keeps its old text,
            // but the container holding it is then hidden.
            if (data != null && data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT")) {
                mClientSelected = Parcels.unwrap(data.getParcelableExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT"));
                mClientText.setText(mClientSelected.getName());
            } else {
                mClientSelected = null;
            }

            updateClientContainerVisibility();
        } else if (requestCode == ActivityConstants.ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT")) {
                // An edited line item comes back with its position. The old entry is replaced
                // there, so editing keeps the item's place. A missing or -1 position means a new
                // item, which is appended.
                int position = -1;
                if (data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION")) {
                    position = data.getIntExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION", -1);
                    if (position > -1) {
                        mProductsSelected.remove(position);
                    }
                }

                // With items [A, B, C] and position 1, B is removed and the returned item is
                // inserted at 1, giving [A, B', C]; with no position the same result would give
                // [A, B, C, B'].
                EstimateInvoiceProduct estimateInvoiceProduct = Parcels.unwrap(data.getParcelableExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT"));
                if (position > -1) {
                    mProductsSelected.add(position, estimateInvoiceProduct);
                } else {
                    mProductsSelected.add(estimateInvoiceProduct);
                }
                // The adapter gets the list before the height is recomputed, so the new row is
                // counted in the measurement, and totals are rerun last.
                mProductsAdapter.setProducts(mProductsSelected);
                updateItemsListViewHeight();
                calculateTotal();
            }
        } else if (requestCode == ActivityConstants.ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE && resultCode == ActivityConstants.RESULT_DELETE) {
            // A delete result without a valid position leaves the list and totals untouched.
            if (data != null && data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION")) {
                int position = data.getIntExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION", -1);
                if (position > -1) {
                    mProductsSelected.remove(position);
                    mProductsAdapter.setProducts(mProductsSelected);
                    updateItemsListViewHeight();
                    calculateTotal();
                }
            }
        } else if (requestCode == ActivityConstants.ADD_ATTACHMENT_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("smithpro.EXTRA.ATTACHMENT")) {
                ArrayList<AttachmentItem> attachments = Parcels.unwrap(data.getParcelableExtra("smithpro.EXTRA.ATTACHMENT"));
                // The child screen's list replaces the current one instead of being added to it,
                // so removals made there also take effect here.
                mAttachments.clear();
                mAttachments.addAll(attachments);

                updateAttachmentCount();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.estinv_label_estimate_date,
            R.id.estinv_label_add_photo,
            R.id.estinv_label_client,
            R.id.estinv_label_add_client,
            R.id.estinv_container_contract,
            R.id.estinv_label_add_line_item,
            R.id.estinv_label_add_discount,
            R.id.estinv_label_discount})
    protected void onClick(View view) {

        switch(view.getId()) {
            case R.id.estinv_label_estimate_date:
                showDatePicker();
                break;
            case R.id.estinv_label_add_photo:
                // Photos already picked in this session are handed back for editing; in edit mode
                // with none picked the attachment screen gets the estimate id (and -1L as the
                // other id); otherwise it opens empty.
                if (mAttachments.size() > 0) {
                    Interactions.startAddAttachmentActivity(this, mAttachments, ActivityConstants.ADD_ATTACHMENT_REQUEST_CODE);
                } else if (mIsEditEstimate) {
                    Interactions.startAddAttachmentActivity(this, mEstimateId, -1L, ActivityConstants.ADD_ATTACHMENT_REQUEST_CODE);
                } else {
                    Interactions.startAddAttachmentActivity(this, ActivityConstants.ADD_ATTACHMENT_REQUEST_CODE);
                }
                break;
            case R.id.estinv_label_client:
                // Tapping the client label only edits an existing client; adding one goes through
                // the add-client label, which is visible only while no client is set.
                if (mClientSelected != null) {
                    Interactions.startEditEstimateInvoiceClientActivity(this, mClientSelected, ActivityConstants.ESTIMATE_INVOICE_CLIENT_REQUEST_CODE);
                }
                break;
            case R.id.estinv_label_add_client:
                Interactions.startEstimateInvoiceClientActivity(this, ActivityConstants.ESTIMATE_INVOICE_CLIENT_REQUEST_CODE);
                break;
            case R.id.estinv_container_contract:
                onContractLabelClicked();
                break;
            case R.id.estinv_label_add_line_item:
                handleAddLineItem();
                break;
            case R.id.estinv_label_add_discount:
            // Both the add label and the shown discount open the same dialog, which prefills any
            // current discount.
            case R.id.estinv_label_discount:
                showAddDiscountDialog();
                break;
        }
    }

    /**
     * One Realm instance serves every query on this screen for the activity's lifetime and is
     * closed in onDestroy.
     */
    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {

        }
    };

    /**
     * Covers the success and failure of every API step the save flow uses; registration happens in
     * onCreate before any call is made, and onDestroy unregisters it.
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.ADD_ESTIMATE.SUCCESS");
        filter.addAction("smithpro.event.ADD_ESTIMATE.FAILURE");
        filter.addAction("smithpro.event.UPDATE_ESTIMATE.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_ESTIMATE.FAILURE");
        filter.addAction("smithpro.event.ESTIMATE_UNIQUE.SUCCESS");
        filter.addAction("smithpro.event.ESTIMATE_UNIQUE.FAILURE");
        filter.addAction("smithpro.event.UPLOAD_MEDIA.SUCCESS");
        filter.addAction("smithpro.event.UPLOAD_MEDIA.FAILURE");
        filter.addAction("smithpro.event.STORE_ESTIMATE_PHOTO_LIST.SUCCESS");
        filter.addAction("smithpro.event.STORE_ESTIMATE_PHOTO_LIST.FAILURE");
        filter.addAction("smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * Routes each broadcast by action: add or update success continues the chain, every failure
     * ends it with a toast, the uniqueness result decides whether to create, upload success stores
     * the photo list, and photo-list success returns a result and finishes.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            if ("smithpro.event.ADD_ESTIMATE.SUCCESS".equals(act) ||
                    "smithpro.event.UPDATE_ESTIMATE.SUCCESS".equals(act)) {
                handleAddUpdateEstimateSuccess(intent);
            } else if ("smithpro.event.ADD_ESTIMATE.FAILURE".equals(act) ||
                    "smithpro.event.UPDATE_ESTIMATE.FAILURE".equals(act) ||
                    "smithpro.event.ESTIMATE_UNIQUE.FAILURE".equals(act) ||
                    "smithpro.event.UPLOAD_MEDIA.FAILURE".equals(act) ||
                    "smithpro.event.STORE_ESTIMATE_PHOTO_LIST.FAILURE".equals(act) ||
                    "smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.FAILURE".equals(act)) {

                hideLoadingDialog();
                ToastUtils.showToast(EstimateActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if ("smithpro.event.ESTIMATE_UNIQUE.SUCCESS".equals(act)) {
                UniqueEstimate ue = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.ESTIMATE_UNIQUE.NUMBER"));
                // When the number is unique the loading dialog stays up while the estimate is
                // created; otherwise it is hidden and the number from the reply is shown in the
                // not-unique message.
                if (ue.unique) {
                    createNewEstimate();
                } else {
                    hideLoadingDialog();
                    String msg = String.format(getResources().getString(R.string.newedit_estimate_estimate_number_not_unique_error),
                            ue.number);
                    MaterialDialogUtils.show(EstimateActivity.this, msg, R.string.dialog_ok_button);
                }
            } else if ("smithpro.event.UPLOAD_MEDIA.SUCCESS".equals(act)) {
                // Both extras are required, and an upload that returns no URLs is treated as a
                // failure.
                if (intent.hasExtra("smithpro.extra.UPLOAD_MEDIA.URLS") &&
                        intent.hasExtra("smithpro.extra.UPLOAD_MEDIA.ESTIMATE_ID")) {
                    ArrayList<String> mediaUrls = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.UPLOAD_MEDIA.URLS"));
                    long estimateId = intent.getLongExtra("smithpro.extra.UPLOAD_MEDIA.ESTIMATE_ID", 0);

                    if (mediaUrls.size() > 0) {
                        handleUploadMediaSuccess(mediaUrls, estimateId);
                    } else {
                        hideLoadingDialog();
                        ToastUtils.showToast(EstimateActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.showToast(EstimateActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            } else if ("smithpro.event.STORE_ESTIMATE_PHOTO_LIST.SUCCESS".equals(act)) {
                if (intent.hasExtra("smithpro.extra.STORE_ESTIMATE_PHOTO_LIST.ESTIMATE_ID")) {
                    long estimateId = intent.getLongExtra("smithpro.extra.STORE_ESTIMATE_PHOTO_LIST.ESTIMATE_ID", 0);
                    hideLoadingDialog();
                    // Edit returns OK with no data, while a new estimate returns the id carried by
                    // the broadcast so the caller can open it.
                    if (mIsEditEstimate) {
                        EstimateActivity.this.setResult(RESULT_OK);
                    } else {
                        Intent i = new Intent();
                        i.putExtra("smithpro.EXTRA.ESTIMATE_ID", estimateId);
                        EstimateActivity.this.setResult(RESULT_OK, i);
                    }
                    finish();
                } else {
                    hideLoadingDialog();
                    ToastUtils.showToast(EstimateActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            } else if ("smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.SUCCESS".equals(act)) {
                hideLoadingDialog();
                EstimateActivity.this.setResult(RESULT_OK);
                finish();
            }
        }
    };

    /**
     * The values set here are the defaults that handleOnBackPressed compares against for a new
     * estimate: today's date, highest stored number plus one, and client signature on.
     */
    private void initNewEstimateUi() {
        mDateSelected = CommonUtils.getCurrentDate();
        updateDateText();
        long nextAvailableEstimateNumber = getNextAvailableEstimateNumber();
        mEstimateNumberEdit.setText("" + nextAvailableEstimateNumber);
        mClientSignatureSwitch.setChecked(true);
    }

    /**
     * Calendar.getInstance starts from the current time, so the chosen date keeps the current time
     * of day; monthOfYear is zero-based, as Calendar.set expects.
     */
    private DatePickerDialog.OnDateSetListener mOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            c.set(year, monthOfYear, dayOfMonth);
            mDateSelected = c.getTime();
            updateDateText();
        }
    };

    private void showDatePicker() {
        // The picker opens on the currently selected date, and its listener writes the new date
        // back into mDateSelected.
        DatePickerFragment dateFragment = DatePickerFragment.create(mDateSelected);
        dateFragment.setOnDateSetListener(mOnDateSetListener);
        dateFragment.show(getSupportFragmentManager(), "Date Picker");
    }

    /**
     * The first stored Contract flagged estimateDefault is copied into two separate objects:
     * mContractSelected, which is sent, and mDefaultContract, the baseline for the back check.
     * With none stored both are null and the placeholder label is shown.
     */
    private void loadContractFromDefault() {
        RealmQuery<Contract> query = mRealm.where(Contract.class);
        query.equalTo("estimateDefault", true);
        RealmResults<Contract> results = query.findAll();

        if (results.size() > 0) {
            Contract contract = results.first();

            mDefaultContract = new EstimateInvoiceContract();
            mContractSelected = new EstimateInvoiceContract();
            mContractSelected.setName(contract.getName());
            mContractSelected.setTerms(contract.getTerms());
            mDefaultContract.setName(contract.getName());
            mDefaultContract.setTerms(contract.getTerms());

            mContractNameText.setText(mContractSelected.getName());
        } else {
            mDefaultContract = null;
            mContractSelected = null;
            mContractNameText.setText(R.string.newedit_estimate_contract_default);
        }
    }

    /**
     * An existing contract opens its edit screen and a missing one opens the contract list; both
     * return under the same request code and are handled identically.
     */
    private void onContractLabelClicked() {
        if (mContractSelected != null) {
            Interactions.startEditEstimateInvoiceContractActivity(this, mContractSelected, ActivityConstants.ESTIMATE_INVOICE_CONTRACT_REQUEST_CODE);
        } else {
            Interactions.startContractsActivityForResult(this, ActivityConstants.ESTIMATE_INVOICE_CONTRACT_REQUEST_CODE);
        }
    }

    /**
     * In edit mode the update is sent at once. For a new estimate with a number, the server is
     * first asked whether that number is unique and the receiver creates the estimate on a unique
     * reply. With the field empty the estimate is created directly and getEstimateFromFields uses
     * the next local number. The number must be digits that fit a long, or Long.parseLong throws.
     */
    private void checkField() {
        if (mIsEditEstimate) {
            updateEstimate();
            showLoadingDialog();
        } else {
            if (!TextUtils.isEmpty(mEstimateNumberEdit.getText().toString())) {
                // The estimate is created once the server confirms the number is unique
                long estNum = Long.parseLong(mEstimateNumberEdit.getText().toString());
                mClient.isEstimateUnique(ProviderUtils.getCurrentProviderId(this), estNum);
                showLoadingDialog();
            } else {
                createNewEstimate();
                showLoadingDialog();
            }
        }
    }

    /**
     * Builds a fresh Estimate from the current form state. Client fields are set only when a
     * client exists, and products only when the list is non-empty, as a JSON array string that
     * skips items JsonUtils cannot convert. The price is mCurrentTotal, so calculateTotal must
     * already reflect the current items and discount.
     */
    private Estimate getEstimateFromFields() {
        Estimate estimate = new Estimate();
        if (mClientSelected != null) {
            estimate.setClientName(mClientSelected.getName());
            estimate.setClientEmail(mClientSelected.getEmail());
            estimate.setClientMobilePhone(mClientSelected.getMobilePhone());
            estimate.setClientHomePhone(mClientSelected.getHomePhone());
            estimate.setClientAddressOne(mClientSelected.getAddressOne());
            estimate.setClientAddressTwo(mClientSelected.getAddressTwo());
            estimate.setClientCity(mClientSelected.getCity());
            estimate.setClientZipCode(mClientSelected.getZipPostalCode());
            estimate.setClientState(mClientSelected.getStateProvince());
            estimate.setClientPrivateNotes(mClientSelected.getNotes());
        }

        if (mProductsSelected.size() > 0) {
            JSONArray productsJson = new JSONArray();
            for (EstimateInvoiceProduct ep : mProductsSelected) {
                JSONObject productJo = JsonUtils.productToJson(ep);
                if (productJo != null) {
                    productsJson.put(productJo);
                }
            }
            estimate.setProducts(productsJson.toString());
        }

        estimate.setPrice(mCurrentTotal);
        estimate.setDiscountMode(mCurrentDiscountType);
        // Only the value for the active mode is sent and the other is zeroed; for example 10 in
        // percent mode sends discountPercentage 10 and discountDollar 0.
        if (mCurrentDiscountType == DISCOUNT_MODE_DOLLAR) {
            estimate.setDiscountDollar(mCurrentDiscountValue);
            estimate.setDiscountPercentage(0);
        } else if (mCurrentDiscountType == DISCOUNT_MODE_PERCENT) {
            estimate.setDiscountDollar(0);
            estimate.setDiscountPercentage(mCurrentDiscountValue);
        } else {
            estimate.setDiscountDollar(0);
            estimate.setDiscountPercentage(0);
        }

        estimate.setNotes(mNotesEdit.getText().toString());
        if (mContractSelected != null) {
            estimate.setContractName(mContractSelected.getName());
            estimate.setContractContent(mContractSelected.getTerms());
        }

        estimate.setMySignature(mMySignatureSwitch.isChecked());
        estimate.setClientSignature(mClientSignatureSwitch.isChecked());
        // The PO number is set only when the field has text, which must parse as an int.
        if (!TextUtils.isEmpty(mPoNumberEdit.getText().toString())) {
            estimate.setPoNumber(Integer.parseInt(mPoNumberEdit.getText().toString()));
        }
        estimate.setEstimateDate(mDateSelected);
        // The next free number is computed first as the fallback for an empty number field.
        long estNum = getNextAvailableEstimateNumber();
        if (!TextUtils.isEmpty(mEstimateNumberEdit.getText().toString())) {
            estNum = Long.parseLong(mEstimateNumberEdit.getText().toString());
            estimate.setNumber(estNum);
        } else {
            estimate.setNumber(estNum);
        }
        // This is the count of photos picked in this session; updateEstimate replaces it with the
        // stored count when none were picked.
        estimate.setImageCount(mAttachments.size());

        return estimate;
    }

    /**
     * A created estimate is always a draft. Only a duplicate copies the source's display options;
     * other new estimates keep the Estimate defaults.
     */
    private void createNewEstimate() {
        Estimate estimate = getEstimateFromFields();
        estimate.setStatus(Estimate.ESTIMATE_STATUS_DRAFT);
        if (mIsDuplicate) {
            estimate.setEstimateDisplayQuantity(mDuplicateQuantityOptions);
            estimate.setEstimateDisplayRate(mDuplicateRateOptions);
            estimate.setEstimateDisplayTotal(mDuplicateTotalOptions);
        }
        mClient.addEstimate(ProviderUtils.getCurrentProviderId(this), estimate);
    }

    /**
     * Sends the form with the loaded id, so the server updates that record rather than creating
     * one.
     */
    private void updateEstimate() {
        Estimate estimate = getEstimateFromFields();
        estimate.setId(mEstimateId);
        // An update keeps the stored status and display options, which this screen does not edit,
        // and the stored photo count when no photos were picked.
        estimate.setStatus(mOriginalEstimateStatus);
        if (mAttachments.isEmpty()) {
            // Reads the stored estimate by mEstimateId from Realm to keep its existing photo
            // count.
            estimate.setImageCount(mRealm.where(Estimate.class).equalTo("id", mEstimateId).findAll().first().getImageCount());
        }
        estimate.setPrice(mCurrentTotal);
        // Display options come from the snapshot taken in loadEstimate, since this screen has no
        // controls for them.
        estimate.setEstimateDisplayQuantity(mOriginalQuantityOptions);
        estimate.setEstimateDisplayRate(mOriginalRateOptions);
        estimate.setEstimateDisplayTotal(mOriginalTotalOptions);
        mClient.updateEstimate(ProviderUtils.getCurrentProviderId(this), estimate);
    }

    /**
     * Sorts all stored estimates by number in descending order and returns the largest plus one,
     * or 1 when there are none. For stored numbers 3, 7 and 5 it returns 8, so gaps below the
     * maximum are never reused.
     */
    private long getNextAvailableEstimateNumber() {
        long nextNumber = 1;
        RealmQuery<Estimate> query = mRealm.where(Estimate.class);
        RealmResults<Estimate> results = query.findAll();

        if (results.size() > 0) {
            results.sort("number", false);
            nextNumber = results.get(0).getNumber() + 1;
        }

        return nextNumber;
    }

    private boolean isEstimateNumberUnique(long number) {
        boolean rv = true;
        RealmQuery<Estimate> query = mRealm.where(Estimate.class);
        RealmResults<Estimate> results = query.findAll();

        if (results.size() > 0) {
            for (Estimate e : results) {
                if (e.getNumber() == number) {
                    rv = false;
                    break;
                }
            }
        }

        return rv;
    }

    /**
     * The pattern gives the full weekday name, the standalone full month name, the day without
     * padding and a four-digit year, in the device's default locale.
     */
    private void updateDateText() {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, LLLL d, yyyy");
        mDateText.setText(sdf.format(mDateSelected));
    }

    private void updateClientContainerVisibility() {
        if (mClientSelected != null) {
            mClientContainer.setVisibility(View.VISIBLE);
            mAddClientText.setVisibility(View.GONE);
        } else {
            mClientContainer.setVisibility(View.GONE);
            mAddClientText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs before any items exist, so the first calculateTotal writes zeros into the total labels.
     */
    private void initProductsList() {
        mProductsAdapter = new EstimateInvoiceProductAdapter(this);
        mProductsList.setAdapter(mProductsAdapter);
        mProductsList.setOnItemClickListener(mOnItemClickListener);

        updateItemsListViewHeight();
        calculateTotal();
    }

    /**
     * Sets the list's height to the sum of every row's measured height so that all rows are shown
     * at once. Each row is built fresh through getView and measured unconstrained. With no items
     * the height is not changed.
     */
    private void updateItemsListViewHeight() {
        int numberOfItems = mProductsAdapter.getCount();

        if (numberOfItems > 0) {
            int totalHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                View item = mProductsAdapter.getView(itemPos, null, mProductsList);
                item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                totalHeight += item.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = mProductsList.getLayoutParams();
            params.height = totalHeight;
            mProductsList.setLayoutParams(params);
            mProductsList.requestLayout();
        }
    }

    /**
     * Passes the row's position to the product screen so its result can replace or delete that
     * exact entry in mProductsSelected.
     */
    private final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            EstimateInvoiceProduct estimateInvoiceProduct = mProductsAdapter.getItem(position);
            Interactions.startEstimateInvoiceProductActivity(EstimateActivity.this, ActivityConstants.ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE,
                    position, estimateInvoiceProduct);
        }
    };

    /**
     * With stored products the user first picks from the product list, and without any the blank
     * line-item screen opens directly. Neither passes a position, so the result is appended.
     */
    private void handleAddLineItem() {
        RealmQuery<Product> query = mRealm.where(Product.class);
        RealmResults<Product> results = query.findAll();
        if (results.size() > 0) {
            Interactions.startProductsActivity(this, ActivityConstants.ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE);
        } else {
            Interactions.startEstimateInvoiceProductActivity(this, ActivityConstants.ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE);
        }
    }

    /**
     * These mode values are written into the Estimate's discount mode and read back from it in
     * loadEstimate and loadEstimateFromDuplicate.
     */
    private static final int DISCOUNT_MODE_NOTHING = 0;
    private static final int DISCOUNT_MODE_PERCENT = 1;
    private static final int DISCOUNT_MODE_DOLLAR = 2;

    /**
     * Views of the discount dialog, reassigned each time it opens; they refer only to the most
     * recent dialog.
     */
    EditText mDiscountValueEdit;
    RadioButton mDiscountDollarTypeButton;
    RadioButton mDiscountPercentTypeButton;

    /**
     * Outputs of calculateTotal; mCurrentDiscountValue is dollars or percent depending on
     * mCurrentDiscountType.
     */
    double mCurrentSubtotal;
    double mCurrentTax;
    double mCurrentTotal;
    double mCurrentDiscountValue;
    int mCurrentDiscountType = DISCOUNT_MODE_NOTHING;

    /**
     * Snapshot filled by loadEstimate. Several of these are compared in handleOnBackPressed, and
     * status and display options are sent again by updateEstimate. For new and duplicate estimates
     * they keep these initial values.
     */
    double mOriginalPrice = 0;
    int mOriginalDiscountMode = DISCOUNT_MODE_NOTHING;
    double mOriginalDiscountDollar = 0;
    double mOriginalDiscountPercentage = 0;
    Date mOriginalEstimateDate = null;
    String mOriginalNotes = "";
    long mOriginalPoNumber = -1;
    long mOriginalEstimateNumber = -1;
    EstimateInvoiceClient mOriginalClient = null;
    EstimateInvoiceContract mOriginalContract;
    boolean mOriginalClientSignature = false;
    boolean mOriginalMySignature = false;
    String mOriginalClientSignatureUrl = "";
    String mOriginalMySignatureUrl = "";
    int mOriginalEstimateStatus = 0;
    ArrayList<EstimateInvoiceProduct> mOriginalProducts = Lists.newArrayList();

    boolean mOriginalQuantityOptions = false;
    boolean mOriginalRateOptions = false;
    boolean mOriginalTotalOptions = false;

    /**
     * Display options of the duplicated estimate, applied only by createNewEstimate when
     * mIsDuplicate is set.
     */
    boolean mDuplicateQuantityOptions = false;
    boolean mDuplicateRateOptions = false;
    boolean mDuplicateTotalOptions = false;

    /**
     * The discount dialog edits mCurrentDiscountType and mCurrentDiscountValue, and Apply reruns
     * calculateTotal.
     */
    private void showAddDiscountDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_add_discount, true)
                .backgroundColorRes(R.color.white)
                .positiveText(R.string.dialog_save_apply)
                .negativeText(R.string.dialog_save_cancel)
                .positiveColorRes(R.color.smithblue)
                .negativeColorRes(R.color.smithblue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Empty text, zero or a negative value clears the discount; a positive
                        // value takes its mode from the dollar button, otherwise percent. For
                        // example "15" with percent checked gives PERCENT and 15, and "0" gives
                        // NOTHING and 0.
                        String discountText = mDiscountValueEdit.getText().toString();
                        if (!TextUtils.isEmpty(discountText)) {
                            double val = Double.parseDouble(discountText);
                            if (val > 0) {
                                if (mDiscountDollarTypeButton.isChecked()) {
                                    mCurrentDiscountType = DISCOUNT_MODE_DOLLAR;
                                } else {
                                    mCurrentDiscountType = DISCOUNT_MODE_PERCENT;
                                }

                                mCurrentDiscountValue = val;
                            } else {
                                mCurrentDiscountType = DISCOUNT_MODE_NOTHING;
                                mCurrentDiscountValue = 0;
                            }
                        } else {
                            mCurrentDiscountType = DISCOUNT_MODE_NOTHING;
                            mCurrentDiscountValue = 0;
                        }

                        calculateTotal();
                        dialog.dismiss();
                    }

                }).show();

        // Switching the mode clears the value, so a number typed for one mode is not applied as
        // the other. This listener is attached before the prefill below, so checking a button
        // there also clears the field.
        SegmentedGroup sg = (SegmentedGroup) dialog.getCustomView().findViewById(R.id.discount_segmented_group);
        sg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId) {
                    case R.id.discount_button_percent:
                        mDiscountValueEdit.setText("");
                        mDiscountValueEdit.setHint(R.string.discount_dialog_percent_hint);
                        break;
                    case R.id.discount_button_dollar:
                        mDiscountValueEdit.setText("");
                        mDiscountValueEdit.setHint(R.string.discount_dialog_dollar_hint);
                        break;
                }
            }
        });

        mDiscountValueEdit = (EditText) dialog.getCustomView().findViewById(R.id.discount_value);
        mDiscountDollarTypeButton = (RadioButton) dialog.getCustomView().findViewById(R.id.discount_button_dollar);
        mDiscountPercentTypeButton = (RadioButton) dialog.getCustomView().findViewById(R.id.discount_button_percent);

        // The text is set after the button is checked, because the check-change listener would
        // otherwise wipe the prefilled value.
        if (mCurrentDiscountType != DISCOUNT_MODE_NOTHING) {
            if (mCurrentDiscountType == DISCOUNT_MODE_DOLLAR) {
                mDiscountDollarTypeButton.setChecked(true);
            } else if (mCurrentDiscountType == DISCOUNT_MODE_PERCENT) {
                mDiscountPercentTypeButton.setChecked(true);
            }
            // Two decimals in the US locale always use a "." separator, which parseDouble accepts;
            // for example 12.5 becomes "12.50".
            mDiscountValueEdit.setText(String.format(Locale.US, "%.2f", mCurrentDiscountValue));
        }

        //Getting the positive button, so that I can enable and disable it, based on what the user is entering.
        final View dialogPositive = dialog.getActionButton(DialogAction.POSITIVE);
        mDiscountValueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Any text that is not a decimal disables Apply. A dollar amount above the
                // subtotal disables it too: with a subtotal of 80, "100" turns Apply off and "80"
                // turns it on. Percent values are not capped, and empty text enables Apply, which
                // then clears the discount.
                String discountText = mDiscountValueEdit.getText().toString();
                if (!TextUtils.isEmpty(discountText) && !CommonUtils.isDecimal(discountText)) {
                    // Text such as "." is not a number yet, so Apply stays off until it is.
                    dialogPositive.setEnabled(false);
                    return;
                }
                if (mDiscountDollarTypeButton.isChecked() && !TextUtils.isEmpty(discountText)) {
                    double val = Double.parseDouble(discountText);
                    if (val > mCurrentSubtotal) {
                        dialogPositive.setEnabled(false);
                    } else {
                        dialogPositive.setEnabled(true);
                    }
                } else {
                    dialogPositive.setEnabled(true);
                }
            }
        });
    }

    /**
     * Each item's subtotal is quantity times rate, and each entry in its tax JSON adds that rate
     * as a percent of the item subtotal. The discount applies to the summed subtotal, while tax is
     * computed on the undiscounted amounts. Example: one item of 2 × 50 = 100 with a 10% tax gives
     * tax 10; a 20% discount is 20, so the total is 100 − 20 + 10 = 90, and a 15 dollar discount
     * would give 95.
     */
    private void calculateTotal() {
        if (mProductsSelected.size() > 0) {
            double subtotal = 0;
            double totalTax = 0;

            for (EstimateInvoiceProduct ep : mProductsSelected) {
                double productSubtotal = (ep.getQuantity() * ep.getRate());
                double productTax = 0.0;

                if (!TextUtils.isEmpty(ep.getTaxes())) {
                    try {
                        JSONArray taxArray = new JSONArray(ep.getTaxes());
                        for (int i = 0; i < taxArray.length(); i++) {
                            double currTax = (JsonUtils.jsonToDeletedTax(taxArray.getJSONObject(i)).getRate()
                                    * productSubtotal) / 100.0;
                            productTax += currTax;
                        }
                    } catch (JSONException e) {
                        Timber.w("Error in taxes string, ignoring taxes", e);
                    }
                }

                subtotal += productSubtotal;
                totalTax += productTax;
            }

            mCurrentSubtotal = subtotal;
            mCurrentTax = totalTax;

            double discountVal = 0;
            if (mCurrentDiscountType == DISCOUNT_MODE_DOLLAR) {
                discountVal = mCurrentDiscountValue;

                // The discount label replaces the add-discount label only while a mode is set, and
                // it shows the discount amount as a negative number.
                mAddDiscountText.setVisibility(View.GONE);
                mDiscountText.setVisibility(View.VISIBLE);
                mDiscountText.setText(String.format("-%.2f", discountVal));
            } else if (mCurrentDiscountType == DISCOUNT_MODE_PERCENT) {
                discountVal = (mCurrentSubtotal * mCurrentDiscountValue) / 100.0;

                mAddDiscountText.setVisibility(View.GONE);
                mDiscountText.setVisibility(View.VISIBLE);
                mDiscountText.setText(String.format("-%.2f", discountVal));
            } else {
                mAddDiscountText.setVisibility(View.VISIBLE);
                mDiscountText.setVisibility(View.GONE);
            }

            mCurrentTotal = mCurrentSubtotal - discountVal + mCurrentTax;

            mSubtotalText.setText(String.format("%.2f", mCurrentSubtotal));
            mTaxText.setText(String.format("%.2f", mCurrentTax));
            mTotalText.setText(String.format("%.2f", mCurrentTotal));
        } else {
            mCurrentSubtotal = 0;
            mCurrentTax = 0;
            mCurrentTotal = 0;
            mTotalText.setText(String.format("%.2f", 0.0F));
            mSubtotalText.setText(String.format("%.2f", 0.0F));
            mTaxText.setText(String.format("%.2f", 0.0F));
        }
    }

    /**
     * Fills the form from the stored estimate with this id and snapshots the values into the
     * mOriginal* fields for the back check and the update. If no estimate matches, nothing is
     * filled and mEstimateId stays 0.
     */
    private void loadEstimate(long id) {
        RealmQuery<Estimate> query = mRealm.where(Estimate.class);
        query.equalTo("id", id);
        RealmResults<Estimate> results = query.findAll();

        if (results.size() > 0) {
            Estimate estimate = results.first();

            mEstimateId = estimate.getId();

            if (!isClientFieldsEmpty(estimate)) {
                // The client is copied into two separate objects so that replacing the selected
                // client does not change the baseline used by the change check.
                mClientSelected = new EstimateInvoiceClient();
                mClientSelected.setName(estimate.getClientName());
                mClientSelected.setEmail(estimate.getClientEmail());
                mClientSelected.setMobilePhone(estimate.getClientMobilePhone());
                mClientSelected.setHomePhone(estimate.getClientHomePhone());
                mClientSelected.setAddressOne(estimate.getClientAddressOne());
                mClientSelected.setAddressTwo(estimate.getClientAddressTwo());
                mClientSelected.setCity(estimate.getClientCity());
                mClientSelected.setStateProvince(estimate.getClientState());
                mClientSelected.setZipPostalCode(estimate.getClientZipCode());
                mClientSelected.setNotes(estimate.getClientPrivateNotes());

                mClientText.setText(mClientSelected.getName());

                mOriginalClient = new EstimateInvoiceClient();
                mOriginalClient.setName(estimate.getClientName());
                mOriginalClient.setEmail(estimate.getClientEmail());
                mOriginalClient.setMobilePhone(estimate.getClientMobilePhone());
                mOriginalClient.setHomePhone(estimate.getClientHomePhone());
                mOriginalClient.setAddressOne(estimate.getClientAddressOne());
                mOriginalClient.setAddressTwo(estimate.getClientAddressTwo());
                mOriginalClient.setCity(estimate.getClientCity());
                mOriginalClient.setStateProvince(estimate.getClientState());
                mOriginalClient.setZipPostalCode(estimate.getClientZipCode());
                mOriginalClient.setNotes(estimate.getClientPrivateNotes());
            } else {
                mClientSelected = null;
            }

            updateClientContainerVisibility();

            if (!TextUtils.isEmpty(estimate.getProducts())) {
                try {
                    JSONArray productsArray = new JSONArray(estimate.getProducts());
                    for (int i = 0; i < productsArray.length(); i++) {
                        JSONObject productJson = productsArray.getJSONObject(i);
                        EstimateInvoiceProduct ep = JsonUtils.jsonToProduct(productJson);
                        if (ep != null) {
                            // Both lists hold the same item objects. Edits arrive as new objects
                            // unwrapped from the result intent and replace entries rather than
                            // modifying them, so mOriginalProducts stays as loaded.
                            mProductsSelected.add(ep);
                            mOriginalProducts.add(ep);
                        }
                    }
                } catch (JSONException e) {
                    Timber.w("failed to convert string to products JSONArray", e);
                }
            }

            if (mProductsSelected.size() > 0) {
                mProductsAdapter.setProducts(mProductsSelected);
                updateItemsListViewHeight();
            }

            // Only the value for the stored mode is loaded; the other original discount field
            // stays at 0.
            mOriginalDiscountMode = estimate.getDiscountMode();
            mCurrentDiscountType = mOriginalDiscountMode;
            if (mOriginalDiscountMode == DISCOUNT_MODE_DOLLAR) {
                mCurrentDiscountValue = estimate.getDiscountDollar();
                mOriginalDiscountDollar = mCurrentDiscountValue;
            } else if (mOriginalDiscountMode == DISCOUNT_MODE_PERCENT) {
                mCurrentDiscountValue = estimate.getDiscountPercentage();
                mOriginalDiscountPercentage = mCurrentDiscountValue;
            } else {
                mCurrentDiscountValue = 0;
            }

            updateItemsListViewHeight();
            // calculateTotal runs even when the estimate has no items, which zeroes the total
            // labels.
            calculateTotal();

            mOriginalNotes = estimate.getNotes();
            mNotesEdit.setText(mOriginalNotes);

            // A contract counts as absent only when both its name and its content are empty.
            if (TextUtils.isEmpty(estimate.getContractName()) && TextUtils.isEmpty(estimate.getContractContent())) {
                mContractSelected = null;
                mOriginalContract = null;
            } else {
                mContractSelected = new EstimateInvoiceContract();
                mOriginalContract = new EstimateInvoiceContract();
                mContractSelected.setName(estimate.getContractName());
                mContractSelected.setTerms(estimate.getContractContent());
                mOriginalContract.setName(estimate.getContractName());
                mOriginalContract.setTerms(estimate.getContractContent());
            }

            updateContractText();

            mOriginalMySignature = estimate.isMySignature();
            mOriginalMySignatureUrl = estimate.getMySignatureUrl();
            mMySignatureSwitch.setChecked(mOriginalMySignature);

            mOriginalClientSignature = estimate.isClientSignature();
            mOriginalClientSignatureUrl = estimate.getClientSignatureUrl();
            mClientSignatureSwitch.setChecked(mOriginalClientSignature);

            mOriginalEstimateNumber = estimate.getNumber();
            mEstimateNumberEdit.setText("" + mOriginalEstimateNumber);

            mOriginalPoNumber = estimate.getPoNumber();
            mPoNumberEdit.setText("" + mOriginalPoNumber);

            mOriginalEstimateDate = estimate.getEstimateDate();
            mDateSelected = mOriginalEstimateDate;
            updateDateText();

            mOriginalQuantityOptions = estimate.isEstimateDisplayQuantity();
            mOriginalRateOptions = estimate.isEstimateDisplayRate();
            mOriginalTotalOptions = estimate.isEstimateDisplayTotal();

            mOriginalPrice = estimate.getPrice();

            // Kept so updateEstimate can send the status unchanged, since this screen does not
            // edit it.
            mOriginalEstimateStatus = estimate.getStatus();

            // The photo label uses the stored image count here because mAttachments stays empty
            // until the user opens the attachment screen.
            if (estimate.getImageCount() > 0) {
                String photoText = String.format(getString(R.string.newedit_estimate_invoice_attachment_photo),
                        estimate.getImageCount());
                mPhotos.setText(photoText);
            } else {
                mPhotos.setText(getString(R.string.newedit_estimate_invoice_attachment_no_photo));
            }
        }
    }

    /**
     * Returns true only when all ten client fields are empty, so any single filled field is enough
     * to treat the estimate as having a client.
     */
    private boolean isClientFieldsEmpty(Estimate estimate) {
        boolean rv = true;

        if (!TextUtils.isEmpty(estimate.getClientName()) ||
                !TextUtils.isEmpty(estimate.getClientEmail()) ||
                !TextUtils.isEmpty(estimate.getClientMobilePhone()) ||
                !TextUtils.isEmpty(estimate.getClientHomePhone()) ||
                !TextUtils.isEmpty(estimate.getClientAddressOne()) ||
                !TextUtils.isEmpty(estimate.getClientAddressTwo()) ||
                !TextUtils.isEmpty(estimate.getClientCity()) ||
                !TextUtils.isEmpty(estimate.getClientState()) ||
                !TextUtils.isEmpty(estimate.getClientZipCode()) ||
                !TextUtils.isEmpty(estimate.getClientPrivateNotes())) {
            rv = false;
        }

        return rv;
    }

    private void updateContractText() {
        if (mContractSelected != null) {
            mContractNameText.setText(mContractSelected.getName());
        } else {
            mContractNameText.setText(R.string.newedit_estimate_contract_default);
        }
    }

    /**
     * In edit mode the form is compared against the snapshot from loadEstimate, and for a new or
     * duplicate estimate against the defaults. Any difference opens a save or discard dialog.
     * Saving an edit calls updateEstimate directly, while a new estimate goes through checkField
     * and its number check; discarding or having no changes finishes the screen without a result.
     */
    private void handleOnBackPressed() {
        if (mIsEditEstimate) {
            boolean isModified = false;

            if (CommonUtils.isClientDifferent(mClientSelected, mOriginalClient) ||
                    CommonUtils.areProductsDifferent(mProductsSelected, mOriginalProducts) ||
                    CommonUtils.isDifferent(mOriginalNotes, mNotesEdit.getText().toString()) ||
                    CommonUtils.isContractsDifferent(mOriginalContract, mContractSelected) ||
                    mOriginalMySignature != mMySignatureSwitch.isChecked() ||
                    mOriginalClientSignature != mClientSignatureSwitch.isChecked() ||
                    TextUtils.isEmpty(mEstimateNumberEdit.getText().toString()) ||
                    Integer.parseInt(mEstimateNumberEdit.getText().toString()) != mOriginalEstimateNumber ||
                    !CommonUtils.isSameDate(mDateSelected, mOriginalEstimateDate) ||
                    (TextUtils.isEmpty(mPoNumberEdit.getText().toString()) && mOriginalPoNumber > 0) ||
                    (!TextUtils.isEmpty(mPoNumberEdit.getText().toString()) && Integer.parseInt(mPoNumberEdit.getText().toString()) != mOriginalPoNumber)) {
                isModified = true;
            }

            // The discount is compared by mode first and then by the value for that mode, using
            // exact double equality.
            if (mOriginalDiscountMode != mCurrentDiscountType) {
                isModified = true;
            } else if (mCurrentDiscountType == DISCOUNT_MODE_DOLLAR) {
                if (mOriginalDiscountDollar != mCurrentDiscountValue) {
                    isModified = true;
                }
            } else if (mCurrentDiscountType == DISCOUNT_MODE_PERCENT) {
                if (mOriginalDiscountPercentage != mCurrentDiscountValue) {
                    isModified = true;
                }
            }

            if (isModified) {
                MaterialDialogUtils.show(this,
                        R.string.dialog_save_changes_message,
                        R.string.dialog_save_positive,
                        R.string.dialog_save_negative,
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                updateEstimate();
                                showLoadingDialog();
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                finish();
                            }
                        });

            } else {
                finish();
            }
        } else {
            // Any client, item, positive discount, notes, contract differing from the default,
            // date other than today, PO number, client signature off, own signature on, or number
            // other than the next free one counts as unsaved. A duplicate has no default contract,
            // so a copied contract always counts.
            if (mClientSelected != null ||
                    mProductsSelected.size() > 0 ||
                    mCurrentDiscountValue > 0 ||
                    !TextUtils.isEmpty(mNotesEdit.getText().toString()) ||
                    CommonUtils.isContractsDifferent(mDefaultContract, mContractSelected) ||
                    !CommonUtils.isTodaysDate(mDateSelected) ||
                    !TextUtils.isEmpty(mPoNumberEdit.getText().toString()) ||
                    !mClientSignatureSwitch.isChecked() ||
                    mMySignatureSwitch.isChecked() ||
                    TextUtils.isEmpty(mEstimateNumberEdit.getText().toString()) ||
                    Integer.parseInt(mEstimateNumberEdit.getText().toString()) != getNextAvailableEstimateNumber()) {
                MaterialDialogUtils.show(this,
                        R.string.dialog_save_changes_message,
                        R.string.dialog_save_positive,
                        R.string.dialog_save_negative,
                        new MaterialDialog.ButtonCallback() {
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
    }

    /**
     * Fills the form like loadEstimate but takes no mOriginal* snapshot and sets no mEstimateId,
     * so saving creates a new estimate. The number becomes the next local one instead of the
     * source's, photos are not copied, and the display options go to the mDuplicate* fields.
     */
    private void loadEstimateFromDuplicate(Estimate estimate) {
        if (!isClientFieldsEmpty(estimate)) {
            mClientSelected = new EstimateInvoiceClient();
            mClientSelected.setName(estimate.getClientName());
            mClientSelected.setEmail(estimate.getClientEmail());
            mClientSelected.setMobilePhone(estimate.getClientMobilePhone());
            mClientSelected.setHomePhone(estimate.getClientHomePhone());
            mClientSelected.setAddressOne(estimate.getClientAddressOne());
            mClientSelected.setAddressTwo(estimate.getClientAddressTwo());
            mClientSelected.setCity(estimate.getClientCity());
            mClientSelected.setStateProvince(estimate.getClientState());
            mClientSelected.setZipPostalCode(estimate.getClientZipCode());
            mClientSelected.setNotes(estimate.getClientPrivateNotes());
            mClientText.setText(mClientSelected.getName());
        } else {
            mClientSelected = null;
        }

        updateClientContainerVisibility();

        if (!TextUtils.isEmpty(estimate.getProducts())) {
            try {
                JSONArray productsArray = new JSONArray(estimate.getProducts());
                for (int i = 0; i < productsArray.length(); i++) {
                    JSONObject productJson = productsArray.getJSONObject(i);
                    EstimateInvoiceProduct ep = JsonUtils.jsonToProduct(productJson);
                    if (ep  != null) {
                        mProductsSelected.add(ep);
                    }
                }
            } catch (JSONException e) {
                Timber.w("failed to convert string to products JSONArray", e);
            }
        }

        if (mProductsSelected.size() > 0) {
            mProductsAdapter.setProducts(mProductsSelected);
            updateItemsListViewHeight();
        }

        mCurrentDiscountType = estimate.getDiscountMode();
        if (mCurrentDiscountType == DISCOUNT_MODE_DOLLAR) {
            mCurrentDiscountValue = estimate.getDiscountDollar();
        } else if (mCurrentDiscountType == DISCOUNT_MODE_PERCENT) {
            mCurrentDiscountValue = estimate.getDiscountPercentage();
        } else {
            mCurrentDiscountValue = 0;
        }

        updateItemsListViewHeight();
        calculateTotal();

        mNotesEdit.setText(estimate.getNotes());

        if (TextUtils.isEmpty(estimate.getContractName()) && TextUtils.isEmpty(estimate.getContractContent())) {
            mContractSelected = null;
            mOriginalContract = null;
        } else {
            mContractSelected = new EstimateInvoiceContract();
            mContractSelected.setName(estimate.getContractName());
            mContractSelected.setTerms(estimate.getContractContent());
        }

        updateContractText();

        mMySignatureSwitch.setChecked(estimate.isMySignature());

        mClientSignatureSwitch.setChecked(estimate.isClientSignature());

        // The source's number is replaced here so the duplicate does not reuse it.
        mEstimateNumberEdit.setText("" + getNextAvailableEstimateNumber());

        mPoNumberEdit.setText("" + estimate.getPoNumber());

        mDateSelected = estimate.getEstimateDate();
        updateDateText();

        mDuplicateQuantityOptions = estimate.isEstimateDisplayQuantity();
        mDuplicateRateOptions = estimate.isEstimateDisplayRate();
        mDuplicateTotalOptions = estimate.isEstimateDisplayTotal();
    }

    /**
     * Shows the count of photos picked in this session, or the no-photo text when none are picked.
     */
    private void updateAttachmentCount() {
        if (mAttachments.size() > 0) {
            String photoText = String.format(getString(R.string.newedit_estimate_invoice_attachment_photo),
                    mAttachments.size());
            mPhotos.setText(photoText);
        } else {
            mPhotos.setText(getString(R.string.newedit_estimate_invoice_attachment_no_photo));
        }
    }

    /**
     * With photos picked, the loading dialog stays up while they upload: a new estimate uses the
     * id from the add broadcast and an edit uses mEstimateId. An add success without an id ends
     * with the error toast. Without photos the screen finishes at once, and only a new estimate
     * returns its id.
     */
    private void handleAddUpdateEstimateSuccess(Intent intent) {
        if (mAttachments.size() > 0) {
            if ("smithpro.event.ADD_ESTIMATE.SUCCESS".equals(intent.getAction()) &&
                    intent.hasExtra("smithpro.extra.ADD_ESTIMATE.ID")) {
                long id = intent.getLongExtra("smithpro.extra.ADD_ESTIMATE.ID", 0);
                mClient.uploadMedia(mAttachments, id, -1L);
            } else if ("smithpro.event.UPDATE_ESTIMATE.SUCCESS".equals(intent.getAction())) {
                mClient.uploadMedia(mAttachments, mEstimateId, -1L);
            } else {
                hideLoadingDialog();
                ToastUtils.showToast(EstimateActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        } else {
            hideLoadingDialog();
            if ("smithpro.event.ADD_ESTIMATE.SUCCESS".equals(intent.getAction()) &&
                    intent.hasExtra("smithpro.extra.ADD_ESTIMATE.ID")) {
                long id = intent.getLongExtra("smithpro.extra.ADD_ESTIMATE.ID", 0);
                Intent i = new Intent();
                i.putExtra("smithpro.EXTRA.ESTIMATE_ID", id);

                setResult(RESULT_OK, i);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    /**
     * Wraps each uploaded URL in a Photo with the estimate id, -1L as the invoice id and the
     * current provider. An edit then updates that estimate's photo list, and a new estimate stores
     * one for the id from the broadcast; each call's success broadcast finishes the screen.
     */
    private void handleUploadMediaSuccess(ArrayList<String> mediaUrls, long estimateId) {
        ArrayList<Photo> photos = Lists.newArrayList();
        long providerId = ProviderUtils.getCurrentProviderId(this);
        for (String url : mediaUrls) {
            Photo p = new Photo();
            p.setEstimateId(estimateId);
            p.setInvoiceId(-1L);
            p.setUrl(url);
            p.setProviderId(providerId);
            photos.add(p);
        }

        if (mIsEditEstimate) {
            mClient.updateEstimatePhotoList(providerId, mEstimateId, photos);
        } else {
            mClient.storeEstimatePhotoList(providerId, estimateId, photos);
        }
    }

    /**
     * Fires only if the save chain has not ended within PROGRESS_BAR_LONG_TIMEOUT; it hides the
     * dialog and shows the error, and the screen stays open with its receiver still registered.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(EstimateActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Every call posts one timeout, and hideLoadingDialog cancels it, so each show needs a
     * matching hide when its step ends.
     */
    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_LONG_TIMEOUT);
    }

    /**
     * Can be called when no dialog was shown: the null check skips dismiss, and removing a
     * callback that was never posted has no effect.
     */
    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
