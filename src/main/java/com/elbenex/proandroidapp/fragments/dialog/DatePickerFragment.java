/*
 * Shows a date picker that opens on a date supplied at creation and passes the choice straight to
 * a standard DatePickerDialog.OnDateSetListener. create serializes the initial date into the
 * arguments, and onCreateDialog reads it back and splits it into year, month and day through
 * CommonUtils. The listener is handed to the dialog when the dialog is built, so it must be set
 * before then.
 */
package com.elbenex.proandroidapp.fragments.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.elbenex.proandroidapp.utils.CommonUtils;

import java.util.Date;

public class DatePickerFragment extends DialogFragment {
    public static final String ARG_INITIAL_DATE = "initial_date";

    /**
     * Passed to the dialog unchanged, so it receives the framework's year, zero-based month and
     * day.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener;

    public static DatePickerFragment create(Date initialDate) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INITIAL_DATE, initialDate);
        datePickerFragment.setArguments(args);

        return datePickerFragment;
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        mDateSetListener = dateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because create stores a Date under this key.
        Date initialDate = (Date) getArguments().getSerializable(ARG_INITIAL_DATE);

        // Create a new instance of DatePickerDialog
        return new DatePickerDialog(getActivity(), mDateSetListener, CommonUtils.getYear(initialDate),
                CommonUtils.getMonth(initialDate), CommonUtils.getDate(initialDate));
    }
}
