/*
 * Checks, for a signed-in pro, the settings hub, the notification preferences screen and the help,
 * about, terms and privacy pages. The hub is judged by the activity each button starts and the
 * preferences by what the test server returns after saving. The web pages are judged by the last
 * URL loaded into their WebView.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Switch;

import com.afollestad.materialdialogs.DialogAction;
import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.drawer.NavHelpPrivacyActivity;
import com.elbenex.proandroidapp.activities.drawer.SettingsActivity;
import com.elbenex.proandroidapp.activities.settings.HelpActivity;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.Preferences;
import com.elbenex.proandroidapp.utils.ProviderUtils;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsJobsTest extends AppTestBase {
    private long pro;

    /**
     * Signs in and keeps the current provider id, from which the server queries and the expected
     * URLs below are built.
     */
    private void signIn() throws Exception {
        signIn("pro@example.com", "secret1");
        host.settle();
        pro = ProviderUtils.getCurrentProviderId(app);
    }

    private static String url(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.content_webview)).getLastLoadedUrl();
    }

    @Test
    public void settingsHubOpensEachSettingsScreen() throws Exception {
        signIn();
        SettingsActivity hub = open(SettingsActivity.class, null);
        int[] buttons = {R.id.settings_button_notes_template, R.id.settings_button_items, R.id.settings_button_taxes,
                R.id.settings_button_documents, R.id.settings_button_email_messages, R.id.settings_button_notifications};
        String[] screens = {"NotesTemplatesActivity", "ProductsActivity", "TaxesActivity", "DocSettingsActivity",
                "PreferencesActivity", "NotificationsActivity"};
        // getNextStartedActivity removes each started intent it returns, so every click is matched
        // with its own screen by its position in the two arrays.
        for (int i = 0; i < buttons.length; i++) {
            click(hub, buttons[i]);
            assertTrue(shadowOf(hub).getNextStartedActivity().getComponent().getClassName().endsWith("." + screens[i]));
        }
    }

    @Test
    public void notificationPreferencesAreSaved() throws Exception {
        signIn();
        // A saved estimate message lets the test check that saving the notification settings keeps
        // the other settings.
        ProSetting setting = new ProSetting();
        setting.setEstimateEmailMessage("Your estimate");
        new ApiServiceClient(app).addProSetting(pro, setting);
        host.settle();
        Activity prefs = go(open(SettingsActivity.class, null), R.id.settings_button_notifications);
        for (int id : new int[]{R.id.notifications_switch_client_opens_email, R.id.notifications_switch_send_sms,
                R.id.notifications_switch_leads_sundays}) {
            ((Switch) prefs.findViewById(id)).toggle();
        }
        // Backing out with changes asks whether to save; the positive button saves and closes the
        // screen.
        prefs.onBackPressed();
        press(DialogAction.POSITIVE);
        assertTrue(prefs.isFinishing());
        String saved = ask("serviceName=prosetting&action=get&proid=" + pro);
        // After the toggles, client-open-email and Sunday leads are on and SMS is off, while the
        // untouched Saturday setting stays off.
        assertTrue(saved, saved.contains("\"ClientOpenEmailNotification\":true") && saved.contains("Your estimate"));
        String p = ask("serviceName=providers&pid=" + pro);
        assertTrue(p, p.contains("\"SendSms\":false") && p.contains("\"NotifyLeadSunday\":true")
                && p.contains("\"NotifyLeadSatuday\":false"));
    }

    @Test
    public void helpAboutTermsAndPrivacyPages() throws Exception {
        signIn();
        String base = Preferences.getBaseUrl(app);
        NavHelpPrivacyActivity help = open(NavHelpPrivacyActivity.class, null);
        assertEquals("Version 2.91", text(go(help, R.id.about_label_about), R.id.about_label_version));
        assertEquals(base + "/tos.html", url(go(help, R.id.about_label_tos)));
        assertEquals(base + "/privacy.html", url(go(help, R.id.about_label_privacy)));
        // The help chat page adds the pid and the app version to its URL.
        assertEquals(base + "/chatviewpro.html?pid=" + pro + "&androidver=2.91", url(open(HelpActivity.class, null)));
    }
}
