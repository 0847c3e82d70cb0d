/*
 * Lets the user propose up to three appointment times for a project and send them to the server.
 * Each slot is filled in two steps: tapping its container opens a date picker, whose listener
 * creates a new ProposeAppointmentTime and opens a time picker, and the time listener completes
 * the slot and redraws all three. Only slots with isTimeSet are shown and sent. Saving posts the
 * completed slots through ApiServiceClient behind a loading dialog and timeout. A success
 * broadcast returns RESULT_REFRESH and closes the screen, while a failure shows a toast and keeps
 * the user's choices.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.ProposeAppointmentTime;
import com.elbenex.proandroidapp.fragments.dialog.AppointmentDatePickerFragment;
import com.elbenex.proandroidapp.fragments.dialog.AppointmentTimePickerFragment;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ProposeTimeActivity extends ChildActivity {

    @Bind(R.id.propose_time_label_first_time)
    TextView firstOptionTime;
    @Bind(R.id.propose_time_image_delete_first_time)
    ImageView firstOptionDelete;

    @Bind(R.id.propose_time_label_second_time)
    TextView secondOptionTime;
    @Bind(R.id.propose_time_image_delete_second_time)
    ImageView secondOptionDelete;

    @Bind(R.id.propose_time_label_third_time)
    TextView thirdOptionTime;
    @Bind(R.id.propose_time_image_delete_third_time)
    ImageView thirdOptionDelete;

    /**
     * Slot positions are passed to the picker fragments and handed back to the listeners to say
     * which slot to fill.
     */
    private static final int FIRST_OPTION = 0;
    private static final int SECOND_OPTION = 1;
    private static final int THIRD_OPTION = 2;

    private ApiServiceClient client;
    /**
     * Read once from the launching intent and sent with every save.
     */
    private long projectId;
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propose_time);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // Without a project id the activity closes at once, and no receiver or client is set up.
        if (extras != null && extras.containsKey("smithpro.EXTRA.PROJECT_ID")) {
            registerListener();
            client = new ApiServiceClient(this);
            projectId = extras.getLong("smithpro.EXTRA.PROJECT_ID");
            // All slots are still null here, so this hides every label and delete icon.
            updateViews();
        } else {
            // no project id
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterListener();
        // Drops any pending timeout so its toast cannot appear after the activity is gone.
        handler.removeCallbacks(loadingDialogRunnable);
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
            // Save is the only item handled here; every other item goes to ChildActivity's
            // handling.
            case R.id.action_save:
                handleSaveAppointmentTime();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @OnClick({R.id.propose_time_container_first, R.id.propose_time_container_second, R.id.propose_time_container_third})
    protected void onProposeClick(View view) {
        // The three containers share this handler and are told apart by view id, with each id
        // mapped to its slot constant.
        switch (view.getId()) {
            case R.id.propose_time_container_first:
                showDatePicker(FIRST_OPTION);
                break;
            case R.id.propose_time_container_second:
                showDatePicker(SECOND_OPTION);
                break;
            case R.id.propose_time_container_third:
                showDatePicker(THIRD_OPTION);
                break;
        }
    }

    @OnClick({R.id.propose_time_image_delete_first_time, R.id.propose_time_image_delete_second_time, R.id.propose_time_image_delete_third_time})
    protected void onDeleteClick(View view) {
        // Deleting nulls the whole slot object, not only isTimeSet, so the next date pick on that
        // slot starts from a new object.
        switch (view.getId()) {
            case R.id.propose_time_image_delete_first_time:
                firstOptionAppointment = null;
                break;
            case R.id.propose_time_image_delete_second_time:
                secondOptionAppointment = null;
                break;
            case R.id.propose_time_image_delete_third_time:
                thirdOptionAppointment = null;
                break;
        }
        updateViews();
    }

    /**
     * Redraws all three slots from the fields. A slot is shown only when its object exists and
     * isTimeSet is true. INVISIBLE, unlike GONE, keeps each row's space in the layout, so the rows
     * do not shift when a slot is cleared.
     */
    private void updateViews() {
        if (firstOptionAppointment != null && firstOptionAppointment.isTimeSet) {
            // we have valid appointment time, set text and make it visible
            firstOptionTime.setVisibility(View.VISIBLE);
            firstOptionDelete.setVisibility(View.VISIBLE);
            firstOptionTime.setText(getAppointmentTimeString(firstOptionAppointment));
        } else {
            firstOptionTime.setVisibility(View.INVISIBLE);
            firstOptionDelete.setVisibility(View.INVISIBLE);
            firstOptionTime.setText("");
        }

        if (secondOptionAppointment != null && secondOptionAppointment.isTimeSet) {
            // we have valid appointment time, set text and make it visible
            secondOptionTime.setVisibility(View.VISIBLE);
            secondOptionDelete.setVisibility(View.VISIBLE);
            secondOptionTime.setText(getAppointmentTimeString(secondOptionAppointment));
        } else {
            secondOptionTime.setVisibility(View.INVISIBLE);
            secondOptionDelete.setVisibility(View.INVISIBLE);
            secondOptionTime.setText("");
        }


        if (thirdOptionAppointment != null && thirdOptionAppointment.isTimeSet) {
            // we have valid appointment time, set text and make it visible
            thirdOptionTime.setVisibility(View.VISIBLE);
            thirdOptionDelete.setVisibility(View.VISIBLE);
            thirdOptionTime.setText(getAppointmentTimeString(thirdOptionAppointment));
        } else {
            thirdOptionTime.setVisibility(View.INVISIBLE);
            thirdOptionDelete.setVisibility(View.INVISIBLE);
            thirdOptionTime.setText("");
        }
    }

    /**
     * Formats a slot as the date followed by a 12-hour time. For example, hour 13 with minute 5
     * gives 1:05 pm, hour 0 gives 12 am and hour 12 gives 12 pm.
     */
    private String getAppointmentTimeString(ProposeAppointmentTime option) {
        String minuteString;
        String timeStr;
        // Minutes are zero-padded to two digits: 0 gives 00, 7 gives 07 and 45 stays 45.
        if (option.fromTimeMinutes == 0) minuteString = "00";
        else if (0 < option.fromTimeMinutes && option.fromTimeMinutes < 10)
            minuteString = "0" + option.fromTimeMinutes;
        else minuteString = Integer.toString(option.fromTimeMinutes);

        // midnight is shown as 12 am on the 12-hour clock
        if (option.fromTime == 0)
            timeStr = "12:" + minuteString + " am";
        else if (option.fromTime <= 11)
            timeStr = Integer.toString(option.fromTime) + ":" + minuteString + " am";
        else if (option.fromTime == 12)
            timeStr = Integer.toString(option.fromTime) + ":" + minuteString + " pm";
        else
            timeStr = Integer.toString(option.fromTime - 12) + ":" + minuteString + " pm";

        // The pattern prints the abbreviated weekday, the abbreviated month, a two-digit day and a
        // four-digit year in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("E, MMM dd, yyyy");
        // Starts from the current moment and replaces only year, month and day; the time of day is
        // left over but not printed by the pattern.
        Calendar c = Calendar.getInstance();
        // The slot stores month 1-based because the date listener adds one, while Calendar counts
        // months from 0, so one is subtracted here.
        c.set(option.year, option.month - 1, option.day);

        // Joins the date and time with " @ ", so a 1:05 pm slot ends in "@ 1:05 pm".
        return sdf.format(c.getTime()) + " @ " + timeStr;
    }

    /**
     * Called by the date picker with the slot position and a 0-based month. It replaces the slot
     * with a new object even if one existed, which discards any time set before, and then chains
     * straight into the time picker for the same slot.
     */
    private AppointmentDatePickerFragment.DateSetListener onDateSetListener = new AppointmentDatePickerFragment.DateSetListener() {
        @Override
        public void onDateSetListener(int position, int year, int month, int day) {
            switch (position) {
                case FIRST_OPTION:
                    firstOptionAppointment = new ProposeAppointmentTime();
                    firstOptionAppointment.year = year;
                    // Stored 1-based; getAppointmentTimeString subtracts one again before building
                    // the Calendar.
                    firstOptionAppointment.month = month + 1;
                    firstOptionAppointment.day = day;
                    showTimePicker(FIRST_OPTION);
                    break;
                case SECOND_OPTION:
                    secondOptionAppointment = new ProposeAppointmentTime();
                    secondOptionAppointment.year = year;
                    secondOptionAppointment.month = month + 1;
                    secondOptionAppointment.day = day;
                    showTimePicker(SECOND_OPTION);
                    break;
                case THIRD_OPTION:
                    thirdOptionAppointment = new ProposeAppointmentTime();
                    thirdOptionAppointment.year = year;
                    thirdOptionAppointment.month = month + 1;
                    thirdOptionAppointment.day = day;
                    showTimePicker(THIRD_OPTION);
                    break;
            }
        }
    };

    /**
     * Completes a slot with the hour and minute from the time picker. The null check skips a slot
     * that was deleted while the picker was open, and priority is set to 1 for every slot.
     * updateViews runs for any position, so the display is refreshed even when no slot changed.
     */
    private AppointmentTimePickerFragment.TimeSetListener onTimeSetListener = new AppointmentTimePickerFragment.TimeSetListener() {
        @Override
        public void onTimeSetListener(int position, int hourOfDay, int minute) {
            switch (position) {
                case FIRST_OPTION:
                    if (firstOptionAppointment != null) {
                        firstOptionAppointment.fromTime = hourOfDay;
                        firstOptionAppointment.fromTimeMinutes = minute;
                        firstOptionAppointment.priority = 1;
                        firstOptionAppointment.isTimeSet = true;
                    }
                    break;
                case SECOND_OPTION:
                    if (secondOptionAppointment != null) {
                        secondOptionAppointment.fromTime = hourOfDay;
                        secondOptionAppointment.fromTimeMinutes = minute;
                        secondOptionAppointment.priority = 1;
                        secondOptionAppointment.isTimeSet = true;
                    }
                    break;
                case THIRD_OPTION:
                    if (thirdOptionAppointment != null) {
                        thirdOptionAppointment.fromTime = hourOfDay;
                        thirdOptionAppointment.fromTimeMinutes = minute;
                        thirdOptionAppointment.priority = 1;
                        thirdOptionAppointment.isTimeSet = true;
                    }
                    break;
            }
            updateViews();
        }
    };

    /**
     * The fragment carries the slot position and hands it back to onDateSetListener, which keeps
     * the chained date and time dialogs tied to one slot.
     */
    private void showDatePicker(int position) {
        AppointmentDatePickerFragment dateFragment = AppointmentDatePickerFragment.create(position);
        dateFragment.setOnDateSetListener(onDateSetListener);
        dateFragment.show(getSupportFragmentManager(), "Date Picker");
    }

    private void showTimePicker(int position) {
        AppointmentTimePickerFragment timeFragment = AppointmentTimePickerFragment.create(position);
        timeFragment.setOnTimeSetListener(onTimeSetListener);
        timeFragment.show(getSupportFragmentManager(), "Time Picker");
    }

    /**
     * Each slot is null when empty and counts as chosen only once isTimeSet is true.
     */
    ProposeAppointmentTime firstOptionAppointment = null;
    ProposeAppointmentTime secondOptionAppointment = null;
    ProposeAppointmentTime thirdOptionAppointment = null;

    /**
     * Collects the completed slots in first-to-third order and skips empty ones; if only the
     * second and third are set, the list has two entries. With none set, the screen closes without
     * a request and without RESULT_REFRESH.
     */
    private void handleSaveAppointmentTime() {
        ArrayList<ProposeAppointmentTime> timeList = new ArrayList<>();
        if (firstOptionAppointment != null && firstOptionAppointment.isTimeSet) {
            timeList.add(firstOptionAppointment);
        }
        if (secondOptionAppointment != null && secondOptionAppointment.isTimeSet) {
            timeList.add(secondOptionAppointment);
        }
        if (thirdOptionAppointment != null && thirdOptionAppointment.isTimeSet) {
            timeList.add(thirdOptionAppointment);
        }
        if (timeList.size() > 0) {
            // The outcome arrives later as a broadcast to broadcastListener, not as a return
            // value.
            client.proposeAppointmentTime(ProviderUtils.getCurrentProviderId(this), projectId, timeList);
            showLoadingDialog();
        } else {
            // nothing to save
            finish();
        }
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.PROPOSE_APPOINTMENT_TIME.SUCCESS");
        filter.addAction("smithpro.event.PROPOSE_APPOINTMENT_TIME.FAILURE");
        LocalBroadcastManager.getInstance(ProposeTimeActivity.this).registerReceiver(broadcastListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(ProposeTimeActivity.this).unregisterReceiver(broadcastListener);
    }

    /**
     * On success the activity sets RESULT_REFRESH so the caller reloads, then closes. On failure
     * it stays open with its slots intact so the user can save again.
     */
    private BroadcastReceiver broadcastListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();
            if ("smithpro.event.PROPOSE_APPOINTMENT_TIME.SUCCESS".equals(act)) {
                hideLoadingDialog();
                ProposeTimeActivity.this.setResult(ActivityConstants.RESULT_REFRESH);
                finish();
            } else if ("smithpro.event.PROPOSE_APPOINTMENT_TIME.FAILURE".equals(act)) {
                hideLoadingDialog();
                ToastUtils.showToast(ProposeTimeActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
            }
        }
    };

    /**
     * Created along with the activity, so the posted timeout runs on the same thread and may
     * update the UI.
     */
    protected Handler handler = new Handler();
    /**
     * Runs if neither broadcast hides the dialog within PROGRESS_BAR_TIMEOUT. The receiver stays
     * registered, so a late success still sets the result and closes the screen.
     */
    protected Runnable loadingDialogRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingDialog();
            ToastUtils.showToast(ProposeTimeActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Each save opens a dialog and arms the timeout; either broadcast or the timeout undoes both
     * through hideLoadingDialog.
     */
    private void showLoadingDialog() {
        loadingDialog = MaterialDialogUtils.showLoadingProgress((ProposeTimeActivity.this));
        handler.postDelayed(loadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
    }

    /**
     * The null checks allow calls before any dialog has been shown, as from the timeout path.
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
