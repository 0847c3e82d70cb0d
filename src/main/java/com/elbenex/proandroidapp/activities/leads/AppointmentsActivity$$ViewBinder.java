/*
 * Finds the required appointments list view by id, casts it and stores it in mAppointmentsList;
 * unbind sets the field back to null, so the activity no longer references the list after
 * teardown.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

// Generated code from Butter Knife. Do not modify!
public class AppointmentsActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.leads.AppointmentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appointments_list, "field 'mAppointmentsList'");
    target.mAppointmentsList = finder.castView(view, R.id.appointments_list, "field 'mAppointmentsList'");
  }

  @Override public void unbind(T target) {
    target.mAppointmentsList = null;
  }
}
