/*
 * Runs the screen that creates, edits or duplicates an invoice. onCreate picks the mode from the
 * intent extras and fills the form from the local Realm store or from a parceled copy. It keeps
 * current values, which the form and calculateTotal update, and original snapshots, which
 * handleOnBackPressed compares against when deciding whether to ask about saving. Client,
 * contract, line items and photos are edited in other activities and come back through
 * onActivityResult. Saving sends the invoice through ApiServiceClient and then follows a chain of
 * local broadcasts, optionally uploading photos and storing their list, before the activity
 * finishes with RESULT_OK. A timer hides the progress dialog if no reply arrives.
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
import com.elbenex.proandroidapp.api.model.EstimateInvoiceClient;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceContract;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.Photo;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.api.model.UniqueInvoice;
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

public class InvoiceActivity extends ChildActivity {
    @Bind(R.id.estinv_label_client)
    TextView mClientText;
    @Bind(R.id.estinv_label_add_client)
    TextView mAddClientText;
    @Bind(R.id.estinv_container_client)
    View mClientContainer;
    @Bind(R.id.estinv_list_items)
    ListView mProductsList;
    @Bind(R.id.estinv_label_add_line_item)
    TextView mAddLineItemText;
    @Bind(R.id.estinv_label_subtotal)
    TextView mSubtotalText;
    @Bind(R.id.estinv_label_add_discount)
    TextView mAddDiscountText;
    @Bind(R.id.estinv_label_discount)
    TextView mDiscountText;
    @Bind(R.id.estinv_label_tax)
    TextView mTaxText;
    @Bind(R.id.estinv_label_total)
    TextView mTotalText;
    @Bind(R.id.estinv_label_notes_client)
    EditText mNotesEdit;
    @Bind(R.id.estinv_label_contract_name)
    TextView mContractNameText;
    @Bind(R.id.estinv_switch_client_signature)
    Switch mClientSignatureSwitch;
    @Bind(R.id.estinv_switch_my_signature)
    Switch mMySignatureSwitch;
    @Bind(R.id.estinv_label_invoice_number)
    EditText mInvoiceNumberEdit;
    @Bind(R.id.estinv_label_invoice_po_number)
    EditText mPoNumberEdit;
    @Bind(R.id.estinv_label_invoice_date)
    TextView mDateText;
    @Bind(R.id.estinv_label_payment_terms)
    EditText mPaymentTerms;
    @Bind(R.id.estinv_label_payment_terms_message)
    TextView mPaymentTermMsg;
    @Bind(R.id.estinv_label_photos)
    TextView mPhotos;

    // Discount dialog fields
    EditText mDiscountValueEdit;
    /**
     * These dialog views are looked up again every time showAddDiscountDialog runs, so they refer
     * to the dialog opened most recently. Before the first opening they are null.
     */
    RadioButton mDiscountDollarTypeButton;
    RadioButton mDiscountPercentTypeButton;

    /**
     * Set by showLoadingDialog and dismissed by hideLoadingDialog. The reference is not cleared
     * after dismissal.
     */
    private MaterialDialog mLoadingDialog;

    ApiServiceClient mClient;

    /**
     * Date shown in the date label and saved as the invoice date. It is today for a new invoice
     * and the stored date when editing or duplicating, and mOnDateSetListener replaces it when the
     * user picks a date.
     */
    private Date mDateSelected;

    /**
     * Recomputed by calculateTotal after every product or discount change. mCurrentSubtotal also
     * caps a dollar discount in the discount dialog, and mCurrentTotal becomes the invoice price.
     */
    double mCurrentSubtotal;
    double mCurrentTotal;
    /**
     * Read according to mCurrentDiscountType: an amount of money in the dollar mode, a percentage
     * of the subtotal in the percent mode, and 0 when there is no discount.
     */
    double mCurrentDiscountValue;
    double mCurrentTax;

    Realm mRealm;
    /**
     * Registered on mRealm in initRealm and removed in onDestroy before the Realm is closed.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {

        }
    };

    /**
     * Id of the invoice being edited, set only by loadInvoice. It is used for the update request,
     * the stored photo count and the photo upload.
     */
    long mInvoiceId;
    /**
     * mIsEditInvoice selects update or create on save, and which baseline the back button compares
     * against. mIsDuplicate only makes createNewInvoice copy the source invoice's display options.
     */
    boolean mIsEditInvoice = false;
    boolean mIsDuplicate = false;

    /**
     * Copy of the default contract loaded for a new invoice, kept apart from mContractSelected so
     * handleOnBackPressed can tell whether the user changed the contract. It is null when no
     * contract is marked as the invoice default.
     */
    private EstimateInvoiceContract mDefaultContract = null;
    private EstimateInvoiceContract mContractSelected = null;
    private EstimateInvoiceClient mClientSelected = null;
    /**
     * Line items in display order. Positions passed to and from the product editor index into this
     * list, and the adapter receives the list again after each change.
     */
    private ArrayList<EstimateInvoiceProduct> mProductsSelected = Lists.newArrayList();
    /**
     * Photos picked in the attachment screen during this session. The list is replaced as a whole
     * on each result and uploaded after a successful save, and its size is the image count sent
     * with the invoice.
     */
    private ArrayList<AttachmentItem> mAttachments = Lists.newArrayList();

    private EstimateInvoiceProductAdapter mProductsAdapter;

    /**
     * Holds Invoice.INVOICE_NO_DISCOUNT, INVOICE_DISCOUNT_DOLLAR or INVOICE_DISCOUNT_PERCENT, set
     * from the discount dialog or the loaded invoice. It decides how calculateTotal and
     * getInvoiceFromFields read mCurrentDiscountValue.
     */
    int mCurrentDiscountType = Invoice.INVOICE_NO_DISCOUNT;
    /**
     * The Original* fields hold the values loaded for an edited invoice, and handleOnBackPressed
     * compares the form against them. For a new invoice only mOriginalPaymentTerms can be set, and
     * only from the settings default.
     */
    double mOriginalPrice = 0;
    int mOriginalDiscountMode = Invoice.INVOICE_NO_DISCOUNT;
    double mOriginalDiscountDollar = 0;
    double mOriginalDiscountPercentage = 0;
    Date mOriginalInvoiceDate = null;
    String mOriginalNotes = "";
    long mOriginalPoNumber = -1;
    long mOriginalInvoiceNumber = -1;
    EstimateInvoiceClient mOriginalClient = null;
    boolean mOriginalClientSignature = false;
    boolean mOriginalMySignature = false;
    String mOriginalClientSignatureUrl = "";
    String mOriginalMySignatureUrl = "";
    int mOriginalInvoiceStatus = 0;
    ArrayList<EstimateInvoiceProduct> mOriginalProducts = Lists.newArrayList();
    EstimateInvoiceContract mOriginalContract;
    long mOriginalPaymentTerms = 0L;
    boolean mOriginalQuantityOptions = false;
    boolean mOriginalRateOptions = false;
    boolean mOriginalTotalOptions = false;
    /**
     * Display options copied from the source invoice when duplicating, since the form has no
     * controls for them. Only createNewInvoice uses them, and only when mIsDuplicate is set.
     */
    boolean mDuplicateQuantityOptions = false;
    boolean mDuplicateRateOptions = false;
    boolean mDuplicateTotalOptions = false;

    /**
     * The call order matters. Views must be bound before anything writes to them, and Realm must
     * be open before any load queries it. The adapter from initProductsList must exist before a
     * load hands it products. The payment-terms watcher comes last so the message reflects the
     * value a load put in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);

        initRealm();

        mClient = new ApiServiceClient(this);

        registerListener();

        initProductsList();

        Bundle extras = getIntent().getExtras();
        // OBJECT_ID opens the stored invoice for editing and is checked first, so it wins if both
        // extras are present. DUPLICATE_INVOICE carries a whole parceled invoice to copy into a
        // new one. With neither extra, the form gets new-invoice defaults.
        if (extras != null && extras.containsKey("smithpro.EXTRA.OBJECT_ID")) {
            this.getSupportActionBar().setTitle(R.string.edit_invoice_title);
            long id = extras.getLong("smithpro.EXTRA.OBJECT_ID");
            mIsEditInvoice = true;
            loadInvoice(id);
        } else if (extras != null && extras.containsKey("smithpro.EXTRA.DUPLICATE_INVOICE")) {
            this.getSupportActionBar().setTitle(R.string.new_invoice_title);
            mIsEditInvoice = false;
            mIsDuplicate = true;
            Invoice invoice = Parcels.unwrap(extras.getParcelable("smithpro.EXTRA.DUPLICATE_INVOICE"));
            loadInvoiceFromDuplicate(invoice);
        }else {
            this.getSupportActionBar().setTitle(R.string.new_invoice_title);
            mIsEditInvoice = false;
            initNewInvoiceUi(); // setting default date and invoice number
            loadContractFromDefault();
            loadPaymentTermsFromSetting();
        }

        // Runs in all three modes, because a client can only have been selected by loadInvoice or
        // loadInvoiceFromDuplicate.
        updateClientContainerVisibility();
        initEditTextWatcher();
    }

    @Override
    protected void onDestroy() {
        // The change listener is removed before the Realm is closed. hideLoadingDialog also
        // cancels the pending timeout, so its error toast is not shown after the screen is gone.
        super.onDestroy();
        if (mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
        unregisterListener();
        hideLoadingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The toolbar's up arrow goes through the same unsaved-changes check as the back key. The
        // save action goes through checkField.
        switch (item.getItemId()) {
            case android.R.id.home:
                handleOnBackPressed();
                result = true;
                break;
            case R.id.action_save:
                checkField();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    /**
     * Each branch handles one child screen. Results other than RESULT_OK, or RESULT_DELETE for
     * products, leave the form unchanged. super is called after the form has been updated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ActivityConstants.ESTIMATE_INVOICE_CONTRACT_REQUEST_CODE && resultCode == RESULT_OK) {
            // Set the view's contract
            if (data != null && data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CONTRACT")) {
                mContractSelected = Parcels.unwrap(data.getParcelableExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CONTRACT"));
            } else {
                // An OK result without a contract extra clears the selection, and
                // updateContractText shows the default label text.
                mContractSelected = null;
            }
            updateContractText();
        } else if (requestCode == ActivityConstants.ESTIMATE_INVOICE_CLIENT_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT")) {
                mClientSelected = Parcels.unwrap(data.getParcelableExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT"));
                mClientText.setText(mClientSelected.getName());
            } else {
                // The client follows the same rule: no extra means no client, which hides the
                // client container and shows the add-client label again.
                mClientSelected = null;
            }
            updateClientContainerVisibility();
        } else if (requestCode == ActivityConstants.ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE && resultCode == RESULT_OK) {
            // remove product if existing product position is present
            if (data != null && data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT")) {

                // A position of -1 means a new line item. For an edit, the old entry is removed
                // and the returned one is inserted at the same index. For example, [A, B, C] with
                // position 1 and product X gives [A, X, C]. Without a position the product is
                // appended.
                int position = -1;
                if (data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION")) {
                    position = data.getIntExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION", -1);
                    if (position > -1) {
                        mProductsSelected.remove(position);
                    }
                }

                EstimateInvoiceProduct estimateInvoiceProduct = Parcels.unwrap(data.getParcelableExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT"));
                if (position > -1) {
                    mProductsSelected.add(position, estimateInvoiceProduct);
                } else {
                    mProductsSelected.add(estimateInvoiceProduct);
                }
                // The adapter, the list height and the totals are refreshed together after any
                // change to mProductsSelected. If one is skipped, the list height or the totals no
                // longer match the items.
                mProductsAdapter.setProducts(mProductsSelected);
                updateItemsListViewHeight();
                calculateTotal();
            }
        } else if (requestCode == ActivityConstants.ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE && resultCode == ActivityConstants.RESULT_DELETE) {
            // remove product from list if existing product position is present

            if (data != null && data.hasExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION")) {
                // A deleted line item arrives only as its position. With no position, or -1,
                // nothing is removed.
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
                // The attachment screen returns the full list, so the result replaces mAttachments
                // instead of being added to it.
                ArrayList<AttachmentItem> attachments = Parcels.unwrap(data.getParcelableExtra("smithpro.EXTRA.ATTACHMENT"));
                mAttachments.clear();
                mAttachments.addAll(attachments);
                updateAttachmentCount();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.estinv_container_contract, R.id.estinv_label_add_line_item, R.id.estinv_label_add_discount,
            R.id.estinv_label_discount, R.id.estinv_label_client, R.id.estinv_label_add_client, R.id.estinv_label_invoice_date, R.id.estinv_label_add_photo})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.estinv_label_add_photo:
                // Photos already picked in this session are passed back, so the picker starts from
                // them. Otherwise an edited invoice opens the picker with its invoice id and -1 as
                // the estimate id, and a new invoice opens it empty.
                if (mAttachments.size() > 0) {
                    Interactions.startAddAttachmentActivity(this, mAttachments, ActivityConstants.ADD_ATTACHMENT_REQUEST_CODE);
                } else {
                    if (mIsEditInvoice) {
                        Interactions.startAddAttachmentActivity(this, -1L, mInvoiceId, ActivityConstants.ADD_ATTACHMENT_REQUEST_CODE);
                    } else {
                        Interactions.startAddAttachmentActivity(this, ActivityConstants.ADD_ATTACHMENT_REQUEST_CODE);
                    }
                }
                break;
            case R.id.estinv_label_invoice_date:
                showDatePicker();
                break;
            case R.id.estinv_label_client:
                // The client label opens the editor only when a client is selected. Picking a new
                // client goes through the add-client label.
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
            // The add-discount link and the displayed discount open the same dialog, which
            // prefills any existing discount.
            case R.id.estinv_label_add_discount:
            case R.id.estinv_label_discount:
                showAddDiscountDialog();
                break;
        }
    }

    /**
     * Every Realm query in this class goes through this instance, and onDestroy closes it.
     */
    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    /**
     * The six action pairs cover the invoice-number check, create, update, photo upload and the
     * two photo-list requests, and mRegisterListener handles all of them. LocalBroadcastManager
     * delivers only broadcasts sent within this process.
     */
    private void registerListener() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.ADD_INVOICE.SUCCESS");
        filter.addAction("smithpro.event.ADD_INVOICE.FAILURE");
        filter.addAction("smithpro.event.UPDATE_INVOICE.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_INVOICE.FAILURE");
        filter.addAction("smithpro.event.INVOICE_UNIQUE.SUCCESS");
        filter.addAction("smithpro.event.INVOICE_UNIQUE.FAILURE");
        filter.addAction("smithpro.event.UPLOAD_MEDIA.SUCCESS");
        filter.addAction("smithpro.event.UPLOAD_MEDIA.FAILURE");
        filter.addAction("smithpro.event.STORE_INVOICE_PHOTO_LIST.SUCCESS");
        filter.addAction("smithpro.event.STORE_INVOICE_PHOTO_LIST.FAILURE");
        filter.addAction("smithpro.event.UPDATE_INVOICE_PHOTO_LIST.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_INVOICE_PHOTO_LIST.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * Defaults for a blank invoice: today's date, the next free local invoice number and the
     * client-signature switch on. handleOnBackPressed treats exactly these values as untouched, so
     * changing a default here needs the same change there.
     */
    private void initNewInvoiceUi() {
        mDateSelected = CommonUtils.getCurrentDate();
        updateDateText();

        long nextAvailableInvoiceNumber = getNextAvailableInvoiceNumber();
        mInvoiceNumberEdit.setText("" + nextAvailableInvoiceNumber);

        mClientSignatureSwitch.setChecked(true);
    }

    private void showDatePicker() {
        // The picker opens on the current selection, and the chosen date arrives through
        // mOnDateSetListener.
        DatePickerFragment dateFragment = DatePickerFragment.create(mDateSelected);
        dateFragment.setOnDateSetListener(mOnDateSetListener);
        dateFragment.show(getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Uses the first contract flagged invoiceDefault. Two separate objects are built from it, so
     * replacing or editing mContractSelected never changes mDefaultContract, which is the baseline
     * in handleOnBackPressed.
     */
    private void loadContractFromDefault() {
        RealmQuery<Contract> query = mRealm.where(Contract.class);
        query.equalTo("invoiceDefault", true);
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
     * Reads the first settings row. A positive default term is shown and also stored as
     * mOriginalPaymentTerms, the baseline isPaymentTermsModified uses for a new invoice. Zero, a
     * negative value or a missing settings row leave the field empty and the baseline at 0.
     */
    private void loadPaymentTermsFromSetting() {
        RealmQuery<ProSetting> query = mRealm.where(ProSetting.class);
        RealmResults<ProSetting> results = query.findAll();
        if (results.size() > 0) {
            ProSetting setting = results.first();
            long paymentTerm = setting.getPaymentTerms();
            if (paymentTerm > 0L) {
                mOriginalPaymentTerms = paymentTerm;
                mPaymentTerms.setText("" + paymentTerm);
            } else {
                mPaymentTerms.setText("");
            }
        } else {
            mPaymentTerms.setText("");
        }
    }

    /**
     * An existing contract opens in the contract editor. Without one, the user picks from the
     * saved contracts. Both screens return under the same request code.
     */
    private void onContractLabelClicked() {
        if (mContractSelected != null) {
            Interactions.startEditEstimateInvoiceContractActivity(this, mContractSelected, ActivityConstants.ESTIMATE_INVOICE_CONTRACT_REQUEST_CODE);
        } else {
            Interactions.startContractsActivityForResult(this, ActivityConstants.ESTIMATE_INVOICE_CONTRACT_REQUEST_CODE);
        }
    }

    /**
     * Editing saves straight away. A new invoice with a typed number first asks the server whether
     * the number is free, and createNewInvoice runs from the INVOICE_UNIQUE.SUCCESS broadcast only
     * if it is. With the number field empty, no check is made and getInvoiceFromFields falls back
     * to the next local number. The progress dialog stays up until a reply broadcast or the
     * timeout hides it.
     */
    private void checkField() {
        if (mIsEditInvoice) {
            updateInvoice();
            showLoadingDialog();
        } else {
            if (!TextUtils.isEmpty(mInvoiceNumberEdit.getText().toString())) {
                final long invNum = Long.parseLong(mInvoiceNumberEdit.getText().toString());
                mClient.isInvoiceUnique(ProviderUtils.getCurrentProviderId(this), invNum);
                showLoadingDialog();
            }
            else {
                createNewInvoice();
                showLoadingDialog();
            }
        }
    }

    /**
     * Builds an Invoice from the form and the current state only, without id or status, which the
     * callers add. Client and contract fields stay unset when none is selected. Products are
     * stored as a JSON array string, skipping any that JsonUtils.productToJson turns into null.
     */
    private Invoice getInvoiceFromFields() {
        Invoice invoice = new Invoice();
        if (mClientSelected != null) {
            invoice.setClientName(mClientSelected.getName());
            invoice.setClientEmail(mClientSelected.getEmail());
            invoice.setClientMobilePhone(mClientSelected.getMobilePhone());
            invoice.setClientHomePhone(mClientSelected.getHomePhone());
            invoice.setClientAddressOne(mClientSelected.getAddressOne());
            invoice.setClientAddressTwo(mClientSelected.getAddressTwo());
            invoice.setClientCity(mClientSelected.getCity());
            invoice.setClientZipCode(mClientSelected.getZipPostalCode());
            invoice.setClientState(mClientSelected.getStateProvince());
            invoice.setClientPrivateNotes(mClientSelected.getNotes());
        }

        if (mProductsSelected.size() > 0) {
            JSONArray productsJson = new JSONArray();
            for (EstimateInvoiceProduct ep : mProductsSelected) {
                JSONObject productJo = JsonUtils.productToJson(ep);
                if (productJo != null) {
                    productsJson.put(productJo);
                }
            }
            invoice.setProducts(productsJson.toString());
        }
        // The price is the final total from calculateTotal, after discount and tax.
        invoice.setPrice(mCurrentTotal);
        invoice.setDiscountMode(mCurrentDiscountType);
        // Only the field for the active mode carries the value, and the other is zeroed. For
        // example, a 10 percent discount gives discountPercentage 10 and discountDollar 0.
        if (mCurrentDiscountType == Invoice.INVOICE_DISCOUNT_DOLLAR) {
            invoice.setDiscountDollar(mCurrentDiscountValue);
            invoice.setDiscountPercentage(0);
        } else if (mCurrentDiscountType == Invoice.INVOICE_DISCOUNT_PERCENT) {
            invoice.setDiscountDollar(0);
            invoice.setDiscountPercentage(mCurrentDiscountValue);
        } else {
            invoice.setDiscountDollar(0);
            invoice.setDiscountPercentage(0);
        }
        invoice.setNotes(mNotesEdit.getText().toString());

        if (mContractSelected != null) {
            invoice.setContractName(mContractSelected.getName());
            invoice.setContractContent(mContractSelected.getTerms());
        }

        invoice.setMySignature(mMySignatureSwitch.isChecked());
        invoice.setClientSignature(mClientSignatureSwitch.isChecked());

        if (!TextUtils.isEmpty(mPoNumberEdit.getText().toString())) {
            invoice.setPoNumber(Integer.parseInt(mPoNumberEdit.getText().toString()));
        }
        invoice.setInvoiceDate(mDateSelected);

        // A typed number wins. An empty field falls back to the highest local number plus one.
        long invoiceNum = getNextAvailableInvoiceNumber();
        if (!TextUtils.isEmpty(mInvoiceNumberEdit.getText().toString())) {
            invoiceNum = Long.parseLong(mInvoiceNumberEdit.getText().toString());
            invoice.setNumber(invoiceNum);
        } else {
            invoice.setNumber(invoiceNum);
        }

        // An empty terms field is saved as 0, the same value the load code shows as an empty
        // field.
        if (!TextUtils.isEmpty(mPaymentTerms.getText().toString())) {
            long paymentTerms = Long.parseLong(mPaymentTerms.getText().toString());
            invoice.setPaymentTerms(paymentTerms);
        } else {
            invoice.setPaymentTerms(0L);
        }
        // Counts only photos picked in this session. updateInvoice substitutes the stored count
        // when none were picked.
        invoice.setImageCount(mAttachments.size());

        return invoice;
    }

    /**
     * New invoices always start as drafts. The reply comes back as an ADD_INVOICE broadcast
     * carrying the new id.
     */
    private void createNewInvoice() {
        Invoice invoice = getInvoiceFromFields();
        invoice.setStatus(Invoice.INVOICE_STATUS_DRAFT);

        if (mIsDuplicate) {
            invoice.setInvoiceDisplayQuantity(mDuplicateQuantityOptions);
            invoice.setInvoiceDisplayRate(mDuplicateRateOptions);
            invoice.setInvoiceDisplayTotal(mDuplicateTotalOptions);
        }

        mClient.addInvoice(ProviderUtils.getCurrentProviderId(this), invoice);
    }

    /**
     * Keeps the loaded status and display options, since this screen has no controls for them, and
     * the stored photo count when no photos were picked.
     */
    private void updateInvoice() {
        Invoice invoice = getInvoiceFromFields();
        // The id makes the server update the loaded record instead of creating a new one.
        invoice.setId(mInvoiceId);
        invoice.setStatus(mOriginalInvoiceStatus);
        invoice.setPrice(mCurrentTotal);
        if (mAttachments.isEmpty()) {
            // Reads the stored row for mInvoiceId, the row loadInvoice found when the screen
            // opened.
            invoice.setImageCount(mRealm.where(Invoice.class).equalTo("id", mInvoiceId).findAll().first().getImageCount());
        }

        invoice.setInvoiceDisplayQuantity(mOriginalQuantityOptions);
        invoice.setInvoiceDisplayRate(mOriginalRateOptions);
        invoice.setInvoiceDisplayTotal(mOriginalTotalOptions);

        // The reply comes back as an UPDATE_INVOICE broadcast, handled in
        // handleAddUpdateInvoiceSuccess.
        mClient.updateInvoice(ProviderUtils.getCurrentProviderId(this), invoice);
    }

    /**
     * Looks only at invoices stored locally. It sorts them by number in descending order and adds
     * one to the first. For stored numbers 3, 7 and 5 the result is 8, and with no invoices it is
     * 1. Gaps below the highest number are never reused.
     */
    private long getNextAvailableInvoiceNumber() {
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        RealmResults<Invoice> results = query.findAll();
        long nextNumber = 1;
        if (results.size() > 0) {
            results.sort("number", false);
            nextNumber = results.get(0).getNumber() + 1;
        }
        return nextNumber;
    }

    /**
     * Scans all local invoices in turn. Returns true when the store is empty or no invoice has the
     * given number.
     */
    private boolean isInvoiceNumberUnique(long number) {
        boolean rv = true;
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        RealmResults<Invoice> results = query.findAll();
        if (results.size() > 0) {
            for (Invoice e : results) {
                if (e.getNumber() == number) {
                    rv = false;
                    break;
                }
            }
        }
        return rv;
    }

    private void updateDateText() {
        // The pattern gives the full weekday name, the stand-alone full month name, the day
        // without padding and the four-digit year, all in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, LLLL d, yyyy");
        mDateText.setText(sdf.format(mDateSelected));
    }

    /**
     * Exactly one of the two is visible at any time: the client container with the name, or the
     * add-client label.
     */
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
     * Tapping a row opens the product editor with that row's position, so onActivityResult
     * replaces the row instead of appending a new one.
     */
    private final AdapterView.OnItemClickListener mOnItemClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            EstimateInvoiceProduct estimateInvoiceProduct = mProductsAdapter.getItem(position);
            Interactions.startEstimateInvoiceProductActivity(InvoiceActivity.this, ActivityConstants.ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE, position, estimateInvoiceProduct);
        }
    };

    /**
     * At creation the list is empty, so the height update does nothing and calculateTotal sets all
     * three amounts to 0.00 and shows the add-discount link.
     */
    private void initProductsList() {
        mProductsAdapter = new EstimateInvoiceProductAdapter(this);
        mProductsList.setAdapter(mProductsAdapter);
        mProductsList.setOnItemClickListener(mOnItemClickListener);

        updateItemsListViewHeight();

        calculateTotal();
    }

    /**
     * Measures every row with an unspecified size through measure(0, 0) and sets the list's height
     * to the sum, making the list tall enough for all rows. For example, three rows of 120 px give
     * a height of 360. With no rows, the height is left as it was.
     */
    private void updateItemsListViewHeight() {
        int numberOfItems = mProductsAdapter.getCount();
        if (numberOfItems > 0) {
            int totalHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                View item = mProductsAdapter.getView(itemPos, null, mProductsList);
                item.measure(0, 0);
                totalHeight += item.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = mProductsList.getLayoutParams();
            params.height = totalHeight;
            mProductsList.setLayoutParams(params);
            mProductsList.requestLayout();
        }
    }

    /**
     * With saved products, the user first picks from the catalogue. With none, the blank line-item
     * editor opens directly. Both report back under the product request code.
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
     * Apply turns the typed text into mCurrentDiscountType and mCurrentDiscountValue and
     * recomputes the totals. Cancel leaves both unchanged.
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
                        String discountText = mDiscountValueEdit.getText().toString();
                        // Empty text or a value of 0 or less removes the discount. A positive
                        // value takes its type from the checked button, so percent is used
                        // whenever the dollar button is not checked.
                        if (!TextUtils.isEmpty(discountText)) {
                            double val = Double.parseDouble(discountText);
                            if (val > 0) {
                                // get discount type
                                if (mDiscountDollarTypeButton.isChecked()) {
                                    mCurrentDiscountType = Invoice.INVOICE_DISCOUNT_DOLLAR;
                                } else {
                                    mCurrentDiscountType = Invoice.INVOICE_DISCOUNT_PERCENT;
                                }
                                mCurrentDiscountValue = val;
                            } else {
                                mCurrentDiscountType = Invoice.INVOICE_NO_DISCOUNT;
                                mCurrentDiscountValue = 0;
                            }
                        } else {
                            mCurrentDiscountType = Invoice.INVOICE_NO_DISCOUNT;
                            mCurrentDiscountValue = 0;
                        }

                        calculateTotal();

                        dialog.dismiss();
                    }
                })
                .show();

        // Switching between percent and dollar clears the typed value and swaps the hint, so a
        // number entered for one mode is not kept for the other.
        SegmentedGroup sg = (SegmentedGroup) dialog.getCustomView().findViewById(R.id.discount_segmented_group);
        sg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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
        // These views are looked up again on every opening, so the fields point at the views of
        // this dialog.
        mDiscountValueEdit = (EditText) dialog.getCustomView().findViewById(R.id.discount_value);
        mDiscountDollarTypeButton = (RadioButton) dialog.getCustomView().findViewById(R.id.discount_button_dollar);
        mDiscountPercentTypeButton = (RadioButton) dialog.getCustomView().findViewById(R.id.discount_button_percent);

        // Only an existing discount is prefilled; without one the dialog opens in the layout's
        // default state. The button is checked before the value is written, because checking it
        // can fire the group listener above, which clears the value field.
        if (mCurrentDiscountType != Invoice.INVOICE_NO_DISCOUNT) {
            if (mCurrentDiscountType == Invoice.INVOICE_DISCOUNT_DOLLAR) {
                mDiscountDollarTypeButton.setChecked(true);
            } else if (mCurrentDiscountType == Invoice.INVOICE_DISCOUNT_PERCENT) {
                mDiscountPercentTypeButton.setChecked(true);
            }
            // Locale.US keeps a dot as the decimal separator, so Double.parseDouble can read the
            // text back. For example, 12.5 becomes 12.50.
            mDiscountValueEdit.setText(String.format(Locale.US, "%.2f", mCurrentDiscountValue));
        }

        final View dialogPositive = dialog.getActionButton(DialogAction.POSITIVE);

        // The watcher is added after the prefill, so the Apply button starts enabled for an
        // existing discount.
        mDiscountValueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String discountText = mDiscountValueEdit.getText().toString();
                if (!TextUtils.isEmpty(discountText) && !CommonUtils.isDecimal(discountText)) {
                    // Text such as "." is not a number yet, so Apply stays off until it is.
                    dialogPositive.setEnabled(false);
                    return;
                }
                // A dollar discount above the current subtotal disables Apply, while an equal
                // amount is allowed. With a subtotal of 100, typing 150 disables it and 100
                // enables it. Percent values have no upper bound here.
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
     * Recomputes subtotal, tax, discount and total from mProductsSelected and the current
     * discount. It stores them in the mCurrent* fields and writes them to the labels with two
     * decimals in the default locale.
     */
    private void calculateTotal() {
        if (mProductsSelected.size() > 0) {
            double subtotal = 0;
            double totalTax = 0;
            for (EstimateInvoiceProduct ep : mProductsSelected) {
                // Each product's taxes field is a JSON array of tax objects, and every tax adds
                // its rate as a percentage of that line's quantity times rate. For example,
                // quantity 2 at rate 50 gives 100, and taxes of 5 and 8 percent add 13.
                double productSubtotal = ep.getQuantity() * ep.getRate();
                double productTax = 0;
                if (!TextUtils.isEmpty(ep.getTaxes())) {
                    try {
                        JSONArray taxArray = new JSONArray(ep.getTaxes());
                        for (int i = 0; i < taxArray.length(); i++) {
                            double currTax =
                                    (JsonUtils.jsonToDeletedTax(taxArray.getJSONObject(i)).getRate() * productSubtotal) / 100.0;
                            productTax += currTax;
                        }
                    } catch (JSONException e) {
                        // On a JSON error the rest of that product's taxes are skipped, but tax
                        // already summed for the product is kept.
                        Timber.w("Error in taxes string, ignoring taxes", e);
                    }
                }
                subtotal += productSubtotal;
                totalTax += productTax;
            }
            mCurrentSubtotal = subtotal;
            mCurrentTax = totalTax;

            // A percent discount is taken from the subtotal before tax, and tax is computed on the
            // undiscounted subtotal. For example, a subtotal of 100 with tax of 13 and 10 percent
            // off gives a discount of 10 and a total of 103.
            double discountVal = 0.0;
            if (mCurrentDiscountType == Invoice.INVOICE_DISCOUNT_DOLLAR) {
                discountVal = mCurrentDiscountValue;
                mAddDiscountText.setVisibility(View.GONE);
                mDiscountText.setVisibility(View.VISIBLE);
                mDiscountText.setText(String.format("-%.2f", discountVal));
            } else if (mCurrentDiscountType == Invoice.INVOICE_DISCOUNT_PERCENT) {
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
            // With no products, all amounts are 0 and the add-discount link shows. The discount
            // type and value are kept and apply again once a product is added.
            mCurrentSubtotal = 0;
            mCurrentTax = 0;
            mCurrentTotal = 0;
            mAddDiscountText.setVisibility(View.VISIBLE);
            mDiscountText.setVisibility(View.GONE);
            mTotalText.setText(String.format("%.2f", 0.00f));
            mSubtotalText.setText(String.format("%.2f", 0.00f));
            mTaxText.setText(String.format("%.2f", 0.00f));
        }
    }

    /**
     * Fills the form from the stored invoice with this id and records each loaded value in an
     * Original* field for handleOnBackPressed. The current and original client and contract are
     * separate objects, so changing the current ones leaves the baseline as loaded. If no invoice
     * has the id, the form stays blank and mInvoiceId keeps its default of 0.
     */
    private void loadInvoice(long id) {
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        query.equalTo("id", id);
        RealmResults<Invoice> results = query.findAll();
        if (results.size() > 0) {
            Invoice invoice = results.first();
            mInvoiceId = invoice.getId();

            if (!isClientFieldsEmpty(invoice)) {
                mClientSelected = new EstimateInvoiceClient();
                mClientSelected.setName(invoice.getClientName());
                mClientSelected.setEmail(invoice.getClientEmail());
                mClientSelected.setMobilePhone(invoice.getClientMobilePhone());
                mClientSelected.setHomePhone(invoice.getClientHomePhone());
                mClientSelected.setAddressOne(invoice.getClientAddressOne());
                mClientSelected.setAddressTwo(invoice.getClientAddressTwo());
                mClientSelected.setCity(invoice.getClientCity());
                mClientSelected.setStateProvince(invoice.getClientState());
                mClientSelected.setZipPostalCode(invoice.getClientZipCode());
                mClientSelected.setNotes(invoice.getClientPrivateNotes());
                mClientText.setText(mClientSelected.getName());

                mOriginalClient = new EstimateInvoiceClient();
                mOriginalClient.setName(invoice.getClientName());
                mOriginalClient.setEmail(invoice.getClientEmail());
                mOriginalClient.setMobilePhone(invoice.getClientMobilePhone());
                mOriginalClient.setHomePhone(invoice.getClientHomePhone());
                mOriginalClient.setAddressOne(invoice.getClientAddressOne());
                mOriginalClient.setAddressTwo(invoice.getClientAddressTwo());
                mOriginalClient.setCity(invoice.getClientCity());
                mOriginalClient.setStateProvince(invoice.getClientState());
                mOriginalClient.setZipPostalCode(invoice.getClientZipCode());
                mOriginalClient.setNotes(invoice.getClientPrivateNotes());
            } else {
                mClientSelected = null;
            }
            updateClientContainerVisibility();

            if (!TextUtils.isEmpty(invoice.getProducts())) {
                try {
                    JSONArray productsArray = new JSONArray(invoice.getProducts());
                    for (int i = 0; i < productsArray.length(); i++) {
                        JSONObject productJson = productsArray.getJSONObject(i);
                        EstimateInvoiceProduct ep = JsonUtils.jsonToProduct(productJson);
                        if (ep != null) {
                            // Both lists receive the same instances. An edited line item comes
                            // back as a new object that replaces the entry only in
                            // mProductsSelected, so the back-press comparison still sees the
                            // change.
                            mProductsSelected.add(ep);
                            mOriginalProducts.add(ep); // original products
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

            // Only the original value of the active mode is recorded. The other stays 0, and
            // handleOnBackPressed compares against these values.
            mOriginalDiscountMode = invoice.getDiscountMode();
            mCurrentDiscountType = mOriginalDiscountMode;
            if (mOriginalDiscountMode == Invoice.INVOICE_DISCOUNT_DOLLAR) {
                mCurrentDiscountValue = invoice.getDiscountDollar();
                mOriginalDiscountDollar = mCurrentDiscountValue;
            } else if (mOriginalDiscountMode == Invoice.INVOICE_DISCOUNT_PERCENT) {
                mCurrentDiscountValue = invoice.getDiscountPercentage();
                mOriginalDiscountPercentage = mCurrentDiscountValue;
            } else {
                mCurrentDiscountValue = 0.0;
            }

            updateItemsListViewHeight();

            calculateTotal();

            mOriginalNotes = invoice.getNotes();
            mNotesEdit.setText(mOriginalNotes);

            if (TextUtils.isEmpty(invoice.getContractName()) && TextUtils.isEmpty(invoice.getContractContent())) {
                mContractSelected = null;
                mOriginalContract = null;
            } else {
                mContractSelected = new EstimateInvoiceContract();
                mOriginalContract = new EstimateInvoiceContract();
                mContractSelected.setName(invoice.getContractName());
                mContractSelected.setTerms(invoice.getContractContent());

                mOriginalContract.setName(invoice.getContractName());
                mOriginalContract.setTerms(invoice.getContractContent());
            }
            updateContractText();

            mOriginalMySignature = invoice.isMySignature();
            mOriginalMySignatureUrl = invoice.getMySignatureUrl();
            mMySignatureSwitch.setChecked(mOriginalMySignature);

            mOriginalClientSignature = invoice.isClientSignature();
            mOriginalClientSignatureUrl = invoice.getClientSignatureUrl();
            mClientSignatureSwitch.setChecked(mOriginalClientSignature);

            mOriginalInvoiceNumber = invoice.getNumber();
            mInvoiceNumberEdit.setText("" + mOriginalInvoiceNumber);

            mOriginalPoNumber = invoice.getPoNumber();
            // The stored number is written even when it is 0, so the field then shows "0".
            // handleOnBackPressed compares the field numerically with mOriginalPoNumber.
            mPoNumberEdit.setText("" + mOriginalPoNumber);

            mOriginalInvoiceDate = invoice.getInvoiceDate();
            mDateSelected = mOriginalInvoiceDate;
            updateDateText();

            mOriginalPaymentTerms = invoice.getPaymentTerms();
            // Zero or less is shown as an empty field, which keeps the no-terms message visible.
            if (mOriginalPaymentTerms > 0L) {
                mPaymentTerms.setText("" + mOriginalPaymentTerms);
            } else {
                mPaymentTerms.setText("");
            }

            mOriginalPrice = invoice.getPrice();
            // Stored so updateInvoice can send these values back as loaded.
            mOriginalInvoiceStatus = invoice.getStatus();

            mOriginalQuantityOptions = invoice.isInvoiceDisplayQuantity();
            mOriginalRateOptions = invoice.isInvoiceDisplayRate();
            mOriginalTotalOptions = invoice.isInvoiceDisplayTotal();

            // mAttachments is still empty at this point, so the label uses the stored image count.
            if (invoice.getImageCount() > 0) {
                String photoText = String.format(getString(R.string.newedit_estimate_invoice_attachment_photo), invoice.getImageCount());
                mPhotos.setText(photoText);
            } else {
                mPhotos.setText(getString(R.string.newedit_estimate_invoice_attachment_no_photo));
            }
        }
    }

    /**
     * Returns true only when all ten client fields are empty. A client with only a city, or only
     * notes, still counts as present.
     */
    private boolean isClientFieldsEmpty(Invoice invoice) {
        boolean rv = true;
        if (!TextUtils.isEmpty(invoice.getClientName()) ||
                !TextUtils.isEmpty(invoice.getClientEmail()) ||
                !TextUtils.isEmpty(invoice.getClientMobilePhone()) ||
                !TextUtils.isEmpty(invoice.getClientHomePhone()) ||
                !TextUtils.isEmpty(invoice.getClientAddressOne()) ||
                !TextUtils.isEmpty(invoice.getClientAddressTwo()) ||
                !TextUtils.isEmpty(invoice.getClientCity()) ||
                !TextUtils.isEmpty(invoice.getClientState()) ||
                !TextUtils.isEmpty(invoice.getClientZipCode()) ||
                !TextUtils.isEmpty(invoice.getClientPrivateNotes())) {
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
     * Decides whether the form differs from its starting point. If it does, the user is asked
     * whether to save; otherwise the screen simply finishes.
     */
    private void handleOnBackPressed() {
        if (mIsEditInvoice) {
            boolean isModified = false;
            // The conditions short-circuit in order, so Integer.parseInt on the invoice number
            // runs only when the field is not empty, and an empty number alone counts as a change.
            // For the PO number, an empty field is a change only if the original was positive; an
            // original of 0 with an empty field is not a change. A filled PO field is compared by
            // value.
            if (CommonUtils.isClientDifferent(mClientSelected, mOriginalClient) ||
                    CommonUtils.areProductsDifferent(mProductsSelected, mOriginalProducts) ||
                    CommonUtils.isDifferent(mOriginalNotes, mNotesEdit.getText().toString()) ||
                    CommonUtils.isContractsDifferent(mOriginalContract, mContractSelected) ||
                    mOriginalMySignature != mMySignatureSwitch.isChecked() ||
                    mOriginalClientSignature != mClientSignatureSwitch.isChecked() ||
                    isPaymentTermsModified() ||
                    TextUtils.isEmpty(mInvoiceNumberEdit.getText().toString()) ||
                    Integer.parseInt(mInvoiceNumberEdit.getText().toString()) != mOriginalInvoiceNumber ||
                    !CommonUtils.isSameDate(mDateSelected, mOriginalInvoiceDate) ||
                    TextUtils.isEmpty(mPoNumberEdit.getText().toString()) && mOriginalPoNumber > 0 ||
                    !TextUtils.isEmpty(mPoNumberEdit.getText().toString()) && Integer.parseInt(mPoNumberEdit.getText().toString()) != mOriginalPoNumber) {
                isModified = true;
            }

            // A change of discount mode counts as a change. Within the same mode, only the active
            // mode's value is compared with its original.
            if (mOriginalDiscountMode != mCurrentDiscountType) {
                isModified = true;
            } else {
                if (mCurrentDiscountType == Invoice.INVOICE_DISCOUNT_DOLLAR) {
                    if (mOriginalDiscountDollar != mCurrentDiscountValue) {
                        isModified = true;
                    }
                } else if (mCurrentDiscountType == Invoice.INVOICE_DISCOUNT_PERCENT) {
                    if (mOriginalDiscountPercentage != mCurrentDiscountValue) {
                        isModified = true;
                    }
                }
            }

            if (isModified) {
                MaterialDialogUtils.show(this, R.string.dialog_save_changes_message, R.string.dialog_save_positive, R.string.dialog_save_negative,
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // Saving from here skips the number check and updates directly, as
                                // checkField does for edits.
                                updateInvoice();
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
            // A new invoice counts as untouched only when every field still has the default set by
            // initNewInvoiceUi, loadContractFromDefault and loadPaymentTermsFromSetting. That
            // means no client, no products, no positive discount, empty notes and PO, the default
            // contract, today's date, unchanged terms, client signature on, own signature off and
            // the next free number.
            if (mClientSelected == null &&
                    mProductsSelected.size() <= 0 &&
                    !(mCurrentDiscountValue > 0.0) &&
                    TextUtils.isEmpty(mNotesEdit.getText().toString()) &&
                    !CommonUtils.isContractsDifferent(mDefaultContract, mContractSelected) &&
                    CommonUtils.isTodaysDate(mDateSelected) &&
                    TextUtils.isEmpty(mPoNumberEdit.getText().toString()) &&
                    !isPaymentTermsModified() &&
                    mClientSignatureSwitch.isChecked() &&
                    !mMySignatureSwitch.isChecked() &&
                    !TextUtils.isEmpty(mInvoiceNumberEdit.getText().toString()) &&
                    Integer.parseInt(mInvoiceNumberEdit.getText().toString()) == getNextAvailableInvoiceNumber()) {
                finish();
            } else {
                MaterialDialogUtils.show(this, R.string.dialog_save_changes_message, R.string.dialog_save_positive, R.string.dialog_save_negative,
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // Saving a new invoice goes through checkField, so a typed number
                                // is still checked for uniqueness.
                                checkField();
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                finish();
                            }
                        });
            }
        }
    }

    /**
     * The payment-terms message is visible while the field is empty or 0 and invisible otherwise;
     * INVISIBLE keeps its space in the layout. The check runs once for the loaded value and again
     * after every edit.
     */
    private void initEditTextWatcher() {
        if (TextUtils.isEmpty(mPaymentTerms.getText().toString())) {
            mPaymentTermMsg.setVisibility(View.VISIBLE);
        } else {
            if (Long.parseLong(mPaymentTerms.getText().toString()) == 0) {
                mPaymentTermMsg.setVisibility(View.VISIBLE);
            } else {
                mPaymentTermMsg.setVisibility(View.INVISIBLE);
            }
        }

        mPaymentTerms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mPaymentTermMsg.setVisibility(View.VISIBLE);
                } else {
                    if (Long.parseLong(s.toString()) == 0) {
                        mPaymentTermMsg.setVisibility(View.VISIBLE);
                    } else {
                        mPaymentTermMsg.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * For an edited invoice, an empty field is a change only if the original was positive, and a
     * filled field is compared by value: an original of 30 with "30" is unchanged, and with "" it
     * is changed. For a new invoice the baseline is the settings default. With a positive default,
     * an empty or different value is a change; with no default, any text, even "0", is a change. A
     * duplicate therefore reports a change unless its always-filled terms field is cleared,
     * because its baseline stays 0.
     */
    private boolean isPaymentTermsModified() {
        boolean rv = false;
        String paymentTermsStr = mPaymentTerms.getText().toString();
        if (mIsEditInvoice) {
            if (TextUtils.isEmpty(paymentTermsStr) && mOriginalPaymentTerms > 0L) {
                rv = true;
            } else if (!TextUtils.isEmpty(paymentTermsStr)) {
                long paymentTerm = Long.parseLong(paymentTermsStr);
                if (paymentTerm != mOriginalPaymentTerms) {
                    rv = true;
                }
            }
        } else {
            if (mOriginalPaymentTerms > 0L) {
                if (!TextUtils.isEmpty(paymentTermsStr)) {
                    long paymentTerm = Long.parseLong(paymentTermsStr);
                    if (paymentTerm != mOriginalPaymentTerms) {
                        rv = true;
                    }
                } else {
                    rv = true;
                }
            } else {
                if (!TextUtils.isEmpty(paymentTermsStr)) {
                    rv = true;
                }
            }
        }
        return rv;
    }

    /**
     * Copies the content of a parceled invoice into the form as a new invoice. No Original*
     * snapshot is taken and mIsEditInvoice stays false, so saving creates a new record. The
     * source's number is replaced by the next free local number, while its date, PO number and
     * payment terms, even 0, are copied as they are. Photos are not copied.
     */
    private void loadInvoiceFromDuplicate(Invoice invoice) {

        if (!isClientFieldsEmpty(invoice)) {
            mClientSelected = new EstimateInvoiceClient();
            mClientSelected.setName(invoice.getClientName());
            mClientSelected.setEmail(invoice.getClientEmail());
            mClientSelected.setMobilePhone(invoice.getClientMobilePhone());
            mClientSelected.setHomePhone(invoice.getClientHomePhone());
            mClientSelected.setAddressOne(invoice.getClientAddressOne());
            mClientSelected.setAddressTwo(invoice.getClientAddressTwo());
            mClientSelected.setCity(invoice.getClientCity());
            mClientSelected.setStateProvince(invoice.getClientState());
            mClientSelected.setZipPostalCode(invoice.getClientZipCode());
            mClientSelected.setNotes(invoice.getClientPrivateNotes());
            mClientText.setText(mClientSelected.getName());
        } else {
            mClientSelected = null;
        }
        updateClientContainerVisibility();

        if (!TextUtils.isEmpty(invoice.getProducts())) {
            try {
                JSONArray productsArray = new JSONArray(invoice.getProducts());
                for (int i = 0; i < productsArray.length(); i++) {
                    JSONObject productJson = productsArray.getJSONObject(i);
                    EstimateInvoiceProduct ep = JsonUtils.jsonToProduct(productJson);
                    if (ep != null) {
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

        mCurrentDiscountType = invoice.getDiscountMode();
        if (mCurrentDiscountType == Invoice.INVOICE_DISCOUNT_DOLLAR) {
            mCurrentDiscountValue = invoice.getDiscountDollar();
        } else if (mCurrentDiscountType == Invoice.INVOICE_DISCOUNT_PERCENT) {
            mCurrentDiscountValue = invoice.getDiscountPercentage();
        } else {
            mCurrentDiscountValue = 0.0;
        }


        updateItemsListViewHeight();

        calculateTotal();

        mNotesEdit.setText(invoice.getNotes());

        if (TextUtils.isEmpty(invoice.getContractName()) && TextUtils.isEmpty(invoice.getContractContent())) {
            mContractSelected = null;
            mOriginalContract = null;
        } else {
            mContractSelected = new EstimateInvoiceContract();
            mContractSelected.setName(invoice.getContractName());
            mContractSelected.setTerms(invoice.getContractContent());
        }

        updateContractText();

        mMySignatureSwitch.setChecked(invoice.isMySignature());
        mClientSignatureSwitch.setChecked(invoice.isClientSignature());

        mInvoiceNumberEdit.setText("" + getNextAvailableInvoiceNumber());
        mPoNumberEdit.setText("" + invoice.getPoNumber());
        mDateSelected = invoice.getInvoiceDate();
        updateDateText();

        mPaymentTerms.setText("" + invoice.getPaymentTerms());

        // Kept for createNewInvoice, which applies them only because mIsDuplicate is set.
        mDuplicateQuantityOptions = invoice.isInvoiceDisplayQuantity();
        mDuplicateRateOptions = invoice.isInvoiceDisplayRate();
        mDuplicateTotalOptions = invoice.isInvoiceDisplayTotal();
    }

    /**
     * The count text comes from a format string resource filled with the number of picked photos.
     */
    private void updateAttachmentCount() {
        if (mAttachments.size() > 0) {
            String photoText = String.format(getString(R.string.newedit_estimate_invoice_attachment_photo), mAttachments.size());
            mPhotos.setText(photoText);
        } else {
            mPhotos.setText(getString(R.string.newedit_estimate_invoice_attachment_no_photo));
        }
    }

    /**
     * Calendar.getInstance starts from the current moment, so the chosen day keeps the current
     * time of day. monthOfYear is zero-based, as Calendar.set expects.
     */
    private DatePickerDialog.OnDateSetListener mOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            c.set(year, monthOfYear, dayOfMonth);
            mDateSelected = c.getTime();
            updateDateText();
        }
    };

    /**
     * Drives the save chain. For a new invoice, INVOICE_UNIQUE.SUCCESS leads to createNewInvoice,
     * and ADD_INVOICE.SUCCESS leads to handleAddUpdateInvoiceSuccess, which finishes or uploads
     * photos. UPLOAD_MEDIA.SUCCESS then leads to handleUploadMediaSuccess, and a photo-list
     * SUCCESS finishes the screen. Every FAILURE hides the progress dialog and shows a
     * connection-error toast, leaving the form open so the user can try again.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.ADD_INVOICE.SUCCESS".equals(act) ||
                    "smithpro.event.UPDATE_INVOICE.SUCCESS".equals(act)) {
                handleAddUpdateInvoiceSuccess(intent);
            } else if ("smithpro.event.ADD_INVOICE.FAILURE".equals(act) ||
                    "smithpro.event.UPDATE_INVOICE.FAILURE".equals(act) ||
                    "smithpro.event.INVOICE_UNIQUE.FAILURE".equals(act) ||
                    "smithpro.event.UPLOAD_MEDIA.FAILURE".equals(act) ||
                    "smithpro.event.STORE_INVOICE_PHOTO_LIST.FAILURE".equals(act) ||
                    "smithpro.event.UPDATE_INVOICE_PHOTO_LIST.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(InvoiceActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if ("smithpro.event.INVOICE_UNIQUE.SUCCESS".equals(act)) {
                UniqueInvoice ui = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.INVOICE_UNIQUE.NUMBER"));
                // A number that is already taken stops the save and is shown in a dialog. The form
                // stays open so the user can enter another number.
                if (ui.unique) {
                    createNewInvoice();
                } else {
                    hideLoadingDialog();
                    String msg = String.format(getResources().getString(R.string.newedit_invoice_invoice_number_not_unique_error), ui.number);
                    MaterialDialogUtils.show(InvoiceActivity.this, msg, R.string.dialog_ok_button);
                }
            } else if ("smithpro.event.UPLOAD_MEDIA.SUCCESS".equals(act)) {
                if (intent.hasExtra("smithpro.extra.UPLOAD_MEDIA.URLS") && intent.hasExtra("smithpro.extra.UPLOAD_MEDIA.INVOICE_ID")) {
                    ArrayList<String> mediaUrls = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.UPLOAD_MEDIA.URLS"));
                    long invoiceId = intent.getLongExtra("smithpro.extra.UPLOAD_MEDIA.INVOICE_ID", 0);
                    // An upload that reports no URLs is handled like a failure.
                    if (mediaUrls.size() > 0) {
                        handleUploadMediaSuccess(mediaUrls, invoiceId);
                    } else {
                        hideLoadingDialog();
                        ToastUtils.showToast(InvoiceActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.showToast(InvoiceActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            } else if ("smithpro.event.STORE_INVOICE_PHOTO_LIST.SUCCESS".equals(act)) {
                if (intent.hasExtra("smithpro.extra.STORE_INVOICE_PHOTO_LIST.INVOICE_ID")) {
                    long invoiceId = intent.getLongExtra("smithpro.extra.STORE_INVOICE_PHOTO_LIST.INVOICE_ID", 0);
                    hideLoadingDialog();
                    // A new invoice returns its id to the caller, while an edit returns only
                    // RESULT_OK.
                    if (mIsEditInvoice) {
                        InvoiceActivity.this.setResult(RESULT_OK);
                    } else {
                        Intent i = new Intent();
                        i.putExtra("smithpro.EXTRA.INVOICE_ID", invoiceId);
                        InvoiceActivity.this.setResult(RESULT_OK, i);
                    }
                    InvoiceActivity.this.finish();
                } else {
                    hideLoadingDialog();
                    ToastUtils.showToast(InvoiceActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            } else if ("smithpro.event.UPDATE_INVOICE_PHOTO_LIST.SUCCESS".equals(act)) {
                // The photo-list update for an edited invoice ends the chain without returning an
                // id.
                hideLoadingDialog();
                InvoiceActivity.this.setResult(RESULT_OK);
                InvoiceActivity.this.finish();
            }
        }
    };

    /**
     * With photos picked, the invoice id comes from the ADD_INVOICE extra for a new invoice or
     * from mInvoiceId for an edit, and the upload starts while the progress dialog stays up. An
     * ADD_INVOICE.SUCCESS without the id is reported as an error. Without photos the screen
     * finishes here, returning the new id when there is one.
     */
    private void handleAddUpdateInvoiceSuccess(Intent intent) {
        if (mAttachments.size() > 0) {
            if ("smithpro.event.ADD_INVOICE.SUCCESS".equals(intent.getAction()) &&
                    intent.hasExtra("smithpro.extra.ADD_INVOICE.ID")) {
                long id = intent.getLongExtra("smithpro.extra.ADD_INVOICE.ID", 0);
                mClient.uploadMedia(mAttachments, -1L, id);
            } else if ("smithpro.event.UPDATE_INVOICE.SUCCESS".equals(intent.getAction())) {
                mClient.uploadMedia(mAttachments, -1L, mInvoiceId);
            } else {
                hideLoadingDialog();
                ToastUtils.showToast(InvoiceActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        } else {
            hideLoadingDialog();
            if ("smithpro.event.ADD_INVOICE.SUCCESS".equals(intent.getAction()) &&
                    intent.hasExtra("smithpro.extra.ADD_INVOICE.ID")) {
                long id = intent.getLongExtra("smithpro.extra.ADD_INVOICE.ID", 0);
                Intent i = new Intent();
                i.putExtra("smithpro.EXTRA.INVOICE_ID", id);
                setResult(RESULT_OK, i);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    /**
     * Wraps each uploaded URL in a Photo linked to the invoice and provider, with -1 as the
     * estimate id, and sends the list. An edited invoice uses updateInvoicePhotoList and a new one
     * uses storeInvoicePhotoList.
     */
    private void handleUploadMediaSuccess(ArrayList<String> mediaUrls, long invoiceId) {
        ArrayList<Photo> photos = Lists.newArrayList();
        long providerId = ProviderUtils.getCurrentProviderId(InvoiceActivity.this);
        for (String url : mediaUrls) {
            Photo p = new Photo();
            p.setEstimateId(-1L);
            p.setInvoiceId(invoiceId);
            p.setUrl(url);
            p.setProviderId(providerId);
            photos.add(p);
        }
        if (mIsEditInvoice) {
            mClient.updateInvoicePhotoList(providerId, invoiceId, photos);
        } else {
            mClient.storeInvoicePhotoList(providerId, invoiceId, photos);
        }
    }

    /**
     * Timeout fallback: if no broadcast hides the progress dialog within
     * ActivityConstants.PROGRESS_BAR_LONG_TIMEOUT, this runnable hides it and shows a
     * connection-error toast.
     */
    protected Handler mHandler = new Handler();
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(InvoiceActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);

        // Each request that shows the dialog also arms the timeout, and hideLoadingDialog disarms
        // it.
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_LONG_TIMEOUT);
    }

    /**
     * Skips the dismiss when no dialog was ever shown. removeCallbacks drops every pending post of
     * the timeout runnable, so this can be called from any success or failure path.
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
