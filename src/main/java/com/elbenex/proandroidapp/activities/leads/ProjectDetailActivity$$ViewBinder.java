/*
 * Binds a ProjectDetailActivity's view fields and click handlers to views looked up by id in the
 * given source. bind asks the Finder for each required view, casts it to the field's type and
 * stores it on the target. The two action labels get debounced click listeners that forward to
 * notForMe and contactHomeowner. unbind sets the ten view fields back to null so the target no
 * longer holds the views.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.ui.custom.CirclePageIndicator;

import cz.garberix.jakub.view.StatefulLayout;

public class ProjectDetailActivity$$ViewBinder<T extends ProjectDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description is what it reports,
    // so the error names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.stateful_view, "field 'mStateLayout'");
    target.mStateLayout = finder.castView(view, R.id.stateful_view, "field 'mStateLayout'");
    view = finder.findRequiredView(source, R.id.project_detail_container_pager, "field 'mPagerContainer'");
    // No castView here because mPagerContainer is declared as a plain View.
    target.mPagerContainer = view;
    view = finder.findRequiredView(source, R.id.project_detail_label_name, "field 'mProjectName'");
    target.mProjectName = finder.castView(view, R.id.project_detail_label_name, "field 'mProjectName'");
    view = finder.findRequiredView(source, R.id.project_detail_label_job_number, "field 'mProjectJobNumber'");
    target.mProjectJobNumber = finder.castView(view, R.id.project_detail_label_job_number, "field 'mProjectJobNumber'");
    view = finder.findRequiredView(source, R.id.project_detail_label_description, "field 'mProjectDescription'");
    target.mProjectDescription = finder.castView(view, R.id.project_detail_label_description, "field 'mProjectDescription'");
    view = finder.findRequiredView(source, R.id.project_detail_label_location, "field 'mProjectLocation'");
    target.mProjectLocation = finder.castView(view, R.id.project_detail_label_location, "field 'mProjectLocation'");
    view = finder.findRequiredView(source, R.id.project_detail_pager_images, "field 'mProjectImagePager'");
    target.mProjectImagePager = finder.castView(view, R.id.project_detail_pager_images, "field 'mProjectImagePager'");
    view = finder.findRequiredView(source, R.id.project_detail_image_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.project_detail_image_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.project_detail_container_user, "field 'mUserContainer'");
    target.mUserContainer = finder.castView(view, R.id.project_detail_container_user, "field 'mUserContainer'");
    view = finder.findRequiredView(source, R.id.project_detail_label_user_avatar, "field 'mUserInitials'");
    target.mUserInitials = finder.castView(view, R.id.project_detail_label_user_avatar, "field 'mUserInitials'");
    view = finder.findRequiredView(source, R.id.project_detail_label_action_not_for_me, "method 'notForMe'");
    // The debouncing listener filters rapid repeat clicks, so a double tap on the label calls
    // notForMe once rather than opening two remove dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.notForMe(view);
      }
    });
    view = finder.findRequiredView(source, R.id.project_detail_label_action_contact_homeowner, "method 'contactHomeowner'");
    // Same debouncing for the contact action, which otherwise could fire addProToQuote or the
    // send-quote screen twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.contactHomeowner(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views, which still call
   * back into the target.
   */
  @Override public void unbind(T target) {
    target.mStateLayout = null;
    target.mPagerContainer = null;
    target.mProjectName = null;
    target.mProjectJobNumber = null;
    target.mProjectDescription = null;
    target.mProjectLocation = null;
    target.mProjectImagePager = null;
    target.mIndicator = null;
    target.mUserContainer = null;
    target.mUserInitials = null;
  }
}
