/*
 * Connects a ChatActivity to its layout: bind looks up four required views by id and casts each
 * into its target field, then attaches debounced click listeners that forward the send, camera and
 * clear-image taps to the activity's handler methods. unbind only nulls the four view fields and
 * leaves the click listeners on their views. Each string argument names the member being bound,
 * for the finder's error messages.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so every id used here must exist in
   * the layout the activity inflates before calling ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_list, "field 'mChatList'");
    target.mChatList = finder.castView(view, R.id.chat_list, "field 'mChatList'");
    view = finder.findRequiredView(source, R.id.chat_label_message, "field 'mMessageEdit'");
    target.mMessageEdit = finder.castView(view, R.id.chat_label_message, "field 'mMessageEdit'");
    view = finder.findRequiredView(source, R.id.chat_image_message, "field 'mMessageImage'");
    target.mMessageImage = finder.castView(view, R.id.chat_image_message, "field 'mMessageImage'");
    view = finder.findRequiredView(source, R.id.chat_image_container_preview, "field 'mMessageImageContainer'");
    target.mMessageImageContainer = finder.castView(view, R.id.chat_image_container_preview, "field 'mMessageImageContainer'");
    view = finder.findRequiredView(source, R.id.chat_label_send, "method 'sendClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is cast to TextView because sendClicked declares a TextView parameter.
        target.sendClicked(
          finder.<TextView>castParam(p0, "doClick", 0, "sendClicked", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.chat_image_camera, "method 'cameraClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cameraClicked(
          finder.<ImageView>castParam(p0, "doClick", 0, "cameraClicked", 0)
        );
      }
    });
    view = finder.findRequiredView(source, R.id.chat_image_clear_image, "method 'handleCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // handleCancel takes a plain View, so p0 is passed on without a cast.
        target.handleCancel(
          p0
        );
      }
    });
  }

  /**
   * Only view references are cleared, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.mChatList = null;
    target.mMessageEdit = null;
    target.mMessageImage = null;
    target.mMessageImageContainer = null;
  }
}
