/*
 * Shows one lead's project details and lets the current pro either contact the homeowner or
 * decline the lead. onCreate reads the project id from the intent, asks ApiServiceClient for the
 * detail and waits for the reply as a local broadcast; mRegisterListener sends each success or
 * failure action on to loadProject, an error toast or the next API call. Contacting and declining
 * both need a quote id; when there is none yet, addProToQuote runs first, and its ADD_PRO_ONLY
 * extra decides whether the send-quote screen opens or declineLead follows. Two handler timeouts
 * guard the page load and the modal loading dialog, and they are cancelled when a final broadcast
 * arrives or the activity is destroyed.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.ProjectImageAdapter;
import com.elbenex.proandroidapp.api.model.Project;
import com.elbenex.proandroidapp.api.model.ProjectDetail;
import com.elbenex.proandroidapp.api.model.ProjectImagePagerItem;
import com.elbenex.proandroidapp.api.model.Quote;
import com.elbenex.proandroidapp.api.model.SmithUser;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.ui.custom.CirclePageIndicator;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.Lists;

import cz.garberix.jakub.view.StatefulLayout;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ProjectDetailActivity extends ChildActivity
        implements OnMapReadyCallback {

    /**
     * The binder assigns these fields directly, so they must stay non-private; they are set by
     * ButterKnife.bind in onCreate.
     */
    @Bind(R.id.stateful_view)
    StatefulLayout mStateLayout;
    @Bind(R.id.project_detail_container_pager)
    View mPagerContainer;
    @Bind(R.id.project_detail_label_name)
    TextView mProjectName;
    @Bind(R.id.project_detail_label_job_number)
    TextView mProjectJobNumber;
    @Bind(R.id.project_detail_label_description)
    TextView mProjectDescription;
    @Bind(R.id.project_detail_label_location)
    TextView mProjectLocation;
    @Bind(R.id.project_detail_pager_images)
    ViewPager mProjectImagePager;
    @Bind(R.id.project_detail_image_indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.project_detail_container_user)
    LinearLayout mUserContainer;
    @Bind(R.id.project_detail_label_user_avatar)
    TextView mUserInitials;

    /**
     * Created only when the intent carries a project id; its calls return results as local
     * broadcasts, not as return values.
     */
    private ApiServiceClient mClient;

    /**
     * mProject and mUser are filled by loadProject from projectDetail and stay null until a
     * GET_PROJECT_DETAIL success has arrived.
     */
    private Project mProject;
    private SmithUser mUser;
    private ProjectImageAdapter mAdapter;

    private long mProjectId;
    /**
     * Tells whether the screen was opened from the chat; it controls both the menu and what the
     * chat action does.
     */
    private boolean mFromChat;
    private GoogleMap mMap;
    private ProjectDetail projectDetail;
    /**
     * Starts as the detail's quote and is replaced by each ADD_PRO_TO_QUOTE success; an id above 0
     * is treated as a usable quote.
     */
    private Quote mQuote;
    private MaterialDialog mLoadingDialog;

    /**
     * Re-read from each new remove dialog in showRemoveLeadDialog and read in that dialog's
     * positive callback.
     */
    private CheckBox mBusyCheckBox;
    private CheckBox mWrongAreaCheckBox;
    private CheckBox mNotTypeCheckBox;
    private TextView mDialogWarning;
    /**
     * Kept in a field because, when no quote exists, the reason has to survive the addProToQuote
     * round trip before the receiver passes it to declineLead.
     */
    private String mDeclineReason = "";
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            // A success broadcast with no detail in it is shown the same way as a failure, as the
            // offline state.
            if ("smithpro.event.GET_PROJECT_DETAIL.SUCCESS".equals(act)) {
                stopLoadingTimer();
                projectDetail = Parcels.unwrap(intent
                        .getParcelableExtra("smithpro.extra.GET_PROJECT_DETAIL.DETAIL"));
                if (projectDetail != null) {
                    mStateLayout.showContent();
                    loadProject();
                } else {
                    mStateLayout.showOffline();
                }
            } else if ("smithpro.event.GET_PROJECT_DETAIL.FAILURE".equals(act)) {
                mStateLayout.showOffline();
                stopLoadingTimer();
            } else if ("smithpro.event.ADD_PRO_TO_QUOTE.FAILURE".equals(act)
                    || "smithpro.event.DECLINE_LEAD.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(ProjectDetailActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);

            } else if ("smithpro.event.ADD_PRO_TO_QUOTE.SUCCESS".equals(act)) {
                // The quote id returned here is the one that later declineLead or send-quote calls
                // use.
                mQuote = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.ADD_PRO_TO_QUOTE.QUOTE"));

                if (mQuote != null && mQuote.getId() > 0) {
                    // ADD_PRO_ONLY is true when contactHomeowner made the request and false when
                    // the remove dialog did, so the same success either opens the send-quote
                    // screen or carries on with the decline.
                    if (intent.hasExtra("smithpro.extra.ADD_PRO_TO_QUOTE.ADD_PRO_ONLY")
                            && intent.getBooleanExtra("smithpro.extra.ADD_PRO_TO_QUOTE.ADD_PRO_ONLY", false)) {
                        hideLoadingDialog();
                        // The loading dialog is hidden on this path only; on the decline path it
                        // stays up until the DECLINE_LEAD broadcast hides it.
                        Interactions.startSendQuoteActivity(ProjectDetailActivity.this, mProjectId, mQuote.getId(),
                                mUser.getId(), projectDetail.getCreditNeeded(),
                                ActivityConstants.SEND_TO_HOMEOWNER_REQUEST_CODE);
                    } else {
                        mClient.declineLead(mQuote.getId(), mProjectId, mDeclineReason);
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.showToast(ProjectDetailActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);

                }
            } else if ("smithpro.event.DECLINE_LEAD.SUCCESS".equals(act)) {
                hideLoadingDialog();
                // RESULT_REFRESH tells the caller the lead list changed before this screen closes.
                ProjectDetailActivity.this.setResult(ActivityConstants.RESULT_REFRESH);
                finish();
            }
        }
    };

    /**
     * Page-load timeout: if no GET_PROJECT_DETAIL broadcast arrives within PROGRESS_BAR_TIMEOUT,
     * the layout switches to offline.
     */
    protected Handler mTimerLoadingHandler = new Handler();
    protected Runnable mTimerLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            mStateLayout.showOffline();
            stopLoadingTimer();
        }
    };

    /**
     * Separate timeout for the modal loading dialog, so a missing quote or decline reply ends in a
     * toast rather than a dialog that never closes.
     */
    protected Handler mHandler = new Handler();
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(ProjectDetailActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_project_detail);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();

        // Without a project id nothing is registered or requested and the screen closes at once.
        if (bundle != null && bundle.containsKey("smithpro.EXTRA.PROJECT_ID")) {
            // The receiver is registered before getProjectDetail so the reply broadcast has
            // somewhere to go.
            registerListener();

            mClient = new ApiServiceClient(this);

            mProjectId = bundle.getLong("smithpro.EXTRA.PROJECT_ID");
            mFromChat = bundle.getBoolean("smithpro.EXTRA.FROM_CHAT");

            mClient.getProjectDetail(mProjectId, ProviderUtils.getCurrentProviderId(this));

            // The timeout starts together with the progress view; either result broadcast or the
            // timeout ends it.
            loadingTimer();
            mStateLayout.showProgress();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering and removing both pending runnables keeps late broadcasts and timeouts
        // from touching views after destruction.
        unregisterListener();
        stopLoadingTimer();
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the send-quote result is handled; a successful send refreshes the caller and closes
        // this screen.
        switch (requestCode) {
            case ActivityConstants.SEND_TO_HOMEOWNER_REQUEST_CODE:
                if (Activity.RESULT_OK == resultCode) {
                    setResult(ActivityConstants.RESULT_REFRESH);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The chat action is offered only when the screen was opened from the chat.
        if (mFromChat) {
            getMenuInflater().inflate(R.menu.project_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = true;

        switch (item.getItemId()) {
            case R.id.action_goto_chat:
                // Coming from the chat, finishing simply returns to it.
                if (mFromChat) {
                    finish();
                } else {
                    Interactions.startChatActivity(this, mProjectId, mProject.getName(), true, ActivityConstants.CHAT_REQUEST_CODE);
                }
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }

        return success;
    }

    /***
     * Called once the map is available.
     * Disables zoom controls and gestures, draws a circle around the project's location
     * and moves the camera to it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Called after loadProject requested the map, so mProject is already set here. Gestures
        // and zoom controls are off, so the map is a fixed preview.
        mMap = googleMap;

        UiSettings settings = mMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setAllGesturesEnabled(false);

        LatLng projectLocation = new LatLng(mProject.getZipCodeLatitude(), mProject.getZipCodeLongitude());

        // A 2000 metre circle around the zip code's coordinates is drawn in place of an exact
        // address.
        mMap.addCircle(new CircleOptions()
                .center(projectLocation)
                .radius(2000)
                .strokeColor(ContextCompat.getColor(this, R.color.smithblue))
                .fillColor(ContextCompat.getColor(this, R.color.smithblue_percent_30)));

        // Zoom level 11 frames roughly the circle drawn above.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(projectLocation, 11));
    }

    @OnClick(R.id.project_detail_label_action_not_for_me)
    public void notForMe(View view) {
        showRemoveLeadDialog(false);
    }

    @OnClick(R.id.project_detail_label_action_contact_homeowner)
    public void contactHomeowner(View view) {
        // Relies on projectDetail being loaded. When the pro cannot bid, the title is filled with
        // the appointment credit value and the positive button opens the credit purchase screen.
        if (!projectDetail.isCanProBid()) {
            /** Showing dialog for buying credit **/
            String dialogTitle = String.format(getString(R.string.project_detail_dialog_no_credit_title),
                    ProviderUtils.getAppointmentCredit());
            new MaterialDialog.Builder(this)
                    .title(dialogTitle)
                    .titleColorRes(R.color.black)
                    .content(R.string.project_detail_dialog_no_credit_message)
                    .contentColorRes(R.color.dark_gray)
                    .backgroundColorRes(R.color.white)
                    .positiveText(R.string.project_detail_dialog_buy_credits)
                    .positiveColorRes(R.color.smithblue)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            Interactions.startBuyCreditActivity(ProjectDetailActivity.this, ActivityConstants.RELOAD_APPOINTMENT_CREDIT_REQUEST_CODE);
                        }
                    }).show();
        } else {
            // With a quote already known, the send-quote screen opens at once; otherwise
            // addProToQuote(..., true) runs and the receiver opens it after the quote id comes
            // back.
            if (mQuote != null) {
                Interactions.startSendQuoteActivity(this, mProjectId, mQuote.getId(),
                        mUser.getId(), projectDetail.getCreditNeeded(),
                        ActivityConstants.SEND_TO_HOMEOWNER_REQUEST_CODE);
            } else {
                mClient.addProToQuote(mProjectId, ProviderUtils.getCurrentProviderId(ProjectDetailActivity.this), true);
                showLoadingDialog();
            }
        }

        // highlight is sent on every tap, whichever branch ran above, with 200 where loadProject
        // sends 100.
        String referenceId = "";
        String description = ProviderUtils.getMyCompanyName();

        mClient.highlight(ProviderUtils.getCurrentProviderId(this), mUser.getId(),
                mProjectId, 200, referenceId, description);
    }

    /**
     * Fills every view from projectDetail. Project and user are both required; if either is
     * missing the offline state is shown and the ids are logged to Crashlytics.
     */
    private void loadProject() {
        mProject = projectDetail.getProject();
        mQuote = projectDetail.getQuote();
        mUser = projectDetail.getUser();

        if (mProject != null && mUser != null) {
            String referenceId = "";
            String description = ProviderUtils.getMyCompanyName() + " on job: "
                    + mProject.getTextDescription();

            mClient.highlight(ProviderUtils.getCurrentProviderId(this), mUser.getId(),
                    mProjectId, 100, referenceId, description);

            ArrayList<ProjectImagePagerItem> imagesList = Lists.newArrayList();

            // Video URLs are joined with semicolons and each thumbnail is the URL plus ".jpg"; for
            // example "v1;v2" gives two video pages showing "v1.jpg" and "v2.jpg". Videos come
            // before pictures in the pager.
            if (!TextUtils.isEmpty(mProject.getVideoUrl())) {
                String[] urls = mProject.getVideoUrl().split(";");

                for (String url : urls) {
                    ProjectImagePagerItem imageItem = new ProjectImagePagerItem();

                    imageItem.isVideo = true;
                    imageItem.imageUrl = url + ".jpg";
                    imageItem.originalVideoUrl = url;

                    imagesList.add(imageItem);
                }
            }

            if (!TextUtils.isEmpty(mProject.getPictureUrl())) {
                String[] urls = mProject.getPictureUrl().split(";");

                for (String url : urls) {
                    ProjectImagePagerItem imageItem = new ProjectImagePagerItem();

                    imageItem.isVideo = false;
                    imageItem.imageUrl = url;
                    imageItem.originalVideoUrl = "";

                    imagesList.add(imageItem);
                }
            }

            // With no media at all the pager container is hidden and the adapter is left empty.
            if (imagesList.size() > 0) {
                mAdapter = new ProjectImageAdapter(this, imagesList);
                mPagerContainer.setVisibility(View.VISIBLE);
            } else {
                mAdapter = new ProjectImageAdapter(this);
                mPagerContainer.setVisibility(View.GONE);
            }

            mProjectImagePager.setAdapter(mAdapter);
            mIndicator.setViewPager(mProjectImagePager);

            // The page dots appear only for two or more pages; INVISIBLE keeps their space in the
            // layout.
            if (mAdapter.getCount() > 1) {
                mIndicator.setVisibility(View.VISIBLE);
            } else {
                mIndicator.setVisibility(View.INVISIBLE);
            }

            mProjectName.setText(mProject.getName());
            mProjectJobNumber.setText(String.format(getString(R.string.project_detail_job_number), mProjectId));
            // The title is the id with a hash, for example "#42" for project 42.
            setTitle(String.format("#%d", mProjectId));

            mProjectDescription.setText(mProject.getTextDescription());

            // Location is built from locality, then region, then postal code. Example: "Austin",
            // "TX", 78701 gives "Austin, TX 78701"; no region gives "Austin, 78701"; postal code 0
            // gives "Austin, TX".
            StringBuilder sb = new StringBuilder(mProject.getLocality());
            boolean isRegionAvail = false;

            if (!TextUtils.isEmpty(mProject.getRegion())) {
                isRegionAvail = true;
                sb.append(", ");
                sb.append(mProject.getRegion());
            }

            if (mProject.getPostalCode() > 0) {
                if (isRegionAvail) {
                    // Nothing to do
                } else {
                    sb.append(",");
                }

                sb.append(" ");
                sb.append(mProject.getPostalCode());
            }

            mProjectLocation.setText(sb.toString());

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            // The map loads asynchronously and onMapReady draws on it later.
            mapFragment.getMapAsync(this);

            if (mUser != null) {
                mUserContainer.setVisibility(View.VISIBLE);
                String name;

                // Users whose name starts with "anon-" are shown as the private-user string, and
                // the initials come from that string as well.
                if (mUser.getName().startsWith("anon-")) {
                    name = getText(R.string.project_detail_user_private).toString();
                } else {
                    name = mUser.getName();
                }

                String initials = getInitials(name);

                // getInitials returns null for an empty name, and the label is then hidden.
                if (!TextUtils.isEmpty(initials)) {
                    mUserInitials.setVisibility(View.VISIBLE);
                    mUserInitials.setText(initials);
                } else {
                    mUserInitials.setVisibility(View.GONE);
                }
            } else {
                mUserContainer.setVisibility(View.GONE);
            }
        } else {
            mStateLayout.showOffline();

            Crashlytics.log("ProjectDetailActivity loadProject issue. ProviderId: " + ProviderUtils.getCurrentProviderId(this)
                    + " projectId: " + mProjectId);
        }
    }

    /**
     * Takes the first character of each of the first two space-separated parts, for example "Jane
     * Q Doe" gives "JQ". An empty part from a double space still counts toward the two, so "Jane
     * Doe" gives only "J".
     */
    private String getInitials(String name) {
        String initials = null;

        if (!TextUtils.isEmpty(name)) {
            String[] splitNames = name.split(" ");
            StringBuilder sb = new StringBuilder();

            int count = 0;

            for (String s : splitNames) {
                if (count > 1) {
                    break;
                }

                if (!TextUtils.isEmpty(s)) {
                    sb.append(s.charAt(0));
                }

                count++;
            }

            initials = sb.toString();
        }

        return initials;
    }

    /**
     * Covers the six success and failure actions handled by mRegisterListener.
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();

        filter.addAction("smithpro.event.GET_PROJECT_DETAIL.SUCCESS");
        filter.addAction("smithpro.event.GET_PROJECT_DETAIL.FAILURE");
        filter.addAction("smithpro.event.ADD_PRO_TO_QUOTE.SUCCESS");
        filter.addAction("smithpro.event.ADD_PRO_TO_QUOTE.FAILURE");
        filter.addAction("smithpro.event.DECLINE_LEAD.SUCCESS");
        filter.addAction("smithpro.event.DECLINE_LEAD.FAILURE");

        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(mRegisterListener);
    }

    private void loadingTimer() {
        // Posts mTimerLoadingRunnable once; stopLoadingTimer removes it again.
        mTimerLoadingHandler.postDelayed(mTimerLoadingRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void stopLoadingTimer() {
        // removeCallbacks has no effect when nothing is pending, so this can run on every result
        // and in onDestroy.
        if (mTimerLoadingHandler != null && mTimerLoadingRunnable != null) {
            mTimerLoadingHandler.removeCallbacks(mTimerLoadingRunnable);
        }
    }

    /**
     * showWarning is true when the dialog is shown again after a confirm with no box checked. The
     * checkbox fields are re-read after show(), so the callback always reads the dialog that is
     * currently open.
     */
    private void showRemoveLeadDialog(boolean showWarning) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_remove_this_lead, true)
                .backgroundColorRes(R.color.white)
                .positiveText(R.string.project_detail_remove_lead)
                .positiveColorRes(R.color.red)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // At least one reason is required; otherwise a new dialog opens with the
                        // warning visible and the earlier choices cleared.
                        if (mBusyCheckBox.isChecked() || mWrongAreaCheckBox.isChecked()
                                || mNotTypeCheckBox.isChecked()) {
                            mDeclineReason = "";
                            if (mNotTypeCheckBox.isChecked()) {
                                // Built in the order type, area, busy. All three give "not service
                                // type;not service area;busy".
                                mDeclineReason = mDeclineReason + "not service type;";
                            }

                            if (mWrongAreaCheckBox.isChecked()) {
                                mDeclineReason = mDeclineReason + "not service area;";
                            }

                            if (mBusyCheckBox.isChecked()) {
                                mDeclineReason = mDeclineReason + "busy";
                            }

                            // With a valid quote the decline goes out directly; otherwise
                            // addProToQuote(..., false) runs first and the receiver declines with
                            // mDeclineReason once the quote id arrives.
                            if (mQuote != null && mQuote.getId() > 0) {
                                mClient.declineLead(mQuote.getId(), mProjectId, mDeclineReason);
                            } else {
                                mClient.addProToQuote(mProjectId, ProviderUtils.getCurrentProviderId(ProjectDetailActivity.this), false);
                            }

                            // The loading dialog covers both branches until a DECLINE_LEAD or
                            // ADD_PRO_TO_QUOTE broadcast or the timeout hides it.
                            showLoadingDialog();
                        } else {
                            showRemoveLeadDialog(true);
                        }
                    }
                })
                .show();

        mDialogWarning = (TextView) dialog.getCustomView().findViewById(R.id.remove_lead_label_warning);

        if (showWarning) {
            mDialogWarning.setVisibility(View.VISIBLE);
        } else {
            mDialogWarning.setVisibility(View.GONE);
        }

        mBusyCheckBox = (CheckBox) dialog.getCustomView().findViewById(R.id.remove_lead_check_busy);
        mWrongAreaCheckBox = (CheckBox) dialog.getCustomView().findViewById(R.id.remove_lead_check_area);
        mNotTypeCheckBox = (CheckBox) dialog.getCustomView().findViewById(R.id.remove_lead_check_not_type);
    }

    private void showLoadingDialog() {
        // The dialog timeout is posted along with the dialog, so hideLoadingDialog has to remove
        // it as well.
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        // Also called from onDestroy when no dialog was ever shown, so mLoadingDialog may be null
        // here.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        if (mHandler != null && mLoadingDialogRunnable != null) {
            mHandler.removeCallbacks(mLoadingDialogRunnable);
        }
    }
}
