/*
 * Keeps its own list of AttachmentItem entries and draws each as a thumbnail that Picasso loads,
 * fits and center-crops into the row. Every change, whether from updateMediaList, addMedia or a
 * remove tap, goes through notifyDataChanged. That method refreshes the list view and then calls
 * the listener, so the listener must be non-null. getMedias returns the live list, so edits made
 * through it skip that notification.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.AttachmentItem;
import com.google.common.collect.Lists;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Photo attachments of a document, each with a remove control. The listener hears of every
 * change to the list.
 */
public class AttachmentAdapter extends BaseAdapter implements ListAdapter {

    public interface OnDataChangeListener {
        void onChange();
    }

    private static class ViewHolder {
        ImageView image;
        View remove;
    }

    private Activity mActivity;
    private OnDataChangeListener mListener;
    private ArrayList<AttachmentItem> mMedias = Lists.newArrayList();

    public AttachmentAdapter(Activity activity, OnDataChangeListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mMedias.size();
    }

    @Override
    public AttachmentItem getItem(int position) {
        return mMedias.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever an earlier item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_attachment, parent, false);

            vh = new ViewHolder();
            vh.image = (ImageView) convertView.findViewById(R.id.item_attachment_image);
            vh.remove = convertView.findViewById(R.id.item_attachment_button_remove);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Picasso.with(mActivity).load(mMedias.get(position).mediaUri).fit().centerCrop().into(vh.image);
        // The listener captures the position at bind time. Removing index 1 of 3 moves the last
        // item to index 1, and the notify that follows rebinds the rows so each listener gets its
        // current position.
        vh.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMedias.remove(position);
                notifyDataChanged();
            }
        });

        return convertView;
    }

    public void updateMediaList(ArrayList<AttachmentItem> medias) {
        // Copies the given entries into the adapter's own list instead of keeping a reference to
        // the caller's list.
        mMedias.clear();
        mMedias.addAll(medias);
        notifyDataChanged();
    }

    public void addMedia(AttachmentItem media) {
        mMedias.add(media);
        notifyDataChanged();
    }

    public ArrayList<AttachmentItem> getMedias() {
        return mMedias;
    }

    private void notifyDataChanged() {
        notifyDataSetChanged();
        mListener.onChange();
    }
}
