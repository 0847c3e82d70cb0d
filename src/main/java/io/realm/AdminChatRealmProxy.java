/*
 * Backs AdminChat objects with rows of the Realm table class_AdminChat; each getter and setter
 * checks the realm, then reads or writes one column of the bound row at an index held in a static
 * field. initTable creates the nine columns with id as the indexed primary key. validateTable
 * checks an existing table against that schema and fills the static indices, so it must run before
 * any accessor is used. The JSON methods and copyOrUpdate build or update managed objects from
 * outside data, and equals and hashCode identify an object by realm path, table name and row
 * index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.AdminChat;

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

public class AdminChatRealmProxy extends AdminChat
        implements RealmObjectProxy {

    /**
     * Column positions shared by every proxy; they stay 0 until validateTable reads them from the
     * table.
     */
    private static long INDEX_ID;
    private static long INDEX_ADMINUSERID;
    private static long INDEX_MESSAGEDATE;
    private static long INDEX_MESSAGE;
    private static long INDEX_FROMUSER;
    private static long INDEX_VIEWED;
    private static long INDEX_INTERNALADMIN;
    private static long INDEX_ANONPROVIDERID;
    private static long INDEX_DISMISSEDBY;
    /**
     * Maps each field name to its column index; it is null until validateTable builds it.
     */
    private static Map<String, Long> columnIndices;
    /**
     * The nine field names in the order initTable adds the columns; the list cannot be modified,
     * so getFieldNames hands out this same list to every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("adminUserId");
        fieldNames.add("messageDate");
        fieldNames.add("message");
        fieldNames.add("fromUser");
        fieldNames.add("viewed");
        fieldNames.add("internalAdmin");
        fieldNames.add("anonProviderId");
        fieldNames.add("dismissedBy");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public long getId() {
        // Each accessor first checks that its realm is still usable, then works on the row that
        // was bound when the proxy was made.
        realm.checkIfValid();
        return row.getLong(INDEX_ID);
    }

    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
    }

    @Override
    public long getAdminUserId() {
        realm.checkIfValid();
        return row.getLong(INDEX_ADMINUSERID);
    }

    @Override
    public void setAdminUserId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ADMINUSERID, value);
    }

    @Override
    public Date getMessageDate() {
        realm.checkIfValid();
        return row.getDate(INDEX_MESSAGEDATE);
    }

    @Override
    public void setMessageDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_MESSAGEDATE, value);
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
    public int getInternalAdmin() {
        realm.checkIfValid();
        // internalAdmin is stored in a 64-bit integer column; the cast keeps only the low 32 bits,
        // so a stored 4294967301 reads back as 5.
        return (int) row.getLong(INDEX_INTERNALADMIN);
    }

    @Override
    public void setInternalAdmin(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_INTERNALADMIN, value);
    }

    @Override
    public long getAnonProviderId() {
        realm.checkIfValid();
        return row.getLong(INDEX_ANONPROVIDERID);
    }

    @Override
    public void setAnonProviderId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ANONPROVIDERID, value);
    }

    @Override
    public long getDismissedBy() {
        realm.checkIfValid();
        return row.getLong(INDEX_DISMISSEDBY);
    }

    @Override
    public void setDismissedBy(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_DISMISSEDBY, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // An existing table is returned as it is; validateTable is the method that checks its
        // columns.
        if(!transaction.hasTable("class_AdminChat")) {
            Table table = transaction.getTable("class_AdminChat");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "adminUserId");
            table.addColumn(ColumnType.DATE, "messageDate");
            table.addColumn(ColumnType.STRING, "message");
            table.addColumn(ColumnType.BOOLEAN, "fromUser");
            table.addColumn(ColumnType.BOOLEAN, "viewed");
            table.addColumn(ColumnType.INTEGER, "internalAdmin");
            table.addColumn(ColumnType.INTEGER, "anonProviderId");
            table.addColumn(ColumnType.INTEGER, "dismissedBy");
            // id gets a search index and becomes the primary key, which the update paths look up
            // through findFirstLong.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_AdminChat");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_AdminChat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The AdminChat class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AdminChat");
        // The count must be exactly nine, so a table with an extra column fails even when every
        // expected field exists.
        if(table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Maps each column's name to its type for the type checks below; it reads columns 0 to 8,
        // which after the count check are all the columns.
        for(long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for a missing name, which fails here before any static
            // index is set.
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type AdminChat");
            }
            columnIndices.put(fieldName, index);
        }

        // The indices come from the column names, not from the order initTable used, so columns in
        // another order still map correctly.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_ADMINUSERID = table.getColumnIndex("adminUserId");
        INDEX_MESSAGEDATE = table.getColumnIndex("messageDate");
        INDEX_MESSAGE = table.getColumnIndex("message");
        INDEX_FROMUSER = table.getColumnIndex("fromUser");
        INDEX_VIEWED = table.getColumnIndex("viewed");
        INDEX_INTERNALADMIN = table.getColumnIndex("internalAdmin");
        INDEX_ANONPROVIDERID = table.getColumnIndex("anonProviderId");
        INDEX_DISMISSEDBY = table.getColumnIndex("dismissedBy");

        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        // Each field then needs its column type: long and int fields an INTEGER column, Date a
        // DATE column, String a STRING column and boolean a BOOLEAN column. id must also be the
        // primary key and carry a search index.
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        if(table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        }
        if(!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
        }
        if(!columnTypes.containsKey("adminUserId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'adminUserId'");
        }
        if(columnTypes.get("adminUserId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'adminUserId'");
        }
        if(!columnTypes.containsKey("messageDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'messageDate'");
        }
        if(columnTypes.get("messageDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'messageDate'");
        }
        if(!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message'");
        }
        if(columnTypes.get("message") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message'");
        }
        if(!columnTypes.containsKey("fromUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fromUser'");
        }
        if(columnTypes.get("fromUser") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'fromUser'");
        }
        if(!columnTypes.containsKey("viewed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'viewed'");
        }
        if(columnTypes.get("viewed") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'viewed'");
        }
        if(!columnTypes.containsKey("internalAdmin")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'internalAdmin'");
        }
        if(columnTypes.get("internalAdmin") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'internalAdmin'");
        }
        if(!columnTypes.containsKey("anonProviderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'anonProviderId'");
        }
        if(columnTypes.get("anonProviderId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'anonProviderId'");
        }
        if(!columnTypes.containsKey("dismissedBy")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dismissedBy'");
        }
        if(columnTypes.get("dismissedBy") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'dismissedBy'");
        }
    }

    public static String getTableName() {
        return "class_AdminChat";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        // Null until validateTable has run.
        return columnIndices;
    }

    @SuppressWarnings("cast")
    public static AdminChat createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        AdminChat obj = null;
        // When update is set and the id is not null, a row that already has that primary key is
        // wrapped in a new proxy and its fields are overwritten. Otherwise a new row is created;
        // like the other writes here, this needs an open write transaction.
        if (update) {
            Table table = realm.getTable(AdminChat.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new AdminChatRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(AdminChat.class);
        }
        // org.json's isNull is also true for a missing key, so fields absent from the JSON keep
        // the row's current values.
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        if (!json.isNull("adminUserId")) {
            obj.setAdminUserId((long) json.getLong("adminUserId"));
        }
        if (!json.isNull("messageDate")) {
            // A string date is parsed by JsonUtils.stringToDate; any other value is read as
            // milliseconds since the epoch, so 1000 means one second after it.
            Object timestamp = json.get("messageDate");
            if (timestamp instanceof String) {
                obj.setMessageDate(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setMessageDate(new Date(json.getLong("messageDate")));
            }
        }
        // message is the only field checked with has: a JSON null that is present stores an empty
        // string, while a missing key leaves the field unchanged.
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage("");
            } else {
                obj.setMessage((String) json.getString("message"));
            }
        }
        if (!json.isNull("fromUser")) {
            obj.setFromUser((boolean) json.getBoolean("fromUser"));
        }
        if (!json.isNull("viewed")) {
            obj.setViewed((boolean) json.getBoolean("viewed"));
        }
        if (!json.isNull("internalAdmin")) {
            obj.setInternalAdmin((int) json.getInt("internalAdmin"));
        }
        if (!json.isNull("anonProviderId")) {
            obj.setAnonProviderId((long) json.getLong("anonProviderId"));
        }
        if (!json.isNull("dismissedBy")) {
            obj.setDismissedBy((long) json.getLong("dismissedBy"));
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static AdminChat createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Always creates a new row; unlike the JSONObject path, it does no lookup by id.
        AdminChat obj = realm.createObject(AdminChat.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Null values are consumed and skipped, so the field keeps the new row's
                    // default.
                    reader.skipValue();
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("adminUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setAdminUserId((long) reader.nextLong());
                }
            } else if (name.equals("messageDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are stored: -1 leaves messageDate unset, and 0
                    // sets the epoch.
                    if (timestamp > -1) {
                        obj.setMessageDate(new Date(timestamp));
                    }
                } else {
                    obj.setMessageDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null message stores an empty string; skipValue still has to consume the
                    // null token so that the reader moves on to the next name.
                    obj.setMessage("");
                    reader.skipValue();
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else if (name.equals("fromUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setFromUser((boolean) reader.nextBoolean());
                }
            } else if (name.equals("viewed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setViewed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("internalAdmin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setInternalAdmin((int) reader.nextInt());
                }
            } else if (name.equals("anonProviderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setAnonProviderId((long) reader.nextLong());
                }
            } else if (name.equals("dismissedBy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setDismissedBy((long) reader.nextLong());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static AdminChat copyOrUpdate(Realm realm, AdminChat object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a realm at the same path is returned as it is, with no
        // copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        AdminChat realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AdminChat.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the row by the object's primary key value; when no row has it, canUpdate
            // turns false and the object is copied as a new row.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new AdminChatRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Caches the source object against the found proxy before update runs.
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

    public static AdminChat copy(Realm realm, AdminChat newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        AdminChat realmObject = realm.createObject(AdminChat.class, newObject.getId());
        // The source is cached against its new managed proxy before any field is written.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setAdminUserId(newObject.getAdminUserId());
        // Null Date and String values become new Date(0) and an empty string before they are
        // written.
        realmObject.setMessageDate(newObject.getMessageDate() != null ? newObject.getMessageDate() : new Date(0));
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        realmObject.setFromUser(newObject.isFromUser());
        realmObject.setViewed(newObject.isViewed());
        realmObject.setInternalAdmin(newObject.getInternalAdmin());
        realmObject.setAnonProviderId(newObject.getAnonProviderId());
        realmObject.setDismissedBy(newObject.getDismissedBy());
        return realmObject;
    }

    static AdminChat update(Realm realm, AdminChat realmObject, AdminChat newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is not written, since the row was matched by it.
        realmObject.setAdminUserId(newObject.getAdminUserId());
        realmObject.setMessageDate(newObject.getMessageDate() != null ? newObject.getMessageDate() : new Date(0));
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        realmObject.setFromUser(newObject.isFromUser());
        realmObject.setViewed(newObject.isViewed());
        realmObject.setInternalAdmin(newObject.getInternalAdmin());
        realmObject.setAnonProviderId(newObject.getAnonProviderId());
        realmObject.setDismissedBy(newObject.getDismissedBy());
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted row or a closed realm gives "Invalid object" instead of reading the columns.
        if (!isValid()) {
            return "Invalid object";
        }
        return "AdminChat = [" +
                "{id:" + getId() +
                "},{adminUserId:" + getAdminUserId() +
                "},{messageDate:" + getMessageDate() +
                "},{message:" + getMessage() +
                "},{fromUser:" + isFromUser() +
                "},{viewed:" + isViewed() +
                "},{internalAdmin:" + getInternalAdmin() +
                "},{anonProviderId:" + getAnonProviderId() +
                "},{dismissedBy:" + getDismissedBy() +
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
        // Folds the 64-bit row index into 32 bits by XORing its two halves, so index 5 contributes
        // 5. Realm path, table name and row index are the same three values that equals compares.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of the same class can match, so a plain AdminChat that no realm
        // manages never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        AdminChatRealmProxy aAdminChat = (AdminChatRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aAdminChat.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAdminChat.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxy instances for the same row in the same realm and table are equal, even when
        // they were created separately.
        if (row.getIndex() != aAdminChat.row.getIndex()) return false;

        return true;
    }

}
