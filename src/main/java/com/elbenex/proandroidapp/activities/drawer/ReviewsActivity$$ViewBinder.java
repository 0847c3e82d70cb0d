/*
 * Connects ReviewsActivity to its layout. bind looks up the required review_list view in the
 * source, casts it and stores it in the activity's reviewList field. unbind sets that field back
 * to null.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

/**
 * A class calls methods to bind the view directly to ReviewsActivity.
 */
public class ReviewsActivity$$ViewBinder<T extends ReviewsActivity> implements ButterKnife.ViewBinder<T> {


  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.review_list, "field 'reviewList'");
    target.reviewList = finder.castView(view, R.id.review_list, "field 'reviewList'");
  }

  @Override public void unbind(T target) {
    target.reviewList = null;
  }
}
