/*
 * Backs a ChatQuote with one row of the class_ChatQuote table: each getter and setter calls
 * realm.checkIfValid() and then reads or writes that row's column at a static index. initTable
 * creates the seventeen-column table when it is absent, with id as an indexed primary key.
 * validateTable checks an existing table and fills the static column indices, so it has to run
 * before any accessor touches a row. Objects reach the table from a JSONObject, from a streamed
 * JsonReader, or by copying a standalone ChatQuote, and copyOrUpdate picks between updating the
 * row with the same id and making a fresh copy. equals and hashCode identify an object by Realm
 * path, table name and row index, never by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.ChatQuote;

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
 * The realm and row fields used throughout are inherited through ChatQuote; an instance is only
 * usable once both are set, either by realm.createObject or by the lookup branches that assign
 * them directly.
 */
public class ChatQuoteRealmProxy extends ChatQuote implements RealmObjectProxy {

    /**
     * Column positions used by every accessor; validateTable is the only method that assigns them,
     * so until it has run they all hold the default 0.
     */
    private static long INDEX_APPOINTMENTSTATE;
    private static long INDEX_CREATEDDATE;
    private static long INDEX_DEMO;
    private static long INDEX_ID;
    private static long INDEX_LOCALITY;
    private static long INDEX_MODIFIEDDATE;
    private static long INDEX_NAME;
    private static long INDEX_PICTUREURL;
    private static long INDEX_POSTALCODE;
    private static long INDEX_PROJECTID;
    private static long INDEX_REGION;
    private static long INDEX_STATUS;
    private static long INDEX_STREET;
    private static long INDEX_SUMMARY;
    private static long INDEX_USERID;
    private static long INDEX_ZIPCODELATITUDE;
    private static long INDEX_ZIPCODELONGITUDE;
    /**
     * Maps each field name to its column index; it is null until the first validateTable call and
     * is replaced by a new map on every call.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Same order as the columns added by initTable; validateTable walks this list to resolve each
     * field to a column and fails on the first name the table lacks.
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
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The pattern here repeats for every accessor: the Realm check comes first, then the row is
     * read or written at the column index cached by validateTable.
     */
    public long getId() {
        this.realm.checkIfValid();
        return this.row.getLong(INDEX_ID);
    }

    /**
     * id is the primary key column, so writing a value already used by another row collides with
     * that key; the copy and JSON paths below write id only on a row that was created or found
     * with that same id.
     */
    public void setId(long value) {
        this.realm.checkIfValid();
        this.row.setLong(INDEX_ID, value);
    }

    public long getProjectId() {
        this.realm.checkIfValid();
        return this.row.getLong(INDEX_PROJECTID);
    }

    public void setProjectId(long value) {
        this.realm.checkIfValid();
        this.row.setLong(INDEX_PROJECTID, value);
    }

    public long getUserId() {
        this.realm.checkIfValid();
        return this.row.getLong(INDEX_USERID);
    }

    public void setUserId(long value) {
        this.realm.checkIfValid();
        this.row.setLong(INDEX_USERID, value);
    }

    public String getName() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_NAME);
    }

    public void setName(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_NAME, value);
    }

    public Date getCreatedDate() {
        this.realm.checkIfValid();
        return this.row.getDate(INDEX_CREATEDDATE);
    }

    public void setCreatedDate(Date value) {
        this.realm.checkIfValid();
        this.row.setDate(INDEX_CREATEDDATE, value);
    }

    public Date getModifiedDate() {
        this.realm.checkIfValid();
        return this.row.getDate(INDEX_MODIFIEDDATE);
    }

    public void setModifiedDate(Date value) {
        this.realm.checkIfValid();
        this.row.setDate(INDEX_MODIFIEDDATE, value);
    }

    public String getStreet() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_STREET);
    }

    public void setStreet(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_STREET, value);
    }

    public String getLocality() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_LOCALITY);
    }

    public void setLocality(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_LOCALITY, value);
    }

    public String getRegion() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_REGION);
    }

    public void setRegion(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_REGION, value);
    }

    /**
     * The column is a 64-bit INTEGER, and the cast keeps only the low 32 bits, e.g. a stored
     * 4294967297 reads back as 1; values written through setPostalCode are ints, so they
     * round-trip unchanged.
     */
    public int getPostalCode() {
        this.realm.checkIfValid();
        return (int) this.row.getLong(INDEX_POSTALCODE);
    }

    public void setPostalCode(int value) {
        this.realm.checkIfValid();
        this.row.setLong(INDEX_POSTALCODE, value);
    }

    public String getSummary() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_SUMMARY);
    }

    public void setSummary(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_SUMMARY, value);
    }

    public String getPictureUrl() {
        this.realm.checkIfValid();
        return this.row.getString(INDEX_PICTUREURL);
    }

    public void setPictureUrl(String value) {
        this.realm.checkIfValid();
        this.row.setString(INDEX_PICTUREURL, value);
    }

    /**
     * Same 64-bit column with int narrowing as postalCode.
     */
    public int getStatus() {
        this.realm.checkIfValid();
        return (int) this.row.getLong(INDEX_STATUS);
    }

    public void setStatus(int value) {
        this.realm.checkIfValid();
        this.row.setLong(INDEX_STATUS, value);
    }

    public double getZipCodeLatitude() {
        this.realm.checkIfValid();
        return this.row.getDouble(INDEX_ZIPCODELATITUDE);
    }

    public void setZipCodeLatitude(double value) {
        this.realm.checkIfValid();
        this.row.setDouble(INDEX_ZIPCODELATITUDE, value);
    }

    public double getZipCodeLongitude() {
        this.realm.checkIfValid();
        return this.row.getDouble(INDEX_ZIPCODELONGITUDE);
    }

    public void setZipCodeLongitude(double value) {
        this.realm.checkIfValid();
        this.row.setDouble(INDEX_ZIPCODELONGITUDE, value);
    }

    /**
     * Same 64-bit column with int narrowing as postalCode.
     */
    public int getAppointmentState() {
        this.realm.checkIfValid();
        return (int) this.row.getLong(INDEX_APPOINTMENTSTATE);
    }

    public void setAppointmentState(int value) {
        this.realm.checkIfValid();
        this.row.setLong(INDEX_APPOINTMENTSTATE, value);
    }

    /**
     * Backed by the BOOLEAN column created for demo.
     */
    public boolean isDemo() {
        this.realm.checkIfValid();
        return this.row.getBoolean(INDEX_DEMO);
    }

    public void setDemo(boolean value) {
        this.realm.checkIfValid();
        this.row.setBoolean(INDEX_DEMO, value);
    }

    /**
     * An existing table is returned as it is, without adding or checking columns; only a new table
     * gets columns in FIELD_NAMES order, a search index on id and id as primary key.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (transaction.hasTable("class_ChatQuote")) {
            table = transaction.getTable("class_ChatQuote");
        } else {
            // On this branch getTable yields the new, empty table, and the columns are added to it
            // in the same order as FIELD_NAMES.
            table = transaction.getTable("class_ChatQuote");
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
            // validateTable rejects an id column that lacks either a search index or the primary
            // key role, so both calls are needed for a table created here to pass.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
        }
        return table;
    }

    /**
     * Throws RealmMigrationNeededException, carrying the Realm path, for the first mismatch it
     * finds; it returns normally only when the table exists with exactly the expected columns and
     * types, and as a side effect it fills columnIndices and every INDEX_ field.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_ChatQuote")) {
            Table table = transaction.getTable("class_ChatQuote");
            // The count has to match exactly, so an extra column fails here just as a missing one
            // does: with 18 columns the message reads expected 17 but was 18.
            if (table.getColumnCount() != 17) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 17 but was " + table.getColumnCount());
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Records each column's type under its name so the checks further down can look fields
            // up by name instead of by position.
            for (long i = 0; i < 17; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }
            columnIndices = new HashMap<String, Long>();
            for (String fieldName : getFieldNames()) {
                // getColumnIndex returns -1 for a name the table lacks, which ends validation with
                // a missing-field error before any type is checked.
                long index = table.getColumnIndex(fieldName);
                if (index == -1) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type ChatQuote");
                }
                columnIndices.put(fieldName, index);
            }
            // These static indices are what all accessors use; they are written before the type
            // checks below, so a call that later throws on a wrong type still leaves them
            // assigned.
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
            // id is checked first for INTEGER type, primary key and search index; the remaining
            // fields follow in FIELD_NAMES order. Only the first problem is reported, e.g. a
            // status column of type STRING throws "Invalid type 'int' for field 'status'", naming
            // the Java type the field expects.
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
            } else if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
            } else if (table.getPrimaryKey() != table.getColumnIndex("id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
            } else if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
            } else if (!columnTypes.containsKey("projectId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'projectId'");
            } else if (columnTypes.get("projectId") != ColumnType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'projectId'");
            } else if (!columnTypes.containsKey("userId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId'");
            } else if (columnTypes.get("userId") != ColumnType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'userId'");
            } else if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name'");
            } else if (columnTypes.get("name") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name'");
            } else if (!columnTypes.containsKey("createdDate")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdDate'");
            } else if (columnTypes.get("createdDate") != ColumnType.DATE) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'createdDate'");
            } else if (!columnTypes.containsKey("modifiedDate")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'modifiedDate'");
            } else if (columnTypes.get("modifiedDate") != ColumnType.DATE) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'modifiedDate'");
            } else if (!columnTypes.containsKey("street")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'street'");
            } else if (columnTypes.get("street") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'street'");
            } else if (!columnTypes.containsKey("locality")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locality'");
            } else if (columnTypes.get("locality") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locality'");
            } else if (!columnTypes.containsKey("region")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'region'");
            } else if (columnTypes.get("region") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'region'");
            } else if (!columnTypes.containsKey("postalCode")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'postalCode'");
            } else if (columnTypes.get("postalCode") != ColumnType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'postalCode'");
            } else if (!columnTypes.containsKey("summary")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'summary'");
            } else if (columnTypes.get("summary") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'summary'");
            } else if (!columnTypes.containsKey("pictureUrl")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictureUrl'");
            } else if (columnTypes.get("pictureUrl") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pictureUrl'");
            } else if (!columnTypes.containsKey("status")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status'");
            } else if (columnTypes.get("status") != ColumnType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status'");
            } else if (!columnTypes.containsKey("zipCodeLatitude")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'zipCodeLatitude'");
            } else if (columnTypes.get("zipCodeLatitude") != ColumnType.DOUBLE) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'zipCodeLatitude'");
            } else if (!columnTypes.containsKey("zipCodeLongitude")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'zipCodeLongitude'");
            } else if (columnTypes.get("zipCodeLongitude") != ColumnType.DOUBLE) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'zipCodeLongitude'");
            } else if (!columnTypes.containsKey("appointmentState")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appointmentState'");
            } else if (columnTypes.get("appointmentState") != ColumnType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'appointmentState'");
            } else if (!columnTypes.containsKey("demo")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'demo'");
            } else if (columnTypes.get("demo") != ColumnType.BOOLEAN) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'demo'");
            }
        } else {
            // Reached when the Realm has no class_ChatQuote table at all.
            throw new RealmMigrationNeededException(transaction.getPath(), "The ChatQuote class is missing from the schema for this Realm.");
        }
    }

    /**
     * The same name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_ChatQuote";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the live map from the last validateTable call, or null before the first call.
     */
    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update set, a JSON object whose id matches an existing row rewrites that row; otherwise
     * a new row is created. In both cases only the keys present in the JSON are written.
     */
    public static ChatQuote createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        ChatQuote obj = null;
        // Looks the row up through the table's primary key column with the JSON id; a match is
        // wrapped in a new proxy bound to this Realm.
        if (update) {
            Table table = realm.getTable(ChatQuote.class);
            long pkColumnIndex = table.getPrimaryKey();
            // For org.json, isNull is true both for an absent key and for an explicit null, so a
            // JSON object without an id never matches a row and always creates one.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1) {
                    obj = new ChatQuoteRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when the JSON has no id, or when no row has that id; the
        // new object's id is then written by the step that follows.
        if (obj == null) {
            obj = realm.createObject(ChatQuote.class);
        }
        // Numeric and boolean keys that are absent or null leave the column untouched: the stored
        // value on an update, the column's default on a new row. A value that cannot be read as a
        // number makes getLong throw JSONException.
        if (!json.isNull("id")) {
            obj.setId(json.getLong("id"));
        }
        if (!json.isNull("projectId")) {
            obj.setProjectId(json.getLong("projectId"));
        }
        if (!json.isNull("userId")) {
            obj.setUserId(json.getLong("userId"));
        }
        // has() separates an absent key, which leaves the column unchanged, from an explicit JSON
        // null, which is stored as the empty string.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName(json.getString("name"));
            }
        }
        // A string value is parsed by JsonUtils.stringToDate; any other value is read as
        // milliseconds since the epoch, so 1000 becomes a Date one second after the epoch.
        if (!json.isNull("createdDate")) {
            Object timestamp = json.get("createdDate");
            if (timestamp instanceof String) {
                obj.setCreatedDate(JsonUtils.stringToDate((String) timestamp));
            } else {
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
        if (json.has("street")) {
            if (json.isNull("street")) {
                obj.setStreet("");
            } else {
                obj.setStreet(json.getString("street"));
            }
        }
        if (json.has("locality")) {
            if (json.isNull("locality")) {
                obj.setLocality("");
            } else {
                obj.setLocality(json.getString("locality"));
            }
        }
        if (json.has("region")) {
            if (json.isNull("region")) {
                obj.setRegion("");
            } else {
                obj.setRegion(json.getString("region"));
            }
        }
        if (!json.isNull("postalCode")) {
            obj.setPostalCode(json.getInt("postalCode"));
        }
        if (json.has("summary")) {
            if (json.isNull("summary")) {
                obj.setSummary("");
            } else {
                obj.setSummary(json.getString("summary"));
            }
        }
        if (json.has("pictureUrl")) {
            if (json.isNull("pictureUrl")) {
                obj.setPictureUrl("");
            } else {
                obj.setPictureUrl(json.getString("pictureUrl"));
            }
        }
        if (!json.isNull("status")) {
            obj.setStatus(json.getInt("status"));
        }
        if (!json.isNull("zipCodeLatitude")) {
            obj.setZipCodeLatitude(json.getDouble("zipCodeLatitude"));
        }
        if (!json.isNull("zipCodeLongitude")) {
            obj.setZipCodeLongitude(json.getDouble("zipCodeLongitude"));
        }
        if (!json.isNull("appointmentState")) {
            obj.setAppointmentState(json.getInt("appointmentState"));
        }
        if (!json.isNull("demo")) {
            obj.setDemo(json.getBoolean("demo"));
        }
        return obj;
    }

    /**
     * Always creates a new row and never looks one up by id, so no update happens here. It
     * consumes exactly one JSON object from beginObject to endObject, and keys it does not know
     * are skipped.
     */
    public static ChatQuote createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ChatQuote obj = realm.createObject(ChatQuote.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null numeric value fails the peek test, no other name matches, and the final
            // branch skips it: for "id": null the test !name.equals("demo") is true, so skipValue
            // consumes the null and the column keeps its default.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextLong());
            } else if (name.equals("projectId") && reader.peek() != JsonToken.NULL) {
                obj.setProjectId(reader.nextLong());
            } else if (name.equals("userId") && reader.peek() != JsonToken.NULL) {
                obj.setUserId(reader.nextLong());
            } else if (name.equals("name")) {
                // A null string is stored as "" and the null token still has to be consumed with
                // skipValue, or the next nextName call would meet a value where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName(reader.nextString());
                }
            } else if (name.equals("createdDate") && reader.peek() != JsonToken.NULL) {
                // Numeric timestamps below 0 are read and dropped, so -5 leaves the column
                // unchanged while 0 stores the epoch; any non-number token is taken as a string
                // and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setCreatedDate(new Date(timestamp));
                    }
                } else {
                    obj.setCreatedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("modifiedDate") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setModifiedDate(new Date(timestamp));
                    }
                } else {
                    obj.setModifiedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("street")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setStreet("");
                    reader.skipValue();
                } else {
                    obj.setStreet(reader.nextString());
                }
            } else if (name.equals("locality")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setLocality("");
                    reader.skipValue();
                } else {
                    obj.setLocality(reader.nextString());
                }
            } else if (name.equals("region")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setRegion("");
                    reader.skipValue();
                } else {
                    obj.setRegion(reader.nextString());
                }
            } else if (name.equals("postalCode") && reader.peek() != JsonToken.NULL) {
                obj.setPostalCode(reader.nextInt());
            } else if (name.equals("summary")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setSummary("");
                    reader.skipValue();
                } else {
                    obj.setSummary(reader.nextString());
                }
            } else if (name.equals("pictureUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPictureUrl("");
                    reader.skipValue();
                } else {
                    obj.setPictureUrl(reader.nextString());
                }
            } else if (name.equals("status") && reader.peek() != JsonToken.NULL) {
                obj.setStatus(reader.nextInt());
            } else if (name.equals("zipCodeLatitude") && reader.peek() != JsonToken.NULL) {
                obj.setZipCodeLatitude(reader.nextDouble());
            } else if (name.equals("zipCodeLongitude") && reader.peek() != JsonToken.NULL) {
                obj.setZipCodeLongitude(reader.nextDouble());
            } else if (name.equals("appointmentState") && reader.peek() != JsonToken.NULL) {
                obj.setAppointmentState(reader.nextInt());
            } else if (!name.equals("demo") || reader.peek() == JsonToken.NULL) {
                reader.skipValue();
            } else {
                obj.setDemo(reader.nextBoolean());
            }
        }
        // endObject expects every value to have been consumed, which holds because each branch
        // above reads or skips exactly one value per name.
        reader.endObject();
        return obj;
    }

    public static ChatQuote copyOrUpdate(Realm realm, ChatQuote object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Objects that already belong to this Realm are returned unchanged.
        if (object.realm == null || !object.realm.getPath().equals(realm.getPath())) {
            ChatQuote realmObject = null;
            boolean canUpdate = update;
            // A row matching the source object's id is wrapped in a proxy and recorded in the
            // cache against the source object before its fields are overwritten by update; without
            // a match canUpdate becomes false and the object is copied into a new row.
            if (canUpdate) {
                Table table = realm.getTable(ChatQuote.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
                if (rowIndex != -1) {
                    realmObject = new ChatQuoteRealmProxy();
                    realmObject.realm = realm;
                    realmObject.row = table.getUncheckedRow(rowIndex);
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            }
            // The original update flag is passed on, so a failed id lookup still reaches copy with
            // update true.
            return copy(realm, object, update, cache);
        }
        return object;
    }

    /**
     * Creates the row with the source id as its primary key value and records it in the cache
     * before any field is copied. Null strings are stored as "" and null dates as new Date(0), the
     * epoch, so a standalone ChatQuote with a null name lands with name "".
     */
    public static ChatQuote copy(Realm realm, ChatQuote newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        ChatQuote realmObject = realm.createObject(ChatQuote.class, Long.valueOf(newObject.getId()));
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same id that createObject already received as the primary key value.
        realmObject.setId(newObject.getId());
        realmObject.setProjectId(newObject.getProjectId());
        realmObject.setUserId(newObject.getUserId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setCreatedDate(newObject.getCreatedDate() != null ? newObject.getCreatedDate() : new Date(0));
        realmObject.setModifiedDate(newObject.getModifiedDate() != null ? newObject.getModifiedDate() : new Date(0));
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
        realmObject.setRegion(newObject.getRegion() != null ? newObject.getRegion() : "");
        realmObject.setPostalCode(newObject.getPostalCode());
        realmObject.setSummary(newObject.getSummary() != null ? newObject.getSummary() : "");
        realmObject.setPictureUrl(newObject.getPictureUrl() != null ? newObject.getPictureUrl() : "");
        realmObject.setStatus(newObject.getStatus());
        realmObject.setZipCodeLatitude(newObject.getZipCodeLatitude());
        realmObject.setZipCodeLongitude(newObject.getZipCodeLongitude());
        realmObject.setAppointmentState(newObject.getAppointmentState());
        realmObject.setDemo(newObject.isDemo());
        return realmObject;
    }

    /**
     * id is not written because the row was found by that id; the other fields are copied with the
     * same null substitutions as copy, "" for strings and the epoch for dates. The realm and cache
     * arguments are not read here.
     */
    static ChatQuote update(Realm realm, ChatQuote realmObject, ChatQuote newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setProjectId(newObject.getProjectId());
        realmObject.setUserId(newObject.getUserId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setCreatedDate(newObject.getCreatedDate() != null ? newObject.getCreatedDate() : new Date(0));
        realmObject.setModifiedDate(newObject.getModifiedDate() != null ? newObject.getModifiedDate() : new Date(0));
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
        realmObject.setRegion(newObject.getRegion() != null ? newObject.getRegion() : "");
        realmObject.setPostalCode(newObject.getPostalCode());
        realmObject.setSummary(newObject.getSummary() != null ? newObject.getSummary() : "");
        realmObject.setPictureUrl(newObject.getPictureUrl() != null ? newObject.getPictureUrl() : "");
        realmObject.setStatus(newObject.getStatus());
        realmObject.setZipCodeLatitude(newObject.getZipCodeLatitude());
        realmObject.setZipCodeLongitude(newObject.getZipCodeLongitude());
        realmObject.setAppointmentState(newObject.getAppointmentState());
        realmObject.setDemo(newObject.isDemo());
        return realmObject;
    }

    /**
     * An invalid object returns "Invalid object" without reading its row; otherwise each field is
     * appended as {name:value}, e.g. ChatQuote = [{id:7},{projectId:3},...,{demo:false}], with
     * dates in Date.toString form and null strings as "null".
     */
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatQuote = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectId:");
        stringBuilder.append(getProjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(getUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(getCreatedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifiedDate:");
        stringBuilder.append(getModifiedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{street:");
        stringBuilder.append(getStreet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locality:");
        stringBuilder.append(getLocality());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{region:");
        stringBuilder.append(getRegion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postalCode:");
        stringBuilder.append(getPostalCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{summary:");
        stringBuilder.append(getSummary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureUrl:");
        stringBuilder.append(getPictureUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zipCodeLatitude:");
        stringBuilder.append(getZipCodeLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zipCodeLongitude:");
        stringBuilder.append(getZipCodeLongitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appointmentState:");
        stringBuilder.append(getAppointmentState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{demo:");
        stringBuilder.append(isDemo());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same three parts as equals, combined as ((527 + pathHash) * 31 + tableHash) * 31 +
     * indexFold. The row index is folded by XOR of its high and low 32 bits, so index 5
     * contributes 5, and two proxies on the same row hash alike whatever their field values.
     */
    public int hashCode() {
        String realmName = this.realm.getPath();
        String tableName = this.row.getTable().getName();
        long index = this.row.getIndex();
        return ((((((realmName != null ? realmName.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32))));
    }

    /**
     * Equal only to another ChatQuoteRealmProxy on the same Realm path, the same table name and
     * the same row index; a plain ChatQuote is never equal, and two null paths or two null table
     * names count as a match.
     */
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        boolean z2;
        if (o != null) {
            if (getClass() == o.getClass()) {
                ChatQuoteRealmProxy aChatQuote = (ChatQuoteRealmProxy) o;
                String path = this.realm.getPath();
                String otherPath = aChatQuote.realm.getPath();
                if (path != null) {
                    if (!path.equals(otherPath)) {
                        z2 = false;
                        return z2;
                    }
                } else if (otherPath != null) {
                    z2 = false;
                    return z2;
                }
                String tableName = this.row.getTable().getName();
                String otherTableName = aChatQuote.row.getTable().getName();
                if (tableName != null) {
                    if (!tableName.equals(otherTableName)) {
                        z2 = false;
                        return z2;
                    }
                } else if (otherTableName != null) {
                    z2 = false;
                    return z2;
                }
                // After path and table have matched, the row index alone decides the result.
                if (this.row.getIndex() != aChatQuote.row.getIndex()) {
                    z = false;
                }
                return z;
            }
        }
        z2 = false;
        return z2;
    }
}
