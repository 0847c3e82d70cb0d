/*
 * Binds the Portfolio model to a Realm table named "class_Portfolio", where each getter and setter
 * reads or writes one column of the backing row at a column position held in a static field.
 * initTable creates the eleven-column table with an indexed primary key on id. validateTable
 * checks an existing table's shape and fills the static positions and the columnIndices map; until
 * it runs, every INDEX_ field is 0 and columnIndices is null. JSON import from an object or a
 * stream, and copyOrUpdate with copy and update, create or locate managed rows and fill them,
 * turning null strings into "". Equality and hashing use the realm path, table name and row index
 * rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.Portfolio;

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
 * Managed proxy for Portfolio: it keeps no field values of its own, and every access goes through
 * the realm and row fields reached through Portfolio, which the factory methods below assign.
 */
public class PortfolioRealmProxy extends Portfolio
        implements RealmObjectProxy {

    /**
     * Column positions in the backing table, shared by all instances; only validateTable assigns
     * them, reading each one from the table by column name.
     */
    private static long INDEX_ID;
    private static long INDEX_NAME;
    private static long INDEX_HOMEOWNERNAME;
    private static long INDEX_PRICE;
    private static long INDEX_DELETED;
    private static long INDEX_PICTURECOUNT;
    private static long INDEX_LOCATION;
    private static long INDEX_PROJECTID;
    private static long INDEX_USERID;
    private static long INDEX_COVERIMAGEURL;
    private static long INDEX_DESCRIPTION;
    /**
     * Maps each field name to its column position; validateTable rebuilds it on every call, and it
     * stays null before the first call.
     */
    private static Map<String, Long> columnIndices;
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the order in which initTable adds columns, and validateTable
        // looks up every name in this list.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("homeownerName");
        fieldNames.add("price");
        fieldNames.add("deleted");
        fieldNames.add("pictureCount");
        fieldNames.add("location");
        fieldNames.add("projectId");
        fieldNames.add("userId");
        fieldNames.add("coverImageUrl");
        fieldNames.add("description");
        // Wrapped read-only so callers of getFieldNames cannot change the list that validateTable
        // relies on.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public long getId() {
        // Each accessor runs the realm's validity check before it touches the row, so a failed
        // check stops the call before any column is read or written.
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
    public String getHomeownerName() {
        realm.checkIfValid();
        return row.getString(INDEX_HOMEOWNERNAME);
    }

    @Override
    public void setHomeownerName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_HOMEOWNERNAME, value);
    }

    @Override
    public double getPrice() {
        realm.checkIfValid();
        return row.getDouble(INDEX_PRICE);
    }

    @Override
    public void setPrice(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_PRICE, value);
    }

    @Override
    public boolean isDeleted() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_DELETED);
    }

    @Override
    public void setDeleted(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_DELETED, value);
    }

    @Override
    public int getPictureCount() {
        realm.checkIfValid();
        // The column is a 64-bit INTEGER, so a stored value outside int range is truncated by the
        // cast; for example, 4294967297 comes back as 1.
        return (int) row.getLong(INDEX_PICTURECOUNT);
    }

    @Override
    public void setPictureCount(int value) {
        realm.checkIfValid();
        // The int widens to long for storage, so any value written here reads back unchanged
        // through getPictureCount.
        row.setLong(INDEX_PICTURECOUNT, value);
    }

    @Override
    public String getLocation() {
        realm.checkIfValid();
        return row.getString(INDEX_LOCATION);
    }

    @Override
    public void setLocation(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LOCATION, value);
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
    public String getCoverImageUrl() {
        realm.checkIfValid();
        return row.getString(INDEX_COVERIMAGEURL);
    }

    @Override
    public void setCoverImageUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_COVERIMAGEURL, value);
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

    /**
     * Creates and populates the table only when it is absent, adding the columns in FIELD_NAMES
     * order. An existing table is returned as it is, with no check of its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Portfolio")) {
            Table table = transaction.getTable("class_Portfolio");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.STRING, "homeownerName");
            table.addColumn(ColumnType.DOUBLE, "price");
            table.addColumn(ColumnType.BOOLEAN, "deleted");
            table.addColumn(ColumnType.INTEGER, "pictureCount");
            table.addColumn(ColumnType.STRING, "location");
            table.addColumn(ColumnType.INTEGER, "projectId");
            table.addColumn(ColumnType.INTEGER, "userId");
            table.addColumn(ColumnType.STRING, "coverImageUrl");
            table.addColumn(ColumnType.STRING, "description");
            // The search index and the primary key on id are the two properties that validateTable
            // later requires of the id column.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // The table already exists, so its columns are neither added nor checked here;
        // validateTable does that checking.
        return transaction.getTable("class_Portfolio");
    }

    /**
     * Checks run in this order: the table exists, it has exactly 11 columns, every name in
     * FIELD_NAMES resolves to a column, and then each column has the expected type, with id also
     * needing the primary key and a search index. The first mismatch throws
     * RealmMigrationNeededException carrying the realm path.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Portfolio")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Portfolio class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Portfolio");
        // The count must match exactly even if every expected name is present; a table with 12
        // columns fails here with "expected 11 but was 12".
        if(table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reads positions 0 through 10 without bounds checks, which is only possible because the
        // count check above has already passed.
        for(long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // A position of -1 means the table has no column with that name.
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Portfolio");
            }
            columnIndices.put(fieldName, index);
        }

        // Positions are read from the table, not assumed from list order, and they are stored
        // before the type checks, so the static fields are already updated when a later check
        // throws.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_HOMEOWNERNAME = table.getColumnIndex("homeownerName");
        INDEX_PRICE = table.getColumnIndex("price");
        INDEX_DELETED = table.getColumnIndex("deleted");
        INDEX_PICTURECOUNT = table.getColumnIndex("pictureCount");
        INDEX_LOCATION = table.getColumnIndex("location");
        INDEX_PROJECTID = table.getColumnIndex("projectId");
        INDEX_USERID = table.getColumnIndex("userId");
        INDEX_COVERIMAGEURL = table.getColumnIndex("coverImageUrl");
        INDEX_DESCRIPTION = table.getColumnIndex("description");

        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        // Java types map to column types as follows: long and int fields need INTEGER, double
        // needs DOUBLE, boolean needs BOOLEAN, and String needs STRING.
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // getPrimaryKey returns a column position, so this passes only when that position is the
        // id column's position.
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
        if(!columnTypes.containsKey("homeownerName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'homeownerName'");
        }
        if(columnTypes.get("homeownerName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'homeownerName'");
        }
        if(!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price'");
        }
        if(columnTypes.get("price") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'price'");
        }
        if(!columnTypes.containsKey("deleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deleted'");
        }
        if(columnTypes.get("deleted") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'deleted'");
        }
        if(!columnTypes.containsKey("pictureCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictureCount'");
        }
        if(columnTypes.get("pictureCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'pictureCount'");
        }
        if(!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'location'");
        }
        if(columnTypes.get("location") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'location'");
        }
        if(!columnTypes.containsKey("projectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'projectId'");
        }
        if(columnTypes.get("projectId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'projectId'");
        }
        if(!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId'");
        }
        if(columnTypes.get("userId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'userId'");
        }
        if(!columnTypes.containsKey("coverImageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coverImageUrl'");
        }
        if(columnTypes.get("coverImageUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'coverImageUrl'");
        }
        if(!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description'");
        }
        if(columnTypes.get("description") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description'");
        }
    }

    /**
     * Returns the same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_Portfolio";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns null until validateTable has run at least once.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    @SuppressWarnings("cast")
    public static Portfolio createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        Portfolio obj = null;
        if (update) {
            Table table = realm.getTable(Portfolio.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is also true when the key is absent, so JSON without an id skips
            // the lookup and always leads to a new object.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new PortfolioRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The object is created without a primary key value, and the id is written by the step
            // just below when the JSON has one.
            obj = realm.createObject(Portfolio.class);
        }
        if (!json.isNull("id")) {
            // getLong throws JSONException when the value cannot be read as a number, and that
            // exception ends the import partway through.
            obj.setId((long) json.getLong("id"));
        }
        // String fields tell an absent key apart from an explicit null: an absent key leaves the
        // value untouched, while null is stored as "".
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName("");
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("homeownerName")) {
            if (json.isNull("homeownerName")) {
                obj.setHomeownerName("");
            } else {
                obj.setHomeownerName((String) json.getString("homeownerName"));
            }
        }
        // For primitive fields, a null value and a missing key are handled the same way, and both
        // leave the current value in place.
        if (!json.isNull("price")) {
            obj.setPrice((double) json.getDouble("price"));
        }
        if (!json.isNull("deleted")) {
            obj.setDeleted((boolean) json.getBoolean("deleted"));
        }
        if (!json.isNull("pictureCount")) {
            obj.setPictureCount((int) json.getInt("pictureCount"));
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                obj.setLocation("");
            } else {
                obj.setLocation((String) json.getString("location"));
            }
        }
        if (!json.isNull("projectId")) {
            obj.setProjectId((long) json.getLong("projectId"));
        }
        if (!json.isNull("userId")) {
            obj.setUserId((long) json.getLong("userId"));
        }
        if (json.has("coverImageUrl")) {
            if (json.isNull("coverImageUrl")) {
                obj.setCoverImageUrl("");
            } else {
                obj.setCoverImageUrl((String) json.getString("coverImageUrl"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription("");
            } else {
                obj.setDescription((String) json.getString("description"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Portfolio createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Portfolio obj = realm.createObject(Portfolio.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token still has to be consumed, so that the next call to nextName
                    // lands on the following key.
                    reader.skipValue();
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // An explicit null string is stored as "", the same rule that the JSONObject
                    // path uses.
                    obj.setName("");
                    reader.skipValue();
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("homeownerName")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setHomeownerName("");
                    reader.skipValue();
                } else {
                    obj.setHomeownerName((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setPrice((double) reader.nextDouble());
                }
            } else if (name.equals("deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setDeleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pictureCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setPictureCount((int) reader.nextInt());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setLocation("");
                    reader.skipValue();
                } else {
                    obj.setLocation((String) reader.nextString());
                }
            } else if (name.equals("projectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setProjectId((long) reader.nextLong());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setUserId((long) reader.nextLong());
                }
            } else if (name.equals("coverImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCoverImageUrl("");
                    reader.skipValue();
                } else {
                    obj.setCoverImageUrl((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setDescription("");
                    reader.skipValue();
                } else {
                    obj.setDescription((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped, including any nested object or array under them, so
                // extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm with the same path is returned as it is.
     * Otherwise, with update set, a row whose id matches is overwritten from the object; if there
     * is no such row, or update is off, a new row is created by copy.
     */
    public static Portfolio copyOrUpdate(Realm realm, Portfolio object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Portfolio realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Portfolio.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new PortfolioRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the input-to-managed mapping before update runs, so the cache has the
                // entry as soon as the row is found.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this id, so the method falls back to inserting one through copy,
                // while still passing on the caller's original update flag.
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
     * Creates the row with its primary key value, records it in the cache, and then writes every
     * field; id is set a second time with the same value.
     */
    public static Portfolio copy(Realm realm, Portfolio newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Portfolio realmObject = realm.createObject(Portfolio.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        // A null string becomes "", so a Portfolio with a null name is stored with an empty name.
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setHomeownerName(newObject.getHomeownerName() != null ? newObject.getHomeownerName() : "");
        realmObject.setPrice(newObject.getPrice());
        realmObject.setDeleted(newObject.isDeleted());
        realmObject.setPictureCount(newObject.getPictureCount());
        realmObject.setLocation(newObject.getLocation() != null ? newObject.getLocation() : "");
        realmObject.setProjectId(newObject.getProjectId());
        realmObject.setUserId(newObject.getUserId());
        realmObject.setCoverImageUrl(newObject.getCoverImageUrl() != null ? newObject.getCoverImageUrl() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        return realmObject;
    }

    /**
     * Overwrites every field except id, which already matches because the row was found by that
     * id. Unlike the JSON import, there is no skipping here, so primitives of newObject at 0 or
     * false replace the stored values.
     */
    static Portfolio update(Realm realm, Portfolio realmObject, Portfolio newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setHomeownerName(newObject.getHomeownerName() != null ? newObject.getHomeownerName() : "");
        realmObject.setPrice(newObject.getPrice());
        realmObject.setDeleted(newObject.isDeleted());
        realmObject.setPictureCount(newObject.getPictureCount());
        realmObject.setLocation(newObject.getLocation() != null ? newObject.getLocation() : "");
        realmObject.setProjectId(newObject.getProjectId());
        realmObject.setUserId(newObject.getUserId());
        realmObject.setCoverImageUrl(newObject.getCoverImageUrl() != null ? newObject.getCoverImageUrl() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        return realmObject;
    }

    /**
     * Produces text such as "Portfolio = [{id:5},{name:Home},...]" by reading each field through
     * its getter, or "Invalid object" when isValid is false.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        return "Portfolio = [" +
                "{id:" + getId() +
                "},{name:" + getName() +
                "},{homeownerName:" + getHomeownerName() +
                "},{price:" + getPrice() +
                "},{deleted:" + isDeleted() +
                "},{pictureCount:" + getPictureCount() +
                "},{location:" + getLocation() +
                "},{projectId:" + getProjectId() +
                "},{userId:" + getUserId() +
                "},{coverImageUrl:" + getCoverImageUrl() +
                "},{description:" + getDescription() +
                "}]";
    }

    /**
     * Built from the same three parts that equals compares, realm path, table name and row index,
     * so proxies that are equal also have equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its upper and lower halves; a small
        // index such as 3 contributes 3 unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row position in the same table of the same
     * realm path, so field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain Portfolio instance is never equal to a proxy,
        // even when every field holds the same value.
        if (o == null || getClass() != o.getClass()) return false;

        PortfolioRealmProxy aPortfolio = (PortfolioRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aPortfolio.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aPortfolio.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aPortfolio.row.getIndex()) return false;

        return true;
    }

}
