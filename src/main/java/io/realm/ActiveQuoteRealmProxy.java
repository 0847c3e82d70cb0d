/*
 * Maps the ActiveQuote model onto a Realm table named class_ActiveQuote, with twenty columns keyed
 * by the long id. initTable creates that table with its columns, search index and primary key when
 * it is absent. validateTable checks the shape of an existing table and fills the static
 * column-index fields that every accessor reads; until it runs, each of those fields is 0. The
 * overridden getters and setters read and write the bound row directly. The static factory methods
 * fill such rows from an org.json object, from an Android JsonReader stream, or from a plain
 * ActiveQuote, reusing the row with a matching id when asked to update.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.ActiveQuote;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each accessor override reads or writes a column of the row this proxy is bound to, not a Java
 * field. Where this file builds a proxy itself, it sets realm and row right after construction,
 * before any accessor can run; the other instances here come from realm.createObject.
 */
public class ActiveQuoteRealmProxy extends ActiveQuote
        implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns initTable adds, so in a table
     * created there column i holds FIELD_NAMES.get(i). validateTable walks this list to confirm
     * that each name exists.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("projectId");
        fieldNames.add("userId");
        fieldNames.add("name");
        fieldNames.add("createdDate");
        fieldNames.add("modifiedDate");
        fieldNames.add("street");
        fieldNames.add("locality");
        fieldNames.add("region");
        fieldNames.add("postalCode");
        fieldNames.add("summary");
        fieldNames.add("pictureUrl");
        fieldNames.add("status");
        fieldNames.add("zipCodeLatitude");
        fieldNames.add("zipCodeLongitude");
        fieldNames.add("appointmentState");
        fieldNames.add("demo");
        fieldNames.add("appointmentDateFrom");
        fieldNames.add("appointmentDateTo");
        fieldNames.add("deletedByPro");
        // Wrapped read-only because getFieldNames hands this same list to callers; add, remove or
        // set on it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions used by the accessors. They are assigned only in validateTable, from the
     * table's own name lookup, so they follow whatever column order an existing file has; before
     * that, each stays 0 and would address column 0.
     */
    private static long INDEX_ID;
    private static long INDEX_PROJECTID;
    private static long INDEX_USERID;
    private static long INDEX_NAME;
    private static long INDEX_CREATEDDATE;
    private static long INDEX_MODIFIEDDATE;
    private static long INDEX_STREET;
    private static long INDEX_LOCALITY;
    private static long INDEX_REGION;
    private static long INDEX_POSTALCODE;
    private static long INDEX_SUMMARY;
    private static long INDEX_PICTUREURL;
    private static long INDEX_STATUS;
    private static long INDEX_ZIPCODELATITUDE;
    private static long INDEX_ZIPCODELONGITUDE;
    private static long INDEX_APPOINTMENTSTATE;
    private static long INDEX_DEMO;
    private static long INDEX_APPOINTMENTDATEFROM;
    private static long INDEX_APPOINTMENTDATETO;
    private static long INDEX_DELETEDBYPRO;
    /**
     * Name-to-position map built by validateTable. getColumnIndices returns null before the first
     * validation, and each validation replaces the map with a new one.
     */
    private static Map<String, Long> columnIndices;
    @Override
    public long getId() {
        // Every getter and setter calls checkIfValid first, so the Realm can reject the call
        // before the row is read or written.
        realm.checkIfValid();
        // Integer columns are read as long; for id the cast changes nothing.
        return (long) row.getLong(INDEX_ID);
    }

    @Override
    public void setId(long id) {
        realm.checkIfValid();
        // Setters write straight through to the row; the proxy holds no per-instance field values
        // that would need to be kept in sync.
        row.setLong(INDEX_ID, (long) id);
    }

    @Override
    public long getProjectId() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_PROJECTID);
    }

    @Override
    public void setProjectId(long projectId) {
        realm.checkIfValid();
        row.setLong(INDEX_PROJECTID, (long) projectId);
    }

    @Override
    public long getUserId() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_USERID);
    }

    @Override
    public void setUserId(long userId) {
        realm.checkIfValid();
        row.setLong(INDEX_USERID, (long) userId);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_NAME);
    }

    @Override
    public void setName(String name) {
        realm.checkIfValid();
        row.setString(INDEX_NAME, (String) name);
    }

    @Override
    public Date getCreatedDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_CREATEDDATE);
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        realm.checkIfValid();
        row.setDate(INDEX_CREATEDDATE, (Date) createdDate);
    }

    @Override
    public Date getModifiedDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_MODIFIEDDATE);
    }

    @Override
    public void setModifiedDate(Date modifiedDate) {
        realm.checkIfValid();
        row.setDate(INDEX_MODIFIEDDATE, (Date) modifiedDate);
    }

    @Override
    public String getStreet() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_STREET);
    }

    @Override
    public void setStreet(String street) {
        realm.checkIfValid();
        row.setString(INDEX_STREET, (String) street);
    }

    @Override
    public String getLocality() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_LOCALITY);
    }

    @Override
    public void setLocality(String locality) {
        realm.checkIfValid();
        row.setString(INDEX_LOCALITY, (String) locality);
    }

    @Override
    public String getRegion() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_REGION);
    }

    @Override
    public void setRegion(String region) {
        realm.checkIfValid();
        row.setString(INDEX_REGION, (String) region);
    }

    @Override
    public int getPostalCode() {
        realm.checkIfValid();
        // postalCode uses the same INTEGER column type as the long fields. The setter widens the
        // int to long, so any value written through setPostalCode fits and the int cast on read
        // returns it unchanged, e.g. 75001 is stored as 75001L and read back as 75001.
        return (int) row.getLong(INDEX_POSTALCODE);
    }

    @Override
    public void setPostalCode(int postalCode) {
        realm.checkIfValid();
        row.setLong(INDEX_POSTALCODE, (long) postalCode);
    }

    @Override
    public String getSummary() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_SUMMARY);
    }

    @Override
    public void setSummary(String summary) {
        realm.checkIfValid();
        row.setString(INDEX_SUMMARY, (String) summary);
    }

    @Override
    public String getPictureUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_PICTUREURL);
    }

    @Override
    public void setPictureUrl(String pictureUrl) {
        realm.checkIfValid();
        row.setString(INDEX_PICTUREURL, (String) pictureUrl);
    }

    @Override
    public int getStatus() {
        realm.checkIfValid();
        // Same int-over-long storage as postalCode: the setter widens, and the getter narrows
        // back.
        return (int) row.getLong(INDEX_STATUS);
    }

    @Override
    public void setStatus(int status) {
        realm.checkIfValid();
        row.setLong(INDEX_STATUS, (long) status);
    }

    @Override
    public double getZipCodeLatitude() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_ZIPCODELATITUDE);
    }

    @Override
    public void setZipCodeLatitude(double zipCodeLatitude) {
        realm.checkIfValid();
        row.setDouble(INDEX_ZIPCODELATITUDE, (double) zipCodeLatitude);
    }

    @Override
    public double getZipCodeLongitude() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_ZIPCODELONGITUDE);
    }

    @Override
    public void setZipCodeLongitude(double zipCodeLongitude) {
        realm.checkIfValid();
        row.setDouble(INDEX_ZIPCODELONGITUDE, (double) zipCodeLongitude);
    }

    @Override
    public int getAppointmentState() {
        realm.checkIfValid();
        // appointmentState follows the same int-over-long storage as status and postalCode.
        return (int) row.getLong(INDEX_APPOINTMENTSTATE);
    }

    @Override
    public void setAppointmentState(int appointmentState) {
        realm.checkIfValid();
        row.setLong(INDEX_APPOINTMENTSTATE, (long) appointmentState);
    }

    @Override
    public boolean isDemo() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_DEMO);
    }

    @Override
    public void setDemo(boolean demo) {
        realm.checkIfValid();
        row.setBoolean(INDEX_DEMO, (boolean) demo);
    }

    @Override
    public Date getAppointmentDateFrom() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_APPOINTMENTDATEFROM);
    }

    @Override
    public void setAppointmentDateFrom(Date appointmentDateFrom) {
        realm.checkIfValid();
        row.setDate(INDEX_APPOINTMENTDATEFROM, (Date) appointmentDateFrom);
    }

    @Override
    public Date getAppointmentDateTo() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_APPOINTMENTDATETO);
    }

    @Override
    public void setAppointmentDateTo(Date appointmentDateTo) {
        realm.checkIfValid();
        row.setDate(INDEX_APPOINTMENTDATETO, (Date) appointmentDateTo);
    }

    @Override
    public boolean isDeletedByPro() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_DELETEDBYPRO);
    }

    @Override
    public void setDeletedByPro(boolean deletedByPro) {
        realm.checkIfValid();
        row.setBoolean(INDEX_DELETEDBYPRO, (boolean) deletedByPro);
    }

    /**
     * When the table is missing, this creates it with the twenty columns in FIELD_NAMES order, a
     * search index on id and id as primary key. When the table already exists, it is returned as
     * is, without any shape check; that check is validateTable's job. Neither branch sets the
     * INDEX_ fields.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_" + "ActiveQuote")) {
            // Inside this branch, getTable yields the new, empty table that the columns are then
            // added to.
            Table table = transaction.getTable("class_" + "ActiveQuote");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "projectId");
            table.addColumn(ColumnType.INTEGER, "userId");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.DATE, "createdDate");
            table.addColumn(ColumnType.DATE, "modifiedDate");
            table.addColumn(ColumnType.STRING, "street");
            table.addColumn(ColumnType.STRING, "locality");
            table.addColumn(ColumnType.STRING, "region");
            table.addColumn(ColumnType.INTEGER, "postalCode");
            table.addColumn(ColumnType.STRING, "summary");
            table.addColumn(ColumnType.STRING, "pictureUrl");
            table.addColumn(ColumnType.INTEGER, "status");
            table.addColumn(ColumnType.DOUBLE, "zipCodeLatitude");
            table.addColumn(ColumnType.DOUBLE, "zipCodeLongitude");
            table.addColumn(ColumnType.INTEGER, "appointmentState");
            table.addColumn(ColumnType.BOOLEAN, "demo");
            table.addColumn(ColumnType.DATE, "appointmentDateFrom");
            table.addColumn(ColumnType.DATE, "appointmentDateTo");
            table.addColumn(ColumnType.BOOLEAN, "deletedByPro");
            // The search index on id is added before setPrimaryKey names it. validateTable
            // requires both, so dropping either line makes a freshly created file fail validation.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned untouched, even if its columns differ from the ones listed
        // above.
        return transaction.getTable("class_" + "ActiveQuote");
    }

    /**
     * Throws RealmMigrationNeededException, carrying the file path, at the first mismatch: a
     * missing table, a column count other than 20, a missing field, or a column of the wrong type.
     * For id it also requires the primary key and the search index. On success, columnIndices and
     * every INDEX_ field point at the table's real column positions.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_" + "ActiveQuote")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ActiveQuote class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_" + "ActiveQuote");
        // The count must match exactly, so an extra unknown column fails here just as a missing
        // one does; e.g. a table with 21 columns reports expected 20 but was 21.
        if (table.getColumnCount() != 20) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 20 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reading columns 0 to 19 by position is sound only because the count check above passed.
        // The resulting map lets the type checks below look up each column by name.
        for (long i = 0; i < 20; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Rebuilt from scratch on each call, so it reflects only the table being validated now.
        columnIndices = new HashMap<String, Long>();

        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex reports an absent name as -1, which becomes a migration error naming
            // that field.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type ActiveQuote");
            }
            columnIndices.put(fieldName, index);
        }

        // These lookups run only after every name was found above, so none of them can store -1.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_PROJECTID = table.getColumnIndex("projectId");
        INDEX_USERID = table.getColumnIndex("userId");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_CREATEDDATE = table.getColumnIndex("createdDate");
        INDEX_MODIFIEDDATE = table.getColumnIndex("modifiedDate");
        INDEX_STREET = table.getColumnIndex("street");
        INDEX_LOCALITY = table.getColumnIndex("locality");
        INDEX_REGION = table.getColumnIndex("region");
        INDEX_POSTALCODE = table.getColumnIndex("postalCode");
        INDEX_SUMMARY = table.getColumnIndex("summary");
        INDEX_PICTUREURL = table.getColumnIndex("pictureUrl");
        INDEX_STATUS = table.getColumnIndex("status");
        INDEX_ZIPCODELATITUDE = table.getColumnIndex("zipCodeLatitude");
        INDEX_ZIPCODELONGITUDE = table.getColumnIndex("zipCodeLongitude");
        INDEX_APPOINTMENTSTATE = table.getColumnIndex("appointmentState");
        INDEX_DEMO = table.getColumnIndex("demo");
        INDEX_APPOINTMENTDATEFROM = table.getColumnIndex("appointmentDateFrom");
        INDEX_APPOINTMENTDATETO = table.getColumnIndex("appointmentDateTo");
        INDEX_DELETEDBYPRO = table.getColumnIndex("deletedByPro");

        // id must be an INTEGER column, the table's primary key, and carry a search index, which
        // matches what initTable sets up. The messages name the Java type the field maps to.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // getPrimaryKey returns a column position, so it is compared with id's position, not with
        // its name.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
        }
        // Each remaining field gets the same two checks, presence and then expected type. The int
        // fields such as postalCode and status expect INTEGER, like the long fields, since both
        // are stored as long.
        if (!columnTypes.containsKey("projectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'projectId'");
        }
        if (columnTypes.get("projectId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'projectId'");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId'");
        }
        if (columnTypes.get("userId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'userId'");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name'");
        }
        if (columnTypes.get("name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name'");
        }
        if (!columnTypes.containsKey("createdDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdDate'");
        }
        if (columnTypes.get("createdDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'createdDate'");
        }
        if (!columnTypes.containsKey("modifiedDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'modifiedDate'");
        }
        if (columnTypes.get("modifiedDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'modifiedDate'");
        }
        if (!columnTypes.containsKey("street")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'street'");
        }
        if (columnTypes.get("street") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'street'");
        }
        if (!columnTypes.containsKey("locality")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locality'");
        }
        if (columnTypes.get("locality") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locality'");
        }
        if (!columnTypes.containsKey("region")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'region'");
        }
        if (columnTypes.get("region") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'region'");
        }
        if (!columnTypes.containsKey("postalCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'postalCode'");
        }
        if (columnTypes.get("postalCode") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'postalCode'");
        }
        if (!columnTypes.containsKey("summary")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'summary'");
        }
        if (columnTypes.get("summary") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'summary'");
        }
        if (!columnTypes.containsKey("pictureUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictureUrl'");
        }
        if (columnTypes.get("pictureUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pictureUrl'");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status'");
        }
        if (columnTypes.get("status") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status'");
        }
        if (!columnTypes.containsKey("zipCodeLatitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'zipCodeLatitude'");
        }
        if (columnTypes.get("zipCodeLatitude") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'zipCodeLatitude'");
        }
        if (!columnTypes.containsKey("zipCodeLongitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'zipCodeLongitude'");
        }
        if (columnTypes.get("zipCodeLongitude") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'zipCodeLongitude'");
        }
        if (!columnTypes.containsKey("appointmentState")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appointmentState'");
        }
        if (columnTypes.get("appointmentState") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'appointmentState'");
        }
        if (!columnTypes.containsKey("demo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'demo'");
        }
        if (columnTypes.get("demo") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'demo'");
        }
        if (!columnTypes.containsKey("appointmentDateFrom")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appointmentDateFrom'");
        }
        if (columnTypes.get("appointmentDateFrom") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'appointmentDateFrom'");
        }
        if (!columnTypes.containsKey("appointmentDateTo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appointmentDateTo'");
        }
        if (columnTypes.get("appointmentDateTo") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'appointmentDateTo'");
        }
        if (!columnTypes.containsKey("deletedByPro")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deletedByPro'");
        }
        if (columnTypes.get("deletedByPro") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'deletedByPro'");
        }
    }

    /**
     * Every table lookup in this file builds this same name from the class_ prefix and the model
     * name.
     */
    public static String getTableName() {
        return "class_" + "ActiveQuote";
    }

    /**
     * Returns the shared read-only list itself.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Null until validateTable has run once; after that, the map from the most recent validation.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Writes the fields present in json onto a managed ActiveQuote and returns it. With update
     * true and a non-null id that matches a stored row, that row is modified in place; in every
     * other case a new object is created. Fields absent from json keep their current values. An
     * explicit JSON null stores empty text in string fields and leaves other fields alone.
     */
    @SuppressWarnings("cast")
    public static ActiveQuote createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ActiveQuote obj = null;
        if (update) {
            Table table = realm.getTable(ActiveQuote.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for an absent key and for an explicit null, so an
            // object without an id never matches a row and goes to the create path.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // findFirstLong returns -1 when no row has this id. Otherwise a proxy is built by
                // hand and bound to the existing row, so no new row is added.
                if (rowIndex != -1) {
                    obj = new ActiveQuoteRealmProxy();
                    // realm and row are set directly, before any setter below runs, because every
                    // accessor reads both.
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when json has no id, or when no row matched. createObject
        // adds a fresh row, whose fields the setters below then overwrite one by one.
        if (obj == null) {
            obj = realm.createObject(ActiveQuote.class);
        }
        // On the update path this writes back the same id that was used to find the row.
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        if (!json.isNull("projectId")) {
            obj.setProjectId((long) json.getLong("projectId"));
        }
        if (!json.isNull("userId")) {
            obj.setUserId((long) json.getLong("userId"));
        }
        // String fields test has() before isNull(). An absent key leaves the column as it is,
        // while a key with the value null stores "" instead of null.
        if (json.has("name") ) {
            if (json.isNull("name")) {
                obj.setName("");
            } else  {
                obj.setName((String) json.getString("name"));
            }
        }
        if (!json.isNull("createdDate")) {

            // Dates accept two encodings: a JSON string is parsed by JsonUtils.stringToDate, and
            // any other value is read as milliseconds since the epoch, e.g. 86400000 becomes one
            // day after the epoch.
            Object timestamp = json.get("createdDate");
            if (timestamp instanceof String) {
                obj.setCreatedDate(JsonUtils.stringToDate((String) timestamp));
            } else {
                // getLong throws JSONException when the value is not a number, e.g. a boolean or a
                // nested object. That ends the whole call and leaves in place the fields already
                // written above.
                obj.setCreatedDate(new Date(json.getLong("createdDate")));
            }
        }
        if (!json.isNull("modifiedDate")) {

            Object timestamp = json.get("modifiedDate");
            if (timestamp instanceof String) {
                obj.setModifiedDate(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setModifiedDate(new Date(json.getLong("modifiedDate")));
            }
        }
        if (json.has("street") ) {
            if (json.isNull("street")) {
                obj.setStreet("");
            } else  {
                obj.setStreet((String) json.getString("street"));
            }
        }
        if (json.has("locality") ) {
            if (json.isNull("locality")) {
                obj.setLocality("");
            } else  {
                obj.setLocality((String) json.getString("locality"));
            }
        }
        if (json.has("region") ) {
            if (json.isNull("region")) {
                obj.setRegion("");
            } else  {
                obj.setRegion((String) json.getString("region"));
            }
        }
        // Numeric and boolean fields use isNull alone, so an absent key and a null value are both
        // skipped and the column keeps its current value.
        if (!json.isNull("postalCode")) {
            obj.setPostalCode((int) json.getInt("postalCode"));
        }
        if (json.has("summary") ) {
            if (json.isNull("summary")) {
                obj.setSummary("");
            } else  {
                obj.setSummary((String) json.getString("summary"));
            }
        }
        if (json.has("pictureUrl") ) {
            if (json.isNull("pictureUrl")) {
                obj.setPictureUrl("");
            } else  {
                obj.setPictureUrl((String) json.getString("pictureUrl"));
            }
        }
        if (!json.isNull("status")) {
            obj.setStatus((int) json.getInt("status"));
        }
        if (!json.isNull("zipCodeLatitude")) {
            obj.setZipCodeLatitude((double) json.getDouble("zipCodeLatitude"));
        }
        if (!json.isNull("zipCodeLongitude")) {
            obj.setZipCodeLongitude((double) json.getDouble("zipCodeLongitude"));
        }
        if (!json.isNull("appointmentState")) {
            obj.setAppointmentState((int) json.getInt("appointmentState"));
        }
        // A boolean is set only when the key holds a non-null value; getBoolean also accepts the
        // strings true and false, ignoring case.
        if (!json.isNull("demo")) {
            obj.setDemo((boolean) json.getBoolean("demo"));
        }
        if (!json.isNull("appointmentDateFrom")) {

            Object timestamp = json.get("appointmentDateFrom");
            if (timestamp instanceof String) {
                obj.setAppointmentDateFrom(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setAppointmentDateFrom(new Date(json.getLong("appointmentDateFrom")));
            }
        }
        if (!json.isNull("appointmentDateTo")) {

            Object timestamp = json.get("appointmentDateTo");
            if (timestamp instanceof String) {
                obj.setAppointmentDateTo(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setAppointmentDateTo(new Date(json.getLong("appointmentDateTo")));
            }
        }
        if (!json.isNull("deletedByPro")) {
            obj.setDeletedByPro((boolean) json.getBoolean("deletedByPro"));
        }
        return obj;
    }

    /**
     * Streams one JSON object from reader into a newly created ActiveQuote. Unlike the JSONObject
     * path, it never looks up an existing row, even when an id is present. The reader must be
     * positioned at the start of an object, and on return it sits just past that object's closing
     * brace.
     */
    @SuppressWarnings("cast")
    public static ActiveQuote createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any token is read, so a failure partway through leaves this
        // new object holding only the fields set up to that point.
        ActiveQuote obj = realm.createObject(ActiveQuote.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // For non-string fields, a JSON null makes the condition false. Control then falls
            // through to the final skipValue, which consumes the null and leaves the field
            // unchanged.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId((long) reader.nextLong());
            } else if (name.equals("projectId") && reader.peek() != JsonToken.NULL) {
                obj.setProjectId((long) reader.nextLong());
            } else if (name.equals("userId") && reader.peek() != JsonToken.NULL) {
                obj.setUserId((long) reader.nextLong());
            } else if (name.equals("name")) {
                // For string fields, null is handled inside the branch: "" is stored, and
                // skipValue then consumes the null token that peek only inspected.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("createdDate") && reader.peek() != JsonToken.NULL) {
                // A NUMBER token is read as epoch milliseconds; any other token is read as a
                // string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // nextLong has already consumed the value, so a negative timestamp is simply
                    // dropped: -5 leaves createdDate unchanged, while 0 is stored as the epoch.
                    if (timestamp > -1) {
                        obj.setCreatedDate(new Date(timestamp));
                    }
                } else {
                    obj.setCreatedDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("modifiedDate") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setModifiedDate(new Date(timestamp));
                    }
                } else {
                    obj.setModifiedDate((Date) JsonUtils.stringToDate(reader.nextString()));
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
            } else if (name.equals("postalCode") && reader.peek() != JsonToken.NULL) {
                // nextInt throws NumberFormatException for a number that is not an exact int, e.g.
                // 1.5 or a value beyond the int range.
                obj.setPostalCode((int) reader.nextInt());
            } else if (name.equals("summary")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setSummary("");
                    reader.skipValue();
                } else {
                    obj.setSummary((String) reader.nextString());
                }
            } else if (name.equals("pictureUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPictureUrl("");
                    reader.skipValue();
                } else {
                    obj.setPictureUrl((String) reader.nextString());
                }
            } else if (name.equals("status") && reader.peek() != JsonToken.NULL) {
                obj.setStatus((int) reader.nextInt());
            } else if (name.equals("zipCodeLatitude") && reader.peek() != JsonToken.NULL) {
                obj.setZipCodeLatitude((double) reader.nextDouble());
            } else if (name.equals("zipCodeLongitude") && reader.peek() != JsonToken.NULL) {
                obj.setZipCodeLongitude((double) reader.nextDouble());
            } else if (name.equals("appointmentState") && reader.peek() != JsonToken.NULL) {
                obj.setAppointmentState((int) reader.nextInt());
            } else if (name.equals("demo") && reader.peek() != JsonToken.NULL) {
                obj.setDemo((boolean) reader.nextBoolean());
            } else if (name.equals("appointmentDateFrom") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setAppointmentDateFrom(new Date(timestamp));
                    }
                } else {
                    obj.setAppointmentDateFrom((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("appointmentDateTo") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setAppointmentDateTo(new Date(timestamp));
                    }
                } else {
                    obj.setAppointmentDateTo((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("deletedByPro") && reader.peek() != JsonToken.NULL) {
                obj.setDeletedByPro((boolean) reader.nextBoolean());
            } else {
                // Unknown names are skipped whole, nested objects and arrays included, so extra
                // keys in the input do not throw the reader out of step.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of the object opened by beginObject, leaving the reader ready
        // for whatever follows it in an enclosing array or object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed ActiveQuote equivalent to object. An object already bound to a Realm at
     * the same file path is returned as is. Otherwise, with update true, the stored row that
     * shares object's id is overwritten through update; if there is no such row, or update is
     * false, a new row is made through copy. cache records each source object against its managed
     * counterpart.
     */
    public static ActiveQuote copyOrUpdate(Realm realm, ActiveQuote object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The comparison is by file path, so an object from another Realm instance opened on the
        // same file also passes through without copying.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ActiveQuote realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ActiveQuote.class);
            long pkColumnIndex = table.getPrimaryKey();
            // findFirstLong searches the primary-key column for the source's id and returns the
            // first matching row, or -1 when there is none.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1) {
                realmObject = new ActiveQuoteRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is cached against the wrapped row before update writes any
                // fields.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No stored row has this id, so the object is inserted instead; copy still
                // receives the original update flag.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row whose primary key is newObject's id and copies every field across. Null
     * strings are stored as "" and null dates as new Date(0), the epoch, so a source with name
     * null and createdDate null ends up with name "" and createdDate at 0 ms.
     */
    public static ActiveQuote copy(Realm realm, ActiveQuote newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The id is passed to createObject so the row is created with its key already set; the
        // setId call below writes the same value again.
        ActiveQuote realmObject = realm.createObject(ActiveQuote.class, ((long) newObject.getId()));
        // Cached right after creation, before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.setId(((long) newObject.getId()));
            realmObject.setProjectId(((long) newObject.getProjectId()));
            realmObject.setUserId(((long) newObject.getUserId()));
            realmObject.setName(((String) (newObject.getName() != null ? newObject.getName() : "")));
            realmObject.setCreatedDate(((Date) (newObject.getCreatedDate() != null ? newObject.getCreatedDate() : new Date(0L))));
            realmObject.setModifiedDate(((Date) (newObject.getModifiedDate() != null ? newObject.getModifiedDate() : new Date(0L))));
            realmObject.setStreet(((String) (newObject.getStreet() != null ? newObject.getStreet() : "")));
            realmObject.setLocality(((String) (newObject.getLocality() != null ? newObject.getLocality() : "")));
            realmObject.setRegion(((String) (newObject.getRegion() != null ? newObject.getRegion() : "")));
            // Primitive fields have no null case and are copied unchanged.
            realmObject.setPostalCode(((int) newObject.getPostalCode()));
            realmObject.setSummary(((String) (newObject.getSummary() != null ? newObject.getSummary() : "")));
            realmObject.setPictureUrl(((String) (newObject.getPictureUrl() != null ? newObject.getPictureUrl() : "")));
            realmObject.setStatus(((int) newObject.getStatus()));
            realmObject.setZipCodeLatitude(((double) newObject.getZipCodeLatitude()));
            realmObject.setZipCodeLongitude(((double) newObject.getZipCodeLongitude()));
            realmObject.setAppointmentState(((int) newObject.getAppointmentState()));
            realmObject.setDemo(((boolean) newObject.isDemo()));
            realmObject.setAppointmentDateFrom(((Date) (newObject.getAppointmentDateFrom() != null ? newObject.getAppointmentDateFrom() : new Date(0))));
            realmObject.setAppointmentDateTo(((Date) (newObject.getAppointmentDateTo() != null ? newObject.getAppointmentDateTo() : new Date(0))));
            realmObject.setDeletedByPro(((boolean) newObject.isDeletedByPro()));
        return realmObject;
    }

    /**
     * Overwrites every field of the stored realmObject from newObject except id. That needs no
     * write, because copyOrUpdate found this row by the same id. The null replacements match copy:
     * "" for strings and the epoch for dates. cache is neither read nor written here.
     */
    static ActiveQuote update(Realm realm, ActiveQuote realmObject, ActiveQuote newObject, Map<RealmObject, RealmObjectProxy> cache) {
            realmObject.setProjectId(((long) newObject.getProjectId()));
            realmObject.setUserId(((long) newObject.getUserId()));
            realmObject.setName(((String) (newObject.getName() != null ? newObject.getName() : "")));
            realmObject.setCreatedDate(((Date) (newObject.getCreatedDate() != null ? newObject.getCreatedDate() : new Date(0L))));
            realmObject.setModifiedDate(((Date) (newObject.getModifiedDate() != null ? newObject.getModifiedDate() : new Date(0L))));
            realmObject.setStreet(((String) (newObject.getStreet() != null ? newObject.getStreet() : "")));
            realmObject.setLocality(((String) (newObject.getLocality() != null ? newObject.getLocality() : "")));
            realmObject.setRegion(((String) (newObject.getRegion() != null ? newObject.getRegion() : "")));
            realmObject.setPostalCode(((int) newObject.getPostalCode()));
            realmObject.setSummary(((String) (newObject.getSummary() != null ? newObject.getSummary() : "")));
            realmObject.setPictureUrl(((String) (newObject.getPictureUrl() != null ? newObject.getPictureUrl() : "")));
            realmObject.setStatus(((int) newObject.getStatus()));
            realmObject.setZipCodeLatitude(((double) newObject.getZipCodeLatitude()));
            realmObject.setZipCodeLongitude(((double) newObject.getZipCodeLongitude()));
            realmObject.setAppointmentState(((int) newObject.getAppointmentState()));
            realmObject.setDemo(((boolean) newObject.isDemo()));
            realmObject.setAppointmentDateFrom(((Date) (newObject.getAppointmentDateFrom() != null ? newObject.getAppointmentDateFrom() : new Date(0))));
            realmObject.setAppointmentDateTo(((Date) (newObject.getAppointmentDateTo() != null ? newObject.getAppointmentDateTo() : new Date(0))));
            realmObject.setDeletedByPro(((boolean) newObject.isDeletedByPro()));
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid returns fixed text, without reading any column.
        if (!isValid()) { return "Invalid object"; }
        // Each field is written as {name:value}, separated by commas, in FIELD_NAMES order, e.g.
        // ActiveQuote = [{id:7},{projectId:3},...,{deletedByPro:false}].
        StringBuilder stringBuilder = new StringBuilder("ActiveQuote = [");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("projectId:");
        stringBuilder.append(getProjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("userId:");
        stringBuilder.append(getUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("createdDate:");
        stringBuilder.append(getCreatedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("modifiedDate:");
        stringBuilder.append(getModifiedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("street:");
        stringBuilder.append(getStreet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("locality:");
        stringBuilder.append(getLocality());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("region:");
        stringBuilder.append(getRegion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("postalCode:");
        stringBuilder.append(getPostalCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("summary:");
        stringBuilder.append(getSummary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pictureUrl:");
        stringBuilder.append(getPictureUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("status:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("zipCodeLatitude:");
        stringBuilder.append(getZipCodeLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("zipCodeLongitude:");
        stringBuilder.append(getZipCodeLongitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("appointmentState:");
        stringBuilder.append(getAppointmentState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("demo:");
        stringBuilder.append(isDemo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("appointmentDateFrom:");
        stringBuilder.append(getAppointmentDateFrom());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("appointmentDateTo:");
        stringBuilder.append(getAppointmentDateTo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("deletedByPro:");
        stringBuilder.append(isDeletedByPro());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the identity of the stored row, not the field values: the Realm file path, the
        // table name and the row index. equals compares the same three, so the two agree.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17-and-31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half onto its low half. Index 5
        // gives 5; index 4294967297, which is 2^32 + 1, gives 4294967296, which the cast turns
        // into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row position in the same table of the same
     * Realm file, whatever their field values. A plain ActiveQuote never equals a proxy, because
     * the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActiveQuoteRealmProxy aActiveQuote = (ActiveQuoteRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aActiveQuote.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while a null and a non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aActiveQuote.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once the file and table are known to match.
        if (row.getIndex() != aActiveQuote.row.getIndex()) return false;

        return true;
    }

}
