/*
 * Connects NotesTemplatesActivity to its layout: bind looks up the template list and the
 * empty-list message by id and stores them in the activity's fields, and sends taps on the
 * floating action button to the activity's onClick; unbind clears the two view fields.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;

public class NotesTemplatesActivity$$ViewBinder<T extends NotesTemplatesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so the layout passed to bind must contain this id, as it must for
    // the other two views.
    view = finder.findRequiredView(source, R.id.notes_templates_list, "field 'templateList'");
    target.templateList = finder.castView(view, R.id.notes_templates_list, "field 'templateList'");
    view = finder.findRequiredView(source, R.id.empty_list_message, "field 'emptyListText'");
    target.emptyListText = finder.castView(view, R.id.empty_list_message, "field 'emptyListText'");
    view = finder.findRequiredView(source, R.id.common_fab, "method 'onClick'");
    // The debouncing listener filters rapid repeated taps, so a double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onClick", 0));
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listener stays attached to the button.
   */
  @Override public void unbind(T target) {
    target.templateList = null;
    target.emptyListText = null;
  }
}
