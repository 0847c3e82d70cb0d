/*
 * Loads the project detail by project id through ApiServiceClient and learns each outcome by local
 * broadcast. Every request shows a loading dialog with a timeout. One receiver, registered in
 * onCreate for the success and failure actions of four calls and unregistered in onDestroy, stores
 * the returned ProjectDetail and redraws the screen with updateViews. Changes either patch the
 * stored detail (use credit) or reload it (confirm, delete, and returns from other screens).
 * mProjectDetail stays null until the first load succeeds, so the click and menu handlers that
 * read it check for null first.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.ProjectImageAdapter;
import com.elbenex.proandroidapp.api.model.AppointmentOption;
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

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Follow-up of a project the pro has quoted: the project, the quote, the homeowner and the
 * appointment times. The pro can use credit to see the homeowner's contact, confirm a time the
 * homeowner proposed, delete one of his own, propose times and edit the quote. PROJECT_ID is the
 * project id. Any change sets result 52.
 */
public class QuoteDetailActivity extends ChildActivity {

    @Bind(R.id.quote_detail_pager_images)
    ViewPager mImagePager;

    @Bind(R.id.quote_detail_image_indicator)
    CirclePageIndicator mIndicator;

    @Bind(R.id.quote_detail_label_header)
    TextView mHeaderText;

    @Bind(R.id.quote_detail_label_name)
    TextView mNameText;

    @Bind(R.id.quote_detail_label_description)
    TextView mDescriptionText;

    @Bind(R.id.quote_detail_label_location)
    TextView mLocationText;

    @Bind(R.id.quote_detail_label_quote)
    TextView mQuoteText;

    @Bind(R.id.quote_detail_label_user)
    TextView mUserText;

    /**
     * Visible only while the detail allows credit use; its click goes to onUseCreditClick.
     */
    @Bind(R.id.quote_detail_label_use_credit)
    TextView mUseCreditText;

    /**
     * Emptied and refilled on every updateViews, holding one row per shown appointment option.
     */
    @Bind(R.id.quote_detail_container_options)
    LinearLayout mOptionsContainer;

    /**
     * Responses arrive through mListener's broadcasts; no call here uses a return value.
     */
    private ApiServiceClient mClient;
    /**
     * At most one dialog is kept, because showLoadingDialog hides the previous one before creating
     * another.
     */
    private MaterialDialog mLoadingDialog;

    /**
     * 0 when the PROJECT_ID extra is missing; it is still sent with every request.
     */
    private long mProjectId;
    /**
     * When true, the chat menu item finishes this screen instead of starting another chat screen.
     */
    private boolean mFromChat;
    /**
     * null until the first GET_PROJECT_DETAIL success, and replaced on each later reload.
     */
    private ProjectDetail mProjectDetail;

    /**
     * Handles the results of all four API calls; the filter built in onCreate limits it to their
     * SUCCESS and FAILURE actions.
     */
    private BroadcastReceiver mListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            // Every event first hides the dialog, which also cancels its timeout, so the timeout
            // toast can't follow a response.
            hideLoadingDialog();
            if ("smithpro.event.GET_PROJECT_DETAIL.SUCCESS".equals(act)) {
                // The detail arrives wrapped by Parceler and is unwrapped to the model type.
                mProjectDetail = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.GET_PROJECT_DETAIL.DETAIL"));
                updateViews();
            } else if ("smithpro.event.GET_PROJECT_DETAIL.FAILURE".equals(act)) {
                ToastUtils.showToast(QuoteDetailActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                // Without a detail the screen has nothing to show, so a failed load closes it.
                finish();
            } else if ("smithpro.event.USE_CREDIT_WITH_USER.SUCCESS".equals(act)) {
                // The returned user is written into the stored detail instead of reloading it, and
                // credit use is switched off so the label hides on the redraw.
                SmithUser user = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.GET_PROJECT_DETAIL.USER"));
                mProjectDetail.setUser(user);
                mProjectDetail.setCanProUseCredit(false);
                QuoteDetailActivity.this.setResult(ActivityConstants.RESULT_REFRESH);
                updateViews();
            } else if ("smithpro.event.CONFIRM_APPOINTMENT_TIME.SUCCESS".equals(act)
                    || "smithpro.event.DELETE_APPOINTMENT_TIME.SUCCESS".equals(act)) {
                QuoteDetailActivity.this.setResult(ActivityConstants.RESULT_REFRESH);
                // Confirming or deleting changes the option list on the server, so the whole
                // detail is reloaded.
                loadProjectDetail();
            } else {
                // Reached for the failure actions of use credit, confirm and delete; the screen
                // only shows a toast and stays open.
                ToastUtils.showToast(QuoteDetailActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * Schedules the loading timeout; hideLoadingDialog removes the pending runnable.
     */
    protected Handler mHandler = new Handler();
    /**
     * Fires PROGRESS_BAR_TIMEOUT after a dialog is shown if no response has hidden it by then. The
     * request is not cancelled, and the still-registered receiver handles a late response.
     */
    protected Runnable mLoadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(QuoteDetailActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_detail);
        ButterKnife.bind(this);

        mProjectId = getIntent().getLongExtra("smithpro.EXTRA.PROJECT_ID", 0);
        mFromChat = getIntent().getBooleanExtra("smithpro.EXTRA.FROM_CHAT", false);
        // Index 0 is a placeholder. Types 1 to 3 pick a title (type 2, for example, shows
        // quotes_viewed_title), while 0, negative values, and 4 and above hide the header.
        int[] headers = {0, R.string.quotes_sent_title, R.string.quotes_viewed_title, R.string.quotes_declined_title};
        int type = getIntent().getIntExtra("smithpro.EXTRA.QUOTE_HEADER_TYPE", ActivityConstants.QUOTE_HEADER_NONE);
        if (type > 0 && type < headers.length) {
            mHeaderText.setText(headers[type]);
        } else {
            mHeaderText.setVisibility(View.GONE);
        }

        mClient = new ApiServiceClient(this);

        IntentFilter filter = new IntentFilter();
        // Adds both actions for each of the four calls, eight in all, for example
        // smithpro.event.GET_PROJECT_DETAIL.SUCCESS and smithpro.event.GET_PROJECT_DETAIL.FAILURE.
        for (String event : new String[]{"GET_PROJECT_DETAIL", "USE_CREDIT_WITH_USER", "CONFIRM_APPOINTMENT_TIME", "DELETE_APPOINTMENT_TIME"}) {
            filter.addAction("smithpro.event." + event + ".SUCCESS");
            filter.addAction("smithpro.event." + event + ".FAILURE");
        }
        // Registered before the first request so that its response always has a listener.
        LocalBroadcastManager.getInstance(this).registerReceiver(mListener, filter);

        loadProjectDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops responses from reaching a destroyed screen; hiding also removes any
        // pending timeout so it can't show a toast afterwards.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mListener);
        hideLoadingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.project_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_goto_chat) {
            // With FROM_CHAT set, the screen just finishes. Otherwise a chat screen is started,
            // which needs the project name, so a tap before the first load does nothing but still
            // counts as handled.
            if (mFromChat) {
                finish();
            } else if (mProjectDetail != null) {
                Interactions.startChatActivity(this, mProjectId, mProjectDetail.getProject().getName(), true, ActivityConstants.CHAT_REQUEST_CODE);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1032 is ProposeTime (52) and 1026 SendQuote (RESULT_OK); 1027 is a credit purchase.
        if ((ActivityConstants.PROPOSE_TIME_REQUEST_CODE == requestCode && ActivityConstants.RESULT_REFRESH == resultCode) || (ActivityConstants.SEND_TO_HOMEOWNER_REQUEST_CODE == requestCode && RESULT_OK == resultCode)) {
            // Both of these returns mean the project changed, so the caller is told to refresh and
            // the detail is reloaded.
            setResult(ActivityConstants.RESULT_REFRESH);
            loadProjectDetail();
        } else if (ActivityConstants.RELOAD_APPOINTMENT_CREDIT_REQUEST_CODE == requestCode && ActivityConstants.RESULT_REFRESH == resultCode) {
            // Reloads the detail without setting this screen's result, unlike the branch above.
            loadProjectDetail();
        }
    }

    @OnClick(R.id.quote_detail_label_use_credit)
    void onUseCreditClick(View view) {
        if (mProjectDetail == null) {
            return;
        }
        // With no credit left, the buy flow opens instead; its refresh result brings a reload
        // through onActivityResult.
        if (ProviderUtils.getAppointmentCredit() > 0) {
            showLoadingDialog();
            // Answered by USE_CREDIT_WITH_USER, which fills in the user without a full reload.
            mClient.useCreditWithUser(ProviderUtils.getCurrentProviderId(this), mProjectDetail.getQuote().getId(), mProjectId);
        } else {
            Interactions.startBuyCreditActivity(this, ActivityConstants.RELOAD_APPOINTMENT_CREDIT_REQUEST_CODE);
        }
    }

    @OnClick(R.id.quote_detail_label_propose_time)
    void onProposeTimeClick(View view) {
        // Needs only the project id, so this works before the detail has loaded.
        Interactions.startProposeTimeActivity(this, mProjectId, ActivityConstants.PROPOSE_TIME_REQUEST_CODE);
    }

    @OnClick(R.id.quote_detail_label_edit_quote)
    void onEditQuoteClick(View view) {
        if (mProjectDetail == null) {
            return;
        }
        Quote quote = mProjectDetail.getQuote();
        // Prefills the quote form from the current quote; a RESULT_OK return reloads the detail.
        Interactions.startSendQuoteActivity(this, mProjectId, quote.getId(), quote.getUserId(),
                quote.getEstimateNotes(), quote.isFreeOnSite(), mProjectDetail.getCreditNeeded(), ActivityConstants.SEND_TO_HOMEOWNER_REQUEST_CODE);
    }

    private void loadProjectDetail() {
        // Each load shows the dialog and starts the timeout; the receiver's call to
        // hideLoadingDialog ends both.
        showLoadingDialog();
        mClient.getProjectDetail(mProjectId, ProviderUtils.getCurrentProviderId(this));
    }

    /**
     * Redraws every view from mProjectDetail and runs only after it is set. The project and quote
     * are read directly, and the user label is left untouched when there is no user.
     */
    private void updateViews() {
        Project project = mProjectDetail.getProject();
        Quote quote = mProjectDetail.getQuote();
        SmithUser user = mProjectDetail.getUser();

        // Videos come first, each shown by its ".jpg" thumbnail, then the pictures.
        ArrayList<ProjectImagePagerItem> images = new ArrayList<>();
        // Both fields hold ';'-separated URL lists, and index 0 marks videos. For example, video
        // "a;b" and picture "c" give pages a.jpg, b.jpg and c, with originalVideoUrl a, b and
        // empty.
        String[] values = {project.getVideoUrl(), project.getPictureUrl()};
        for (int v = 0; v < values.length; v++) {
            // Null or empty fields add no pages.
            if (TextUtils.isEmpty(values[v])) {
                continue;
            }
            boolean isVideo = v == 0;
            for (String url : values[v].split(";")) {
                ProjectImagePagerItem item = new ProjectImagePagerItem();
                item.isVideo = isVideo;
                item.imageUrl = isVideo ? url + ".jpg" : url;
                item.originalVideoUrl = isVideo ? url : "";
                images.add(item);
            }
        }
        mImagePager.setAdapter(new ProjectImageAdapter(this, images));
        mIndicator.setViewPager(mImagePager);
        // The indicator is hidden, though it keeps its space, when there is one page or none.
        mIndicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.INVISIBLE);

        mNameText.setText(project.getName());
        mDescriptionText.setText(project.getTextDescription());
        mLocationText.setText(project.getLocality() + ", " + project.getRegion());
        // Notes, when present, go on a new line under the formatted price.
        mQuoteText.setText(String.format(getString(R.string.quote_detail_quote), quote.getPrice())
                + (TextUtils.isEmpty(quote.getEstimateNotes()) ? "" : "\n" + quote.getEstimateNotes()));
        if (user != null) {
            // A missing phone becomes an empty string instead of being formatted as null.
            mUserText.setText(String.format(getString(R.string.quote_detail_user), user.getName(),
                    user.getPhone() == null ? "" : user.getPhone()));
        }
        mUseCreditText.setVisibility(mProjectDetail.isCanProUseCredit() ? View.VISIBLE : View.GONE);

        // Cleared first because updateViews runs again after every reload, which would otherwise
        // add duplicate rows.
        mOptionsContainer.removeAllViews();
        // The homeowner's options are listed first, then the pro's own.
        addOptions(mProjectDetail.getUserOptions(), true);
        addOptions(mProjectDetail.getProviderOptions(), false);
    }

    /**
     * The homeowner's times can be confirmed, the pro's own can be deleted.
     */
    private void addOptions(ArrayList<AppointmentOption> options, boolean fromUser) {
        // A null list adds no rows.
        if (options == null) {
            return;
        }
        // Formats in the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("E, MMM dd, yyyy @ h:mm a");
        for (final AppointmentOption option : options) {
            if (option.isDeleted() || option.getAppointmentDate() == null) {
                continue;
            }
            View item = getLayoutInflater().inflate(R.layout.item_appointment_option, mOptionsContainer, false);
            // Takes the day from the date, then overwrites the hour and minute with the option's
            // start time; seconds and milliseconds from the date are kept. For example, start
            // values 14 and 30 display as 2:30 PM.
            Calendar time = Calendar.getInstance();
            time.setTime(option.getAppointmentDate());
            time.set(Calendar.HOUR_OF_DAY, option.getAppointmentTimeFrom());
            time.set(Calendar.MINUTE, option.getAppointmentTimeFromMinutes());
            ((TextView) item.findViewById(R.id.option_label_time)).setText(sdf.format(time.getTime()));

            View confirm = item.findViewById(R.id.option_label_confirm);
            View delete = item.findViewById(R.id.option_label_delete);
            // Each row shows exactly one action: confirm for the homeowner's times and delete for
            // the pro's.
            confirm.setVisibility(fromUser ? View.VISIBLE : View.GONE);
            delete.setVisibility(fromUser ? View.GONE : View.VISIBLE);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    // Each row's listener captures its own option, so it sends that option's id;
                    // success reloads the detail.
                    mClient.confirmAppointmentTime(ProviderUtils.getCurrentProviderId(QuoteDetailActivity.this), mProjectId, option.getId());
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    mClient.deleteAppointmentTime(ProviderUtils.getCurrentProviderId(QuoteDetailActivity.this), mProjectId, option.getId());
                }
            });
            mOptionsContainer.addView(item);
        }
    }

    private void showLoadingDialog() {
        // Hiding first dismisses any open dialog and clears its timeout, so overlapping requests
        // leave one dialog and one timeout.
        hideLoadingDialog();
        mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // removeCallbacks does nothing when no timeout is pending, so hideLoadingDialog can be
        // called at any time.
        mHandler.removeCallbacks(mLoadingDialogRunnable);
    }
}
