/*
 * Connects SelectCategoryActivity to its layout. bind stores the required search field and
 * category list in searchEdit and categoryList, and wires the clear button to the activity's
 * onClick. unbind clears only the two fields and leaves the listener on the button.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

/**
 * A class calls methods to bind the view directly to SelectCategoryActivity.
 */
public class SelectCategoryActivity$$ViewBinder<T extends SelectCategoryActivity> implements ButterKnife.ViewBinder<T> {


  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_toolbar_label_query, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.search_toolbar_label_query, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.category_list, "field 'categoryList'");
    target.categoryList = finder.castView(view, R.id.category_list, "field 'categoryList'");
    view = finder.findRequiredView(source, R.id.search_toolbar_button_clear, "method 'onClick'");
    // The listener's doClick passes the clicked view straight to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.categoryList = null;
  }
}
