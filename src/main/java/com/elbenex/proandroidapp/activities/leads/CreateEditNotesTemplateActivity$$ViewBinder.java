/*
 * Finds the title and notes views in source by id and casts them into target's titleEdit and
 * notesEdit. unbind sets both back to null. A missing id fails with a message that names the
 * field.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elbenex.proandroidapp.R;

public class CreateEditNotesTemplateActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.leads.CreateEditNotesTemplateActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notes_template_label_title, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.notes_template_label_title, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.notes_template_label_notes, "field 'notesEdit'");
    target.notesEdit = finder.castView(view, R.id.notes_template_label_notes, "field 'notesEdit'");
  }

  @Override public void unbind(T target) {
    target.titleEdit = null;
    target.notesEdit = null;
  }
}
