/*
 * Lets the user build a list of photo attachments for an estimate or invoice and hands the final
 * list back to the caller. On start it either asks ApiServiceClient for the already uploaded
 * photos, with the reply arriving as a local broadcast, or it takes a list passed in the intent.
 * New photos come from the gallery or the camera through startActivityForResult and are added as
 * items that are not uploaded. The broadcast receiver and the adapter's change callback keep the
 * empty-state view and the list in step. Save returns the adapter's items as the activity result.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.AttachmentAdapter;
import com.elbenex.proandroidapp.api.model.AttachmentItem;
import com.elbenex.proandroidapp.api.model.Photo;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.MediaUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionMenu;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.parceler.Parcels;

import timber.log.Timber;

public class AddAttachmentActivity extends ChildActivity {
    /**
     * Runs the loading timeout. The callback is removed when loading ends and again in onDestroy,
     * so a pending timeout does not run after the activity is destroyed.
     */
    protected Handler mHandler = new Handler();
    private MaterialDialog mLoadingDialog;
    /**
     * Runs only if neither a success nor a failure broadcast removed it before the delay posted in
     * showLoadingDialog. It then treats the request as failed and closes the screen without
     * setting a result.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(AddAttachmentActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            finish();
        }
    };
    @Bind(R.id.photo_label_message)
    TextView mAfterPhotoMessage;
    @Bind(R.id.photo_image_bg)
    ImageView mAfterPhotoImage;
    @Bind(R.id.fam_photo_actions)
    FloatingActionMenu mFloatingActionMenu;
    @Bind(R.id.photo_list)
    ListView mPhotoList;

    AttachmentAdapter mAttachmentAdapter;
    /**
     * Absolute path of the file the camera app is told to write to. It is saved in
     * onSaveInstanceState and restored in onCreate, so a camera result still finds the file after
     * the activity is recreated.
     */
    String mCurrentPhotoPath;

    ApiServiceClient mClient;

    /**
     * Both ids come from the intent and are 0 when their extra is absent. Only a positive id
     * triggers a server fetch, and the estimate id is checked first when both are positive.
     */
    long mInvoiceId;
    long mEstimateId;
    /**
     * Handles replies to the photo-list requests. Both success actions share one branch, which
     * takes the estimate list when mEstimateId is positive and its extra is present, and the
     * invoice list otherwise. Server photos become items marked as uploaded. A null or empty list
     * leaves the adapter and the view state unchanged. A failure shows a connection error and
     * finishes the screen.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            if ("smithpro.event.GET_ESTIMATE_PHOTO_LIST.SUCCESS".equals(act) || "smithpro.event.GET_INVOICE_PHOTO_LIST.SUCCESS".equals(act)) {
                hideLoadingDialog();

                if (mEstimateId > 0 && intent.hasExtra("smithpro.extra.GET_ESTIMATE_PHOTO_LIST.LIST")) {
                    ArrayList<Photo> photos = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.GET_ESTIMATE_PHOTO_LIST.LIST"));
                    if (photos != null && photos.size() > 0) {
                        ArrayList<AttachmentItem> attachmentItems = Lists.newArrayList();
                        for (Photo p : photos) {
                            AttachmentItem item = new AttachmentItem();
                            item.mediaUri = Uri.parse(p.getUrl());
                            item.isUploaded = true;
                            attachmentItems.add(item);
                        }

                        // Replaces the adapter contents and then refreshes visibility, so the list
                        // is shown in place of the empty-state message.
                        mAttachmentAdapter.updateMediaList(attachmentItems);
                        updateAttachmentMessage();
                    }
                } else if (mInvoiceId > 0 && intent.hasExtra("smithpro.extra.GET_INVOICE_PHOTO_LIST.LIST")) {
                    ArrayList<Photo> photos = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.GET_INVOICE_PHOTO_LIST.LIST"));
                    if (photos != null && photos.size() > 0) {
                        ArrayList<AttachmentItem> attachmentItems = Lists.newArrayList();
                        for (Photo p : photos) {
                            AttachmentItem item = new AttachmentItem();
                            item.mediaUri = Uri.parse(p.getUrl());
                            item.isUploaded = true;
                            attachmentItems.add(item);
                        }

                        mAttachmentAdapter.updateMediaList(attachmentItems);
                        updateAttachmentMessage();
                    }
                }
            } else if ("smithpro.event.GET_ESTIMATE_PHOTO_LIST.FAILURE".equals(act) || "smithpro.event.GET_INVOICE_PHOTO_LIST.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(AddAttachmentActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                finish();
            }
        }
    };
    /**
     * Passed to the adapter in initList. Each onChange re-runs updateAttachmentMessage, so gallery
     * and camera additions also switch the empty-state view.
     */
    private AttachmentAdapter.OnDataChangeListener mListener = new AttachmentAdapter.OnDataChangeListener() {
        @Override
        public void onChange() {
            updateAttachmentMessage();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera file path, which onActivityResult needs if the activity was
        // recreated while the camera was open.
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString("smithpro.STATE.CURRENT_PHOTO_PATH");
        }
        setContentView(R.layout.activity_add_attachment);
        // Views must be bound before initList, because it sets the adapter on mPhotoList.
        ButterKnife.bind(this);

        initList();

        mClient = new ApiServiceClient(this);

        // The receiver is registered before any request below is sent, so the reply broadcast is
        // not missed.
        registerListener();

        // For example, INVOICE_ID=5 with no ESTIMATE_ID leaves mEstimateId at 0, so the invoice
        // branch fetches invoice 5. If neither id is positive, nothing is loaded here.
        if (getIntent().hasExtra("smithpro.EXTRA.INVOICE_ID") || getIntent().hasExtra("smithpro.EXTRA.ESTIMATE_ID")) {
            mInvoiceId = getIntent().getLongExtra("smithpro.EXTRA.INVOICE_ID", 0);
            mEstimateId = getIntent().getLongExtra("smithpro.EXTRA.ESTIMATE_ID", 0);

            if (mEstimateId > 0) {
                mClient.getEstimatePhotoList(ProviderUtils.getCurrentProviderId(this), mEstimateId);
                showLoadingDialog();
            } else if (mInvoiceId > 0) {
                mClient.getInvoicePhotoList(ProviderUtils.getCurrentProviderId(this), mInvoiceId);
                showLoadingDialog();
            }
        } else if (getIntent().hasExtra("smithpro.EXTRA.ATTACHMENT")) {
            // Reads the same extra and format that Save returns.
            ArrayList<AttachmentItem> attachments = Parcels.unwrap(getIntent().getParcelableExtra("smithpro.EXTRA.ATTACHMENT"));

            if (attachments != null && attachments.size() > 0) {
                mAttachmentAdapter.updateMediaList(attachments);
            }

            // Runs even for an empty list, so the empty-state message and image are shown.
            updateAttachmentMessage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 1020: photo picked from gallery, 1021: photo taken with camera
        if (requestCode == ActivityConstants.CHOOSE_PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Resolves the picked content URI to a file. An item is added only when this succeeds,
            // so a pick that cannot be resolved is dropped without notice.
            File f = MediaUtils.getFromMediaUri(this, getContentResolver(), data.getData());

            if (f != null) {
                AttachmentItem mediaItem = new AttachmentItem();
                mediaItem.mediaUri = Uri.fromFile(f);
                mediaItem.isUploaded = false;

                mAttachmentAdapter.addMedia(mediaItem);
            }
        } else if (requestCode == ActivityConstants.TAKE_PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The camera wrote to mCurrentPhotoPath because onClick passed that file as
            // EXTRA_OUTPUT. For that reason the result intent's data is not read here.
            File f = new File(mCurrentPhotoPath);

            AttachmentItem mediaItem = new AttachmentItem();
            mediaItem.mediaUri = Uri.fromFile(f);
            mediaItem.isUploaded = false;

            mAttachmentAdapter.addMedia(mediaItem);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("smithpro.STATE.CURRENT_PHOTO_PATH", mCurrentPhotoPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a pending timeout so it cannot show a toast and call finish on a destroyed
        // activity.
        mHandler.removeCallbacks(mLoadingDialogRunnable);
        unregisterListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            case R.id.action_save:
                Intent resultIntent = new Intent();
                // Returns every adapter item, both uploaded and local, under the extra that
                // onCreate reads.
                resultIntent.putExtra("smithpro.EXTRA.ATTACHMENT", Parcels.wrap(mAttachmentAdapter.getMedias()));
                setResult(Activity.RESULT_OK, resultIntent);

                finish();

                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @OnClick({R.id.fab_photo_choose, R.id.fab_photo_take})
    protected void onClick(View view) {
        // The menu is closed without animation after either action, including when the camera
        // could not be started.
        switch (view.getId()) {
            case R.id.fab_photo_choose:
                Intent choosePhotoIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(choosePhotoIntent, ActivityConstants.CHOOSE_PHOTO_REQUEST_CODE);

                mFloatingActionMenu.close(false);

                break;
            case R.id.fab_photo_take:
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // Goes ahead only if some app can handle the capture intent. Otherwise the menu
                // just closes.
                if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;

                    // The file is created first, so its path can be handed to the camera and kept
                    // for onActivityResult. If creation fails, the camera is not started.
                    try {
                        photoFile = MediaUtils.createImageFile();
                        mCurrentPhotoPath = photoFile.getAbsolutePath();
                    } catch (IOException ex) {
                        Timber.w("Error in creating image file " + ex);
                    }

                    if (photoFile != null) {
                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        startActivityForResult(takePhotoIntent, ActivityConstants.TAKE_PHOTO_REQUEST_CODE);
                    }
                }

                mFloatingActionMenu.close(false);
                break;
        }
    }

    private void initList() {
        mAttachmentAdapter = new AttachmentAdapter(this, mListener);
        mPhotoList.setAdapter(mAttachmentAdapter);
    }

    /**
     * The list and the empty-state views are never shown together. INVISIBLE keeps their layout
     * space, so the screen does not reflow.
     */
    private void updateAttachmentMessage() {
        if (mAttachmentAdapter.getCount() > 0) {
            mPhotoList.setVisibility(View.VISIBLE);
            mAfterPhotoMessage.setVisibility(View.INVISIBLE);
            mAfterPhotoImage.setVisibility(View.INVISIBLE);
        } else {
            mPhotoList.setVisibility(View.INVISIBLE);
            mAfterPhotoMessage.setVisibility(View.VISIBLE);
            mAfterPhotoImage.setVisibility(View.VISIBLE);
        }
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();

        filter.addAction("smithpro.event.GET_ESTIMATE_PHOTO_LIST.SUCCESS");
        filter.addAction("smithpro.event.GET_ESTIMATE_PHOTO_LIST.FAILURE");
        filter.addAction("smithpro.event.GET_INVOICE_PHOTO_LIST.SUCCESS");
        filter.addAction("smithpro.event.GET_INVOICE_PHOTO_LIST.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * Each call posts a new timeout, which hideLoadingDialog removes.
     */
    private void showLoadingDialog() {
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // Give up on the request after 10 seconds
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        // Removing the timeout here means a reply that arrives in time stops the timeout from
        // finishing the screen.
        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
