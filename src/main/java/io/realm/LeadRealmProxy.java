/*
 * Backs the Lead model with a database row. Each accessor override checks that the realm is still
 * usable, then reads or writes the inherited row at a column index held in a static field.
 * initTable creates the "class_Lead" table with twelve columns and an indexed primary key on id.
 * validateTable checks an existing table against that schema, throws RealmMigrationNeededException
 * on any mismatch, and fills the static index fields and the name-to-index map; because those
 * indices are shared static state, it has to run before any accessor is used. The JSON readers and
 * copyOrUpdate, copy and update then move data from JSON or plain Lead objects into rows through
 * the same setters, turning null strings into empty strings.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.Lead;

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
 * Extends the model class so callers keep using Lead's getters and setters, while every call is
 * redirected to the row that the inherited row field points at.
 */
public class LeadRealmProxy extends Lead
        implements RealmObjectProxy {

    /**
     * Column positions in the Lead table, one per field. Each stays 0, the long default, until
     * validateTable reads the real positions, so every accessor depends on that call having run.
     */
    private static long INDEX_ID;
    private static long INDEX_QUOTEID;
    private static long INDEX_NAME;
    private static long INDEX_STREET;
    private static long INDEX_LOCALITY;
    private static long INDEX_REGION;
    private static long INDEX_POSTALCODE;
    private static long INDEX_CATEGORYTYPE;
    private static long INDEX_TEXTDESCRIPTION;
    private static long INDEX_PICTUREURL;
    private static long INDEX_VIDEOURL;
    private static long INDEX_ISPOTENTIAL;
    /**
     * Maps each field name to its column index. It is built by validateTable, handed out by
     * getColumnIndices, and is null until validateTable has run once.
     */
    private static Map<String, Long> columnIndices;

    /**
     * The twelve persisted field names, in the same order as the columns initTable adds.
     * validateTable walks this list to confirm each one exists, and the list is wrapped
     * unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("quoteId");
        fieldNames.add("name");
        fieldNames.add("street");
        fieldNames.add("locality");
        fieldNames.add("region");
        fieldNames.add("postalCode");
        fieldNames.add("categoryType");
        fieldNames.add("textDescription");
        fieldNames.add("pictureUrl");
        fieldNames.add("videoUrl");
        fieldNames.add("isPotential");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Every accessor follows one pattern: it calls checkIfValid on the owning realm first, so an
     * unusable realm raises its error before the row is touched, then does a typed read or write
     * of this row at the cached column index.
     */
    @Override
    public long getId() {
        realm.checkIfValid();
        return row.getLong(INDEX_ID);
    }

    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
    }

    @Override
    public long getQuoteId() {
        realm.checkIfValid();
        return row.getLong(INDEX_QUOTEID);
    }

    @Override
    public void setQuoteId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_QUOTEID, value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(INDEX_NAME);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NAME, value);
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

    /**
     * The column stores a long and the cast keeps only its low 32 bits, so a stored 4294967297
     * would read back as 1. setPostalCode widens its int argument, so values written through this
     * class always fit.
     */
    @Override
    public int getPostalCode() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_POSTALCODE);
    }

    @Override
    public void setPostalCode(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_POSTALCODE, value);
    }

    /**
     * Same long-to-int narrowing as getPostalCode: only the low 32 bits of the stored value come
     * back.
     */
    @Override
    public int getCategoryType() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_CATEGORYTYPE);
    }

    @Override
    public void setCategoryType(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_CATEGORYTYPE, value);
    }

    @Override
    public String getTextDescription() {
        realm.checkIfValid();
        return row.getString(INDEX_TEXTDESCRIPTION);
    }

    @Override
    public void setTextDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TEXTDESCRIPTION, value);
    }

    @Override
    public String getPictureUrl() {
        realm.checkIfValid();
        return row.getString(INDEX_PICTUREURL);
    }

    @Override
    public void setPictureUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PICTUREURL, value);
    }

    @Override
    public String getVideoUrl() {
        realm.checkIfValid();
        return row.getString(INDEX_VIDEOURL);
    }

    @Override
    public void setVideoUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_VIDEOURL, value);
    }

    @Override
    public boolean isPotential() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISPOTENTIAL);
    }

    @Override
    public void setIsPotential(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISPOTENTIAL, value);
    }

    /**
     * Returns the Lead table, creating it on first use. A new table gets its columns in
     * FIELD_NAMES order plus a search index and primary key on id. An existing table is returned
     * untouched with no check of its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Lead")) {
            Table table = transaction.getTable("class_Lead");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "quoteId");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.STRING, "street");
            table.addColumn(ColumnType.STRING, "locality");
            table.addColumn(ColumnType.STRING, "region");
            table.addColumn(ColumnType.INTEGER, "postalCode");
            table.addColumn(ColumnType.INTEGER, "categoryType");
            table.addColumn(ColumnType.STRING, "textDescription");
            table.addColumn(ColumnType.STRING, "pictureUrl");
            table.addColumn(ColumnType.STRING, "videoUrl");
            table.addColumn(ColumnType.BOOLEAN, "isPotential");
            // validateTable later requires both the search index and the primary key on id, so a
            // table built without either of these lines would fail validation with a migration
            // error.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Lead");
    }

    /**
     * Confirms the stored table matches the twelve fields and their types, throwing
     * RealmMigrationNeededException with the realm path at the first mismatch. As a side effect it
     * fills columnIndices and the INDEX_ fields that all accessors read.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Lead")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Lead class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Lead");
        // Any extra or missing column is rejected here, which also guarantees the loop below reads
        // exactly columns 0 through 11.
        if(table.getColumnCount() != 12) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 12 but was " + table.getColumnCount());
        }
        // Column name to stored type, used by the per-field type checks further down.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for(long i = 0; i < 12; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        // getColumnIndex returns -1 for an unknown name, so a renamed or dropped field stops here
        // before its index is stored in the map.
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Lead");
            }
            columnIndices.put(fieldName, index);
        }

        // Positions are read by name rather than assumed from the order in initTable, so a table
        // whose columns sit in another order still maps correctly.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_QUOTEID = table.getColumnIndex("quoteId");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_STREET = table.getColumnIndex("street");
        INDEX_LOCALITY = table.getColumnIndex("locality");
        INDEX_REGION = table.getColumnIndex("region");
        INDEX_POSTALCODE = table.getColumnIndex("postalCode");
        INDEX_CATEGORYTYPE = table.getColumnIndex("categoryType");
        INDEX_TEXTDESCRIPTION = table.getColumnIndex("textDescription");
        INDEX_PICTUREURL = table.getColumnIndex("pictureUrl");
        INDEX_VIDEOURL = table.getColumnIndex("videoUrl");
        INDEX_ISPOTENTIAL = table.getColumnIndex("isPotential");

        // The id column must be an integer, be the table's primary key and carry a search index.
        // copyOrUpdate and the JSON update path look up rows by that key.
        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        if(table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        }
        if(!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
        }
        // Each remaining field gets the same two checks, present and of the expected column type.
        // postalCode and categoryType are stored as INTEGER even though the model exposes them as
        // int.
        if(!columnTypes.containsKey("quoteId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'quoteId'");
        }
        if(columnTypes.get("quoteId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'quoteId'");
        }
        if(!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name'");
        }
        if(columnTypes.get("name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name'");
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
        if(columnTypes.get("postalCode") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'postalCode'");
        }
        if(!columnTypes.containsKey("categoryType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'categoryType'");
        }
        if(columnTypes.get("categoryType") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'categoryType'");
        }
        if(!columnTypes.containsKey("textDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'textDescription'");
        }
        if(columnTypes.get("textDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'textDescription'");
        }
        if(!columnTypes.containsKey("pictureUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictureUrl'");
        }
        if(columnTypes.get("pictureUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pictureUrl'");
        }
        if(!columnTypes.containsKey("videoUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'videoUrl'");
        }
        if(columnTypes.get("videoUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'videoUrl'");
        }
        if(!columnTypes.containsKey("isPotential")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isPotential'");
        }
        if(columnTypes.get("isPotential") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isPotential'");
        }
    }

    public static String getTableName() {
        return "class_Lead";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the map built by the latest validateTable call, or null before that call.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Fills a Lead from a JSONObject. With update set and a non-null id that matches an existing
     * primary key, the existing row is wrapped and overwritten; otherwise a new object is created.
     * Fields absent from the JSON keep whatever the row already holds.
     */
    @SuppressWarnings("cast")
    public static Lead createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        Lead obj = null;
        if (update) {
            Table table = realm.getTable(Lead.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is also true when the key is missing, so a JSON object without an id skips
            // the lookup and falls through to creating a new object.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // Wraps the found row directly instead of loading a copy, so the setters below
                    // write into the stored record.
                    obj = new LeadRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(Lead.class);
        }
        // For an updated row this writes back the same id the row was found by. getLong on a value
        // that is not numeric throws JSONException.
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        if (!json.isNull("quoteId")) {
            obj.setQuoteId((long) json.getLong("quoteId"));
        }
        // Strings distinguish three cases. An absent key leaves the field alone, an explicit null
        // stores "", and anything else is stored as text. Example: {"name":null} sets name to "",
        // while leaving name out keeps the old name.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName((String) json.getString("name"));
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
        // Number and boolean fields have no null form here, so both a missing key and an explicit
        // null leave the field unchanged.
        if (!json.isNull("postalCode")) {
            obj.setPostalCode((int) json.getInt("postalCode"));
        }
        if (!json.isNull("categoryType")) {
            obj.setCategoryType((int) json.getInt("categoryType"));
        }
        if (json.has("textDescription")) {
            if (json.isNull("textDescription")) {
                obj.setTextDescription("");
            } else {
                obj.setTextDescription((String) json.getString("textDescription"));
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
        if (!json.isNull("isPotential")) {
            obj.setIsPotential((boolean) json.getBoolean("isPotential"));
        }
        return obj;
    }

    /**
     * Streams one JSON object into a newly created Lead. Unlike the JSONObject variant it never
     * looks up an existing row, so repeated ids are not merged here.
     */
    @SuppressWarnings("cast")
    public static Lead createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Lead obj = realm.createObject(Lead.class);
        // The reader must be positioned at the start of an object. beginObject and endObject
        // consume its braces, so the caller's reader is left just past this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token still has to be consumed with skipValue; otherwise the next
                // nextName call would find the value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("quoteId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setQuoteId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // As in the JSONObject path, null strings become "" while null numbers and
                    // booleans leave the field at its current value.
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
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
                    reader.skipValue();
                } else {
                    obj.setPostalCode((int) reader.nextInt());
                }
            } else if (name.equals("categoryType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setCategoryType((int) reader.nextInt());
                }
            } else if (name.equals("textDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setTextDescription("");
                    reader.skipValue();
                } else {
                    obj.setTextDescription((String) reader.nextString());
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
            } else if (name.equals("isPotential")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setIsPotential((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys, including nested objects or arrays, are skipped whole, so parsing
                // continues at the next field name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Moves a plain Lead into this realm. An object already owned by a realm with the same path is
     * returned as is. Otherwise, with update set and an existing row of the same id, that row is
     * overwritten; in every other case a new row is inserted.
     */
    public static Lead copyOrUpdate(Realm realm, Lead object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Lead realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Lead.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the primary key column that the table reports, matched against getId
            // of the incoming object.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new LeadRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache records that the source object now maps to this proxy, so other copy
                // steps sharing the cache can reuse it rather than making a second row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row with that id exists, so the copy branch inserts one even though an update
                // was asked for.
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
     * Inserts a new row keyed by the source id, records it in the cache, then copies every field.
     * Null strings are stored as "" because the setters are always given a value.
     */
    public static Lead copy(Realm realm, Lead newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Lead realmObject = realm.createObject(Lead.class, newObject.getId());
        // The cache entry is added before the fields are copied, so it is already present if a
        // later setter throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setQuoteId(newObject.getQuoteId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
        realmObject.setRegion(newObject.getRegion() != null ? newObject.getRegion() : "");
        realmObject.setPostalCode(newObject.getPostalCode());
        realmObject.setCategoryType(newObject.getCategoryType());
        realmObject.setTextDescription(newObject.getTextDescription() != null ? newObject.getTextDescription() : "");
        realmObject.setPictureUrl(newObject.getPictureUrl() != null ? newObject.getPictureUrl() : "");
        realmObject.setVideoUrl(newObject.getVideoUrl() != null ? newObject.getVideoUrl() : "");
        realmObject.setIsPotential(newObject.isPotential());
        return realmObject;
    }

    /**
     * Overwrites every field except id, which already equals the source id because the row was
     * found by it. Null strings again become "".
     */
    static Lead update(Realm realm, Lead realmObject, Lead newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setQuoteId(newObject.getQuoteId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
        realmObject.setRegion(newObject.getRegion() != null ? newObject.getRegion() : "");
        realmObject.setPostalCode(newObject.getPostalCode());
        realmObject.setCategoryType(newObject.getCategoryType());
        realmObject.setTextDescription(newObject.getTextDescription() != null ? newObject.getTextDescription() : "");
        realmObject.setPictureUrl(newObject.getPictureUrl() != null ? newObject.getPictureUrl() : "");
        realmObject.setVideoUrl(newObject.getVideoUrl() != null ? newObject.getVideoUrl() : "");
        realmObject.setIsPotential(newObject.isPotential());
        return realmObject;
    }

    @Override
    public String toString() {
        // When isValid() is false the accessors are not called at all, and a fixed placeholder is
        // returned instead.
        if (!isValid()) {
            return "Invalid object";
        }
        // Each field prints as {name:value} in column order, for example Lead =
        // [{id:7},{quoteId:3},...,{isPotential:false}]; null strings print as null.
        return "Lead = [" +
                "{id:" + getId() +
                "},{quoteId:" + getQuoteId() +
                "},{name:" + getName() +
                "},{street:" + getStreet() +
                "},{locality:" + getLocality() +
                "},{region:" + getRegion() +
                "},{postalCode:" + getPostalCode() +
                "},{categoryType:" + getCategoryType() +
                "},{textDescription:" + getTextDescription() +
                "},{pictureUrl:" + getPictureUrl() +
                "},{videoUrl:" + getVideoUrl() +
                "},{isPotential:" + isPotential() +
                "}]";
    }

    /**
     * Hashes the identity of the stored row, not the field values: realm path, table name and row
     * index, combined with the usual 17 and 31 multipliers, so it agrees with equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves. For a row index of
        // 5 the high half is 0, so the term is just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in realms with
     * the same path. Field values are never compared, and a plain Lead never equals a proxy
     * because the classes must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LeadRealmProxy aLead = (LeadRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aLead.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path count as different.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aLead.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aLead.row.getIndex()) return false;

        return true;
    }

}
