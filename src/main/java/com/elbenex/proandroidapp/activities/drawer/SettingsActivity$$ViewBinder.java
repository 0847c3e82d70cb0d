/*
 * Wires the six settings buttons in SettingsActivity's layout to its click methods. bind looks up
 * each required view by id and sets a DebouncingOnClickListener whose doClick passes the clicked
 * view to the matching method. No view references are stored in the activity, so unbind has
 * nothing to clear.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

/**
 * A class calls methods to bind the view directly to SettingsActivity.
 */
public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {


  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The one view variable is reused for each lookup. Each listener captures the final target,
    // not the view, so reassigning view leaves earlier listeners unchanged.
    View view;
    view = finder.findRequiredView(source, R.id.settings_button_notes_template, "method 'notesTemplateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.notesTemplateClicked(p0
        );
      }
    });
    // findRequiredView fails if the id is not in the layout, and the description string names the
    // method in that failure's message.
    view = finder.findRequiredView(source, R.id.settings_button_items, "method 'productClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.productClicked(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.settings_button_taxes, "method 'taxesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.taxesClicked(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.settings_button_documents, "method 'documentsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.documentsClicked(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.settings_button_email_messages, "method 'emailClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.emailClicked(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.settings_button_notifications, "method 'notificationsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.notificationsClicked(p0
        );
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
