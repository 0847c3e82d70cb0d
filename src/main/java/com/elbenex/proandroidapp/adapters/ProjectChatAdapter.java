/*
 * Shows a project's chat messages from Realm results in one recycled row layout with two bubbles;
 * the homeowner's side also shows a sender name looked up from stored chat users. Each bind picks
 * the bubble by where the message came from. It then loads an image message through Picasso or
 * renders the text as HTML, and prints a 12-hour time. A day label appears above a message when
 * its formatted date differs from the previous message's, so labels mark day changes only as the
 * results are ordered.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.model.Chat;
import com.elbenex.proandroidapp.api.model.ChatUser;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;

/**
 * Chat of one project, backed by Realm results. It uses the admin chat row: the homeowner's
 * messages take the left bubble and the pro's the right one, with a day label on each day change.
 */
public class ProjectChatAdapter extends RealmBaseAdapter<Chat> implements ListAdapter {

    private static class ViewHolder {
        TextView date;
        View userContainer;
        TextView userName;
        ImageView userImage;
        TextView userMessage;
        TextView userTime;
        View proContainer;
        ImageView proImage;
        TextView proMessage;
        TextView proTime;
    }

    private Activity context;

    public ProjectChatAdapter(Activity context, RealmResults<Chat> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_admin_chat, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.date = (TextView) convertView.findViewById(R.id.admin_chat_label_date);
            viewHolder.userContainer = convertView.findViewById(R.id.admin_chat_container_admin_chat);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.admin_chat_label_admin);
            viewHolder.userImage = (ImageView) convertView.findViewById(R.id.admin_chat_image_admin_image);
            viewHolder.userMessage = (TextView) convertView.findViewById(R.id.admin_chat_label_admin_message);
            viewHolder.userTime = (TextView) convertView.findViewById(R.id.admin_chat_label_admin_time);
            viewHolder.proContainer = convertView.findViewById(R.id.admin_chat_container_pro_chat);
            viewHolder.proImage = (ImageView) convertView.findViewById(R.id.admin_chat_image_pro_image);
            viewHolder.proMessage = (TextView) convertView.findViewById(R.id.admin_chat_label_pro_message);
            viewHolder.proTime = (TextView) convertView.findViewById(R.id.admin_chat_label_pro_time);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Chat chat = realmResults.get(position);
        // Days are compared as formatted MM/dd/yy strings in the default time zone, so two
        // messages on the same calendar day hide the second label even hours apart.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
        String chatDateStr = sdf.format(chat.getChatDate());
        // Position 0 always shows its date; a later row shows it only when the previous row's day
        // string differs.
        if (position == 0 || !sdf.format(realmResults.get(position - 1).getChatDate()).equals(chatDateStr)) {
            viewHolder.date.setVisibility(View.VISIBLE);
            viewHolder.date.setText(chatDateStr);
        } else {
            viewHolder.date.setVisibility(View.GONE);
        }

        TextView message;
        ImageView image;
        TextView time;
        // Both containers get their visibility set on each bind, because a recycled row may have
        // shown the other side.
        if (chat.isFromUser()) {
            viewHolder.userContainer.setVisibility(View.VISIBLE);
            viewHolder.proContainer.setVisibility(View.GONE);
            // The name is looked up on every bind; an unknown user yields null, which setText
            // shows as empty text.
            viewHolder.userName.setText(getUserName(chat.getUserId()));
            message = viewHolder.userMessage;
            image = viewHolder.userImage;
            time = viewHolder.userTime;
        } else {
            viewHolder.proContainer.setVisibility(View.VISIBLE);
            viewHolder.userContainer.setVisibility(View.GONE);
            message = viewHolder.proMessage;
            image = viewHolder.proImage;
            time = viewHolder.proTime;
        }

        String text = chat.getChatMessage();
        // An image message is an <img> tag; its URL runs from src=" to the last 3 characters.
        if (text.startsWith("<img")) {
            message.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            // For example, <img src="a.png"/>: lastIndexOf("src=") + 5 skips src=" and length() -
            // 3 drops "/>, leaving a.png.
            Picasso.with(context).load(text.substring(text.lastIndexOf("src=") + 5, text.length() - 3)).into(image);
        } else {
            message.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            message.setText(Html.fromHtml(text));
        }
        // hh is the 12-hour clock and a is the AM/PM marker.
        time.setText(new SimpleDateFormat("hh:mm a").format(chat.getChatDate()));

        return convertView;
    }

    /**
     * Opens and closes its own Realm instance on each call and returns the first matching
     * ChatUser's name, or null when no stored user has this id.
     */
    private String getUserName(long userId) {
        String rv = null;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmResults<ChatUser> results = realm.where(ChatUser.class).equalTo("id", userId).findAll();
        if (results.size() > 0) {
            rv = results.first().getName();
        }
        realm.close();

        return rv;
    }
}
