/*
 * One long test of buying appointment credits: it signs in, starts the lead program on the server,
 * opens the buy-credits screen from the leads tab, picks a package and runs the card form through
 * its checks until billing refuses the card payment. It then opens the category page, and finally
 * opens the reload screen and calls its JavaScript bridge from a separate thread, the way a page
 * would, to report a reload. Each step reads the screen the previous click started, so the steps
 * must run in this order.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.MainActivity;
import com.elbenex.proandroidapp.activities.leads.CreditCardFormActivity;
import com.elbenex.proandroidapp.activities.leads.ReloadAppointmentCreditActivity;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.CommonUtils;

import org.junit.Test;

import java.lang.reflect.Method;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreditJobsTest extends AppTestBase {

    @Test
    public void buyCreditsByCardIsRefusedByBillingAndPagesOpen() throws Exception {
        long pro = signIn("pro@example.com", "secret1");
        // The lead program is started for a copy of the stored provider, and the host is settled
        // before the main screen opens.
        Provider p = CommonUtils.copyProvider(stored(Provider.class).first());
        new ApiServiceClient(app).startLeadProgram(p);
        host.settle();
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(MainActivity.TAB_LEADS);
        host.settle();
        main.findViewById(R.id.leads_button_appointment_credit_reload).performClick();
        Activity buy = follow(main);
        // The new account has 0 credits; three packages are offered and the second is 25 credits.
        assertEquals("You have 0 credits", text(buy, R.id.buy_credit_label_credit));
        ViewGroup packages = (ViewGroup) buy.findViewById(R.id.buy_credit_container_packages);
        assertEquals(3, packages.getChildCount());
        assertEquals("25 credits", text(packages.getChildAt(1), R.id.buy_credit_label_package));

        packages.getChildAt(1).performClick();
        host.settle();
        Activity confirm = follow(buy);
        // Clicking that package starts a confirmation screen that shows its price.
        assertEquals("25 credits for $55", text(confirm, R.id.buy_credit_confirmation_label_summary));
        CreditCardFormActivity card = (CreditCardFormActivity) go(confirm, R.id.buy_credit_confirmation_label_credit_card);
        assertEquals("Pay $55", text(card, R.id.credit_card_form_label_pay));

        // Paying with no number asks for one; once a number is typed, the card type image shows.
        click(card, R.id.credit_card_form_label_pay);
        assertEquals(app.getString(R.string.credit_card_form_dialog_provide_number), dialogText());
        // This number differs from the later one only in its last digit; the form rejects it as
        // invalid before any payment is tried.
        type(card, R.id.credit_card_form_label_number, "4242424242424241");
        assertEquals(View.VISIBLE, card.findViewById(R.id.credit_card_form_image_type).getVisibility());
        type(card, R.id.credit_card_form_label_expiry_date, "122030");
        type(card, R.id.credit_card_form_label_cvc, "123");
        click(card, R.id.credit_card_form_label_pay);
        assertEquals(app.getString(R.string.credit_card_form_dialog_invalid), dialogText());
        type(card, R.id.credit_card_form_label_number, "4242424242424242");
        click(card, R.id.credit_card_form_label_pay);
        // The valid number reaches billing, which refuses card payments; the form stays open, the
        // server still reports 0 credits, and two audit entries are recorded.
        assertEquals("Card payments are not available.", dialogText());
        assertFalse(card.isFinishing());
        assertTrue(ask("serviceName=providers&pid=" + pro).contains("\"AppointmentCredit\":0,"));
        String audit = host.server.records(pro, "audit");
        assertTrue(audit.contains("16000") && audit.contains("16001"));

        // The category list link opens a web page at the test server's category page.
        Activity categories = go(buy, R.id.buy_credit_label_category_list);
        assertEquals(host.server.baseUrl() + "/category.html",
                shadowOf((WebView) categories.findViewById(R.id.content_webview)).getLastLoadedUrl());

        Intent i = new Intent(app, ReloadAppointmentCreditActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", 1027);
        // The reload screen loads the credits page for this provider as soon as it opens.
        final ReloadAppointmentCreditActivity reload = open(ReloadAppointmentCreditActivity.class, i);
        WebView web = (WebView) reload.findViewById(R.id.content_webview);
        assertEquals(host.server.baseUrl() + "/credits.html?pid=" + pro + "&androidver=2.91", shadowOf(web).getLastLoadedUrl());
        // the page reports a reload through its JavaScript bridge, which calls in on a thread of its own
        final Object bridge = shadowOf(web).getJavascriptInterface("Android");
        final Method done = bridge.getClass().getMethod("executeAddAppointmentCreditSuccess", String.class, int.class);
        // The one-element array carries any error out of the anonymous thread, which can only use
        // final locals.
        final Throwable[] failed = new Throwable[1];
        Thread js = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    done.invoke(bridge, String.valueOf(pro), 10);
                } catch (Throwable t) {
                    failed[0] = t;
                }
            }
        });
        js.start();
        // join waits until the bridge call has returned; the settle that follows runs the work it
        // left pending, after which the screen sets result code 52 and finishes.
        js.join();
        assertEquals(null, failed[0]);
        host.settle();
        assertEquals(52, shadowOf(reload).getResultCode());
        assertTrue(reload.isFinishing());
    }
}
