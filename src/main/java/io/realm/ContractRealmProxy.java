/*
 * Binds a Contract to one row of the "class_Contract" table, so that each getter and setter reads
 * or writes that row's column directly. initTable creates the six-column table with an indexed
 * "id" primary key. validateTable checks an existing table and is the only place that sets the
 * static column indexes the accessors depend on, so it has to run before any accessor is used. The
 * static factory methods build managed objects from a JSONObject, a streaming JsonReader or an
 * unmanaged Contract, either adding a new row or reusing the row whose id matches. Equality and
 * hashing identify a row by realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.Contract;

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
 * The inherited realm and row fields tie each instance to a live row; the factory methods below
 * set them directly on proxies they build for rows that already exist.
 */
public class ContractRealmProxy extends Contract
        implements RealmObjectProxy {

    /**
     * Column positions used by every accessor. They stay at the default 0 until validateTable
     * resolves them from the actual table.
     */
    private static long INDEX_ID;
    private static long INDEX_NAME;
    private static long INDEX_TERMS;
    private static long INDEX_ESTIMATEDEFAULT;
    private static long INDEX_INVOICEDEFAULT;
    private static long INDEX_MESSAGE;
    /**
     * Null until validateTable runs; after that it maps each of the six field names to its column
     * position.
     */
    private static Map<String, Long> columnIndices;
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the order in which initTable adds the columns, and validateTable
        // walks this list to resolve each column.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("terms");
        fieldNames.add("estimateDefault");
        fieldNames.add("invoiceDefault");
        fieldNames.add("message");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public long getId() {
        // Each accessor follows this pattern: realm.checkIfValid() first, then a typed read or
        // write on the current row at the column index resolved in validateTable.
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
    public String getTerms() {
        realm.checkIfValid();
        return row.getString(INDEX_TERMS);
    }

    @Override
    public void setTerms(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TERMS, value);
    }

    @Override
    public boolean isEstimateDefault() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ESTIMATEDEFAULT);
    }

    @Override
    public void setEstimateDefault(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ESTIMATEDEFAULT, value);
    }

    @Override
    public boolean isInvoiceDefault() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_INVOICEDEFAULT);
    }

    @Override
    public void setInvoiceDefault(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_INVOICEDEFAULT, value);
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

    /**
     * Creates and configures the table only when it is absent; an existing table is returned as
     * is, with no check of its columns, which is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Contract")) {
            Table table = transaction.getTable("class_Contract");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.STRING, "terms");
            table.addColumn(ColumnType.BOOLEAN, "estimateDefault");
            table.addColumn(ColumnType.BOOLEAN, "invoiceDefault");
            table.addColumn(ColumnType.STRING, "message");
            // The search index is added to "id" before it becomes the primary key, and
            // validateTable later requires both.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Contract");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch with the expected schema, so a
     * partly matching table is reported by its first problem only.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Contract")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Contract class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Contract");
        // The count must be exactly 6, so a table with all six fields plus one extra column still
        // fails here.
        if(table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        // Column positions run from 0 to 5 because of the count check, so this map holds every
        // column's name and type.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for(long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex gives -1 for an unknown name, which means the field was renamed or
            // dropped.
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Contract");
            }
            columnIndices.put(fieldName, index);
        }

        // The loop above has proven that every name exists, so none of these indexes can be -1.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_TERMS = table.getColumnIndex("terms");
        INDEX_ESTIMATEDEFAULT = table.getColumnIndex("estimateDefault");
        INDEX_INVOICEDEFAULT = table.getColumnIndex("invoiceDefault");
        INDEX_MESSAGE = table.getColumnIndex("message");

        // Each field must have the column type that fits its Java type: INTEGER for the long,
        // STRING for the Strings, BOOLEAN for the booleans.
        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // The table's primary key position has to equal the "id" column's position; a table keyed
        // on another column, or on none, fails.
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
        if(!columnTypes.containsKey("terms")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'terms'");
        }
        if(columnTypes.get("terms") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'terms'");
        }
        if(!columnTypes.containsKey("estimateDefault")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'estimateDefault'");
        }
        if(columnTypes.get("estimateDefault") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'estimateDefault'");
        }
        if(!columnTypes.containsKey("invoiceDefault")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invoiceDefault'");
        }
        if(columnTypes.get("invoiceDefault") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'invoiceDefault'");
        }
        if(!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message'");
        }
        if(columnTypes.get("message") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message'");
        }
    }

    public static String getTableName() {
        return "class_Contract";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Upserts from a JSONObject. With update true and a non-null "id", the row is looked up by
     * primary key and reused if it exists; otherwise a new object is created.
     */
    @SuppressWarnings("cast")
    public static Contract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        Contract obj = null;
        if (update) {
            Table table = realm.getTable(Contract.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true for a missing key, so an absent "id" skips the lookup
            // just as an explicit null does.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new ContractRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(Contract.class);
        }
        // On a reused row this writes the same id it was found by, so the key does not change.
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        // String fields follow three cases: key absent leaves the column unchanged, explicit null
        // stores "", and any other value is stored as its string. For example, with update true
        // and row 7 present, {"id":7,"name":null} sets name to "" and leaves terms and message as
        // they were.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("terms")) {
            if (json.isNull("terms")) {
                obj.setTerms("");
            } else {
                obj.setTerms((String) json.getString("terms"));
            }
        }
        // Booleans have no null form here, so a missing or null key leaves the current value in
        // place.
        if (!json.isNull("estimateDefault")) {
            obj.setEstimateDefault((boolean) json.getBoolean("estimateDefault"));
        }
        if (!json.isNull("invoiceDefault")) {
            obj.setInvoiceDefault((boolean) json.getBoolean("invoiceDefault"));
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage("");
            } else {
                obj.setMessage((String) json.getString("message"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup, and fills it in the order the keys
     * appear in the stream.
     */
    @SuppressWarnings("cast")
    public static Contract createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Contract obj = realm.createObject(Contract.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed and ignored, so the new row keeps whatever id createObject
                // gave it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // As in the JSONObject path, a null string is stored as ""; skipValue still
                    // has to consume the null token so the reader moves on to the next name.
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("terms")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setTerms("");
                    reader.skipValue();
                } else {
                    obj.setTerms((String) reader.nextString());
                }
            } else if (name.equals("estimateDefault")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setEstimateDefault((boolean) reader.nextBoolean());
                }
            } else if (name.equals("invoiceDefault")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setInvoiceDefault((boolean) reader.nextBoolean());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setMessage("");
                    reader.skipValue();
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else {
                // Unknown property names have their values skipped, so extra JSON properties do
                // not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static Contract copyOrUpdate(Realm realm, Contract object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a realm with the same path is returned unchanged, with no
        // copy and no cache entry.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Contract realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Contract.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the unmanaged object's id in the primary key column; -1 means no row has
            // that key yet.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new ContractRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The original object is mapped to its managed proxy so that callers sharing this
                // cache can reuse the proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // If no row matches, the object is copied as new instead, and the caller's update
                // flag is passed on unchanged.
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
     * Creates a row with the object's id as primary key value, records it in the cache before
     * filling fields, then copies every field and turns null strings into "".
     */
    public static Contract copy(Realm realm, Contract newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Contract realmObject = realm.createObject(Contract.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setTerms(newObject.getTerms() != null ? newObject.getTerms() : "");
        realmObject.setEstimateDefault(newObject.isEstimateDefault());
        realmObject.setInvoiceDefault(newObject.isInvoiceDefault());
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        return realmObject;
    }

    /**
     * Overwrites every field except id, which already matches because the row was found by it;
     * null strings become "" as in copy.
     */
    static Contract update(Realm realm, Contract realmObject, Contract newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setTerms(newObject.getTerms() != null ? newObject.getTerms() : "");
        realmObject.setEstimateDefault(newObject.isEstimateDefault());
        realmObject.setInvoiceDefault(newObject.isInvoiceDefault());
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed marker instead of reading columns,
        // because the accessors would not be able to reach a valid row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Prints every field in declaration order, for example "Contract =
        // [{id:3},{name:A},{terms:},{estimateDefault:true},{invoiceDefault:false},{message:}]".
        return "Contract = [" +
                "{id:" + getId() +
                "},{name:" + getName() +
                "},{terms:" + getTerms() +
                "},{estimateDefault:" + isEstimateDefault() +
                "},{invoiceDefault:" + isInvoiceDefault() +
                "},{message:" + getMessage() +
                "}]";
    }

    @Override
    public int hashCode() {
        // The hash comes from where the row lives, not from its contents, so it matches equals and
        // stays the same when fields change.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; for index 5
        // the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in realms with the
     * same path, even if they were built separately; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class has to match, so a plain unmanaged Contract never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ContractRealmProxy aContract = (ContractRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aContract.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aContract.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aContract.row.getIndex()) return false;

        return true;
    }

}
