/*
 * Binds the Chat model to a Realm table named "class_Chat", so each getter and setter reads or
 * writes one column of the backing row instead of a Java field. Static helpers set the table up:
 * initTable creates its eleven columns with "id" as an indexed primary key, and validateTable
 * checks an existing table and records the column index of each field. The accessors depend on
 * those recorded indices. The other static methods fill rows from JSON objects, JSON streams or
 * Chat instances held outside this Realm. They either insert a new row or overwrite the row whose
 * "id" matches. Equality and hashing go by Realm path, table name and row index, not by field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.Chat;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRealmProxy extends Chat
    implements RealmObjectProxy {

    /**
     * Column positions in the "class_Chat" table. Only validateTable assigns them, and until it
     * does they hold 0, so validateTable must run before any accessor is used.
     */
    private static long INDEX_ID;
    private static long INDEX_PROJECTID;
    private static long INDEX_USERID;
    private static long INDEX_PROVIDERID;
    private static long INDEX_CHATDATE;
    private static long INDEX_CHATMESSAGE;
    private static long INDEX_FROMUSER;
    private static long INDEX_VIEWED;
    private static long INDEX_HIDDEN;
    private static long INDEX_STATE;
    private static long INDEX_LASTVIEWED;

    /**
     * Field names in schema order, matching the column order in initTable. validateTable looks
     * each one up and fails if any is absent. The list is unmodifiable, so callers of
     * getFieldNames can't change it.
     */
    private static final java.util.List<String> FIELD_NAMES;
    static {
        java.util.List<String> fieldNames = new java.util.ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("projectId");
        fieldNames.add("userId");
        fieldNames.add("providerId");
        fieldNames.add("chatDate");
        fieldNames.add("chatMessage");
        fieldNames.add("fromUser");
        fieldNames.add("viewed");
        fieldNames.add("hidden");
        fieldNames.add("state");
        fieldNames.add("lastViewed");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Maps each field name to its column. It is null before the first validateTable call and
     * replaced by a new map on every later call, and getColumnIndices returns this same map.
     */
    private static java.util.Map<String, Long> columnIndices;


    /**
     * Like every accessor below, checks the owning Realm first and then works directly on the
     * row's column. No value is kept in the object, so each call sees the row's current contents.
     */
    @Override
    public long getId() {
        realm.checkIfValid();
        return row.getLong(INDEX_ID);
    }

    /**
     * Writes straight into the row's id column. That column is the primary key, so the value is
     * what the findFirstLong lookups in the update paths match on.
     */
    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
    }


    @Override
    public long getProjectId() {
        realm.checkIfValid();
        return row.getLong(INDEX_PROJECTID);
    }

    @Override
    public void setProjectId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_PROJECTID, value);
    }


    @Override
    public long getUserId() {
        realm.checkIfValid();
        return row.getLong(INDEX_USERID);
    }

    @Override
    public void setUserId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_USERID, value);
    }


    @Override
    public long getProviderId() {
        realm.checkIfValid();
        return row.getLong(INDEX_PROVIDERID);
    }

    @Override
    public void setProviderId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_PROVIDERID, value);
    }


    /**
     * Date columns are read from the row on every call. Rows filled through copy or update hold
     * new Date(0) where the source had no date.
     */
    @Override
    public java.util.Date getChatDate() {
        realm.checkIfValid();
        return row.getDate(INDEX_CHATDATE);
    }

    @Override
    public void setChatDate(java.util.Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_CHATDATE, value);
    }


    /**
     * Rows written through copy, update or the JSON loaders get "" instead of a null message.
     */
    @Override
    public String getChatMessage() {
        realm.checkIfValid();
        return row.getString(INDEX_CHATMESSAGE);
    }

    @Override
    public void setChatMessage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CHATMESSAGE, value);
    }


    /**
     * The boolean flags map one-to-one onto BOOLEAN columns checked in validateTable.
     */
    @Override
    public boolean isFromUser() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_FROMUSER);
    }

    @Override
    public void setFromUser(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_FROMUSER, value);
    }


    @Override
    public boolean isViewed() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_VIEWED);
    }

    @Override
    public void setViewed(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_VIEWED, value);
    }


    @Override
    public boolean isHidden() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_HIDDEN);
    }

    @Override
    public void setHidden(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_HIDDEN, value);
    }


    /**
     * The column is stored as a long and narrowed here with an int cast. Values written through
     * setState, which takes an int, therefore read back unchanged.
     */
    @Override
    public int getState() {
        realm.checkIfValid();
        return (int)row.getLong(INDEX_STATE);
    }

    @Override
    public void setState(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_STATE, value);
    }


    @Override
    public java.util.Date getLastViewed() {
        realm.checkIfValid();
        return row.getDate(INDEX_LASTVIEWED);
    }

    @Override
    public void setLastViewed(java.util.Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_LASTVIEWED, value);
    }


    /**
     * Creates the table and its columns only when the transaction lacks "class_Chat". An existing
     * table is returned as is, without checking its columns; that check is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Chat")) {
            Table table = transaction.getTable("class_Chat");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "projectId");
            table.addColumn(ColumnType.INTEGER, "userId");
            table.addColumn(ColumnType.INTEGER, "providerId");
            table.addColumn(ColumnType.DATE, "chatDate");
            table.addColumn(ColumnType.STRING, "chatMessage");
            table.addColumn(ColumnType.BOOLEAN, "fromUser");
            table.addColumn(ColumnType.BOOLEAN, "viewed");
            table.addColumn(ColumnType.BOOLEAN, "hidden");
            table.addColumn(ColumnType.INTEGER, "state");
            table.addColumn(ColumnType.DATE, "lastViewed");
            // The search index and primary key on "id" are what validateTable later requires. The
            // update paths locate rows by this key through findFirstLong.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Chat");
    }

    /**
     * Besides checking the schema, fills columnIndices and every INDEX_ field, which is why it
     * must run before any accessor. Each mismatch throws RealmMigrationNeededException carrying
     * the Realm path. Checks run in this order: table exists, exactly 11 columns, every field name
     * found, then the type of each field, plus the primary key and index for "id".
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Chat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Chat class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Chat");
        final long columnCount = table.getColumnCount();
        // Catches extra columns as well as missing ones. For example, a table with the 11 fields
        // plus one more has 12 columns and fails here, even though every name below would be
        // found.
        if (columnCount != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + columnCount);
        }
        // A snapshot of name to type, so each type check below is a single map lookup.
        java.util.Map<String, ColumnType> columnTypes = new java.util.HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new java.util.HashMap<String, Long>();
        // getColumnIndex returns -1 for an unknown name, and that case becomes a migration error
        // here, before any INDEX_ field is assigned.
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Chat");
            }
            columnIndices.put(fieldName, index);
        }
        // These lookups find every name, because the loop above already proved each one exists.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_PROJECTID = table.getColumnIndex("projectId");
        INDEX_USERID = table.getColumnIndex("userId");
        INDEX_PROVIDERID = table.getColumnIndex("providerId");
        INDEX_CHATDATE = table.getColumnIndex("chatDate");
        INDEX_CHATMESSAGE = table.getColumnIndex("chatMessage");
        INDEX_FROMUSER = table.getColumnIndex("fromUser");
        INDEX_VIEWED = table.getColumnIndex("viewed");
        INDEX_HIDDEN = table.getColumnIndex("hidden");
        INDEX_STATE = table.getColumnIndex("state");
        INDEX_LASTVIEWED = table.getColumnIndex("lastViewed");

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        // A field must exist and also have the exact ColumnType; a type mismatch reports the Java
        // type the model expects.
        if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // The table's primary key must be the "id" column itself, compared by column index.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
        }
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
        if (!columnTypes.containsKey("providerId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'providerId'");
        }
        if (columnTypes.get("providerId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'providerId'");
        }
        if (!columnTypes.containsKey("chatDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'chatDate'");
        }
        if (columnTypes.get("chatDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'chatDate'");
        }
        if (!columnTypes.containsKey("chatMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'chatMessage'");
        }
        if (columnTypes.get("chatMessage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'chatMessage'");
        }
        if (!columnTypes.containsKey("fromUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fromUser'");
        }
        if (columnTypes.get("fromUser") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'fromUser'");
        }
        if (!columnTypes.containsKey("viewed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'viewed'");
        }
        if (columnTypes.get("viewed") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'viewed'");
        }
        if (!columnTypes.containsKey("hidden")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hidden'");
        }
        if (columnTypes.get("hidden") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'hidden'");
        }
        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'state'");
        }
        // The int field state uses the same INTEGER column type as the long fields.
        if (columnTypes.get("state") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'state'");
        }
        if (!columnTypes.containsKey("lastViewed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastViewed'");
        }
        if (columnTypes.get("lastViewed") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'lastViewed'");
        }
    }

    /**
     * The same table name initTable and validateTable use as a literal.
     */
    public static String getTableName() {
        return "class_Chat";
    }

    public static java.util.List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns null until validateTable has run.
     */
    public static java.util.Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * When update is set and "id" is non-null, looks up the row whose primary key equals that id
     * and wraps it in a new proxy. Otherwise, including when no row matches, a new row is created.
     * Each present, non-null key then overwrites its column. Keys that are absent or null, which
     * org.json's isNull treats alike, leave the column as it was.
     */
    public static Chat createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Chat obj = null;
        if (update) {
            Table table = realm.getTable(Chat.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1) {
                    // Binds the proxy by setting its realm and row directly. The row index comes
                    // straight from the findFirstLong hit.
                    obj = new ChatRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // createObject gets no primary key value here; the id from the JSON, if any, is
            // written by setId just below.
            obj = realm.createObject(Chat.class);
        }
        if (!json.isNull("id")) {
            obj.setId(json.getLong("id"));
        }
        if (!json.isNull("projectId")) {
            obj.setProjectId(json.getLong("projectId"));
        }
        if (!json.isNull("userId")) {
            obj.setUserId(json.getLong("userId"));
        }
        if (!json.isNull("providerId")) {
            obj.setProviderId(json.getLong("providerId"));
        }
        // A date may be a string, parsed by JsonUtils.stringToDate, or a number taken as
        // milliseconds since the epoch. For example, 1500 becomes a Date 1.5 seconds after the
        // epoch.
        if (!json.isNull("chatDate")) {
            Object timestamp = json.get("chatDate");
            if (timestamp instanceof String) {
                obj.setChatDate(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setChatDate(new Date(json.getLong("chatDate")));
            }
        }
        // Unlike the other fields, chatMessage checks has() first. An explicit JSON null is stored
        // as "", while an absent key leaves the column untouched.
        if (json.has("chatMessage")) {
            if (json.isNull("chatMessage")) {
                obj.setChatMessage("");
            } else {
                obj.setChatMessage(json.getString("chatMessage"));
            }
        }
        if (!json.isNull("fromUser")) {
            obj.setFromUser(json.getBoolean("fromUser"));
        }
        if (!json.isNull("viewed")) {
            obj.setViewed(json.getBoolean("viewed"));
        }
        if (!json.isNull("hidden")) {
            obj.setHidden(json.getBoolean("hidden"));
        }
        if (!json.isNull("state")) {
            obj.setState(json.getInt("state"));
        }
        if (!json.isNull("lastViewed")) {
            Object timestamp = json.get("lastViewed");
            if (timestamp instanceof String) {
                obj.setLastViewed(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setLastViewed(new Date(json.getLong("lastViewed")));
            }
        }
        return obj;
    }

    /**
     * Always creates a new row, with no primary-key lookup, then reads the object key by key in
     * stream order. Unknown keys, and null values for every field except chatMessage, fall to
     * skipValue, which keeps the reader positioned on the next name.
     */
    public static Chat createUsingJsonStream(Realm realm, JsonReader reader)
        throws java.io.IOException {
        Chat obj = realm.createObject(Chat.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextLong());
            } else if (name.equals("projectId") && reader.peek() != JsonToken.NULL) {
                obj.setProjectId(reader.nextLong());
            } else if (name.equals("userId") && reader.peek() != JsonToken.NULL) {
                obj.setUserId(reader.nextLong());
            } else if (name.equals("providerId") && reader.peek() != JsonToken.NULL) {
                obj.setProviderId(reader.nextLong());
            } else if (name.equals("chatDate") && reader.peek() != JsonToken.NULL) {
                // A numeric timestamp is stored only when it is zero or more. For example, -5 is
                // consumed and dropped, leaving the column unchanged. A string goes to
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setChatDate(new Date(timestamp));
                    }
                } else {
                    obj.setChatDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("chatMessage")) {
                // A null message is stored as "", but the NULL token still has to be consumed,
                // hence skipValue.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setChatMessage("");
                    reader.skipValue();
                } else {
                    obj.setChatMessage(reader.nextString());
                }
            } else if (name.equals("fromUser") && reader.peek() != JsonToken.NULL) {
                obj.setFromUser(reader.nextBoolean());
            } else if (name.equals("viewed") && reader.peek() != JsonToken.NULL) {
                obj.setViewed(reader.nextBoolean());
            } else if (name.equals("hidden") && reader.peek() != JsonToken.NULL) {
                obj.setHidden(reader.nextBoolean());
            } else if (name.equals("state") && reader.peek() != JsonToken.NULL) {
                obj.setState(reader.nextInt());
            } else if (name.equals("lastViewed") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setLastViewed(new Date(timestamp));
                    }
                } else {
                    obj.setLastViewed(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the end of the object opened by beginObject, leaving the reader just past it
        // for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it already belongs to a Realm with the same path.
     * Otherwise, with update set, it looks for a row whose primary key equals object.getId(). A
     * hit is wrapped, cached against the source object and overwritten by update. A miss, or
     * update being false, falls back to copy, which inserts a new row.
     */
    public static Chat copyOrUpdate(Realm realm, Chat object, boolean update, java.util.Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Chat realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Chat.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1) {
                realmObject = new ChatRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache records which proxy stands for the source object.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this id, so the object is inserted through copy instead.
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
     * Creates the row with the source id as its primary key value and caches it before any field
     * is filled. It then copies every field. A null date becomes new Date(0) and a null message
     * becomes "", so these columns are never written as null here.
     */
    public static Chat copy(Realm realm, Chat newObject, boolean update, java.util.Map<RealmObject,RealmObjectProxy> cache) {
        Chat realmObject = realm.createObject(Chat.class, Long.valueOf(newObject.getId()));
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setProjectId(newObject.getProjectId());
        realmObject.setUserId(newObject.getUserId());
        realmObject.setProviderId(newObject.getProviderId());
        realmObject.setChatDate(newObject.getChatDate() != null ? newObject.getChatDate() : new Date(0));
        realmObject.setChatMessage(newObject.getChatMessage() != null ? newObject.getChatMessage() : "");
        realmObject.setFromUser(newObject.isFromUser());
        realmObject.setViewed(newObject.isViewed());
        realmObject.setHidden(newObject.isHidden());
        realmObject.setState(newObject.getState());
        realmObject.setLastViewed(newObject.getLastViewed() != null ? newObject.getLastViewed() : new Date(0));
        return realmObject;
    }

    /**
     * Overwrites every field except id, which already matches because the row was found by it.
     * Nulls are substituted the same way as in copy. Returns the same proxy it was given.
     */
    static Chat update(Realm realm, Chat realmObject, Chat newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setProjectId(newObject.getProjectId());
        realmObject.setUserId(newObject.getUserId());
        realmObject.setProviderId(newObject.getProviderId());
        realmObject.setChatDate(newObject.getChatDate() != null ? newObject.getChatDate() : new Date(0));
        realmObject.setChatMessage(newObject.getChatMessage() != null ? newObject.getChatMessage() : "");
        realmObject.setFromUser(newObject.isFromUser());
        realmObject.setViewed(newObject.isViewed());
        realmObject.setHidden(newObject.isHidden());
        realmObject.setState(newObject.getState());
        realmObject.setLastViewed(newObject.getLastViewed() != null ? newObject.getLastViewed() : new Date(0));
        return realmObject;
    }

    /**
     * Returns "Invalid object" when isValid() is false, without reading the row. Otherwise lists
     * each field in schema order, e.g. "Chat = [{id:3},{projectId:7},...]".
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Chat = [");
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
        stringBuilder.append("{providerId:");
        stringBuilder.append(getProviderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatDate:");
        stringBuilder.append(getChatDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatMessage:");
        stringBuilder.append(getChatMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromUser:");
        stringBuilder.append(isFromUser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewed:");
        stringBuilder.append(isViewed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hidden:");
        stringBuilder.append(isHidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastViewed:");
        stringBuilder.append(getLastViewed());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Mixes the Realm path, table name and row index, so two proxies on the same row hash equally
     * whatever their field values. Starting from 17, each step multiplies by 31 and adds the next
     * part. The long row index is folded to an int by XOR of its high and low halves; for example,
     * row 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another object of exactly this class whose Realm path, table name and row
     * index all match. A plain Chat holding the same field values is never equal. This matches
     * what hashCode hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatRealmProxy aChat = (ChatRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aChat.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aChat.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aChat.row.getIndex()) return false;

        return true;
    }

}
