/*
 * Finds the required ViewPager by id and assigns it to mPager; unbind clears the reference so the
 * activity no longer holds the pager after its views are released.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

// Generated code from Butter Knife. Do not modify!
public class PhotoViewActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.leads.PhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_view_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.photo_view_pager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.mPager = null;
  }
}
