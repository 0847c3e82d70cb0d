/*
 * Binds the search toolbar's query field and clear button into a SearchActivity and sends
 * debounced clicks on the button to its onClick. unbind drops both field references.
 */
package com.elbenex.proandroidapp.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_toolbar_label_query, "field 'mSearchEdit'");
    target.mSearchEdit = finder.castView(view, R.id.search_toolbar_label_query, "field 'mSearchEdit'");
    // The clear button is both a field and a click target, so it is cast into mClearSearchButton
    // and also given the listener.
    view = finder.findRequiredView(source, R.id.search_toolbar_button_clear, "field 'mClearSearchButton' and method 'onClick'");
    target.mClearSearchButton = finder.castView(view, R.id.search_toolbar_button_clear, "field 'mClearSearchButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only references are cleared; the listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mSearchEdit = null;
    target.mClearSearchButton = null;
  }
}
