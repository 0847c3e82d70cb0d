/*
 * Connects QuoteListActivity to its layout. bind looks up the required quote_list view in the
 * source, casts it and stores it in the activity's quoteList field. unbind sets that field back to
 * null.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

/**
 * A class calls methods to bind the view directly to QuoteListActivity.
 */
public class QuoteListActivity$$ViewBinder<T extends QuoteListActivity> implements ButterKnife.ViewBinder<T> {


  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quote_list, "field 'quoteList'");
    target.quoteList = finder.castView(view, R.id.quote_list, "field 'quoteList'");
  }

  @Override public void unbind(T target) {
    target.quoteList = null;
  }
}
