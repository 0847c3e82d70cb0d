/*
 * Covers the app's entry points and main screen for new and signed-in pros: the first-run
 * walkthrough, the start that refetches the provider and registers the push token, web links, tabs
 * and drawer, sign-out, the rate and update prompts, the debug screen and search. Data is seeded
 * either through the app's own client or through server, which calls the test server directly.
 * That lets the tests check what the app reads back when it starts. drawerItem and server are
 * shared helpers, and each test signs in with its own email.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.DebugActivity;
import com.elbenex.proandroidapp.activities.LaunchActivity;
import com.elbenex.proandroidapp.activities.MainActivity;
import com.elbenex.proandroidapp.activities.RateAppActivity;
import com.elbenex.proandroidapp.activities.SearchActivity;
import com.elbenex.proandroidapp.activities.drawer.ConciergeActivity;
import com.elbenex.proandroidapp.activities.drawer.NavHelpPrivacyActivity;
import com.elbenex.proandroidapp.activities.drawer.NavMyCompanyActivity;
import com.elbenex.proandroidapp.activities.drawer.SettingsActivity;
import com.elbenex.proandroidapp.activities.settings.HelpActivity;
import com.elbenex.proandroidapp.activities.settings.MyAccountActivity;
import com.elbenex.proandroidapp.api.model.Admin;
import com.elbenex.proandroidapp.api.model.AdminChat;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.InvoicePayment;
import com.elbenex.proandroidapp.api.model.Portfolio;
import com.elbenex.proandroidapp.api.model.PortfolioPhoto;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.Tax;
import com.elbenex.proandroidapp.gcm.RegistrationIntentService;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import server.ProServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartJobsTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstRunShowsWalkthroughThenSignIn() throws Exception {
        LaunchActivity launch = open(LaunchActivity.class, null);
        ViewPager pager = (ViewPager) launch.findViewById(R.id.launch_pager_walkthrough);
        assertEquals(5, pager.getAdapter().getCount());
        Set<Integer> pictures = new HashSet<>();
        // Pages 1 to 4 are visited. The ViewPager keeps neighbouring pages as children, so one
        // picture can be sampled more than once, and the set keeps one entry per distinct centre
        // colour.
        for (int page = 1; page < 5; page++) {
            pager.setCurrentItem(page);
            host.settle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                ImageView picture = (ImageView) pager.getChildAt(i).findViewById(R.id.walkthrough_image);
                if (picture != null && picture.getDrawable() != null) {
                    Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
                    pictures.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
                }
            }
        }
        assertEquals(4, pager.getCurrentItem());
        // each page's picture shows on the blue background, and the four tell apart
        assertEquals(4, pictures.size());
        assertFalse(pictures.contains(app.getResources().getColor(R.color.smithblue)));
        // recreated, as on a rotation, the pages keep their text
        launch = (LaunchActivity) recreate(launch);
        pager = (ViewPager) launch.findViewById(R.id.launch_pager_walkthrough);
        // The current page, 4, survives the recreation.
        assertEquals(4, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertFalse(text(pager.getChildAt(i), R.id.walkthrough_label_title).isEmpty());
        }
        // The sign-in label opens the sign-in screen without finishing the launch screen.
        assertEquals("SignInActivity", go(launch, R.id.launch_label_sign_in).getClass().getSimpleName());
        assertFalse(launch.isFinishing());
    }

    @Test
    public void signedInStartFetchesProviderAndRegistersTokenOnce() throws Exception {
        long id = signIn("start@example.com", "pw12");
        // Read straight from the server: sign-in has already stored a push token and set the
        // updated flag.
        String token = server("serviceName=providers&pid=" + id, null).get("AndroidToken").getAsString();
        assertFalse(token.isEmpty());
        assertTrue(Preferences.getBoolean(app, Preferences.GCM_TOKEN_UPDATED));
        // as after a registration that did not get through; the name changed on another device
        Preferences.setBoolean(app, Preferences.GCM_TOKEN_UPDATED, false);
        // The rename is posted as a form body to the server, so the app can only learn the new
        // name by fetching the provider at start.
        server("serviceName=providers&action=update&pid=" + id, "name=Acme+Paint");

        LaunchActivity launch = open(LaunchActivity.class, null);
        // When signed in, the launch screen starts the main screen and finishes. The new name and
        // the flag being set again show that it fetched the provider and registered the token.
        assertTrue(launch.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Acme Paint", ProviderUtils.getMyCompanyName());
        assertTrue(Preferences.getBoolean(app, Preferences.GCM_TOKEN_UPDATED));

        // A second start, with the flag now set, must start no registration service; the loop
        // drains every queued started service and fails on any that is one.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            assertNotEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void webLinkOpensLeadsTabOrHelpPage() throws Exception {
        long id = signIn("link@example.com", "pw12");
        // A leads link carrying the pid opens the main screen on the leads tab.
        Intent leads = new Intent(Intent.ACTION_VIEW, Uri.parse(host.server.baseUrl() + "/leads.html?pid=" + id));
        MainActivity main = (MainActivity) follow(open(LaunchActivity.class, leads));
        assertEquals(MainActivity.TAB_LEADS, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());

        String help = host.server.baseUrl() + "/chatviewpro.html?pid=" + id;
        // A help chat link opens the main screen on the estimates tab and then the help page,
        // which loads that same URL.
        main = (MainActivity) follow(open(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(help))));
        assertEquals(MainActivity.TAB_ESTIMATES, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        Activity page = follow(main);
        assertEquals(HelpActivity.class, page.getClass());
        assertEquals(help, shadowOf((WebView) page.findViewById(R.id.content_webview)).getLastLoadedUrl());
    }

    @Test
    public void mainScreenTabsAndDrawerItemsOpenTheirScreens() throws Exception {
        signIn("main@example.com", "pw12");
        MainActivity main = open(MainActivity.class, null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_pager);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.main_tabs);
        MenuItem search = ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().findItem(R.id.action_search);
        // The fifth tab is the inbox.
        assertEquals(app.getString(R.string.inbox), ((android.widget.TextView) tabs.getChildAt(4)).getText().toString());
        // Tabs are clicked from the last down to the first; search shows on every tab except leads
        // and inbox.
        for (int tab = 4; tab >= 0; tab--) {
            tabs.getChildAt(tab).performClick();
            host.settle();
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(tab != MainActivity.TAB_LEADS && tab != MainActivity.TAB_INBOX, search.isVisible());
        }
        // Once every tab has been visited, the fragment manager holds five fragments.
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());

        // The expected screen for each drawer position from 0 to 6; null positions are skipped and
        // never clicked.
        Class<?>[] screens = {MyAccountActivity.class, NavMyCompanyActivity.class, ConciergeActivity.class,
                SettingsActivity.class, null, null, NavHelpPrivacyActivity.class};
        for (int position = 0; position < screens.length; position++) {
            if (screens[position] != null) {
                drawerItem(main, position).performClick();
                assertEquals(screens[position], follow(main).getClass());
            }
        }
    }

    @Test
    public void signOutFromDrawerAndFromMyAccountClearsEverything() throws Exception {
        // One admin is added before the loop and sends a message in each pass.
        long concierge = host.server.addAdmin("Concierge");
        // Pass 0 signs out through the drawer's confirm dialog. Pass 1 uses the My Account button,
        // whose result is handed back to the main screen. Both must clear the same state.
        for (int way = 0; way < 2; way++) {
            long id = signIn("out" + way + "@example.com", "pw12");
            ApiServiceClient client = new ApiServiceClient(app);
            client.addTax(id, tax());
            host.server.addAdminMessage(id, concierge, "Welcome aboard, out" + way);
            client.getAdminChatList(id);
            client.createPortfolio(id, "Deck", 500, "Austin");
            host.settle();
            assertEquals(1, stored(Tax.class).size());
            // One admin chat, one admin and one portfolio make three.
            assertEquals(3, stored(AdminChat.class).size() + stored(Admin.class).size() + stored(Portfolio.class).size());
            assertTrue(Preferences.getBoolean(app, Preferences.GCM_TOKEN_UPDATED));
            MainActivity main = open(MainActivity.class, null);
            if (way == 0) {
                drawerItem(main, MainActivity.DRAWER_ITEM_SIGN_OUT_ID).performClick();
                assertEquals(app.getString(R.string.dialog_logout_message), dialogText());
                press(DialogAction.POSITIVE);
            } else {
                drawerItem(main, 0).performClick();
                Activity account = follow(main);
                click(account, R.id.my_account_button_sign_out);
                returnResult(account, main);
            }
            assertTrue(main.isFinishing());
            // Signed out means provider id 0, an empty session, the token flag off and no rows
            // left in any of the listed Realm tables.
            assertEquals(0, Preferences.getProviderId(app));
            assertEquals("", Preferences.getProviderSession(app));
            assertFalse(Preferences.getBoolean(app, Preferences.GCM_TOKEN_UPDATED));
            assertEquals(0, stored(Provider.class).size() + stored(Tax.class).size() + stored(AdminChat.class).size()
                    + stored(Admin.class).size() + stored(Portfolio.class).size() + stored(PortfolioPhoto.class).size()
                    + stored(InvoicePayment.class).size());
            // The main screen then leads to the launch screen with its five-page walkthrough.
            Activity launch = follow(main);
            assertFalse(launch.isFinishing());
            assertEquals(5, ((ViewPager) launch.findViewById(R.id.launch_pager_walkthrough)).getAdapter().getCount());
        }
    }

    @Test
    public void rateAppAndUpdatePromptsFollowTheServer() throws Exception {
        long id = signIn("rate@example.com", "pw12");
        // Both prompts send the user to the store listing for this package.
        String market = "market://details?id=" + app.getPackageName();
        // With only the third action flag on, the main screen opens the full-screen rate prompt.
        host.server.setProActions(id, false, false, true);
        Activity rate = follow(open(MainActivity.class, null));
        assertEquals(RateAppActivity.class, rate.getClass());
        // Once the prompt has been shown, the server answers no for it.
        assertEquals("no", server("serviceName=update&action=checkproactions&providerid=" + id, null)
                .get("ShouldShowRateAppFullscreen").getAsString());
        click(rate, R.id.rate_app_button_rate);
        assertEquals(market, shadowOf(rate).getNextStartedActivity().getDataString());
        assertTrue(rate.isFinishing());

        // Started again, the main screen opens nothing, since the server no longer asks for the
        // rate screen.
        MainActivity main = open(MainActivity.class, null);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // With only the second flag on, the main screen shows the update dialog instead.
        host.server.setProActions(id, false, true, false);
        main = open(MainActivity.class, null);
        assertEquals(app.getString(R.string.update_app_dialog_message), dialogText());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(market, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void debugScreenBehindPasswordSwitchesServerAndSignsInAsProvider() throws Exception {
        // A second account is registered first so its provider id is known; the test then signs in
        // as a different account.
        new ApiServiceClient(app).register("other@example.com", "pw12", "", "terms");
        host.settle();
        long other = Preferences.getProviderId(app);
        signIn("debug@example.com", "pw12");
        MainActivity main = open(MainActivity.class, null);
        // A long press on the toolbar opens the password gate in front of the debug screen.
        main.findViewById(R.id.main_toolbar).performLongClick();
        Activity gate = follow(main);
        type(gate, R.id.debug_password_label_password, "guess");
        click(gate, R.id.debug_password_button_submit);
        assertEquals(app.getString(R.string.debug_password_wrong), ShadowToast.getTextOfLatestToast());
        type(gate, R.id.debug_password_label_password, app.getString(R.string.debug_password));
        DebugActivity debug = (DebugActivity) go(gate, R.id.debug_password_button_submit);

        // Logging in by provider id switches to the other account and finishes the main screen;
        // two follows then reach a new main screen.
        type(debug, R.id.debug_label_login, String.valueOf(other));
        click(debug, R.id.debug_button_login);
        assertEquals(other, Preferences.getProviderId(app));
        assertEquals("other@example.com", stored(Provider.class).first().getEmail());
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class, follow(follow(debug)).getClass());

        ProServer second = new ProServer();
        // Port 0 lets the system pick a free port, and the finally block stops this second server
        // whatever happens.
        second.start(0);
        try {
            debug = open(DebugActivity.class, null);
            type(debug, R.id.debug_label_server, second.baseUrl());
            click(debug, R.id.debug_button_use_server);
            // Switching servers stores the new base URL and signs out, leaving provider id 0 and
            // an open next screen.
            assertEquals(second.baseUrl(), Preferences.getBaseUrl(app));
            assertEquals(0, Preferences.getProviderId(app));
            assertFalse(follow(debug).isFinishing());
        } finally {
            second.stop();
        }
    }

    @Test
    public void searchFiltersEstimatesInvoicesAndClients() throws Exception {
        long id = signIn("search@example.com", "pw12");
        ApiServiceClient client = new ApiServiceClient(app);
        // One client, estimate and invoice per name, numbered 7 and 8, so each list starts with
        // two rows.
        String[] names = {"Ann Baker", "Bob Stone"};
        for (int i = 0; i < 2; i++) {
            Client c = new Client();
            c.setName(names[i]);
            client.addClient(id, c);
            Estimate e = new Estimate();
            e.setClientName(names[i]);
            e.setNumber(7 + i);
            e.setStatus(1);
            client.addEstimate(id, e);
            Invoice inv = new Invoice();
            inv.setClientName(names[i]);
            inv.setNumber(7 + i);
            inv.setStatus(1);
            client.addInvoice(id, inv);
        }
        host.settle();
        MainActivity main = open(MainActivity.class, null);
        // Pairs of tab index and list id for estimates, invoices and clients.
        int[][] tabsAndLists = {{0, R.id.estimates_list}, {1, R.id.active_invoices_list}, {3, R.id.clients_list}};
        for (int[] tab : tabsAndLists) {
            ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(tab[0]).performClick();
            host.settle();
            shadowOf(main).clickMenuItem(R.id.action_search);
            SearchActivity search = (SearchActivity) follow(main);
            ListView list = (ListView) search.findViewById(tab[1]);
            assertEquals(2, list.getAdapter().getCount());
            // "ann" matches only the first name despite the case difference, leaving one row.
            type(search, R.id.search_toolbar_label_query, "ann");
            assertEquals(1, list.getAdapter().getCount());
            // Clients carry no number, so the "8" query is only tried on estimates and invoices.
            if (tab[0] != 3) {
                type(search, R.id.search_toolbar_label_query, "8");
                assertEquals(1, list.getAdapter().getCount());
            }
            // The first clear empties the query and restores both rows; a clear with the query
            // already empty closes the search screen.
            click(search, R.id.search_toolbar_button_clear);
            assertEquals(2, list.getAdapter().getCount());
            click(search, R.id.search_toolbar_button_clear);
            assertTrue(search.isFinishing());
        }
    }

    /**
     * Zero measure specs are unspecified sizes, and the 600 by 2400 layout makes the recycler bind
     * view holders so the row at the position can be found. A row that was not laid out gives a
     * null holder and a NullPointerException.
     */
    private android.view.View drawerItem(MainActivity main, int position) {
        RecyclerView drawer = (RecyclerView) main.findViewById(R.id.navigation_drawer_recycler_view);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 600, 2400);
        return drawer.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A tax named State with rate 6, used by the sign-out test as one row that must be cleared.
     */
    private static Tax tax() {
        Tax tax = new Tax();
        tax.setName("State");
        tax.setRate(6);
        return tax;
    }

    /** Calls the replacement server directly, as another device would (form body if given), and returns its JSON. */
    private JsonObject server(String query, String form) throws Exception {
        // Requests go to the server's handler path with the query appended.
        HttpURLConnection http = (HttpURLConnection) new URL(host.server.baseUrl() + "/ws/Handler.ashx?" + query).openConnection();
        // With a form, setDoOutput makes HttpURLConnection send a POST with the form as its body;
        // without one the request is a GET.
        if (form != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A failing HTTP status makes getInputStream throw, which fails the test; the reply must
        // parse as a JSON object.
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
