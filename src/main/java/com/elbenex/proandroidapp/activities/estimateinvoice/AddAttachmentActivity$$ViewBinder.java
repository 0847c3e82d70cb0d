/*
 * Connects the attachment screen's views and click handlers to an AddAttachmentActivity. bind
 * looks up each required view in the source by its resource id, casts it and stores it in the
 * matching field of the target. It then attaches click listeners to the choose and take buttons,
 * and both listeners forward to the target's onClick. unbind clears the four view fields, so the
 * fields are only usable between bind and unbind.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionMenu;

public class AddAttachmentActivity$$ViewBinder<T extends AddAttachmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_label_message, "field 'mAfterPhotoMessage'");
    target.mAfterPhotoMessage = finder.castView(view, R.id.photo_label_message, "field 'mAfterPhotoMessage'");
    view = finder.findRequiredView(source, R.id.photo_image_bg, "field 'mAfterPhotoImage'");
    target.mAfterPhotoImage = finder.castView(view, R.id.photo_image_bg, "field 'mAfterPhotoImage'");
    view = finder.findRequiredView(source, R.id.fam_photo_actions, "field 'mFloatingActionMenu'");
    target.mFloatingActionMenu = finder.castView(view, R.id.fam_photo_actions, "field 'mFloatingActionMenu'");
    view = finder.findRequiredView(source, R.id.photo_list, "field 'mPhotoList'");
    target.mPhotoList = finder.castView(view, R.id.photo_list, "field 'mPhotoList'");
    // Both buttons share one onClick method, and the activity tells them apart by view id.
    // DebouncingOnClickListener debounces rapid repeated taps.
    view = finder.findRequiredView(source, R.id.fab_photo_choose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_photo_take, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are released. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mAfterPhotoMessage = null;
    target.mAfterPhotoImage = null;
    target.mFloatingActionMenu = null;
    target.mPhotoList = null;
  }
}
