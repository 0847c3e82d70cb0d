/*
 * Connects the chat screen's layout views to the activity's fields and attaches three click
 * handlers. It uses ButterKnife's Finder to look up each view by id and cast it to the field's
 * type. The description string passed with each lookup names the field or method in the error that
 * is reported when a view is missing or has the wrong type. bind must run after the layout is set;
 * unbind clears the four view fields.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class ConciergeActivity$$ViewBinder<T extends ConciergeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup: a missing chat_list view is reported with the given
        // description instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.chat_list, "field 'chatList'");
        target.chatList = (ListView) finder.castView(view, R.id.chat_list, "field 'chatList'");
        view = (View) finder.findRequiredView(source, R.id.chat_label_message, "field 'messageEdit'");
        target.messageEdit = (EditText) finder.castView(view, R.id.chat_label_message, "field 'messageEdit'");
        view = (View) finder.findRequiredView(source, R.id.chat_image_message, "field 'messageImage'");
        target.messageImage = (ImageView) finder.castView(view, R.id.chat_image_message, "field 'messageImage'");
        view = (View) finder.findRequiredView(source, R.id.chat_image_container_preview, "field 'messageImageContainer'");
        target.messageImageContainer = (FrameLayout) finder.castView(view, R.id.chat_image_container_preview, "field 'messageImageContainer'");
        // The send label gets a DebouncingOnClickListener, which collapses clicks that arrive in
        // quick succession so one tap triggers only one sendClicked.
        view = (View) finder.findRequiredView(source, R.id.chat_label_send, "method 'sendClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view, which is the send label itself, to the
                // TextView parameter that sendClicked declares.
                target.sendClicked(
                    (TextView)
                    finder.castParam(p0, "doClick", 0, "sendClicked", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.chat_image_camera, "method 'cameraClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.cameraClicked(
                    (ImageView)
                    finder.castParam(p0, "doClick", 0, "cameraClicked", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.chat_image_clear_image, "method 'handleCancel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // handleCancel takes a plain View, so the clicked view is passed through without a
                // cast.
                target.handleCancel(
                        p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay
        // attached to their views.
        target.chatList = null;
        target.messageEdit = null;
        target.messageImage = null;
        target.messageImageContainer = null;
    }
}
