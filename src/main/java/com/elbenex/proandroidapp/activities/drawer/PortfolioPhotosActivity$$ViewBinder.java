/*
 * Binds three views from the activity layout onto a PortfolioPhotosActivity's fields and sends
 * clicks on two buttons to its single onClick method, which tells the buttons apart by view id.
 * Each lookup uses findRequiredView, so a missing id fails using the quoted description.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class PortfolioPhotosActivity$$ViewBinder<T extends PortfolioPhotosActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_image_bg, "field 'photoImage'");
    target.photoImage = finder.castView(view, R.id.photo_image_bg, "field 'photoImage'");
    view = finder.findRequiredView(source, R.id.fam_photo_actions, "field 'floatingActionMenu'");
    target.floatingActionMenu = finder.castView(view, R.id.fam_photo_actions, "field 'floatingActionMenu'");
    view = finder.findRequiredView(source, R.id.photo_list, "field 'photoList'");
    target.photoList = finder.castView(view, R.id.photo_list, "field 'photoList'");
    view = finder.findRequiredView(source, R.id.fab_photo_choose, "method 'onClick'");
    // The click listener is attached to the view itself, so it stays on the view after unbind
    // clears the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This button shares the same target method as the choose-photo button above, so the target
    // must branch on the view id.
    view = finder.findRequiredView(source, R.id.fab_photo_take, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three field references are cleared here; the click listeners set in bind stay on
   * their views.
   */
  @Override public void unbind(T target) {
    target.photoImage = null;
    target.floatingActionMenu = null;
    target.photoList = null;
  }
}
