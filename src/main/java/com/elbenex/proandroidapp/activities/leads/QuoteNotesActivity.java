/*
 * Lets the user pick a quote note, either from a list of note templates or from recently used
 * notes, and returns the chosen text to the caller as an OK result before finishing. onCreate
 * registers a local broadcast receiver first, then sends both API requests; their success and
 * failure events arrive at that receiver and fill the two sections. A loading dialog with a
 * timeout covers only the templates request, while the recent notes request updates the historical
 * section without one. Returning from the templates manager remeasures the template list.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.elbenex.proandroidapp.adapters.NotesTemplateAdapter;
import com.elbenex.proandroidapp.api.model.NotesTemplate;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.google.common.collect.Lists;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class QuoteNotesActivity extends ChildActivity {

    NotesTemplateAdapter adapter;
    @Bind(R.id.quote_notes_list_template) ListView templateList;
    @Bind(R.id.quote_notes_list_historical) LinearLayout historicalList;
    @Bind(R.id.quote_notes_label_historical_notes) TextView historicalTitleText;
    Realm realm;
    private ApiServiceClient client;
    private MaterialDialog loadingDialog;
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            // Templates success and failure both dismiss the dialog and cancel the timeout;
            // failure also finishes the activity without setting an OK result.
            if ("smithpro.event.GET_NOTES_TEMPLATES.SUCCESS".equals(act)) {
                hideLoadingDialog();
                // The assignment is unchecked and relies on the sender wrapping a List of
                // NotesTemplate under this extra.
                List<NotesTemplate> notesTemplateList = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.GET_NOTES_TEMPLATES.NOTES_TEMPLATES"));
                loadNotesTemplate(notesTemplateList);
            } else if ("smithpro.event.GET_NOTES_TEMPLATES.FAILURE".equals(act)){
                hideLoadingDialog();
                ToastUtils.showToast(QuoteNotesActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
                finish();
            } else if ("smithpro.event.GET_RECENT_NOTES.SUCCESS".equals(act)) {
                ArrayList<String> notesList = intent.getStringArrayListExtra("smithpro.extra.GET_RECENT_NOTES.NOTES");
                if (notesList != null) {
                    // Clearing before adding keeps repeated events from duplicating entries; a
                    // null extra leaves the previous contents in place.
                    recentNotesList.clear();
                    recentNotesList.addAll(notesList);
                }
                // Runs even when the extra is null, so the section shows whatever the list already
                // holds, or hides when it is empty.
                loadHistoricalNotes();
            } else if ("smithpro.event.GET_RECENT_NOTES.FAILURE".equals(act)) {
                // On failure only the historical section is hidden; the activity stays open.
                historicalTitleText.setVisibility(View.GONE);
                historicalList.setVisibility(View.GONE);
            }
        }
    };
    protected Handler handler = new Handler();
    /**
     * Fires after the timeout if no templates event has cancelled it; it shows an error but,
     * unlike the failure broadcast, does not finish the activity.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(QuoteNotesActivity.this, R.string.general_connection_error,
                    Toast.LENGTH_SHORT);
        }
    };
    private ArrayList<String> recentNotesList = Lists.newArrayList();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_notes);
        ButterKnife.bind(this);

        initRealm();
        client = new ApiServiceClient(this);
        // Registering before sending the requests means the receiver is already listening when any
        // response broadcast is sent.
        registerListener();
        client.getNotesTemplates(ProviderUtils.getCurrentProviderId(this));
        // The dialog is shown after the templates request is sent and is dismissed only by a
        // templates event, the timeout or onDestroy.
        showLoadingDialog();
        client.getRecentNotes(ProviderUtils.getCurrentProviderId(this));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
        // Unregistering keeps broadcasts from reaching the views of a destroyed activity; hiding
        // the dialog also removes the pending timeout so it cannot fire afterwards.
        unregisterListener();
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs on return from the templates manager whatever the result code; it remeasures the
        // existing adapter rather than fetching templates again, and does nothing if no adapter
        // was created.
        if (requestCode == ActivityConstants.NOTES_TEMPLATES_REQUEST_CODE) {
            updateItemsListViewHeight(templateList, adapter);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.quote_notes_button_manage_template)
    protected void onManageClicked(View v) {
        Interactions.startNotesTemplatesActivity(this, ActivityConstants.NOTES_TEMPLATES_REQUEST_CODE);
    }

    private void initRealm() {
        realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
    }

    private void loadNotesTemplate(List<NotesTemplate> notesTemplateList) {
        // A null or empty list hides the template ListView and leaves adapter unset.
        if(notesTemplateList != null && notesTemplateList.size()>0){
            adapter = new NotesTemplateAdapter(QuoteNotesActivity.this, notesTemplateList);
            templateList.setVisibility(View.VISIBLE);
            templateList.setAdapter(adapter);
            updateItemsListViewHeight(templateList, adapter);
        }else{
            templateList.setVisibility(View.GONE);
        }
        // The listener is attached even when the list is hidden, but clicks come only from visible
        // rows, which exist only after adapter was set.
        templateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                Intent i = new Intent();
                // The chosen template's description, not the template object, is returned under
                // the same extra the recent notes use.
                i.putExtra("smithpro.EXTRA.QUOTE_NOTES_TEMPLATE", adapter.getDescription(position));
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
    }

    private void loadHistoricalNotes() {
        if (recentNotesList.size() > 0) {
            historicalTitleText.setVisibility(View.VISIBLE);
            historicalList.setVisibility(View.VISIBLE);
            // Rebuilds the rows from scratch so repeated success broadcasts do not stack duplicate
            // entries.
            historicalList.removeAllViews();
            for (final String note : recentNotesList) {
                // Inflated with no parent, so layout params declared on the row's root are not
                // applied.
                View item = getLayoutInflater().inflate(R.layout.item_recent_notes, null, false);
                TextView noteText = (TextView)item.findViewById(R.id.recent_notes_label_note);
                noteText.setText(note);
                // The text view takes its drawable state from the row rather than from itself.
                noteText.setDuplicateParentStateEnabled(true);
                noteText.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        Intent i = new Intent();
                        i.putExtra("smithpro.EXTRA.QUOTE_NOTES_TEMPLATE", note);
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    }
                });
                historicalList.addView(item);
            }
        } else {
            historicalTitleText.setVisibility(View.GONE);
            historicalList.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the ListView's height to the sum of its rows' measured heights so every row is laid out
     * at once; for example, three rows measuring 48, 48 and 60 pixels give a height of 156.
     */
    private void updateItemsListViewHeight(ListView list, NotesTemplateAdapter adapter) {
        if (adapter != null) {
            int numberOfItems = adapter.getCount();
            // Get total height of all items.
            int totalItemsHeight = 0;
            // With no rows the height is left as it was.
            if (numberOfItems > 0) {
                for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                    View item = adapter.getView(itemPos, null, list);
                    // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports
                    // its natural height regardless of the list's width.
                    item.measure(0, 0);
                    totalItemsHeight += item.getMeasuredHeight();
                }
                // Set list height.
                ViewGroup.LayoutParams params = list.getLayoutParams();
                params.height = totalItemsHeight;
                list.setLayoutParams(params);
                list.requestLayout();
            }
        }
    }

    private void registerListener(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_NOTES_TEMPLATES.SUCCESS");
        filter.addAction("smithpro.event.GET_NOTES_TEMPLATES.FAILURE");
        filter.addAction("smithpro.event.GET_RECENT_NOTES.SUCCESS");
        filter.addAction("smithpro.event.GET_RECENT_NOTES.FAILURE");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);
    }

    private void unregisterListener(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    private void showLoadingDialog() {
        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);
        // The same runnable instance is posted each time, so hideLoadingDialog can cancel it with
        // removeCallbacks.
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    private void hideLoadingDialog() {
        // The null checks let this run from onDestroy and from broadcasts even if
        // showLoadingDialog never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (handler != null) {
            if(loadingDialogRunnable != null) {
                handler.removeCallbacks(loadingDialogRunnable);
            }
        }
    }
}
