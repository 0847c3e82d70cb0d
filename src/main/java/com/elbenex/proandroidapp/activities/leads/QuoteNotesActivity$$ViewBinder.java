/*
 * Binds three views of the quote notes layout to the activity's fields by resource id and gives
 * the manage button a debounced click listener that calls onManageClicked with the clicked view.
 * findRequiredView fails the bind when an id is absent from the layout. unbind nulls only the
 * three view fields, so the click listener stays on the button.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class QuoteNotesActivity$$ViewBinder<T extends QuoteNotesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quote_notes_list_template, "field 'templateList'");
    target.templateList = finder.castView(view, R.id.quote_notes_list_template, "field 'templateList'");
    view = finder.findRequiredView(source, R.id.quote_notes_list_historical, "field 'historicalList'");
    target.historicalList = finder.castView(view, R.id.quote_notes_list_historical, "field 'historicalList'");
    view = finder.findRequiredView(source, R.id.quote_notes_label_historical_notes, "field 'historicalTitleText'");
    target.historicalTitleText = finder.castView(view, R.id.quote_notes_label_historical_notes, "field 'historicalTitleText'");
    // The button is not stored in a field; only its listener keeps a reference to the target.
    view = finder.findRequiredView(source, R.id.quote_notes_button_manage_template, "method 'onManageClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onManageClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.templateList = null;
    target.historicalList = null;
    target.historicalTitleText = null;
  }
}
