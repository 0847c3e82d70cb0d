/*
 * Robolectric tests for the screens reached from My Company: the company profile and its logo,
 * portfolios and their photos, statistics, FAQ answers, lead settings, reviews, coupons and two
 * web pages. The pro field and the myCompany helper work together: the first call in a test signs
 * in and records the provider id, and later calls only open the screen again. provider() reads the
 * server's provider record for that id, so it may be used only after myCompany. The other helpers
 * click a menu item and settle the host, write a small file to stand in for a picked picture, and
 * swipe a list row away and wait until it is removed.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.afollestad.materialdialogs.DialogAction;
import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.drawer.NavMyCompanyActivity;
import com.elbenex.proandroidapp.activities.drawer.QuoteListActivity;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyJobsTest extends AppTestBase {
    /**
     * Provider id of the signed-in user; 0 until myCompany first runs. JUnit makes a new instance
     * for each test, so each test signs in once.
     */
    private long pro;

    /** Signs in and opens the drawer's My Company screen. */
    private NavMyCompanyActivity myCompany() throws Exception {
        // The check keeps repeated calls in one test from signing in again, while each call still
        // opens a new My Company screen.
        if (pro == 0) {
            signIn("pro@example.com", "secret1");
            host.settle();
            pro = ProviderUtils.getCurrentProviderId(app);
        }
        return open(NavMyCompanyActivity.class, null);
    }

    /**
     * Settling after the click lets any server request the menu action starts finish before the
     * caller checks results.
     */
    private void menu(Activity a, int id) throws Exception {
        shadowOf(a).clickMenuItem(id);
        host.settle();
    }

    private String provider() throws Exception {
        // The answer is the server's raw reply for this provider, and the tests search it for JSON
        // fragments such as a field and its value.
        return ask("serviceName=providers&pid=" + pro);
    }

    private Uri image(String name) throws Exception {
        // The file holds only a short text naming it, which is enough for a pick result to point
        // at a file that exists in the cache directory.
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), ("image " + name).getBytes());
        return Uri.fromFile(f);
    }

    /** Swipes a list row sideways as a finger would, then lets its undo time pass. */
    private void swipeAway(ListView list, int position) {
        // Settling first makes sure the list shows the server's current rows before a row is
        // swiped.
        host.settle();
        swipe(list, position);
        // idleFor advances the main looper's clock by four seconds and runs the removal that was
        // waiting on the undo delay; the settle that follows completes the server request it
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        host.settle();
    }

    @Test
    public void companyProfileFieldsLogoUploadAndRemoval() throws Exception {
        Activity profile = go(myCompany(), R.id.my_company_label_company_profile);
        // The name is cleared, yet the saved provider is named "My Company", so an empty name is
        // not stored as empty.
        type(profile, R.id.my_company_label_name, "");
        type(profile, R.id.my_company_label_city, "Austin");
        type(profile, R.id.my_company_label_state, "TX");
        type(profile, R.id.my_company_label_about_us, "Family plumbers since 1990");
        // The add-logo click starts a picker; its result then starts a crop, whose output is the
        // file named cropped in the files directory, written before the crop answers RESULT_OK.
        click(profile, R.id.my_company_label_add_logo);
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(image("logo.png")));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        Files.write(new File(app.getFilesDir(), "cropped").toPath(), "cropped logo".getBytes());
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        menu(profile, R.id.action_save);

        assertTrue(profile.isFinishing());
        Provider p = stored(Provider.class).first();
        assertEquals("My Company", p.getName());
        assertEquals("Family plumbers since 1990", p.getBusinessDescription());
        // The uploaded logo's URL points into the test server's uploads path.
        assertTrue(p.getLogoUrl().startsWith(host.server.baseUrl() + "/uploads/"));
        assertTrue(provider().contains("\"BusinessDescription\":\"Family plumbers since 1990\""));
        NavMyCompanyActivity nav = myCompany();
        // The location line joins city and state with a comma and a space.
        assertEquals("Austin, TX", text(nav, R.id.my_company_label_location));
        assertEquals(View.VISIBLE, nav.findViewById(R.id.my_company_image_logo).getVisibility());

        // a logo cropped, then another picked and its crop cancelled: saving keeps the saved logo
        String logo = p.getLogoUrl();
        profile = go(nav, R.id.my_company_label_company_profile);
        // The first pass crops a new file and answers RESULT_OK; the second picks again and
        // cancels its crop without writing the cropped file.
        for (int result : new int[] {Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            click(profile, R.id.my_company_label_add_logo);
            shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(image("new.png")));
            crop = shadowOf(profile).getNextStartedActivity();
            if (result == Activity.RESULT_OK) {
                Files.write(new File(app.getFilesDir(), "cropped").toPath(), "cropped logo".getBytes());
            }
            shadowOf(profile).receiveResult(crop, result, new Intent());
        }
        menu(profile, R.id.action_save);
        assertTrue(profile.isFinishing());
        assertEquals(logo, stored(Provider.class).first().getLogoUrl());

        profile = go(myCompany(), R.id.my_company_label_company_profile);
        // Removing the logo and pressing back brings up a dialog; its positive button saves, so
        // the server's CoverImage becomes empty and the add-logo label shows again.
        click(profile, R.id.my_company_label_remove_logo);
        profile.onBackPressed();
        press(DialogAction.POSITIVE);
        assertTrue(profile.isFinishing());
        assertTrue(provider().contains("\"CoverImage\":\"\""));
        assertEquals(View.VISIBLE, myCompany().findViewById(R.id.my_company_label_add_logo).getVisibility());
    }

    @Test
    public void portfoliosCreateEditDeleteAndTheirPhotos() throws Exception {
        Activity list = go(myCompany(), R.id.my_company_label_portfolios);
        Activity form = go(list, R.id.common_fab);
        // Saving a portfolio with no fields shows a dialog; after a valid save the form stays open
        // and shows its photos entry.
        shadowOf(form).clickMenuItem(R.id.action_save);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type(form, R.id.portfolio_label_name, "Kitchen");
        type(form, R.id.portfolio_label_cost, "1200");
        type(form, R.id.portfolio_label_location, "Austin");
        menu(form, R.id.action_save);
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.portfolio_label_photos).getVisibility());
        // recreated, as on a rotation, the form still edits the new portfolio
        form = recreate(form);

        // Each photo is picked through the chooser's result and settled, so both uploads finish
        // before the list is counted.
        Activity photos = go(form, R.id.portfolio_label_photos);
        for (String name : new String[]{"sink.jpg", "tiles.jpg"}) {
            click(photos, R.id.fab_photo_choose);
            shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(image(name)));
            host.settle();
        }
        ListView photoList = (ListView) photos.findViewById(R.id.photo_list);
        assertEquals(2, photoList.getCount());
        // The second photo is made the cover, then the first is deleted, so the one photo left is
        // also the cover.
        row(photoList, 1).findViewById(R.id.portfolio_photo_label_set_cover).performClick();
        host.settle();
        assertEquals(app.getString(R.string.set_cover_success_message), ShadowToast.getTextOfLatestToast());
        row(photoList, 0).findViewById(R.id.portfolio_photo_label_delete).performClick();
        host.settle();
        assertEquals(1, photoList.getCount());
        JsonArray left = new JsonParser().parse(host.server.records(pro, "albumphoto")).getAsJsonArray();
        assertEquals(1, left.size());
        String album = host.server.records(pro, "album");
        // The album record must report a picture count of 1 and a cover URL equal to the remaining
        // photo's URL, read from the photo records.
        assertTrue(album, album.contains("\"PictureCount\":1,\"CoverImageUrl\":\"" + left.get(0).getAsJsonObject().get("PhotoUrl").getAsString()));

        returnResult(photos, form);
        // The photos label shows the count only after the photos screen's result has been
        // returned.
        assertEquals("Photos (1)", text(form, R.id.portfolio_label_photos));
        // A cost of "." changes the form, so back asks to save changes; the name is edited while
        // that dialog shows, and confirming saves and finishes the form.
        type(form, R.id.portfolio_label_cost, ".");
        form.onBackPressed();
        assertEquals(app.getString(R.string.dialog_save_changes_message), dialogText());
        type(form, R.id.portfolio_label_name, "Kitchen remodel");
        press(DialogAction.POSITIVE);
        assertTrue(form.isFinishing());

        // A second portfolio with cost "." is saved from the menu, and the list shows it first,
        // above the earlier one.
        form = go(list, R.id.common_fab);
        type(form, R.id.portfolio_label_name, "Deck");
        type(form, R.id.portfolio_label_cost, ".");
        menu(form, R.id.action_save);
        ListView portfolios = (ListView) list.findViewById(R.id.portfolio_list);
        assertEquals(2, portfolios.getCount());
        assertEquals("Deck", text(row(portfolios, 0), R.id.item_label_project_title));
        assertEquals("Kitchen remodel", text(row(portfolios, 1), R.id.item_label_project_title));
        // Swiping row 0 removes Deck from both the list and the server's album records.
        swipeAway(portfolios, 0);
        assertEquals(1, portfolios.getCount());
        album = host.server.records(pro, "album");
        assertTrue(album, album.contains("Kitchen remodel") && !album.contains("Deck"));
    }

    @Test
    public void statisticsShowQuoteCountsAndOpenTheirLists() throws Exception {
        // The first myCompany call sets pro, which the quotes below are added for.
        myCompany();
        long cat = host.server.addCategory("Plumbing", "Home");
        long user = host.server.addUser("Ann Lee", "ann@example.com", "555-0100");
        // Three projects, each with one quote: two with one status and one with another, which the
        // screen counts as 3 sent and 1 declined.
        for (int status : new int[]{500, 500, 700}) {
            host.server.addQuote(pro, host.server.addProject(user, cat, "Job", "Fix it", "Austin", "TX", 78701, 1), status);
        }
        Activity stats = go(myCompany(), R.id.my_company_label_statistics);
        assertEquals("$0.00", text(stats, R.id.statistics_label_total_sales));
        assertEquals("3", text(stats, R.id.statistics_label_quotes_sent));
        assertEquals("0", text(stats, R.id.statistics_label_quotes_viewed));
        assertEquals("1", text(stats, R.id.statistics_label_quotes_declined));
        // With no viewed quotes, clicking that entry starts nothing; the sent entry opens the
        // quote list with its header type extra set.
        click(stats, R.id.statistics_container_quotes_viewed);
        assertNull(shadowOf(stats).getNextStartedActivity());
        click(stats, R.id.statistics_container_quotes_sent);
        Intent next = shadowOf(stats).getNextStartedActivity();
        assertEquals(QuoteListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("smithpro.EXTRA.QUOTE_HEADER_TYPE", 0));
    }

    @Test
    public void faqAnswersAreSavedWhenLeavingTheField() throws Exception {
        host.server.addQuestion("How long have you been in business?");
        host.server.addQuestion("Are you insured?");
        Activity faq = go(myCompany(), R.id.my_company_label_faq);
        android.widget.LinearLayout rows = (android.widget.LinearLayout) faq.findViewById(R.id.faq_list);
        assertEquals(2, rows.getChildCount());
        // Rows follow the order the questions were added, each shown with a "Q: " prefix.
        assertEquals("Q: Are you insured?", text(rows.getChildAt(1), R.id.faq_label_question));
        EditText first = (EditText) rows.getChildAt(0).findViewById(R.id.faq_label_answer);
        EditText second = (EditText) rows.getChildAt(1).findViewById(R.id.faq_label_answer);
        // Answers are sent when a field loses focus: the first when focus moves to the second, the
        // second when focus returns to the first, so the last requestFocus is what sends the
        // second answer.
        first.requestFocus();
        first.setText("Twenty years");
        second.requestFocus();
        second.setText("Yes, fully");
        first.requestFocus();
        host.settle();
        String answers = host.server.records(pro, "answer");
        assertTrue(answers, answers.contains("Twenty years") && answers.contains("Yes, fully"));
    }

    @Test
    public void leadSettingsCategoriesCitiesRadiusAndOneState() throws Exception {
        host.server.addCategory("Plumbing", "Home");
        host.server.addCategory("Roofing", "Home");
        Activity settings = go(myCompany(), R.id.my_company_label_leads);
        // No categories are chosen at first; both are checked directly, saved, and the count
        // updates once the result returns.
        assertEquals("0", text(settings, R.id.lead_settings_label_num_categories));
        Activity choose = go(settings, R.id.lead_settings_container_categories);
        ListView cats = (ListView) choose.findViewById(R.id.category_list);
        for (int i = 0; i < 2; i++) {
            ((android.widget.CheckBox) row(cats, i).findViewById(R.id.item_category_checkbox)).setChecked(true);
        }
        menu(choose, R.id.action_save);
        returnResult(choose, settings);
        assertEquals("2", text(settings, R.id.lead_settings_label_num_categories));

        Activity cities = go(settings, R.id.lead_settings_container_cities);
        // Confirming the add-city dialog with no name shows the empty-name message, which the next
        // positive press acknowledges.
        click(cities, R.id.common_fab);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(app.getString(R.string.add_city_empty_dialog_message), dialogText());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Each pass types a city, confirms it and opens the dialog again with the fab, so the last
        // pass leaves a dialog open.
        for (String city : new String[]{"Round Rock", "Cedar Park"}) {
            ((EditText) dialog().getCustomView().findViewById(R.id.add_city_dialog_name)).setText(city);
            press(DialogAction.POSITIVE);
            click(cities, R.id.common_fab);
        }
        ListView cityList = (ListView) cities.findViewById(R.id.include_city_list);
        assertEquals(2, cityList.getCount());
        // Swiping away Round Rock leaves Cedar Park, which the server stores wrapped in #
        // characters, as in "#Cedar Park#".
        swipeAway(cityList, 0);
        assertTrue(provider().contains("\"AlsoIncludeCities\":\"#Cedar Park#\""));
        cities.onBackPressed();
        returnResult(cities, settings);
        assertEquals("1", text(settings, R.id.lead_settings_label_num_cities));

        // The radius is saved when its field loses focus, so clearing focus and settling sends it.
        EditText radius = (EditText) settings.findViewById(R.id.lead_settings_label_max_radius);
        radius.requestFocus();
        radius.setText("25");
        radius.clearFocus();
        host.settle();
        // One click turns the one-state switch on; the server record and the stored provider then
        // both carry the radius and the switch value.
        settings.findViewById(R.id.lead_settings_switch_state).performClick();
        host.settle();
        assertTrue(((Switch) settings.findViewById(R.id.lead_settings_switch_state)).isChecked());
        String p = provider();
        assertTrue(p, p.contains("\"MaxRadius\":25") && p.contains("\"OneStateOnly\":true"));
        assertEquals(25, stored(Provider.class).first().getMaxRadius());
    }

    @Test
    public void reviewsListTheReceivedReviews() throws Exception {
        NavMyCompanyActivity nav = myCompany();
        // Reviews are added after myCompany has set pro; row 1 is the second review added.
        host.server.addReview(pro, "Ann Lee", 5, "Quick and tidy");
        host.server.addReview(pro, "Bob Ray", 4, "Good price");
        ListView reviews = (ListView) go(nav, R.id.my_company_label_reviews).findViewById(R.id.review_list);
        assertEquals(2, reviews.getCount());
        assertEquals("Bob Ray", text(row(reviews, 1), R.id.review_label_name));
        assertEquals("Good price", text(row(reviews, 1), R.id.review_label_text));
    }

    @Test
    public void couponsAddViewEditAndDelete() throws Exception {
        host.server.addCategory("Plumbing", "Home");
        Activity coupons = go(myCompany(), R.id.my_company_label_coupons);
        // The empty-list message shows before any coupon exists.
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.empty_list_message).getVisibility());
        // Each coupon is first saved blank, which shows a dialog, then filled in. The first is a
        // percent coupon with a category picked by clicking row 0; the second is a dollar coupon
        // with no category.
        for (String title : new String[]{"Spring deal", "Ten off"}) {
            Activity form = go(coupons, R.id.common_fab);
            shadowOf(form).clickMenuItem(R.id.action_save);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            type(form, R.id.add_edit_coupon_label_title, title);
            if (title.startsWith("S")) {
                click(form, R.id.coupon_button_percent);
                type(form, R.id.add_edit_coupon_value, "150");
                Activity pick = go(form, R.id.add_edit_coupon_label_category);
                ListView cats = (ListView) pick.findViewById(R.id.category_list);
                cats.performItemClick(row(cats, 0), 0, 0);
                returnResult(pick, form);
            } else {
                click(form, R.id.coupon_button_dollar);
                type(form, R.id.add_edit_coupon_value, "10");
            }
            type(form, R.id.add_edit_coupon_label_description, title + " for new clients");
            menu(form, R.id.action_save);
            returnResult(form, coupons);
        }
        ListView list = (ListView) coupons.findViewById(R.id.coupon_list);
        assertEquals(2, list.getCount());
        String server = host.server.records(pro, "coupon");
        // The server's coupon record is expected to hold a discount value of 15 and a Cats value
        // that starts with "Cat".
        assertTrue(server, server.contains("\"DiscountType\":2,\"DiscountValue\":15") && server.contains("\"Cats\":\"Cat"));

        // Row 0 is Spring deal; its details show the title and the discount with a percent sign.
        list.performItemClick(row(list, 0), 0, 0);
        Activity coupon = follow(coupons);
        assertEquals("Spring deal", text(coupon, R.id.coupon_label_title));
        assertEquals("15%", text(coupon, R.id.coupon_label_discount));
        shadowOf(coupon).clickMenuItem(R.id.action_edit);
        Activity edit = follow(coupon);
        // The edit form shows the coupon's category by name.
        assertEquals("Plumbing", text(edit, R.id.add_edit_coupon_label_category));
        type(edit, R.id.add_edit_coupon_label_title, "Summer deal");
        menu(edit, R.id.action_save);
        returnResult(edit, coupon);
        assertEquals("Summer deal", text(coupon, R.id.coupon_label_title));

        shadowOf(coupon).clickMenuItem(R.id.action_edit);
        edit = follow(coupon);
        // Deleting from the edit form closes the details screen once results are passed back, and
        // the list drops to the remaining coupon.
        menu(edit, R.id.action_delete);
        returnResult(edit, coupon);
        assertTrue(coupon.isFinishing());
        returnResult(coupon, coupons);
        assertEquals(1, list.getCount());
        server = host.server.records(pro, "coupon");
        assertTrue(server, server.contains("Ten off") && !server.contains("deal"));
    }

    @Test
    public void fullProfileAndScorePagesOfTheProvider() throws Exception {
        NavMyCompanyActivity nav = myCompany();
        // Both pages load from the base URL in Preferences, with the provider id and a fixed
        // androidver value as query parameters.
        String base = Preferences.getBaseUrl(app);
        WebView page = (WebView) go(nav, R.id.my_company_label_full_profile).findViewById(R.id.content_webview);
        assertEquals(base + "/profile.html?pid=" + pro + "&androidver=2.91", shadowOf(page).getLastLoadedUrl());
        page = (WebView) go(nav, R.id.my_company_label_score).findViewById(R.id.content_webview);
        assertEquals(base + "/score.html?pid=" + pro + "&androidver=2.91", shadowOf(page).getLastLoadedUrl());
    }
}
