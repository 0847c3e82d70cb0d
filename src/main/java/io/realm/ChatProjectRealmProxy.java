/*
 * Maps the ChatProject model onto a Realm table named class_ChatProject, with one row per object
 * and 37 columns. initTable creates the table with an indexed primary key on id. validateTable
 * checks an existing table's shape and fills the static column indices that every getter and
 * setter reads, so it must run before any accessor is used. Instances are proxies bound to one
 * row: each accessor checks the Realm, then reads or writes one column. Rows are filled from a
 * JSONObject, from a streaming JsonReader, or by copyOrUpdate, which picks update or copy for a
 * ChatProject not already in this Realm.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.ChatProject;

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

public class ChatProjectRealmProxy extends ChatProject
    implements RealmObjectProxy {

    /**
     * Column positions, one per persisted field, shared by every proxy instance. They are static
     * longs and so hold 0 until validateTable assigns them; an accessor called before that would
     * read or write column 0 whatever its field.
     */
    private static long INDEX_ID;
    private static long INDEX_USERID;
    private static long INDEX_NAME;
    private static long INDEX_CREATEDDATE;
    private static long INDEX_MODIFIEDDATE;
    private static long INDEX_COMPLETEDDATE;
    private static long INDEX_STREET;
    private static long INDEX_LOCALITY;
    private static long INDEX_REGION;
    private static long INDEX_POSTALCODE;
    private static long INDEX_CATEGORYTYPE;
    private static long INDEX_TIMEINDICATOR;
    private static long INDEX_TEXTDESCRIPTION;
    private static long INDEX_AUDIOURL;
    private static long INDEX_PICTUREURL;
    private static long INDEX_VIDEOURL;
    private static long INDEX_STATUS;
    private static long INDEX_ZIPCODELATITUDE;
    private static long INDEX_ZIPCODELONGITUDE;
    private static long INDEX_VIDEOCOUNT;
    private static long INDEX_PICTURECOUNT;
    private static long INDEX_AUDIOCOUNT;
    private static long INDEX_DELETED;
    private static long INDEX_SHORTDESCRIPTION;
    private static long INDEX_ADDITIONALDESCRIPTION;
    private static long INDEX_DEMO;
    private static long INDEX_APPOINTMENTSTATE;
    private static long INDEX_APPOINTMENTDATEFROM;
    private static long INDEX_APPOINTMENTDATETO;
    private static long INDEX_APPOINTMENTID;
    private static long INDEX_ESTIMATEDESCRIPTION;
    private static long INDEX_ADMINUSERID;
    private static long INDEX_BIDCOUNT;
    private static long INDEX_AFTERPHOTOS;
    private static long INDEX_AFTERPHOTOSCOUNT;
    private static long INDEX_SPECIALCODE;
    private static long INDEX_REGIONTYPE;

    /**
     * Persisted field names in the same order as the columns initTable adds, so on a freshly
     * created table name i sits at column i. validateTable walks this list to resolve each name to
     * its actual column.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("userId");
        fieldNames.add("name");
        fieldNames.add("createdDate");
        fieldNames.add("modifiedDate");
        fieldNames.add("completedDate");
        fieldNames.add("street");
        fieldNames.add("locality");
        fieldNames.add("region");
        fieldNames.add("postalCode");
        fieldNames.add("categoryType");
        fieldNames.add("timeIndicator");
        fieldNames.add("textDescription");
        fieldNames.add("audioUrl");
        fieldNames.add("pictureUrl");
        fieldNames.add("videoUrl");
        fieldNames.add("status");
        fieldNames.add("zipCodeLatitude");
        fieldNames.add("zipCodeLongitude");
        fieldNames.add("videoCount");
        fieldNames.add("pictureCount");
        fieldNames.add("audioCount");
        fieldNames.add("deleted");
        fieldNames.add("shortDescription");
        fieldNames.add("additionalDescription");
        fieldNames.add("demo");
        fieldNames.add("appointmentState");
        fieldNames.add("appointmentDateFrom");
        fieldNames.add("appointmentDateTo");
        fieldNames.add("appointmentId");
        fieldNames.add("estimateDescription");
        fieldNames.add("adminUserId");
        fieldNames.add("bidCount");
        fieldNames.add("afterPhotos");
        fieldNames.add("afterPhotosCount");
        fieldNames.add("specialCode");
        fieldNames.add("regionType");
        // Wrapping in an unmodifiable view means callers of getFieldNames cannot add or drop
        // names, so the 37 entries stay in step with the column count validateTable demands.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Name-to-column map rebuilt by each validateTable call; getColumnIndices returns null until
     * the first call has reached its lookup loop.
     */
    private static Map<String, Long> columnIndices;

    /**
     * Every accessor follows this pattern: check the owning Realm first, then touch the row
     * through the static column index. The check runs before the row access, so a Realm in an
     * unusable state fails at the check rather than partway through the read.
     */
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_ID);
    }

    /**
     * Writes the primary-key column directly. copy also calls this after createObject has already
     * received the same id, so the value written equals the one the row was created with.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, (long) value);
    }

    public long getUserId() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_USERID);
    }

    public void setUserId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_USERID, (long) value);
    }

    /**
     * String columns come back as whatever the row holds; the JSON and copy paths below never
     * store null here, because they turn null input into an empty string first.
     */
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_NAME);
    }

    public void setName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NAME, value);
    }

    /**
     * Date columns are read as java.util.Date. The copy and update paths store new Date(0), the
     * epoch, in place of a null date, so the epoch can stand for a missing value in rows written
     * by those methods.
     */
    public Date getCreatedDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_CREATEDDATE);
    }

    public void setCreatedDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_CREATEDDATE, (java.util.Date) value);
    }

    public Date getModifiedDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_MODIFIEDDATE);
    }

    public void setModifiedDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_MODIFIEDDATE, (java.util.Date) value);
    }

    public Date getCompletedDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_COMPLETEDDATE);
    }

    public void setCompletedDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_COMPLETEDDATE, (java.util.Date) value);
    }

    public String getStreet() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_STREET);
    }

    public void setStreet(String value) {
        realm.checkIfValid();
        row.setString(INDEX_STREET, value);
    }

    public String getLocality() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_LOCALITY);
    }

    public void setLocality(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LOCALITY, value);
    }

    public String getRegion() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_REGION);
    }

    public void setRegion(String value) {
        realm.checkIfValid();
        row.setString(INDEX_REGION, value);
    }

    /**
     * The column is an INTEGER column holding a long, and the getter narrows it to int by keeping
     * the low 32 bits. A stored value of 4294967301 (2^32 + 5) would come back as 5; values
     * written through setPostalCode always fit, since they start as int.
     */
    public int getPostalCode() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_POSTALCODE);
    }

    /**
     * Widening int to long is lossless, so negative codes such as -1 are stored and read back
     * unchanged.
     */
    public void setPostalCode(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_POSTALCODE, (long) value);
    }

    /**
     * Same int-over-long storage as postalCode; the JSON readers fill it with getInt or nextInt.
     */
    public int getCategoryType() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_CATEGORYTYPE);
    }

    public void setCategoryType(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_CATEGORYTYPE, (long) value);
    }

    public String getTimeIndicator() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_TIMEINDICATOR);
    }

    public void setTimeIndicator(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TIMEINDICATOR, value);
    }

    public String getTextDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_TEXTDESCRIPTION);
    }

    public void setTextDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TEXTDESCRIPTION, value);
    }

    public String getAudioUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_AUDIOURL);
    }

    public void setAudioUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_AUDIOURL, value);
    }

    public String getPictureUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_PICTUREURL);
    }

    public void setPictureUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PICTUREURL, value);
    }

    public String getVideoUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_VIDEOURL);
    }

    public void setVideoUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VIDEOURL, value);
    }

    /**
     * Another int field kept in an INTEGER column and narrowed on read, like postalCode.
     */
    public int getStatus() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_STATUS);
    }

    public void setStatus(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_STATUS, (long) value);
    }

    /**
     * DOUBLE column; the value passes through without conversion in either direction.
     */
    public double getZipCodeLatitude() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_ZIPCODELATITUDE);
    }

    public void setZipCodeLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_ZIPCODELATITUDE, (double) value);
    }

    public double getZipCodeLongitude() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_ZIPCODELONGITUDE);
    }

    public void setZipCodeLongitude(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_ZIPCODELONGITUDE, (double) value);
    }

    /**
     * The three media counters here and below share the int-over-long storage of postalCode.
     */
    public int getVideoCount() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_VIDEOCOUNT);
    }

    public void setVideoCount(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_VIDEOCOUNT, (long) value);
    }

    public int getPictureCount() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_PICTURECOUNT);
    }

    public void setPictureCount(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_PICTURECOUNT, (long) value);
    }

    public int getAudioCount() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_AUDIOCOUNT);
    }

    public void setAudioCount(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_AUDIOCOUNT, (long) value);
    }

    /**
     * BOOLEAN column. The JSON readers skip null for this field, so a row keeps its current value
     * when input carries null.
     */
    public boolean isDeleted() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_DELETED);
    }

    public void setDeleted(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_DELETED, (boolean) value);
    }

    public String getShortDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_SHORTDESCRIPTION);
    }

    public void setShortDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SHORTDESCRIPTION, value);
    }

    public String getAdditionalDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_ADDITIONALDESCRIPTION);
    }

    public void setAdditionalDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ADDITIONALDESCRIPTION, value);
    }

    /**
     * Second BOOLEAN column, read and written the same way as deleted.
     */
    public boolean isDemo() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_DEMO);
    }

    public void setDemo(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_DEMO, (boolean) value);
    }

    public int getAppointmentState() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_APPOINTMENTSTATE);
    }

    public void setAppointmentState(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_APPOINTMENTSTATE, (long) value);
    }

    /**
     * Date field filled by the JSON paths from either a number of milliseconds or a string passed
     * to JsonUtils.stringToDate.
     */
    public Date getAppointmentDateFrom() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_APPOINTMENTDATEFROM);
    }

    public void setAppointmentDateFrom(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_APPOINTMENTDATEFROM, (java.util.Date) value);
    }

    public Date getAppointmentDateTo() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_APPOINTMENTDATETO);
    }

    public void setAppointmentDateTo(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_APPOINTMENTDATETO, (java.util.Date) value);
    }

    /**
     * Unlike the int fields, this one is a full long, so no narrowing happens on read.
     */
    public long getAppointmentId() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_APPOINTMENTID);
    }

    public void setAppointmentId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_APPOINTMENTID, (long) value);
    }

    public String getEstimateDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_ESTIMATEDESCRIPTION);
    }

    public void setEstimateDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ESTIMATEDESCRIPTION, value);
    }

    /**
     * Full-width long column, stored and read without narrowing.
     */
    public long getAdminUserId() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_ADMINUSERID);
    }

    public void setAdminUserId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ADMINUSERID, (long) value);
    }

    public int getBidCount() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_BIDCOUNT);
    }

    public void setBidCount(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_BIDCOUNT, (long) value);
    }

    /**
     * Plain string column; the code places no structure on its contents.
     */
    public String getAfterPhotos() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_AFTERPHOTOS);
    }

    public void setAfterPhotos(String value) {
        realm.checkIfValid();
        row.setString(INDEX_AFTERPHOTOS, value);
    }

    public int getAfterPhotosCount() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_AFTERPHOTOSCOUNT);
    }

    public void setAfterPhotosCount(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_AFTERPHOTOSCOUNT, (long) value);
    }

    public String getSpecialCode() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_SPECIALCODE);
    }

    public void setSpecialCode(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SPECIALCODE, value);
    }

    /**
     * Last of the 37 columns in FIELD_NAMES order; the int-over-long narrowing of postalCode
     * applies.
     */
    public int getRegionType() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_REGIONTYPE);
    }

    public void setRegionType(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_REGIONTYPE, (long) value);
    }

    /**
     * Creates the class_ChatProject table with all 37 columns when it does not exist, else returns
     * the existing table untouched. An existing table is not inspected here; validateTable does
     * that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ChatProject")) {
            // When hasTable is false this getTable call is relied on to yield a new empty table,
            // because columns are added to it straight away.
            Table table = transaction.getTable("class_ChatProject");
            // Columns are added in FIELD_NAMES order, so on a new table id is column 0 and
            // regionType column 36. Changing this order without changing FIELD_NAMES only matters
            // for fresh tables, since lookups go by name.
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "userId");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.DATE, "createdDate");
            table.addColumn(ColumnType.DATE, "modifiedDate");
            table.addColumn(ColumnType.DATE, "completedDate");
            table.addColumn(ColumnType.STRING, "street");
            table.addColumn(ColumnType.STRING, "locality");
            table.addColumn(ColumnType.STRING, "region");
            table.addColumn(ColumnType.INTEGER, "postalCode");
            table.addColumn(ColumnType.INTEGER, "categoryType");
            table.addColumn(ColumnType.STRING, "timeIndicator");
            table.addColumn(ColumnType.STRING, "textDescription");
            table.addColumn(ColumnType.STRING, "audioUrl");
            table.addColumn(ColumnType.STRING, "pictureUrl");
            table.addColumn(ColumnType.STRING, "videoUrl");
            table.addColumn(ColumnType.INTEGER, "status");
            table.addColumn(ColumnType.DOUBLE, "zipCodeLatitude");
            table.addColumn(ColumnType.DOUBLE, "zipCodeLongitude");
            table.addColumn(ColumnType.INTEGER, "videoCount");
            table.addColumn(ColumnType.INTEGER, "pictureCount");
            table.addColumn(ColumnType.INTEGER, "audioCount");
            table.addColumn(ColumnType.BOOLEAN, "deleted");
            table.addColumn(ColumnType.STRING, "shortDescription");
            table.addColumn(ColumnType.STRING, "additionalDescription");
            table.addColumn(ColumnType.BOOLEAN, "demo");
            table.addColumn(ColumnType.INTEGER, "appointmentState");
            table.addColumn(ColumnType.DATE, "appointmentDateFrom");
            table.addColumn(ColumnType.DATE, "appointmentDateTo");
            table.addColumn(ColumnType.INTEGER, "appointmentId");
            table.addColumn(ColumnType.STRING, "estimateDescription");
            table.addColumn(ColumnType.INTEGER, "adminUserId");
            table.addColumn(ColumnType.INTEGER, "bidCount");
            table.addColumn(ColumnType.STRING, "afterPhotos");
            table.addColumn(ColumnType.INTEGER, "afterPhotosCount");
            table.addColumn(ColumnType.STRING, "specialCode");
            table.addColumn(ColumnType.INTEGER, "regionType");
            // The search index on id is added before id is made the primary key; validateTable
            // later rejects a table lacking either, so dropping one of these lines would make
            // freshly created tables fail validation.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // Existing tables are returned as found, even if their columns differ from what this proxy
        // expects.
        return transaction.getTable("class_ChatProject");
    }

    /**
     * Rejects a table whose shape differs from this class by throwing
     * RealmMigrationNeededException with the Realm's path, and on success leaves the static column
     * indices and columnIndices set for every accessor. The first failing check decides the
     * message.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ChatProject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ChatProject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ChatProject");
        // The count must be exactly 37, so a table with an extra column fails here as surely as
        // one missing a column.
        if (table.getColumnCount() != 37) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 37 but was " + table.getColumnCount());
        }
        // Records each column's type by name for the per-field type checks below. The loop runs
        // over positions 0 to 36, which the count check just proved exist.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 37; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // A fresh map replaces the previous one on each call, so names resolved against an earlier
        // table do not linger.
        columnIndices = new HashMap<String, Long>();

        // getColumnIndex returns -1 for an unknown name; the first field name not present stops
        // validation with a message naming that field.
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type ChatProject");
            }
            columnIndices.put(fieldName, index);
        }

        // Each column position is looked up by name, so the accessors work whatever order the
        // columns have in the file, as long as all names exist. This runs before the per-field
        // type checks that follow.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_USERID = table.getColumnIndex("userId");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_CREATEDDATE = table.getColumnIndex("createdDate");
        INDEX_MODIFIEDDATE = table.getColumnIndex("modifiedDate");
        INDEX_COMPLETEDDATE = table.getColumnIndex("completedDate");
        INDEX_STREET = table.getColumnIndex("street");
        INDEX_LOCALITY = table.getColumnIndex("locality");
        INDEX_REGION = table.getColumnIndex("region");
        INDEX_POSTALCODE = table.getColumnIndex("postalCode");
        INDEX_CATEGORYTYPE = table.getColumnIndex("categoryType");
        INDEX_TIMEINDICATOR = table.getColumnIndex("timeIndicator");
        INDEX_TEXTDESCRIPTION = table.getColumnIndex("textDescription");
        INDEX_AUDIOURL = table.getColumnIndex("audioUrl");
        INDEX_PICTUREURL = table.getColumnIndex("pictureUrl");
        INDEX_VIDEOURL = table.getColumnIndex("videoUrl");
        INDEX_STATUS = table.getColumnIndex("status");
        INDEX_ZIPCODELATITUDE = table.getColumnIndex("zipCodeLatitude");
        INDEX_ZIPCODELONGITUDE = table.getColumnIndex("zipCodeLongitude");
        INDEX_VIDEOCOUNT = table.getColumnIndex("videoCount");
        INDEX_PICTURECOUNT = table.getColumnIndex("pictureCount");
        INDEX_AUDIOCOUNT = table.getColumnIndex("audioCount");
        INDEX_DELETED = table.getColumnIndex("deleted");
        INDEX_SHORTDESCRIPTION = table.getColumnIndex("shortDescription");
        INDEX_ADDITIONALDESCRIPTION = table.getColumnIndex("additionalDescription");
        INDEX_DEMO = table.getColumnIndex("demo");
        INDEX_APPOINTMENTSTATE = table.getColumnIndex("appointmentState");
        INDEX_APPOINTMENTDATEFROM = table.getColumnIndex("appointmentDateFrom");
        INDEX_APPOINTMENTDATETO = table.getColumnIndex("appointmentDateTo");
        INDEX_APPOINTMENTID = table.getColumnIndex("appointmentId");
        INDEX_ESTIMATEDESCRIPTION = table.getColumnIndex("estimateDescription");
        INDEX_ADMINUSERID = table.getColumnIndex("adminUserId");
        INDEX_BIDCOUNT = table.getColumnIndex("bidCount");
        INDEX_AFTERPHOTOS = table.getColumnIndex("afterPhotos");
        INDEX_AFTERPHOTOSCOUNT = table.getColumnIndex("afterPhotosCount");
        INDEX_SPECIALCODE = table.getColumnIndex("specialCode");
        INDEX_REGIONTYPE = table.getColumnIndex("regionType");

        // Each field gets two checks: present in the recorded types, then of the expected column
        // type. The containsKey branch guards the case where a name is present under
        // getColumnIndex but absent from the 37 recorded names.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        } else if (columnTypes.get("id") != ColumnType.INTEGER) {
            // The messages name the Java type of the field, here long, not the column type; an id
            // column of STRING type would produce this long-type message.
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // The primary key must be the id column itself; a table keyed on any other column, or with
        // none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        }
        // The id column must also carry a search index, matching what initTable sets up.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
        }
        // userId is a long field, so like id it must be an INTEGER column.
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId'");
        } else if (columnTypes.get("userId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'userId'");
        }
        // String fields require a STRING column; the same pattern repeats for every string field
        // below.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name'");
        } else if (columnTypes.get("name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name'");
        }
        // Date fields require a DATE column, checked the same way for all five date fields.
        if (!columnTypes.containsKey("createdDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdDate'");
        } else if (columnTypes.get("createdDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'createdDate'");
        }
        if (!columnTypes.containsKey("modifiedDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'modifiedDate'");
        } else if (columnTypes.get("modifiedDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'modifiedDate'");
        }
        if (!columnTypes.containsKey("completedDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'completedDate'");
        } else if (columnTypes.get("completedDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'completedDate'");
        }
        if (!columnTypes.containsKey("street")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'street'");
        } else if (columnTypes.get("street") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'street'");
        }
        if (!columnTypes.containsKey("locality")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locality'");
        } else if (columnTypes.get("locality") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locality'");
        }
        if (!columnTypes.containsKey("region")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'region'");
        } else if (columnTypes.get("region") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'region'");
        }
        // int fields also map to INTEGER columns, so an INTEGER column passes for both int and
        // long fields; only the message text differs.
        if (!columnTypes.containsKey("postalCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'postalCode'");
        } else if (columnTypes.get("postalCode") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'postalCode'");
        }
        if (!columnTypes.containsKey("categoryType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'categoryType'");
        } else if (columnTypes.get("categoryType") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'categoryType'");
        }
        if (!columnTypes.containsKey("timeIndicator")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timeIndicator'");
        } else if (columnTypes.get("timeIndicator") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'timeIndicator'");
        }
        if (!columnTypes.containsKey("textDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'textDescription'");
        } else if (columnTypes.get("textDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'textDescription'");
        }
        if (!columnTypes.containsKey("audioUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audioUrl'");
        } else if (columnTypes.get("audioUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'audioUrl'");
        }
        if (!columnTypes.containsKey("pictureUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictureUrl'");
        } else if (columnTypes.get("pictureUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pictureUrl'");
        }
        if (!columnTypes.containsKey("videoUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'videoUrl'");
        } else if (columnTypes.get("videoUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'videoUrl'");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status'");
        } else if (columnTypes.get("status") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status'");
        }
        // The two coordinate fields must be DOUBLE columns; an INTEGER column here fails even
        // though its values could convert.
        if (!columnTypes.containsKey("zipCodeLatitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'zipCodeLatitude'");
        } else if (columnTypes.get("zipCodeLatitude") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'zipCodeLatitude'");
        }
        if (!columnTypes.containsKey("zipCodeLongitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'zipCodeLongitude'");
        } else if (columnTypes.get("zipCodeLongitude") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'zipCodeLongitude'");
        }
        if (!columnTypes.containsKey("videoCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'videoCount'");
        } else if (columnTypes.get("videoCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'videoCount'");
        }
        if (!columnTypes.containsKey("pictureCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictureCount'");
        } else if (columnTypes.get("pictureCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'pictureCount'");
        }
        if (!columnTypes.containsKey("audioCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audioCount'");
        } else if (columnTypes.get("audioCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'audioCount'");
        }
        // Boolean fields need BOOLEAN columns, checked identically for deleted and demo.
        if (!columnTypes.containsKey("deleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deleted'");
        } else if (columnTypes.get("deleted") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'deleted'");
        }
        if (!columnTypes.containsKey("shortDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shortDescription'");
        } else if (columnTypes.get("shortDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'shortDescription'");
        }
        if (!columnTypes.containsKey("additionalDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'additionalDescription'");
        } else if (columnTypes.get("additionalDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'additionalDescription'");
        }
        if (!columnTypes.containsKey("demo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'demo'");
        } else if (columnTypes.get("demo") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'demo'");
        }
        if (!columnTypes.containsKey("appointmentState")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appointmentState'");
        } else if (columnTypes.get("appointmentState") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'appointmentState'");
        }
        if (!columnTypes.containsKey("appointmentDateFrom")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appointmentDateFrom'");
        } else if (columnTypes.get("appointmentDateFrom") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'appointmentDateFrom'");
        }
        if (!columnTypes.containsKey("appointmentDateTo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appointmentDateTo'");
        } else if (columnTypes.get("appointmentDateTo") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'appointmentDateTo'");
        }
        // appointmentId is a long field and is reported as such, though the column type checked is
        // the same INTEGER as for the int fields.
        if (!columnTypes.containsKey("appointmentId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appointmentId'");
        } else if (columnTypes.get("appointmentId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'appointmentId'");
        }
        if (!columnTypes.containsKey("estimateDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'estimateDescription'");
        } else if (columnTypes.get("estimateDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'estimateDescription'");
        }
        if (!columnTypes.containsKey("adminUserId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'adminUserId'");
        } else if (columnTypes.get("adminUserId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'adminUserId'");
        }
        if (!columnTypes.containsKey("bidCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bidCount'");
        } else if (columnTypes.get("bidCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'bidCount'");
        }
        if (!columnTypes.containsKey("afterPhotos")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'afterPhotos'");
        } else if (columnTypes.get("afterPhotos") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'afterPhotos'");
        }
        if (!columnTypes.containsKey("afterPhotosCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'afterPhotosCount'");
        } else if (columnTypes.get("afterPhotosCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'afterPhotosCount'");
        }
        if (!columnTypes.containsKey("specialCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'specialCode'");
        } else if (columnTypes.get("specialCode") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'specialCode'");
        }
        // Last field check; reaching the end of this method without an exception means all 37
        // fields exist with matching types and id is an indexed primary key.
        if (!columnTypes.containsKey("regionType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'regionType'");
        } else if (columnTypes.get("regionType") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'regionType'");
        }
    }

    /**
     * Returns the same name initTable and validateTable use, so callers can locate the table
     * without repeating the string.
     */
    public static String getTableName() {
        return "class_ChatProject";
    }

    /**
     * Returns the shared unmodifiable list, which validateTable also iterates.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the static map itself, which is null before the first validateTable and replaced by
     * each later call.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Builds or updates a row from a JSONObject. With update true, an existing row whose id equals
     * the JSON id is reused; otherwise a new row is created. Fields then copy over one by one: a
     * key that is absent leaves the column as it was, and null handling differs between string and
     * non-string fields, as noted below.
     */
    @SuppressWarnings("cast")
    public static ChatProject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ChatProject obj = null;
        // Only in update mode is a primary-key lookup done; with update false every call creates a
        // new row.
        if (update) {
            Table table = realm.getTable(ChatProject.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1;
            // JSONObject.isNull is true both for a missing key and for an explicit null, so input
            // without a usable id never finds a row and rowIndex stays -1.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, (long) json.getLong("id"));
            }
            // findFirstLong reports no match as -1, which this branch treats as nothing to update.
            if (rowIndex != -1) {
                // The proxy is bound straight to the found row, so the setters below overwrite
                // that row in place instead of creating a duplicate.
                obj = new ChatProjectRealmProxy();
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached in create mode or when update found no row; the new row is made without a key
        // value, and the id setter below fills it in.
        if (obj == null) {
            obj = realm.createObject(ChatProject.class);
        }
        // The id is written even in update mode, where it equals the value just used for the
        // lookup.
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        if (!json.isNull("userId")) {
            obj.setUserId((long) json.getLong("userId"));
        }
        // String fields use has plus isNull: an absent key leaves the column alone, while an
        // explicit null stores an empty string. So input with "name": null turns the name into "",
        // while input without name keeps the old name.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        // Non-string fields use only isNull, so absent and null are both skipped. A string value
        // goes to JsonUtils.stringToDate; any other value is read with getLong as milliseconds
        // since the epoch, so 86400000 becomes one day after the epoch.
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
        if (!json.isNull("completedDate")) {
            Object timestamp = json.get("completedDate");
            if (timestamp instanceof String) {
                obj.setCompletedDate(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setCompletedDate(new Date(json.getLong("completedDate")));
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
        // getInt truncates a fractional number, so 3.9 stores 3; a value that is neither a number
        // nor a numeric string throws JSONException out of this method, leaving earlier fields
        // already written.
        if (!json.isNull("postalCode")) {
            obj.setPostalCode((int) json.getInt("postalCode"));
        }
        if (!json.isNull("categoryType")) {
            obj.setCategoryType((int) json.getInt("categoryType"));
        }
        if (json.has("timeIndicator")) {
            if (json.isNull("timeIndicator")) {
                obj.setTimeIndicator("");
            } else {
                obj.setTimeIndicator((String) json.getString("timeIndicator"));
            }
        }
        if (json.has("textDescription")) {
            if (json.isNull("textDescription")) {
                obj.setTextDescription("");
            } else {
                obj.setTextDescription((String) json.getString("textDescription"));
            }
        }
        if (json.has("audioUrl")) {
            if (json.isNull("audioUrl")) {
                obj.setAudioUrl("");
            } else {
                obj.setAudioUrl((String) json.getString("audioUrl"));
            }
        }
        if (json.has("pictureUrl")) {
            if (json.isNull("pictureUrl")) {
                obj.setPictureUrl("");
            } else {
                obj.setPictureUrl((String) json.getString("pictureUrl"));
            }
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                obj.setVideoUrl("");
            } else {
                obj.setVideoUrl((String) json.getString("videoUrl"));
            }
        }
        if (!json.isNull("status")) {
            obj.setStatus((int) json.getInt("status"));
        }
        // getDouble accepts numbers and numeric strings; null or absent leaves the stored
        // coordinate unchanged.
        if (!json.isNull("zipCodeLatitude")) {
            obj.setZipCodeLatitude((double) json.getDouble("zipCodeLatitude"));
        }
        if (!json.isNull("zipCodeLongitude")) {
            obj.setZipCodeLongitude((double) json.getDouble("zipCodeLongitude"));
        }
        if (!json.isNull("videoCount")) {
            obj.setVideoCount((int) json.getInt("videoCount"));
        }
        if (!json.isNull("pictureCount")) {
            obj.setPictureCount((int) json.getInt("pictureCount"));
        }
        if (!json.isNull("audioCount")) {
            obj.setAudioCount((int) json.getInt("audioCount"));
        }
        // getBoolean also accepts the strings "true" and "false"; other values throw
        // JSONException.
        if (!json.isNull("deleted")) {
            obj.setDeleted((boolean) json.getBoolean("deleted"));
        }
        if (json.has("shortDescription")) {
            if (json.isNull("shortDescription")) {
                obj.setShortDescription("");
            } else {
                obj.setShortDescription((String) json.getString("shortDescription"));
            }
        }
        if (json.has("additionalDescription")) {
            if (json.isNull("additionalDescription")) {
                obj.setAdditionalDescription("");
            } else {
                obj.setAdditionalDescription((String) json.getString("additionalDescription"));
            }
        }
        if (!json.isNull("demo")) {
            obj.setDemo((boolean) json.getBoolean("demo"));
        }
        if (!json.isNull("appointmentState")) {
            obj.setAppointmentState((int) json.getInt("appointmentState"));
        }
        // Same number-or-string date handling as createdDate; unlike the stream reader, a negative
        // number here still becomes a Date.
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
        if (!json.isNull("appointmentId")) {
            obj.setAppointmentId((long) json.getLong("appointmentId"));
        }
        if (json.has("estimateDescription")) {
            if (json.isNull("estimateDescription")) {
                obj.setEstimateDescription("");
            } else {
                obj.setEstimateDescription((String) json.getString("estimateDescription"));
            }
        }
        if (!json.isNull("adminUserId")) {
            obj.setAdminUserId((long) json.getLong("adminUserId"));
        }
        if (!json.isNull("bidCount")) {
            obj.setBidCount((int) json.getInt("bidCount"));
        }
        if (json.has("afterPhotos")) {
            if (json.isNull("afterPhotos")) {
                obj.setAfterPhotos("");
            } else {
                obj.setAfterPhotos((String) json.getString("afterPhotos"));
            }
        }
        if (!json.isNull("afterPhotosCount")) {
            obj.setAfterPhotosCount((int) json.getInt("afterPhotosCount"));
        }
        if (json.has("specialCode")) {
            if (json.isNull("specialCode")) {
                obj.setSpecialCode("");
            } else {
                obj.setSpecialCode((String) json.getString("specialCode"));
            }
        }
        if (!json.isNull("regionType")) {
            obj.setRegionType((int) json.getInt("regionType"));
        }
        // The returned object is the proxy bound to the written row, whether found or newly
        // created.
        return obj;
    }

    /**
     * Creates a new row and fills it from one JSON object read off a JsonReader. No primary-key
     * lookup happens, so every call adds a row. The reader must sit just before the object's
     * opening brace and is left just after its closing brace.
     */
    @SuppressWarnings("cast")
    public static ChatProject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ChatProject obj = realm.createObject(ChatProject.class);
        // Consumes the opening brace; a reader positioned on anything else throws here before any
        // field is read, though the empty row was already created.
        reader.beginObject();
        while (reader.hasNext()) {
            // Each loop pass consumes one name and exactly one value, which keeps the reader
            // aligned for the next name.
            String name = reader.nextName();
            // For non-string fields the null test sits in the condition, so a null value skips
            // every branch and lands in the final else, where skipValue consumes it. For example
            // "id": null leaves the id column unchanged.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId((long) reader.nextLong());
            } else if (name.equals("userId") && reader.peek() != JsonToken.NULL) {
                obj.setUserId((long) reader.nextLong());
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("createdDate") && reader.peek() != JsonToken.NULL) {
                // A NUMBER token is read as milliseconds; any other non-null token is read as a
                // string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative timestamps are stored: 0 becomes the epoch, while -1 or
                    // any other negative number is consumed but leaves the date column unchanged.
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
            } else if (name.equals("completedDate") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setCompletedDate(new Date(timestamp));
                    }
                } else {
                    obj.setCompletedDate(JsonUtils.stringToDate(reader.nextString()));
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
                // nextInt throws NumberFormatException for a number that does not fit an int
                // exactly, such as 3.9, which ends the whole read.
                obj.setPostalCode((int) reader.nextInt());
            } else if (name.equals("categoryType") && reader.peek() != JsonToken.NULL) {
                obj.setCategoryType((int) reader.nextInt());
            } else if (name.equals("timeIndicator")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setTimeIndicator("");
                    reader.skipValue();
                } else {
                    obj.setTimeIndicator((String) reader.nextString());
                }
            } else if (name.equals("textDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setTextDescription("");
                    reader.skipValue();
                } else {
                    obj.setTextDescription((String) reader.nextString());
                }
            } else if (name.equals("audioUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setAudioUrl("");
                    reader.skipValue();
                } else {
                    obj.setAudioUrl((String) reader.nextString());
                }
            } else if (name.equals("pictureUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPictureUrl("");
                    reader.skipValue();
                } else {
                    obj.setPictureUrl((String) reader.nextString());
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setVideoUrl("");
                    reader.skipValue();
                } else {
                    obj.setVideoUrl((String) reader.nextString());
                }
            } else if (name.equals("status") && reader.peek() != JsonToken.NULL) {
                obj.setStatus((int) reader.nextInt());
            } else if (name.equals("zipCodeLatitude") && reader.peek() != JsonToken.NULL) {
                // nextDouble accepts any JSON number here, including integral ones such as 52.
                obj.setZipCodeLatitude((double) reader.nextDouble());
            } else if (name.equals("zipCodeLongitude") && reader.peek() != JsonToken.NULL) {
                obj.setZipCodeLongitude((double) reader.nextDouble());
            } else if (name.equals("videoCount") && reader.peek() != JsonToken.NULL) {
                obj.setVideoCount((int) reader.nextInt());
            } else if (name.equals("pictureCount") && reader.peek() != JsonToken.NULL) {
                obj.setPictureCount((int) reader.nextInt());
            } else if (name.equals("audioCount") && reader.peek() != JsonToken.NULL) {
                obj.setAudioCount((int) reader.nextInt());
            } else if (name.equals("deleted") && reader.peek() != JsonToken.NULL) {
                // nextBoolean requires a true or false token; a quoted "true" throws
                // IllegalStateException.
                obj.setDeleted((boolean) reader.nextBoolean());
            } else if (name.equals("shortDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setShortDescription("");
                    reader.skipValue();
                } else {
                    obj.setShortDescription((String) reader.nextString());
                }
            } else if (name.equals("additionalDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setAdditionalDescription("");
                    reader.skipValue();
                } else {
                    obj.setAdditionalDescription((String) reader.nextString());
                }
            } else if (name.equals("demo") && reader.peek() != JsonToken.NULL) {
                obj.setDemo((boolean) reader.nextBoolean());
            } else if (name.equals("appointmentState") && reader.peek() != JsonToken.NULL) {
                obj.setAppointmentState((int) reader.nextInt());
            } else if (name.equals("appointmentDateFrom") && reader.peek() != JsonToken.NULL) {
                // Same number-or-string handling and the same rule that negative numbers are
                // ignored as for createdDate.
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setAppointmentDateFrom(new Date(timestamp));
                    }
                } else {
                    obj.setAppointmentDateFrom(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("appointmentDateTo") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setAppointmentDateTo(new Date(timestamp));
                    }
                } else {
                    obj.setAppointmentDateTo(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("appointmentId") && reader.peek() != JsonToken.NULL) {
                obj.setAppointmentId((long) reader.nextLong());
            } else if (name.equals("estimateDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEstimateDescription("");
                    reader.skipValue();
                } else {
                    obj.setEstimateDescription((String) reader.nextString());
                }
            } else if (name.equals("adminUserId") && reader.peek() != JsonToken.NULL) {
                obj.setAdminUserId((long) reader.nextLong());
            } else if (name.equals("bidCount") && reader.peek() != JsonToken.NULL) {
                obj.setBidCount((int) reader.nextInt());
            } else if (name.equals("afterPhotos")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setAfterPhotos("");
                    reader.skipValue();
                } else {
                    obj.setAfterPhotos((String) reader.nextString());
                }
            } else if (name.equals("afterPhotosCount") && reader.peek() != JsonToken.NULL) {
                obj.setAfterPhotosCount((int) reader.nextInt());
            } else if (name.equals("specialCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setSpecialCode("");
                    reader.skipValue();
                } else {
                    obj.setSpecialCode((String) reader.nextString());
                }
            } else if (name.equals("regionType") && reader.peek() != JsonToken.NULL) {
                obj.setRegionType((int) reader.nextInt());
            } else {
                // Names that match no known field, and nulls for non-string fields, are consumed
                // whole here, including nested objects or arrays, so unknown input does not break
                // the read.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; skipping it would leave the caller's reader inside this
        // object.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a ChatProject into this Realm. An object already in the same Realm, judged by path,
     * is returned as is. In update mode a row with the same id is overwritten by update; otherwise
     * copy creates a new row. cache records each source object against the proxy that now stands
     * for it.
     */
    public static ChatProject copyOrUpdate(Realm realm, ChatProject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Comparing paths rather than Realm instances treats two handles to the same file as the
        // same Realm, so no second row is made for an object already stored there.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ChatProject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ChatProject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source object's id; id 0 is searched like any other value.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1) {
                realmObject = new ChatProjectRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The pair is cached before any field is written, so the mapping to this proxy is
                // already present when update runs.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this id, so the method falls back to creating one, still passing the
                // caller's update flag on to copy.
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
     * Creates a new row keyed by the source id and copies every field into it. Null strings become
     * "" and null dates become new Date(0), since the stored columns are filled with non-null
     * values; primitive fields copy as they are.
     */
    public static ChatProject copy(Realm realm, ChatProject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The id is passed to createObject so the row is created already holding its primary key.
        ChatProject realmObject = realm.createObject(ChatProject.class, Long.valueOf((long) newObject.getId()));
        // Caching happens right after creation and before the fields are copied, so the cache maps
        // the source to the new proxy before any field is filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
                    realmObject.setId((long) newObject.getId());
                    realmObject.setUserId((long) newObject.getUserId());
                    // A null name is stored as an empty string; the same null-to-"" rule applies
                    // to every string field below.
                    realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
                    // A null date is stored as new Date(0), the epoch, for all five date fields.
                    realmObject.setCreatedDate(newObject.getCreatedDate() != null ? newObject.getCreatedDate() : new Date(0));
                    realmObject.setModifiedDate(newObject.getModifiedDate() != null ? newObject.getModifiedDate() : new Date(0));
                    realmObject.setCompletedDate(newObject.getCompletedDate() != null ? newObject.getCompletedDate() : new Date(0));
                    realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
                    realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
                    realmObject.setRegion(newObject.getRegion() != null ? newObject.getRegion() : "");
                    // Primitive fields are copied directly, with no defaulting; an unset int on
                    // the source arrives as 0.
                    realmObject.setPostalCode((int) newObject.getPostalCode());
                    realmObject.setCategoryType((int) newObject.getCategoryType());
                    realmObject.setTimeIndicator(newObject.getTimeIndicator() != null ? newObject.getTimeIndicator() : "");
                    realmObject.setTextDescription(newObject.getTextDescription() != null ? newObject.getTextDescription() : "");
                    realmObject.setAudioUrl(newObject.getAudioUrl() != null ? newObject.getAudioUrl() : "");
                    realmObject.setPictureUrl(newObject.getPictureUrl() != null ? newObject.getPictureUrl() : "");
                    realmObject.setVideoUrl(newObject.getVideoUrl() != null ? newObject.getVideoUrl() : "");
                    realmObject.setStatus((int) newObject.getStatus());
                    realmObject.setZipCodeLatitude((double) newObject.getZipCodeLatitude());
                    realmObject.setZipCodeLongitude((double) newObject.getZipCodeLongitude());
                    realmObject.setVideoCount((int) newObject.getVideoCount());
                    realmObject.setPictureCount((int) newObject.getPictureCount());
                    realmObject.setAudioCount((int) newObject.getAudioCount());
                    realmObject.setDeleted((boolean) newObject.isDeleted());
                    realmObject.setShortDescription(newObject.getShortDescription() != null ? newObject.getShortDescription() : "");
                    realmObject.setAdditionalDescription(newObject.getAdditionalDescription() != null ? newObject.getAdditionalDescription() : "");
                    realmObject.setDemo((boolean) newObject.isDemo());
                    realmObject.setAppointmentState((int) newObject.getAppointmentState());
                    realmObject.setAppointmentDateFrom(newObject.getAppointmentDateFrom() != null ? newObject.getAppointmentDateFrom() : new Date(0));
                    realmObject.setAppointmentDateTo(newObject.getAppointmentDateTo() != null ? newObject.getAppointmentDateTo() : new Date(0));
                    realmObject.setAppointmentId((long) newObject.getAppointmentId());
                    realmObject.setEstimateDescription(newObject.getEstimateDescription() != null ? newObject.getEstimateDescription() : "");
                    realmObject.setAdminUserId((long) newObject.getAdminUserId());
                    realmObject.setBidCount((int) newObject.getBidCount());
                    realmObject.setAfterPhotos(newObject.getAfterPhotos() != null ? newObject.getAfterPhotos() : "");
                    realmObject.setAfterPhotosCount((int) newObject.getAfterPhotosCount());
                    realmObject.setSpecialCode(newObject.getSpecialCode() != null ? newObject.getSpecialCode() : "");
                    realmObject.setRegionType((int) newObject.getRegionType());
        // Returns the proxy for the new row rather than the source object, which this method
        // leaves unchanged.
        return realmObject;
    }

    /**
     * Overwrites an existing row's fields from newObject with the same null-to-"" and
     * null-to-epoch rules as copy. It does not add to cache; copyOrUpdate has done that before
     * calling here.
     */
    static ChatProject update(Realm realm, ChatProject realmObject, ChatProject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is not written: the row was found by that id, so the primary key already matches.
        realmObject.setUserId((long) newObject.getUserId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setCreatedDate(newObject.getCreatedDate() != null ? newObject.getCreatedDate() : new Date(0));
        realmObject.setModifiedDate(newObject.getModifiedDate() != null ? newObject.getModifiedDate() : new Date(0));
        realmObject.setCompletedDate(newObject.getCompletedDate() != null ? newObject.getCompletedDate() : new Date(0));
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
        realmObject.setRegion(newObject.getRegion() != null ? newObject.getRegion() : "");
        realmObject.setPostalCode((int) newObject.getPostalCode());
        realmObject.setCategoryType((int) newObject.getCategoryType());
        realmObject.setTimeIndicator(newObject.getTimeIndicator() != null ? newObject.getTimeIndicator() : "");
        realmObject.setTextDescription(newObject.getTextDescription() != null ? newObject.getTextDescription() : "");
        realmObject.setAudioUrl(newObject.getAudioUrl() != null ? newObject.getAudioUrl() : "");
        realmObject.setPictureUrl(newObject.getPictureUrl() != null ? newObject.getPictureUrl() : "");
        realmObject.setVideoUrl(newObject.getVideoUrl() != null ? newObject.getVideoUrl() : "");
        realmObject.setStatus((int) newObject.getStatus());
        realmObject.setZipCodeLatitude((double) newObject.getZipCodeLatitude());
        realmObject.setZipCodeLongitude((double) newObject.getZipCodeLongitude());
        realmObject.setVideoCount((int) newObject.getVideoCount());
        realmObject.setPictureCount((int) newObject.getPictureCount());
        realmObject.setAudioCount((int) newObject.getAudioCount());
        realmObject.setDeleted((boolean) newObject.isDeleted());
        realmObject.setShortDescription(newObject.getShortDescription() != null ? newObject.getShortDescription() : "");
        realmObject.setAdditionalDescription(newObject.getAdditionalDescription() != null ? newObject.getAdditionalDescription() : "");
        realmObject.setDemo((boolean) newObject.isDemo());
        realmObject.setAppointmentState((int) newObject.getAppointmentState());
        realmObject.setAppointmentDateFrom(newObject.getAppointmentDateFrom() != null ? newObject.getAppointmentDateFrom() : new Date(0));
        realmObject.setAppointmentDateTo(newObject.getAppointmentDateTo() != null ? newObject.getAppointmentDateTo() : new Date(0));
        realmObject.setAppointmentId((long) newObject.getAppointmentId());
        realmObject.setEstimateDescription(newObject.getEstimateDescription() != null ? newObject.getEstimateDescription() : "");
        realmObject.setAdminUserId((long) newObject.getAdminUserId());
        realmObject.setBidCount((int) newObject.getBidCount());
        realmObject.setAfterPhotos(newObject.getAfterPhotos() != null ? newObject.getAfterPhotos() : "");
        realmObject.setAfterPhotosCount((int) newObject.getAfterPhotosCount());
        realmObject.setSpecialCode(newObject.getSpecialCode() != null ? newObject.getSpecialCode() : "");
        realmObject.setRegionType((int) newObject.getRegionType());
        // Returns the same proxy it was given, now holding the new values.
        return realmObject;
    }

    @Override
    public String toString() {
        // isValid is checked first so a proxy whose row is no longer usable yields this text
        // instead of failing inside the getters below.
        if (!isValid()) {
            return "Invalid object";
        }
        // Lists all 37 fields in FIELD_NAMES order, each wrapped in braces, such as ChatProject =
        // [{id:5},{userId:2},...]. Dates print through Date.toString and string fields print as
        // stored.
        return "ChatProject = [" +
                "{id:" + getId() +
                "},{userId:" + getUserId() +
                "},{name:" + getName() +
                "},{createdDate:" + getCreatedDate() +
                "},{modifiedDate:" + getModifiedDate() +
                "},{completedDate:" + getCompletedDate() +
                "},{street:" + getStreet() +
                "},{locality:" + getLocality() +
                "},{region:" + getRegion() +
                "},{postalCode:" + getPostalCode() +
                "},{categoryType:" + getCategoryType() +
                "},{timeIndicator:" + getTimeIndicator() +
                "},{textDescription:" + getTextDescription() +
                "},{audioUrl:" + getAudioUrl() +
                "},{pictureUrl:" + getPictureUrl() +
                "},{videoUrl:" + getVideoUrl() +
                "},{status:" + getStatus() +
                "},{zipCodeLatitude:" + getZipCodeLatitude() +
                "},{zipCodeLongitude:" + getZipCodeLongitude() +
                "},{videoCount:" + getVideoCount() +
                "},{pictureCount:" + getPictureCount() +
                "},{audioCount:" + getAudioCount() +
                "},{deleted:" + isDeleted() +
                "},{shortDescription:" + getShortDescription() +
                "},{additionalDescription:" + getAdditionalDescription() +
                "},{demo:" + isDemo() +
                "},{appointmentState:" + getAppointmentState() +
                "},{appointmentDateFrom:" + getAppointmentDateFrom() +
                "},{appointmentDateTo:" + getAppointmentDateTo() +
                "},{appointmentId:" + getAppointmentId() +
                "},{estimateDescription:" + getEstimateDescription() +
                "},{adminUserId:" + getAdminUserId() +
                "},{bidCount:" + getBidCount() +
                "},{afterPhotos:" + getAfterPhotos() +
                "},{afterPhotosCount:" + getAfterPhotosCount() +
                "},{specialCode:" + getSpecialCode() +
                "},{regionType:" + getRegionType() +
                "}]";
    }

    /**
     * Hash built from the same three values equals compares, so two proxies for one row hash
     * alike, as the equals contract needs.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 accumulation: each part is folded in by multiplying the running result by
        // 31 and adding the part's hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves. Index 5 gives
        // 5 ^ 0 = 5; index 4294967296 (2^32) gives 2^32 ^ 1, whose low 32 bits are 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file; field values are never compared, so two rows holding identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this proxy class can be equal, so a ChatProject that is not a
        // proxy never equals a proxy, whatever its fields.
        if (o == null || getClass() != o.getClass()) return false;

        ChatProjectRealmProxy aChatProject = (ChatProjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aChatProject.realm.getPath();
        // Null-tolerant path comparison: two null paths count as equal, while a null against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aChatProject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last test is the row position; two proxies in the same table with the same index are
        // equal even if created separately.
        if (row.getIndex() != aChatProject.row.getIndex()) return false;

        return true;
    }

}
