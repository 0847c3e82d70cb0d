/*
 * Maps the PortfolioPhoto model onto one row of the class_PortfolioPhoto table through static
 * column indices that each getter and setter uses after a realm validity check. validateTable sets
 * those indices and the columnIndices map, so it has to run before any accessor. initTable creates
 * the seven columns, with id indexed and used as the primary key. Two JSON readers, copyOrUpdate,
 * copy and update fill rows through the setters, while equals and hashCode identify a proxy by
 * realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.PortfolioPhoto;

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

public class PortfolioPhotoRealmProxy extends PortfolioPhoto
        implements RealmObjectProxy {

    /**
     * Shared by every proxy instance; each stays 0 until validateTable assigns the position of its
     * column by name.
     */
    private static long INDEX_ID;
    private static long INDEX_PROJECTID;
    private static long INDEX_USERID;
    private static long INDEX_QUOTEID;
    private static long INDEX_URL;
    private static long INDEX_CAPTION;
    private static long INDEX_ALBUMID;
    /**
     * Null until validateTable runs; getColumnIndices hands out this map as it is.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Field names in column creation order, the list validateTable walks to find indices; it is
     * wrapped unmodifiable so getFieldNames callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("projectId");
        fieldNames.add("userId");
        fieldNames.add("quoteId");
        fieldNames.add("url");
        fieldNames.add("caption");
        fieldNames.add("albumId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public long getId() {
        // Each accessor here checks the realm first, then works directly on the backing row at the
        // stored column index.
        realm.checkIfValid();
        return row.getLong(INDEX_ID);
    }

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
    public String getUrl() {
        realm.checkIfValid();
        return row.getString(INDEX_URL);
    }

    @Override
    public void setUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_URL, value);
    }

    @Override
    public String getCaption() {
        realm.checkIfValid();
        return row.getString(INDEX_CAPTION);
    }

    @Override
    public void setCaption(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CAPTION, value);
    }

    @Override
    public long getAlbumId() {
        realm.checkIfValid();
        return row.getLong(INDEX_ALBUMID);
    }

    @Override
    public void setAlbumId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ALBUMID, value);
    }

    /**
     * Columns are added only when the table is absent: four integers, two strings and a final
     * integer, then a search index and primary key on id. An existing table is returned without
     * inspecting its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_PortfolioPhoto")) {
            Table table = transaction.getTable("class_PortfolioPhoto");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "projectId");
            table.addColumn(ColumnType.INTEGER, "userId");
            table.addColumn(ColumnType.INTEGER, "quoteId");
            table.addColumn(ColumnType.STRING, "url");
            table.addColumn(ColumnType.STRING, "caption");
            table.addColumn(ColumnType.INTEGER, "albumId");
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_PortfolioPhoto");
    }

    /**
     * Throws RealmMigrationNeededException with the realm path at the first mismatch: missing
     * table, a column count other than 7, an unknown field name, a wrong column type, or id
     * lacking primary key or search index. It also sets the static indices the accessors need.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_PortfolioPhoto")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PortfolioPhoto class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PortfolioPhoto");
        if(table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        // Builds name to type for columns 0 to 6; the count check above means no other columns
        // exist.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for(long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        // An absent name gives -1 from getColumnIndex, and that is reported before any type
        // checks.
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type PortfolioPhoto");
            }
            columnIndices.put(fieldName, index);
        }

        // Looking indices up by name lets the stored columns be in any order.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_PROJECTID = table.getColumnIndex("projectId");
        INDEX_USERID = table.getColumnIndex("userId");
        INDEX_QUOTEID = table.getColumnIndex("quoteId");
        INDEX_URL = table.getColumnIndex("url");
        INDEX_CAPTION = table.getColumnIndex("caption");
        INDEX_ALBUMID = table.getColumnIndex("albumId");

        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // The primary key must be id, which the update paths rely on for findFirstLong lookups.
        if(table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        }
        if(!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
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
        if(!columnTypes.containsKey("quoteId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'quoteId'");
        }
        if(columnTypes.get("quoteId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'quoteId'");
        }
        if(!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'url'");
        }
        if(columnTypes.get("url") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'url'");
        }
        if(!columnTypes.containsKey("caption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'caption'");
        }
        if(columnTypes.get("caption") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'caption'");
        }
        if(!columnTypes.containsKey("albumId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'albumId'");
        }
        if(columnTypes.get("albumId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'albumId'");
        }
    }

    public static String getTableName() {
        return "class_PortfolioPhoto";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true and a non-null id, this wraps the existing row with that primary key;
     * otherwise it creates a new object. Fields absent or null in json are skipped, because
     * JSONObject.isNull is true in both cases. Example: {"id":3,"caption":"x"} with update true
     * and row 3 present changes only the caption.
     */
    @SuppressWarnings("cast")
    public static PortfolioPhoto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        PortfolioPhoto obj = null;
        if (update) {
            Table table = realm.getTable(PortfolioPhoto.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new PortfolioPhotoRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(PortfolioPhoto.class);
        }
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        if (!json.isNull("projectId")) {
            obj.setProjectId((long) json.getLong("projectId"));
        }
        if (!json.isNull("userId")) {
            obj.setUserId((long) json.getLong("userId"));
        }
        if (!json.isNull("quoteId")) {
            obj.setQuoteId((long) json.getLong("quoteId"));
        }
        // For url and caption, an absent key leaves the value unchanged and an explicit null
        // stores an empty string.
        if (json.has("url")) {
            if (json.isNull("url")) {
                obj.setUrl("");
            } else {
                obj.setUrl((String) json.getString("url"));
            }
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                obj.setCaption("");
            } else {
                obj.setCaption((String) json.getString("caption"));
            }
        }
        if (!json.isNull("albumId")) {
            obj.setAlbumId((long) json.getLong("albumId"));
        }
        return obj;
    }

    /**
     * Always inserts a new object without any primary key lookup, then walks the stream's single
     * object. Null numbers and unknown names are skipped, so endObject finds the object fully
     * read.
     */
    @SuppressWarnings("cast")
    public static PortfolioPhoto createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        PortfolioPhoto obj = realm.createObject(PortfolioPhoto.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setId((long) reader.nextLong());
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
            } else if (name.equals("quoteId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setQuoteId((long) reader.nextLong());
                }
            } else if (name.equals("url")) {
                // The null token must be consumed after the empty string is stored, or the next
                // nextName would meet a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setUrl("");
                    reader.skipValue();
                } else {
                    obj.setUrl((String) reader.nextString());
                }
            } else if (name.equals("caption")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCaption("");
                    reader.skipValue();
                } else {
                    obj.setCaption((String) reader.nextString());
                }
            } else if (name.equals("albumId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setAlbumId((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged if it already belongs to a realm at the same path. With update
     * true and a row holding the same id, that row is cached against the source and overwritten by
     * update; otherwise copy inserts a new row keyed by the id.
     */
    public static PortfolioPhoto copyOrUpdate(Realm realm, PortfolioPhoto object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        PortfolioPhoto realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PortfolioPhoto.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new PortfolioPhotoRealmProxy();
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

    public static PortfolioPhoto copy(Realm realm, PortfolioPhoto newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row gets newObject's id as its primary key, and the cache entry is made before
        // the fields are filled in.
        PortfolioPhoto realmObject = realm.createObject(PortfolioPhoto.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setProjectId(newObject.getProjectId());
        realmObject.setUserId(newObject.getUserId());
        realmObject.setQuoteId(newObject.getQuoteId());
        // Null url and caption are stored as empty strings, so a copied row never holds null in
        // these columns.
        realmObject.setUrl(newObject.getUrl() != null ? newObject.getUrl() : "");
        realmObject.setCaption(newObject.getCaption() != null ? newObject.getCaption() : "");
        realmObject.setAlbumId(newObject.getAlbumId());
        return realmObject;
    }

    /**
     * Writes every field but id, which already matches the row found by primary key, with the same
     * empty-string substitutes for url and caption as copy.
     */
    static PortfolioPhoto update(Realm realm, PortfolioPhoto realmObject, PortfolioPhoto newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setProjectId(newObject.getProjectId());
        realmObject.setUserId(newObject.getUserId());
        realmObject.setQuoteId(newObject.getQuoteId());
        realmObject.setUrl(newObject.getUrl() != null ? newObject.getUrl() : "");
        realmObject.setCaption(newObject.getCaption() != null ? newObject.getCaption() : "");
        realmObject.setAlbumId(newObject.getAlbumId());
        return realmObject;
    }

    @Override
    public String toString() {
        // When the inherited isValid is false, no field is read and a fixed text is returned.
        if (!isValid()) {
            return "Invalid object";
        }
        return "PortfolioPhoto = [" +
                "{id:" + getId() +
                "},{projectId:" + getProjectId() +
                "},{userId:" + getUserId() +
                "},{quoteId:" + getQuoteId() +
                "},{url:" + getUrl() +
                "},{caption:" + getCaption() +
                "},{albumId:" + getAlbumId() +
                "}]";
    }

    @Override
    public int hashCode() {
        // Built only from realm path, table name and row index, the same values equals compares,
        // so the hash does not change when field values change.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the row index with itself shifted right by 32 folds 64 bits into 32; index 7
        // gives 7, because its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: a plain PortfolioPhoto is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        PortfolioPhotoRealmProxy aPortfolioPhoto = (PortfolioPhotoRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aPortfolioPhoto.realm.getPath();
        // Two null paths count as equal; one null and one non-null do not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aPortfolioPhoto.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aPortfolioPhoto.row.getIndex()) return false;

        return true;
    }

}
