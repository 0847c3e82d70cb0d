/*
 * Runs a chat between the current provider and an admin, showing stored AdminChat records from
 * Realm and sending new messages through ApiServiceClient. Every API outcome comes back as a local
 * broadcast handled by broadcastListener, which hides the loading dialog and updates the input
 * area. A message is either typed text or a staged photo from the gallery or camera; a photo is
 * uploaded first, and the upload-success broadcast then sends an HTML img message built from the
 * returned URL and size. currentPhotoPath and currentPhotoUri hold the staged photo, and their
 * state decides whether the text box or the image preview is shown.
 */
package com.elbenex.proandroidapp.activities.drawer;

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
import android.view.View;
import android.view.WindowManager;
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
import com.elbenex.proandroidapp.adapters.AdminChatAdapter;
import com.elbenex.proandroidapp.api.model.AdminChat;
import com.elbenex.proandroidapp.services.ApiServiceClient;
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

public class ConciergeActivity extends ChildActivity {
    /**
     * The format arguments are width, height and URL, in that order: for example 640, 480 and a
     * URL give data-width="640" data-height="480" src="<url>".
     */
    private static final String IMAGE_CHAT_MESSAGE_TEMPLATE = "<img class=\"img-thumbnail\" data-width=\"%d\" data-height=\"%d\" src=\"%s\"/>";
    @Bind(R.id.chat_list)
    ListView chatList;

    @Bind(R.id.chat_label_message)
    EditText messageEdit;

    @Bind(R.id.chat_image_message)
    ImageView messageImage;

    @Bind(R.id.chat_image_container_preview)
    FrameLayout messageImageContainer;

    private MaterialDialog loadingDialog;

    Realm realm;
    ApiServiceClient client;
    private AdminChatAdapter adapter;

    private String currentPhotoPath;
    private Uri currentPhotoUri;
    /**
     * This Handler is created with the activity, so it is tied to the thread that constructs the
     * activity, and it runs the loading timeout.
     */
    protected Handler handler = new Handler();
    /**
     * This runnable is the loading timeout: if no broadcast hides the dialog within
     * PROGRESS_BAR_TIMEOUT, it closes the dialog and shows a connection error. hideLoadingDialog
     * removes the pending post, so the runnable fires only when no reply arrived in time.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(ConciergeActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Every branch here hides the loading dialog except a valid upload success. In that case the
     * dialog stays up because the follow-up send is still running, and its SEND_ADMIN_CHAT
     * broadcast hides it later.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.GET_ADMIN_CHAT.SUCCESS".equals(act)) {
                hideLoadingDialog();
            } else if ("smithpro.event.GET_ADMIN_CHAT.FAILURE".equals(act)
                    || "smithpro.event.SEND_ADMIN_CHAT.FAILURE".equals(act)
                    || "smithpro.event.UPLOAD_ADMIN_IMAGE.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(ConciergeActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            } else if ("smithpro.event.SEND_ADMIN_CHAT.SUCCESS".equals(act)) {
                hideLoadingDialog();
                // After a successful send, the staged photo is dropped and the screen returns to
                // text entry with an empty box.
                currentPhotoUri = null;
                currentPhotoPath = "";
                messageImageContainer.setVisibility(View.GONE);
                messageEdit.setVisibility(View.VISIBLE);
                messageEdit.setText("");
                // This scrolls to the last adapter position, which holds the newest message
                // because the list is sorted by date in ascending order.
                chatList.smoothScrollToPosition(adapter.getCount() - 1);
            } else if ("smithpro.event.UPLOAD_ADMIN_IMAGE.SUCCESS".equals(act)) {
                String imageUrl = intent.getStringExtra("smithpro.extra.UPLOAD_ADMIN_CHAT_IMAGE.URL");
                int width = intent.getIntExtra("smithpro.extra.UPLOAD_ADMIN_CHAT_IMAGE.WIDTH", 0);
                int height = intent.getIntExtra("smithpro.extra.UPLOAD_ADMIN_CHAT_IMAGE.HEIGHT", 0);
                // The extras default to 0 when they are absent, so a missing width or height, or
                // an empty URL, is treated as a failed upload.
                if (width > 0 && height > 0 && !TextUtils.isEmpty(imageUrl)) {
                    handleUploadImageSuccess(imageUrl, width, height);
                } else {
                    hideLoadingDialog();
                    ToastUtils.showToast(ConciergeActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the photo path survives recreation, for example while the camera app is in front.
        // The URI is rebuilt from this path in onActivityResult.
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("smithpro.STATE.CURRENT_PHOTO_PATH");
        }
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The Realm instance opened here is closed in onDestroy.
        realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        client = new ApiServiceClient(this);
        // The receiver is registered before the chat list is requested, so the GET_ADMIN_CHAT
        // result broadcast cannot arrive unheard.
        registerListener();
        client.getAdminChatList(ProviderUtils.getCurrentProviderId(this));
        showLoadingDialog();
        initList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("smithpro.STATE.CURRENT_PHOTO_PATH", currentPhotoPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
        unregisterListener();
        hideLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        File f;
        if (requestCode == ActivityConstants.CHOOSE_PHOTO_REQUEST_CODE && resultCode == RESULT_OK) {
            // A gallery pick returns a content URI, which is resolved to a File. If it cannot be
            // resolved, currentPhotoUri becomes null and handleTakePhotoSuccess keeps the text box
            // showing.
            f = MediaUtils.getFromMediaUri(this, getContentResolver(), data.getData());
            currentPhotoUri = f == null ? null : Uri.fromFile(f);
            handleTakePhotoSuccess();
        } else if (requestCode == ActivityConstants.TAKE_PHOTO_REQUEST_CODE && resultCode == RESULT_OK) {
            // The camera writes to the file created in cameraClicked, so its path is read back
            // from currentPhotoPath, which may have been restored from saved state.
            f = new File(currentPhotoPath);
            currentPhotoUri = Uri.fromFile(f);
            handleTakePhotoSuccess();
        }
    }

    @OnClick(R.id.chat_label_send)
    public void sendClicked(TextView view) {
        // A staged photo that is visible takes precedence, and the typed text is ignored in that
        // case. Empty text does nothing and shows no dialog.
        if (currentPhotoUri != null && messageImageContainer.getVisibility() == View.VISIBLE) {
            client.uploadAdminChatImage(ProviderUtils.getCurrentProviderId(this), currentPhotoUri);
            showLoadingDialog();
        } else {
            String message = messageEdit.getText().toString();
            if (!TextUtils.isEmpty(message)) {
                client.sendAdminChat(ProviderUtils.getCurrentProviderId(this), message);
                showLoadingDialog();
            }
        }
    }

    @OnClick(R.id.chat_image_camera)
    public void cameraClicked(ImageView view) {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_choose_take_photo, true)
                .backgroundColorRes(R.color.white)
                .show();

        TextView choosePhoto = (TextView) dialog.getCustomView().findViewById(R.id.dialog_label_choose_photo);
        choosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent choosePhotoIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(choosePhotoIntent, ActivityConstants.CHOOSE_PHOTO_REQUEST_CODE);
            }
        });

        TextView takePhoto = (TextView) dialog.getCustomView().findViewById(R.id.dialog_label_take_photo);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera flow is skipped silently when no app can handle image capture.
                if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = MediaUtils.createImageFile();
                        // The path is stored before the camera is launched, so onActivityResult
                        // can locate the output file.
                        currentPhotoPath = photoFile.getAbsolutePath();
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
        });
    }

    @OnClick(R.id.chat_image_clear_image)
    public void handleCancel(View v) {
        // Only camera captures set currentPhotoPath, so this deletes a captured file; a gallery
        // pick leaves the source image alone.
        if (!TextUtils.isEmpty(currentPhotoPath)) {
            File f = new File(currentPhotoPath);
            if (f.exists()) {
                f.delete();
            }
        }
        currentPhotoPath = null;
        currentPhotoUri = null;
        messageEdit.setVisibility(View.VISIBLE);
        messageImageContainer.setVisibility(View.GONE);
    }

    private void initList() {
        // This reads every stored AdminChat record, with no filter by provider.
        RealmQuery<AdminChat> query = realm.where(AdminChat.class);
        RealmResults<AdminChat> results = query.findAll();
        // Sorting by messageDate in ascending order puts the oldest message first and the newest
        // last, so setSelection on the last index opens the list at the newest message.
        results.sort("messageDate", true);
        adapter = new AdminChatAdapter(this, results, true);
        chatList.setAdapter(adapter);
        chatList.setSelection(adapter.getCount() - 1);
    }

    private void handleTakePhotoSuccess() {
        if (currentPhotoUri != null) {
            messageEdit.setVisibility(View.GONE);
            messageImageContainer.setVisibility(View.VISIBLE);
            Picasso.with(this).load(currentPhotoUri).into(messageImage);
        } else {
            messageEdit.setVisibility(View.VISIBLE);
            messageImageContainer.setVisibility(View.GONE);
        }
    }

    private void handleUploadImageSuccess(String imageUrl, int width, int height) {
        // For example, width 800, height 600 and a URL give <img class="img-thumbnail"
        // data-width="800" data-height="600" src="URL"/>.
        String chatMessage = String.format(IMAGE_CHAT_MESSAGE_TEMPLATE, width, height, imageUrl);
        client.sendAdminChat(ProviderUtils.getCurrentProviderId(this), chatMessage);
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_ADMIN_CHAT.SUCCESS");
        filter.addAction("smithpro.event.GET_ADMIN_CHAT.FAILURE");
        filter.addAction("smithpro.event.SEND_ADMIN_CHAT.SUCCESS");
        filter.addAction("smithpro.event.SEND_ADMIN_CHAT.FAILURE");
        filter.addAction("smithpro.event.UPLOAD_ADMIN_IMAGE.SUCCESS");
        filter.addAction("smithpro.event.UPLOAD_ADMIN_IMAGE.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    private void showLoadingDialog() {
        // Each call creates a new dialog, and only the latest one is kept in loadingDialog for
        // hideLoadingDialog to dismiss.
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // removeCallbacks drops every pending post of the timeout runnable, so a later timeout
        // cannot show an error after a reply has already arrived.
        if (handler != null && loadingDialogRunnable != null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }
}
