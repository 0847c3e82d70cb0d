/*
 * Reads single values from the Android contacts provider. A contact's display name and id come
 * from a contact URI. The mobile number, home number, work email and home postal fields are looked
 * up by contact id. The id-based lookups filter on the string that retrieveContactId returns. Each
 * method runs one ContentResolver query, reads only the first row and closes the cursor. It
 * returns null when no row matches, and the id-based lookups also return null when the id is null
 * or empty, without querying.
 */
package com.elbenex.proandroidapp.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

public class ContactsUtils {

    /**
     * Queries the given URI with every column and reads DISPLAY_NAME, so the URI must point at
     * rows that carry that column.
     */
    public static String retrieveContactName(Context context, Uri contactData) {
        String contactName = null;

        // querying contact data store
        Cursor cursor =  context.getContentResolver().query(contactData, null, null, null, null);
        // An empty result leaves the name null; the cursor is still closed below.
        if (cursor.moveToFirst()) {
            contactName  = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }

        cursor.close();

        return contactName;
    }

    /**
     * Projects only _ID, so the first row yields the contact id as text.
     */
    public static String retrieveContactId(Context context, Uri contactData) {
        String contactId = null;

        // querying contact data store

        Cursor cursorID = context.getContentResolver().query(contactData,
                new String[] {ContactsContract.Contacts._ID},
                null,
                null,
                null);

        if (cursorID.moveToFirst()) {
            contactId = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }

        cursorID.close();

        return contactId;
    }

    /**
     * Phone rows are filtered by CONTACT_ID, bound as a selection argument, and by the TYPE_MOBILE
     * constant written into the SQL text. No sort order is given, so if a contact has several
     * mobile numbers, whichever row comes first is returned.
     */
    public static String retrieveContactMobileNumber(Context context, String contactId) {
        String mobileNumber = null;
        if (!TextUtils.isEmpty(contactId)) {

            Cursor cursorPhone = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},

                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = "
                            + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,

                    new String[]{contactId},
                    null);

            if (cursorPhone.moveToFirst()) {
                mobileNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursorPhone.close();
        }

        return mobileNumber;
    }


    /**
     * Same query as retrieveContactMobileNumber but filtered to TYPE_HOME. The local variable
     * keeps the mobile name even though it holds the home number.
     */
    public static String retrieveContactHomeNumber(Context context, String contactId) {
        String mobileNumber = null;

        if (!TextUtils.isEmpty(contactId)) {

            Cursor cursorPhone = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},

                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = "
                            + ContactsContract.CommonDataKinds.Phone.TYPE_HOME,

                    new String[]{contactId},
                    null);

            if (cursorPhone.moveToFirst()) {
                mobileNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursorPhone.close();
        }

        return mobileNumber;
    }


    /**
     * Only addresses of TYPE_WORK are considered, so a contact with only home or other email types
     * gives null. Email.DATA is the column holding the address itself.
     */
    public static String retrieveEmail(Context context, String contactId) {
        String email = null;
        if (!TextUtils.isEmpty(contactId)) {
            Cursor cursorEmail = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Email.DATA},

                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ? AND " +
                            ContactsContract.CommonDataKinds.Email.TYPE + " = "
                            + ContactsContract.CommonDataKinds.Email.TYPE_WORK,

                    new String[]{contactId},
                    null);

            if (cursorEmail.moveToFirst()) {
                email = cursorEmail.getString(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            }

            cursorEmail.close();
        }

        return email;
    }

    /**
     * Returns the provider's single FORMATTED_ADDRESS string from the first home postal row. Work
     * and other address types are not read.
     */
    public static String retrieveAddress(Context context, String contactId) {
        String address = null;

        if (!TextUtils.isEmpty(contactId)) {
            Cursor cursorAddress = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS},

                    ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ? AND " +
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE + " = " +
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME,

                    new String[]{contactId},
                    null);

            if (cursorAddress.moveToFirst()) {
                address = cursorAddress.getString(cursorAddress.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
            }

            cursorAddress.close();
        }

        return address;
    }

    /**
     * City comes from its own query on home postal rows. With several home addresses, nothing ties
     * this row to the one retrievePostalCode reads.
     */
    public static String retrieveCity(Context context, String contactId) {
        String city = null;

        if (!TextUtils.isEmpty(contactId)) {
            Cursor cursorCity = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.StructuredPostal.CITY},

                    ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ? AND " +
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE + " = " +
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME,

                    new String[]{contactId},
                    null);

            if (cursorCity.moveToFirst()) {
                city = cursorCity.getString(cursorCity.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
            }

            cursorCity.close();
        }

        return city;
    }

    /**
     * Same home-only filter as retrieveCity. A contact with only a work address gives null here.
     */
    public static String retrievePostalCode(Context context, String contactId) {
        String postalCode = null;

        if (!TextUtils.isEmpty(contactId)) {
            Cursor cursorPostalCode = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE},

                    ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ? AND " +
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE + " = " +
                            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME,

                    new String[]{contactId},
                    null);

            if (cursorPostalCode.moveToFirst()) {
                postalCode = cursorPostalCode.getString(cursorPostalCode.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
            }

            cursorPostalCode.close();
        }

        return postalCode;
    }
}
