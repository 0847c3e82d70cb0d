/*
 * Maps Admin objects onto a three-column Realm table named class_Admin, with id as its primary
 * key. initTable builds the table, and validateTable checks an existing one and fills the static
 * column indices that every getter and setter reads, so validateTable must run before any accessor
 * is used. Objects reach the table from a JSONObject, from a streamed JsonReader, or by copying an
 * Admin not yet managed by this Realm. The update paths look up an existing row by id before
 * falling back to a new row. Equality and hashing rest on the Realm path, table name and row
 * index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.Admin;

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

public class AdminRealmProxy extends Admin
        implements RealmObjectProxy {

    /**
     * Column positions of the three fields; they stay 0 until validateTable assigns them from the
     * actual table.
     */
    private static long INDEX_ID;
    private static long INDEX_NAME;
    private static long INDEX_ISSUPER;
    /**
     * Field name to column index, rebuilt on every validateTable call and null before the first
     * one.
     */
    private static Map<String, Long> columnIndices;
    private static final List<String> FIELD_NAMES;
    static {
        // Same order as the columns added in initTable: id, name, isSuper.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("isSuper");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public long getId() {
        // Every accessor checks the owning Realm first, so a stale object fails before the row is
        // read or written.
        realm.checkIfValid();
        return row.getLong(INDEX_ID);
    }

    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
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
    public boolean isSuper() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISSUPER);
    }

    @Override
    public void setIsSuper(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISSUPER, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is built; an existing table is returned as it is, and its columns
        // are checked by validateTable instead.
        if(!transaction.hasTable("class_Admin")) {
            Table table = transaction.getTable("class_Admin");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.BOOLEAN, "isSuper");
            // id gets a search index as well as the primary key, and validateTable rejects a table
            // that lacks either one.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Admin");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Admin")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Admin class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Admin");
        // Exactly three columns are required, so a table with an extra column fails here even when
        // id, name and isSuper all exist.
        if(table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // The count check above guarantees columns 0 to 2 exist; their names and types feed the
        // type checks below.
        for(long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 when no column has that name.
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Admin");
            }
            columnIndices.put(fieldName, index);
        }

        // The statics are written before the type checks, so they are already updated when a later
        // check throws.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_ISSUPER = table.getColumnIndex("isSuper");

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
        if(!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name'");
        }
        if(columnTypes.get("name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name'");
        }
        if(!columnTypes.containsKey("isSuper")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isSuper'");
        }
        if(columnTypes.get("isSuper") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isSuper'");
        }
    }

    public static String getTableName() {
        return "class_Admin";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    @SuppressWarnings("cast")
    public static Admin createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        Admin obj = null;
        // The row lookup needs both update and a usable id; JSONObject.isNull is true for a
        // missing key as well as for JSON null.
        if (update) {
            Table table = realm.getTable(Admin.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new AdminRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // A new row is created when no update was asked for, the id is missing or null, or no row
        // has that id.
        if (obj == null) {
            obj = realm.createObject(Admin.class);
        }
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        // has() separates a missing key from null: a missing name leaves the stored value alone,
        // while null stores "". For example, {"id":4,"name":null} with update on and row 4 present
        // sets that row's name to "" and keeps its isSuper.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        // A missing or null isSuper leaves the current value in place.
        if (!json.isNull("isSuper")) {
            obj.setIsSuper((boolean) json.getBoolean("isSuper"));
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Admin createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Always makes a new row with no primary-key lookup, so streamed input never updates an
        // existing Admin.
        Admin obj = realm.createObject(Admin.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("isSuper")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setIsSuper((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped so that extra JSON properties do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static Admin copyOrUpdate(Realm realm, Admin object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same file path is returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Admin realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Admin.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new AdminRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the source object against its managed row so that other lookups in the
                // same copy pass can reuse it.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row with this id, so the object is copied into a new row instead.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Admin copy(Realm realm, Admin newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The id is passed as the primary key value when the row is created, and is then written
        // again below.
        Admin realmObject = realm.createObject(Admin.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        // A null name is stored as "".
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setIsSuper(newObject.isSuper());
        return realmObject;
    }

    static Admin update(Realm realm, Admin realmObject, Admin newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is not written because the row was found by this same id.
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setIsSuper(newObject.isSuper());
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed row prints a fixed text; otherwise the output looks like Admin =
        // [{id:3},{name:x},{isSuper:false}].
        if (!isValid()) {
            return "Invalid object";
        }
        return "Admin = [" +
                "{id:" + getId() +
                "},{name:" + getName() +
                "},{isSuper:" + isSuper() +
                "}]";
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; index 7 gives
        // 7, while 2^32+1 gives 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so an Admin that is not a proxy never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        AdminRealmProxy aAdmin = (AdminRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aAdmin.realm.getPath();
        // Path, table name and row index are compared in the same order hashCode combines them,
        // which keeps equal objects hashing alike.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAdmin.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aAdmin.row.getIndex()) return false;

        return true;
    }

}
