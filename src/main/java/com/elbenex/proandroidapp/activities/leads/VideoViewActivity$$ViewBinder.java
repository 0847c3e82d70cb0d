/*
 * Connects VideoViewActivity's two annotated fields to their views: bind looks each id up in the
 * given source, fails with the quoted field name if it is absent, casts the view to the field's
 * type and assigns it; unbind sets both fields back to null.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

// Generated code from Butter Knife. Do not modify!
public class VideoViewActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.leads.VideoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.video_view_progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.video_view_progress, "field 'mProgress'");
  }

  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.mProgress = null;
  }
}
