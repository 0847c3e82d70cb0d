/*
 * Binds a nine-column ChatUser table in a Realm to the ChatUser model: each getter or setter reads
 * or writes one column of this proxy's row, using static column indices. initTable creates the
 * table with an integer primary key "id" and eight string columns. validateTable checks an
 * existing table against that shape and fills the static indices, so it has to run before any
 * accessor is used. The JSON readers and copyOrUpdate, copy and update move values into stored
 * rows, turning a null string into "". equals and hashCode identify a proxy by Realm path, table
 * name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.ChatUser;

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

public class ChatUserRealmProxy extends ChatUser
        implements RealmObjectProxy {

    /**
     * Column positions for each field, static and shared by every ChatUserRealmProxy, assigned
     * only in validateTable. Until that runs each holds Java's default 0, so every accessor would
     * address column 0.
     */
    private static long INDEX_ID;
    private static long INDEX_EMAIL;
    private static long INDEX_NAME;
    private static long INDEX_PHONE;
    private static long INDEX_STREET;
    private static long INDEX_LOCALITY;
    private static long INDEX_REGION;
    private static long INDEX_POSTALCODE;
    private static long INDEX_PROFILEIMAGEURL;
    /**
     * Field name to column index, rebuilt by each validateTable call; it stays null until the
     * first call, and that null is what getColumnIndices returns before then.
     */
    private static Map<String, Long> columnIndices;
    private static final List<String> FIELD_NAMES;
    static {
        // Names in the same order as the columns initTable adds; wrapped unmodifiable so callers
        // of getFieldNames cannot change the list that validateTable walks.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("email");
        fieldNames.add("name");
        fieldNames.add("phone");
        fieldNames.add("street");
        fieldNames.add("locality");
        fieldNames.add("region");
        fieldNames.add("postalCode");
        fieldNames.add("profileImageUrl");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Each accessor calls realm.checkIfValid before touching row, then goes through the static
     * column index for its own field.
     */
    @Override
    public long getId() {
        realm.checkIfValid();
        return row.getLong(INDEX_ID);
    }

    /**
     * Writes the primary key column directly; the new value is what later findFirstLong lookups in
     * copyOrUpdate and createOrUpdateUsingJsonObject will match against.
     */
    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
    }

    @Override
    public String getEmail() {
        realm.checkIfValid();
        return row.getString(INDEX_EMAIL);
    }

    @Override
    public void setEmail(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EMAIL, value);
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
    public String getPhone() {
        realm.checkIfValid();
        return row.getString(INDEX_PHONE);
    }

    @Override
    public void setPhone(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PHONE, value);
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
        return row.getString(INDEX_POSTALCODE);
    }

    @Override
    public void setPostalCode(String value) {
        realm.checkIfValid();
        row.setString(INDEX_POSTALCODE, value);
    }

    @Override
    public String getProfileImageUrl() {
        realm.checkIfValid();
        return row.getString(INDEX_PROFILEIMAGEURL);
    }

    @Override
    public void setProfileImageUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PROFILEIMAGEURL, value);
    }

    /**
     * Creates the table only when absent, adding columns in FIELD_NAMES order, then a search index
     * on "id" and "id" as primary key. An existing table is returned as is, without any check of
     * its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_ChatUser")) {
            Table table = transaction.getTable("class_ChatUser");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "email");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.STRING, "phone");
            table.addColumn(ColumnType.STRING, "street");
            table.addColumn(ColumnType.STRING, "locality");
            table.addColumn(ColumnType.STRING, "region");
            table.addColumn(ColumnType.STRING, "postalCode");
            table.addColumn(ColumnType.STRING, "profileImageUrl");
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_ChatUser");
    }

    /**
     * Throws RealmMigrationNeededException, carrying the Realm path, at the first mismatch:
     * missing table, a column count other than 9, a field name not found, a wrong column type, or
     * "id" lacking the primary key or search index. On success the INDEX_ fields and columnIndices
     * reflect this table.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_ChatUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ChatUser class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ChatUser");
        // Exactly 9 columns are required, so an extra column fails here just as a missing one
        // does.
        if(table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        // Names to types for columns 0 to 8, collected once for the per-field type checks below;
        // the count check guarantees those positions exist.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for(long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex gives -1 for a name the table lacks, and throwing here stops
            // validation before any INDEX_ field is assigned.
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type ChatUser");
            }
            columnIndices.put(fieldName, index);
        }

        INDEX_ID = table.getColumnIndex("id");
        INDEX_EMAIL = table.getColumnIndex("email");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_PHONE = table.getColumnIndex("phone");
        INDEX_STREET = table.getColumnIndex("street");
        INDEX_LOCALITY = table.getColumnIndex("locality");
        INDEX_REGION = table.getColumnIndex("region");
        INDEX_POSTALCODE = table.getColumnIndex("postalCode");
        INDEX_PROFILEIMAGEURL = table.getColumnIndex("profileImageUrl");

        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // The primary key must be the id column itself; a table keyed on some other column fails
        // here even when id exists with the right type.
        if(table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        }
        if(!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
        }
        if(!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email'");
        }
        if(columnTypes.get("email") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email'");
        }
        if(!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name'");
        }
        if(columnTypes.get("name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name'");
        }
        if(!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phone'");
        }
        if(columnTypes.get("phone") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phone'");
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
        if(!columnTypes.containsKey("profileImageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profileImageUrl'");
        }
        if(columnTypes.get("profileImageUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'profileImageUrl'");
        }
    }

    public static String getTableName() {
        return "class_ChatUser";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Reuses a stored row when update is true and the JSON "id" matches a stored primary key;
     * otherwise creates a new object. A key absent from the JSON leaves that column as it was, and
     * a key present with JSON null writes "". For example {"id":7,"name":null} with update true
     * and a stored row 7 blanks name on that row and keeps its other values.
     */
    @SuppressWarnings("cast")
    public static ChatUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        ChatUser obj = null;
        if (update) {
            Table table = realm.getTable(ChatUser.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for an absent key and for an explicit null, so input
            // without "id" skips the lookup and always gets a new object.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new ChatUserRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Created with no key value given; the id is written just below when the JSON has one.
            obj = realm.createObject(ChatUser.class);
        }
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail("");
            } else {
                obj.setEmail((String) json.getString("email"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                obj.setPhone("");
            } else {
                obj.setPhone((String) json.getString("phone"));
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
        if (json.has("profileImageUrl")) {
            if (json.isNull("profileImageUrl")) {
                obj.setProfileImageUrl("");
            } else {
                obj.setProfileImageUrl((String) json.getString("profileImageUrl"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object before reading, so unlike createOrUpdateUsingJsonObject it never
     * reuses a stored row. It reads one JSON object name by name: a null string value becomes "",
     * a null id is skipped and the new row keeps its default id, and unknown names have their
     * values skipped. A name that appears twice is applied twice, so the last value wins.
     */
    @SuppressWarnings("cast")
    public static ChatUser createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        ChatUser obj = realm.createObject(ChatUser.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The NULL token still has to be consumed with skipValue, or the next nextName
                // call would fail on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEmail("");
                    reader.skipValue();
                } else {
                    obj.setEmail((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPhone("");
                    reader.skipValue();
                } else {
                    obj.setPhone((String) reader.nextString());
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
            } else if (name.equals("profileImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setProfileImageUrl("");
                    reader.skipValue();
                } else {
                    obj.setProfileImageUrl((String) reader.nextString());
                }
            } else {
                // skipValue consumes the whole value, including nested arrays or objects, leaving
                // the reader on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader ends up past this object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already attached to a Realm with the same path is returned unchanged. Otherwise,
     * with update true, a stored row with the same id is bound to a new proxy, recorded in cache
     * and overwritten through update; when no such row exists, or update is false, copy inserts a
     * new row. cache maps each input object to the proxy that now holds its data.
     */
    public static ChatUser copyOrUpdate(Realm realm, ChatUser object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Compares Realm paths rather than Realm instances, so an object from another instance
        // opened on the same file also counts as already stored.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ChatUser realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ChatUser.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new ChatUserRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row with this id: fall through to copy, which creates one.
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
     * Creates the row keyed by newObject's id and records it in cache before copying, then writes
     * each field with null strings replaced by "".
     */
    public static ChatUser copy(Realm realm, ChatUser newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ChatUser realmObject = realm.createObject(ChatUser.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setEmail(newObject.getEmail() != null ? newObject.getEmail() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setPhone(newObject.getPhone() != null ? newObject.getPhone() : "");
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
        realmObject.setRegion(newObject.getRegion() != null ? newObject.getRegion() : "");
        realmObject.setPostalCode(newObject.getPostalCode() != null ? newObject.getPostalCode() : "");
        realmObject.setProfileImageUrl(newObject.getProfileImageUrl() != null ? newObject.getProfileImageUrl() : "");
        return realmObject;
    }

    /**
     * Overwrites every string column of the bound row from newObject, null becoming ""; id is not
     * written because the row was found by that same id.
     */
    static ChatUser update(Realm realm, ChatUser realmObject, ChatUser newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setEmail(newObject.getEmail() != null ? newObject.getEmail() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setPhone(newObject.getPhone() != null ? newObject.getPhone() : "");
        realmObject.setStreet(newObject.getStreet() != null ? newObject.getStreet() : "");
        realmObject.setLocality(newObject.getLocality() != null ? newObject.getLocality() : "");
        realmObject.setRegion(newObject.getRegion() != null ? newObject.getRegion() : "");
        realmObject.setPostalCode(newObject.getPostalCode() != null ? newObject.getPostalCode() : "");
        realmObject.setProfileImageUrl(newObject.getProfileImageUrl() != null ? newObject.getProfileImageUrl() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because each getter below reads from row.
        if (!isValid()) {
            return "Invalid object";
        }
        return "ChatUser = [" +
                "{id:" + getId() +
                "},{email:" + getEmail() +
                "},{name:" + getName() +
                "},{phone:" + getPhone() +
                "},{street:" + getStreet() +
                "},{locality:" + getLocality() +
                "},{region:" + getRegion() +
                "},{postalCode:" + getPostalCode() +
                "},{profileImageUrl:" + getProfileImageUrl() +
                "}]";
    }

    /**
     * Hash of Realm path, table name and row index in the 17/31 pattern, using the same three
     * values equals compares. The long index folds to an int by xoring its halves: index 5 gives 5
     * ^ 0 = 5, so the result is 31 * (31 * (31 * 17 + pathHash) + tableHash) + 5.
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
     * Two proxies are equal when they share Realm path, table name and row index, so separate
     * instances for one stored row compare equal and field values are never compared. The getClass
     * test means a plain ChatUser never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatUserRealmProxy aChatUser = (ChatUserRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aChatUser.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aChatUser.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aChatUser.row.getIndex()) return false;

        return true;
    }

}
