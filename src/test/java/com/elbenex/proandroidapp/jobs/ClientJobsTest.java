/*
 * A test of the client list that signs in, installs an address book provider under the contacts
 * authority, and then adds a typed client, imports a second one from that address book, uses the
 * contact actions on its details screen, edits it and deletes it. Results are checked in three
 * places: the form fields, the server's client records for the provider, and the list and local
 * store. The provider has to be registered before MainActivity opens so that the import reads from
 * it, and each save is settled before the server records or the list are read.
 */
package com.elbenex.proandroidapp.jobs;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.MainActivity;
import com.elbenex.proandroidapp.api.model.Client;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClientJobsTest extends AppTestBase {

    /** The address book: one contact, its mobile and home numbers, work email and home address. */
    public static class Contacts extends ContentProvider {
        /**
         * Returns a single-row cursor for any query, filling each requested column by name, so the
         * app can look up the contact, its phones, its email and its address through this one
         * method.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // With no projection the row carries only the contact id and display name.
            String[] columns = projection != null ? projection
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            // The kind joins the URI's last segment with the last character of the selection,
            // which this provider expects to be the type digit: a phones URI with a selection
            // ending in 2 (mobile in the platform's phone types) gives "phones2" and "555-0101",
            // one ending in 1 (home) gives "phones1" and "555-0102".
            String kind = uri.getLastPathSegment() + (selection == null ? "" : selection.substring(selection.length() - 1));
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case ContactsContract.Contacts._ID: row[i] = "7"; break;
                    case ContactsContract.Contacts.DISPLAY_NAME: row[i] = "Ann Book"; break;
                    case ContactsContract.CommonDataKinds.StructuredPostal.CITY: row[i] = "Springfield"; break;
                    case ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE: row[i] = "12345"; break;
                    // Any column not named above gets a value by kind; an emails query ending in 2
                    // (work) gets the email, and every other kind, the address query included,
                    // gets the street "1 Main St".
                    default: row[i] = kind.equals("phones2") ? "555-0101" : kind.equals("phones1") ? "555-0102"
                            : kind.equals("emails2") ? "ann@book.com" : "1 Main St";
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        /**
         * Returning true marks the provider as loaded; it is only ever queried.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * The address book is read-only here: inserts return null, and deletes and updates report
         * zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void addImportEditDeleteAndContactClients() throws Exception {
        long pid = signIn("pro@example.com", "secret1");
        // Registers the address book under the contacts authority before MainActivity opens, so
        // the import reads these rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainActivity main = open(MainActivity.class, null);

        // typed: first without a name (refused), then with one
        Activity form = go(main, R.id.fab_new_client);
        // Only an email is given, so the save shows a dialog and the form stays open.
        type(form, R.id.neweditclient_label_email, "bob@x.com");
        shadowOf(form).clickMenuItem(R.id.action_save);
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        type(form, R.id.neweditclient_label_name, "Bob Typed");
        type(form, R.id.neweditclient_label_mobile_phone, "555-0200");
        shadowOf(form).clickMenuItem(R.id.action_save);
        // The form finishes only after the save request has been settled.
        host.settle();
        assertTrue(form.isFinishing());

        // imported from the address book
        form = go(main, R.id.fab_import_client);
        // The import form starts a pick intent; answering it with a contact URI ending in 7, the
        // id the provider returns, makes the form fill its fields from that contact.
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // Mobile and home numbers come from the "phones2" and "phones1" kinds, so the values prove
        // the form asked for each phone type separately.
        assertEquals("555-0101", text(form, R.id.neweditclient_label_mobile_phone));
        assertEquals("555-0102", text(form, R.id.neweditclient_label_home_phone));
        assertEquals("Springfield", text(form, R.id.neweditclient_label_city));
        shadowOf(form).clickMenuItem(R.id.action_save);
        host.settle();

        // One server record holds data from both clients: the typed name, and the imported email
        // and postcode.
        String stored = host.server.records(pid, "client");
        assertTrue(stored, stored.contains("Bob Typed") && stored.contains("ann@book.com") && stored.contains("12345"));
        ListView list = (ListView) main.findViewById(R.id.clients_list);
        // populateItems lays out the adapter's rows so they can be counted and clicked.
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount());

        // view the first (by name) and use its actions
        list.getChildAt(0).performClick();
        // The details screen is the one the row click started; it shows Ann Book, who sorts before
        // Bob Typed.
        Activity details = follow(main);
        assertEquals("Ann Book", text(details, R.id.client_details_label_name));
        // Each icon starts an intent whose data uses the matching scheme: mailto for email, smsto
        // for a message to the mobile, tel for a call to the home phone.
        click(details, R.id.client_details_image_email);
        assertEquals("mailto:ann@book.com", shadowOf(details).getNextStartedActivity().getDataString());
        click(details, R.id.client_details_image_mobile_phone_message);
        assertEquals("smsto:555-0101", shadowOf(details).getNextStartedActivity().getDataString());
        click(details, R.id.client_details_image_home_phone_call);
        assertEquals("tel:555-0102", shadowOf(details).getNextStartedActivity().getDataString());
        click(details, R.id.client_details_image_direction);
        // Directions use the street from the default column, with its spaces percent-encoded.
        assertTrue(shadowOf(details).getNextStartedActivity().getDataString().startsWith("google.navigation:q=1%20Main%20St"));

        // edit, then delete
        shadowOf(details).clickMenuItem(R.id.action_edit);
        form = follow(details);
        type(form, R.id.neweditclient_label_name, "Ann Edited");
        shadowOf(form).clickMenuItem(R.id.action_save);
        host.settle();
        // The details screen shows the new name as soon as the edit form saves, without being
        // opened again.
        assertEquals("Ann Edited", text(details, R.id.client_details_label_name));
        assertTrue(host.server.records(pid, "client").contains("Ann Edited"));

        shadowOf(details).clickMenuItem(R.id.action_edit);
        form = follow(details);
        // Deleting from the edit form also finishes the details screen it was opened from.
        shadowOf(form).clickMenuItem(R.id.action_delete);
        host.settle();
        assertTrue(details.isFinishing());
        stored = host.server.records(pid, "client");
        // No "Ann" remains on the server, and only the typed client is left in local storage.
        assertFalse(stored, stored.contains("Ann"));
        assertEquals(1, stored(Client.class).size());
    }

}
