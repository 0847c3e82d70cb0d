/*
 * Lets the user create a new coupon, or edit one passed in through the launching intent, and sends
 * it to the server. onCreate binds views, opens Realm and registers for coupon broadcasts; in edit
 * mode it then fills the form through loadCoupon and loadCategory. Saving validates the form in
 * handleSave and asks ApiServiceClient to create or update, while delete goes straight to the
 * client. Each request shows a loading dialog with a timeout. The broadcast receiver closes that
 * dialog and either finishes with a result for the caller or shows a connection error.
 */
package com.elbenex.proandroidapp.activities.drawer;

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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.Category;
import com.elbenex.proandroidapp.api.model.Coupon;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import org.parceler.Parcels;

/**
 * Edit mode is chosen only by the presence of the coupon extra. isEditCoupon then drives the
 * title, the menu, and whether save updates or creates.
 */
public class AddEditCouponActivity extends ChildActivity {

    /**
     * Used only to look up the coupon's stored category by id. It is opened in onCreate and closed
     * in onDestroy.
     */
    Realm realm;

    private ApiServiceClient client;
    private MaterialDialog loadingDialog;
    /**
     * Set only in edit mode; its id is passed to the update and delete requests.
     */
    private Coupon coupon;

    @Bind(R.id.add_edit_coupon_label_title)
    EditText couponTitleEdit;

    @Bind(R.id.coupon_segmented_group)
    SegmentedGroup couponSegmentedGroup;

    @Bind(R.id.coupon_button_percent)
    RadioButton couponPercentButton;

    @Bind(R.id.coupon_button_dollar)
    RadioButton couponDollarButton;

    @Bind(R.id.add_edit_coupon_value)
    EditText couponValueEdit;

    @Bind(R.id.add_edit_coupon_label_description)
    EditText couponDescriptionEdit;

    @Bind(R.id.add_edit_coupon_label_category)
    EditText couponCategoryEdit;

    /**
     * Holds the category chosen in the picker or loaded from the coupon. An id of 0 means none,
     * and then no category is sent on save.
     */
    private String selectedCategoryName;
    private long selectedCategoryId;

    private boolean isEditCoupon = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_coupon);
        // Views must be bound before initViews and loadCoupon touch the fields.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Realm is opened before loadCoupon because loadCategory queries it.
        initRealm();

        client = new ApiServiceClient(this);
        // Registered before any request can be sent, so no reply broadcast is missed.
        registerListener();

        initViews();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("smithpro.EXTRA.COUPON")) {
            isEditCoupon = true;
            coupon = Parcels.unwrap(bundle.getParcelable("smithpro.EXTRA.COUPON"));
            setTitle(R.string.coupon_edit_title);
            loadCoupon();
        } else {
            isEditCoupon = false;
            setTitle(R.string.coupon_new_title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        if (null != realm) {
            realm.close();
        }
        unregisterListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item is offered only when editing an existing coupon.
        if (isEditCoupon) {
            getMenuInflater().inflate(R.menu.common_save_delete_menu, menu);
        } else {
            getMenuInflater().inflate(R.menu.common_save_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = true;
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_save:
                handleSave();
                break;
            case R.id.action_delete:
                // Uses coupon, which is set only in edit mode, the only mode whose menu contains
                // this item.
                client.deleteCoupon(coupon.getId(), ProviderUtils.getCurrentProviderId(this));
                showLoadingDialog();
                break;
            default:
                processed = super.onOptionsItemSelected(item);
                break;
        }
        return processed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful return from the category picker that carries data. Both name
        // and id must be present; a missing id reads as 0.
        if (ActivityConstants.SELECT_CATEGORY_REQUEST_CODE == requestCode && RESULT_OK == resultCode
                && null != data) {
            if (data.hasExtra("smithpro.EXTRA.SELECTED_CATEGORY_NAME") && data.hasExtra("smithpro.EXTRA.SELECTED_CATEGORY_ID")) {
                selectedCategoryName = data.getStringExtra("smithpro.EXTRA.SELECTED_CATEGORY_NAME");
                selectedCategoryId = data.getLongExtra("smithpro.EXTRA.SELECTED_CATEGORY_ID", 0L);
                couponCategoryEdit.setText(selectedCategoryName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.add_edit_coupon_label_category)
    protected void onCategoryClick(View view) {
        Interactions.startSelectCategoryActivity(this,
                ActivityConstants.SELECT_CATEGORY_REQUEST_CODE);
    }

    private void initRealm() {
        realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
    }

    private void initViews() {
        // Removing the key listener stops typing into the category field, so it changes only
        // through the picker or loadCategory.
        couponCategoryEdit.setKeyListener(null);
        couponSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.coupon_button_percent:
                        couponValueEdit.setText("");
                        couponValueEdit.setHint(R.string.discount_dialog_percent_hint);
                        break;
                    case R.id.coupon_button_dollar:
                        couponValueEdit.setText("");
                        couponValueEdit.setHint(R.string.discount_dialog_dollar_hint);
                        break;
                    default:
                        break;
                }
            }
        });

        couponValueEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Percent discounts are limited to two digits
                String str = editable.toString();
                // Example: with percent checked, typing a third digit after 15 gives 150, which is
                // cut back to 15 with the cursor moved to the end. The setText call fires this
                // watcher again, but two characters pass the length check, so it stops there.
                // Dollar values are not limited.
                if (!TextUtils.isEmpty(str) && couponPercentButton.isChecked() && str.length() > 2) {
                    couponValueEdit.setText(str.substring(0, 2));
                    couponValueEdit.setSelection(couponValueEdit.getText().length());
                }

            }
        });
    }

    /**
     * Checks title, discount and description in that order and stops at the first failure, showing
     * one dialog for it. A create or update request is sent only when all three pass.
     */
    private void handleSave() {
        boolean valid = true;
        String couponTitle = couponTitleEdit.getText().toString();
        if (TextUtils.isEmpty(couponTitle)) {
            valid = false;
            MaterialDialogUtils.show(this, R.string.coupon_provide_title, R.string.dialog_ok_button);
        }

        String couponDiscountStr = couponValueEdit.getText().toString();
        if (valid) {
            if (TextUtils.isEmpty(couponDiscountStr)) {
                valid = false;
                MaterialDialogUtils.show(this, R.string.coupon_provide_discount, R.string.dialog_ok_button);
            }
        }
        // Text that is not a whole int parses to 0. So 0, -5 and 99999999999 (which overflows int)
        // all fail the positive check with the same message as an empty value.
        int couponDiscount = 0;
        if (valid) {
            if (!TextUtils.isEmpty(couponDiscountStr)) {
                try {
                    couponDiscount = Integer.parseInt(couponDiscountStr);
                } catch (NumberFormatException e) {
                    couponDiscount = 0;
                }
                if (couponDiscount <= 0) {
                    valid = false;
                    MaterialDialogUtils.show(this, R.string.coupon_provide_discount, R.string.dialog_ok_button);
                }
            }
        }

        String couponDescription = couponDescriptionEdit.getText().toString();
        if (valid) {
            if (TextUtils.isEmpty(couponDescription)) {
                valid = false;
                MaterialDialogUtils.show(this, R.string.coupon_provide_description, R.string.dialog_ok_button);
            }
        }

        // 1 = dollar, 2 = percent
        int discountType = 1;
        // Dollar is the default, so if neither button is checked the coupon is sent as a dollar
        // discount.
        if (couponPercentButton.isChecked()) {
            discountType = 2;
        }

        if (valid) {
            String categoryIds = "";
            // Example: category id 42 is sent as Cat42End. With no category chosen, an empty
            // string is sent.
            if (selectedCategoryId > 0) {
                categoryIds = "Cat" + selectedCategoryId + "End";
            }
            if (isEditCoupon) {
                client.updateCoupon(coupon.getId(),
                        ProviderUtils.getCurrentProviderId(this), couponTitle,
                        couponDescription, discountType, couponDiscount,
                        categoryIds);
                // The dialog stays up until the receiver gets a reply or the timeout runs.
                showLoadingDialog();
            } else {
                client.createCoupon(
                        ProviderUtils.getCurrentProviderId(this),
                        couponTitle, couponDescription, discountType,
                        couponDiscount, categoryIds);
                showLoadingDialog();
            }
        }
    }

    private void loadCoupon() {
        if (null != coupon) {
            couponTitleEdit.setText(coupon.getTitle());
            // A discount type other than 1 or 2 leaves both buttons unchecked. The buttons are set
            // before the value because the group's listener clears the value on every change.
            if (coupon.getDiscountType() == 1) {
                couponDollarButton.setChecked(true);
            } else if (coupon.getDiscountType() == 2) {
                couponPercentButton.setChecked(true);
            }
            couponDescriptionEdit.setText(coupon.getDescription());
            couponValueEdit.setText(Integer.toString(coupon.getDiscountValue()));
            // Only short category strings are parsed. For example, Cat42End is 8 characters and is
            // loaded, while any string of 12 or more characters leaves the category field empty.
            if (coupon.getCategories().length() < 12) {
                loadCategory(coupon.getCategories());
            }
        } else {
            // Closes the screen when the coupon extra unwrapped to null.
            finish();
        }
    }

    private void loadCategory(String categoryid) {
        if (!TextUtils.isEmpty(categoryid)) {
            // Reads the digits between Cat and End, reversing the format built in handleSave. For
            // example, Cat42End gives 42.
            long id = Long.parseLong(categoryid.substring(categoryid.indexOf("Cat") + 3, categoryid.indexOf("End")));
            RealmQuery<Category> query = realm.where(Category.class);
            query.equalTo("id", id);
            RealmResults<Category> categories = query.findAll();

            // If no stored Category has that id, the field stays empty and selectedCategoryId is
            // left unchanged.
            if (categories.size() > 0) {
                Category category = categories.first();
                selectedCategoryName = category.getName();
                couponCategoryEdit.setText(selectedCategoryName);
                selectedCategoryId = id;
            }
        }
    }

    /**
     * Create and update success both return the server's coupon with RESULT_REFRESH and close the
     * screen. Delete success returns RESULT_DELETE. Any failure only shows an error and leaves the
     * form open for another try.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("smithpro.event.CREATE_COUPON.SUCCESS".equals(action)) {
                hideLoadingDialog();
                Coupon coupon = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.CREATE_COUPON.COUPON"));
                Intent intent_ret = new Intent();
                intent_ret.putExtra("smithpro.EXTRA.COUPON", Parcels.wrap(coupon));
                AddEditCouponActivity.this.setResult(ActivityConstants.RESULT_REFRESH, intent_ret);
                finish();
            } else if ("smithpro.event.UPDATE_COUPON.FAILURE".equals(action)
                    || "smithpro.event.DELETE_COUPON.FAILURE".equals(action)
                    || "smithpro.event.CREATE_COUPON.FAILURE".equals(action)) {
                hideLoadingDialog();
                ToastUtils.showToast(AddEditCouponActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if ("smithpro.event.UPDATE_COUPON.SUCCESS".equals(action)) {
                hideLoadingDialog();
                Coupon coupon = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.UPDATE_COUPON.COUPON"));
                Intent intent_ret = new Intent();
                intent_ret.putExtra("smithpro.EXTRA.COUPON", Parcels.wrap(coupon));
                AddEditCouponActivity.this.setResult(ActivityConstants.RESULT_REFRESH, intent_ret);
                finish();
            } else if ("smithpro.event.DELETE_COUPON.SUCCESS".equals(action)) {
                hideLoadingDialog();
                AddEditCouponActivity.this.setResult(ActivityConstants.RESULT_DELETE);
                finish();
            }
        }
    };

    private void registerListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("smithpro.event.UPDATE_COUPON.SUCCESS");
        intentFilter.addAction("smithpro.event.UPDATE_COUPON.FAILURE");
        intentFilter.addAction("smithpro.event.DELETE_COUPON.SUCCESS");
        intentFilter.addAction("smithpro.event.DELETE_COUPON.FAILURE");
        intentFilter.addAction("smithpro.event.CREATE_COUPON.SUCCESS");
        intentFilter.addAction("smithpro.event.CREATE_COUPON.FAILURE");
        // Registered with the local broadcast manager, so only broadcasts sent within this app
        // reach it. unregisterListener removes it in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, intentFilter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    protected Handler handler = new Handler();
    /**
     * Runs if no reply broadcast arrives within PROGRESS_BAR_TIMEOUT. It shows the error but
     * leaves the screen open.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(AddEditCouponActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    private void showLoadingDialog() {
        // Each request opens a dialog and schedules the timeout. hideLoadingDialog dismisses the
        // dialog and cancels the timeout, so a reply that arrives in time suppresses the timeout
        // error.
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        // Also called from onDestroy, so a pending timeout is removed before it can show a toast
        // for a closed screen.
        if (null != handler && null != loadingDialogRunnable) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }
}
