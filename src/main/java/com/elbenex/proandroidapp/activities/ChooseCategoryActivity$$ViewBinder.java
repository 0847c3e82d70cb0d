/*
 * Wires a ChooseCategoryActivity to its layout. bind looks up each view by id, stores it in the
 * matching target field and attaches click handlers. unbind nulls the same four fields so the
 * activity no longer holds its views. Each lookup fails, quoting the field or method description,
 * if the view is absent from the layout.
 */
package com.elbenex.proandroidapp.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class ChooseCategoryActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.ChooseCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_toolbar_label_query, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.search_toolbar_label_query, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.search_toolbar_button_clear, "field 'clearSearchButton' and method 'onClick'");
    target.clearSearchButton = finder.castView(view, R.id.search_toolbar_button_clear, "field 'clearSearchButton'");
    // The clear button is both stored and given a click handler; the debouncing listener drops
    // rapid repeat taps and forwards the rest to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.category_list, "field 'categoryList'");
    target.categoryList = finder.castView(view, R.id.category_list, "field 'categoryList'");
    view = finder.findRequiredView(source, R.id.category_label_show_selected, "field 'showSelected' and method 'inShowSelectedClick'");
    target.showSelected = finder.castView(view, R.id.category_label_show_selected, "field 'showSelected'");
    // The show-selected label follows the same pattern, with its taps going to
    // inShowSelectedClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.inShowSelectedClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.clearSearchButton = null;
    target.categoryList = null;
    target.showSelected = null;
  }
}
