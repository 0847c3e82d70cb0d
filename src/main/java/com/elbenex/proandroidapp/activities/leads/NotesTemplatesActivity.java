/*
 * Shows the current provider's notes templates in a list and lets the user open one for editing or
 * start a new one. The fetch is asynchronous: onCreate registers a local broadcast receiver, asks
 * ApiServiceClient for the templates and shows a loading dialog. The receiver later builds the
 * adapter from the returned list, or closes the screen on a failure broadcast. A Handler timeout
 * hides the dialog with an error toast if no reply arrives in time. When the editor returns
 * RESULT_REFRESH the same fetch runs again, and the new list replaces the adapter.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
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
import com.elbenex.proandroidapp.adapters.NotesTemplateAdapter;
import com.elbenex.proandroidapp.api.model.NotesTemplate;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.github.clans.fab.FloatingActionButton;

import java.util.List;

import org.parceler.Parcels;

public class NotesTemplatesActivity extends ChildActivity {

    @Bind(R.id.notes_templates_list)
    ListView templateList;
    @Bind(R.id.empty_list_message)
    TextView emptyListText;

    /**
     * A new adapter is built on each successful fetch; the item-click listener reads the tapped
     * template from it by position.
     */
    NotesTemplateAdapter adapter;

    private ApiServiceClient client;
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_templates);
        // Binding must come before any use of templateList or emptyListText, which stay null until
        // this call.
        ButterKnife.bind(this);
        client = new ApiServiceClient(this);
        // The receiver is registered before the request goes out so that a quick reply is not
        // missed.
        registerListener();
        client.getNotesTemplates(ProviderUtils.getCurrentProviderId(this));
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies reaching a finished screen; hideLoadingDialog also removes
        // the pending timeout so its toast cannot appear afterwards.
        unregisterListener();
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a refresh result from the create/edit screen triggers a reload; any other result or
        // request code leaves the list as it is.
        if (requestCode == ActivityConstants.CREATE_EDIT_NOTES_TEMPLATE_REQUEST_CODE && resultCode == ActivityConstants.RESULT_REFRESH) {
            // refresh template list
            client.getNotesTemplates(ProviderUtils.getCurrentProviderId(this));
            showLoadingDialog();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the editor without a template argument, under the same request code as list taps, so a
     * save from either path leads to a refresh.
     */
    @OnClick(R.id.common_fab)
    protected void onClick(FloatingActionButton fab) {
        Interactions.startCreateEditNotesTemplateActivity(this, ActivityConstants.CREATE_EDIT_NOTES_TEMPLATE_REQUEST_CODE);
    }

    /**
     * Runs on every successful fetch and replaces the adapter and item listener. The empty message
     * is shown only when the new list has zero items.
     */
    private void initList(List<NotesTemplate> notesTemplateList) {
        adapter = new NotesTemplateAdapter(this, notesTemplateList);
        templateList.setAdapter(adapter);

        templateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped template is passed to the editor; when it returns, onActivityResult
                // decides whether to fetch again.
                Interactions.startCreateEditNotesTemplateActivity(
                        NotesTemplatesActivity.this, adapter.getItem(position), ActivityConstants.CREATE_EDIT_NOTES_TEMPLATE_REQUEST_CODE);
            }
        });

        if (adapter.getCount() > 0) {
            emptyListText.setVisibility(View.GONE);
        } else {
            emptyListText.setVisibility(View.VISIBLE);
            // empty list, draw message
        }
    }

    /**
     * Listens for the two outcomes of the templates request sent through ApiServiceClient.
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_NOTES_TEMPLATES.SUCCESS");
        filter.addAction("smithpro.event.GET_NOTES_TEMPLATES.FAILURE");
        LocalBroadcastManager.getInstance(NotesTemplatesActivity.this).registerReceiver(broadcastListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(NotesTemplatesActivity.this).unregisterReceiver(broadcastListener);
    }

    /**
     * A success broadcast whose extra unwraps to a list fills the screen. A success broadcast
     * whose extra unwraps to null shows a connection error but keeps the screen open, while a
     * failure broadcast closes the activity. Every path first hides the dialog, which also cancels
     * the timeout.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.GET_NOTES_TEMPLATES.SUCCESS".equals(act)) {
                hideLoadingDialog();
                List<NotesTemplate> notesTemplateList =
                        Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.GET_NOTES_TEMPLATES.NOTES_TEMPLATES"));
                if (notesTemplateList != null) {
                    initList(notesTemplateList);
                } else {
                    ToastUtils.showToast(NotesTemplatesActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            } else if ("smithpro.event.GET_NOTES_TEMPLATES.FAILURE".equals(act)) {
                hideLoadingDialog();
                finish();
            }
        }
    };

    /**
     * Shared by showLoadingDialog and hideLoadingDialog; the runnable below is the timeout posted
     * for each request.
     */
    protected Handler handler = new Handler();
    /**
     * Fires only if no reply has hidden the dialog within PROGRESS_BAR_TIMEOUT. It leaves the
     * receiver registered, so a late success still fills the list.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(NotesTemplatesActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Opens the progress dialog and arms the timeout; hideLoadingDialog undoes both.
     */
    private void showLoadingDialog() {
        loadingDialog = MaterialDialogUtils.showLoadingProgress((NotesTemplatesActivity.this));
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * The null checks allow this to run from onDestroy or from the timeout even when no dialog was
     * ever shown.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (handler != null && loadingDialogRunnable != null) {
            handler.removeCallbacks(loadingDialogRunnable);
        }
    }

}
