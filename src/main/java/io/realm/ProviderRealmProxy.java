/*
 * Backs the Provider model with one row of the Realm table class_Provider, and each getter and
 * setter reads or writes one column of that row through static column indices. initTable creates
 * the 30-column table with id as an indexed primary key. validateTable checks a stored table
 * against the same schema and fills the static indices and the name-to-index map, so it has to run
 * before accessors are used. Rows are filled from a JSONObject, from a streaming JsonReader, or by
 * copying a Provider, and copyOrUpdate uses the id to choose between copying and updating.
 * Equality and hashing use the row's location, not its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.Provider;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one stored row through the inherited realm and row fields. A proxy made
 * here with new has neither field set until the static factories below assign them, so it must not
 * be used before that.
 */
public class ProviderRealmProxy extends Provider
        implements RealmObjectProxy {

    /**
     * Column positions in class_Provider, shared by every instance because they are static. Each
     * keeps Java's default 0 until validateTable looks it up by name, so until then every accessor
     * reads and writes column 0.
     */
    private static long INDEX_ID;
    private static long INDEX_EMAIL;
    private static long INDEX_PASSWORD;
    private static long INDEX_SESSION;
    private static long INDEX_NAME;
    private static long INDEX_CONTACTPERSON;
    private static long INDEX_STREET;
    private static long INDEX_LOCALITY;
    private static long INDEX_REGION;
    private static long INDEX_POSTALCODE;
    private static long INDEX_PHONE;
    private static long INDEX_WEBSITE;
    private static long INDEX_LOGOURL;
    private static long INDEX_MESSAGE;
    private static long INDEX_APPOINTMENTCREDIT;
    private static long INDEX_BIDCOUNT;
    private static long INDEX_PREPAID;
    private static long INDEX_REFERRALPAIDCOUNT;
    private static long INDEX_SENDSMS;
    private static long INDEX_SENDEMAIL;
    private static long INDEX_SATURDAYLEAD;
    private static long INDEX_SUNDAYLEAD;
    private static long INDEX_AUTOFOLLOWUP;
    private static long INDEX_BUSINESSDESCRIPTION;
    private static long INDEX_PROSTATE;
    private static long INDEX_CATEGORIES;
    private static long INDEX_INCLUDECITIES;
    private static long INDEX_MAXRADIUS;
    private static long INDEX_ADMINUSERID;
    private static long INDEX_ONESTATEONLY;
    /**
     * Maps each field name to its column index. It is null until validateTable builds it, and each
     * call to validateTable replaces it with a new map.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Field names in the same order as the columns initTable adds. validateTable walks this list
     * to resolve indices, so a name added here without a matching stored column fails validation.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The list is built in full before it is wrapped, so the wrapped view always holds all 30
        // names.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("email");
        fieldNames.add("password");
        fieldNames.add("session");
        fieldNames.add("name");
        fieldNames.add("contactPerson");
        fieldNames.add("street");
        fieldNames.add("locality");
        fieldNames.add("region");
        fieldNames.add("postalCode");
        fieldNames.add("phone");
        fieldNames.add("website");
        fieldNames.add("logoUrl");
        fieldNames.add("message");
        fieldNames.add("appointmentCredit");
        fieldNames.add("bidCount");
        fieldNames.add("prepaid");
        fieldNames.add("referralPaidCount");
        fieldNames.add("sendSms");
        fieldNames.add("sendEmail");
        fieldNames.add("saturdayLead");
        fieldNames.add("sundayLead");
        fieldNames.add("autoFollowUp");
        fieldNames.add("businessDescription");
        fieldNames.add("proState");
        fieldNames.add("categories");
        fieldNames.add("includeCities");
        fieldNames.add("maxRadius");
        fieldNames.add("adminUserId");
        fieldNames.add("oneStateOnly");
        // The unmodifiable view lets getFieldNames hand out this list directly. add, remove or set
        // on it throw UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public long getId() {
        // Every accessor calls realm.checkIfValid() before it touches the row, so the check runs
        // on each single read and write, not once per object.
        realm.checkIfValid();
        // id is the one INTEGER column read as a full long. The other integer fields below are
        // narrowed to int.
        return row.getLong(INDEX_ID);
    }

    @Override
    public void setId(long value) {
        // The check runs before the write, so a setter called on a realm that fails the check
        // writes nothing.
        realm.checkIfValid();
        // Writes the primary-key column directly with no lookup of other rows. The primary-key
        // searches happen in createOrUpdateUsingJsonObject and copyOrUpdate.
        row.setLong(INDEX_ID, value);
    }

    @Override
    public String getEmail() {
        realm.checkIfValid();
        // Returns whatever the string column holds. The JSON and copy paths in this class replace
        // null text with "" before writing, so rows filled through them hold "" rather than null
        // for that case.
        return row.getString(INDEX_EMAIL);
    }

    @Override
    public void setEmail(String value) {
        realm.checkIfValid();
        // The value goes to row.setString exactly as given. The empty-string convention is applied
        // only by callers such as copy and update, which substitute "" before calling here.
        row.setString(INDEX_EMAIL, value);
    }

    @Override
    public String getPassword() {
        realm.checkIfValid();
        // Read through the static index like every other text field, so the column it reads is the
        // one validateTable last resolved for password.
        return row.getString(INDEX_PASSWORD);
    }

    @Override
    public void setPassword(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PASSWORD, value);
    }

    @Override
    public String getSession() {
        realm.checkIfValid();
        return row.getString(INDEX_SESSION);
    }

    @Override
    public void setSession(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SESSION, value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        // Reads the name column resolved by validateTable. Before that call INDEX_NAME is still 0,
        // and this would read column 0 instead.
        return row.getString(INDEX_NAME);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NAME, value);
    }

    @Override
    public String getContactPerson() {
        realm.checkIfValid();
        return row.getString(INDEX_CONTACTPERSON);
    }

    @Override
    public void setContactPerson(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CONTACTPERSON, value);
    }

    @Override
    public String getStreet() {
        realm.checkIfValid();
        return row.getString(INDEX_STREET);
    }

    @Override
    public void setStreet(String value) {
        realm.checkIfValid();
        row.setString(INDEX_STREET, value);
    }

    @Override
    public String getLocality() {
        realm.checkIfValid();
        return row.getString(INDEX_LOCALITY);
    }

    @Override
    public void setLocality(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LOCALITY, value);
    }

    @Override
    public String getRegion() {
        realm.checkIfValid();
        return row.getString(INDEX_REGION);
    }

    @Override
    public void setRegion(String value) {
        realm.checkIfValid();
        row.setString(INDEX_REGION, value);
    }

    @Override
    public String getPostalCode() {
        realm.checkIfValid();
        // Held as STRING, so a value such as 01234 keeps its leading zero exactly as written.
        return row.getString(INDEX_POSTALCODE);
    }

    @Override
    public void setPostalCode(String value) {
        realm.checkIfValid();
        row.setString(INDEX_POSTALCODE, value);
    }

    @Override
    public String getPhone() {
        realm.checkIfValid();
        // Held as text, and nothing in this getter or its setter checks its format.
        return row.getString(INDEX_PHONE);
    }

    @Override
    public void setPhone(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PHONE, value);
    }

    @Override
    public String getWebsite() {
        realm.checkIfValid();
        return row.getString(INDEX_WEBSITE);
    }

    @Override
    public void setWebsite(String value) {
        realm.checkIfValid();
        row.setString(INDEX_WEBSITE, value);
    }

    @Override
    public String getLogoUrl() {
        realm.checkIfValid();
        // Plain text column, and no parsing or format check happens here.
        return row.getString(INDEX_LOGOURL);
    }

    @Override
    public void setLogoUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LOGOURL, value);
    }

    @Override
    public String getMessage() {
        realm.checkIfValid();
        return row.getString(INDEX_MESSAGE);
    }

    @Override
    public void setMessage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MESSAGE, value);
    }

    @Override
    public int getAppointmentCredit() {
        realm.checkIfValid();
        // The INTEGER column holds 64 bits, but the int cast keeps only the low 32. A stored
        // 4294967297 (2^32 + 1) comes back as 1, and a stored 4294967295 comes back as -1.
        return (int) row.getLong(INDEX_APPOINTMENTCREDIT);
    }

    @Override
    public void setAppointmentCredit(int value) {
        realm.checkIfValid();
        // The int widens to long with its sign, so -5 is stored as -5 and reads back unchanged.
        row.setLong(INDEX_APPOINTMENTCREDIT, value);
    }

    @Override
    public int getBidCount() {
        realm.checkIfValid();
        // Narrowed from long to int like the other INTEGER fields, so values written through
        // setBidCount always read back unchanged.
        return (int) row.getLong(INDEX_BIDCOUNT);
    }

    @Override
    public void setBidCount(int value) {
        realm.checkIfValid();
        // Any int argument fits the 64-bit column, so the write never loses range.
        row.setLong(INDEX_BIDCOUNT, value);
    }

    @Override
    public int getPrepaid() {
        realm.checkIfValid();
        // prepaid is one of the eight INTEGER columns and is read as int, not one of the six
        // BOOLEAN columns.
        return (int) row.getLong(INDEX_PREPAID);
    }

    @Override
    public void setPrepaid(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_PREPAID, value);
    }

    @Override
    public int getReferralPaidCount() {
        realm.checkIfValid();
        // Same long-to-int narrowing as the other count fields. Values stored by this class come
        // in through int setters, so they fit.
        return (int) row.getLong(INDEX_REFERRALPAIDCOUNT);
    }

    @Override
    public void setReferralPaidCount(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_REFERRALPAIDCOUNT, value);
    }

    @Override
    public boolean isSendSms() {
        realm.checkIfValid();
        // A BOOLEAN column read directly, with no narrowing or conversion.
        return row.getBoolean(INDEX_SENDSMS);
    }

    @Override
    public void setSendSms(boolean value) {
        realm.checkIfValid();
        // Writes true or false straight to the row. The JSON paths call this only when the input
        // has a non-null value.
        row.setBoolean(INDEX_SENDSMS, value);
    }

    @Override
    public boolean isSendEmail() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_SENDEMAIL);
    }

    @Override
    public void setSendEmail(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_SENDEMAIL, value);
    }

    @Override
    public boolean isSaturdayLead() {
        realm.checkIfValid();
        // Another BOOLEAN column, kept independent of sundayLead. Each has its own index and
        // setter.
        return row.getBoolean(INDEX_SATURDAYLEAD);
    }

    @Override
    public void setSaturdayLead(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_SATURDAYLEAD, value);
    }

    @Override
    public boolean isSundayLead() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_SUNDAYLEAD);
    }

    @Override
    public void setSundayLead(boolean value) {
        realm.checkIfValid();
        // Writes only the sundayLead column and does not affect saturdayLead.
        row.setBoolean(INDEX_SUNDAYLEAD, value);
    }

    @Override
    public boolean isAutoFollowUp() {
        realm.checkIfValid();
        // BOOLEAN read with the same validity check as every other accessor.
        return row.getBoolean(INDEX_AUTOFOLLOWUP);
    }

    @Override
    public void setAutoFollowUp(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_AUTOFOLLOWUP, value);
    }

    @Override
    public String getBusinessDescription() {
        realm.checkIfValid();
        // A long text field held in a single STRING column. The JSON and copy paths turn null into
        // "" here too.
        return row.getString(INDEX_BUSINESSDESCRIPTION);
    }

    @Override
    public void setBusinessDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDESCRIPTION, value);
    }

    @Override
    public int getProState() {
        realm.checkIfValid();
        // Narrowed from long to int. The class gives no meaning to particular values.
        return (int) row.getLong(INDEX_PROSTATE);
    }

    @Override
    public void setProState(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_PROSTATE, value);
    }

    @Override
    public String getCategories() {
        realm.checkIfValid();
        // Held in one STRING column. This class neither splits nor joins its contents.
        return row.getString(INDEX_CATEGORIES);
    }

    @Override
    public void setCategories(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CATEGORIES, value);
    }

    @Override
    public String getIncludeCities() {
        realm.checkIfValid();
        // Single STRING column, read and written as one value like categories.
        return row.getString(INDEX_INCLUDECITIES);
    }

    @Override
    public void setIncludeCities(String value) {
        realm.checkIfValid();
        row.setString(INDEX_INCLUDECITIES, value);
    }

    @Override
    public int getMaxRadius() {
        realm.checkIfValid();
        // INTEGER column narrowed to int, and this class does not bound its range.
        return (int) row.getLong(INDEX_MAXRADIUS);
    }

    @Override
    public void setMaxRadius(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_MAXRADIUS, value);
    }

    @Override
    public int getAdminUserId() {
        realm.checkIfValid();
        // Narrowed to int, while id alone is kept as long.
        return (int) row.getLong(INDEX_ADMINUSERID);
    }

    @Override
    public void setAdminUserId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_ADMINUSERID, value);
    }

    @Override
    public boolean isOneStateOnly() {
        realm.checkIfValid();
        // Last of the six BOOLEAN columns. Its column is the 30th that initTable adds.
        return row.getBoolean(INDEX_ONESTATEONLY);
    }

    @Override
    public void setOneStateOnly(boolean value) {
        realm.checkIfValid();
        // Writes the final column in FIELD_NAMES order. toString and copy also handle this field
        // last.
        row.setBoolean(INDEX_ONESTATEONLY, value);
    }

    /**
     * Returns the class_Provider table and builds the full schema only when the table is absent.
     * An existing table is returned as it is, with no check of its columns, because that check
     * belongs to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Provider")) {
            // hasTable has just reported the name missing, so this getTable call yields a table
            // with no columns yet, and the lines below fill it.
            Table table = transaction.getTable("class_Provider");
            // Columns are added in FIELD_NAMES order, so a fresh table puts id at index 0 and
            // oneStateOnly at index 29. Types split into 8 INTEGER, 16 STRING and 6 BOOLEAN
            // columns.
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "email");
            table.addColumn(ColumnType.STRING, "password");
            table.addColumn(ColumnType.STRING, "session");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.STRING, "contactPerson");
            table.addColumn(ColumnType.STRING, "street");
            table.addColumn(ColumnType.STRING, "locality");
            table.addColumn(ColumnType.STRING, "region");
            table.addColumn(ColumnType.STRING, "postalCode");
            table.addColumn(ColumnType.STRING, "phone");
            table.addColumn(ColumnType.STRING, "website");
            table.addColumn(ColumnType.STRING, "logoUrl");
            table.addColumn(ColumnType.STRING, "message");
            table.addColumn(ColumnType.INTEGER, "appointmentCredit");
            table.addColumn(ColumnType.INTEGER, "bidCount");
            table.addColumn(ColumnType.INTEGER, "prepaid");
            table.addColumn(ColumnType.INTEGER, "referralPaidCount");
            table.addColumn(ColumnType.BOOLEAN, "sendSms");
            table.addColumn(ColumnType.BOOLEAN, "sendEmail");
            table.addColumn(ColumnType.BOOLEAN, "saturdayLead");
            table.addColumn(ColumnType.BOOLEAN, "sundayLead");
            table.addColumn(ColumnType.BOOLEAN, "autoFollowUp");
            table.addColumn(ColumnType.STRING, "businessDescription");
            table.addColumn(ColumnType.INTEGER, "proState");
            table.addColumn(ColumnType.STRING, "categories");
            table.addColumn(ColumnType.STRING, "includeCities");
            table.addColumn(ColumnType.INTEGER, "maxRadius");
            table.addColumn(ColumnType.INTEGER, "adminUserId");
            table.addColumn(ColumnType.BOOLEAN, "oneStateOnly");
            // The search index on id is added before id becomes the primary key. validateTable
            // later requires both the index and the key on this column.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // A table that already exists, valid or not, takes this path unchanged.
        return transaction.getTable("class_Provider");
    }

    /**
     * Throws RealmMigrationNeededException with the realm file path at the first mismatch between
     * the stored table and the 30-field schema. On success it leaves columnIndices and every
     * INDEX_ field set from the actual table. Lookups go by name, so stored columns in a different
     * order still pass.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Provider")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Provider class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Provider");
        // The count must be exactly 30. Both a removed column and an extra one fail here, before
        // any name or type is examined.
        if(table.getColumnCount() != 30) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 30 but was " + table.getColumnCount());
        }
        // Name-to-type map over all stored columns. The type checks below compare against it by
        // name rather than by position.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // The fixed bound of 30 matches the stored column count only because the count check above
        // has already passed.
        for(long i = 0; i < 30; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // A fresh map replaces any earlier one, so no entries from a previous call carry over.
        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            // getColumnIndex returns -1 for a name the table lacks, which is the value tested just
            // below.
            long index = table.getColumnIndex(fieldName);
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Provider");
            }
            columnIndices.put(fieldName, index);
        }

        // The static indices are assigned here, before the type checks that follow. They therefore
        // already hold this table's positions even if a later type check throws.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_EMAIL = table.getColumnIndex("email");
        INDEX_PASSWORD = table.getColumnIndex("password");
        INDEX_SESSION = table.getColumnIndex("session");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_CONTACTPERSON = table.getColumnIndex("contactPerson");
        INDEX_STREET = table.getColumnIndex("street");
        INDEX_LOCALITY = table.getColumnIndex("locality");
        INDEX_REGION = table.getColumnIndex("region");
        INDEX_POSTALCODE = table.getColumnIndex("postalCode");
        INDEX_PHONE = table.getColumnIndex("phone");
        INDEX_WEBSITE = table.getColumnIndex("website");
        INDEX_LOGOURL = table.getColumnIndex("logoUrl");
        INDEX_MESSAGE = table.getColumnIndex("message");
        INDEX_APPOINTMENTCREDIT = table.getColumnIndex("appointmentCredit");
        INDEX_BIDCOUNT = table.getColumnIndex("bidCount");
        INDEX_PREPAID = table.getColumnIndex("prepaid");
        INDEX_REFERRALPAIDCOUNT = table.getColumnIndex("referralPaidCount");
        INDEX_SENDSMS = table.getColumnIndex("sendSms");
        INDEX_SENDEMAIL = table.getColumnIndex("sendEmail");
        INDEX_SATURDAYLEAD = table.getColumnIndex("saturdayLead");
        INDEX_SUNDAYLEAD = table.getColumnIndex("sundayLead");
        INDEX_AUTOFOLLOWUP = table.getColumnIndex("autoFollowUp");
        INDEX_BUSINESSDESCRIPTION = table.getColumnIndex("businessDescription");
        INDEX_PROSTATE = table.getColumnIndex("proState");
        INDEX_CATEGORIES = table.getColumnIndex("categories");
        INDEX_INCLUDECITIES = table.getColumnIndex("includeCities");
        INDEX_MAXRADIUS = table.getColumnIndex("maxRadius");
        INDEX_ADMINUSERID = table.getColumnIndex("adminUserId");
        INDEX_ONESTATEONLY = table.getColumnIndex("oneStateOnly");

        // From here each field is checked in FIELD_NAMES order for presence and then for column
        // type. The first mismatch throws, and the remaining fields go unchecked.
        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        // id must be an INTEGER column. The message names the Java type long that the getter
        // returns.
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // getPrimaryKey must return the same index as the id column. A table whose primary key is
        // missing or set on another column fails here.
        if(table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        }
        // A search index on id is also required, matching what initTable creates.
        if(!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
        }
        if(!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email'");
        }
        if(columnTypes.get("email") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email'");
        }
        if(!columnTypes.containsKey("password")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'password'");
        }
        if(columnTypes.get("password") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'password'");
        }
        if(!columnTypes.containsKey("session")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'session'");
        }
        if(columnTypes.get("session") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'session'");
        }
        if(!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name'");
        }
        if(columnTypes.get("name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name'");
        }
        if(!columnTypes.containsKey("contactPerson")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contactPerson'");
        }
        if(columnTypes.get("contactPerson") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contactPerson'");
        }
        if(!columnTypes.containsKey("street")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'street'");
        }
        if(columnTypes.get("street") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'street'");
        }
        if(!columnTypes.containsKey("locality")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locality'");
        }
        if(columnTypes.get("locality") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locality'");
        }
        if(!columnTypes.containsKey("region")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'region'");
        }
        if(columnTypes.get("region") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'region'");
        }
        if(!columnTypes.containsKey("postalCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'postalCode'");
        }
        if(columnTypes.get("postalCode") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'postalCode'");
        }
        if(!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phone'");
        }
        if(columnTypes.get("phone") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phone'");
        }
        if(!columnTypes.containsKey("website")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'website'");
        }
        if(columnTypes.get("website") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'website'");
        }
        if(!columnTypes.containsKey("logoUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logoUrl'");
        }
        if(columnTypes.get("logoUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'logoUrl'");
        }
        if(!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message'");
        }
        if(columnTypes.get("message") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message'");
        }
        if(!columnTypes.containsKey("appointmentCredit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appointmentCredit'");
        }
        // int fields map to INTEGER columns like id, and their messages name the Java type int
        // instead.
        if(columnTypes.get("appointmentCredit") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'appointmentCredit'");
        }
        if(!columnTypes.containsKey("bidCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bidCount'");
        }
        if(columnTypes.get("bidCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'bidCount'");
        }
        if(!columnTypes.containsKey("prepaid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'prepaid'");
        }
        if(columnTypes.get("prepaid") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'prepaid'");
        }
        if(!columnTypes.containsKey("referralPaidCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'referralPaidCount'");
        }
        if(columnTypes.get("referralPaidCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'referralPaidCount'");
        }
        if(!columnTypes.containsKey("sendSms")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sendSms'");
        }
        // Boolean fields must be stored as BOOLEAN columns. An INTEGER column holding 0 or 1 does
        // not pass.
        if(columnTypes.get("sendSms") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'sendSms'");
        }
        if(!columnTypes.containsKey("sendEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sendEmail'");
        }
        if(columnTypes.get("sendEmail") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'sendEmail'");
        }
        if(!columnTypes.containsKey("saturdayLead")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saturdayLead'");
        }
        if(columnTypes.get("saturdayLead") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'saturdayLead'");
        }
        if(!columnTypes.containsKey("sundayLead")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sundayLead'");
        }
        if(columnTypes.get("sundayLead") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'sundayLead'");
        }
        if(!columnTypes.containsKey("autoFollowUp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'autoFollowUp'");
        }
        if(columnTypes.get("autoFollowUp") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'autoFollowUp'");
        }
        if(!columnTypes.containsKey("businessDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDescription'");
        }
        if(columnTypes.get("businessDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDescription'");
        }
        if(!columnTypes.containsKey("proState")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'proState'");
        }
        if(columnTypes.get("proState") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'proState'");
        }
        if(!columnTypes.containsKey("categories")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'categories'");
        }
        if(columnTypes.get("categories") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'categories'");
        }
        if(!columnTypes.containsKey("includeCities")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'includeCities'");
        }
        if(columnTypes.get("includeCities") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'includeCities'");
        }
        if(!columnTypes.containsKey("maxRadius")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxRadius'");
        }
        if(columnTypes.get("maxRadius") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxRadius'");
        }
        if(!columnTypes.containsKey("adminUserId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'adminUserId'");
        }
        if(columnTypes.get("adminUserId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'adminUserId'");
        }
        if(!columnTypes.containsKey("oneStateOnly")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'oneStateOnly'");
        }
        // The last check. Reaching the end of the method means all 30 names and types matched.
        if(columnTypes.get("oneStateOnly") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'oneStateOnly'");
        }
    }

    /**
     * The same literal that initTable and validateTable use. Changing one copy without the others
     * would point them at different tables.
     */
    public static String getTableName() {
        return "class_Provider";
    }

    /**
     * Returns the shared unmodifiable list, not a copy, so every caller sees the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns null until validateTable has run at least once, and the map from the latest call
     * after that.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Fills a managed Provider from a JSONObject. With update true and a matching id it writes
     * onto the existing row, and otherwise it creates a new row. Fields are written one at a time,
     * so a JSONException partway through leaves earlier fields already written. The annotation
     * silences warnings about the redundant casts in the body, such as (int) on getInt.
     */
    @SuppressWarnings("cast")
    public static Provider createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        Provider obj = null;
        // An existing row is reused only when update is true and id is non-null. JSONObject.isNull
        // is also true for an absent key, so JSON without an id never matches a row.
        if (update) {
            Table table = realm.getTable(Provider.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // Searches the primary-key column for the id and gives -1 when no row holds it.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // The new proxy has no realm or row until the next two lines set them, and it
                    // must have both before any setter below runs.
                    obj = new ProviderRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, id is null or absent, or no row matched. The row is
        // created without an id, and the id is written just below.
        if (obj == null) {
            obj = realm.createObject(Provider.class);
        }
        // Also runs on a reused row, where it rewrites the same id. getLong throws JSONException
        // when the value cannot be read as a number.
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        // Text fields have three cases. An absent key leaves the column alone, JSON null stores
        // "", and any other value is stored as a string. For example, {"email": null} stores ""
        // and {} leaves email unchanged.
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail("");
            } else {
                obj.setEmail((String) json.getString("email"));
            }
        }
        if (json.has("password")) {
            if (json.isNull("password")) {
                obj.setPassword("");
            } else {
                obj.setPassword((String) json.getString("password"));
            }
        }
        if (json.has("session")) {
            if (json.isNull("session")) {
                obj.setSession("");
            } else {
                obj.setSession((String) json.getString("session"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("contactPerson")) {
            if (json.isNull("contactPerson")) {
                obj.setContactPerson("");
            } else {
                obj.setContactPerson((String) json.getString("contactPerson"));
            }
        }
        if (json.has("street")) {
            if (json.isNull("street")) {
                obj.setStreet("");
            } else {
                obj.setStreet((String) json.getString("street"));
            }
        }
        if (json.has("locality")) {
            if (json.isNull("locality")) {
                obj.setLocality("");
            } else {
                obj.setLocality((String) json.getString("locality"));
            }
        }
        if (json.has("region")) {
            if (json.isNull("region")) {
                obj.setRegion("");
            } else {
                obj.setRegion((String) json.getString("region"));
            }
        }
        if (json.has("postalCode")) {
            if (json.isNull("postalCode")) {
                obj.setPostalCode("");
            } else {
                obj.setPostalCode((String) json.getString("postalCode"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                obj.setPhone("");
            } else {
                obj.setPhone((String) json.getString("phone"));
            }
        }
        if (json.has("website")) {
            if (json.isNull("website")) {
                obj.setWebsite("");
            } else {
                obj.setWebsite((String) json.getString("website"));
            }
        }
        if (json.has("logoUrl")) {
            if (json.isNull("logoUrl")) {
                obj.setLogoUrl("");
            } else {
                obj.setLogoUrl((String) json.getString("logoUrl"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage("");
            } else {
                obj.setMessage((String) json.getString("message"));
            }
        }
        // Numeric and boolean fields test only isNull, which is true both for an absent key and
        // for JSON null, so either case leaves the column unchanged. There is no "" style default
        // for them. {"appointmentCredit": 4} stores 4.
        if (!json.isNull("appointmentCredit")) {
            obj.setAppointmentCredit((int) json.getInt("appointmentCredit"));
        }
        if (!json.isNull("bidCount")) {
            obj.setBidCount((int) json.getInt("bidCount"));
        }
        if (!json.isNull("prepaid")) {
            obj.setPrepaid((int) json.getInt("prepaid"));
        }
        if (!json.isNull("referralPaidCount")) {
            obj.setReferralPaidCount((int) json.getInt("referralPaidCount"));
        }
        if (!json.isNull("sendSms")) {
            // getBoolean throws JSONException for a value it cannot read as a boolean, after all
            // earlier fields have already been written.
            obj.setSendSms((boolean) json.getBoolean("sendSms"));
        }
        if (!json.isNull("sendEmail")) {
            obj.setSendEmail((boolean) json.getBoolean("sendEmail"));
        }
        if (!json.isNull("saturdayLead")) {
            obj.setSaturdayLead((boolean) json.getBoolean("saturdayLead"));
        }
        if (!json.isNull("sundayLead")) {
            obj.setSundayLead((boolean) json.getBoolean("sundayLead"));
        }
        if (!json.isNull("autoFollowUp")) {
            obj.setAutoFollowUp((boolean) json.getBoolean("autoFollowUp"));
        }
        // businessDescription is text, so it uses the has/isNull pattern rather than the
        // isNull-only pattern of its integer neighbour proState.
        if (json.has("businessDescription")) {
            if (json.isNull("businessDescription")) {
                obj.setBusinessDescription("");
            } else {
                obj.setBusinessDescription((String) json.getString("businessDescription"));
            }
        }
        if (!json.isNull("proState")) {
            obj.setProState((int) json.getInt("proState"));
        }
        if (json.has("categories")) {
            if (json.isNull("categories")) {
                obj.setCategories("");
            } else {
                obj.setCategories((String) json.getString("categories"));
            }
        }
        if (json.has("includeCities")) {
            if (json.isNull("includeCities")) {
                obj.setIncludeCities("");
            } else {
                obj.setIncludeCities((String) json.getString("includeCities"));
            }
        }
        if (!json.isNull("maxRadius")) {
            obj.setMaxRadius((int) json.getInt("maxRadius"));
        }
        if (!json.isNull("adminUserId")) {
            obj.setAdminUserId((int) json.getInt("adminUserId"));
        }
        if (!json.isNull("oneStateOnly")) {
            obj.setOneStateOnly((boolean) json.getBoolean("oneStateOnly"));
        }
        // The returned object is always managed, either as the proxy over a matched row or as the
        // result of createObject.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created row. There is no update mode and
     * no primary-key lookup, and id is written only when the stream carries a non-null value for
     * it. The annotation covers the redundant casts on the reader calls.
     */
    @SuppressWarnings("cast")
    public static Provider createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Provider obj = realm.createObject(Provider.class);
        // Expects the reader to sit at the start of an object. The loop then consumes name/value
        // pairs until hasNext reports the closing brace.
        reader.beginObject();
        // Keys are handled in whatever order they arrive. A key that appears twice is written
        // twice, so its last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed and ignored, so the row keeps the id it got from
                // createObject.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    // For text, "" is stored first and skipValue then consumes the null token.
                    // Without that skip, the next nextName would land on the null value instead of
                    // a name.
                    obj.setEmail("");
                    reader.skipValue();
                } else {
                    obj.setEmail((String) reader.nextString());
                }
            } else if (name.equals("password")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPassword("");
                    reader.skipValue();
                } else {
                    obj.setPassword((String) reader.nextString());
                }
            } else if (name.equals("session")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setSession("");
                    reader.skipValue();
                } else {
                    obj.setSession((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("contactPerson")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setContactPerson("");
                    reader.skipValue();
                } else {
                    obj.setContactPerson((String) reader.nextString());
                }
            } else if (name.equals("street")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setStreet("");
                    reader.skipValue();
                } else {
                    obj.setStreet((String) reader.nextString());
                }
            } else if (name.equals("locality")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setLocality("");
                    reader.skipValue();
                } else {
                    obj.setLocality((String) reader.nextString());
                }
            } else if (name.equals("region")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setRegion("");
                    reader.skipValue();
                } else {
                    obj.setRegion((String) reader.nextString());
                }
            } else if (name.equals("postalCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPostalCode("");
                    reader.skipValue();
                } else {
                    obj.setPostalCode((String) reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPhone("");
                    reader.skipValue();
                } else {
                    obj.setPhone((String) reader.nextString());
                }
            } else if (name.equals("website")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setWebsite("");
                    reader.skipValue();
                } else {
                    obj.setWebsite((String) reader.nextString());
                }
            } else if (name.equals("logoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setLogoUrl("");
                    reader.skipValue();
                } else {
                    obj.setLogoUrl((String) reader.nextString());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setMessage("");
                    reader.skipValue();
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else if (name.equals("appointmentCredit")) {
                // Null numbers and booleans are consumed and ignored, which leaves the column at
                // its value from createObject.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // nextInt throws NumberFormatException when the literal cannot be parsed as a
                    // number or represented exactly as an int, for example 2.5 or 3000000000.
                    obj.setAppointmentCredit((int) reader.nextInt());
                }
            } else if (name.equals("bidCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setBidCount((int) reader.nextInt());
                }
            } else if (name.equals("prepaid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setPrepaid((int) reader.nextInt());
                }
            } else if (name.equals("referralPaidCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setReferralPaidCount((int) reader.nextInt());
                }
            } else if (name.equals("sendSms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // nextBoolean accepts only a true or false token. A quoted "true" makes it
                    // throw.
                    obj.setSendSms((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sendEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setSendEmail((boolean) reader.nextBoolean());
                }
            } else if (name.equals("saturdayLead")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setSaturdayLead((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sundayLead")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setSundayLead((boolean) reader.nextBoolean());
                }
            } else if (name.equals("autoFollowUp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setAutoFollowUp((boolean) reader.nextBoolean());
                }
            } else if (name.equals("businessDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setBusinessDescription("");
                    reader.skipValue();
                } else {
                    obj.setBusinessDescription((String) reader.nextString());
                }
            } else if (name.equals("proState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setProState((int) reader.nextInt());
                }
            } else if (name.equals("categories")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCategories("");
                    reader.skipValue();
                } else {
                    obj.setCategories((String) reader.nextString());
                }
            } else if (name.equals("includeCities")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setIncludeCities("");
                    reader.skipValue();
                } else {
                    obj.setIncludeCities((String) reader.nextString());
                }
            } else if (name.equals("maxRadius")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setMaxRadius((int) reader.nextInt());
                }
            } else if (name.equals("adminUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setAdminUserId((int) reader.nextInt());
                }
            } else if (name.equals("oneStateOnly")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setOneStateOnly((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped whole, including nested arrays or objects, so extra
                // fields in the input do not disturb parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace and leaves the reader just past this object for any caller
        // reading further.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed Provider for object. It reuses the object itself when it already lives in
     * this realm. It updates the stored row with the same id when update is true and that row
     * exists. Otherwise it inserts a copy. Each source object copied or updated is recorded in
     * cache.
     */
    public static Provider copyOrUpdate(Realm realm, Provider object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a realm with the same file path is returned unchanged, with
        // no cache entry. One managed by a realm at another path is copied like an unmanaged
        // object.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Provider realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Provider.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the row whose primary key equals the source object's id, and gets -1 when
            // none exists.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new ProviderRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache maps the source object to its managed proxy and is filled before
                // update() runs.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row turns the update request into a plain insert through copy.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update() writes onto the row found above and returns that same proxy.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a managed row keyed by newObject's id, records it in the cache, then copies all 30
     * fields. Null text on the source becomes "". A source with name null and bidCount 3 yields a
     * row with name "" and bidCount 3.
     */
    public static Provider copy(Realm realm, Provider newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Provider realmObject = realm.createObject(Provider.class, newObject.getId());
        // The cache entry is made before the fields are filled, so the mapping exists even while
        // the copy is still in progress.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the id again after createObject already used it as the key. The value is the same
        // one.
        realmObject.setId(newObject.getId());
        // Each text field is read from the source twice, once for the null test and once for the
        // value.
        realmObject.setEmail(newObject.getEmail() != null ? newObject.getEmail() : "");
        realmObject.setPassword(newObject.getPassword() != null ? newObject.getPassword() : "");
        realmObject.setSession(newObject.getSession() != null ? newObject.getSession() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setContactPerson(newObject.getContactPerson() != null ? newObject.getContactPerson() : "");
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
        realmObject.setRegion(newObject.getRegion() != null ? newObject.getRegion() : "");
        realmObject.setPostalCode(newObject.getPostalCode() != null ? newObject.getPostalCode() : "");
        realmObject.setPhone(newObject.getPhone() != null ? newObject.getPhone() : "");
        realmObject.setWebsite(newObject.getWebsite() != null ? newObject.getWebsite() : "");
        realmObject.setLogoUrl(newObject.getLogoUrl() != null ? newObject.getLogoUrl() : "");
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        // Primitive fields are copied as they are. They cannot be null on the source, so no
        // default is needed.
        realmObject.setAppointmentCredit(newObject.getAppointmentCredit());
        realmObject.setBidCount(newObject.getBidCount());
        realmObject.setPrepaid(newObject.getPrepaid());
        realmObject.setReferralPaidCount(newObject.getReferralPaidCount());
        realmObject.setSendSms(newObject.isSendSms());
        realmObject.setSendEmail(newObject.isSendEmail());
        realmObject.setSaturdayLead(newObject.isSaturdayLead());
        realmObject.setSundayLead(newObject.isSundayLead());
        realmObject.setAutoFollowUp(newObject.isAutoFollowUp());
        realmObject.setBusinessDescription(newObject.getBusinessDescription() != null ? newObject.getBusinessDescription() : "");
        realmObject.setProState(newObject.getProState());
        realmObject.setCategories(newObject.getCategories() != null ? newObject.getCategories() : "");
        realmObject.setIncludeCities(newObject.getIncludeCities() != null ? newObject.getIncludeCities() : "");
        realmObject.setMaxRadius(newObject.getMaxRadius());
        realmObject.setAdminUserId(newObject.getAdminUserId());
        realmObject.setOneStateOnly(newObject.isOneStateOnly());
        // The returned proxy is the cache value for newObject.
        return realmObject;
    }

    /**
     * Overwrites every field of an existing managed row except id, which already equals
     * newObject's id through the lookup in copyOrUpdate. Null text becomes "" here as in copy.
     */
    static Provider update(Realm realm, Provider realmObject, Provider newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Every column is written, so a default value on newObject replaces the stored one. This
        // differs from the JSON paths, where absent keys keep the stored value.
        realmObject.setEmail(newObject.getEmail() != null ? newObject.getEmail() : "");
        realmObject.setPassword(newObject.getPassword() != null ? newObject.getPassword() : "");
        realmObject.setSession(newObject.getSession() != null ? newObject.getSession() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setContactPerson(newObject.getContactPerson() != null ? newObject.getContactPerson() : "");
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
        realmObject.setRegion(newObject.getRegion() != null ? newObject.getRegion() : "");
        realmObject.setPostalCode(newObject.getPostalCode() != null ? newObject.getPostalCode() : "");
        realmObject.setPhone(newObject.getPhone() != null ? newObject.getPhone() : "");
        realmObject.setWebsite(newObject.getWebsite() != null ? newObject.getWebsite() : "");
        realmObject.setLogoUrl(newObject.getLogoUrl() != null ? newObject.getLogoUrl() : "");
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        // Numbers and booleans are copied without any check, so 0 or false on the source overwrite
        // the stored values.
        realmObject.setAppointmentCredit(newObject.getAppointmentCredit());
        realmObject.setBidCount(newObject.getBidCount());
        realmObject.setPrepaid(newObject.getPrepaid());
        realmObject.setReferralPaidCount(newObject.getReferralPaidCount());
        realmObject.setSendSms(newObject.isSendSms());
        realmObject.setSendEmail(newObject.isSendEmail());
        realmObject.setSaturdayLead(newObject.isSaturdayLead());
        realmObject.setSundayLead(newObject.isSundayLead());
        realmObject.setAutoFollowUp(newObject.isAutoFollowUp());
        realmObject.setBusinessDescription(newObject.getBusinessDescription() != null ? newObject.getBusinessDescription() : "");
        realmObject.setProState(newObject.getProState());
        realmObject.setCategories(newObject.getCategories() != null ? newObject.getCategories() : "");
        realmObject.setIncludeCities(newObject.getIncludeCities() != null ? newObject.getIncludeCities() : "");
        realmObject.setMaxRadius(newObject.getMaxRadius());
        realmObject.setAdminUserId(newObject.getAdminUserId());
        realmObject.setOneStateOnly(newObject.isOneStateOnly());
        // Returns the same proxy it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Gives "Invalid object" when isValid() is false. Otherwise it lists all 30 fields in
     * FIELD_NAMES order, for example "Provider = [{id:7},{email:x},...,{oneStateOnly:false}]".
     */
    @Override
    public String toString() {
        // isValid is checked first, so no getter below runs on an object reported as invalid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Values are joined by string concatenation, so a null text column prints as the word
        // null, and booleans print as true or false.
        return "Provider = [" +
                "{id:" + getId() +
                "},{email:" + getEmail() +
                "},{password:" + getPassword() +
                "},{session:" + getSession() +
                "},{name:" + getName() +
                "},{contactPerson:" + getContactPerson() +
                "},{street:" + getStreet() +
                "},{locality:" + getLocality() +
                "},{region:" + getRegion() +
                "},{postalCode:" + getPostalCode() +
                "},{phone:" + getPhone() +
                "},{website:" + getWebsite() +
                "},{logoUrl:" + getLogoUrl() +
                "},{message:" + getMessage() +
                "},{appointmentCredit:" + getAppointmentCredit() +
                "},{bidCount:" + getBidCount() +
                "},{prepaid:" + getPrepaid() +
                "},{referralPaidCount:" + getReferralPaidCount() +
                "},{sendSms:" + isSendSms() +
                "},{sendEmail:" + isSendEmail() +
                "},{saturdayLead:" + isSaturdayLead() +
                "},{sundayLead:" + isSundayLead() +
                "},{autoFollowUp:" + isAutoFollowUp() +
                "},{businessDescription:" + getBusinessDescription() +
                "},{proState:" + getProState() +
                "},{categories:" + getCategories() +
                "},{includeCities:" + getIncludeCities() +
                "},{maxRadius:" + getMaxRadius() +
                "},{adminUserId:" + getAdminUserId() +
                "},{oneStateOnly:" + isOneStateOnly() +
                "}]";
    }

    /**
     * Hashes the row's location rather than its contents, using the realm path, table name and row
     * index combined with the 17/31 scheme. Two proxies over the same row therefore hash alike
     * whatever their fields hold.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of causing a NullPointerException.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For row 5 the
        // high half is 0, so the term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, realm path, table name and row index. These are
     * the same inputs hashCode uses, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain Provider or any other subclass never equals a proxy,
        // even over the same data.
        if (o == null || getClass() != o.getClass()) return false;

        ProviderRealmProxy aProvider = (ProviderRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aProvider.realm.getPath();
        // Comparison that tolerates null, so two null paths count as equal and a null path against
        // a non-null one does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aProvider.row.getTable().getName();
        // The table name comes from each proxy's own row, and both must name the same table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm and table but a different row index means two distinct rows, even if their
        // field values are identical.
        if (row.getIndex() != aProvider.row.getIndex()) return false;

        return true;
    }

}
