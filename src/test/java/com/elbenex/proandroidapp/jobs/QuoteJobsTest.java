/*
 * Exercises the lead-program screens for a pro who has joined the program, against a test server
 * seeded with a homeowner, categories, projects and quotes. Each test builds its data with the
 * server's add methods, opens the main screen and walks to a screen. It then checks the rows
 * shown, the extras of the next started activity and, where the screen writes back, what the
 * server then reports. The ids kept in fields tie the seeding to the assertions, since the quote
 * screens must carry the project id in their extras.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.MainActivity;
import com.elbenex.proandroidapp.activities.drawer.QuoteListActivity;
import com.elbenex.proandroidapp.activities.leads.AppointmentsActivity;
import com.elbenex.proandroidapp.activities.leads.BusinessToolActivity;
import com.elbenex.proandroidapp.activities.leads.ProposeTimeActivity;
import com.elbenex.proandroidapp.activities.leads.QuoteDetailActivity;
import com.elbenex.proandroidapp.api.model.ActiveQuote;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuoteJobsTest extends AppTestBase {

    /**
     * Ids from sign-in and seeding, set by join and seed before any test reads them.
     */
    private long pid, user, kitchen, roof;

    /** Signs in as a member of the lead program, whose Leads tab is the dashboard. */
    private void join() {
        pid = signIn("pro@example.com", "secret1");
        // The provider is copied out of the store and renamed, and that copy is what
        // startLeadProgram sends.
        Provider pro = CommonUtils.copyProvider(stored(Provider.class).first());
        pro.setName("Ace Plumbing");
        new ApiServiceClient(app).startLeadProgram(pro);
        host.settle();
    }

    private void seed() {
        join();
        // One category, one homeowner and two projects in different zip codes; each test adds
        // quotes to these as it needs.
        long cat = host.server.addCategory("Plumbing", "");
        user = host.server.addUser("Ann Owner", "ann@example.com", "555-0100");
        kitchen = host.server.addProject(user, cat, "Kitchen sink", "Leaking sink", "Austin", "TX", 78701, 2);
        roof = host.server.addProject(user, cat, "Roof gutter", "Clean the gutter", "Austin", "TX", 78702, 1);
    }

    private Intent intent(Class<?> type) {
        return new Intent(app, type);
    }

    @Test
    public void appointmentsListAndRemove() throws Exception {
        seed();
        // Two quotes give two appointment rows, with the roof quote at position 1.
        host.server.addQuote(pid, kitchen, 500);
        long roofQuote = host.server.addQuote(pid, roof, 500);
        MainActivity main = open(MainActivity.class, null);
        AppointmentsActivity screen = (AppointmentsActivity) go(main, R.id.leads_label_appointments_footer);
        ListView list = (ListView) screen.findViewById(R.id.appointments_list);
        assertEquals(2, list.getCount());
        assertEquals("Roof gutter", text(list.getChildAt(1), R.id.item_label_project_title));
        // a swipe by mistake: tapping the row in time undoes it
        swipe(list, 1);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        // Four seconds of main-looper time let any delayed removal run before the count is
        // checked.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        host.settle();
        assertEquals(2, list.getCount());
        // The undo tap must not also open the quote screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        swipe(list, 1);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        host.settle();
        assertEquals(1, list.getCount());
        // After the delay the row is gone from both the list and the local ActiveQuote store.
        assertEquals(1, stored(ActiveQuote.class).size());
        // Fetching the leads again shows the removal reached the server: one quote is left, and it
        // is not the roof one.
        new ApiServiceClient(app).getLeads(pid);
        host.settle();
        assertEquals(1, stored(ActiveQuote.class).size());
        assertFalse(stored(ActiveQuote.class).first().getId() == roofQuote);
        // a tap opens the remaining appointment's quote
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuoteDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is keyed by the project id, here the kitchen project.
        assertEquals(kitchen, next.getLongExtra("smithpro.EXTRA.PROJECT_ID", 0));
    }

    /**
     * Sets and confirms the date dialog, then the time dialog, each found by its fragment tag,
     * with a settle after each confirm. The month is zero-based as in DatePickerDialog, so 2 means
     * March.
     */
    private void pick(FragmentActivity screen, int year, int month, int day, int hour, int minute) {
        ((DatePickerDialog) dialog(screen, "Date Picker")).updateDate(year, month, day);
        ((DatePickerDialog) dialog(screen, "Date Picker")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        ((TimePickerDialog) dialog(screen, "Time Picker")).updateTime(hour, minute);
        ((TimePickerDialog) dialog(screen, "Time Picker")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    private Dialog dialog(FragmentActivity screen, String tag) {
        // If no fragment has the tag, findFragmentByTag returns null and getDialog fails with a
        // NullPointerException.
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void followUpQuote() throws Exception {
        seed();
        host.server.addQuote(pid, kitchen, 500);
        host.server.addUserProposedTime(pid, kitchen, new Date(), 9, 11);
        // One homeowner-proposed time and five credits are seeded before the provider is fetched.
        host.server.addCredits(pid, 5);
        new ApiServiceClient(app).getProvider(pid); // as the signed-in start does
        host.settle();
        // the dashboard's appointment row opens the quote
        MainActivity main = open(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.leads_container_appointments)).getChildAt(0).performClick();
        QuoteDetailActivity detail = (QuoteDetailActivity) follow(main);
        assertEquals("Kitchen sink", text(detail, R.id.quote_detail_label_name));
        // The homeowner's phone stays hidden until a credit is spent.
        assertFalse(text(detail, R.id.quote_detail_label_user).contains("555-0100"));

        click(detail, R.id.quote_detail_label_use_credit);
        assertTrue(text(detail, R.id.quote_detail_label_user).contains("555-0100"));
        assertEquals(View.GONE, detail.findViewById(R.id.quote_detail_label_use_credit).getVisibility());
        // Spending a credit takes the server's credit count from 5 to 3 and hides the use-credit
        // label.
        assertTrue(ask("serviceName=providers&pid=" + pid).contains("\"AppointmentCredit\":3"));

        // propose: saving with no time set is a mistake the screen lets pass without a request; then two times
        ProposeTimeActivity propose = (ProposeTimeActivity) go(detail, R.id.quote_detail_label_propose_time);
        shadowOf(propose).clickMenuItem(R.id.action_save);
        assertTrue(propose.isFinishing());
        // Saving with no times closes the screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(propose).getResultCode());
        click(detail, R.id.quote_detail_label_propose_time);
        // The intent is peeked at rather than taken, so follow can still open it and it can be
        // passed to receiveResult later.
        Intent proposeIntent = shadowOf(detail).peekNextStartedActivity();
        propose = (ProposeTimeActivity) follow(detail);
        click(propose, R.id.propose_time_container_first);
        // Month 2, day 15, 14:30 is shown as Mar 15, 2027 @ 2:30 pm, as checked below.
        pick(propose, 2027, 2, 15, 14, 30);
        click(propose, R.id.propose_time_container_second);
        pick(propose, 2027, 2, 16, 9, 5);
        assertTrue(text(propose, R.id.propose_time_label_first_time)
                .endsWith("Mar 15, 2027 @ 2:30 pm"));
        shadowOf(propose).clickMenuItem(R.id.action_save);
        host.settle();
        assertEquals(52, shadowOf(propose).getResultCode());
        // The result is delivered to the detail screen by hand, so that its options show the new
        // times.
        shadowOf(detail).receiveResult(proposeIntent, 52, null);
        host.settle();
        ViewGroup options = (ViewGroup) detail.findViewById(R.id.quote_detail_container_options);
        // Three options: the homeowner's time and the two just proposed.
        assertEquals(3, options.getChildCount());
        // the homeowner's time comes first and can be confirmed; the pro's own can be deleted
        options.getChildAt(2).findViewById(R.id.option_label_delete).performClick();
        // Deleting the last option, one of the pro's, leaves two.
        host.settle();
        assertEquals(2, options.getChildCount());
        options.getChildAt(0).findViewById(R.id.option_label_confirm).performClick();
        host.settle();
        // Confirming the homeowner's time makes one appointment on the server, and the detail
        // screen sets result 52.
        assertEquals("1", ask("serviceName=appointment&action=procount&providerid=" + pid));
        assertEquals(52, shadowOf(detail).getResultCode());
    }

    @Test
    public void quotesSentViewedDeclined() throws Exception {
        seed();
        host.server.addQuote(pid, kitchen, 500);
        long viewed = host.server.addQuote(pid, roof, 500);
        // The roof quote is marked viewed on the server.
        host.server.setQuoteStatus(viewed, 500, true);
        long cat = host.server.addCategory("Roofing", "");
        // A second category and two more projects, porch and fence, each with a quote at a
        // different status value.
        long porch = host.server.addProject(user, cat, "Porch", "Paint the porch", "Austin", "TX", 78703, 1);
        host.server.addQuote(pid, porch, 700);
        host.server.addQuote(pid, host.server.addProject(user, cat, "Fence", "Fix", "Austin", "TX", 78704, 1), 400);

        MainActivity main = open(MainActivity.class, null);
        // Expected row counts for the sent, viewed and declined lists, in the order of stats; type
        // runs from 1 to 3 and indexes both arrays as type - 1.
        int[] counts = {3, 1, 1};
        int[] stats = {R.id.statistics_container_quotes_sent, R.id.statistics_container_quotes_viewed,
                R.id.statistics_container_quotes_declined};
        for (int type = 1; type <= 3; type++) {
            click(main, stats[type - 1]);
            QuoteListActivity list = (QuoteListActivity) follow(main);
            ListView rows = (ListView) list.findViewById(R.id.quote_list);
            assertEquals(counts[type - 1], rows.getCount());
            // Tapping the first row must pass the list type on as the header-type extra.
            rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
            Intent next = shadowOf(list).getNextStartedActivity();
            assertEquals(type, next.getIntExtra("smithpro.EXTRA.QUOTE_HEADER_TYPE", 0));
            // The first row is the roof quote in the viewed list, the porch quote in the declined
            // list and the kitchen quote in the sent list.
            long expected = type == 2 ? roof : type == 3 ? porch : kitchen;
            assertEquals(expected, next.getLongExtra("smithpro.EXTRA.PROJECT_ID", 0));
        }
        // an unknown list type closes the screen
        assertTrue(open(QuoteListActivity.class, intent(QuoteListActivity.class)
                .putExtra("smithpro.EXTRA.QUOTE_HEADER_TYPE", 7)).isFinishing());
    }

    @Test
    public void businessTools() throws Exception {
        join();
        MainActivity main = open(MainActivity.class, null);
        BusinessToolActivity tools = (BusinessToolActivity) go(main, R.id.native_leads_business_tools);
        String url = shadowOf((WebView) tools.findViewById(R.id.content_webview)).getLastLoadedUrl();
        // The tools page URL is the server base followed by the pid and the app version 2.91 as
        // query parameters.
        assertEquals(host.server.baseUrl() + "/tools.html?pid=" + pid + "&androidver=2.91", url);
    }
}
