/*
 * Shows a time picker dialog that opens on the current hour and minute and reports the chosen
 * time, tagged with an integer position, to a listener. create puts the position in the arguments,
 * and onCreateDialog copies it into a field. The dialog callback passes it, with hour and minute,
 * to the TimeSetListener most recently set.
 */
package com.elbenex.proandroidapp.fragments.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import java.util.Calendar;

public class AppointmentTimePickerFragment extends DialogFragment {
    public static final String TIME_PICKER_OPTION_POSITION = "smithpro.time.option.position";

    private TimeSetListener listener;
    private int position;

    public static AppointmentTimePickerFragment create(int position) {
        AppointmentTimePickerFragment fragment = new AppointmentTimePickerFragment();
        Bundle args = new Bundle();
        args.putInt(TIME_PICKER_OPTION_POSITION, position);
        fragment.setArguments(args);

        return fragment;
    }

    public void setOnTimeSetListener(TimeSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read back from the arguments bundle, so the position is the one given to create even
        // when the framework rebuilds the fragment.
        position = getArguments().getInt(TIME_PICKER_OPTION_POSITION);

        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // If no listener has been set, the chosen time is ignored.
                if (listener != null) {
                    listener.onTimeSetListener(position, hourOfDay, minute);
                }
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
    }

    public interface TimeSetListener {
        void onTimeSetListener(int position, int hourOfDay, int minute);
    }
}
