/*
 * Screen for creating a product or editing an existing one: name, rate and description fields, a
 * checklist of the tax records stored in Realm and, when editing, a second list of taxes the
 * product still references but that no longer exist locally. onCreate opens Realm, registers a
 * local broadcast receiver and builds the tax list, then either loads the product named by the
 * intent extra or sets up the empty new-product form. Saving goes checkFields, then
 * createNewProduct or updateProduct, then an ApiServiceClient request plus a loading dialog. The
 * result comes back as a local broadcast that hides the dialog and finishes on success or shows a
 * toast on failure, with a timeout runnable covering the case where no broadcast arrives. Back and
 * Up compare the form with the values captured by loadProduct and offer to save.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.DeletedTaxAdapter;
import com.elbenex.proandroidapp.adapters.ProductTaxAdapter;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.api.model.Tax;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.JsonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.google.common.collect.Lists;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The Activity that handles creating and editing business products
 *
 */
public class ProductActivity
    extends ChildActivity
{

    @Bind(R.id.product_label_name)
    EditText mNameEdit;

    @Bind(R.id.product_label_rate)
    EditText mRateEdit;

    @Bind(R.id.product_label_description)
    EditText mDescriptionEdit;

    @Bind(R.id.product_taxes_list)
    ListView mTaxesList;

    @Bind(R.id.deleted_taxes_list)
    ListView mDeletedTaxesList;

    @Bind(R.id.deleted_taxes_container)
    View mDeletedTaxesContainer;


    /**
     * Requests sent through this client return nothing here; their outcomes arrive as broadcasts
     * handled by mRegisterListener.
     */
    ApiServiceClient mClient;
    /**
     * Opened in initRealm and closed in onDestroy; every Tax and Product query in this class goes
     * through it.
     */
    Realm mRealm;
    /**
     * Holds which Tax ids are checked; it is the source for saving and for the modification check
     * on back.
     */
    ProductTaxAdapter mAdapter;
    /**
     * Lists taxes referenced by the product but missing from Realm; only the entries checked in it
     * are kept when updating.
     */
    DeletedTaxAdapter mDeletedTaxAdapter;
    /**
     * Reassigned each time showNewTaxDialog runs, so handleSaveTax and createTax always read the
     * most recently opened dialog.
     */
    private EditText mTaxesName;

    private EditText mTaxesValue;

    /**
     * Runs on any change to this Realm, such as a newly added tax, and repeats initList's
     * visibility and height logic so the list follows the data.
     */
    private RealmChangeListener mRealmListener
        = new RealmChangeListener()
    {
        @Override
        public void onChange()
        {
            if (mAdapter.getResultSize() > 0) {
                mTaxesList.setVisibility(View.VISIBLE);
            }
            else {
                mTaxesList.setVisibility(View.GONE);
            }
            updateListViewHeight();
        }
    };

    /**
     * Filled only by loadProduct, then handed to the deleted-tax adapter.
     */
    ArrayList<Tax> mDeletedTaxes = com.google.common.collect.Lists.newArrayList();

    /**
     * Set in onCreate from the presence of the object id extra; it selects the menu, the save path
     * and the way back-navigation detects changes.
     */
    boolean mIsEditProduct = false;
    /**
     * Stays null when no product with the given id is found, and then updateProduct and
     * deleteProduct do nothing.
     */
    Product mProduct = null;

    /**
     * Baseline values captured in loadProduct; handleOnBackPressed reads them only in edit mode.
     */
    String mOriginalName = "";
    double mOriginalRate = 0;
    String mOriginalDescription = "";
    /**
     * Ids of the taxes that were selected and still existed when the product was loaded; compared
     * with the adapter's current selection in isTaxListModified.
     */
    ArrayList<Long> mOriginalTaxList = Lists.newArrayList();

    private MaterialDialog mLoadingDialog;

    /**
     * Created with the activity, so the timeout runnable runs on the thread that built the
     * activity.
     */
    protected Handler mHandler = new Handler();
    /**
     * Fires after the timeout unless hideLoadingDialog removed it first; it hides the dialog and
     * reports a connection error but leaves the screen open.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(ProductActivity.this, R.string.general_connection_error,
                Toast.LENGTH_SHORT);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product);
        // Must follow setContentView so the bound views exist; every later step in onCreate uses
        // these fields.
        ButterKnife.bind(this);

        mClient = new ApiServiceClient(this);

        // initRealm must come before initList, which queries mRealm, and the receiver is
        // registered before any request can be sent.
        initRealm();
        registerListener();

        initList();

        // The deleted-tax adapter has to exist before loadProduct, which fills it.
        mDeletedTaxAdapter = new DeletedTaxAdapter(this);
        mDeletedTaxesList.setAdapter(mDeletedTaxAdapter);

        Bundle extras = getIntent().getExtras();
        // The object id extra alone decides edit mode; without it the screen creates a new
        // product.
        if ((extras != null) && extras.containsKey("smithpro.EXTRA.OBJECT_ID"))
        {
            getSupportActionBar().setTitle(R.string.edit_item_title);
            mIsEditProduct = true;
            loadProduct(extras.getLong("smithpro.EXTRA.OBJECT_ID"));
        }
        else
        {
            getSupportActionBar().setTitle(R.string.new_item_title);
            mIsEditProduct = false;
            // A new product references no taxes, so the deleted-tax section is hidden.
            mDeletedTaxesContainer.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (mRealm != null) {
            // The change listener is removed before the Realm instance is closed.
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
        unregisterListener();
        // Also cancels a pending timeout, so the runnable can't show a toast after the activity is
        // gone.
        hideLoadingDialog();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Only edit mode gets the delete action.
        if (mIsEditProduct) {
            getMenuInflater().inflate(R.menu.common_save_delete_menu, menu);
        }
        else {
            getMenuInflater().inflate(R.menu.common_save_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId())
        {
            // The Up button goes through the same unsaved-changes check as the back key.
            case android.R.id.home:
                handleOnBackPressed();
                break;

            case R.id.action_save:
                checkFields();
                break;

            case R.id.action_delete:
                deleteProduct();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }


    @Override
    public void onBackPressed()
    {
        // super is not called, so the screen closes only through finish() in handleOnBackPressed.
        handleOnBackPressed();
    }


    @OnClick(R.id.product_label_new_tax)
    protected void onNewTax(View v)
    {
        showNewTaxDialog();
    }


    private void initRealm()
    {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }


    private void initList()
    {
        // Every stored tax is listed; whether a row is checked is tracked by the adapter, not by
        // the query.
        RealmQuery<Tax> query = mRealm.where(Tax.class);
        RealmResults<Tax> results = query.findAll();
        mAdapter = new ProductTaxAdapter(this, results, true);
        mTaxesList.setAdapter(mAdapter);

        // The list is hidden when there are no taxes and shown once at least one exists.
        if (results.size() > 0) {
            mTaxesList.setVisibility(View.VISIBLE);
        }
        else {
            mTaxesList.setVisibility(View.GONE);
        }

        updateListViewHeight();
    }


    private void registerListener()
    {
        IntentFilter filter = new IntentFilter();
        // Covers the three product requests and the add-tax request; the tax success event carries
        // the new tax's id.
        filter.addAction("smithpro.event.ADD_PRODUCT.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_PRODUCT.SUCCESS");
        filter.addAction("smithpro.event.DELETE_PRODUCT.SUCCESS");
        filter.addAction("smithpro.event.ADD_PRODUCT.FAILURE");
        filter.addAction("smithpro.event.UPDATE_PRODUCT.FAILURE");
        filter.addAction("smithpro.event.DELETE_PRODUCT.FAILURE");

        filter.addAction("smithpro.event.ADD_TAX.SUCCESS");
        filter.addAction("smithpro.event.ADD_TAX.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }


    private void unregisterListener()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    private void checkFields()
    {
        // The name is required, and the rate is optional but must be decimal when given. Examples:
        // name "Widget" with an empty rate is saved with rate 0; a rate of "abc" shows the error
        // dialog. The rate check can only clear the flag, so an empty name always fails.
        boolean isDataOK = false;


        if (!TextUtils.isEmpty(mNameEdit.getText().toString())) {
            isDataOK = true;
        }

        String rateStr = mRateEdit.getText().toString();
        if (!TextUtils.isEmpty(rateStr) && !CommonUtils.isDecimal(rateStr)) {
            isDataOK = false;
        }

        if (isDataOK) {
            if (mIsEditProduct) {
                updateProduct();
            }
            else {
                createNewProduct();
            }
        }
        else {
            // One shared message covers both the missing name and the bad rate.
            MaterialDialogUtils.show(this, R.string.item_save_error_message,
                R.string.dialog_ok_button);
        }
    }

    private void createNewProduct()
    {
        Product product = new Product();
        product.setName(mNameEdit.getText().toString());
        String rateStr = mRateEdit.getText().toString();
        // rateStr has already passed CommonUtils.isDecimal in checkFields, and an empty rate is
        // sent as 0.
        if (!TextUtils.isEmpty(rateStr)) {
            product.setRate(Double.parseDouble(rateStr));
        }
        else {
            product.setRate(0);
        }
        product.setDescription(mDescriptionEdit.getText().toString());

        ArrayList<Long> taxesSelectedId = mAdapter.getSelectedTaxesId();
        // When no tax is selected, the taxes field is left unset, while updateProduct always sends
        // an array, possibly "[]".
        if (taxesSelectedId.size() > 0) {
            JSONArray taxJson = new JSONArray();
            for (long taxId : taxesSelectedId) {
                // Each selected id is looked up again in Realm, and any entry for which taxToJson
                // returns null is skipped.
                Tax tax = loadTax(taxId);
                JSONObject taxJo = JsonUtils.taxToJson(tax);
                if (taxJo != null) {
                    taxJson.put(taxJo);
                }
            }
            product.setTaxes(taxJson.toString());
        }

        // The request is made for the current provider; the screen stays open until a result
        // broadcast or the timeout.
        mClient.addProduct(ProviderUtils.getCurrentProviderId(this), product);
        showLoadingDialog();
    }


    private void loadProduct(long id)
    {
        RealmQuery<Product> query = mRealm.where(Product.class);
        query.equalTo("id", id);
        RealmResults<Product> results = query.findAll();
        // When no product matches the id, the form stays empty and mProduct stays null.
        if (results.size() > 0) {
            mProduct = results.first();

            mOriginalName = mProduct.getName();
            mNameEdit.setText(mOriginalName);
            mOriginalRate = mProduct.getRate();
            // A stored rate of 0 leaves the field empty, matching handleOnBackPressed, which
            // treats empty text as equal to an original rate of 0. Example: 12.5 is shown as
            // "12.5", while 0 is shown as nothing.
            if (mOriginalRate > 0) {
                mRateEdit.setText(mOriginalRate + "");
            }
            mOriginalDescription = mProduct.getDescription();
            mDescriptionEdit.setText(mOriginalDescription);

            try {
                // Taxes are stored on the product as a JSON array string.
                if (!TextUtils.isEmpty(mProduct.getTaxes())) {
                    JSONArray taxArray = new JSONArray(mProduct.getTaxes());
                    ArrayList<Long> selectedTaxesId = Lists.newArrayList();
                    for (int i = 0; i < taxArray.length(); i++) {
                        JSONObject tax = taxArray.getJSONObject(i);
                        Tax taxObject = JsonUtils.jsonToTax(tax);
                        // Entries that jsonToTax can't convert are tried with jsonToDeletedTax,
                        // and those that convert are listed as deleted taxes.
                        if (taxObject == null) {
                            // the tax might be deleted, handle the case
                            Tax deletedTaxObject = JsonUtils.jsonToDeletedTax(tax);
                            if (deletedTaxObject != null) {
                                mDeletedTaxes.add(deletedTaxObject);
                            }
                        }
                        else {
                            // A converted entry whose id no longer exists in Realm is also treated
                            // as deleted rather than selected.
                            Tax tmpTax = loadTax(taxObject.getId());
                            if (tmpTax == null) {
                                // the tax has been deleted, move it to deleted tax list
                                mDeletedTaxes.add(taxObject);
                            }
                            else {
                                selectedTaxesId.add(taxObject.getId());
                            }
                        }
                    }
                    // Only taxes that still exist are preselected, and the same ids become the
                    // baseline for change detection.
                    mAdapter.setTaxesSelected(selectedTaxesId);

                    mOriginalTaxList.addAll(selectedTaxesId);

                    if (mDeletedTaxes.size() > 0) {
                        mDeletedTaxesContainer.setVisibility(View.VISIBLE);
                        mDeletedTaxAdapter.setDeletedTaxes(mDeletedTaxes);
                        // The deleted list's height is recomputed only after the adapter has its
                        // data, because the height depends on the row count.
                        updateDeletedListViewHeight();
                    }
                    else {
                        mDeletedTaxesContainer.setVisibility(View.GONE);
                    }

                }
            }
            catch (JSONException e) {
                // On malformed JSON the error is only logged; an exception thrown mid-loop skips
                // setTaxesSelected and the deleted-list update, so no taxes are preselected.
                Timber.w("JSONException converting taxJson string to JSONArray: ", e);
            }
        }
    }


    private void updateProduct()
    {
        if (mProduct != null) {
            // The request is built from a fresh Product that carries the loaded id; mProduct
            // itself is not modified.
            Product product = new Product();
            product.setId(mProduct.getId());
            product.setName(mNameEdit.getText().toString());
            String rateStr = mRateEdit.getText().toString();
            if (!TextUtils.isEmpty(rateStr)) {
                product.setRate(Double.parseDouble(rateStr));
            }
            else {
                product.setRate(0);
            }
            product.setDescription(mDescriptionEdit.getText().toString());
            ArrayList<Long> taxesSelectedId = mAdapter.getSelectedTaxesId();
            // An array is always sent, so unchecking every tax sends "[]" and clears the product's
            // taxes.
            JSONArray taxJson = new JSONArray();
            for (long taxId : taxesSelectedId) {
                Tax tax = loadTax(taxId);
                JSONObject taxJo = JsonUtils.taxToJson(tax);
                if (taxJo != null) {
                    taxJson.put(taxJo);
                }
            }

            // handle deleted taxes
            ArrayList<Tax> deletedTaxes = mDeletedTaxAdapter.getCheckedDeletedTaxes();
            // Only checked deleted taxes are kept, written with just TaxName and TaxRate because
            // they no longer have a local record; unchecked ones are dropped from the product.
            if (deletedTaxes.size() > 0) {
                for (Tax delTax : deletedTaxes) {
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("TaxName", delTax.getName());
                        jo.put("TaxRate", delTax.getRate());
                        taxJson.put(jo);
                    }
                    catch (JSONException e) {
                        Timber.w("JSONException in deleted tax json: ", e);
                    }
                }
            }

            product.setTaxes(taxJson.toString());

            mClient.updateProduct(ProviderUtils.getCurrentProviderId(this), product);
            showLoadingDialog();
        }
    }


    private void deleteProduct()
    {
        // Also guarded by edit mode, although the delete action is offered only in the edit menu.
        if (mIsEditProduct) {
            if (mProduct != null) {
                Product product = new Product();
                product.setId(mProduct.getId());
                mClient.deleteProduct(ProviderUtils.getCurrentProviderId(this), product);
                showLoadingDialog();
            }
        }
    }


    private void handleOnBackPressed()
    {
        boolean isModified = false;
        // In edit mode the form is compared with the loaded originals; in new mode any input at
        // all counts as a change.
        if (mIsEditProduct) {
            if (CommonUtils.isDifferent(mOriginalName, mNameEdit.getText().toString())
                || CommonUtils.isDifferent(mOriginalDescription, mDescriptionEdit.getText().toString())) {
                isModified = true;
            }

            // Rate comparison examples: original 12.5 with field "12.50" parses equal and is
            // unchanged; an empty field against 12.5 is changed; an original of 0 with any
            // non-empty text, even "0", is changed through the second branch.
            if (TextUtils.isEmpty(mRateEdit.getText().toString()) && mOriginalRate > 0) {
                isModified = true;
            }
            else if (mOriginalRate == 0 && !TextUtils.isEmpty(mRateEdit.getText().toString())) {
                isModified = true;
            }
            else if (!TextUtils.isEmpty(mRateEdit.getText().toString())) {
                try {
                    double newRate = Double.parseDouble(mRateEdit.getText().toString());
                    if (newRate != mOriginalRate) {
                        isModified = true;
                    }
                }
                catch (NumberFormatException e) {
                    // Text that doesn't parse as a number counts as a change, so the user is
                    // offered the save dialog.
                    isModified = true;
                }
            }

            if (isTaxListModified()) {
                isModified = true;
            }

            if (isDeletedTaxListModified()) {
                isModified = true;
            }
        }
        else
        {
            // For a new product, any text in any field or any checked tax counts as a change.
            if (!TextUtils.isEmpty(mNameEdit.getText().toString()) || !TextUtils.isEmpty(mRateEdit.getText().toString())
                || !TextUtils.isEmpty(mDescriptionEdit.getText().toString())) {
                isModified = true;
            }

            ArrayList<Long> taxesSelectedId = mAdapter.getSelectedTaxesId();
            if (taxesSelectedId.size() > 0) {
                isModified = true;
            }
        }

        // The positive choice runs checkFields, which closes the screen only after a success
        // broadcast; the negative choice discards the changes and finishes.
        if (isModified == true) {
            MaterialDialogUtils.show(this, R.string.dialog_save_changes_message,
                R.string.dialog_save_positive,
                R.string.dialog_save_negative, new MaterialDialog.ButtonCallback()
                {
                    @Override
                    public void onPositive(MaterialDialog dialog)
                    {
                        checkFields();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog)
                    {
                        finish();
                    }
                });
        }
        else {
            finish();
        }
    }

    /**
     * Compares sizes first, then checks that each original id is still selected. Examples:
     * original [1,2] against selected [2,1] is unchanged; [1,2] against [1,3] is changed.
     */
    private boolean isTaxListModified()
    {
        boolean rv = false;

        ArrayList<Long> taxesSelectedId = mAdapter.getSelectedTaxesId();

        if (mOriginalTaxList.size() != taxesSelectedId.size()) {
            rv = true;
        } else {
            for(Long id : mOriginalTaxList)
            {
                boolean exist = false;
                if (taxesSelectedId.contains(id)) {
                    exist = true;
                }

                if (!exist) {
                    rv = true;
                    break;
                }
            }
        }

        return rv;
    }

    /**
     * Reports a change whenever the checked count differs from the total, so the list counts as
     * unchanged only when every deleted tax is checked.
     */
    private boolean isDeletedTaxListModified()
    {
        boolean rv = false;

        ArrayList<Tax> deletedTaxesList = mDeletedTaxAdapter.getDeletedTaxes();
        ArrayList<Tax> checkedDeletedTaxesList = mDeletedTaxAdapter.getCheckedDeletedTaxes();

        if (deletedTaxesList.size() != checkedDeletedTaxesList.size()) {
            rv = true;
        }

        return rv;
    }

    /**
     * Sizes the list to show every row at once by measuring the first row and multiplying by the
     * row count; rows are assumed to share one height. Example: 3 rows of 48 px give a height of
     * 144 px. An empty list keeps its previous height.
     */
    private void updateListViewHeight()
    {
        // set height according to items
        int numberOfItems = mAdapter.getResultSize();
        if (numberOfItems > 0) {
            // Get total height of all items.
            View item = mAdapter.getView(0, null, mTaxesList);
            // 0 is an UNSPECIFIED MeasureSpec, so the row is measured at its natural size.
            item.measure(0, 0);
            int totalHeight = item.getMeasuredHeight() * numberOfItems;

            // Set list height.
            ViewGroup.LayoutParams params = mTaxesList.getLayoutParams();
            params.height = totalHeight ;
            mTaxesList.setLayoutParams(params);
            mTaxesList.requestLayout();

        }
    }

    /**
     * Same sizing approach as updateListViewHeight, applied to the deleted-tax list and counted
     * through getCount.
     */
    private void updateDeletedListViewHeight()
    {
        // set height according to items
        int numberOfItems = mDeletedTaxAdapter.getCount();
        if (numberOfItems > 0) {
            // Get total height of all items.
            View item = mDeletedTaxAdapter.getView(0, null, mDeletedTaxesList);
            item.measure(0, 0);
            int totalHeight = item.getMeasuredHeight() * numberOfItems;

            // Set list height.
            ViewGroup.LayoutParams params = mDeletedTaxesList.getLayoutParams();
            params.height = totalHeight ;
            mDeletedTaxesList.setLayoutParams(params);
            mDeletedTaxesList.requestLayout();

        }
    }

    /**
     * load tax specified by id, or null if there is none
     */
    private Tax loadTax(long id)
    {
        Tax rv = null;

        RealmQuery<Tax> query = mRealm.where(Tax.class);
        query.equalTo("id", id);
        RealmResults<Tax> results = query.findAll();
        // When several records share the id, the first is returned.
        if (results.size() > 0) {
            rv = results.first();
        }

        return rv;
    }

    private BroadcastReceiver mRegisterListener
        = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            final String act = intent.getAction();

            // Any product request that succeeds closes the screen.
            if ("smithpro.event.ADD_PRODUCT.SUCCESS".equals(act)
                || "smithpro.event.UPDATE_PRODUCT.SUCCESS".equals(act)
                || "smithpro.event.DELETE_PRODUCT.SUCCESS".equals(act)) {
                hideLoadingDialog();
                finish();
            }
            else if ("smithpro.event.ADD_PRODUCT.FAILURE".equals(act)
                || "smithpro.event.UPDATE_PRODUCT.FAILURE".equals(act)
                || "smithpro.event.DELETE_PRODUCT.FAILURE".equals(act)
                || "smithpro.event.ADD_TAX.FAILURE".equals(act)) {
                // Failures keep the screen open with the entered data so the user can retry.
                hideLoadingDialog();
                ToastUtils.showToast(ProductActivity.this,
                    R.string.general_connection_error,
                    Toast.LENGTH_SHORT);

            }
            else if ("smithpro.event.ADD_TAX.SUCCESS".equals(act)) {
                hideLoadingDialog();

                // The new tax is checked automatically; the -1 default together with the >= 0
                // check skips an event that carries no usable id.
                if (intent.hasExtra("smithpro.extra.ADD_TAX.SUCCESS_ID")) {
                    long id = intent.getLongExtra("smithpro.extra.ADD_TAX.SUCCESS_ID", -1);
                    if (id >= 0) {
                        mAdapter.addSelectedTaxId(id);
                    }
                }
            }
        }
    };

    private void showNewTaxDialog()
    {
        // Builds a new dialog on every call; the positive button validates and submits the tax,
        // while cancel just closes it.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
            .customView(R.layout.dialog_add_taxes, true)
            .backgroundColorRes(R.color.white)
            .positiveText(R.string.dialog_save_positive)
            .negativeText(R.string.dialog_save_cancel)
            .positiveColorRes(R.color.smithblue)
            .negativeColorRes(R.color.smithblue)
            .callback(new MaterialDialog.ButtonCallback()
            {
                @Override
                public void onPositive(MaterialDialog dialog)
                {
                    handleSaveTax();
                }
            })
            .show();

        // The input fields are looked up from the dialog's custom view after show and kept for
        // handleSaveTax.
        mTaxesName = (EditText) dialog.getCustomView().findViewById(R.id.new_tax_dialog_name);
        mTaxesValue = (EditText) dialog.getCustomView().findViewById(R.id.new_tax_dialog_value);
    }


    /**
     * A valid tax needs a non-empty name and a value v with 1 <= v < 100. Examples: "7.5" is
     * accepted, while "100", "0.5" and "abc" are rejected. On any error a message dialog is shown,
     * and its OK button opens the new-tax dialog again.
     */
    private void handleSaveTax()
    {
        boolean validName = false;
        boolean validValue = false;

        String taxName = mTaxesName.getText().toString();
        if (!TextUtils.isEmpty(taxName)) {
            validName = true;
        }

        String value = mTaxesValue.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            try {
                float taxValue = Float.parseFloat(value);
                if (taxValue >= 1.0f && taxValue < 100.0f) {
                    validValue = true;
                }
                else {
                    validValue = false;
                }
            }
            catch (NumberFormatException e) {
                validValue = false;
            }
        }


        if (validName && validValue) {
            createTax();
        }
        else {
            StringBuilder sb = new StringBuilder();
            if (!validName) {
                sb.append(getResources().getString(R.string.taxes_dialog_name_error));
            }
            if (!validValue) {
                if (!validName) {
                    // A blank line separates the two messages only when both errors are present.
                    sb.append("\n\n");
                }
                sb.append(getResources().getString(R.string.taxes_dialog_value_error));
            }
            MaterialDialogUtils.show(this, sb.toString(),
                R.string.dialog_ok_button,
                new MaterialDialog.ButtonCallback()
                {
                    @Override
                    public void onPositive(MaterialDialog dialog)
                    {
                        // showNewTaxDialog builds a new dialog instance and repoints mTaxesName
                        // and mTaxesValue at its fields.
                        showNewTaxDialog();
                    }
                });
        }
    }

    private void createTax()
    {
        Tax tax = new Tax();
        tax.setName(mTaxesName.getText().toString());
        // The value has already passed Float.parseFloat in handleSaveTax, so parsing it again here
        // succeeds.
        tax.setRate(Float.parseFloat(mTaxesValue.getText().toString()));

        mClient.addTax(ProviderUtils.getCurrentProviderId(this), tax);
        showLoadingDialog();
    }


    /**
     * show progress dialog
     *
     */
    private void showLoadingDialog()
    {
        // Each call replaces the mLoadingDialog reference and schedules the timeout for
        // ActivityConstants.PROGRESS_BAR_TIMEOUT.
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);

        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT); // 10s timeout
    }

    /**
     * hide progress dialog
     *
     */
    private void hideLoadingDialog()
    {
        // The field is null until the first request, and onDestroy calls this method even if no
        // dialog was ever shown.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        if ((mHandler != null) && (mLoadingDialogRunnable != null)) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
