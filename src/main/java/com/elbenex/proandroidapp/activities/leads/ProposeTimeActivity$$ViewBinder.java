/*
 * Wires ProposeTimeActivity to its layout for three time slots. For each slot it stores the time
 * label and the delete icon in the activity's fields and sends taps on the delete icon to
 * onDeleteClick. It then sends taps on the three slot containers to onProposeClick. Both handlers
 * receive the tapped view and tell the slots apart by its id, so the ids used here must match the
 * cases in the activity's switch statements. unbind clears the six view fields but leaves the
 * listeners in place.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class ProposeTimeActivity$$ViewBinder<T extends ProposeTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.propose_time_label_first_time, "field 'firstOptionTime'");
    target.firstOptionTime = finder.castView(view, R.id.propose_time_label_first_time, "field 'firstOptionTime'");
    // One lookup serves both the field and the click binding, so the icon the activity shows or
    // hides is the same view that receives the tap.
    view = finder.findRequiredView(source, R.id.propose_time_image_delete_first_time, "field 'firstOptionDelete' and method 'onDeleteClick'");
    target.firstOptionDelete = finder.castView(view, R.id.propose_time_image_delete_first_time, "field 'firstOptionDelete'");
    // Taps are debounced, so a rapid double tap on an icon clears the slot once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDeleteClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.propose_time_label_second_time, "field 'secondOptionTime'");
    target.secondOptionTime = finder.castView(view, R.id.propose_time_label_second_time, "field 'secondOptionTime'");
    view = finder.findRequiredView(source, R.id.propose_time_image_delete_second_time, "field 'secondOptionDelete' and method 'onDeleteClick'");
    target.secondOptionDelete = finder.castView(view, R.id.propose_time_image_delete_second_time, "field 'secondOptionDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDeleteClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.propose_time_label_third_time, "field 'thirdOptionTime'");
    target.thirdOptionTime = finder.castView(view, R.id.propose_time_label_third_time, "field 'thirdOptionTime'");
    view = finder.findRequiredView(source, R.id.propose_time_image_delete_third_time, "field 'thirdOptionDelete' and method 'onDeleteClick'");
    target.thirdOptionDelete = finder.castView(view, R.id.propose_time_image_delete_third_time, "field 'thirdOptionDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDeleteClick(p0);
      }
    });
    // The containers get click handlers only and no field; the activity never refers to them
    // directly.
    view = finder.findRequiredView(source, R.id.propose_time_container_first, "method 'onProposeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onProposeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.propose_time_container_second, "method 'onProposeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onProposeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.propose_time_container_third, "method 'onProposeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onProposeClick(p0);
      }
    });
  }

  /**
   * After this the six fields are null, so the activity must not call updateViews, which reads all
   * of them.
   */
  @Override public void unbind(T target) {
    target.firstOptionTime = null;
    target.firstOptionDelete = null;
    target.secondOptionTime = null;
    target.secondOptionDelete = null;
    target.thirdOptionTime = null;
    target.thirdOptionDelete = null;
  }
}
