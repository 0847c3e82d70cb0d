/*
 * Screen for adding or editing one estimate or invoice line item (name, rate, quantity,
 * description and taxes), handed back to the caller as a result Intent rather than stored locally.
 * onCreate binds the views and opens Realm. It then registers a local broadcast receiver for
 * tax-creation results and fills the form from a passed line item (edit mode), from a stored
 * Product id, or from both. The tax list shows every Realm Tax row, while taxes the item
 * references that are no longer in Realm appear in a separate deleted-taxes list. Saving validates
 * the form, can pass a new catalog Product to the API client, then serialises the selected taxes
 * and the checked deleted taxes to JSON and finishes. Back compares the form with the values
 * recorded at load time and offers to save.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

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
import com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import timber.log.Timber;

public class EstimateInvoiceProductActivity extends ChildActivity {

	@Bind(R.id.neweditestimateitem_label_name)
	EditText mNameEdit;

	@Bind(R.id.neweditestimateitem_label_quantity)
	EditText mQuantityEdit;

	@Bind(R.id.neweditestimateitem_label_rate)
	EditText mRateEdit;
	
	@Bind(R.id.neweditestimateitem_label_description)
	EditText mDescriptionEdit;
	
	@Bind(R.id.neweditestimateitem_taxes_list)
	ListView mTaxesList;
	
	@Bind(R.id.deleted_taxes_list)
	ListView mDeletedTaxesList;
	
	@Bind(R.id.deleted_taxes_container)
	View mDeletedTaxesContainer;

	/**
	 * Lists all Realm taxes and tracks the selected ids; it is created in initList, which
	 * therefore has to run after initRealm.
	 */
	ProductTaxAdapter mAdapter;
	
	/**
	 * Holds the taxes that are referenced but no longer stored, and tracks which of them the user
	 * keeps checked.
	 */
	DeletedTaxAdapter mDeletedTaxAdapter;

	/**
	 * Opened in initRealm and closed in onDestroy; loadTax, loadFromProduct and initList all query
	 * through it.
	 */
	Realm mRealm;
	
	/**
	 * Set when a line item is passed in; it chooses the menu, the save path and whether back
	 * checks for changes.
	 */
	boolean mIsEditProduct = false;
	
	/**
	 * Name of the catalog Product loaded by id. Saving a new item creates a catalog Product only
	 * when the typed name differs from this; with no product loaded it stays empty, so any valid
	 * name such as "Paint" differs and a Product is created.
	 */
	private String mOriginalStringFromItem = "";

	/**
	 * The tax list is given a fixed height computed from its row count, so every Realm change has
	 * to redo both its visibility and its height.
	 */
	private RealmChangeListener mRealmListener = new RealmChangeListener() {
		@Override
		public void onChange() {
			if (mAdapter.getResultSize() > 0) {
				mTaxesList.setVisibility(View.VISIBLE);
			} else {
				mTaxesList.setVisibility(View.GONE);
			}

			updateListViewHeight();
		}
	};

	// ---------------------------------------------------------------------
	// Behaviour variables

	String mOriginalName = "";
	
	/**
	 * These originals are filled only by loadFromEstimateInvoiceProduct and are compared against
	 * the form in handleOnBackPressed.
	 */
	double mOriginalRate = 0;
	
	int mOriginalQuantity = 0;
	
	String mOriginalDescription = "";
	
	/**
	 * Ids that were selected when the line item was loaded; the list stays empty for new items.
	 */
	ArrayList<Long> mOriginalTaxList = Lists.newArrayList();
	
	/**
	 * Taxes from the stored JSON that either do not parse as a Tax or whose id is missing from
	 * Realm.
	 */
	ArrayList<Tax> mDeletedTaxes = Lists.newArrayList();

	// ---------------------------------------------------------------------
	// Edit Dialog

	private EditText mTaxesName;

	/**
	 * Both dialog fields are reassigned each time showNewTaxDialog runs; handleSaveTax and
	 * createTax read whichever dialog was opened last.
	 */
	private EditText mTaxesValue;

	ApiServiceClient mClient;

	protected Handler mHandler = new Handler();

	private MaterialDialog mLoadingDialog;
	
	/**
	 * Stays -1 for new items. It is returned so the caller can replace or delete the matching row;
	 * if the extra is absent, Bundle.getInt yields 0.
	 */
	private int mEstimateInvoiceProductPosition = -1;

	// ---------------------------------------------------------------------
	// Activity Lifecycle

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_est_inv_item);
		ButterKnife.bind(this);

		mClient = new ApiServiceClient(this);

		// initRealm must come before initList because the tax query runs on mRealm.
		initRealm();
		registerListener();
		initList();
		
		// The deleted-tax adapter has to exist before the load methods below call setDeletedTaxes
		// on it.
		mDeletedTaxAdapter = new DeletedTaxAdapter(this);
		mDeletedTaxesList.setAdapter(mDeletedTaxAdapter);

		// The deleted-taxes section stays hidden unless a load finds deleted taxes.
		mDeletedTaxesContainer.setVisibility(View.GONE);
		
		Bundle extras = getIntent().getExtras();		
		if (extras != null && extras.containsKey("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT")) {
			mIsEditProduct = true;
			EstimateInvoiceProduct product = Parcels.unwrap(extras.getParcelable("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT"));
			loadFromEstimateInvoiceProduct(product);
			mEstimateInvoiceProductPosition = extras.getInt("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION");
		} else {
			mIsEditProduct = false;
			// A new item starts with a quantity of 1.
			mQuantityEdit.setText("1");
		}
		
		// This runs after the line-item load, so when both extras are present the stored product's
		// name, rate and description overwrite the item's values.
		if (extras != null && extras.containsKey("smithpro.EXTRA.PRODUCT_ID")) {
			long id = extras.getLong("smithpro.EXTRA.PRODUCT_ID");
			loadFromProduct(id);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The listener is removed before close so that no change callback reaches a closed Realm.
		if (mRealm != null) {
			mRealm.removeChangeListener(mRealmListener);
			mRealm.close();
		}

		unregisterListener();
		// This also cancels the pending timeout runnable, so no connection-error toast appears
		// after the screen is gone.
		hideLoadingDialog();
	}

	// ---------------------------------------------------------------------
	// Menu calls

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Delete is offered only for an existing line item.
		if (mIsEditProduct) {
			getMenuInflater().inflate(R.menu.common_save_delete_menu, menu);
		} else {
			getMenuInflater().inflate(R.menu.common_save_menu, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the three handled ids as consumed.
		boolean rv = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			handleOnBackPressed();
			break;
		case R.id.action_save:
			checkFields();
			break;
		case R.id.action_delete:
			removeEstimateInvoiceProductAndFinish();
			break;
		default:
			rv = super.onOptionsItemSelected(item);
			break;
		}

		return rv;
	}

	@Override
	public void onBackPressed() {
		handleOnBackPressed();
	}

	// ---------------------------------------------------------------------
	// Button clicks

	@OnClick(R.id.neweditestimateitem_label_new_tax)
	protected void onNewTax(View view) {
		showNewTaxDialog();
	}

	// ---------------------------------------------------------------------
	// Helpers

	private void checkFields() {
		// A non-empty name is the only required field. Rate and quantity fall back to 0 when
		// empty; a rate that is not a number is refused.
		String rateStr = mRateEdit.getText().toString();
		// An empty rate is allowed and saves as 0, while text such as "abc" blocks the save.
		boolean isRateValid = TextUtils.isEmpty(rateStr) || CommonUtils.isDecimal(rateStr);
		if (!TextUtils.isEmpty(mNameEdit.getText().toString()) && isRateValid) {
			if (mIsEditProduct) {
				updateEstimateInvoiceProductAndFinish();
			} else {
				// For a new item, a catalog Product is created only when the name was typed or
				// changed rather than taken unchanged from a loaded product; the line item is
				// returned either way.
				if (!mNameEdit.getText().toString().equals(mOriginalStringFromItem)) {
					createNewProduct();
				}
				createEstimateInvoiceProductAndFinish();
			}
		} else {
			MaterialDialogUtils.show(this, R.string.item_save_error_message, R.string.dialog_ok_button);
		}
	}
	
	private void createNewProduct() {
		Product product = new Product();
		product.setName(mNameEdit.getText().toString());

		String rateStr = mRateEdit.getText().toString();
		if (!TextUtils.isEmpty(rateStr)) {
			// checkFields has already confirmed that a non-empty rate is a decimal.
			product.setRate(Double.parseDouble(rateStr));
		} else {
			product.setRate(0.0);
		}
		product.setDescription(mDescriptionEdit.getText().toString());
		// The taxes string is set only when at least one tax is selected; quantity is not part of
		// a Product.
		ArrayList<Long> taxesSelectedId = mAdapter.getSelectedTaxesId();
		if (taxesSelectedId.size() > 0) {
			JSONArray taxJson = new JSONArray();
			for (long taxId : taxesSelectedId) {
				Tax tax = loadTax(taxId);

				JSONObject taxJo = JsonUtils.taxToJson(tax);
				
				// Taxes that fail to convert are skipped, so the array can hold fewer entries than
				// the selected ids.
				if (taxJo != null) {
					taxJson.put(taxJo);
				}
			}
			
			product.setTaxes(taxJson.toString());
		}

		// The request is handed off with the current provider id, and this method does not wait
		// for its result.
		mClient.addProduct(ProviderUtils.getCurrentProviderId(this), product);
	}

	private void createEstimateInvoiceProductAndFinish() {
		EstimateInvoiceProduct product = new EstimateInvoiceProduct();
		product.setName(mNameEdit.getText().toString());

		String rateStr = mRateEdit.getText().toString();
		if (!TextUtils.isEmpty(rateStr)) {
			product.setRate(Double.parseDouble(rateStr));
		} else {
			product.setRate(0.0);
		}
		
		String quantityStr = mQuantityEdit.getText().toString();
		if (!TextUtils.isEmpty(quantityStr)) {
			double quantityDouble = Double.parseDouble(quantityStr);
			// The quantity is truncated, not rounded: "2.7" becomes 2 and "-1.5" becomes -1.
			int quantity = (int) quantityDouble;
			product.setQuantity(quantity);
		} else {
			product.setQuantity(0);
		}
		product.setDescription(mDescriptionEdit.getText().toString());
		ArrayList<Long> taxesSelectedId = mAdapter.getSelectedTaxesId();
		
		// Taxes are always set, so an item with no taxes stores the string "[]".
		JSONArray taxJson = new JSONArray();
		if (taxesSelectedId.size() > 0) {
			for (long taxId : taxesSelectedId) {
				Tax tax = loadTax(taxId);

				if (tax != null) {
					JSONObject taxJo = JsonUtils.taxToJson(tax);
					
					if (taxJo != null) {
						taxJson.put(taxJo);
					}	
				}
			}
		}
		
		// Checked deleted taxes are written with only the keys TaxName and TaxRate and no id,
		// after the live taxes.
		ArrayList<Tax> checkedDeletedTaxes = mDeletedTaxAdapter.getCheckedDeletedTaxes();
		if (checkedDeletedTaxes.size() > 0) {
			for (Tax delTax : checkedDeletedTaxes) {
				JSONObject jo = new JSONObject();
				try {
					jo.put("TaxName", delTax.getName());
					jo.put("TaxRate", delTax.getRate());
					taxJson.put(jo);
				} catch (JSONException e) {
					Timber.w("JSONException in deleted tax json: ", e);
				}
			}
		}
		
		product.setTaxes(taxJson.toString());
		
		Intent i = new Intent();
		// The product is wrapped with Parceler, and onCreate unwraps it under the same key when
		// the item is edited again.
		i.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT", Parcels.wrap(EstimateInvoiceProduct.class, product));
		setResult(RESULT_OK, i);
		finish();
	}

	private void removeEstimateInvoiceProductAndFinish() {
		if (mIsEditProduct) {
			Intent i = new Intent();
			// The caller receives RESULT_DELETE with the row position; for a new item nothing
			// happens.
			i.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION", mEstimateInvoiceProductPosition);
			setResult(ActivityConstants.RESULT_DELETE, i);
			finish();
		}
	}

	// ---------------------------------------------------------------------
	// Realm change

	private void initRealm() {
		mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
		// The listener fires on every commit to this Realm, including new Tax rows saved after an
		// add-tax request.
		mRealm.addChangeListener(mRealmListener);
	}

	private void initList() {
		RealmQuery<Tax> query = mRealm.where(Tax.class);
		// The adapter holds every Tax, and Realm results update in place, so a newly saved tax
		// appears and the listener recomputes the list's visibility and height.
		RealmResults<Tax> results = query.findAll();

		mAdapter = new ProductTaxAdapter(this, results, true);
		mTaxesList.setAdapter(mAdapter);

		if (results.size() > 0) {
			mTaxesList.setVisibility(View.VISIBLE);
		} else {
			mTaxesList.setVisibility(View.GONE);
		}

		updateListViewHeight();
	}

	// ---------------------------------------------------------------------
	// Broadcast Receiver

	private void registerListener() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("smithpro.event.ADD_TAX.SUCCESS");
		filter.addAction("smithpro.event.ADD_TAX.FAILURE");
		LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
	}

	private void unregisterListener() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
	}

	private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			final String act = intent.getAction();

			// On failure the spinner and its timeout are cleared and a connection error is shown,
			// leaving the form unchanged.
			if ("smithpro.event.ADD_TAX.FAILURE".equals(act)) {

				hideLoadingDialog();

				ToastUtils.showToast(EstimateInvoiceProductActivity.this, R.string.general_connection_error, 0);
			} else if ("smithpro.event.ADD_TAX.SUCCESS".equals(act)) {

				// Hide the loading panel
				hideLoadingDialog();

				if (intent.hasExtra("smithpro.extra.ADD_TAX.SUCCESS_ID")) {
					// A missing or negative id falls back to -1 and is ignored; a valid id makes
					// the new tax selected automatically.
					long id = intent.getLongExtra("smithpro.extra.ADD_TAX.SUCCESS_ID", -1);
					if (id >= 0) {
						mAdapter.addSelectedTaxId(id);
					}
				}
			}
		}
	};

	// ---------------------------------------------------------------------
	// Tax Dialog

	private Tax loadTax(long id) {
		// Returns null when no Tax with this id exists; callers use that to spot taxes that were
		// removed from Realm.
		Tax rv = null;

		RealmQuery<Tax> query = mRealm.where(Tax.class);
		query.equalTo("id", id);
		RealmResults<Tax> results = query.findAll();
		if (results.size() > 0) {
			rv = results.first();
		}

		return rv;
	}

	private void handleSaveTax() {
		String taxName = mTaxesName.getText().toString();
		boolean validName = (!TextUtils.isEmpty(taxName)) ? true : false;

		boolean validValue = false;

		String value = mTaxesValue.getText().toString();
		if (!TextUtils.isEmpty(value)) {
			// Text that is not a number counts as an invalid value
			try {
				float taxValue = Float.parseFloat(value);
				// The accepted range is 1 up to but not including 100: "0.5" and "100" are
				// rejected, and "99.9" is accepted.
				if (taxValue >= 1 && taxValue < 100) {
					validValue = true;
				} else {
					validValue = false;
				}
			} catch (NumberFormatException e) {
				validValue = false;
			}
		}

		if (validName && validValue) {
			createTax();
		} else {
			// When both checks fail, the name error and the value error are joined by a blank
			// line.
			StringBuilder sb = new StringBuilder();

			if (!validName) {
				sb.append(getResources().getString(R.string.taxes_dialog_name_error));
			}

			if (!validValue) {
				if (!validName) {
					sb.append("\n\n");
				}

				sb.append(getResources().getString(R.string.taxes_dialog_value_error));
			}

			// Pressing OK opens a fresh dialog so the user can retry; the text typed earlier is
			// not carried over.
			MaterialDialogUtils.show(this, sb.toString(), R.string.dialog_ok_button, new MaterialDialog.ButtonCallback() {
				@Override
				public void onPositive(MaterialDialog dialog) {
					showNewTaxDialog();
				}
			});
		}
	}

	private void showNewTaxDialog() {

		MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.dialog_add_taxes, true).backgroundColorRes(R.color.white)
				.positiveText(R.string.dialog_save_positive).negativeText(R.string.dialog_save_cancel).positiveColorRes(R.color.smithblue)
				.negativeColorRes(R.color.smithblue).callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						handleSaveTax();
					}
				}).show();

		// The fields are read from the dialog's custom view after show, and handleSaveTax reads
		// them when the positive button is pressed.
		mTaxesName = (EditText) dialog.getCustomView().findViewById(R.id.new_tax_dialog_name);
		mTaxesValue = (EditText) dialog.getCustomView().findViewById(R.id.new_tax_dialog_value);
	}

	private void createTax() {
		Tax tax = new Tax();
		tax.setName(mTaxesName.getText().toString());
		// The parse cannot fail here because handleSaveTax has already validated this text as a
		// float.
		tax.setRate(Float.parseFloat(mTaxesValue.getText().toString()));

		mClient.addTax(ProviderUtils.getCurrentProviderId(this), tax);

		// The spinner closes when the add-tax broadcast arrives or when the timeout runnable
		// fires, whichever comes first.
		showLoadingDialog();
	}

	private void updateListViewHeight() {

		// The height is the first row's measured height times the row count, so rows of differing
		// heights are not accounted for; for example, 3 rows of 48 px give 144 px.
		int numberOfItems = mAdapter.getResultSize();

		// With no rows the height is left as it was; callers hide the list instead.
		if (numberOfItems > 0) {
			View item = mAdapter.getView(0, null, mTaxesList);
			// measure(0, 0) measures the row with unspecified width and height, which gives its
			// natural height.
			item.measure(0, 0);
			int totalHeight = item.getMeasuredHeight() * numberOfItems;

			ViewGroup.LayoutParams params = mTaxesList.getLayoutParams();
			params.height = totalHeight;
			mTaxesList.setLayoutParams(params);
			mTaxesList.requestLayout();
		}
	}
	
	private void updateDeletedListViewHeight() {

		// This works the same way as updateListViewHeight, but for the deleted-taxes list.
		int numberOfItems = mDeletedTaxAdapter.getCount();

		if (numberOfItems > 0) {
			View item = mDeletedTaxAdapter.getView(0, null, mDeletedTaxesList);
			item.measure(0, 0);
			int totalHeight = item.getMeasuredHeight() * numberOfItems;

			ViewGroup.LayoutParams params = mDeletedTaxesList.getLayoutParams();
			params.height = totalHeight;
			mDeletedTaxesList.setLayoutParams(params);
			mDeletedTaxesList.requestLayout();
		}
	}
	
	private void loadFromProduct(long id) {
		RealmQuery<Product> query = mRealm.where(Product.class);
		query.equalTo("id", id);
		RealmResults<Product> results = query.findAll();
		if (results.size() > 0) {
			Product product = results.first();
			
			// The name is kept so that checkFields can tell whether the user changed it.
			mOriginalStringFromItem = product.getName();
			mNameEdit.setText(mOriginalStringFromItem);
			
			double rate = product.getRate();
			// A rate of 0 leaves the field empty, and a double is shown with its decimal: 12
			// appears as "12.0".
			if (rate > 0) {
				mRateEdit.setText(rate + "");
			}
			mDescriptionEdit.setText(product.getDescription());
			
			try {
				if (!TextUtils.isEmpty(product.getTaxes())) {
					JSONArray taxArray = new JSONArray(product.getTaxes());
					ArrayList<Long> selectedTaxesId = Lists.newArrayList();
					for (int i = 0; i < taxArray.length(); i++) {
						JSONObject tax = taxArray.getJSONObject(i);
						// Each entry is sorted three ways: if it does not parse as a Tax it is
						// tried in the deleted-tax form, if its id is not in Realm it is treated
						// as deleted, and otherwise it is selected.
						Tax taxObject = JsonUtils.jsonToTax(tax);
						if (taxObject == null) {
							Tax deletedTaxObject = JsonUtils.jsonToDeletedTax(tax);
							if (deletedTaxObject != null) {
								mDeletedTaxes.add(deletedTaxObject);
							}
						} else if (loadTax(taxObject.getId()) == null) {
							mDeletedTaxes.add(taxObject);
						} else {
							selectedTaxesId.add(Long.valueOf(taxObject.getId()));
						}
					}
					
					mAdapter.setTaxesSelected(selectedTaxesId);
					
					if (mDeletedTaxes.size() > 0) {
						mDeletedTaxesContainer.setVisibility(View.VISIBLE);
						mDeletedTaxAdapter.setDeletedTaxes(mDeletedTaxes);
						updateDeletedListViewHeight();
					} else {
						mDeletedTaxesContainer.setVisibility(View.GONE);
					}
				}
			} catch (JSONException e) {
				// A malformed taxes string stops the tax load, but the name, rate and description
				// are already filled.
				Timber.w("JSONException converting taxJson string to JSONArray: ", e);
			}
		}
	}
	
	private void loadFromEstimateInvoiceProduct(EstimateInvoiceProduct product) {
		mOriginalName = product.getName();
		mNameEdit.setText(mOriginalName);
		
		mOriginalRate = product.getRate();
		if (mOriginalRate > 0) {
			mRateEdit.setText(mOriginalRate + "");
		}
		
		mOriginalQuantity = product.getQuantity();
		// Unlike the rate, the quantity is always shown, even when it is 0.
		mQuantityEdit.setText(mOriginalQuantity + "");
		
		mOriginalDescription = product.getDescription();
		mDescriptionEdit.setText(mOriginalDescription);
		
		try {
			if (!TextUtils.isEmpty(product.getTaxes())) {
				JSONArray taxArray = new JSONArray(product.getTaxes());
				ArrayList<Long> selectedTaxesId = Lists.newArrayList();
				for (int i = 0; i < taxArray.length(); i++) {
					JSONObject tax = taxArray.getJSONObject(i);
					Tax taxObject = JsonUtils.jsonToTax(tax);
					if (taxObject == null) {
						Tax deletedTaxObject = JsonUtils.jsonToDeletedTax(tax);
						if (deletedTaxObject != null) {
							mDeletedTaxes.add(deletedTaxObject);
						}
					} else if (loadTax(taxObject.getId()) == null) {
						mDeletedTaxes.add(taxObject);
					} else {
						selectedTaxesId.add(Long.valueOf(taxObject.getId()));
					}
				}
				
				mAdapter.setTaxesSelected(selectedTaxesId);
				// The selected ids are recorded as the baseline for isTaxListModified.
				mOriginalTaxList.addAll(selectedTaxesId);
				
				if (mDeletedTaxes.size() > 0) {
					mDeletedTaxesContainer.setVisibility(View.VISIBLE);
					mDeletedTaxAdapter.setDeletedTaxes(mDeletedTaxes);
					updateDeletedListViewHeight();
				} else {
					mDeletedTaxesContainer.setVisibility(View.GONE);
				}
			}
		} catch (JSONException e) {
			Timber.w("JSONException converting taxJson string to JSONArray: ", e);
		}
	}
	
	private void updateEstimateInvoiceProductAndFinish() {
		EstimateInvoiceProduct product = new EstimateInvoiceProduct();
		product.setName(mNameEdit.getText().toString());

		String rateStr = mRateEdit.getText().toString();
		if (!TextUtils.isEmpty(rateStr)) {
			product.setRate(Double.parseDouble(rateStr));
		} else {
			product.setRate(0.0);
		}
		
		String quantityStr = mQuantityEdit.getText().toString();
		if (!TextUtils.isEmpty(quantityStr)) {
			double quantityDouble = Double.parseDouble(quantityStr);
			int quantity = (int) quantityDouble;
			product.setQuantity(quantity);
		} else {
			product.setQuantity(0);
		}
		product.setDescription(mDescriptionEdit.getText().toString());
		ArrayList<Long> taxesSelectedId = mAdapter.getSelectedTaxesId();
		
		JSONArray taxJson = new JSONArray();
		if (taxesSelectedId.size() > 0) {
			for (long taxId : taxesSelectedId) {
				Tax tax = loadTax(taxId);

				if (tax != null) {
					JSONObject taxJo = JsonUtils.taxToJson(tax);
					
					if (taxJo != null) {
						taxJson.put(taxJo);
					}	
				}
			}
		}
		
		ArrayList<Tax> checkedDeletedTaxes = mDeletedTaxAdapter.getCheckedDeletedTaxes();
		if (checkedDeletedTaxes.size() > 0) {
			for (Tax delTax : checkedDeletedTaxes) {
				JSONObject jo = new JSONObject();
				try {
					jo.put("TaxName", delTax.getName());
					jo.put("TaxRate", delTax.getRate());
					taxJson.put(jo);
				} catch (JSONException e) {
					Timber.w("JSONException in deleted tax json: ", e);
				}
			}
		}
		
		product.setTaxes(taxJson.toString());
		
		Intent i = new Intent();
		i.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT", Parcels.wrap(EstimateInvoiceProduct.class, product));
		// The position goes back with the item so the caller can replace that row.
		i.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION", mEstimateInvoiceProductPosition);
		setResult(RESULT_OK, i);
		finish();
	}
	
	private void handleOnBackPressed() {
		boolean isModified = false;
		
		// New items never prompt on back; they just finish.
		if (mIsEditProduct) {	
			if (CommonUtils.isDifferent(mOriginalName, mNameEdit.getText().toString()) ||
					CommonUtils.isDifferent(mOriginalDescription, mDescriptionEdit.getText().toString())) {
				isModified = true;
			}
			// The rate counts as changed when it was cleared, when text was added to an original
			// of 0, when the parsed value differs, or when it no longer parses. For example, an
			// original of 12.5 and the text "12.50" count as unchanged.
			if (TextUtils.isEmpty(mRateEdit.getText().toString()) && mOriginalRate > 0) {
				isModified = true;
			} else if (mOriginalRate == 0 && !TextUtils.isEmpty(mRateEdit.getText().toString())) {
				isModified = true;
			} else if (!TextUtils.isEmpty(mRateEdit.getText().toString())) {
				try {
					double newRate = Double.parseDouble(mRateEdit.getText().toString());
					if (newRate != mOriginalRate) {
						isModified = true;
					}
				} catch (NumberFormatException e) {
					isModified = true;
				}
			}
			
			String quantityStr = mQuantityEdit.getText().toString();
			// The quantity is truncated in the same way as on save, so an original of 2 and the
			// text "2.9" count as unchanged.
			int newQuantity = TextUtils.isEmpty(quantityStr) ? 0 : (int) Double.parseDouble(quantityStr);
			if (newQuantity != mOriginalQuantity) {
				isModified = true;
			}
			
			if (isTaxListModified()) {
				isModified = true;
			}
			
			if (isDeletedTaxListModified()) {
				isModified = true;
			}
		}
		
		if (isModified) {
			MaterialDialogUtils.show(EstimateInvoiceProductActivity.this, R.string.dialog_save_changes_message,
				R.string.dialog_save_positive, R.string.dialog_save_negative, new MaterialDialog.ButtonCallback() {
							
			@Override
			public void onPositive(MaterialDialog dialog) {
				// Save runs the same validation as the menu action; if it fails, the error dialog
				// shows and the screen stays open.
				checkFields();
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
	
	private boolean isTaxListModified() {
		boolean rv = false;
		
		ArrayList<Long> taxesSelectedId = mAdapter.getSelectedTaxesId();
		// The comparison ignores order: an original [3, 5] against [5, 3] is unchanged, while [3]
		// against [3, 5] differs in size and is a change.
		if (mOriginalTaxList.size() == taxesSelectedId.size()) {
			for (Long id : mOriginalTaxList) {
				if (!taxesSelectedId.contains(id)) {
					return true;
				}
			}
		} else {
			rv = true;
		}
		
		return rv;
	}
	
	private boolean isDeletedTaxListModified() {
		boolean rv = false;
		
		// This reports a change whenever the checked count differs from the listed count: 2
		// deleted taxes with 1 checked give true, and no deleted taxes give false.
		if (mDeletedTaxAdapter.getDeletedTaxes().size() != mDeletedTaxAdapter.getCheckedDeletedTaxes().size()) {
			rv = true;
		}
		
		return rv;
	}
	
	// ---------------------------------------------------------------------
	// LoadingDialog

		private void showLoadingDialog() {

			mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
			// If no add-tax broadcast arrives within the timeout, the runnable hides the spinner
			// and shows a connection error.
			mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
		}

		private void hideLoadingDialog() {

			if (mLoadingDialog != null) {
				mLoadingDialog.dismiss();
			}

			// Removing the pending runnable stops a stale timeout from showing an error after a
			// reply has arrived.
			if (mHandler != null && mLoadingDialogRunnable != null) {
				mHandler.removeCallbacks(mLoadingDialogRunnable);
			}
		}

		/**
		 * The timeout path calls hideLoadingDialog first, so the dialog is dismissed before the
		 * error toast appears.
		 */
		protected Runnable mLoadingDialogRunnable = new Runnable() {

			@Override
			public void run() {

				hideLoadingDialog();

				ToastUtils.showToast(EstimateInvoiceProductActivity.this, R.string.general_connection_error, 0);
			}
		};

}
