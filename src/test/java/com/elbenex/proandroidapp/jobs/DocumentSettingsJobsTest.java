/*
 * Drives the settings screens for taxes, catalog products, saved contracts, document defaults and
 * email preferences through the UI. It then checks what the screens show, what is stored locally
 * and what the test server stored for the signed-in account. Each test signs in first and keeps
 * the returned account id, which it uses to read server records of one kind, such as "tax",
 * "product" or "contract", as text. Steps that reach the server are followed by host.settle()
 * before anything is read back. Taxes and settings are sometimes created directly through
 * ApiServiceClient so a test starts from known server data.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.afollestad.materialdialogs.DialogAction;
import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.settings.DocSettingsActivity;
import com.elbenex.proandroidapp.activities.settings.PreferencesActivity;
import com.elbenex.proandroidapp.activities.settings.ProductsActivity;
import com.elbenex.proandroidapp.activities.settings.TaxesActivity;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.api.model.Tax;
import com.elbenex.proandroidapp.services.ApiServiceClient;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DocumentSettingsJobsTest extends AppTestBase {

    /**
     * Opens the new-tax dialog from the floating button, fills both fields and confirms; the
     * caller checks whether the entry was accepted.
     */
    private void addTax(Activity taxes, String name, String rate) {
        click(taxes, R.id.common_fab);
        ((EditText) dialog().findViewById(R.id.new_tax_dialog_name)).setText(name);
        ((EditText) dialog().findViewById(R.id.new_tax_dialog_value)).setText(rate);
        press(DialogAction.POSITIVE);
    }

    @Test
    public void addAndDeleteTaxes() {
        long pid = signIn("pro@example.com", "secret1");
        TaxesActivity taxes = open(TaxesActivity.class, null);
        addTax(taxes, "", "5");
        // An empty name is refused with an error dialog and no tax is saved.
        assertEquals("Enter a tax name.", dialogText());
        // Confirming the error returns to the tax dialog, so dialog() again yields its fields and
        // the same dialog is completed with a valid entry.
        press(DialogAction.POSITIVE);
        ((EditText) dialog().findViewById(R.id.new_tax_dialog_name)).setText("State");
        ((EditText) dialog().findViewById(R.id.new_tax_dialog_value)).setText("7.25");
        press(DialogAction.POSITIVE);
        addTax(taxes, "City", "2");
        ListView list = (ListView) taxes.findViewById(R.id.taxes_list);
        assertEquals(2, list.getAdapter().getCount());
        // Selecting row 1 and deleting removes the State tax, as the stored-record checks below
        // show.
        list.performItemClick(null, 1, 0);
        shadowOf(taxes).clickMenuItem(R.id.action_delete);
        host.settle();
        assertEquals(1, list.getAdapter().getCount());
        // Server records are matched as plain text, so the checks only look for the tax names.
        String stored = host.server.records(pid, "tax");
        assertTrue(stored.contains("City"));
        assertFalse(stored.contains("State"));
    }

    /**
     * Creates a tax on the server without the UI and returns its local id by matching the name
     * among stored Tax records, or -1 if no stored tax has that name; settle runs before the
     * lookup so the added tax can be found.
     */
    private long serverTax(long pid, String name, double rate) {
        Tax tax = new Tax();
        tax.setName(name);
        tax.setRate(rate);
        new ApiServiceClient(app).addTax(pid, tax);
        host.settle();
        for (Tax t : stored(Tax.class)) {
            if (t.getName().equals(name)) {
                return t.getId();
            }
        }
        return -1;
    }

    /**
     * Flips the tax switch in the given row, so calling it twice on the same row restores the
     * first state.
     */
    private void toggle(ListView list, int row) {
        Switch s = (Switch) row(list, row).findViewById(R.id.product_tax_switch);
        s.setChecked(!s.isChecked());
    }

    @Test
    public void catalogProductsWithTaxes() throws Exception {
        long pid = signIn("pro@example.com", "secret1");
        serverTax(pid, "State", 7.25);
        // Only the City id is kept, because that tax is deleted on the server later.
        long city = serverTax(pid, "City", 2);
        ProductsActivity products = open(ProductsActivity.class, null);
        Activity product = go(products, R.id.common_fab);
        shadowOf(product).clickMenuItem(R.id.action_save);
        // A product with no name is refused with a message.
        assertEquals("The item needs a name.", dialogText());
        press(DialogAction.POSITIVE);
        type(product, R.id.product_label_name, "Paint");
        // A rate of only a decimal point is refused too: the screen stays open and the error
        // dialog must be dismissed.
        type(product, R.id.product_label_rate, ".");
        shadowOf(product).clickMenuItem(R.id.action_save);
        assertFalse(product.isFinishing());
        press(DialogAction.POSITIVE);
        type(product, R.id.product_label_rate, "30");
        ListView taxList = (ListView) product.findViewById(R.id.product_taxes_list);
        // Rows 0 and 1 are the two server taxes; a third tax, County, is then created inline from
        // the product screen.
        toggle(taxList, 0);
        toggle(taxList, 1);
        click(product, R.id.product_label_new_tax);
        ((EditText) dialog().findViewById(R.id.new_tax_dialog_name)).setText("County");
        ((EditText) dialog().findViewById(R.id.new_tax_dialog_value)).setText("1.5");
        press(DialogAction.POSITIVE);
        shadowOf(product).clickMenuItem(R.id.action_save);
        host.settle();
        // With a name, a valid rate and taxes, save finishes the screen.
        assertTrue(product.isFinishing());
        product = go(products, R.id.common_fab);
        // Labor is saved with only a name, so a rate is not required.
        type(product, R.id.product_label_name, "Labor");
        shadowOf(product).clickMenuItem(R.id.action_save);
        host.settle();
        String stored = host.server.records(pid, "product");
        assertTrue(stored, stored.contains("County") && stored.contains("Labor"));

        // a tax of Paint is deleted; Paint keeps it while its live taxes are switched off
        Tax gone = new Tax();
        gone.setId(city);
        new ApiServiceClient(app).deleteTax(pid, gone);
        host.settle();
        // Two products are listed, and the name check below shows row 1 is Paint.
        ListView list = (ListView) products.findViewById(R.id.products_list);
        assertEquals(2, list.getAdapter().getCount());
        row(list, 1).performClick();
        product = follow(products);
        assertEquals("Paint", text(product, R.id.product_label_name));
        taxList = (ListView) product.findViewById(R.id.product_taxes_list);
        // Switching the two live taxes off leaves only the deleted City tax on Paint, so the
        // stored product names City but not State or County.
        toggle(taxList, 0);
        toggle(taxList, 1);
        shadowOf(product).clickMenuItem(R.id.action_save);
        host.settle();
        stored = host.server.records(pid, "product");
        assertTrue(stored, stored.contains("City") && !stored.contains("State") && !stored.contains("County"));

        // Row 0 is Labor; deleting it from its screen removes it from the server and from the
        // list.
        row(list, 0).performClick();
        product = follow(products);
        shadowOf(product).clickMenuItem(R.id.action_delete);
        host.settle();
        assertFalse(host.server.records(pid, "product").contains("Labor"));
        assertEquals(1, list.getAdapter().getCount());
    }

    /** Signs in and gives the account its settings, as registration does. */
    private long signInWithSettings() {
        long pid = signIn("pro@example.com", "secret1");
        ProSetting setting = new ProSetting();
        setting.setEstimateEmailMessage("Your estimate");
        setting.setInvoiceEmailMessage("Your invoice");
        setting.setDocumentFooter("Thanks");
        // Payment terms of 15 and the footer Thanks are the values the preference test expects to
        // survive an unrelated save.
        setting.setPaymentTerms(15);
        new ApiServiceClient(app).addProSetting(pid, setting);
        host.settle();
        return pid;
    }

    @Test
    public void savedContractsAndDocumentDefaults() throws Exception {
        long pid = signInWithSettings();
        DocSettingsActivity docs = open(DocSettingsActivity.class, null);
        type(docs, R.id.docsettings_label_payment_terms, "30");
        // Valid payment terms keep the terms error message hidden.
        assertEquals(View.GONE, docs.findViewById(R.id.docsettings_label_payment_terms_message).getVisibility());
        // The footer starts from the value given in signInWithSettings.
        assertEquals("Thanks", text(docs, R.id.docsettings_label_footer_message));
        type(docs, R.id.docsettings_label_footer_message, "Thank you");

        Activity contracts = go(docs, R.id.docsettings_container_default_contracts);
        Activity contract = go(contracts, R.id.common_fab);
        // A contract saved with no name is accepted, which is why the list holds two entries
        // below.
        shadowOf(contract).clickMenuItem(R.id.action_save);
        host.settle();
        contract = go(contracts, R.id.common_fab);
        type(contract, R.id.contract_label_contract_name, "Roofing");
        type(contract, R.id.contract_label_contract_terms, "Half up front");
        shadowOf(contract).clickMenuItem(R.id.action_save);
        host.settle();
        assertTrue(contract.isFinishing());
        ListView list = (ListView) contracts.findViewById(R.id.contracts_list);
        assertEquals(2, list.getAdapter().getCount());

        // Row 1 holds the Roofing contract, whose terms are checked before they are changed.
        list.performItemClick(null, 1, 0);
        contract = follow(contracts);
        assertEquals("Half up front", text(contract, R.id.contract_label_contract_terms));
        ((Switch) contract.findViewById(R.id.contract_switch_estimate)).setChecked(true);
        type(contract, R.id.contract_label_contract_terms, "All on completion");
        shadowOf(contract).clickMenuItem(R.id.action_save);
        host.settle();
        assertTrue(contract.isFinishing());
        // Row 0, the nameless contract, is deleted, leaving only the edited one; the stored check
        // expects no Contract 1 text.
        list.performItemClick(null, 0, 0);
        contract = follow(contracts);
        shadowOf(contract).clickMenuItem(R.id.action_delete);
        host.settle();
        assertEquals(1, list.getAdapter().getCount());
        String stored = host.server.records(pid, "contract");
        assertTrue(stored, stored.contains("All on completion") && !stored.contains("Contract 1"));

        // The terms and footer typed at the start are saved from this screen, and a freshly opened
        // screen shows them.
        shadowOf(docs).clickMenuItem(R.id.action_save);
        host.settle();
        assertTrue(docs.isFinishing());
        DocSettingsActivity again = open(DocSettingsActivity.class, null);
        assertEquals("30", text(again, R.id.docsettings_label_payment_terms));
        assertEquals("Thank you", text(again, R.id.docsettings_label_footer_message));
    }

    @Test
    public void emailDefaultsAndNotifications() {
        signInWithSettings();
        PreferencesActivity prefs = open(PreferencesActivity.class, null);
        EditText estimates = (EditText) prefs.findViewById(R.id.preferences_label_estimates_email_message);
        // The estimate message is prefilled from the settings added at sign-in.
        assertEquals("Your estimate", estimates.getText().toString());
        type(prefs, R.id.preferences_label_estimates_email_message, "Here is your estimate");
        ((Switch) prefs.findViewById(R.id.preferences_switch_client_opens_email)).setChecked(true);
        ((Switch) prefs.findViewById(R.id.preferences_switch_client_signs_document)).setChecked(true);
        // Leaving with unsaved changes asks whether to save; POSITIVE saves and finishes.
        prefs.onBackPressed();
        press(DialogAction.POSITIVE);
        assertTrue(prefs.isFinishing());
        // The footer and payment terms are not on this screen and keep their values after the
        // save.
        ProSetting stored = stored(ProSetting.class).first();
        assertEquals("Here is your estimate", stored.getEstimateEmailMessage());
        assertTrue(stored.isClientOpenEmailNotification() && stored.isClientSignDocumentNotification());
        assertEquals("Thanks", stored.getDocumentFooter());
        assertEquals(15, stored.getPaymentTerms());

        prefs = open(PreferencesActivity.class, null);
        assertTrue(((Switch) prefs.findViewById(R.id.preferences_switch_client_signs_document)).isChecked());
        // Only the switches turned on earlier are on; the undelivered-email switch stays off.
        assertFalse(((Switch) prefs.findViewById(R.id.preferences_switch_email_not_delivered)).isChecked());
        ((Switch) prefs.findViewById(R.id.preferences_switch_client_opens_email)).setChecked(false);
        prefs.onBackPressed();
        // NEGATIVE leaves without saving and still finishes the screen.
        press(DialogAction.NEGATIVE);
        assertTrue(prefs.isFinishing());
        assertTrue(stored.isClientOpenEmailNotification());
    }
}
