/*
 * Shows the photos of one portfolio, read from the local Realm database, and lets the user add a
 * photo from the gallery or the camera, delete a photo, or set one as the cover. Each action sends
 * a request through ApiServiceClient and shows a loading dialog. The results come back as local
 * broadcasts to broadcastListener, which hides the dialog and, after a successful fetch, queries
 * Realm again to rebuild the list. A successful upload starts a new fetch, so the list refreshes
 * through the fetch-success path. A timeout Runnable is posted with each dialog; it hides the
 * dialog and shows an error if no result broadcast arrives first.
 */
package com.elbenex.proandroidapp.activities.drawer;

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
import android.view.View;
import android.widget.ImageView;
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
import com.elbenex.proandroidapp.adapters.PortfolioPhotoAdapter;
import com.elbenex.proandroidapp.api.model.PortfolioPhoto;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.MediaUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionMenu;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * PortfolioPhotoAdapter calls back through ActionListener with a row position. This class maps
 * that position to a photo id for the delete and set-cover requests.
 */
public class PortfolioPhotosActivity extends ChildActivity implements PortfolioPhotoAdapter.ActionListener {
    private ApiServiceClient client;

    /**
     * Used to handle no done loading dialog
     */
    private MaterialDialog loadingDialog;

    @Bind(R.id.photo_image_bg)
    ImageView photoImage;

    @Bind(R.id.fam_photo_actions)
    FloatingActionMenu floatingActionMenu;

    @Bind(R.id.photo_list)
    ListView photoList;

    /**
     * Read from the intent extra in onCreate. loadPortfolioPhotos only queries Realm when this id
     * is greater than zero.
     */
    private long portfolioId;

    /**
     * Handles the same eight actions that registerListener adds to its filter. Only a failed fetch
     * closes the screen; the other failures just show a toast.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.GET_PORTFOLIO_PHOTOS.SUCCESS".equals(act)) {
                hideLoadingDialog();
                loadPortfolioPhotos();
                // Marks the result so the screen that opened this one knows the portfolio data
                // changed.
                PortfolioPhotosActivity.this.setResult(ActivityConstants.RESULT_REFRESH);
            } else if ("smithpro.event.GET_PORTFOLIO_PHOTOS.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(PortfolioPhotosActivity.this, R.string.general_connection_error,
                        Toast.LENGTH_SHORT);
                // Closes the screen when the first fetch fails, since there would be no list to
                // show.
                finish();
            } else if ("smithpro.event.UPLOAD_PORTFOLIO_PHOTO.SUCCESS".equals(act)) {
                // The dialog is left showing here. The fetch started now will send its own success
                // or failure broadcast, and that broadcast hides the dialog.
                client.getPortfolioPhotos(ProviderUtils.getCurrentProviderId(PortfolioPhotosActivity.this), portfolioId);
            } else if ("smithpro.event.UPLOAD_PORTFOLIO_PHOTO.FAILURE".equals(act)
                    || "smithpro.event.DELETE_PORTFOLIO_PHOTO.FAILURE".equals(act)
                    || "smithpro.event.SET_COVER_PORTFOLIO.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(PortfolioPhotosActivity.this, R.string.general_connection_error,
                        Toast.LENGTH_SHORT);
            } else if ("smithpro.event.DELETE_PORTFOLIO_PHOTO.SUCCESS".equals(act)) {
                hideLoadingDialog();
                PortfolioPhotosActivity.this.setResult(ActivityConstants.RESULT_REFRESH);
            } else if ("smithpro.event.SET_COVER_PORTFOLIO.SUCCESS".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(PortfolioPhotosActivity.this, R.string.set_cover_success_message,
                        Toast.LENGTH_SHORT);
                PortfolioPhotosActivity.this.setResult(ActivityConstants.RESULT_REFRESH);
            }
        }
    };

    Realm realm;

    PortfolioPhotoAdapter adapter;

    /**
     * The file path the camera app writes to. It is saved in onSaveInstanceState so it is still
     * known if the activity is recreated while the camera app is in front.
     */
    String currentPhotoPath;

    /**
     * Handle no done loading dialogs
     */
    protected Handler handler = new Handler();
    /**
     * Fallback for a request that never answers: after PROGRESS_BAR_TIMEOUT it hides the dialog
     * and shows a connection error.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(PortfolioPhotosActivity.this, R.string.general_connection_error,
                    Toast.LENGTH_SHORT);
        }
    };
    /**
     * End handling no done loading dialogs
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path before any onActivityResult for TAKE_PHOTO_REQUEST_CODE
        // tries to read it.
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("smithpro.STATE.CURRENT_PHOTO_PATH");
        }
        setContentView(R.layout.activity_portfolio_photos);
        // Must run after setContentView, because the bindings look up their views in that layout.
        ButterKnife.bind(this);

        initRealm();
        client = new ApiServiceClient(this);

        // The receiver is registered before the fetch below is sent, so its result broadcast is
        // not missed.
        registerListener();
        Bundle bundle = getIntent().getExtras();
        // Without a portfolio id there is nothing to fetch, so the screen closes at once.
        if (bundle != null && bundle.containsKey("smithpro.EXTRA.PORTFOLIO_ID")) {
            portfolioId = bundle.getLong("smithpro.EXTRA.PORTFOLIO_ID");
            // fetch api
            client.getPortfolioPhotos(ProviderUtils.getCurrentProviderId(this), portfolioId);
            showLoadingDialog();
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("smithpro.STATE.CURRENT_PHOTO_PATH", currentPhotoPath);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog and removes the pending timeout, so the Runnable cannot run
        // after the activity is gone.
        hideLoadingDialog();
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
        unregisterListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The gallery returns a content URI. MediaUtils resolves it to a file; if that gives null,
        // nothing is uploaded and no dialog is shown.
        if (requestCode == ActivityConstants.CHOOSE_PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //Get the file behind the chosen image URI
            File f = MediaUtils.getFromMediaUri(this, getContentResolver(), data.getData());
            if (f == null) {
                return;
            }
            client.uploadPortfolioPhoto(ProviderUtils.getCurrentProviderId(this), portfolioId, Uri.fromFile(f));
            showLoadingDialog();
        } else if (requestCode == ActivityConstants.TAKE_PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The camera wrote to the path chosen in onClick, or the one restored in onCreate, so
            // that path is used here instead of the result intent.
            File f = new File(currentPhotoPath);
            client.uploadPortfolioPhoto(ProviderUtils.getCurrentProviderId(this), portfolioId, Uri.fromFile(f));
            showLoadingDialog();
        }
    }

    @Override
    public void onActionDelete(int position) {
        // The position comes from the adapter's row; the photo's id is what the API request needs.
        PortfolioPhoto pp = adapter.getItem(position);
        client.deletePortfolioPhoto(ProviderUtils.getCurrentProviderId(this), pp.getId());
        showLoadingDialog();
    }

    @Override
    public void onActionSetCover(int position) {
        PortfolioPhoto pp = adapter.getItem(position);
        client.setCoverPortfolio(ProviderUtils.getCurrentProviderId(this), pp.getId());
        showLoadingDialog();
    }

    @OnClick({R.id.fab_photo_choose, R.id.fab_photo_take})
    protected void onClick(View view) {
        // Both buttons are routed here by the view binder, so the view id picks the action.
        switch (view.getId()) {
            case R.id.fab_photo_choose:
                // ACTION_GET_CONTENT with the image MIME type lets any app that offers images
                // answer; the result arrives in onActivityResult.
                Intent choosePhotoIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(choosePhotoIntent, ActivityConstants.CHOOSE_PHOTO_REQUEST_CODE);
                // Closes the action menu without animation after the picker is started.
                floatingActionMenu.close(false);
                break;

            case R.id.fab_photo_take:
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Create the File where the photo should go
                // Continue only if the File was successfully created
                if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
                    // If createImageFile throws, photoFile stays null and the camera is not
                    // started. currentPhotoPath then keeps its earlier value.
                    File photoFile = null;
                    try {
                        photoFile = MediaUtils.createImageFile();
                        currentPhotoPath = photoFile.getAbsolutePath();
                    } catch (IOException ex) {
                        Timber.w("Error in creating image file " + ex);
                    }
                    if (photoFile != null) {
                        // EXTRA_OUTPUT makes the camera app write the full image to this file.
                        // This is why the path is kept in currentPhotoPath and not taken from the
                        // result intent.
                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        startActivityForResult(takePhotoIntent, ActivityConstants.TAKE_PHOTO_REQUEST_CODE);
                    }
                }
                // The menu is closed even when no camera app resolves the intent or the file could
                // not be made.
                floatingActionMenu.close(false);
                break;
        }
    }

    private void initRealm() {
        realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
    }

    /**
     * Builds a new adapter over every stored PortfolioPhoto whose albumId equals portfolioId, then
     * updates the placeholder image. If portfolioId is 0 or negative, nothing happens.
     */
    private void loadPortfolioPhotos() {
        if (portfolioId > 0) {
            RealmQuery<PortfolioPhoto> query = realm.where(PortfolioPhoto.class);
            query.equalTo("albumId", portfolioId);
            RealmResults<PortfolioPhoto> results = query.findAll();
            adapter = new PortfolioPhotoAdapter(this, results, true, this);
            photoList.setAdapter(adapter);
            updateBackgroundImage();
        }
    }

    /**
     * The placeholder image shows only while the list is empty. For example, 0 photos makes it
     * VISIBLE, and 3 photos makes it GONE.
     */
    private void updateBackgroundImage() {
        if (adapter.getCount() > 0) {
            photoImage.setVisibility(View.GONE);
        } else {
            photoImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Register intent for broadcast listener
     */
    private void registerListener() {
        // The filter must list every action that broadcastListener checks, or those results are
        // never delivered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_PORTFOLIO_PHOTOS.SUCCESS");
        filter.addAction("smithpro.event.GET_PORTFOLIO_PHOTOS.FAILURE");
        filter.addAction("smithpro.event.UPLOAD_PORTFOLIO_PHOTO.SUCCESS");
        filter.addAction("smithpro.event.UPLOAD_PORTFOLIO_PHOTO.FAILURE");
        filter.addAction("smithpro.event.DELETE_PORTFOLIO_PHOTO.SUCCESS");
        filter.addAction("smithpro.event.DELETE_PORTFOLIO_PHOTO.FAILURE");
        filter.addAction("smithpro.event.SET_COVER_PORTFOLIO.SUCCESS");
        filter.addAction("smithpro.event.SET_COVER_PORTFOLIO.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    /**
     * Display and hide loading dialog
     */
    private void showLoadingDialog() {
        // Each call stores a new dialog reference and posts another timeout.
        // Handler.removeCallbacks in hideLoadingDialog removes every pending post of the Runnable.
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);

        //Set timeout access to API
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        // The dialog may never have been shown, for example when onDestroy runs after onCreate
        // finished early for a missing id.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        //Stop timeout api
        if (handler != null && loadingDialogRunnable != null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }
}
