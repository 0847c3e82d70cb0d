/*
 * Shows a Realm-backed chat history as a list, one message per row, where each row holds both an
 * admin half and a user half and only one of them is shown. getView binds each AdminChat. It shows
 * a date label only when the message's day differs from the previous row's day. It then shows
 * either an image loaded with Picasso or HTML text, followed by a formatted time. In admin text,
 * makeLinkClickable swaps each HTML link for a ClickableSpan that sends job and short links to the
 * project detail screen, mailto links to an email app, and other web links to a chat-link screen.
 * getAdminName opens and closes its own Realm instance on each call to find the admin's display
 * name.
 */
package com.elbenex.proandroidapp.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.api.model.Admin;
import com.elbenex.proandroidapp.api.model.AdminChat;
import com.elbenex.proandroidapp.ui.Interactions;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmBaseAdapter;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdminChatAdapter extends RealmBaseAdapter<AdminChat> implements
        ListAdapter{

    /**
     * Caches both halves of the row, so a recycled view can switch between admin and user messages
     * by changing the two containers' visibility.
     */
    private static class ViewHolder {

        View adminContainer;
        ImageView adminImage;
        TextView adminMessage;
        TextView adminChatTime;
        TextView adminName;
        TextView date;

        View proContainer;
        ImageView proImage;
        TextView proMessage;
        TextView proChatTime;


    }
    /**
     * Used as the Picasso context and as the context that launches screens when a link is tapped.
     */
    private Activity context;


    public AdminChatAdapter(Activity context,RealmResults<AdminChat> realmResults, boolean automaticUpdate) {
        super(context, realmResults, automaticUpdate);
        this.context=context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // The layout is inflated and its views are looked up only for a new row; recycled rows get
        // their cached holder back from the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_admin_chat, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.date=(TextView)convertView.findViewById(R.id.admin_chat_label_date);
            viewHolder.adminContainer=convertView.findViewById(R.id.admin_chat_container_admin_chat);
            viewHolder.adminName=(TextView)convertView.findViewById(R.id.admin_chat_label_admin);
            viewHolder.adminImage=(ImageView)convertView.findViewById(R.id.admin_chat_image_admin_image);
            viewHolder.adminMessage=(TextView)convertView.findViewById(R.id.admin_chat_label_admin_message);
            viewHolder.adminChatTime=(TextView)convertView.findViewById(R.id.admin_chat_label_admin_time);
            viewHolder.proContainer=convertView.findViewById(R.id.admin_chat_container_pro_chat);
            viewHolder.proImage=(ImageView)convertView.findViewById(R.id.admin_chat_image_pro_image);
            viewHolder.proMessage=(TextView)convertView.findViewById(R.id.admin_chat_label_pro_message);
            viewHolder.proChatTime=(TextView)convertView.findViewById(R.id.admin_chat_label_pro_time);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }



        AdminChat ac = realmResults.get(position);
        Date chatDate = ac.getMessageDate();
        // The current and previous messages use the same "MM/dd/yy" formatter, so the header check
        // compares calendar-day strings. For example, 09:00 and 17:30 on the same day both give
        // the same string, so the second row hides its date label.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
        String chatDateStr = sdf.format(chatDate);
        // The first row always shows its date. Every branch sets the label's visibility because a
        // recycled row may still hold the previous row's state.
        if( position == 0 ) {
            viewHolder.date.setVisibility(View.VISIBLE);
            viewHolder.date.setText(chatDateStr);
        }else if( position > 0 ) {
            AdminChat prev = realmResults.get(position - 1);
            Date prevChatDate = prev.getMessageDate();
            String prevChatDateStr = sdf.format(prevChatDate);
            if( prevChatDateStr.equals(chatDateStr) ) {
                viewHolder.date.setVisibility(View.GONE);
            }else{
                viewHolder.date.setVisibility(View.VISIBLE);
                viewHolder.date.setText(chatDateStr);
            }
        }else{
            viewHolder.date.setVisibility(View.GONE);
        }

        // A message not from the user goes on the admin side. Both branches set both containers,
        // because a recycled row may have shown the other side before.
        if( !ac.isFromUser() ) {

            viewHolder.adminContainer.setVisibility(View.VISIBLE);
            viewHolder.proContainer.setVisibility(View.GONE);
            if (ac.getMessage().startsWith("<img")) {
                viewHolder.adminMessage.setVisibility(View.GONE);
                viewHolder.adminImage.setVisibility(View.VISIBLE);

                String imageUrl = ac.getMessage().substring(
                        ac.getMessage().lastIndexOf("src=") + 5,ac.getMessage().length() - 3);

                Picasso.with(context).load(imageUrl).into(viewHolder.adminImage);


            }else{

                viewHolder.adminMessage.setVisibility(View.VISIBLE);
                viewHolder.adminImage.setVisibility(View.GONE);


                // Html.fromHtml turns anchors into URLSpans. Each of those is replaced with a
                // clickable span that also carries this message's id and raw text for the
                // chat-link screen.
                CharSequence cs = Html.fromHtml(ac.getMessage());

                SpannableStringBuilder strBuilder = new SpannableStringBuilder(cs);
                URLSpan[] urls = strBuilder.getSpans(0, cs.length(), URLSpan.class);
                for( URLSpan span : urls ) {
                    makeLinkClickable(strBuilder, span,ac.getId(),ac.getMessage());
                }

                viewHolder.adminMessage.setText(strBuilder);
                viewHolder.adminMessage.setLinksClickable(true);
                // Without LinkMovementMethod, taps on the replaced spans would not reach their
                // onClick.
                viewHolder.adminMessage.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // Twelve-hour time with a marker. For example, 17:05 is shown as 05:05 PM.
            SimpleDateFormat  timeSdf = new SimpleDateFormat("hh:mm a");
            viewHolder.adminChatTime.setText(timeSdf.format(chatDate));

        }else{
            viewHolder.proContainer.setVisibility(View.VISIBLE);
            viewHolder.adminContainer.setVisibility(View.GONE);

            if( ac.getMessage().startsWith("<img") ) {
                viewHolder.proMessage.setVisibility(View.GONE);
                viewHolder.proImage.setVisibility(View.VISIBLE);

                String imageUrl = ac.getMessage().substring(ac.getMessage()
                                .lastIndexOf("src=") + 5,
                        ac.getMessage().length() - 3);

                Picasso.with(context).load(imageUrl)
                        .into(viewHolder.proImage);


            }else{
                viewHolder.proMessage.setVisibility(View.VISIBLE);
                viewHolder.proImage.setVisibility(View.GONE);
                // User-side HTML is rendered, but its links are not rewritten and no movement
                // method is set on this label.
                viewHolder.proMessage.setText(Html.fromHtml(ac.getMessage()));
            }

            SimpleDateFormat  timeSdf = new SimpleDateFormat("hh:mm a");
            viewHolder.proChatTime.setText(timeSdf.format(chatDate));
        }

        // Looks up the name again for every bound row. The label is hidden when no Admin matches
        // or the name is empty.
        String adminName = getAdminName(ac.getAdminUserId());
        if( !TextUtils.isEmpty(adminName) ) {
            viewHolder.adminName.setVisibility(View.VISIBLE);
            viewHolder.adminName.setText(adminName);
        }else{
            viewHolder.adminName.setVisibility(View.GONE);
        }

        viewHolder.proContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.adminContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        return convertView;
    }

    /**
     * Queries the Admin table by "id" and returns the first match's name, or null when there is
     * none. The name is read before realm.close(), because objects from a closed Realm instance
     * can no longer be read.
     */
    private String getAdminName(long adminId ) {
        String rv = null;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Admin> query = realm.where(Admin.class);
        query.equalTo("id", adminId);
        RealmResults<Admin> results = query.findAll();
        if( results.size() > 0 ) {
            Admin admin = results.first();
            rv = admin.getName();
        }
        realm.close();

        return rv;
    }
    /**
     * Takes the start, end and flags of the URLSpan, puts a ClickableSpan over the same range, and
     * then removes the URLSpan so that only the new handler reacts to taps.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final long messageId, final String fullMessage) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = span.getURL();
                // The prefixes are matched against the lower-cased URL, so differences in letter
                // case do not matter. Matched links are expected to have a numeric id in the
                // second-to-last path segment.
                if ( url.toLowerCase().startsWith("https://alpha.example/job/")
                        || url.toLowerCase().startsWith("http://beta.example/job/")
                        || url.toLowerCase().startsWith("http://shortlink-1.example/s/")
                        || url.toLowerCase().startsWith("http://shortlink-2.example/s/")
                        || url.toLowerCase().startsWith("http://shortlink-3.example/s/")
                        || url.toLowerCase().startsWith("http://shortlink-4.example/s/")
                        || url.toLowerCase().startsWith("http://shortlink-5.example/s/")
                        || url.toLowerCase().startsWith("http://gamma.example/job/") ) {
                    try {

                        String[] strings = url.split("/");

                        long projectId = Long.parseLong(strings[strings.length - 2]);

                        Interactions.startProjectDetailActivity(context,
                                projectId, false, ActivityConstants.PROJECT_DETAIL_REQUEST_CODE);
                    }catch( Exception ex ) {

                        Interactions.startChatLinkActivity(context,messageId,fullMessage,url);
                    }
                }
                else if( url.toLowerCase().startsWith("mailto:") ) {
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse(url));
                    try {
                        context.startActivity(emailIntent);
                    } catch (ActivityNotFoundException e) {
                        // No app on the device handles the address, so the tap does nothing.
                    }
                }else if( url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {

                    // Any other web link opens the chat-link screen. Links with schemes not
                    // checked here do nothing when tapped.
                    Interactions.startChatLinkActivity(context,messageId,fullMessage,url);

                }
            }
        };
        // The range was read before removeSpan, because a span that is no longer attached has no
        // start or end position.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

}
