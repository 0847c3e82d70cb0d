/*
 * Creates a notes template or edits an existing one. onCreate picks the mode from the
 * NOTES_TEMPLATE extra: with it the fields are prefilled and a delete action is offered, without
 * it a new template is created. Save checks the title, then the note, then calls create or update
 * on ApiServiceClient. Delete asks for confirmation first. Every request shows a loading dialog. A
 * success broadcast finishes with RESULT_REFRESH, a failure broadcast shows a toast, and a handler
 * runnable toasts if nothing arrives within PROGRESS_BAR_TIMEOUT.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.NotesTemplate;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import org.parceler.Parcels;

public class CreateEditNotesTemplateActivity extends ChildActivity {

    @Bind(R.id.notes_template_label_title)
    EditText titleEdit;
    @Bind(R.id.notes_template_label_notes)
    EditText notesEdit;

    private ApiServiceClient client;

    private MaterialDialog loadingDialog;

    /**
     * Success for create, update or delete all end the same way, by returning RESULT_REFRESH and
     * closing. Any listed failure only dismisses the dialog and toasts, so the user can try again.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            if ("smithpro.event.CREATE_NOTES_TEMPLATE.SUCCESS".equals(act)
                    || "smithpro.event.UPDATE_NOTES_TEMPLATE.SUCCESS".equals(act)
                    || "smithpro.event.DELETE_NOTES_TEMPLATE.SUCCESS".equals(act)) {
                hideLoadingDialog();

                CreateEditNotesTemplateActivity.this.setResult(ActivityConstants.RESULT_REFRESH);
                finish();

            } else if ("smithpro.event.CREATE_NOTES_TEMPLATE.FAILURE".equals(act)
                    || "smithpro.event.UPDATE_NOTES_TEMPLATE.FAILURE".equals(act)
                    || "smithpro.event.DELETE_NOTES_TEMPLATE.FAILURE".equals(act)
                    || "smithpro.event.GET_NOTES_TEMPLATES.FAILURE".equals(act)) {

                hideLoadingDialog();

                ToastUtils.showToast(CreateEditNotesTemplateActivity.this,
                        R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    // Handler for loading dialog to timeout
    protected Handler handler = new Handler();

    /**
     * Runs only if hideLoadingDialog has not removed it, meaning no matching broadcast came back
     * in time.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {

        @Override
        public void run() {
            hideLoadingDialog();

            ToastUtils.showToast(CreateEditNotesTemplateActivity.this, R.string.general_connection_error,
                    Toast.LENGTH_SHORT);
        }
    };

    /**
     * Stays null in create mode. getId is read only when isEditTemplate is true, and the delete
     * action exists only in the edit menu.
     */
    private NotesTemplate notesTemplate;

    /**
     * Set once in onCreate. It chooses the menu in onCreateOptionsMenu and chooses update or
     * create in checkFields.
     */
    boolean isEditTemplate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_edit_notes_template);
        ButterKnife.bind(this);

        client = new ApiServiceClient(this);

        registerListener();

        Bundle extras = getIntent().getExtras();

        // For example, when launched with the extra, the mode becomes edit and the Parcels-wrapped
        // template is unwrapped. The fields are filled after ButterKnife.bind has run.
        if (extras != null && extras.containsKey("smithpro.EXTRA.NOTES_TEMPLATE")) {
            isEditTemplate = true;

            notesTemplate = Parcels.unwrap(extras.getParcelable("smithpro.EXTRA.NOTES_TEMPLATE"));

            updateViews();

        } else {
            isEditTemplate = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterListener();
        hideLoadingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Edit mode gets the save-and-delete menu; create mode gets save only.
        if (isEditTemplate == true) {
            getMenuInflater().inflate(R.menu.common_save_delete_menu, menu);
        } else {
            getMenuInflater().inflate(R.menu.common_save_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {

            case R.id.action_save:
                checkFields();

                break;

            case R.id.action_delete:
                handleDelete();

                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }


    /**
     * Also sets the activity title to the template's title. It does nothing when no template was
     * passed.
     */
    private void updateViews() {

        if (notesTemplate != null) {

            setTitle(notesTemplate.getTitle());

            titleEdit.setText(notesTemplate.getTitle());
            notesEdit.setText(notesTemplate.getDescription());

        }
    }

    /**
     * The title is checked before the note, so if both are empty only the title error shows. A
     * request is sent only when both are non-empty, and the dialog with its timeout starts right
     * after.
     */
    private void checkFields() {
        String title = titleEdit.getText().toString();
        String note = notesEdit.getText().toString();

        if (TextUtils.isEmpty(title) == true) {

            MaterialDialogUtils.show(this, R.string.notes_templates_dialog_title_error,
                    R.string.dialog_ok_button);

        } else if (TextUtils.isEmpty(note) == true) {

            MaterialDialogUtils.show(this, R.string.notes_templates_dialog_note_error,
                    R.string.dialog_ok_button);

        } else {

            if (isEditTemplate) {
                client.updateNotesTemplate(notesTemplate.getId(), ProviderUtils.getCurrentProviderId(this), title, note);

            } else {
                client.createNotesTemplate(ProviderUtils.getCurrentProviderId(this), title, note);

            }

            showLoadingDialog();
        }
    }

    /**
     * Only the positive button sends the delete request and starts the loading dialog. Cancelling
     * sends nothing.
     */
    private void handleDelete() {

        // Display confirmation dialog before deleting
        MaterialDialogUtils.show(this, R.string.notes_templates_dialog_note_delete,
                R.string.menu_delete_title, R.string.dialog_save_cancel, new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {

                        client.deleteNotesTemplate(notesTemplate.getId(), ProviderUtils.getCurrentProviderId(CreateEditNotesTemplateActivity.this));

                        showLoadingDialog();

                    }
                });
    }

    /**
     * Registers all six create, update and delete actions that the receiver acts on. It is called
     * in onCreate and undone in onDestroy.
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.CREATE_NOTES_TEMPLATE.SUCCESS");
        filter.addAction("smithpro.event.CREATE_NOTES_TEMPLATE.FAILURE");
        filter.addAction("smithpro.event.UPDATE_NOTES_TEMPLATE.SUCCESS");
        filter.addAction("smithpro.event.UPDATE_NOTES_TEMPLATE.FAILURE");
        filter.addAction("smithpro.event.DELETE_NOTES_TEMPLATE.SUCCESS");
        filter.addAction("smithpro.event.DELETE_NOTES_TEMPLATE.FAILURE");

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastListener, filter);

    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastListener);
    }

    /**
     * Each call replaces loadingDialog and posts a fresh timeout of PROGRESS_BAR_TIMEOUT
     * milliseconds.
     */
    private void showLoadingDialog() {

        loadingDialog = MaterialDialogUtils.showLoadingProgress(this);

        // Close the dialog if no response arrives in time
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * Can be called with no dialog showing. The null check skips dismiss, and removing an unposted
     * runnable has no effect.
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
