/*
 * Robolectric tests that drive the account screens against the test server kept by the base class:
 * signing in by email, registering with chosen categories, refusing a taken email, signing in by
 * phone after failed attempts, and resetting a forgotten password. Each test moves between screens
 * by clicking views, types into fields, and checks shown dialog text, whether a screen is
 * finishing, and what was stored on the device or sent back through activity results. Several
 * steps depend on an earlier one, such as returning a child screen's result before its parent's
 * labels are read.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;

import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ForgotPasswordActivity;
import com.elbenex.proandroidapp.activities.LaunchActivity;
import com.elbenex.proandroidapp.activities.MainActivity;
import com.elbenex.proandroidapp.activities.RegisterActivity;
import com.elbenex.proandroidapp.activities.SignInActivity;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.Tax;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.Preferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTestBase {

    @Test
    public void signInWithEmailAndPassword() {
        // signIn returns the new provider id; a positive id and a stored provider with the same
        // email show that the sign-in reached local storage.
        long id = signIn("pro@example.com", "secret1");
        assertTrue(id > 0);
        assertEquals("pro@example.com", stored(Provider.class).first().getEmail());
    }

    @Test
    public void registerWithCategoriesThenTakenEmailIsRefused() throws Exception {
        // Three categories are created, but only the ids of the first and third are kept, because
        // only those two are picked and checked in the saved category string later.
        long painting = host.server.addCategory("Painting", "Home");
        host.server.addCategory("Plumbing", "Home");
        long roofing = host.server.addCategory("Roofing", "Home");
        LaunchActivity launch = open(LaunchActivity.class, null);
        RegisterActivity register = (RegisterActivity) go(launch, R.id.launch_button_register);
        type(register, R.id.register_label_email, "new@example.com");
        type(register, R.id.register_label_password, "pw12");
        // The terms box is still unchecked, so sign-up is refused with the disagree warning and
        // the test can go on to choose categories on the same screen.
        click(register, R.id.register_button_signup);
        assertEquals(app.getString(R.string.terms_disagree_warning), dialogText());

        Activity choose = go(register, R.id.register_label_choose_category);
        ListView list = (ListView) choose.findViewById(R.id.category_list);
        // Rows follow creation order, so clicking rows 0 and 2 selects Painting and Roofing, and
        // the selected list shows them in that order.
        assertEquals(3, list.getAdapter().getCount());
        row(list, 0).findViewById(R.id.item_category_checkbox).performClick();
        row(list, 2).findViewById(R.id.item_category_checkbox).performClick();
        ListView names = (ListView) go(choose, R.id.category_label_show_selected).findViewById(R.id.selected_category_list);
        assertEquals("Painting", names.getAdapter().getItem(0));
        assertEquals("Roofing", names.getAdapter().getItem(1));
        // The choice is saved and its result handed back to the register screen; the summary label
        // is read only after returnResult, since it changes only once the result arrives.
        shadowOf(choose).clickMenuItem(R.id.action_save);
        returnResult(choose, register);
        assertEquals("2 categories selected",
                text(register, R.id.register_label_choose_category));

        ((CheckBox) register.findViewById(R.id.register_tos_checkbox)).setChecked(true);
        click(register, R.id.register_button_signup);
        // With terms accepted the register screen finishes, and passing its result to the launch
        // screen makes that screen start MainActivity.
        assertTrue(register.isFinishing());
        returnResult(register, launch);
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        Provider provider = stored(Provider.class).first();
        // The stored categories wrap each picked id between "Cat" and "End" and separate them with
        // a space; if Painting were 1 and Roofing 3 the value would be "Cat1End Cat3End".
        assertEquals("Cat" + painting + "End Cat" + roofing + "End", provider.getCategories());
        // Registration also stores a ProSetting whose estimate email message is the app's default
        // text.
        assertEquals(app.getString(R.string.estimate_email_message_default),
                stored(ProSetting.class).first().getEstimateEmailMessage());

        // A fresh register screen reuses the email with another password; the server refuses it as
        // a duplicate and the screen stays open.
        RegisterActivity again = open(RegisterActivity.class, null);
        type(again, R.id.register_label_email, "new@example.com");
        type(again, R.id.register_label_password, "other");
        ((CheckBox) again.findViewById(R.id.register_tos_checkbox)).setChecked(true);
        click(again, R.id.register_button_signup);
        assertEquals(app.getString(R.string.duplicate_email), dialogText());
        assertTrue(!again.isFinishing());
    }

    @Test
    public void signInByPhoneAfterWrongPasswords() {
        // The provider gets a phone number and a tax on the server; after settling, the stored
        // provider id is reset to 0 and the local database deleted, so the later sign-in has to
        // load the account, its tax included, from the server.
        long id = signIn("phone@example.com", "right1");
        Provider provider = new Provider();
        provider.setId(id);
        provider.setPhone("5551234567");
        new ApiServiceClient(app).updateProvider(provider);
        new ApiServiceClient(app).addTax(id, tax("State", 6));
        host.settle();
        Preferences.setProviderId(app, 0);
        Realm.deleteRealm(SmithProApplication.sRealmConfiguration);

        SignInActivity signIn = open(SignInActivity.class, null);
        // The phone is typed with punctuation, while the server holds only digits; the successful
        // sign-in at the end shows the two forms are matched.
        type(signIn, R.id.signin_label_email, "(555) 123-4567");
        click(signIn, R.id.signin_button_signin);
        // Each failed attempt shows a different message: no password, wrong password for the
        // phone, an address with no domain ending, then the right email with the wrong password.
        assertEquals(app.getString(R.string.valid_password_error), dialogText());
        type(signIn, R.id.signin_label_password, "wrong");
        click(signIn, R.id.signin_button_signin);
        assertEquals(app.getString(R.string.username_password_error_message), dialogText());
        type(signIn, R.id.signin_label_email, "phone@example");
        click(signIn, R.id.signin_button_signin);
        assertEquals(app.getString(R.string.valid_email_phone_error), dialogText());
        type(signIn, R.id.signin_label_email, "phone@example.com");
        click(signIn, R.id.signin_button_signin);
        assertEquals(app.getString(R.string.username_password_error_message), dialogText());
        type(signIn, R.id.signin_label_email, "(555) 123-4567");
        // None of the failed attempts stores a provider id; it stays 0 until the right password is
        // given.
        assertEquals(0, Preferences.getProviderId(app));
        type(signIn, R.id.signin_label_password, "right1");
        click(signIn, R.id.signin_button_signin);
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        assertEquals(id, Preferences.getProviderId(app));
        // The tax added before the local data was deleted is back on the device, so it came from
        // the server during sign-in.
        assertEquals("State", stored(Tax.class).first().getName());
    }

    @Test
    public void forgotPasswordSendsResetForRegisteredEmailOnly() throws Exception {
        // The account is registered straight through the API client, and the test settles the host
        // so that it exists before the reset screen is tried.
        new ApiServiceClient(app).register("lost@example.com", "pw12", "", "terms");
        host.settle();
        SignInActivity signIn = open(SignInActivity.class, null);
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) go(signIn, R.id.signin_label_forgot_password);
        // "lost@" fails the email check before any server request; an unknown but well-formed
        // address is refused as not found.
        type(forgot, R.id.forgot_password_label_email, "lost@");
        click(forgot, R.id.forgot_password_button_submit);
        assertEquals(app.getString(R.string.valid_email_error), dialogText());
        type(forgot, R.id.forgot_password_label_email, "nobody@example.com");
        click(forgot, R.id.forgot_password_button_submit);
        assertEquals(app.getString(R.string.forgot_password_email_not_found), dialogText());
        type(forgot, R.id.forgot_password_label_email, "lost@example.com");
        click(forgot, R.id.forgot_password_button_submit);
        // Only the registered address finishes the reset screen; the confirmation toast appears
        // after its result reaches the sign-in screen.
        assertTrue(forgot.isFinishing());
        returnResult(forgot, signIn);
        assertEquals(app.getString(R.string.password_reset_message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds an unsaved tax with only a name and a rate, for use with the API client's addTax.
     */
    private static Tax tax(String name, double rate) {
        Tax tax = new Tax();
        tax.setName(name);
        tax.setRate(rate);
        return tax;
    }
}
