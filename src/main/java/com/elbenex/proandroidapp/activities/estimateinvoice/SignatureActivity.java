/*
 * Lets the user draw, keep or clear the pro's and the client's signatures for one estimate or
 * invoice, and pushes the result to the server before closing with RESULT_REFRESH. onCreate picks
 * the record type from the intent extras and reads the record from Realm into mSignatureOptions,
 * the saved signature URLs and the contract text. It then shows each saved signature as an image,
 * or an empty pad where there is none. Saving goes through handleSaveSignatures, which sends
 * either an upload of a drawn pad or an update that clears URLs and stores the enabled flags; in
 * both-signature mode the client step runs first and my step follows. Replies arrive as local
 * broadcasts in mRegisterListener, which starts the next step or closes the screen, while a
 * loading dialog with a timeout covers each upload.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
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
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class SignatureActivity extends ChildActivity {

    /**
     * Both files sit in the app's internal files directory and are deleted and rewritten on each
     * save, so only the latest drawing of each signer stays on disk.
     */
    private static final String MY_SIGNATURE_FILE_NAME = "my_signature.jpg";
    private static final String CLIENT_SIGNATURE_FILE_NAME = "client_signature.jpg";

    /**
     * -1 is used outside this range to mean "keep the options" in showClearSignaturesDialog, so
     * the real options must stay at 0 or above.
     */
    private static final int NO_SIGNATURE_OPTIONS = 0;
    /**
     * loadData builds these values from the record's two flags: both true gives 1, client only
     * gives 2, mine only gives 3, neither gives 0. Every clear method writes the same mapping back
     * into the flags.
     */
    private static final int BOTH_SIGNATURE_OPTIONS = 1;
    private static final int CLIENT_SIGNATURE_OPTIONS = 2;
    private static final int MY_SIGNATURE_OPTIONS = 3;

    /**
     * Each signer has a container holding a drawing pad and an image of the saved signature, and
     * the code keeps only one of the two visible. The hint label shows while the pad is empty, and
     * the clear button shows when there is something to clear.
     */
    @Bind(R.id.signature_container_my_signature) View mMySignatureContainer;
    @Bind(R.id.signature_pad_my_signature) SignaturePad mMySignaturePad;
    @Bind(R.id.signature_image_my_signed) ImageView mMySignatureSigned;
    @Bind(R.id.signature_label_my_signature_sign_here) TextView mMySignHere;
    @Bind(R.id.signature_button_clear_my_signature) ImageButton mMyClearButton;

    @Bind(R.id.signature_container_client_signature) View mClientSignatureContainer;
    @Bind(R.id.signature_pad_client_signature) SignaturePad mClientSignaturePad;
    @Bind(R.id.signature_image_client_signed) ImageView mClientSignatureSigned;
    @Bind(R.id.signature_label_client_signature_sign_here) TextView mClientSignHere;
    @Bind(R.id.signature_button_clear_client_signature) ImageButton mClientClearButton;

    /**
     * Shown only in both-signature mode, where the checked segment decides which signer's
     * container is visible.
     */
    @Bind(R.id.signature_segmented_group) SegmentedGroup mSegmented;
    @Bind(R.id.signature_segment_my) RadioButton mMySegment;
    @Bind(R.id.signature_segment_client) RadioButton mClientSegment;

    /**
     * These labels stand in for the segments: the no-signature label when no signer is enabled,
     * and the single label naming the one enabled signer otherwise.
     */
    @Bind(R.id.signature_label_no_signature_options) TextView mNoSignatureLabel;
    @Bind(R.id.signature_label_single_signature) TextView mSingleSignatureLabel;

    /**
     * These point into the options dialog's custom view; they stay null until
     * showDisplayOptionsDialog first runs, and each opening replaces them.
     */
    Switch mShowMySignatureSwitch;
    Switch mShowClientSignatureSwitch;

    /**
     * Opened in onCreate and closed in onDestroy; every record lookup in this class runs on it.
     */
    Realm mRealm;
    /**
     * Chosen once from the intent extras, it decides between Estimate and Invoice for every query,
     * upload and update.
     */
    private boolean mIsEstimate;
    private long mItemId;
    /**
     * A snapshot taken at the end of loadData, compared with mSignatureOptions on back press to
     * spot an unsaved options change.
     */
    private int mOriginalSignatureOptions;
    /**
     * The signers currently enabled, changed by the options dialog and the clear dialog; it drives
     * updateUiVisibility and decides which upload or update is sent.
     */
    private int mSignatureOptions;
    private String mContractContent;
    private MaterialDialog mLoadingDialog;
    /**
     * Sends the requests; their outcomes come back only through the local broadcasts handled by
     * mRegisterListener, never as return values.
     */
    ApiServiceClient mClient;

    /**
     * Only the pad listeners change these during use: true after a finished stroke, false after
     * the pad is cleared. They tell whether there is a new drawing to upload.
     */
    private boolean mIsMySignatureFilled = false;
    private boolean mIsClientSignatureFilled = false;
    /**
     * Set when the user confirms clearing saved signatures while leaving both-signature mode, so
     * saving still takes the two-step path even though mSignatureOptions no longer says both.
     * Nothing shown sets it back to false.
     */
    private boolean mUpdateBoth = false;

    /**
     * loadData may replace these with whatever the model returns, so every test of them uses
     * TextUtils.isEmpty, which treats null the same as empty.
     */
    private String mOriginalMySignatureUrl = "";
    private String mOriginalClientSignatureUrl = "";

    /**
     * Created while the activity is built on the main thread, so the timeout runnable also runs
     * there and may touch views.
     */
    protected Handler mHandler = new Handler();

    /**
     * showLoadingDialog posts this and hideLoadingDialog removes it. If no reply broadcast arrives
     * within the timeout, it closes the dialog and reports a connection error, leaving the screen
     * open for another try.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(SignatureActivity.this,
                    R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Handles the reply broadcasts registered in registerListener. The estimate and invoice
     * actions of the same kind share a branch, because mIsEstimate is fixed, so a screen only
     * sends one kind of request.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            // A successful upload may have to start the next step of the two-step save, so it is
            // handed on with the extras that say which signature finished.
            if ("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.SUCCESS".equals(act)
                    || "smithpro.event.UPLOAD_INVOICE_SIGNATURE.SUCCESS".equals(act)) {
                handleUploadSignatureSuccess(intent.getExtras());
            } else if ("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.FAILURE".equals(act)
                    || "smithpro.event.UPLOAD_INVOICE_SIGNATURE.FAILURE".equals(act)){
                // A failed upload changes neither the pads nor the options, so the user can simply
                // save again.
                hideLoadingDialog();
                ToastUtils.showToast(SignatureActivity.this,
                        R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if ("smithpro.event.UPDATE_ESTIMATE.SUCCESS".equals(act)
                    || "smithpro.event.UPDATE_INVOICE.SUCCESS".equals(act)) {
                // The update reply is not read for extras; the next step is chosen from the
                // options and pad flags alone.
                handleUpdateSignatureSuccess();
            } else if ("smithpro.event.UPDATE_ESTIMATE.FAILURE".equals(act)
                    || "smithpro.event.UPDATE_INVOICE.FAILURE".equals(act)){
                // A failed update leaves everything on screen as it was, just like a failed
                // upload.
                hideLoadingDialog();
                ToastUtils.showToast(SignatureActivity.this,
                        R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        // Views must be bound before any method below touches a field, and the receiver is
        // registered before any request can be sent.
        ButterKnife.bind(this);
        initRealm();
        mClient = new ApiServiceClient(this);
        registerListener();

        //check for extras existence
        Bundle bundle = getIntent().getExtras();
        // The estimate flag is checked first, so a bundle with both flags true opens an estimate.
        // Without either flag the screen closes at once, and onDestroy still releases the Realm
        // and receiver set up above.
        if (bundle != null
                && bundle.containsKey("smithpro.EXTRA.ESTIMATE_SIGNATURE")
                && bundle.getBoolean("smithpro.EXTRA.ESTIMATE_SIGNATURE")) {
            mIsEstimate = true;
        } else if (bundle != null
                && bundle.containsKey("smithpro.EXTRA.INVOICE_SIGNATURE")
                && bundle.getBoolean("smithpro.EXTRA.INVOICE_SIGNATURE")) {
            mIsEstimate = false;
        } else {
            //finish activity if neither signature flag is set
            finish();
            return;
        }

        // A missing id reads as 0 from getLong; if no record matches, the options stay 0 (no
        // signature) and both URLs stay empty. initPads must run before loadSignatures, which
        // shows the clear buttons that initPads hides, and updateUiVisibility runs last because it
        // reads the options loadData set.
        loadData(bundle.getLong("smithpro.EXTRA.OBJECT_ID"));
        initSegmentedGroup();
        initPads();
        loadSignatures();
        updateUiVisibility();
    }

    @Override
    public void onDestroy() {
        // Removes the pending timeout runnable too, so it cannot show a toast after the screen is
        // gone.
        hideLoadingDialog();
        super.onDestroy();

        if (mRealm != null) {
            mRealm.close();
        }
        unregisterListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.signature_menu, menu);
        // The contract entry is offered only when the record has contract text; null or empty text
        // removes it.
        if (TextUtils.isEmpty(mContractContent)) {
            menu.removeItem(R.id.action_view_contract);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Items this switch handles report true; anything else is left to the parent class.
        switch (item.getItemId()) {
            case R.id.action_view_contract:
                Interactions.startContractContentActivity(this, mContractContent);
                break;
            case R.id.action_save:
                handleSaveSignatures();
                break;
            // The toolbar home button goes through the same unsaved-changes check as the back key.
            case android.R.id.home:
                handleOnBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @OnClick({
            R.id.signature_button_clear_my_signature,
            R.id.signature_button_clear_client_signature,
            R.id.signature_label_options,
            R.id.signature_label_single_signature})
    protected void onClick(View view) {
        // A clear button acts on the saved image when one is shown, asking first and passing -1 so
        // the options stay. Otherwise it only wipes the pad, whose onClear listener then brings
        // back the hint and hides the button.
        switch (view.getId()) {
            case R.id.signature_button_clear_my_signature:
                if (mMySignatureSigned.getVisibility() == View.VISIBLE) {
                    showClearSignaturesDialog(-1);
                } else {
                    mMySignaturePad.clear();
                }
                break;
            case R.id.signature_button_clear_client_signature:
                if (mClientSignatureSigned.getVisibility() == View.VISIBLE) {
                    showClearSignaturesDialog(-1);
                } else {
                    mClientSignaturePad.clear();
                }
                break;
            case R.id.signature_label_options:
                showDisplayOptionsDialog();
                break;
            default:
                break;
        }
    }

    private void initRealm() {
        // Uses the configuration held by SmithProApplication; the instance is kept in mRealm until
        // onDestroy closes it.
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
    }

    private void registerListener() {
        // All eight outcome actions are listened for, whatever the record type; the receiver tells
        // them apart by the action string.
        IntentFilter listenerFilter = new IntentFilter();
        listenerFilter.addAction("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.SUCCESS");
        listenerFilter.addAction("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.FAILURE");
        listenerFilter.addAction("smithpro.event.UPLOAD_INVOICE_SIGNATURE.SUCCESS");
        listenerFilter.addAction("smithpro.event.UPLOAD_INVOICE_SIGNATURE.FAILURE");
        listenerFilter.addAction("smithpro.event.UPDATE_ESTIMATE.SUCCESS");
        listenerFilter.addAction("smithpro.event.UPDATE_ESTIMATE.FAILURE");
        listenerFilter.addAction("smithpro.event.UPDATE_INVOICE.SUCCESS");
        listenerFilter.addAction("smithpro.event.UPDATE_INVOICE.FAILURE");
        // Local broadcasts stay inside this app's process; onDestroy holds the matching
        // unregister.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mRegisterListener, listenerFilter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    /**
     * Loads corresponding estimate or invoice object from database for data
     */
    private void loadData(long id) {
        // The id is kept for every later query and request, even when no record with it is found.
        mItemId = id;
        if (mIsEstimate) {
            // Only the first match is read; if nothing matches, the options, contract and URLs
            // keep their earlier values.
            RealmQuery<Estimate> query = mRealm.where(Estimate.class);
            query.equalTo("id", id);
            RealmResults<Estimate> results = query.findAll();
            if (results.size() > 0) {
                Estimate estimate = results.first();
                // Example: client flag true and my flag false gives CLIENT_SIGNATURE_OPTIONS (2).
                if (estimate.isClientSignature() && estimate.isMySignature()) {
                    mSignatureOptions = BOTH_SIGNATURE_OPTIONS;
                } else if (estimate.isClientSignature()) {
                    mSignatureOptions = CLIENT_SIGNATURE_OPTIONS;
                } else if (estimate.isMySignature()) {
                    mSignatureOptions = MY_SIGNATURE_OPTIONS;
                } else {
                    mSignatureOptions = NO_SIGNATURE_OPTIONS;
                }
                mContractContent = estimate.getContractContent();
                mOriginalClientSignatureUrl = estimate.getClientSignatureUrl();
                mOriginalMySignatureUrl = estimate.getMySignatureUrl();
            }
        } else {
            // The invoice branch maps the flags exactly as the estimate branch does.
            RealmQuery<Invoice> query = mRealm.where(Invoice.class);
            query.equalTo("id", id);
            RealmResults<Invoice> results = query.findAll();
            if (results.size() > 0) {
                Invoice invoice = results.first();
                if (invoice.isClientSignature() && invoice.isMySignature()) {
                    mSignatureOptions = BOTH_SIGNATURE_OPTIONS;
                } else if (invoice.isClientSignature()) {
                    mSignatureOptions = CLIENT_SIGNATURE_OPTIONS;
                } else if (invoice.isMySignature()) {
                    mSignatureOptions = MY_SIGNATURE_OPTIONS;
                } else {
                    mSignatureOptions = NO_SIGNATURE_OPTIONS;
                }
                mContractContent = invoice.getContractContent();
                mOriginalClientSignatureUrl = invoice.getClientSignatureUrl();
                mOriginalMySignatureUrl = invoice.getMySignatureUrl();
            }
        }
        // Taken after both branches, so when no record is found both the snapshot and the options
        // are 0.
        mOriginalSignatureOptions = mSignatureOptions;
    }

    private void initPads() {
        // onStartSigning does nothing; state changes only on a finished stroke or on a clear.
        mMySignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                // A finished stroke hides the hint, offers the clear button and marks my pad as
                // holding a drawing to upload.
                mMySignHere.setVisibility(View.GONE);
                mMyClearButton.setVisibility(View.VISIBLE);
                mIsMySignatureFilled = true;
            }

            @Override
            public void onClear() {
                mMySignHere.setVisibility(View.VISIBLE);
                mMyClearButton.setVisibility(View.GONE);
                mIsMySignatureFilled = false;
            }
        });

        // The client pad keeps its own flag and views in the same way as mine.
        mClientSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                mClientSignHere.setVisibility(View.GONE);
                mClientClearButton.setVisibility(View.VISIBLE);
                mIsClientSignatureFilled = true;
            }

            @Override
            public void onClear() {
                mClientSignHere.setVisibility(View.VISIBLE);
                mClientClearButton.setVisibility(View.GONE);
                mIsClientSignatureFilled = false;
            }
        });

        // The clear buttons start hidden and both flags false; loadSignatures, which runs
        // afterwards, shows the buttons again for saved signatures.
        mMyClearButton.setVisibility(View.GONE);
        mClientClearButton.setVisibility(View.GONE);
        mIsClientSignatureFilled = false;
        mIsMySignatureFilled = false;
    }

    private void initSegmentedGroup() {

        // Switching segments only changes which container is visible; the pads keep their
        // drawings.
        mSegmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateUiVisibility();
            }
        });
    }

    /**
     * Shows display dialog where the user could check which signature options should be displayed
     */
    private void showDisplayOptionsDialog() {


        // The dialog is shown before the switches are looked up, because they live in its custom
        // view. They are then set from the current options, so the callback starts from the
        // present state.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_signature_options, true)
                .backgroundColorRes(R.color.white)
                .positiveText(R.string.dialog_signature_done)
                .positiveColorRes(R.color.smithblue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {

                        //get new signature options based on switch checked or not
                        int newSignatureOptions;
                        // Example: only the client switch on gives CLIENT_SIGNATURE_OPTIONS; both
                        // off gives NO_SIGNATURE_OPTIONS.
                        if (mShowMySignatureSwitch.isChecked() && mShowClientSignatureSwitch.isChecked()) {
                            newSignatureOptions = BOTH_SIGNATURE_OPTIONS;
                        } else if (mShowMySignatureSwitch.isChecked()) {
                            newSignatureOptions = MY_SIGNATURE_OPTIONS;
                        } else if (mShowClientSignatureSwitch.isChecked()) {
                            newSignatureOptions = CLIENT_SIGNATURE_OPTIONS;
                        } else {
                            newSignatureOptions = NO_SIGNATURE_OPTIONS;
                        }

                        //check if there are any signatures
                        if (mMySignatureSigned.getVisibility() == View.VISIBLE
                                || mClientSignatureSigned.getVisibility() == View.VISIBLE) {

                            //check for signature options discrepancy
                            if (mSignatureOptions != newSignatureOptions) {
                                // The new options apply only if the user confirms, and confirming
                                // also clears both sides; an unchanged choice does nothing at all.
                                showClearSignaturesDialog(newSignatureOptions);
                            }
                        } else {
                            // No saved image is at stake, so the choice applies at once; nothing
                            // reaches the server until the user saves.
                            mSignatureOptions = newSignatureOptions;
                            updateUiVisibility();
                        }
                    }
                })
                .show();


        // These are looked up in the dialog's view rather than the activity's layout, so they
        // cannot be bound like the other fields.
        mShowMySignatureSwitch = (Switch) dialog.getCustomView().findViewById(R.id.show_my_signature_switch);
        mShowClientSignatureSwitch = (Switch) dialog.getCustomView().findViewById(R.id.show_client_signature_switch);

        if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
            mShowMySignatureSwitch.setChecked(true);
            mShowClientSignatureSwitch.setChecked(true);
        } else if (mSignatureOptions == MY_SIGNATURE_OPTIONS) {
            mShowMySignatureSwitch.setChecked(true);
            mShowClientSignatureSwitch.setChecked(false);
        } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS) {
            mShowMySignatureSwitch.setChecked(false);
            mShowClientSignatureSwitch.setChecked(true);
        } else {
            mShowMySignatureSwitch.setChecked(false);
            mShowClientSignatureSwitch.setChecked(false);
        }
    }

    private void updateUiVisibility() {
        // Both mode shows the segments and lets mMySegment pick the visible container. A single
        // mode hides the segments and names its signer in the label. No options hides both
        // containers and shows the no-signature label.
        if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
            mSegmented.setVisibility(View.VISIBLE);
            mSingleSignatureLabel.setVisibility(View.GONE);
            mNoSignatureLabel.setVisibility(View.GONE);

            if (mMySegment.isChecked()) {
                mMySignatureContainer.setVisibility(View.VISIBLE);
                mClientSignatureContainer.setVisibility(View.GONE);
            } else {
                mMySignatureContainer.setVisibility(View.GONE);
                mClientSignatureContainer.setVisibility(View.VISIBLE);
            }
        } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS) {
            // Client-only and my-only mode differ just in the label text and in which container
            // stays visible.
            mSegmented.setVisibility(View.GONE);
            mSingleSignatureLabel.setVisibility(View.VISIBLE);
            mSingleSignatureLabel.setText(getString(R.string.signature_client_signature));
            mNoSignatureLabel.setVisibility(View.GONE);

            mMySignatureContainer.setVisibility(View.GONE);
            mClientSignatureContainer.setVisibility(View.VISIBLE);
        } else if (mSignatureOptions == MY_SIGNATURE_OPTIONS) {
            mSegmented.setVisibility(View.GONE);
            mSingleSignatureLabel.setVisibility(View.VISIBLE);
            mSingleSignatureLabel.setText(getString(R.string.signature_my_signature));
            mNoSignatureLabel.setVisibility(View.GONE);

            mMySignatureContainer.setVisibility(View.VISIBLE);
            mClientSignatureContainer.setVisibility(View.GONE);
        } else {
            // Any value other than 1, 2 or 3 lands here and shows no pad at all.
            mSegmented.setVisibility(View.GONE);
            mSingleSignatureLabel.setVisibility(View.GONE);
            mNoSignatureLabel.setVisibility(View.VISIBLE);

            mMySignatureContainer.setVisibility(View.GONE);
            mClientSignatureContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after a successful upload. In the two-step save the type extra tells which signature
     * finished: after the client's, mine is uploaded next; after mine, or any other type, the
     * screen closes with RESULT_REFRESH. Without the extra nothing happens here, and the loading
     * dialog waits for its timeout.
     */
    private void handleUploadSignatureSuccess(Bundle bundle) {
        if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS
                || mUpdateBoth) {
            //client signature is uploaded first, then my signature
            if (mIsEstimate) {
                if (bundle != null && bundle.containsKey("smithpro.extra.UPLOAD_ESTIMATE_SIGNATURE.TYPE")) {
                    String type = bundle.getString("smithpro.extra.UPLOAD_ESTIMATE_SIGNATURE.TYPE");

                    if ("clientsignature".equals(type)) {
                        uploadMySignature();
                    } else {
                        hideLoadingDialog();
                        setResult(ActivityConstants.RESULT_REFRESH);
                        finish();
                    }
                }
            } else {
                // The invoice reply carries its type under its own key, but the steps are the same
                // as for an estimate.
                if (bundle != null && bundle.containsKey("smithpro.extra.UPLOAD_INVOICE_SIGNATURE.TYPE")) {
                    String type = bundle.getString("smithpro.extra.UPLOAD_INVOICE_SIGNATURE.TYPE");

                    if ("clientsignature".equals(type)) {
                        uploadMySignature();
                    } else  {
                        hideLoadingDialog();
                        setResult(ActivityConstants.RESULT_REFRESH);
                        finish();
                    }
                }
            }
        } else if (mSignatureOptions == MY_SIGNATURE_OPTIONS) {
            // A single-signature save is one request, so its success ends the screen.
            hideLoadingDialog();
            setResult(ActivityConstants.RESULT_REFRESH);
            finish();
        } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS) {
            hideLoadingDialog();
            setResult(ActivityConstants.RESULT_REFRESH);
            finish();
        } else {
            // Reached only when the options are 0 while an upload succeeds; the loading dialog is
            // left for its timeout to close.
            Timber.w("Seems like signature is uploaded when there's no options to enable signature");
        }
    }

    private void handleUpdateSignatureSuccess() {
        if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS || mUpdateBoth) {
            // The two conditions reduce to !mIsMySignatureFilled. In the two-step chain this
            // update can be the client-clear step of the chain, so a drawing on my pad must still
            // be uploaded before the screen closes.
            if ((!mIsMySignatureFilled && !mIsClientSignatureFilled)
                    || (!mIsMySignatureFilled && mIsClientSignatureFilled)) {
                hideLoadingDialog();
                setResult(ActivityConstants.RESULT_REFRESH);
                finish();
            } else {
                uploadMySignature();
            }
        } else if (mSignatureOptions == MY_SIGNATURE_OPTIONS) {
            hideLoadingDialog();
            setResult(ActivityConstants.RESULT_REFRESH);
            finish();
        } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS) {
            hideLoadingDialog();
            setResult(ActivityConstants.RESULT_REFRESH);
            finish();
        } else {
            hideLoadingDialog();
            setResult(ActivityConstants.RESULT_REFRESH);
            finish();
        }
    }

    private void handleSaveSignatures() {
        // Example: after confirming a clear while switching from both to my-only,
        // mSignatureOptions is 3 but mUpdateBoth is true. With both pads left empty this takes the
        // first branch, and one update clears both URLs, storing the client flag false and mine
        // true.
        if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS
                || mUpdateBoth) {
            // With both pads empty and no saved signature shown, one update clears both URLs and
            // stores the options.
            if (!mIsMySignatureFilled && !mIsClientSignatureFilled && mMySignatureSigned.getVisibility() != View.VISIBLE
                    && mClientSignatureSigned.getVisibility() != View.VISIBLE) {
                //both signature drawing pads are empty

                if (mIsEstimate) {
                    clearAllEstimateSignature();
                } else {
                    clearAllInvoiceSignature();
                }
            } else {
                //client signature goes first, my signature follows on success
                uploadClientSignature();
            }
        } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS) {
            // In single modes one request is enough. An empty pad turns into a URL-clearing update
            // instead of an upload, unless a saved signature is shown, which stays.
            uploadClientSignature();
        } else if (mSignatureOptions == MY_SIGNATURE_OPTIONS) {
            // In my-only mode a drawn pad is uploaded, an empty pad clears my URL, and a shown
            // saved image closes the screen without a request.
            uploadMySignature();
        } else {
            //clear all signature

            if (mIsEstimate) {
                // With no signer enabled, one update clears both URLs and stores both flags as
                // false; no loading dialog is shown for it.
                clearAllEstimateSignature();
            } else {
                clearAllInvoiceSignature();
            }
        }
    }

    private void uploadMySignature() {
        // A saved signature still shown stays. With an empty pad, my URL is cleared by an update
        // rather than an upload, and the update broadcast finishes the flow.
        if (mMySignatureSigned.getVisibility() == View.VISIBLE) {
            hideLoadingDialog();
            setResult(ActivityConstants.RESULT_REFRESH);
            finish();
            return;
        }
        if (!mIsMySignatureFilled) {
            //clear my signature url
            if (mIsEstimate) {
                // false selects my URL and date; the reply then reaches
                // handleUpdateSignatureSuccess.
                clearEstimateSignature(false);
            } else {
                clearInvoiceSignature(false);
            }
        } else {
            //upload pro signature
            if (mIsEstimate) {
                // The two trailing numbers follow the enabled signers: 1, 1 in both mode and 1, 0
                // in my-only mode, against 0, 1 for client-only in uploadClientSignature. Under
                // any other options a drawn pad sends nothing from here.
                if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                    // saveMySignature writes the pad to a file before the call and returns null if
                    // writing fails; that value is passed on unchanged.
                    mClient.uploadEstimateSignature(ProviderUtils.getCurrentProviderId(this),
                            mItemId, "prosignature", saveMySignature(), 1, 1);
                } else if (mSignatureOptions == MY_SIGNATURE_OPTIONS) {
                    mClient.uploadEstimateSignature(ProviderUtils.getCurrentProviderId(this),
                            mItemId, "prosignature", saveMySignature(), 1, 0);
                }
            } else {
                if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                    mClient.uploadInvoiceSignature(ProviderUtils.getCurrentProviderId(this),
                            mItemId, "prosignature", saveMySignature(), 1, 1);
                } else if (mSignatureOptions == MY_SIGNATURE_OPTIONS) {
                    mClient.uploadInvoiceSignature(ProviderUtils.getCurrentProviderId(this),
                            mItemId, "prosignature", saveMySignature(), 1, 0);
                }
            }
        }
        // Any dialog left from the previous step is replaced and the timeout restarts, so each
        // step of the chain gets the full timeout.
        showLoadingDialog();
    }

    private void uploadClientSignature() {
        // A saved signature still shown stays, and mine follows in both mode. With an empty pad,
        // the client URL is cleared by an update, and handleUpdateSignatureSuccess decides whether
        // my upload follows.
        if (mClientSignatureSigned.getVisibility() == View.VISIBLE) {
            // Outside both mode nothing needs to follow, so the screen closes at once with
            // RESULT_REFRESH.
            if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                uploadMySignature();
            } else {
                setResult(ActivityConstants.RESULT_REFRESH);
                finish();
            }
            return;
        }
        if (!mIsClientSignatureFilled) {
            //clear client url
            if (mIsEstimate) {
                // true selects the client URL and date; the other signer keeps its stored values.
                clearEstimateSignature(true);
            } else {
                clearInvoiceSignature(true);
            }
        } else {
            //upload client signature
            if (mIsEstimate) {
                if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                    mClient.uploadEstimateSignature(ProviderUtils.getCurrentProviderId(this), mItemId,
                            "clientsignature", saveClientSignature(), 1, 1);
                } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS) {
                    // Client-only mode sends 0, 1, while both mode above sends 1, 1.
                    mClient.uploadEstimateSignature(ProviderUtils.getCurrentProviderId(this), mItemId,
                            "clientsignature", saveClientSignature(), 0, 1);
                }
            } else {
                if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                    mClient.uploadInvoiceSignature(ProviderUtils.getCurrentProviderId(this), mItemId,
                            "clientsignature", saveClientSignature(), 1, 1);
                } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS) {
                    mClient.uploadInvoiceSignature(ProviderUtils.getCurrentProviderId(this), mItemId,
                            "clientsignature", saveClientSignature(), 0, 1);
                }
            }
        }
        // LocalBroadcastManager delivers the reply later on the main thread, and the handlers
        // there hide this dialog.
        showLoadingDialog();
    }

    /**
     * Save image file from signature pads into internal storage
     */
    private String saveMySignature() {
        //first get bitmap from pads
        Bitmap bmp = mMySignaturePad.getSignatureBitmap();

        // The fixed name means each save replaces the previous drawing of this signer.
        File imageFile = new File(getFilesDir(), MY_SIGNATURE_FILE_NAME);

        if(imageFile.exists()){
            imageFile.delete();
        }

        String imagePath = imageFile.getPath();

        // The bitmap is written as JPEG at quality 70, and the path is returned once the stream is
        // flushed and closed. An I/O error is logged and gives null.
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            fos.flush();
            fos.close();
            return imagePath;
        } catch (FileNotFoundException e) {
            Timber.w("Exception saving client signature", e);
        } catch (IOException e) {
            Timber.w("Exception saving client signature", e);
        }
        return null;
    }

    /**
     * Save image file from signature pads into internal storage
     */
    private String saveClientSignature() {
        //first get bitmap from pads
        Bitmap bmp = mClientSignaturePad.getSignatureBitmap();

        // Same steps as saveMySignature, but for the client pad and file name.
        File imageFile = new File(getFilesDir(), CLIENT_SIGNATURE_FILE_NAME);

        if(imageFile.exists()){
            imageFile.delete();
        }

        String imagePath = imageFile.getPath();

        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            fos.flush();
            fos.close();
            return imagePath;
        } catch (FileNotFoundException e) {
            Timber.w("Exception saving client signature", e);
        } catch (IOException e) {
            Timber.w("Exception saving client signature", e);
        }
        return null;
    }

    /**
     * Clears both signatures of the estimate and updates it with the current signature options
     */
    private void clearAllEstimateSignature() {
        // The update is sent only when the record is found; otherwise no request and no reply
        // broadcast follow.
        RealmQuery<Estimate> query = mRealm.where(Estimate.class);
        query.equalTo("id", mItemId);
        RealmResults<Estimate> results = query.findAll();

        if (results.size() > 0) {
            Estimate estimate = results.first();
            // The changes go to a new object built with new Estimate(), leaving the stored Realm
            // record as it is, since managed Realm objects may only be changed inside a write
            // transaction.
            Estimate copyEstimate = copyEstimate(estimate);
            // The signed flag is reset because both signatures are removed.
            copyEstimate.setEstimateSigned(false);
            copyEstimate.setClientSignatureUrl("");
            copyEstimate.setClientSignatureDate(null);
            copyEstimate.setMySignatureUrl("");
            copyEstimate.setMySignatureDate(null);

            // The enabled flags are written from the current options, so this update also saves an
            // options change made in the dialog.
            if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                copyEstimate.setClientSignature(true);
                copyEstimate.setMySignature(true);
            } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS) {
                copyEstimate.setClientSignature(true);
                copyEstimate.setMySignature(false);
            } else if (mSignatureOptions == MY_SIGNATURE_OPTIONS) {
                copyEstimate.setClientSignature(false);
                copyEstimate.setMySignature(true);
            } else {
                copyEstimate.setClientSignature(false);
                copyEstimate.setMySignature(false);
            }

            mClient.updateEstimate(ProviderUtils.getCurrentProviderId(this),
                    copyEstimate);
        }
    }

    /**
     * Clears one signer's URL and date. The other signer and the signed flag keep their stored
     * values, and the enabled flags are rewritten from the options as in the clear-all case.
     */
    private void clearEstimateSignature(boolean isClientSignature) {
        RealmQuery<Estimate> query = mRealm.where(Estimate.class);
        query.equalTo("id", mItemId);
        RealmResults<Estimate> results = query.findAll();

        if (results.size() > 0) {
            Estimate estimate = results.first();
            Estimate copyEstimate = copyEstimate(estimate);

            if (isClientSignature) {
                copyEstimate.setClientSignatureUrl("");
                copyEstimate.setClientSignatureDate(null);
            } else {
                copyEstimate.setMySignatureUrl("");
                copyEstimate.setMySignatureDate(null);
            }


            if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                copyEstimate.setClientSignature(true);
                copyEstimate.setMySignature(true);
            } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS) {
                copyEstimate.setClientSignature(true);
                copyEstimate.setMySignature(false);
            } else if (mSignatureOptions == MY_SIGNATURE_OPTIONS) {
                copyEstimate.setClientSignature(false);
                copyEstimate.setMySignature(true);
            } else {
                copyEstimate.setClientSignature(false);
                copyEstimate.setMySignature(false);
            }

            mClient.updateEstimate(ProviderUtils.getCurrentProviderId(this),
                    copyEstimate);
        }
    }

    /**
     * Copies the record field by field into a new Estimate. Any field not listed here keeps a
     * fresh Estimate's default and is sent that way in the update, so a field added to the model
     * needs a line here too.
     */
    private Estimate copyEstimate(Estimate estimateItem) {
        Estimate estimate = new Estimate();
        estimate.setId(estimateItem.getId());
        estimate.setStatus(estimateItem.getStatus());
        estimate.setPrice(estimateItem.getPrice());
        estimate.setDiscountMode(estimateItem.getDiscountMode());
        estimate.setDiscountDollar(estimateItem.getDiscountDollar());
        estimate.setDiscountPercentage(estimateItem.getDiscountPercentage());
        estimate.setEstimateDate(estimateItem.getEstimateDate());
        estimate.setNotes(estimateItem.getNotes());
        estimate.setNumber(estimateItem.getNumber());
        estimate.setPoNumber(estimateItem.getPoNumber());
        estimate.setClientName(estimateItem.getClientName());
        estimate.setClientEmail(estimateItem.getClientEmail());
        estimate.setClientMobilePhone(estimateItem.getClientMobilePhone());
        estimate.setClientHomePhone(estimateItem.getClientHomePhone());
        estimate.setClientAddressOne(estimateItem.getClientAddressOne());
        estimate.setClientAddressTwo(estimateItem.getClientAddressTwo());
        estimate.setClientCity(estimateItem.getClientCity());
        estimate.setClientZipCode(estimateItem.getClientZipCode());
        estimate.setClientState(estimateItem.getClientState());
        estimate.setClientPrivateNotes(estimateItem.getClientPrivateNotes());
        estimate.setClientSignature(estimateItem.isClientSignature());
        estimate.setMySignature(estimateItem.isMySignature());
        estimate.setClientSignatureUrl(estimateItem.getClientSignatureUrl());
        estimate.setMySignatureUrl(estimateItem.getMySignatureUrl());
        estimate.setClientSignatureDate(estimateItem.getClientSignatureDate());
        estimate.setMySignatureDate(estimateItem.getMySignatureDate());
        estimate.setProducts(estimateItem.getProducts());
        estimate.setContractName(estimateItem.getContractName());
        estimate.setContractContent(estimateItem.getContractContent());
        estimate.setEstimateSigned(estimateItem.isEstimateSigned());
        estimate.setEstimateEmailed(estimateItem.isEstimateEmailed());
        estimate.setCreatedDate(estimateItem.getCreatedDate());
        estimate.setPdfUrl(estimateItem.getPdfUrl());
        estimate.setEstimateDisplayQuantity(estimateItem.isEstimateDisplayQuantity());
        estimate.setEstimateDisplayRate(estimateItem.isEstimateDisplayRate());
        estimate.setEstimateDisplayTotal(estimateItem.isEstimateDisplayTotal());
        return estimate;
    }

    /**
     * Clears both signatures of the invoice and updates it with the current signature options
     */
    private void clearAllInvoiceSignature() {
        // The invoice version sends its update through updateInvoice but otherwise follows
        // clearAllEstimateSignature, including the reset of the signed flag.
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        query.equalTo("id", mItemId);
        RealmResults<Invoice> results = query.findAll();

        if (results.size() > 0) {
            Invoice invoice = results.first();
            Invoice copyInvoice = copyInvoice(invoice);
            copyInvoice.setInvoiceSigned(false);
            copyInvoice.setClientSignatureUrl("");
            copyInvoice.setClientSignatureDate(null);
            copyInvoice.setMySignatureUrl("");
            copyInvoice.setMySignatureDate(null);

            if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                copyInvoice.setClientSignature(true);
                copyInvoice.setMySignature(true);
            } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS) {
                copyInvoice.setClientSignature(true);
                copyInvoice.setMySignature(false);
            } else if (mSignatureOptions == MY_SIGNATURE_OPTIONS) {
                copyInvoice.setClientSignature(false);
                copyInvoice.setMySignature(true);
            } else {
                copyInvoice.setClientSignature(false);
                copyInvoice.setMySignature(false);
            }

            mClient.updateInvoice(ProviderUtils.getCurrentProviderId(this),
                    copyInvoice);
        }
    }

    /**
     * The invoice version of clearEstimateSignature: one signer's URL and date are cleared, and
     * the flags come from the options.
     */
    private void clearInvoiceSignature(boolean isClientSignature) {
        RealmQuery<Invoice> query = mRealm.where(Invoice.class);
        query.equalTo("id", mItemId);
        RealmResults<Invoice> results = query.findAll();

        if (results.size() > 0) {
            Invoice invoice = results.first();
            Invoice copyInvoice = copyInvoice(invoice);

            if (isClientSignature) {
                copyInvoice.setClientSignatureUrl("");
                copyInvoice.setClientSignatureDate(null);
            } else {
                copyInvoice.setMySignatureUrl("");
                copyInvoice.setMySignatureDate(null);
            }


            if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                copyInvoice.setClientSignature(true);
                copyInvoice.setMySignature(true);
            } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS) {
                copyInvoice.setClientSignature(true);
                copyInvoice.setMySignature(false);
            } else if (mSignatureOptions == MY_SIGNATURE_OPTIONS) {
                copyInvoice.setClientSignature(false);
                copyInvoice.setMySignature(true);
            } else {
                copyInvoice.setClientSignature(false);
                copyInvoice.setMySignature(false);
            }

            mClient.updateInvoice(ProviderUtils.getCurrentProviderId(this), copyInvoice);
        }
    }

    /**
     * Built like copyEstimate; an invoice field left out here keeps the default of a new Invoice
     * in the update.
     */
    private Invoice copyInvoice(Invoice invoiceItem) {
        Invoice invoice = new Invoice();
        invoice.setId(invoiceItem.getId());
        invoice.setStatus(invoiceItem.getStatus());
        invoice.setPrice(invoiceItem.getPrice());
        invoice.setDiscountMode(invoiceItem.getDiscountMode());
        invoice.setDiscountDollar(invoiceItem.getDiscountDollar());
        invoice.setDiscountPercentage(invoiceItem.getDiscountPercentage());
        invoice.setInvoiceDate(invoiceItem.getInvoiceDate());
        invoice.setNotes(invoiceItem.getNotes());
        invoice.setNumber(invoiceItem.getNumber());
        invoice.setPoNumber(invoiceItem.getPoNumber());
        invoice.setClientName(invoiceItem.getClientName());
        invoice.setClientEmail(invoiceItem.getClientEmail());
        invoice.setClientMobilePhone(invoiceItem.getClientMobilePhone());
        invoice.setClientHomePhone(invoiceItem.getClientHomePhone());
        invoice.setClientAddressOne(invoiceItem.getClientAddressOne());
        invoice.setClientAddressTwo(invoiceItem.getClientAddressTwo());
        invoice.setClientCity(invoiceItem.getClientCity());
        invoice.setClientZipCode(invoiceItem.getClientZipCode());
        invoice.setClientState(invoiceItem.getClientState());
        invoice.setClientPrivateNotes(invoiceItem.getClientPrivateNotes());
        invoice.setClientSignature(invoiceItem.isClientSignature());
        invoice.setMySignature(invoiceItem.isMySignature());
        invoice.setClientSignatureUrl(invoiceItem.getClientSignatureUrl());
        invoice.setMySignatureUrl(invoiceItem.getMySignatureUrl());
        invoice.setClientSignatureDate(invoiceItem.getClientSignatureDate());
        invoice.setMySignatureDate(invoiceItem.getMySignatureDate());
        invoice.setProducts(invoiceItem.getProducts());
        invoice.setContractName(invoiceItem.getContractName());
        invoice.setContractContent(invoiceItem.getContractContent());
        invoice.setInvoiceSigned(invoiceItem.isInvoiceSigned());
        invoice.setInvoiceEmailed(invoiceItem.isInvoiceEmailed());
        invoice.setCreatedDate(invoiceItem.getCreatedDate());
        invoice.setPdfUrl(invoiceItem.getPdfUrl());
        // Payment terms are copied only for invoices; copyEstimate has no such field.
        invoice.setPaymentTerms(invoiceItem.getPaymentTerms());
        invoice.setInvoiceDisplayQuantity(invoiceItem.isInvoiceDisplayQuantity());
        invoice.setInvoiceDisplayRate(invoiceItem.isInvoiceDisplayRate());
        invoice.setInvoiceDisplayTotal(invoiceItem.isInvoiceDisplayTotal());
        return invoice;
    }

    /**
     * A non-empty saved URL shows the image with its clear button and hides the pad; an empty or
     * null URL shows the empty pad and hint. MemoryPolicy.NO_CACHE makes Picasso skip its memory
     * cache for this request.
     */
    private void loadSignatures() {
        if (!TextUtils.isEmpty(mOriginalMySignatureUrl)) {
            Picasso.with(this)
                    .load(mOriginalMySignatureUrl)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(mMySignatureSigned);

            // While the image is shown the pad stays hidden, so the user must clear the saved
            // signature before drawing a new one.
            mMySignatureSigned.setVisibility(View.VISIBLE);
            mMySignaturePad.setVisibility(View.GONE);
            mMyClearButton.setVisibility(View.VISIBLE);
            mMySignHere.setVisibility(View.GONE);
        } else {
            mMySignatureSigned.setVisibility(View.GONE);
            mMySignaturePad.setVisibility(View.VISIBLE);
            mMyClearButton.setVisibility(View.GONE);
            mMySignHere.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mOriginalClientSignatureUrl)) {
            Picasso.with(this)
                    .load(mOriginalClientSignatureUrl)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(mClientSignatureSigned);

            mClientSignatureSigned.setVisibility(View.VISIBLE);
            mClientSignaturePad.setVisibility(View.GONE);
            mClientClearButton.setVisibility(View.VISIBLE);
            mClientSignHere.setVisibility(View.GONE);
        } else {
            mClientSignatureSigned.setVisibility(View.GONE);
            mClientSignaturePad.setVisibility(View.VISIBLE);
            mClientClearButton.setVisibility(View.GONE);
            mClientSignHere.setVisibility(View.VISIBLE);
        }
    }

    private void showClearSignaturesDialog(final int newSignatureOptions) {

        int dialogMsg = 0;
        // Only modes 1, 2 and 3 pick a message; with options 0 dialogMsg stays 0 and no dialog
        // appears.
        if (mIsEstimate) {
            if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                dialogMsg = R.string.dialog_clear_all_estimate_signature_message;
            } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS || mSignatureOptions == MY_SIGNATURE_OPTIONS) {
                dialogMsg = R.string.dialog_clear_estimate_signature_message;
            }
        } else {
            if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                dialogMsg = R.string.dialog_clear_all_invoice_signature_message;
            } else if (mSignatureOptions == CLIENT_SIGNATURE_OPTIONS || mSignatureOptions == MY_SIGNATURE_OPTIONS) {
                dialogMsg = R.string.dialog_clear_invoice_signature_message;
            }
        }

        if (dialogMsg > 0) {
            MaterialDialogUtils.show(SignatureActivity.this,
                    dialogMsg,
                    R.string.dialog_clear_signature_positive,
                    R.string.dialog_clear_signature_negative,
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // Confirming resets both signers, whichever clear button was pressed.
                            // pad.clear() fires the onClear listeners, which set both filled flags
                            // false. The server keeps the old URLs until the user saves.
                            mMySignatureSigned.setVisibility(View.GONE);
                            mMySignaturePad.setVisibility(View.VISIBLE);
                            mMySignaturePad.clear();
                            mMySignHere.setVisibility(View.VISIBLE);
                            mMyClearButton.setVisibility(View.GONE);

                            mClientSignatureSigned.setVisibility(View.GONE);
                            mClientSignaturePad.setVisibility(View.VISIBLE);
                            mClientSignaturePad.clear();
                            mClientSignHere.setVisibility(View.VISIBLE);
                            mClientClearButton.setVisibility(View.GONE);

                            // -1 means the options stay; any value of 0 or more is applied after
                            // the reset.
                            if (newSignatureOptions >= 0) {
                                // mUpdateBoth is set only when leaving both mode, before the
                                // options change, so saving still runs the client step first and
                                // then decides on mine.
                                if (mSignatureOptions == BOTH_SIGNATURE_OPTIONS) {
                                    mUpdateBoth = true;
                                }
                                mSignatureOptions = newSignatureOptions;
                                updateUiVisibility();
                            }
                        }
                    });
        }
    }

    /**
     * Counts the screen as changed when the options differ from those loaded, when a saved
     * signature has been cleared from view, or when a signer without a saved URL has a drawing on
     * the pad. Example: no saved client URL plus a finished stroke on the client pad sets
     * isModified.
     */
    private void handleOnBackPressed() {
        boolean isModified = false;

        if (mOriginalSignatureOptions != mSignatureOptions) {
            isModified = true;
        }

        if (!TextUtils.isEmpty(mOriginalMySignatureUrl)
                && mMySignatureSigned.getVisibility() != View.VISIBLE) {
            isModified = true;
        }

        if (!TextUtils.isEmpty(mOriginalClientSignatureUrl)
                && mClientSignatureSigned.getVisibility() != View.VISIBLE) {
            isModified = true;
        }

        if (TextUtils.isEmpty(mOriginalMySignatureUrl)
                && mIsMySignatureFilled) {
            isModified = true;
        }

        if (TextUtils.isEmpty(mOriginalClientSignatureUrl)
                && mIsClientSignatureFilled) {
            isModified = true;
        }

        if (isModified) {
            MaterialDialogUtils.show(SignatureActivity.this,
                    R.string.dialog_save_changes_message,
                    R.string.dialog_save_positive,
                    R.string.dialog_save_negative,
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // Saving closes the screen itself once its last step succeeds;
                            // declining closes it without sending anything.
                            handleSaveSignatures();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            finish();
                        }
                    });
        } else {
            // With nothing changed the screen closes without a prompt and without setting a
            // result.
            finish();
        }
    }

    private void showLoadingDialog() {
        // Any earlier dialog and timer are dropped first, so at most one dialog and one pending
        // timeout exist at a time.
        hideLoadingDialog();
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        // removeCallbacks does nothing when the runnable is not pending, so this is fine to call
        // after a timeout has already fired.
        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
