/*
 * Shows and edits the company profile stored locally in Realm, then saves changes through
 * ApiServiceClient and waits for broadcast results. onCreate binds the views, opens Realm,
 * registers for four local broadcast actions and fills the form from the first stored Provider,
 * keeping snapshot copies of the loaded values. Saving, from the menu or from the confirm-on-back
 * dialog, goes through checkLogo. If a cropped logo file is pending, checkLogo uploads it first,
 * and the upload-success broadcast stores the returned URL and then calls saveProvider; otherwise
 * saveProvider runs at once. A loading dialog stays up until an update success (the activity
 * finishes), a failure (toast) or a timeout. Picking a logo goes pick, then beginCrop, then
 * handleCrop, all using one fixed "cropped" file in the app's files directory.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;

public class CompanyProfileActivity extends ChildActivity {

    // api client and database
    ApiServiceClient mClient;
    Realm mRealm;

    // widgets bindings
    @Bind(R.id.my_company_label_add_logo) TextView mAddLogoText;
    @Bind(R.id.my_company_label_remove_logo) TextView mRemoveLogoText;
    @Bind(R.id.my_company_label_email) TextView mEmailText;
    @Bind(R.id.my_company_image_logo) ImageView mLogoImage;

    @Bind(R.id.my_company_label_name) EditText mCompanyNameEdit;
    @Bind(R.id.my_company_label_contact_person) EditText mContactPersonEdit;
    @Bind(R.id.my_company_label_phone) EditText mPhoneEdit;
    @Bind(R.id.my_company_label_address) EditText mAddressEdit;
    @Bind(R.id.my_company_label_city) EditText mCityEdit;
    @Bind(R.id.my_company_label_state) EditText mStateEdit;
    @Bind(R.id.my_company_label_zip) EditText mZipEdit;
    @Bind(R.id.my_company_label_website) EditText mWebsiteEdit;

    @Bind(R.id.my_company_label_about_us) EditText mAboutUs;

    // instance variables
    protected Handler mHandler = new Handler();
    /**
     * Posted by showLoadingDialog with a PROGRESS_BAR_TIMEOUT delay. hideLoadingDialog removes it,
     * so it only fires when no result broadcast arrived in time. It then closes the dialog and
     * reports a connection error.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(CompanyProfileActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    // broadcast receiver
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action is one stage of the save chain. Update success ends the screen, and
            // either failure just closes the dialog so the user can retry.
            String act = intent.getAction();
            if ("smithpro.event.UPDATE_PROVIDER.SUCCESS".equals(act)) {
                hideLoadingDialog();
                finish();
            } else if ("smithpro.event.UPDATE_PROVIDER.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(CompanyProfileActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
            else if ("smithpro.event.UPLOAD_COMPANY_LOGO.SUCCESS".equals(act)) {
                mLogoUrl = intent.getStringExtra("smithpro.extra.UPLOAD_COMPANY_LOGO.URL");
                saveProvider();
            }
            else if ("smithpro.event.UPLOAD_COMPANY_LOGO.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(CompanyProfileActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    // dialogs
    private MaterialDialog mLoadingDialog;

    // cropped logo path
    private String mCurrentLogoPath = null;

    // provider
    private Provider mOriginalProvider = null;
    /**
     * Snapshot of the loaded values, compared against the form in handleOnBackPressed. They stay
     * "" when no Provider is stored.
     */
    private String mOriginalName = "";
    private String mOriginalContactPerson = "";
    private String mOriginalPhone = "";
    private String mOriginalAddress = "";
    private String mOriginalCity = "";
    private String mOriginalState = "";
    private String mOriginalZip = "";
    private String mOriginalWebsite = "";
    private String mOriginalLogoUrl = "";
    private String mOriginalAboutUs = "";
    /**
     * The logo URL that will be saved. It starts as the stored URL, becomes "" when the logo is
     * removed, and becomes the uploaded URL after upload success.
     */
    private String mLogoUrl = "";

    /**
     * Order matters here. Views must be bound and Realm opened before loadProvider writes into
     * them, and the receiver is registered before any request can broadcast a result.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile);

        ButterKnife.bind(this);

        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

        mClient = new ApiServiceClient(this);

        registerListener();

        loadProvider();
    }

    /**
     * hideLoadingDialog also removes any pending timeout runnable, so no error toast appears after
     * the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mRealm != null) {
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

    /**
     * Returns true for the two items handled here. Everything else is left to the parent class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                handleOnBackPressed();
                break;
            case R.id.action_save:
                checkLogo();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    /**
     * The crop step starts only when the pick succeeded. The crop result is forwarded whatever its
     * code, so that handleCrop can handle both the error case and the cancel case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    /**
     * Removal clears both the pending cropped file and the URL. The next save then skips the
     * upload and stores an empty logo URL. The remove label turns INVISIBLE, not GONE, so it keeps
     * its space in the layout.
     */
    @OnClick({R.id.my_company_label_add_logo, R.id.my_company_label_remove_logo})
    protected void onClick(View v) {
        switch(v.getId()) {
            case R.id.my_company_label_add_logo:
                Crop.pickImage(this);
                break;
            case R.id.my_company_label_remove_logo:
                mCurrentLogoPath = null;
                mLogoUrl = "";
                mLogoImage.setVisibility(View.GONE);
                mAddLogoText.setVisibility(View.VISIBLE);
                mRemoveLogoText.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent inside this app process
     * reach the receiver.
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.UPDATE_PROVIDER.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_PROVIDER.FAILURE");
        filter.addAction("smithpro.event.UPLOAD_COMPANY_LOGO.SUCCESS");
        filter.addAction("smithpro.event.UPLOAD_COMPANY_LOGO.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * Any form field that differs from its snapshot, a changed logo URL or a pending cropped file
     * triggers the save prompt. For example, original name "Acme" edited to "Acme Co" prompts,
     * while an unchanged form finishes at once. Choosing save calls checkLogo, and the activity
     * finishes only after the update succeeds. Choosing discard finishes immediately.
     */
    private void handleOnBackPressed() {
        if (CommonUtils.isDifferent(mOriginalName, mCompanyNameEdit.getText().toString())
            || CommonUtils.isDifferent(mOriginalPhone, mPhoneEdit.getText().toString())
            || CommonUtils.isDifferent(mOriginalContactPerson, mContactPersonEdit.getText().toString())
            || CommonUtils.isDifferent(mOriginalAddress, mAddressEdit.getText().toString())
            || CommonUtils.isDifferent(mOriginalCity, mCityEdit.getText().toString())
            || CommonUtils.isDifferent(mOriginalState, mStateEdit.getText().toString())
            || CommonUtils.isDifferent(mOriginalZip, mZipEdit.getText().toString())
            || CommonUtils.isDifferent(mOriginalWebsite, mWebsiteEdit.getText().toString())
            || CommonUtils.isDifferent(mOriginalAboutUs, mAboutUs.getText().toString())
            || CommonUtils.isDifferent(mOriginalLogoUrl, mLogoUrl)
            || !TextUtils.isEmpty(mCurrentLogoPath)) {
            MaterialDialogUtils.show(this, R.string.dialog_save_changes_message, R.string.dialog_save_positive, R.string.dialog_save_negative, new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    checkLogo();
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

    /**
     * Uses only the first stored Provider row. With no row, the form stays empty and
     * updateLogoVisibility is not called. An empty stored name is replaced by the default string
     * in both the field and the snapshot, so an untouched field does not count as a change on
     * back.
     */
    private void loadProvider() {
        RealmQuery<Provider> providerQuery = mRealm.where(Provider.class);
        RealmResults<Provider> providerResults = providerQuery.findAll();
        if (providerResults.size() > 0) {
            mOriginalProvider = providerResults.first();

            mOriginalName = mOriginalProvider.getName();
            if (TextUtils.isEmpty(mOriginalName)) {
                mOriginalName = getString(R.string.company_name_default);
            }
            mCompanyNameEdit.setText(mOriginalName);

            mOriginalContactPerson = mOriginalProvider.getContactPerson();
            mContactPersonEdit.setText(mOriginalContactPerson);

            mOriginalPhone = mOriginalProvider.getPhone();
            mPhoneEdit.setText(mOriginalPhone);

            mOriginalAddress = mOriginalProvider.getStreet();
            mAddressEdit.setText(mOriginalAddress);

            mOriginalCity = mOriginalProvider.getLocality();
            mCityEdit.setText(mOriginalCity);

            mOriginalState = mOriginalProvider.getRegion();
            mStateEdit.setText(mOriginalState);

            mOriginalZip = mOriginalProvider.getPostalCode();
            mZipEdit.setText(mOriginalZip);

            mOriginalWebsite = mOriginalProvider.getWebsite();
            mWebsiteEdit.setText(mOriginalWebsite);

            mOriginalAboutUs = mOriginalProvider.getBusinessDescription();
            mAboutUs.setText(mOriginalAboutUs);

            mOriginalLogoUrl = mOriginalProvider.getLogoUrl();
            mLogoUrl = mOriginalLogoUrl;

            mEmailText.setText(mOriginalProvider.getEmail());

            updateLogoVisibility();
        }
    }

    /**
     * The request is started before the dialog is shown. The same dialog and timeout cover either
     * path.
     */
    private void checkLogo() {
        if (!TextUtils.isEmpty(mCurrentLogoPath)) {
            mClient.uploadCompanyLogo(ProviderUtils.getCurrentProviderId(this), mCurrentLogoPath);
        } else {
            saveProvider();
        }
        showLoadingDialog();
    }

    /**
     * Builds the update on a copy from CommonUtils.copyProvider, not on mOriginalProvider itself,
     * and overwrites only the fields shown in the form. An emptied name falls back to the same
     * default string used in loadProvider.
     */
    private void saveProvider() {
        Provider provider = CommonUtils.copyProvider(mOriginalProvider);

        String name = mCompanyNameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.company_name_default);
        }
        provider.setName(name);
        provider.setPhone(mPhoneEdit.getText().toString());
        provider.setContactPerson(mContactPersonEdit.getText().toString());
        provider.setStreet(mAddressEdit.getText().toString());
        provider.setLocality(mCityEdit.getText().toString());
        provider.setRegion(mStateEdit.getText().toString());
        provider.setPostalCode(mZipEdit.getText().toString());
        provider.setWebsite(mWebsiteEdit.getText().toString());
        provider.setBusinessDescription(mAboutUs.getText().toString());
        // This value is the stored URL, "" after removal, or the URL from the upload-success
        // broadcast.
        provider.setLogoUrl(mLogoUrl);

        mClient.updateProvider(provider);
    }

    /**
     * Deleting any earlier cropped file means the exists check in handleCrop reflects only this
     * crop. While cropping runs, the pending path is cleared and the saved URL's logo, if any, is
     * shown again.
     */
    private void beginCrop(Uri source) {
        File croppedFile = new File(getFilesDir(), "cropped");
        if (croppedFile.exists()) {
            croppedFile.delete();
        }
        mCurrentLogoPath = null;
        updateLogoVisibility();
        Uri destination = Uri.fromFile(croppedFile);
        Crop.of(source, destination).start(this);
    }

    /**
     * Only RESULT_OK with an existing file sets a pending upload. NO_CACHE makes Picasso read the
     * file again, because every crop reuses the same path and an earlier crop's image could
     * otherwise be shown. On a crop error the path becomes "", which TextUtils.isEmpty treats as
     * no upload. Any other result code, such as a cancel, changes nothing here.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            File croppedFile = new File(getFilesDir(), "cropped");
            if (croppedFile.exists()) {
                mCurrentLogoPath = croppedFile.getAbsolutePath();
                mLogoImage.setVisibility(View.VISIBLE);
                Picasso.with(this).load(croppedFile).memoryPolicy(MemoryPolicy.NO_CACHE).into(mLogoImage);
                mAddLogoText.setVisibility(View.GONE);
                mRemoveLogoText.setVisibility(View.VISIBLE);
            } else {
                mLogoImage.setVisibility(View.GONE);
                mAddLogoText.setVisibility(View.VISIBLE);
                mRemoveLogoText.setVisibility(View.INVISIBLE);
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            mCurrentLogoPath = "";
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A non-empty URL shows the image and the remove label. Otherwise only the add label is shown.
     */
    private void updateLogoVisibility() {
        if (!TextUtils.isEmpty(mLogoUrl)) {
            mLogoImage.setVisibility(View.VISIBLE);
            Picasso.with(this).load(mLogoUrl).memoryPolicy(MemoryPolicy.NO_CACHE).into(mLogoImage);
            mAddLogoText.setVisibility(View.GONE);
            mRemoveLogoText.setVisibility(View.VISIBLE);
        } else {
            mLogoImage.setVisibility(View.GONE);
            mAddLogoText.setVisibility(View.VISIBLE);
            mRemoveLogoText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The timeout starts counting from this call. If no result broadcast arrives first,
     * mLoadingDialogRunnable closes the dialog and shows an error.
     */
    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Does nothing when no dialog or callback is pending, so the receiver, the timeout runnable
     * and onDestroy can all call it.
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
