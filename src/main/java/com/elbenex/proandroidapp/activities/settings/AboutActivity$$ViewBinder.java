/*
 * Binds AboutActivity's version label: bind finds the required view by id, fails with the quoted
 * field name if it is absent, then casts and stores it; unbind clears the field.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_label_version, "field 'mVersionText'");
    target.mVersionText = finder.castView(view, R.id.about_label_version, "field 'mVersionText'");
  }

  @Override public void unbind(T target) {
    target.mVersionText = null;
  }
}
