/*
 * Shows a date picker dialog that opens on today's date and reports the chosen date, tagged with
 * an integer position, to a listener. create stores the position in the fragment arguments, and
 * onCreateDialog copies it into a field. The dialog callback then passes that position, with year,
 * month and day, to the DateSetListener most recently given to setOnDateSetListener.
 */
package com.elbenex.proandroidapp.fragments.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

public class AppointmentDatePickerFragment extends DialogFragment {
    /**
     * Argument key under which create stores the position that is sent back with the chosen date.
     */
    public static final String DATE_PICKER_OPTION_POSITION = "smithpro.date.option.position";

    private DateSetListener listener;
    private int position;

    public static AppointmentDatePickerFragment create(int position) {
        AppointmentDatePickerFragment fragment = new AppointmentDatePickerFragment();
        Bundle args = new Bundle();
        args.putInt(DATE_PICKER_OPTION_POSITION, position);
        fragment.setArguments(args);

        return fragment;
    }

    public void setOnDateSetListener(DateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The position is read from the arguments bundle, not kept from create, so it is the value
        // the framework saved with the fragment.
        position = getArguments().getInt(DATE_PICKER_OPTION_POSITION);

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // If no listener has been set, the chosen date is dropped.
                if (listener != null) {
                    listener.onDateSetListener(position, year, monthOfYear, dayOfMonth);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    public interface DateSetListener {
        /**
         * monthOfYear is passed on as DatePicker gives it, counting from zero, so January is 0.
         */
        void onDateSetListener(int position, int year, int monthOfYear, int dayOfMonth);
    }
}
