/*
 * Binds the list view of SelectedCategoryActivity to its categoryList field by id, and unbind
 * drops that reference.
 */
package com.elbenex.proandroidapp.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class SelectedCategoryActivity$$ViewBinder<T extends SelectedCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id must exist in the inflated layout, since this is a required lookup.
    view = finder.findRequiredView(source, R.id.selected_category_list, "field 'categoryList'");
    target.categoryList = finder.castView(view, R.id.selected_category_list, "field 'categoryList'");
  }

  @Override public void unbind(T target) {
    target.categoryList = null;
  }
}
