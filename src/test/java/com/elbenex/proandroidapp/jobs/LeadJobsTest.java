/*
 * End-to-end tests of the provider app's lead features, each driving real screens against the test
 * server that AppTestBase provides. Each test seeds server data through host.server or
 * ApiServiceClient, opens an activity, acts on views, and calls host.settle() before asserting on
 * both the UI and the server's stored records. The private helpers share the ids in pro, user and
 * cat, so seed must run first in every test. Screen hand-offs are followed through Robolectric
 * shadows: started intents are read back, and results are delivered by hand with receiveResult or
 * returnResult.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.LaunchActivity;
import com.elbenex.proandroidapp.activities.MainActivity;
import com.elbenex.proandroidapp.activities.leads.CompanyInformation;
import com.elbenex.proandroidapp.activities.leads.PhotoViewActivity;
import com.elbenex.proandroidapp.activities.leads.ProjectDetailActivity;
import com.elbenex.proandroidapp.activities.leads.QuoteNotesActivity;
import com.elbenex.proandroidapp.activities.leads.SendQuoteActivity;
import com.elbenex.proandroidapp.activities.leads.VideoViewActivity;
import com.elbenex.proandroidapp.api.model.Lead;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.CommonUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LeadJobsTest extends AppTestBase {
    /**
     * Ids set by seed and read by the helpers: the signed-in provider, the homeowner who owns
     * every project, and the "Plumbing" category that project() files projects under.
     */
    private long pro, user, cat;

    /** A signed-in provider, in the lead program when asked, with a homeowner and a category on the server. */
    private void seed(boolean inProgram) {
        // Every later helper uses pro as the provider id, so tests must call seed before project,
        // job or leadsTab.
        pro = signIn("pro@example.com", "secret1");
        cat = host.server.addCategory("Plumbing", "Home");
        // Roofing is never stored; it exists so that the category picker in the join test lists
        // two rows.
        host.server.addCategory("Roofing", "Home");
        user = host.server.addUser("Ann Lee", "ann@example.com", "555-0100");
        if (inProgram) {
            // A Provider from local storage is renamed and sent to startLeadProgram; settle runs
            // before the caller goes on, so its server state is in place first.
            Provider p = CommonUtils.copyProvider(stored(Provider.class).first());
            p.setName("Best Pipes");
            new ApiServiceClient(app).startLeadProgram(p);
            host.settle();
        }
    }

    private long project(String name) {
        // Every project belongs to the seeded homeowner and category, sits in Austin, TX 78701,
        // and has the description "<name> needs work", which the detail test reads back.
        return host.server.addProject(user, cat, name, name + " needs work", "Austin", "TX", 78701, 1);
    }

    /** The main screen on its Leads tab. */
    private MainActivity leadsTab() {
        // Opening MainActivity with no intent starts it on its default tab, so the pager is moved
        // to TAB_LEADS by hand and settled before the caller reads lead views.
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(MainActivity.TAB_LEADS);
        host.settle();
        return main;
    }

    /** What the server answers the app for a project (quoterequests/job). */
    private JsonObject job(long projectId) throws Exception {
        // Sends a raw query string through the base class's ask() and parses the reply as a JSON
        // object; callers read its "Quote" member to check what the server stored.
        return new JsonParser().parse(ask("serviceName=quoterequests&action=job&pid=" + projectId + "&providerid=" + pro))
                .getAsJsonObject();
    }

    private ProjectDetailActivity detail(long projectId) {
        // Builds the intent the app uses for project detail: project id, request code 1025 and
        // FROM_CHAT false.
        Intent i = new Intent(app, ProjectDetailActivity.class);
        i.putExtra("smithpro.EXTRA.PROJECT_ID", projectId);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", 1025);
        i.putExtra("smithpro.EXTRA.FROM_CHAT", false);
        return open(ProjectDetailActivity.class, i);
    }

    private void waitSeconds(int seconds) {
        // Advances the main looper's clock by the given seconds, running any delayed tasks that
        // fall due, then settles the resulting work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        host.settle();
    }

    @Test
    public void leadsDashboardShowsCreditLeadsAppointmentsAndCounts() {
        seed(true);
        long p1 = project("Sink"), p2 = project("Roof"), p3 = project("Deck"), p4 = project("Fence");
        // a lead's and an appointment's picture field holding only a separator
        host.server.setProjectMedia(p1, ";", "", 30.27, -97.74);
        host.server.setProjectMedia(p3, ";", "", 30.27, -97.74);
        // Of the four projects, Sink gets a plain quote, Roof a quote then given status 500, Deck
        // a quote of 700, and Fence none.
        host.server.addQuote(pro, p1, 100);
        long sent = host.server.addQuote(pro, p2, 500);
        host.server.setQuoteStatus(sent, 500, true);
        host.server.addQuote(pro, p3, 700);
        MainActivity main = leadsTab();

        // The seeded provider has no credits yet, so the credit label shows zero.
        assertEquals("0 credits", text(main, R.id.leads_label_appointment_credit_amount));
        LinearLayout leads = (LinearLayout) main.findViewById(R.id.leads_container_projects);
        // Only Sink and Fence appear as leads, in that order, and the footer link to the full list
        // is visible.
        assertEquals(2, leads.getChildCount());
        assertEquals("Sink", text(leads.getChildAt(0), R.id.item_label_project_title));
        assertEquals("Fence", text(leads.getChildAt(1), R.id.item_label_project_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.leads_label_footer).getVisibility());
        LinearLayout appointments = (LinearLayout) main.findViewById(R.id.leads_container_appointments);
        assertEquals(2, appointments.getChildCount());
        assertEquals("2", text(main, R.id.statistics_label_quotes_sent));
        assertEquals("1", text(main, R.id.statistics_label_quotes_viewed));
        assertEquals("1", text(main, R.id.statistics_label_quotes_declined));
        assertEquals("0", text(main, R.id.statistics_label_appointments));

        // Tapping the second lead row must open ProjectDetailActivity for Fence, which shows the
        // row carries its own project id.
        leads.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(p4, next.getLongExtra("smithpro.EXTRA.PROJECT_ID", 0));
    }

    @Test
    public void joinLeadProgramWithCompanyAndCategories() throws Exception {
        // The provider is signed in but not in the lead program, so the Leads tab shows the
        // onboarding join button.
        seed(false);
        MainActivity main = leadsTab();
        main.findViewById(R.id.onboarding_button_join).performClick();
        CompanyInformation info = (CompanyInformation) follow(main);

        // Saving with every company field empty must show a dialog and not save.
        shadowOf(info).clickMenuItem(R.id.action_save);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type(info, R.id.my_company_label_name, "Best Pipes");
        type(info, R.id.my_company_label_city, "Austin");
        type(info, R.id.my_company_label_state, "TX");
        type(info, R.id.my_company_label_zip, "78701");
        Activity choose = go(info, R.id.my_company_container_categories);
        ListView list = (ListView) choose.findViewById(R.id.category_list);
        // Both seeded categories are listed; checking both and saving returns result 52, and the
        // count label then reads 2.
        assertEquals(2, list.getCount());
        ((CheckBox) row(list, 0).findViewById(R.id.item_category_checkbox)).setChecked(true);
        ((CheckBox) row(list, 1).findViewById(R.id.item_category_checkbox)).setChecked(true);
        shadowOf(choose).clickMenuItem(R.id.action_save);
        host.settle();
        assertEquals(52, shadowOf(choose).getResultCode());
        // Results are not passed back automatically in Robolectric, so the picker's result is
        // handed to the company screen by hand.
        shadowOf(info).receiveResult(choose.getIntent(), 52, null);
        assertEquals("2", text(info, R.id.my_company_label_num_categories));

        shadowOf(info).clickMenuItem(R.id.action_save);
        host.settle();
        assertEquals(52, shadowOf(info).getResultCode());
        // The save must reach local storage: the provider now has pro state 100 and the typed name
        // and city.
        Provider p = stored(Provider.class).first();
        assertEquals(100, p.getProState());
        assertEquals("Best Pipes", p.getName());
        assertEquals("Austin", p.getLocality());
        shadowOf(main).receiveResult(info.getIntent(), 52, null);
        // Once the company screen's result arrives, the main screen starts LaunchActivity.
        assertEquals(LaunchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browseLeadsAndSwipeOneAwayWithUndo() throws Exception {
        seed(true);
        long sink = project("Sink"), roof = project("Roof"), deck = project("Deck");
        // Only Sink is quoted; all three projects still appear in the full leads list.
        host.server.addQuote(pro, sink, 100);
        MainActivity main = leadsTab();
        main.findViewById(R.id.leads_label_footer).performClick();
        Activity leads = follow(main);
        ListView list = (ListView) leads.findViewById(R.id.leads_list);
        assertEquals(3, list.getCount());

        // A swipe followed at once by a row tap, then a 4-second wait, must leave all three rows
        // and start no activity, so the tap acts as undo rather than as opening the row.
        swipe(list, 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitSeconds(4);
        assertEquals(3, list.getCount());
        assertEquals(null, shadowOf(leads).getNextStartedActivity());

        // Each swipe is followed by a 4-second wait, so the delayed removal runs before the next
        // swipe uses row positions.
        swipe(list, 0);
        waitSeconds(4);
        swipe(list, 1);
        waitSeconds(4);
        assertEquals(1, list.getCount());
        // Refetching leads from the server confirms that the removals were stored remotely: only
        // Deck is left, and Sink's existing quote is flagged IsDeletedByPro.
        new ApiServiceClient(app).getLeads(pro);
        host.settle();
        assertEquals(1, stored(Lead.class).size());
        assertEquals("Deck", stored(Lead.class).first().getName());
        assertTrue(job(sink).getAsJsonObject("Quote").get("IsDeletedByPro").getAsBoolean());

        // The one remaining row opens Deck's detail screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(deck, shadowOf(leads).getNextStartedActivity().getLongExtra("smithpro.EXTRA.PROJECT_ID", 0));
    }

    @Test
    public void reviewProjectMediaMapContactAndDecline() throws Exception {
        seed(true);
        long sink = project("Sink"), roof = project("Roof");
        host.server.addQuote(pro, sink, 100);
        String base = host.server.baseUrl() + "/uploads/";
        // Two photo URLs joined by ";" plus one video URL, with coordinates whose latitude the map
        // circle must match.
        host.server.setProjectMedia(sink, base + "a.jpg;" + base + "b.jpg", base + "v.mp4", 30.27, -97.74);
        ProjectDetailActivity detail = detail(sink);

        assertEquals("Sink", text(detail, R.id.project_detail_label_name));
        assertEquals("Sink needs work", text(detail, R.id.project_detail_label_description));
        assertEquals("Austin, TX 78701", text(detail, R.id.project_detail_label_location));
        // The avatar label shows the homeowner's initials, taken from "Ann Lee".
        assertEquals("AL", text(detail, R.id.project_detail_label_user_avatar));
        ViewPager pager = (ViewPager) detail.findViewById(R.id.project_detail_pager_images);
        // Three pages: the video plus two photos. Page 0 opens the video, and page 1 opens the
        // photo viewer holding both photos.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.project_detail_image_indicator).getVisibility());
        // A one-element array lets the anonymous callback store the map, since Java lambdas and
        // inner classes can only capture effectively final locals.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        host.settle();
        // The map shows one circle of radius 2000 around the project's latitude, with the camera
        // at zoom 11.
        assertEquals(1, map[0].circles.size());
        assertEquals(30.27, map[0].circles.get(0).center.latitude, 1e-9);
        assertEquals(2000, map[0].circles.get(0).radius, 1e-9);
        assertEquals(11, map[0].camera.zoom, 1e-9);

        pager.getChildAt(0).performClick();
        VideoViewActivity video = (VideoViewActivity) follow(detail);
        assertFalse(video.isFinishing());
        assertEquals(base + "v.mp4", video.getIntent().getStringExtra("smithpro.EXTRA.VIDEO_URL"));
        pager.setCurrentItem(1);
        host.settle();
        pager.getChildAt(1).performClick();
        PhotoViewActivity photos = (PhotoViewActivity) follow(detail);
        assertEquals(2, ((ViewPager) photos.findViewById(R.id.photo_view_pager)).getAdapter().getCount());

        // For a project the provider already quoted, contacting opens SendQuoteActivity with that
        // quote's id and records a "highlight" entry naming the provider.
        click(detail, R.id.project_detail_label_action_contact_homeowner);
        Intent send = shadowOf(detail).getNextStartedActivity();
        assertEquals(SendQuoteActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(job(sink).getAsJsonObject("Quote").get("QuoteID").getAsLong(), send.getLongExtra("smithpro.EXTRA.QUOTE_ID", 0));
        assertTrue(host.server.records(pro, "highlight").contains("Best Pipes"));

        // Roof has no quote and the provider has no credits, so contacting shows a credit dialog
        // instead of a quote screen.
        ProjectDetailActivity other = detail(roof);
        click(other, R.id.project_detail_label_action_contact_homeowner);
        assertEquals("You have 0 credits", dialog().getTitleView().getText().toString());
        click(other, R.id.project_detail_label_action_not_for_me);
        // The first confirm opens the reason dialog with its warning showing; checking two reasons
        // and confirming again finishes the screen with result 52, and the server sets the quote
        // status to 900.
        press(DialogAction.POSITIVE);
        assertEquals(View.VISIBLE, dialog().getCustomView().findViewById(R.id.remove_lead_label_warning).getVisibility());
        ((CheckBox) dialog().getCustomView().findViewById(R.id.remove_lead_check_busy)).setChecked(true);
        ((CheckBox) dialog().getCustomView().findViewById(R.id.remove_lead_check_area)).setChecked(true);
        press(DialogAction.POSITIVE);
        assertEquals(52, shadowOf(other).getResultCode());
        assertTrue(other.isFinishing());
        assertEquals(900, job(roof).getAsJsonObject("Quote").get("Status").getAsInt());

        // with credit enough, contacting a potential lead adds the provider to it and opens its new quote
        host.server.addCredits(pro, 5);
        // This project is created with a final argument of 3 instead of project()'s 1; with 5
        // credits, contacting it creates a quote on the server, and the quote screen opens on that
        // new quote's id.
        long deck = host.server.addProject(user, cat, "Deck", "Deck needs work", "Austin", "TX", 78701, 3);
        SendQuoteActivity quote = (SendQuoteActivity) go(detail(deck), R.id.project_detail_label_action_contact_homeowner);
        assertEquals(job(deck).getAsJsonObject("Quote").get("QuoteID").getAsLong(),
                quote.getIntent().getLongExtra("smithpro.EXTRA.QUOTE_ID", 0));
    }

    @Test
    public void sendQuoteWithNotesFromTemplatesOrRecentNotes() throws Exception {
        seed(true);
        long sink = project("Sink"), roof = project("Roof");
        host.server.addQuote(pro, sink, 100);
        // Roof's quote is sent with a note so it shows up under recent notes, and a template is
        // created so the templates list has one entry.
        long old = host.server.addQuote(pro, roof, 100);
        ApiServiceClient client = new ApiServiceClient(app);
        client.sendQuote(roof, old, user, 90, "Replaced a roof like yours last week.", true);
        client.createNotesTemplate(pro, "Standard", "Licensed, insured, ten years of plumbing.");
        host.settle();
        ProjectDetailActivity detail = detail(sink);
        SendQuoteActivity send = (SendQuoteActivity) go(detail, R.id.project_detail_label_action_contact_homeowner);
        // Sending a quote for Sink costs one credit, as the label states.
        assertEquals("This quote uses 1 credit(s).", text(send, R.id.send_quote_label_credit_needed));

        // Sending with no in-home answer warns about the free in-home option; after answering yes,
        // a short note gets its own warning, so each check blocks the send in turn.
        click(send, R.id.send_quote_label_send_homeowner);
        assertEquals(app.getString(R.string.send_quote_dialog_free_in_home_warning), dialogText());
        click(send, R.id.send_quote_radio_in_home_yes);
        type(send, R.id.send_quote_label_notes, "Too short");
        click(send, R.id.send_quote_label_send_homeowner);
        assertEquals(app.getString(R.string.send_quote_dialog_short_notes_warning), dialogText());

        QuoteNotesActivity notes = (QuoteNotesActivity) go(send, R.id.send_quote_label_recent_notes);
        ViewGroup recent = (ViewGroup) notes.findViewById(R.id.quote_notes_list_historical);
        // The only recent note comes from the Roof quote; tapping it and returning the result
        // copies its text into the notes field.
        assertEquals(1, recent.getChildCount());
        recent.getChildAt(0).findViewById(R.id.recent_notes_label_note).performClick();
        returnResult(notes, send);
        assertEquals("Replaced a roof like yours last week.", text(send, R.id.send_quote_label_notes));

        notes = (QuoteNotesActivity) go(send, R.id.send_quote_label_recent_notes);
        ListView templates = (ListView) notes.findViewById(R.id.quote_notes_list_template);
        // Choosing the single template replaces the notes text with the template body.
        templates.performItemClick(templates.getChildAt(0), 0, 0);
        returnResult(notes, send);
        assertEquals("Licensed, insured, ten years of plumbing.", text(send, R.id.send_quote_label_notes));
        type(send, R.id.send_quote_label_estimate_value, "250");
        click(send, R.id.send_quote_label_send_homeowner);
        // A valid send finishes with RESULT_OK, and the detail screen then finishes with 52 once
        // it gets that result.
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        returnResult(send, detail);
        assertEquals(52, shadowOf(detail).getResultCode());
        JsonObject quote = job(sink).getAsJsonObject("Quote");
        // The server keeps the status, the typed price, the template notes and the in-home "yes"
        // answer.
        assertEquals(500, quote.get("Status").getAsInt());
        assertEquals(250, quote.get("Price").getAsInt());
        assertEquals("Licensed, insured, ten years of plumbing.", quote.get("EstimateNotes").getAsString());
        assertTrue(quote.get("IsFreeOnSite").getAsBoolean());
    }

    @Test
    public void notesTemplatesCreateEditDelete() throws Exception {
        seed(true);
        // One template exists before the screens open, so the manage list starts with one row.
        new ApiServiceClient(app).createNotesTemplate(pro, "Standard", "Licensed and insured.");
        host.settle();
        QuoteNotesActivity notes = open(QuoteNotesActivity.class, new Intent(app, QuoteNotesActivity.class));
        Activity manage = go(notes, R.id.quote_notes_button_manage_template);
        ListView list = (ListView) manage.findViewById(R.id.notes_templates_list);
        assertEquals(1, list.getCount());

        Activity create = go(manage, R.id.common_fab);
        type(create, R.id.notes_template_label_title, "Rush");
        // Saving a template with a title but no notes shows the note error dialog, and nothing is
        // saved.
        shadowOf(create).clickMenuItem(R.id.action_save);
        assertEquals(app.getString(R.string.notes_templates_dialog_note_error), dialogText());
        type(create, R.id.notes_template_label_notes, "Same-day service.");
        shadowOf(create).clickMenuItem(R.id.action_save);
        host.settle();
        assertEquals(52, shadowOf(create).getResultCode());
        returnResult(create, manage);
        // After the create screen's result is returned, the manage list shows two rows.
        assertEquals(2, list.getCount());

        // Row 0 is the first template: its editor loads the stored notes, which are then replaced
        // and saved.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity edit = follow(manage);
        assertEquals("Licensed and insured.", text(edit, R.id.notes_template_label_notes));
        type(edit, R.id.notes_template_label_notes, "Licensed, insured, bonded.");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        host.settle();
        returnResult(edit, manage);
        // Row 1 is the "Rush" template; deleting it needs a confirm in the dialog.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Activity delete = follow(manage);
        shadowOf(delete).clickMenuItem(R.id.action_delete);
        press(DialogAction.POSITIVE);
        returnResult(delete, manage);
        assertEquals(1, list.getCount());
        // The server's notes records must hold the edited text and no longer the deleted template.
        String kept = host.server.records(pro, "notes");
        assertTrue(kept.contains("Licensed, insured, bonded.") && !kept.contains("Rush"));

        manage.finish();
        // Back on the notes screen, the template list shows only the edited template.
        returnResult(manage, notes);
        ListView templates = (ListView) notes.findViewById(R.id.quote_notes_list_template);
        assertEquals(1, templates.getCount());
        assertEquals("Licensed, insured, bonded.", text(row(templates, 0), R.id.notes_template_label_description));
    }

    @Test
    public void declineRetriedAfterAFailedSendGivesItsReasonsOnce() throws Exception {
        seed(true);
        long sink = project("Sink");
        host.server.addQuote(pro, sink, 100);
        ProjectDetailActivity detail = detail(sink);
        // The port is kept so the server can restart at the same address the app already uses.
        int port = host.server.getPort();
        host.server.stop();
        // Two declines with one reason checked: the first fails while the server is down and shows
        // the connection-error toast, and the second runs after the restart.
        for (int attempt = 0; attempt < 2; attempt++) {
            click(detail, R.id.project_detail_label_action_not_for_me);
            ((CheckBox) dialog().getCustomView().findViewById(R.id.remove_lead_check_busy)).setChecked(true);
            press(DialogAction.POSITIVE);
            if (attempt == 0) {
                assertEquals(app.getString(R.string.general_connection_error), ShadowToast.getTextOfLatestToast());
                host.server.start(port);
            }
        }
        assertEquals(52, shadowOf(detail).getResultCode());
        // An exact match, so the reason from the failed first attempt must not be sent again
        // alongside the retry's.
        assertEquals("busy", job(sink).getAsJsonObject("Quote").get("DeclineReason").getAsString());
    }
}
