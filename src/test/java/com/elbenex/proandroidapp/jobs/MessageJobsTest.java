/*
 * End-to-end tests of the provider app's messaging: the homeowner inbox and chat, the concierge
 * chat and its in-message links, and the push notifications that open screens. Tests seed chats
 * and messages through host.server, open activities, and check both the list views and the
 * server's stored records. Photo sending is driven through the gallery-pick flow, with the
 * activity result delivered by hand. Push handling is checked by passing a Bundle directly to the
 * listener service and reading back the intent behind the notification it posts.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.GenericWebviewActivity;
import com.elbenex.proandroidapp.activities.MainActivity;
import com.elbenex.proandroidapp.activities.drawer.ChatLinkActivity;
import com.elbenex.proandroidapp.activities.drawer.ConciergeActivity;
import com.elbenex.proandroidapp.activities.leads.ChatActivity;
import com.elbenex.proandroidapp.activities.leads.ProjectDetailActivity;
import com.elbenex.proandroidapp.activities.settings.HelpActivity;
import com.elbenex.proandroidapp.api.model.Chat;
import com.elbenex.proandroidapp.gcm.SmithGcmListenerService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageJobsTest extends AppTestBase {

    /** Picks a photo from the gallery through the screen's camera button and its dialog. */
    private void pickPhoto(Activity screen, File photo) throws Exception {
        // Taps the camera icon, chooses the photo option in its dialog, checks that a GET_CONTENT
        // pick was started, then hands back the file's URI as if the gallery returned it.
        click(screen, R.id.chat_image_camera);
        MaterialDialog dialog = dialog();
        dialog.getCustomView().findViewById(R.id.dialog_label_choose_photo).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        host.settle();
    }

    private File photo() throws Exception {
        // A blank 40x30 PNG written to a temp file, giving the upload a real image to read.
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo;
    }

    private void send(Activity screen, String text) {
        type(screen, R.id.chat_label_message, text);
        click(screen, R.id.chat_label_send);
    }

    @Test
    public void inboxAndChatWithHomeowner() throws Exception {
        long pid = signIn("pro@example.com", "secret1");
        long cat = host.server.addCategory("Plumbing", "");
        long ann = host.server.addUser("Ann Owner", "ann@example.com", "555-0100");
        long sink = host.server.addProject(ann, cat, "Kitchen sink", "Leaking sink", "Austin", "TX", 78701, 1);
        long roof = host.server.addProject(host.server.addUser("Bob Roof", "bob@example.com", ""), cat, "Roof", "Gutter",
                "Austin", "TX", 78702, 1);
        host.server.addQuote(pid, sink, 500);
        host.server.addUserChat(pid, sink, "Can you come on Monday?");
        // The next sleep waits a second for the same reason, before the photo is picked.
        Thread.sleep(1000); // the server dates chats to the second
        host.server.addUserChat(pid, sink, "Or Tuesday?");
        // Roof's homeowner has one chat, so the inbox has two conversations.
        host.server.addQuote(pid, roof, 500);
        host.server.addUserChat(pid, roof, "Hello");

        MainActivity main = open(MainActivity.class, null);
        ListView inbox = (ListView) main.findViewById(R.id.inbox_list);
        assertEquals(2, inbox.getCount());
        // Inbox order is not asserted, so the loop finds the Sink row by project name, checks its
        // last message and unread count of 2, then opens it.
        for (int i = 0; i < inbox.getChildCount(); i++) {
            View r = inbox.getChildAt(i);
            if ("Kitchen sink".equals(text(r, R.id.chat_label_project_name))) {
                assertEquals("Or Tuesday?", text(r, R.id.chat_label_last_message));
                assertEquals("2", text(r, R.id.chat_label_number_unread));
                inbox.performItemClick(r, i, inbox.getItemIdAtPosition(i));
            }
        }
        ChatActivity chat = (ChatActivity) follow(main);
        ListView messages = (ListView) chat.findViewById(R.id.chat_list);
        // Both chats appear; an empty send adds nothing, while a real send adds a row and clears
        // the input.
        assertEquals(2, messages.getCount());
        // an empty message is not sent
        send(chat, "");
        assertEquals(2, messages.getCount());
        send(chat, "Monday at 9 works");
        assertEquals(3, messages.getCount());
        assertEquals("", text(chat, R.id.chat_label_message));
        // a photo the gallery cannot hand over leaves the text field
        pickPhoto(chat, new File("/nonexistent/photo.png"));
        assertEquals(View.GONE, chat.findViewById(R.id.chat_image_container_preview).getVisibility());
        Thread.sleep(1000);
        pickPhoto(chat, photo());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_image_container_preview).getVisibility());
        click(chat, R.id.chat_label_send);
        assertEquals(4, messages.getCount());
        assertEquals(View.GONE, chat.findViewById(R.id.chat_image_container_preview).getVisibility());
        // A sent photo becomes an img tag pointing at the server's uploads folder.
        String last = ((Chat) messages.getAdapter().getItem(3)).getChatMessage();
        assertTrue(last, last.startsWith("<img class=") && last.contains(host.server.baseUrl() + "/uploads/"));
        // back in the inbox, the row shows the photo as the last message
        View row = inbox.getChildAt(0);
        // Picks whichever of the two inbox rows is not Roof.
        row = "Roof".equals(text(row, R.id.chat_label_project_name)) ? inbox.getChildAt(1) : row;
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_image_last_message_camera).getVisibility());
    }

    @Test
    public void conciergeChatAndLinks() throws Exception {
        long pid = signIn("pro@example.com", "secret1");
        long admin = host.server.addAdmin("Carla Concierge");
        // Two admin messages with links: a help-site guide and a project URL ending in 4242.
        host.server.addAdminMessage(pid, admin, "Welcome! See <a href=\"http://help.example/start\">our guide</a>");
        host.server.addAdminMessage(pid, admin, "Your new lead: <a href=\"http://help.example/project/4242\">open</a>");

        ConciergeActivity concierge = open(ConciergeActivity.class, new Intent(app, ConciergeActivity.class));
        ListView messages = (ListView) concierge.findViewById(R.id.chat_list);
        assertEquals(2, messages.getCount());
        send(concierge, "");
        assertEquals(2, messages.getCount());
        send(concierge, "Thanks, how do I get more leads?");
        assertEquals(3, messages.getCount());
        // A failed pick must leave the message field visible.
        pickPhoto(concierge, new File("/nonexistent/photo.png"));
        assertEquals(View.VISIBLE, concierge.findViewById(R.id.chat_label_message).getVisibility());
        pickPhoto(concierge, photo());
        click(concierge, R.id.chat_label_send);
        assertEquals(4, messages.getCount());
        // The server's concierge chat records hold both the text message and the uploaded image.
        String stored = host.server.records(pid, "adminchat");
        assertTrue(stored, stored.contains("Thanks, how do I get more leads?") && stored.contains("<img"));

        // For each admin message, its first clickable link is fired; ChatLinkActivity finishes
        // itself and starts either a web page for the guide link or project detail for the project
        // link.
        for (int i = 0; i < 2; i++) {
            TextView text = (TextView) messages.getChildAt(i).findViewById(R.id.admin_chat_label_admin_message);
            boolean guide = text.getText().toString().contains("guide");
            ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
            ChatLinkActivity link = (ChatLinkActivity) follow(concierge);
            assertTrue(link.isFinishing());
            Intent next = shadowOf(link).getNextStartedActivity();
            assertEquals((guide ? GenericWebviewActivity.class : ProjectDetailActivity.class).getName(),
                    next.getComponent().getClassName());
            if (guide) {
                GenericWebviewActivity page = (GenericWebviewActivity) open(GenericWebviewActivity.class, next);
                assertEquals("http://help.example/start",
                        shadowOf((WebView) page.findViewById(R.id.content_webview)).getLastLoadedUrl());
            } else {
                // The project id is taken from the link's path.
                assertEquals(4242, next.getLongExtra("smithpro.EXTRA.PROJECT_ID", 0));
            }
        }
    }

    private Intent push(String type, String projectId, String url) {
        // The values are packed as JSON-array strings, matching what the service reads from a
        // push.
        Bundle data = new Bundle();
        data.putString("msg", "New message");
        data.putString("Type", type);
        data.putString("ProjectID", projectId);
        data.putString("u", url);
        // The service is built, created and handed the push directly, so no messaging platform is
        // involved.
        Robolectric.buildService(SmithGcmListenerService.class).create().get().onMessageReceived("sender", data);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(0);
        assertEquals("New message", shadowOf(shown).getContentTitle().toString());
        // The content intent can hold a stack of intents; the last one is the screen the
        // notification opens.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    @Test
    public void pushMessagesOpenTheirScreens() {
        signIn("pro@example.com", "secret1");
        // A Concierge push opens the concierge chat.
        assertEquals(ConciergeActivity.class.getName(), push("[\"Concierge\"]", null, null).getComponent().getClassName());
        // A Job push with a project id opens that project's detail screen.
        Intent job = push("[\"Job\"]", "[\"4242\"]", null);
        assertEquals(ProjectDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(4242, job.getLongExtra("smithpro.EXTRA.PROJECT_ID", 0));
        // a Job push without a usable project id opens only the app
        assertEquals(MainActivity.class.getName(), push("[\"Job\"]", "[\"\"]", null).getComponent().getClassName());

        // A push carrying a leads page URL opens MainActivity with the URL as an extra, and
        // MainActivity shows the Leads tab.
        Intent leads = push("", null, "[\"http://host.example/leads.html\"]");
        assertEquals("http://host.example/leads.html", leads.getStringExtra("smithpro.EXTRA.NOTIFICATION_URL"));
        MainActivity main = open(MainActivity.class, leads);
        assertEquals(MainActivity.TAB_LEADS, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());

        // A URL for the pro chat page makes MainActivity start HelpActivity, passing the same URL
        // along.
        Intent help = push("", null, "[\"http://host.example/chatviewpro.html?c=1\"]");
        main = open(MainActivity.class, help);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://host.example/chatviewpro.html?c=1", next.getStringExtra("smithpro.EXTRA.NOTIFICATION_URL"));
    }
}
