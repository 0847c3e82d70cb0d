/*
 * Binds the Product model to a Realm table named class_Product with six columns: an id, a double
 * rate and four text fields. Getters and setters go to the bound row through static column indexes
 * that validateTable fills from the stored table, so validation has to come before any accessor,
 * toString or getColumnIndices call. initTable creates the table when it is absent. The JSON
 * readers and copyOrUpdate create or find a row, keyed by id when updating, and fill it field by
 * field, storing empty strings for null text. equals and hashCode use Realm path, table name and
 * row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.Product;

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
 * No field values are kept in the object. Each accessor calls realm.checkIfValid and then reads or
 * writes the row at the matching INDEX_ constant.
 */
public class ProductRealmProxy extends Product
        implements RealmObjectProxy {

    /**
     * Column positions in class_Product, left at 0 until validateTable reads them from the table.
     */
    private static long INDEX_ID;
    private static long INDEX_NAME;
    private static long INDEX_DESCRIPTION;
    private static long INDEX_RATE;
    private static long INDEX_TAXES;
    private static long INDEX_MESSAGE;
    /**
     * Name to column index. It is null before the first validateTable call and replaced by a new
     * map on each call.
     */
    private static Map<String, Long> columnIndices;
    private static final List<String> FIELD_NAMES;
    static {
        // Same order as the columns initTable adds; validateTable checks each name against the
        // table.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("description");
        fieldNames.add("rate");
        fieldNames.add("taxes");
        fieldNames.add("message");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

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
    public String getDescription() {
        realm.checkIfValid();
        return row.getString(INDEX_DESCRIPTION);
    }

    @Override
    public void setDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_DESCRIPTION, value);
    }

    @Override
    public double getRate() {
        realm.checkIfValid();
        // Stored in a DOUBLE column, so the value passes between row and Java without conversion.
        return row.getDouble(INDEX_RATE);
    }

    @Override
    public void setRate(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_RATE, value);
    }

    @Override
    public String getTaxes() {
        realm.checkIfValid();
        return row.getString(INDEX_TAXES);
    }

    @Override
    public void setTaxes(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TAXES, value);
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
     * Creates class_Product only when it is absent, adding the six columns in FIELD_NAMES order
     * and making id an indexed primary key. An existing table is returned without any check of its
     * columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Product")) {
            Table table = transaction.getTable("class_Product");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.STRING, "description");
            table.addColumn(ColumnType.DOUBLE, "rate");
            table.addColumn(ColumnType.STRING, "taxes");
            table.addColumn(ColumnType.STRING, "message");
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Product");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch with this model: no table, a
     * column count other than 6, a missing name, or a wrong type, key or search index. It also
     * sets columnIndices and the INDEX_ fields that the accessors need.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Product")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Product class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Product");
        if(table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Collects name and type for columns 0 to 5; the exact count check above makes that range
        // cover the whole table.
        for(long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // -1 is what getColumnIndex returns for an unknown name. The map may then hold only
            // the names checked before it.
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Product");
            }
            columnIndices.put(fieldName, index);
        }

        INDEX_ID = table.getColumnIndex("id");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_DESCRIPTION = table.getColumnIndex("description");
        INDEX_RATE = table.getColumnIndex("rate");
        INDEX_TAXES = table.getColumnIndex("taxes");
        INDEX_MESSAGE = table.getColumnIndex("message");

        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // id must be the primary key column and carry a search index; initTable sets up both.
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
        if(!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description'");
        }
        if(columnTypes.get("description") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description'");
        }
        if(!columnTypes.containsKey("rate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rate'");
        }
        // rate has to be DOUBLE; a column of any other type is rejected rather than converted.
        if(columnTypes.get("rate") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'rate'");
        }
        if(!columnTypes.containsKey("taxes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'taxes'");
        }
        if(columnTypes.get("taxes") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'taxes'");
        }
        if(!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message'");
        }
        if(columnTypes.get("message") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message'");
        }
    }

    public static String getTableName() {
        return "class_Product";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * When update is set and id is neither missing nor null, this reuses the row with that primary
     * key; otherwise it creates one. Text keys given as null store "", absent text keys are left
     * alone, and id and rate are written only when present and not null.
     */
    @SuppressWarnings("cast")
    public static Product createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        Product obj = null;
        if (update) {
            Table table = realm.getTable(Product.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // -1 means no row has this id, so a new object is created below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new ProductRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(Product.class);
        }
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription("");
            } else {
                obj.setDescription((String) json.getString("description"));
            }
        }
        // A missing or null rate keeps the value the row already holds; for {"rate": 12.5} the
        // column becomes 12.5.
        if (!json.isNull("rate")) {
            obj.setRate((double) json.getDouble("rate"));
        }
        if (json.has("taxes")) {
            if (json.isNull("taxes")) {
                obj.setTaxes("");
            } else {
                obj.setTaxes((String) json.getString("taxes"));
            }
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

    @SuppressWarnings("cast")
    public static Product createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Always inserts a new row, with no lookup by id, and reads exactly one JSON object. Names
        // are applied in stream order, and any other name is skipped along with its value.
        Product obj = realm.createObject(Product.class);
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
                    // The null still has to be consumed after storing "", or the following
                    // nextName call would meet a value instead of a name.
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setDescription("");
                    reader.skipValue();
                } else {
                    obj.setDescription((String) reader.nextString());
                }
            } else if (name.equals("rate")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null rate, like a null id, is consumed without a write, so the row keeps
                    // what createObject gave it.
                    reader.skipValue();
                } else {
                    obj.setRate((double) reader.nextDouble());
                }
            } else if (name.equals("taxes")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setTaxes("");
                    reader.skipValue();
                } else {
                    obj.setTaxes((String) reader.nextString());
                }
            } else if (name.equals("message")) {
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
        // hasNext returned false, so the closing brace is next for endObject.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the argument unchanged if its Realm has the target's path. Otherwise, with update
     * set, a row whose primary key equals object.getId() is overwritten through update. With no
     * such row, or with update false, copy inserts a new one. Either way, the source is cached
     * against the managed object.
     */
    public static Product copyOrUpdate(Realm realm, Product object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Product realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Product.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new ProductRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row matches this id, so the update request becomes an insert.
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
     * Creates the row with its key and caches it against the source before copying. It then writes
     * every field, turning null text into "".
     */
    public static Product copy(Realm realm, Product newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Product realmObject = realm.createObject(Product.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        realmObject.setRate(newObject.getRate());
        realmObject.setTaxes(newObject.getTaxes() != null ? newObject.getTaxes() : "");
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        return realmObject;
    }

    /**
     * Rewrites all fields except id on a row that was found by id. For example, a source with name
     * null and rate 9.99 leaves name "" and rate 9.99.
     */
    static Product update(Realm realm, Product realmObject, Product newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        realmObject.setRate(newObject.getRate());
        realmObject.setTaxes(newObject.getTaxes() != null ? newObject.getTaxes() : "");
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // An object failing isValid prints fixed text without touching its row.
        if (!isValid()) {
            return "Invalid object";
        }
        return "Product = [" +
                "{id:" + getId() +
                "},{name:" + getName() +
                "},{description:" + getDescription() +
                "},{rate:" + getRate() +
                "},{taxes:" + getTaxes() +
                "},{message:" + getMessage() +
                "}]";
    }

    /**
     * Hash of Realm path, table name and row index, the same values equals compares. The 64-bit
     * index is folded by xoring its two halves, so index 7 contributes 7.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another ProductRealmProxy can match; an unmanaged Product with the same values
        // never does.
        if (o == null || getClass() != o.getClass()) return false;

        ProductRealmProxy aProduct = (ProductRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aProduct.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aProduct.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Matching path and table plus the same row index mean both proxies point at the same
        // stored row.
        if (row.getIndex() != aProduct.row.getIndex()) return false;

        return true;
    }

}
