/*
 * Maps the InvoicePayment model onto one row of the class_InvoicePayment table. Each getter and
 * setter checks the realm, then reads or writes the row column whose index is held in a static
 * field. Those indices and the columnIndices map are set only by validateTable, so it must run
 * against the schema before any accessor or getColumnIndices is used. initTable creates the
 * nine-column table, with id indexed and used as the primary key. The JSON readers, copyOrUpdate,
 * copy and update fill rows through the same setters, and equals and hashCode compare realm path,
 * table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.InvoicePayment;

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

public class InvoicePaymentRealmProxy extends InvoicePayment
        implements RealmObjectProxy {

    /**
     * Static longs start at 0 and are shared by every proxy instance; validateTable replaces them
     * with the real column positions found by name.
     */
    private static long INDEX_ID;
    private static long INDEX_INVOICEID;
    private static long INDEX_PROVIDERID;
    private static long INDEX_DATE;
    private static long INDEX_DIRECTION;
    private static long INDEX_METHOD;
    private static long INDEX_TOTAL;
    private static long INDEX_REFUNDED;
    private static long INDEX_MESSAGE;
    /**
     * Field name to column index, null until validateTable builds it; each validation replaces the
     * whole map.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Field names in the order initTable creates the columns; validateTable looks each one up, and
     * the unmodifiable wrapper keeps callers of getFieldNames from changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("invoiceId");
        fieldNames.add("providerId");
        fieldNames.add("date");
        fieldNames.add("direction");
        fieldNames.add("method");
        fieldNames.add("total");
        fieldNames.add("refunded");
        fieldNames.add("message");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public long getId() {
        // Every accessor in this class calls checkIfValid on the owning realm before touching the
        // row, so a failing check stops the read or write before it happens.
        realm.checkIfValid();
        return row.getLong(INDEX_ID);
    }

    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
    }

    @Override
    public long getInvoiceId() {
        realm.checkIfValid();
        return row.getLong(INDEX_INVOICEID);
    }

    @Override
    public void setInvoiceId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_INVOICEID, value);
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

    @Override
    public Date getDate() {
        realm.checkIfValid();
        return row.getDate(INDEX_DATE);
    }

    @Override
    public void setDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_DATE, value);
    }

    @Override
    public int getDirection() {
        realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits; a stored 4294967297
        // (2^32 + 1) would come back as 1.
        return (int) row.getLong(INDEX_DIRECTION);
    }

    @Override
    public void setDirection(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_DIRECTION, value);
    }

    @Override
    public int getMethod() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_METHOD);
    }

    @Override
    public void setMethod(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_METHOD, value);
    }

    @Override
    public double getTotal() {
        realm.checkIfValid();
        return row.getDouble(INDEX_TOTAL);
    }

    @Override
    public void setTotal(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_TOTAL, value);
    }

    @Override
    public boolean isRefunded() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_REFUNDED);
    }

    @Override
    public void setRefunded(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_REFUNDED, value);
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
     * Builds the columns only when the transaction lacks the table, in FIELD_NAMES order, then
     * indexes id and makes it the primary key. An existing table is returned as it is, without
     * checking its layout.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_InvoicePayment")) {
            Table table = transaction.getTable("class_InvoicePayment");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "invoiceId");
            table.addColumn(ColumnType.INTEGER, "providerId");
            table.addColumn(ColumnType.DATE, "date");
            table.addColumn(ColumnType.INTEGER, "direction");
            table.addColumn(ColumnType.INTEGER, "method");
            table.addColumn(ColumnType.DOUBLE, "total");
            table.addColumn(ColumnType.BOOLEAN, "refunded");
            table.addColumn(ColumnType.STRING, "message");
            // validateTable later requires both this search index and the primary key on id, so a
            // table built here passes those checks.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_InvoicePayment");
    }

    /**
     * Compares the stored table with this class and throws RealmMigrationNeededException, carrying
     * the realm path, at the first mismatch: missing table, a column count other than 9, a field
     * name not found, then a wrong type, and for id a missing primary key or search index. It also
     * records the column indices every accessor depends on.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_InvoicePayment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The InvoicePayment class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_InvoicePayment");
        if(table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        // Maps name to type for columns 0 to 8; the count check above makes these all of the
        // table's columns.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for(long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        // getColumnIndex returns -1 for an absent name, and that case is reported here before any
        // type check runs.
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type InvoicePayment");
            }
            columnIndices.put(fieldName, index);
        }

        // Indices come from name lookups, not positions, so the columns may be stored in any order
        // as long as the names and types match.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_INVOICEID = table.getColumnIndex("invoiceId");
        INDEX_PROVIDERID = table.getColumnIndex("providerId");
        INDEX_DATE = table.getColumnIndex("date");
        INDEX_DIRECTION = table.getColumnIndex("direction");
        INDEX_METHOD = table.getColumnIndex("method");
        INDEX_TOTAL = table.getColumnIndex("total");
        INDEX_REFUNDED = table.getColumnIndex("refunded");
        INDEX_MESSAGE = table.getColumnIndex("message");

        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // id must be the primary key, matching what initTable sets up; copyOrUpdate and the JSON
        // update path look rows up through this key.
        if(table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        }
        if(!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
        }
        if(!columnTypes.containsKey("invoiceId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invoiceId'");
        }
        if(columnTypes.get("invoiceId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'invoiceId'");
        }
        if(!columnTypes.containsKey("providerId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'providerId'");
        }
        if(columnTypes.get("providerId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'providerId'");
        }
        if(!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date'");
        }
        if(columnTypes.get("date") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'date'");
        }
        if(!columnTypes.containsKey("direction")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'direction'");
        }
        if(columnTypes.get("direction") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'direction'");
        }
        if(!columnTypes.containsKey("method")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'method'");
        }
        if(columnTypes.get("method") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'method'");
        }
        if(!columnTypes.containsKey("total")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'total'");
        }
        if(columnTypes.get("total") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'total'");
        }
        if(!columnTypes.containsKey("refunded")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'refunded'");
        }
        if(columnTypes.get("refunded") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'refunded'");
        }
        if(!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message'");
        }
        if(columnTypes.get("message") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message'");
        }
    }

    public static String getTableName() {
        return "class_InvoicePayment";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true and a non-null id, this reuses the row whose primary key equals that id;
     * otherwise it creates a new object. It then writes each field that is present and non-null.
     * JSONObject.isNull is also true for absent keys, so missing fields keep the row's current
     * values. Example: {"id":5,"total":12.5} with update true and row 5 present changes only total
     * on that row.
     */
    @SuppressWarnings("cast")
    public static InvoicePayment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        InvoicePayment obj = null;
        if (update) {
            Table table = realm.getTable(InvoicePayment.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new InvoicePaymentRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(InvoicePayment.class);
        }
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        if (!json.isNull("invoiceId")) {
            obj.setInvoiceId((long) json.getLong("invoiceId"));
        }
        if (!json.isNull("providerId")) {
            obj.setProviderId((long) json.getLong("providerId"));
        }
        // A string date is parsed by JsonUtils.stringToDate. Any other value is read with getLong
        // as milliseconds since the epoch, so 0 gives the epoch itself.
        if (!json.isNull("date")) {
            Object timestamp = json.get("date");
            if (timestamp instanceof String) {
                obj.setDate(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setDate(new Date(json.getLong("date")));
            }
        }
        if (!json.isNull("direction")) {
            obj.setDirection((int) json.getInt("direction"));
        }
        if (!json.isNull("method")) {
            obj.setMethod((int) json.getInt("method"));
        }
        if (!json.isNull("total")) {
            obj.setTotal((double) json.getDouble("total"));
        }
        if (!json.isNull("refunded")) {
            obj.setRefunded((boolean) json.getBoolean("refunded"));
        }
        // Unlike the other fields, message tells absent from null: an absent key leaves it
        // unchanged, while an explicit null stores an empty string.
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
     * Always creates a new object, with no primary key lookup, then reads one JSON object from the
     * stream field by field. Null values and unknown names are consumed with skipValue, so the
     * reader stays aligned for endObject.
     */
    @SuppressWarnings("cast")
    public static InvoicePayment createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        InvoicePayment obj = realm.createObject(InvoicePayment.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("invoiceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setInvoiceId((long) reader.nextLong());
                }
            } else if (name.equals("providerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setProviderId((long) reader.nextLong());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setDate(new Date(timestamp));
                    }
                } else {
                    obj.setDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("direction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setDirection((int) reader.nextInt());
                }
            } else if (name.equals("method")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setMethod((int) reader.nextInt());
                }
            } else if (name.equals("total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setTotal((double) reader.nextDouble());
                }
            } else if (name.equals("refunded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setRefunded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("message")) {
                // The empty string is stored first, and then the null token is still consumed;
                // otherwise the next nextName call would meet a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setMessage("");
                    reader.skipValue();
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already bound to a realm with the same path is returned unchanged. Otherwise, with
     * update true, a row with the same id is wrapped, cached against the source object and
     * overwritten by update. If no such row exists, or update is false, copy inserts a new row.
     */
    public static InvoicePayment copyOrUpdate(Realm realm, InvoicePayment object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        InvoicePayment realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(InvoicePayment.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new InvoicePaymentRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static InvoicePayment copy(Realm realm, InvoicePayment newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with newObject's id as its primary key. The source object is cached
        // against the new proxy before any field is copied.
        InvoicePayment realmObject = realm.createObject(InvoicePayment.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setInvoiceId(newObject.getInvoiceId());
        realmObject.setProviderId(newObject.getProviderId());
        // A null date is stored as new Date(0) and a null message as an empty string, so these
        // columns never receive null from a copy.
        realmObject.setDate(newObject.getDate() != null ? newObject.getDate() : new Date(0));
        realmObject.setDirection(newObject.getDirection());
        realmObject.setMethod(newObject.getMethod());
        realmObject.setTotal(newObject.getTotal());
        realmObject.setRefunded(newObject.isRefunded());
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        return realmObject;
    }

    /**
     * Overwrites every field except id, which already matches because the row was found by it.
     * Null date and message get the same substitutes as in copy.
     */
    static InvoicePayment update(Realm realm, InvoicePayment realmObject, InvoicePayment newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setInvoiceId(newObject.getInvoiceId());
        realmObject.setProviderId(newObject.getProviderId());
        realmObject.setDate(newObject.getDate() != null ? newObject.getDate() : new Date(0));
        realmObject.setDirection(newObject.getDirection());
        realmObject.setMethod(newObject.getMethod());
        realmObject.setTotal(newObject.getTotal());
        realmObject.setRefunded(newObject.isRefunded());
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // isValid is inherited; when it is false, the fields are not read and this fixed text is
        // returned.
        if (!isValid()) {
            return "Invalid object";
        }
        return "InvoicePayment = [" +
                "{id:" + getId() +
                "},{invoiceId:" + getInvoiceId() +
                "},{providerId:" + getProviderId() +
                "},{date:" + getDate() +
                "},{direction:" + getDirection() +
                "},{method:" + getMethod() +
                "},{total:" + getTotal() +
                "},{refunded:" + isRefunded() +
                "},{message:" + getMessage() +
                "}]";
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, never the field values, so the hash
        // stays the same while setters change data on the row.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; for index 5
        // the high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means only another InvoicePaymentRealmProxy can be equal, never a
        // plain InvoicePayment or a subclass.
        if (o == null || getClass() != o.getClass()) return false;

        InvoicePaymentRealmProxy aInvoicePayment = (InvoicePaymentRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aInvoicePayment.realm.getPath();
        // A null-tolerant comparison: two null paths count as equal, and a null path never equals
        // a non-null one.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aInvoicePayment.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm, same table and same row index means both proxies refer to one stored row.
        if (row.getIndex() != aInvoicePayment.row.getIndex()) return false;

        return true;
    }

}
