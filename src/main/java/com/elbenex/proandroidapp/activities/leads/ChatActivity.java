/*
 * Shows the chat for one project and sends text or image messages to it. onCreate reads the
 * project id from the intent, asks ApiServiceClient for the project's chats and binds the list to
 * a Realm query on Chat rows with that projectId, while request outcomes arrive as local
 * broadcasts handled by mRegisterListener. An image message takes two steps: the photo is picked
 * or captured and returned through onActivityResult, previewed, uploaded on send, and only on the
 * upload success broadcast is an img tag sent as a chat. Each request shows a loading dialog
 * paired with a timeout runnable that hideLoadingDialog cancels.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.elbenex.proandroidapp.adapters.ProjectChatAdapter;
import com.elbenex.proandroidapp.api.model.Chat;
import com.elbenex.proandroidapp.api.model.ChatQuote;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.MediaUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class ChatActivity extends ChildActivity {

    ApiServiceClient mClient;
    Realm mRealm;
    private long mProjectId;
    /**
     * Taken from the first ChatQuote stored for mProjectId once the chats load; it stays 0 until
     * then, and sendClicked and handleUploadImageSuccess send nothing while it is 0.
     */
    private long mQuoteId;
    /**
     * File the camera writes to; it is kept in saved state so onActivityResult can still find it
     * if the activity is recreated while the camera app is open.
     */
    private String mCurrentPhotoPath;
    /**
     * Photo currently shown in the preview; null means no image is pending, and unlike the path it
     * is not saved across recreation.
     */
    private Uri mCurrentPhotoUri;
    /**
     * True when the intent says this screen was opened from the project screen, which changes what
     * the go-to-project menu item does.
     */
    private boolean mFromProject = false;

    @Bind(R.id.chat_list)
    ListView mChatList;

    @Bind(R.id.chat_label_message)
    EditText mMessageEdit;

    @Bind(R.id.chat_image_message)
    ImageView mMessageImage;

    @Bind(R.id.chat_image_container_preview)
    FrameLayout mMessageImageContainer;

    private ProjectChatAdapter mAdapter;
    private MaterialDialog mLoadingDialog;
    protected Handler mHandler = new Handler();
    /**
     * Filled with width, height and URL in that order; for example 640, 480 and an uploaded URL
     * give an img tag carrying data-width 640 and data-height 480.
     */
    private static final String IMAGE_CHAT_MESSAGE_TEMPLATE =
            "<img class=\"img-thumbnail\" data-width=\"%d\" data-height=\"%d\" src=\"%s\"/>";

    /**
     * Runs PROGRESS_BAR_TIMEOUT milliseconds after showLoadingDialog unless a result broadcast
     * removed it first, and treats that silence as a connection error.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {

        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(ChatActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String act = intent.getAction();

            if ("smithpro.event.GET_CHATS_BY_PROJECT.SUCCESS".equals(act)) {

                hideLoadingDialog();
                // The first ChatQuote in Realm for this project supplies mQuoteId; with none,
                // mQuoteId stays 0 and sending remains blocked.
                RealmQuery<ChatQuote> query = mRealm.where(ChatQuote.class);
                query.equalTo("projectId", mProjectId);
                RealmResults<ChatQuote> results = query.findAll();
                if (results.size() > 0) {
                    ChatQuote cq = results.first();
                    mQuoteId = cq.getId();
                }
            } else if ("smithpro.event.GET_CHATS_BY_PROJECT.FAILURE".equals(act)) {

                hideLoadingDialog();
                ToastUtils.showToast(ChatActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                // A failed load closes the screen instead of leaving an empty chat open.
                finish();
            } else if ("smithpro.event.SEND_CHAT.SUCCESS".equals(act)) {
                hideLoadingDialog();
                // reset the image preview
                mCurrentPhotoUri = null;
                // Set to an empty string, which handleCancel's isEmpty check treats the same as
                // null.
                mCurrentPhotoPath = "";
                mMessageImageContainer.setVisibility(View.GONE);
                mMessageEdit.setVisibility(View.VISIBLE);

                mMessageEdit.setText("");
                // mAdapter was created in initList during onCreate, so it exists whenever a send
                // can succeed.
                mChatList.smoothScrollToPosition(mAdapter.getCount() - 1);

            } else if ("smithpro.event.SEND_CHAT.FAILURE".equals(act) ||
                    "smithpro.event.UPLOAD_CHAT_IMAGE.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(ChatActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if ("smithpro.event.UPLOAD_CHAT_IMAGE.SUCCESS".equals(act)) {
                String imageUrl = intent.getStringExtra("smithpro.extra.UPLOAD_CHAT_IMAGE.URL");
                int width = intent.getIntExtra("smithpro.extra.UPLOAD_CHAT_IMAGE.WIDTH", 0);
                int height = intent.getIntExtra("smithpro.extra.UPLOAD_CHAT_IMAGE.HEIGHT", 0);
                // Zero width or height, the defaults when an extra is missing, or a missing URL is
                // handled as a failed upload.
                if (width > 0 && height > 0 && !TextUtils.isEmpty(imageUrl)) {
                    handleUploadImageSuccess(imageUrl, width, height);
                } else {
                    hideLoadingDialog();
                    ToastUtils.showToast(ChatActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString("smithpro.STATE.CURRENT_PHOTO_PATH");
        }
        setContentView(R.layout.activity_chat);
        // Must follow setContentView so the ids resolve, and must precede registerListener because
        // the receiver touches these views.
        ButterKnife.bind(this);
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mClient = new ApiServiceClient(this);

        // Registered before the chats request goes out so its result broadcast cannot be missed.
        registerListener();

        Bundle extras = getIntent().getExtras();
        // Both the id and the name are required; with either missing the activity finishes without
        // loading anything.
        if (extras != null && extras.containsKey("smithpro.EXTRA.PROJECT_ID") && extras.containsKey
                ("smithpro.EXTRA.PROJECT_NAME")) {

            String projectName = extras.getString("smithpro.EXTRA.PROJECT_NAME");
            setTitle(projectName);
            mProjectId = extras.getLong("smithpro.EXTRA.PROJECT_ID");

            mClient.getChatsByProject(ProviderUtils.getCurrentProviderId(this), mProjectId);
            mFromProject = extras.getBoolean("smithpro.EXTRA.FROM_PROJECT");
            showLoadingDialog();
            // The list is built right away from chats already stored in Realm while the request is
            // still running.
            initList();
        } else {
            finish();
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

        if (mRealm != null) {
            // The adapter's RealmResults come from this instance, so it stays open for the
            // activity's whole life.
            mRealm.close();
        }
        unregisterListener();
        // Also removes a pending timeout runnable so it cannot fire after the activity is
        // destroyed.
        hideLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1020: photo chosen from gallery, 1021: photo taken with camera
        if (requestCode == ActivityConstants.CHOOSE_PHOTO_REQUEST_CODE && resultCode == RESULT_OK) {
            // When the picked item cannot be resolved to a File, the Uri becomes null and
            // handleTakePhotoSuccess restores the text field instead of showing a preview.
            File f = MediaUtils.getFromMediaUri(this, getContentResolver(), data.getData());
            mCurrentPhotoUri = f == null ? null : Uri.fromFile(f);
            handleTakePhotoSuccess();
        } else if (requestCode == ActivityConstants.TAKE_PHOTO_REQUEST_CODE && resultCode == RESULT_OK) {

            // The path was stored when the camera was launched, or restored from saved state in
            // onCreate.
            File f = new File(mCurrentPhotoPath);
            mCurrentPhotoUri = Uri.fromFile(f);
            handleTakePhotoSuccess();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.chat_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean ret = true;

        switch (item.getItemId()) {
            case R.id.action_goto_project: {

                // Finishing returns to the project screen that opened this one instead of stacking
                // another copy of it.
                if (mFromProject) {
                    finish();
                } else {
                    Interactions.startProjectDetailActivity(this, mProjectId, true, ActivityConstants.PROJECT_DETAIL_REQUEST_CODE);
                }
            }
            break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @OnClick(R.id.chat_label_send)
    public void sendClicked(TextView view) {

        // A visible image preview takes priority over typed text; the upload is the first step,
        // and the chat itself is sent by handleUploadImageSuccess once the upload succeeds.
        if (mCurrentPhotoUri != null && mMessageImageContainer.getVisibility() == View.VISIBLE) {
            mClient.uploadChatImage(mCurrentPhotoUri);
            showLoadingDialog();
            return;
        } else {
            String message = mMessageEdit.getText().toString();
            // Empty text or an unknown quote (mQuoteId 0) sends nothing and shows no dialog.
            if (!TextUtils.isEmpty(message) && mQuoteId > 0) {
                mClient.sendChat(mQuoteId, message);
                showLoadingDialog();
            }

        }

    }

    @OnClick(R.id.chat_image_camera)
    public void cameraClicked(ImageView view) {
        // Offers two choices in one dialog, and each choice dismisses the dialog before starting
        // its activity for a result.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout
                .dialog_choose_take_photo, true).backgroundColorRes(R.color.white).show();
        TextView choosePhoto = (TextView) dialog.getCustomView().findViewById(R.id
                .dialog_label_choose_photo);
        choosePhoto.setOnClickListener(new View.OnClickListener() {

                                           @Override
                                           public void onClick(View v) {

                                               dialog.dismiss();

                                               Intent choosePhotoIntent = new Intent(Intent
                                                       .ACTION_GET_CONTENT).setType("image/*");
                                               startActivityForResult(choosePhotoIntent, ActivityConstants.CHOOSE_PHOTO_REQUEST_CODE);
                                           }
                                       }
        );
        TextView takePhoto = (TextView) dialog.getCustomView().findViewById(R.id
                .dialog_label_take_photo);
        takePhoto.setOnClickListener(new View.OnClickListener() {

                                         @Override
                                         public void onClick(View v) {

                                             dialog.dismiss();

                                             Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                             // Ensure that there's a camera activity to handle the intent
                                             if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
                                                 // Create the File where the photo should go
                                                 File photoFile = null;
                                                 try {
                                                     photoFile = MediaUtils.createImageFile();
                                                     // Stored before launch because the camera returns no
                                                     // data here; onActivityResult rebuilds the Uri from
                                                     // this path.
                                                     mCurrentPhotoPath = photoFile.getAbsolutePath();
                                                 } catch (IOException ex) {
                                                     // Error occurred while creating the File
                                                     Timber.w("Error in creating image file " + ex);
                                                 }
                                                 // Continue only if the File was successfully created
                                                 if (photoFile != null) {
                                                     takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                             Uri.fromFile(photoFile));
                                                     startActivityForResult(takePhotoIntent, ActivityConstants.TAKE_PHOTO_REQUEST_CODE);
                                                 }
                                             }
                                         }
                                     }
        );
    }

    private void initList() {

        RealmQuery<Chat> query = mRealm.where(Chat.class);
        query.equalTo("projectId", mProjectId);
        RealmResults<Chat> results = query.findAll();
        // Ascending by chatDate puts the newest chat last, and setSelection below opens the list
        // at that last row.
        results.sort("chatDate", true);
        mAdapter = new ProjectChatAdapter(this, results, true);
        mChatList.setAdapter(mAdapter);
        mChatList.setSelection(mAdapter.getCount() - 1);
    }

    private void registerListener() {

        // Six actions, success and failure for loading chats, sending a chat and uploading an
        // image, all go to mRegisterListener.
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_CHATS_BY_PROJECT.SUCCESS");
        filter.addAction("smithpro.event.GET_CHATS_BY_PROJECT.FAILURE");
        filter.addAction("smithpro.event.SEND_CHAT.SUCCESS");
        filter.addAction("smithpro.event.SEND_CHAT.FAILURE");
        filter.addAction("smithpro.event.UPLOAD_CHAT_IMAGE.SUCCESS");
        filter.addAction("smithpro.event.UPLOAD_CHAT_IMAGE.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
    }

    /**
     * Swaps the text field for the image preview when a photo Uri is set, otherwise restores the
     * text field; the two are never shown together.
     */
    private void handleTakePhotoSuccess() {

        if (mCurrentPhotoUri != null) {
            mMessageEdit.setVisibility(View.GONE);
            mMessageImageContainer.setVisibility(View.VISIBLE);
            Picasso.with(this).load(mCurrentPhotoUri).into(mMessageImage);
        } else {
            mMessageEdit.setVisibility(View.VISIBLE);
            mMessageImageContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from the upload success branch, with width and height above 0 and a non-empty
     * URL. The loading dialog stays open, and the SEND_CHAT result broadcast dismisses it and
     * clears the preview. With mQuoteId 0 nothing is sent, so the dialog stays until the timeout
     * runnable fires.
     */
    private void handleUploadImageSuccess(String imageUrl, int width, int height) {

        String chatMessage = String.format(IMAGE_CHAT_MESSAGE_TEMPLATE, width, height, imageUrl);
        if (mQuoteId > 0) {
            mClient.sendChat(mQuoteId, chatMessage);
        }
    }

    @OnClick(R.id.chat_image_clear_image)
    public void handleCancel(View v) {

        // Gallery picks set only mCurrentPhotoUri, so the only file deleted here is one whose path
        // was stored for the camera.
        if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
            File f = new File(mCurrentPhotoPath);
            if (f.exists()) {
                f.delete();
            }
        }
        mCurrentPhotoPath = null;
        mCurrentPhotoUri = null;

        mMessageEdit.setVisibility(View.VISIBLE);
        mMessageImageContainer.setVisibility(View.GONE);
    }

    private void showLoadingDialog() {

        // Each call creates a new dialog and posts another timeout; hideLoadingDialog dismisses
        // only the latest dialog, while removeCallbacks clears every pending post of the runnable.
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);

    }

    private void hideLoadingDialog() {

        // Null before the first showLoadingDialog, for example when onDestroy follows the early
        // finish in onCreate.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
