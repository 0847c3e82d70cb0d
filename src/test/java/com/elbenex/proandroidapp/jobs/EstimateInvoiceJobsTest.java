/*
 * Runs the estimate and invoice flows end to end through the app's screens. Documents are built
 * from clients, line items, taxes, discounts, contracts and photos, then viewed, edited,
 * duplicated, converted, emailed, paid and deleted. Screens are reached with go and follow, and a
 * finished child screen is handed back to its parent through back(), which settles pending work
 * first and then delivers the result. Each step is checked against the screen, the locally stored
 * records and the test server's records for the signed-in account. Contacts and media content
 * providers are registered with Robolectric so that address-book and camera results can be fed in.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.MainActivity;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.activities.estimateinvoice.InvoiceDetailsActivity;
import com.elbenex.proandroidapp.activities.settings.ProductsActivity;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.fragments.EstimatesFragment;
import com.elbenex.proandroidapp.fragments.InvoicesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EstimateInvoiceJobsTest extends AppTestBase {

    /** The media scanner that a camera intent's file goes through (the app targets an old SDK). */
    public static class MediaScan extends ContentProvider {
        /**
         * Returns a bundle holding a file Uri for the given path under Intent.EXTRA_STREAM; the
         * method name and extras are not read.
         */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        /**
         * onCreate returns true so the provider counts as loaded; the other operations do nothing
         * and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void createViewEditDuplicateConvertAndDeleteEstimates() throws Exception {
        long pid = signIn("pro@example.com", "secret1");
        // Registers the contacts provider from ClientJobsTest so the address-book pick below can
        // be resolved.
        Robolectric.setupContentProvider(ClientJobsTest.Contacts.class, ContactsContract.AUTHORITY);
        MainActivity main = open(MainActivity.class, null);
        in(main, EstimatesFragment.class).findViewById(R.id.common_fab).performClick();
        // The estimates tab's floating button starts a new estimate screen.
        Activity est = follow(main);

        // client from the address book
        Activity client = go(est, R.id.estinv_label_add_client);
        // The address-book action starts a picker, and its result is delivered as contact 7 under
        // ContactsContract.Contacts.
        shadowOf(client).clickMenuItem(R.id.action_address_book);
        shadowOf(client).receiveResult(shadowOf(client).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        shadowOf(client).clickMenuItem(R.id.action_save);
        back(client, est);
        assertEquals("Ann Book", text(est, R.id.estinv_label_client));

        // a typed line item (a nameless one is refused) with a tax made inline; it joins the catalog
        Activity item = go(est, R.id.estinv_label_add_line_item);
        shadowOf(item).clickMenuItem(R.id.action_save);
        // Saving an item with no name keeps the screen open.
        assertFalse(item.isFinishing());
        type(item, R.id.neweditestimateitem_label_name, "Paint");
        type(item, R.id.neweditestimateitem_label_quantity, "2");
        type(item, R.id.neweditestimateitem_label_rate, "50");
        click(item, R.id.neweditestimateitem_label_new_tax);
        // The tax dialog's fields are reached through getCustomView.
        MaterialDialog dialog = dialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.new_tax_dialog_name)).setText("VAT");
        ((EditText) dialog.getCustomView().findViewById(R.id.new_tax_dialog_value)).setText("10");
        press(DialogAction.POSITIVE);
        shadowOf(item).clickMenuItem(R.id.action_save);
        back(item, est);

        // a second line item from the catalog, with the catalog product's tax
        Activity products = go(est, R.id.estinv_label_add_line_item);
        // Now that the catalog has an item, adding a line item opens the product list, and picking
        // Paint opens an item screen prefilled from it.
        ListView list = (ListView) products.findViewById(R.id.products_list);
        // populateItems creates the row views so that child 0 can be clicked.
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        item = follow(products);
        assertEquals("Paint", text(item, R.id.neweditestimateitem_label_name));
        type(item, R.id.neweditestimateitem_label_quantity, "1");
        shadowOf(item).clickMenuItem(R.id.action_save);
        // The item screen returns to the product list, which then returns to the estimate.
        back(item, products);
        back(products, est);

        // 10 percent discount
        click(est, R.id.estinv_label_add_discount);
        dialog = dialog();
        dialog.getCustomView().findViewById(R.id.discount_button_percent).performClick();
        ((EditText) dialog.getCustomView().findViewById(R.id.discount_value)).setText("10");
        press(DialogAction.POSITIVE);
        // The asserted figures fit two Paint lines, 2 × 50 + 1 × 50 = 150, with 10 percent VAT
        // giving 15 and the 10 percent discount taking 15 off again, so the total equals the
        // subtotal.
        assertEquals("150.00", text(est, R.id.estinv_label_subtotal));
        assertEquals("15.00", text(est, R.id.estinv_label_tax));
        assertEquals("150.00", text(est, R.id.estinv_label_total));

        // a new contract through the contract picker
        Activity contracts = go(est, R.id.estinv_container_contract);
        Activity contract = go(contracts, R.id.common_fab);
        type(contract, R.id.newedit_estinv_contract_label_contract_name, "Std");
        type(contract, R.id.newedit_estinv_contract_label_contract_terms, "Pay in 30 days");
        shadowOf(contract).clickMenuItem(R.id.action_save);
        back(contract, contracts);
        back(contracts, est);
        // The new contract is applied to the estimate and its name is shown.
        assertEquals("Std", text(est, R.id.estinv_label_contract_name));

        type(est, R.id.estinv_label_notes_client, "Thanks");
        type(est, R.id.estinv_label_estimate_po_number, "77");
        // The estimate date is set through the date picker dialog and confirmed with its positive
        // button.
        click(est, R.id.estinv_label_estimate_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The account's first estimate is numbered 1.
        assertEquals("1", text(est, R.id.estinv_label_estimate_number));
        shadowOf(est).clickMenuItem(R.id.action_save);
        host.settle();
        back(est, main);

        // the new estimate is shown
        Activity details = follow(main);
        // Saving opens the details screen, titled with the client's name.
        assertEquals("Ann Book", details.getTitle().toString());
        Estimate stored = stored(Estimate.class).first();
        // The PO number typed as text is stored as a number, and the contract terms are copied
        // onto the estimate.
        assertEquals(77, stored.getPoNumber());
        assertEquals("Pay in 30 days", stored.getContractContent());
        assertEquals(150.0, stored.getPrice(), 0.001);
        WebView page = (WebView) details.findViewById(R.id.estimate_details_webview);
        // The details web view loads the estimate page with the stored id as eid.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("viewproestimate.html?eid=" + stored.getId()));
        // The page load is finished by hand before the print button is pressed.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        details.findViewById(R.id.fab_estimate_print).performClick();

        // display options
        shadowOf(details).clickMenuItem(R.id.action_display_options);
        dialog = dialog();
        // The quantity flag is read before the switch is flipped, so the check holds whichever way
        // it started.
        boolean quantity = stored.isEstimateDisplayQuantity();
        dialog.getCustomView().findViewById(R.id.dialog_display_options_switch_quantity).performClick();
        press(DialogAction.POSITIVE);
        assertEquals(!quantity, stored(Estimate.class).first().isEstimateDisplayQuantity());
        // a cancelled change is not sent with the later conversion
        boolean rate = stored(Estimate.class).first().isEstimateDisplayRate();
        shadowOf(details).clickMenuItem(R.id.action_display_options);
        dialog().getCustomView().findViewById(R.id.dialog_display_options_switch_rate).performClick();
        press(DialogAction.NEGATIVE);

        // edit
        shadowOf(details).clickMenuItem(R.id.action_edit);
        Activity edit = follow(details);
        type(edit, R.id.estinv_label_notes_client, "Thanks again");
        // the contract: removed, then the saved one picked again (no second saved copy)
        contract = go(edit, R.id.estinv_container_contract);
        // Deleting the contract from the edit screen clears it from the estimate; picking the
        // saved one again must not add another server record.
        shadowOf(contract).clickMenuItem(R.id.action_delete);
        back(contract, edit);
        contracts = go(edit, R.id.estinv_container_contract);
        list = (ListView) contracts.findViewById(R.id.contracts_list);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);
        contract = follow(contracts);
        shadowOf(contract).clickMenuItem(R.id.action_save);
        back(contract, contracts);
        back(contracts, edit);
        assertEquals("Std", text(edit, R.id.estinv_label_contract_name));
        // Counts occurrences of ContractID: text holding it once splits into two pieces, so length
        // - 1 is 1.
        assertEquals(1, host.server.records(pid, "contract").split("ContractID").length - 1);
        shadowOf(edit).clickMenuItem(R.id.action_save);
        host.settle();
        // Edited notes are saved both locally and on the server.
        back(edit, details);
        assertEquals("Thanks again", stored(Estimate.class).first().getNotes());
        assertTrue(host.server.records(pid, "estimate").contains("Thanks again"));

        // convert to an invoice
        details.findViewById(R.id.fab_estimate_invoice).performClick();
        // Converting sends the edited notes in a new invoice and starts InvoiceDetailsActivity;
        // replaceAll drops everything up to the last dot of the class name.
        host.settle();
        assertTrue(host.server.records(pid, "invoice").contains("Thanks again"));
        assertEquals("InvoiceDetailsActivity", shadowOf(details).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
        // After conversion the estimate's status is 2, and its rate flag is still the one read
        // before the cancelled change.
        assertEquals(2, stored(Estimate.class).first().getStatus());
        assertEquals(rate, stored(Estimate.class).first().isEstimateDisplayRate());

        // duplicate: a taken number is refused, from the save action and from the back prompt
        shadowOf(details).clickMenuItem(R.id.action_duplicate);
        Activity dup = follow(details);
        // The duplicate gets the next free number, 2.
        assertEquals("2", text(dup, R.id.estinv_label_estimate_number));
        type(dup, R.id.estinv_label_estimate_number, "1");
        shadowOf(dup).clickMenuItem(R.id.action_save);
        host.settle();
        assertFalse(dup.isFinishing());
        // Saving from the back prompt also refuses number 1, so the screen stays open and no
        // estimate is added.
        dup.onBackPressed();
        press(DialogAction.POSITIVE);
        assertFalse(dup.isFinishing());
        assertEquals(1, stored(Estimate.class).size());
        type(dup, R.id.estinv_label_estimate_number, "2");
        shadowOf(dup).clickMenuItem(R.id.action_save);
        host.settle();
        back(dup, details);
        // Once the duplicate is saved, the details screen it came from is finishing as well.
        assertTrue(details.isFinishing());
        assertEquals(2, stored(Estimate.class).size());

        // the list shows both; open the duplicate and delete it
        ListView rows = (ListView) in(main, EstimatesFragment.class).findViewById(R.id.estimates_list);
        shadowOf(rows).populateItems();
        assertEquals(2, rows.getCount());
        // Keeps the id of the estimate numbered 2; rows with other numbers leave dupId unchanged.
        long dupId = 0;
        for (Estimate e : stored(Estimate.class)) {
            dupId = e.getNumber() == 2 ? e.getId() : dupId;
        }
        // The details screen is opened directly with the estimate id under the
        // smithpro.EXTRA.OBJECT_ID extra.
        Intent open = new Intent().putExtra("smithpro.EXTRA.OBJECT_ID", dupId);
        details = open(com.elbenex.proandroidapp.activities.estimateinvoice.EstimateDetailsActivity.class, open);
        shadowOf(details).clickMenuItem(R.id.action_delete);
        host.settle();
        assertTrue(details.isFinishing());
        assertEquals(1, stored(Estimate.class).size());
        // The trailing comma ties the match to that exact id, so for an id of 1 a record with id
        // 12 does not count.
        assertFalse(host.server.records(pid, "estimate").contains("\"EstimateID\":" + dupId + ","));
    }

    @Test
    public void createEditDuplicateDeleteInvoicesWithActiveAndPaidLists() throws Exception {
        long pid = signIn("pro@example.com", "secret1");
        MainActivity main = open(MainActivity.class, null);

        // a typed client (saved with it), a typed item, payment terms
        Activity inv = newInvoice(main);
        // A client typed by hand is saved with the invoice, as the client records checked below
        // show.
        Activity client = go(inv, R.id.estinv_label_add_client);
        type(client, R.id.neweditclient_label_name, "Bob Typed");
        type(client, R.id.neweditclient_label_email, "bob@x.com");
        shadowOf(client).clickMenuItem(R.id.action_save);
        back(client, inv);
        addItem(inv, "Tiles", "3", "20");
        addItem(inv, "Grout", "1", "40");
        // only the first line's quantity changed: back asks to save, and the line keeps its place
        ListView lines = (ListView) inv.findViewById(R.id.estinv_list_items);
        lines.performItemClick(row(lines, 0), 0, 0);
        Activity line = follow(inv);
        type(line, R.id.neweditestimateitem_label_quantity, "4");
        line.onBackPressed();
        press(DialogAction.POSITIVE);
        back(line, inv);
        assertEquals("Tiles", text(row(lines, 0), R.id.item_estimate_label_item_name));
        // The total is 4 × 20 + 1 × 40 = 120 after the Tiles quantity went from 3 to 4; before, it
        // was 3 × 20 + 40 = 100.
        assertEquals("120.00", text(inv, R.id.estinv_label_total));
        type(inv, R.id.estinv_label_payment_terms, "30");
        shadowOf(inv).clickMenuItem(R.id.action_save);
        back(inv, main);
        Activity details = follow(main);
        assertEquals("Bob Typed", details.getTitle().toString());
        WebView page = (WebView) details.findViewById(R.id.invoice_details_webview);
        // The details web view loads the invoice page with its id as iid.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("viewproinvoice.html?iid="));
        assertTrue(host.server.records(pid, "client").contains("bob@x.com"));

        // edit the terms
        shadowOf(details).clickMenuItem(R.id.action_edit);
        Activity edit = follow(details);
        assertEquals("30", text(edit, R.id.estinv_label_payment_terms));
        type(edit, R.id.estinv_label_payment_terms, "15");
        // with every line removed, the price saved is 0
        lines = (ListView) edit.findViewById(R.id.estinv_list_items);
        // Row 0 is deleted twice because each deletion moves the next line up to row 0.
        for (int i = 0; i < 2; i++) {
            lines.performItemClick(row(lines, 0), 0, 0);
            line = follow(edit);
            shadowOf(line).clickMenuItem(R.id.action_delete);
            back(line, edit);
        }
        shadowOf(edit).clickMenuItem(R.id.action_save);
        back(edit, details);
        assertEquals(15, stored(Invoice.class).first().getPaymentTerms());
        assertEquals(0.0, stored(Invoice.class).first().getPrice(), 0.001);
        // The server record holds the new terms as a JSON number.
        assertTrue(host.server.records(pid, "invoice").contains("\"InvoicePaymentTerms\":15"));

        // a second one with the saved client; its taken number is refused first
        inv = newInvoice(main);
        client = go(inv, R.id.estinv_label_add_client);
        // Choosing from the saved clients fills the client screen with the typed client's email.
        shadowOf(client).clickMenuItem(R.id.action_saved_clients);
        Activity saved = follow(client);
        ListView list = (ListView) saved.findViewById(R.id.clients_list);
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        back(saved, client);
        assertEquals("bob@x.com", text(client, R.id.neweditclient_label_email));
        shadowOf(client).clickMenuItem(R.id.action_save);
        back(client, inv);
        addItem(inv, "Grout", "1", "40");
        // The next number is 2; typing the taken 1 makes save show a dialog naming it and leaves
        // the invoice unsaved.
        assertEquals("2", text(inv, R.id.estinv_label_invoice_number));
        type(inv, R.id.estinv_label_invoice_number, "1");
        shadowOf(inv).clickMenuItem(R.id.action_save);
        host.settle();
        assertTrue(dialogText().contains("1"));
        type(inv, R.id.estinv_label_invoice_number, "2");
        shadowOf(inv).clickMenuItem(R.id.action_save);
        back(inv, main);
        Activity second = follow(main);

        // duplicate the first, then delete the first
        shadowOf(details).clickMenuItem(R.id.action_duplicate);
        Activity dup = follow(details);
        assertEquals("3", text(dup, R.id.estinv_label_invoice_number));
        shadowOf(dup).clickMenuItem(R.id.action_save);
        back(dup, details);
        assertEquals(3, stored(Invoice.class).size());
        // Keeps the id of the invoice numbered 1; other rows leave firstId unchanged.
        long firstId = 0;
        for (Invoice i : stored(Invoice.class)) {
            firstId = i.getNumber() == 1 ? i.getId() : firstId;
        }
        details = open(InvoiceDetailsActivity.class, new Intent().putExtra("smithpro.EXTRA.OBJECT_ID", firstId));
        shadowOf(details).clickMenuItem(R.id.action_delete);
        host.settle();
        assertTrue(details.isFinishing());
        // The trailing comma keeps numbers such as 10 or 12 from matching.
        assertFalse(host.server.records(pid, "invoice").contains("\"InvoiceNumber\":1,"));

        // pay the second in full: it moves from the active list to the paid one
        second.findViewById(R.id.fab_invoice_payments).performClick();
        Activity payments = follow(second);
        Activity payment = go(payments, R.id.common_fab);
        payment.findViewById(R.id.payment_value_type_full).performClick();
        shadowOf(payment).clickMenuItem(R.id.action_save);
        back(payment, payments);
        View tab = in(main, InvoicesFragment.class);
        assertEquals(1, ((ListView) tab.findViewById(R.id.active_invoices_list)).getCount());
        tab.findViewById(R.id.invoices_button_paid).performClick();
        ListView paid = (ListView) tab.findViewById(R.id.paid_invoices_list);
        assertEquals(View.VISIBLE, paid.getVisibility());
        shadowOf(paid).populateItems();
        assertEquals(1, paid.getCount());
        // The view item_invoice_label_invoice_number in the paid row is expected to show the
        // client name.
        assertEquals("Bob Typed", ((TextView) paid.getChildAt(0).findViewById(R.id.item_invoice_label_invoice_number)).getText());
    }

    @Test
    public void emailAnEstimateAndAnInvoice() throws Exception {
        long pid = signIn("pro@example.com", "secret1");
        MainActivity main = open(MainActivity.class, null);
        in(main, EstimatesFragment.class).findViewById(R.id.common_fab).performClick();
        Activity est = follow(main);
        Activity client = go(est, R.id.estinv_label_add_client);
        type(client, R.id.neweditclient_label_name, "Ann");
        type(client, R.id.neweditclient_label_email, "ann@x.com");
        shadowOf(client).clickMenuItem(R.id.action_save);
        back(client, est);
        shadowOf(est).clickMenuItem(R.id.action_save);
        back(est, main);
        Activity details = follow(main);

        details.findViewById(R.id.fab_estimate_email).performClick();
        Activity email = follow(details);
        // The To field starts from the client's email.
        assertEquals("ann@x.com", text(email, R.id.email_label_to));
        // Several comma-separated addresses are accepted, including one with a plus sign and a
        // longer top-level domain; all of them reach the server's email record with the subject
        // shown on screen.
        type(email, R.id.email_label_to, "ann@x.com, boss@y.com, ops+site@y.company");
        shadowOf(email).clickMenuItem(R.id.action_save);
        host.settle();
        assertEquals("Email sent", ShadowToast.getTextOfLatestToast());
        assertTrue(email.isFinishing());
        String mails = host.server.records(pid, "email");
        assertTrue(mails, mails.contains("boss@y.com") && mails.contains(text(email, R.id.email_label_subject)));
        assertTrue(mails, mails.contains("ops+site@y.company"));
        // Sending also marks the estimate as emailed.
        assertTrue(stored(Estimate.class).first().isEstimateEmailed());

        // the invoice made from it; a bad address is refused first
        details.findViewById(R.id.fab_estimate_invoice).performClick();
        host.settle();
        Activity invoice = follow(details);
        invoice.findViewById(R.id.fab_invoice_email).performClick();
        email = follow(invoice);
        // An address with no domain is refused with a dialog naming it, and the screen stays open
        // until a valid address is sent.
        type(email, R.id.email_label_to, "nobody");
        shadowOf(email).clickMenuItem(R.id.action_save);
        assertTrue(dialogText().contains("nobody"));
        type(email, R.id.email_label_to, "ann@x.com");
        shadowOf(email).clickMenuItem(R.id.action_save);
        host.settle();
        assertTrue(email.isFinishing());
        assertTrue(stored(Invoice.class).first().isInvoiceEmailed());
    }

    @Test
    public void attachPhotosFromGalleryAndCamera() throws Exception {
        long pid = signIn("pro@example.com", "secret1");
        // A ResolveInfo for ACTION_IMAGE_CAPTURE makes a camera activity resolvable, so the
        // take-photo button can start it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // A three-byte temporary file is the image the gallery pick returns.
        File picked = File.createTempFile("picked", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // MediaScan answers the media calls made for the camera file.
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        MainActivity main = open(MainActivity.class, null);
        Activity inv = newInvoice(main);

        Activity photos = go(inv, R.id.estinv_label_add_photo);
        click(photos, R.id.fab_photo_choose);
        Intent gallery = shadowOf(photos).getNextStartedActivity();
        // The gallery is asked with ACTION_GET_CONTENT, and its result carries the file Uri as
        // data.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(photos).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        click(photos, R.id.fab_photo_take);
        Intent shot = shadowOf(photos).getNextStartedActivity();
        // The camera intent names its output file in EXTRA_OUTPUT; the test writes bytes there
        // itself and returns RESULT_OK with no data intent.
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), new byte[]{4, 5, 6});
        shadowOf(photos).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals(2, ((ListView) photos.findViewById(R.id.photo_list)).getAdapter().getCount());
        shadowOf(photos).clickMenuItem(R.id.action_save);
        back(photos, inv);
        // Two photos are listed and the invoice screen shows the count.
        assertEquals("2 photos", text(inv, R.id.estinv_label_photos));
        shadowOf(inv).clickMenuItem(R.id.action_save);
        back(inv, main);
        Activity details = follow(main);
        // The invoicephoto records hold one http link per photo; split yields one more piece than
        // there are matches.
        assertEquals(2, host.server.records(pid, "invoicephoto").split("http").length - 1);

        // editing shows the stored photos
        shadowOf(details).clickMenuItem(R.id.action_edit);
        Activity edit = follow(details);
        photos = go(edit, R.id.estinv_label_add_photo);
        assertEquals(2, ((ListView) photos.findViewById(R.id.photo_list)).getAdapter().getCount());
        // Leaving the photo screen with back and saving only a PO number change keeps both photos,
        // as the reopened editor shows.
        photos.onBackPressed();
        type(edit, R.id.estinv_label_invoice_po_number, "5");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        back(edit, details);
        shadowOf(details).clickMenuItem(R.id.action_edit);
        edit = follow(details);
        assertEquals("2 photos", text(edit, R.id.estinv_label_photos));

        // a photo taken while the screen is recreated still arrives
        photos = go(edit, R.id.estinv_label_add_photo);
        click(photos, R.id.fab_photo_take);
        shot = shadowOf(photos).getNextStartedActivity();
        // The shot is started before recreate; the file is written and the result delivered to the
        // new instance that recreate returns.
        photos = recreate(photos);
        Files.write(new File(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[]{7});
        shadowOf(photos).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals(3, ((ListView) photos.findViewById(R.id.photo_list)).getAdapter().getCount());
    }

    /**
     * Starts a new invoice from the floating button of the invoices tab and returns the screen it
     * opened.
     */
    private Activity newInvoice(MainActivity main) throws Exception {
        in(main, InvoicesFragment.class).findViewById(R.id.common_fab).performClick();
        return follow(main);
    }

    private void addItem(Activity doc, String name, String quantity, String rate) throws Exception {
        // Adding a line item lands on the product list when the catalog has products, otherwise
        // straight on the item editor; in the list case the floating button opens a new item and
        // both screens are handed back in turn.
        Activity item = go(doc, R.id.estinv_label_add_line_item);
        if (item instanceof ProductsActivity) {
            click(item, R.id.common_fab);
            Activity products = item;
            item = follow(products);
            fillItem(item, name, quantity, rate);
            back(item, products);
            back(products, doc);
        } else {
            fillItem(item, name, quantity, rate);
            back(item, doc);
        }
    }

    /**
     * Fills name, quantity and rate and saves; the caller hands the finished screen back.
     */
    private void fillItem(Activity item, String name, String quantity, String rate) {
        type(item, R.id.neweditestimateitem_label_name, name);
        type(item, R.id.neweditestimateitem_label_quantity, quantity);
        type(item, R.id.neweditestimateitem_label_rate, rate);
        shadowOf(item).clickMenuItem(R.id.action_save);
    }

    /**
     * Returns the root view of the first fragment of the given type in the main activity, or fails
     * the test with an AssertionError naming the type.
     */
    private View in(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    /** Hands a finished screen's result to the screen that started it. */
    private void back(Activity child, Activity parent) {
        // Settling comes first so that work started by the child's save has run before the child
        // must be finishing; finished screens are destroyed after the result is delivered.
        host.settle();
        assertTrue(child.isFinishing());
        returnResult(child, parent);
        destroyFinished();
    }

}
