/*
 * Binds chat summaries to the rows of an inbox list. Each row shows either a profile picture
 * loaded by Picasso or the user's initials, the user and project names, and a preview of the last
 * message, or a camera icon when that message is an image tag. It also shows a relative time and
 * an unread count. setChatItems replaces the whole backing list and triggers a redraw, and getView
 * recycles rows through a ViewHolder stored in each row's tag.
 */
package com.elbenex.proandroidapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.api.model.ChatListItem;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.common.collect.Lists;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class InboxAdapter extends BaseAdapter implements ListAdapter {

    private Context mContext;
    private ArrayList<ChatListItem> mChats = Lists.newArrayList();

    public InboxAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mChats.size();
    }

    @Override
    public ChatListItem getItem(int position) {
        return mChats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row's root get layout params
            // suited to the list without adding it to the list here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat, parent, false);
            vh = new ViewHolder();
            vh.userProfile = (ImageView) convertView.findViewById(R.id.chat_image_user_profile);
            vh.userInitials = (TextView) convertView.findViewById(R.id.chat_label_user_initials);
            vh.userName = (TextView) convertView.findViewById(R.id.chat_label_user_name);
            vh.projectName = (TextView) convertView.findViewById(R.id.chat_label_project_name);
            vh.lastMessage = (TextView) convertView.findViewById(R.id.chat_label_last_message);
            vh.chatCamera = (ImageView) convertView.findViewById(R.id.chat_image_last_message_camera);
            vh.numUnread = (TextView) convertView.findViewById(R.id.chat_label_number_unread);
            vh.chatTime = (RelativeTimeTextView) convertView.findViewById(R.id.chat_label_time);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        ChatListItem chatItem = mChats.get(position);
        // Exactly one of picture and initials is visible per row; both branches set both views
        // because a recycled row keeps the previous chat's visibility.
        if (!TextUtils.isEmpty(chatItem.userProfileUrl)) {
            vh.userProfile.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(chatItem.userProfileUrl).into(vh.userProfile);
            vh.userInitials.setVisibility(View.GONE);
        } else {
            vh.userProfile.setVisibility(View.GONE);
            vh.userInitials.setVisibility(View.VISIBLE);
            vh.userInitials.setText(getInitials(chatItem.userName));
        }
        vh.userName.setText(chatItem.userName);
        vh.projectName.setText(chatItem.projectName);
        // Do they have a last message? No messages to worry about
        if (TextUtils.isEmpty(chatItem.lastMessage)) {
            // INVISIBLE rather than GONE keeps the space these views occupy in the layout while
            // hiding them.
            vh.lastMessage.setVisibility(View.INVISIBLE);
            vh.chatCamera.setVisibility(View.INVISIBLE);
        // Are they last message images?
        } else if (chatItem.lastMessage.startsWith("<img class=")) {
            vh.chatCamera.setVisibility(View.VISIBLE);
            vh.lastMessage.setVisibility(View.GONE);
        // Must be a regular message
        } else {
            vh.chatCamera.setVisibility(View.GONE);
            vh.lastMessage.setVisibility(View.VISIBLE);
            vh.lastMessage.setText(chatItem.lastMessage);
        }
        // chatDate must be non-null here; the view shows the time relative to this millisecond
        // timestamp.
        vh.chatTime.setReferenceTime(chatItem.chatDate.getTime());
        // Unread chats get a count badge and a smithblue time; otherwise the badge is hidden and
        // the time is set back to dark_gray, which recycled rows need.
        if (chatItem.numUnreadMessages > 0) {
            vh.numUnread.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the int into text; passing the int alone to
            // setText would be read as a string resource id.
            vh.numUnread.setText("" + chatItem.numUnreadMessages);
            vh.chatTime.setTextColor(mContext.getResources().getColor(R.color.smithblue));
        } else {
            vh.numUnread.setVisibility(View.GONE);
            vh.chatTime.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        }
        return convertView;
    }

    public void setChatItems(ArrayList<ChatListItem> chatItems) {
        mChats.clear();
        mChats.addAll(chatItems);
        notifyDataSetChanged();
    }

    // First letters of at most the first two words of the name
    private String getInitials(String name) {
        // Example: "Ana Maria Lopez" takes "A" and "M" and stops at the third word, giving "AM";
        // empty pieces from doubled spaces still count toward the two, so "Ana  Lopez" gives only
        // "A".
        if (!TextUtils.isEmpty(name)) {
            String[] splitNames= name.split(" ");
            StringBuilder stringBuilder = new StringBuilder();
            int count = 0;
            for (String n : splitNames) {
                if (count > 1) {
                    break;
                }
                if (!TextUtils.isEmpty(n)) {
                    stringBuilder.append(n.charAt(0));
                }
                count++;
            }
            return stringBuilder.toString();
        }
        // A null or empty name yields null, which setText shows as empty text.
        return null;
    }

    private static class ViewHolder {
        ImageView userProfile;
        TextView userInitials;
        TextView userName;
        TextView projectName;
        TextView lastMessage;
        ImageView chatCamera;
        TextView numUnread;
        RelativeTimeTextView chatTime;
    }
}
