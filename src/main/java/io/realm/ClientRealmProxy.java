/*
 * Maps the Client model onto a twelve-column Realm table: an integer primary key "id" and eleven
 * string columns for names, phones, address parts, notes and message. Getters and setters go
 * straight to this proxy's row through static column indices that validateTable fills after
 * checking the table's shape, so validation has to precede any accessor call. initTable creates
 * the table when it is missing. The JSON readers and copyOrUpdate, copy and update fill rows,
 * storing "" wherever a string input is null. equals and hashCode identify a proxy by Realm path,
 * table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.Client;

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

public class ClientRealmProxy extends Client
        implements RealmObjectProxy {

    /**
     * Static column positions shared by every ClientRealmProxy and set only by validateTable; the
     * most recent call decides the positions all proxies use, and before any call each is 0.
     */
    private static long INDEX_ID;
    private static long INDEX_NAME;
    private static long INDEX_EMAIL;
    private static long INDEX_MOBILEPHONE;
    private static long INDEX_HOMEPHONE;
    private static long INDEX_ADDRESSONE;
    private static long INDEX_ADDRESSTWO;
    private static long INDEX_CITY;
    private static long INDEX_STATEPROVINCE;
    private static long INDEX_ZIPPOSTALCODE;
    private static long INDEX_NOTES;
    private static long INDEX_MESSAGE;
    /**
     * Built fresh by each validateTable call; null until the first one.
     */
    private static Map<String, Long> columnIndices;
    private static final List<String> FIELD_NAMES;
    static {
        // Same order as the addColumn calls in initTable. validateTable finds each column by name,
        // so this order shapes newly created tables but not validation.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("email");
        fieldNames.add("mobilePhone");
        fieldNames.add("homePhone");
        fieldNames.add("addressOne");
        fieldNames.add("addressTwo");
        fieldNames.add("city");
        fieldNames.add("stateProvince");
        fieldNames.add("zipPostalCode");
        fieldNames.add("notes");
        fieldNames.add("message");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Reads the primary key column; like every accessor here it calls realm.checkIfValid before
     * touching row.
     */
    @Override
    public long getId() {
        realm.checkIfValid();
        return row.getLong(INDEX_ID);
    }

    /**
     * Writing id changes the key that copyOrUpdate and createOrUpdateUsingJsonObject look up with
     * findFirstLong.
     */
    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
    }

    /**
     * Returns whatever the row holds; rows written by copy and update hold "" in place of a null
     * input.
     */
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
    public String getMobilePhone() {
        realm.checkIfValid();
        return row.getString(INDEX_MOBILEPHONE);
    }

    @Override
    public void setMobilePhone(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MOBILEPHONE, value);
    }

    @Override
    public String getHomePhone() {
        realm.checkIfValid();
        return row.getString(INDEX_HOMEPHONE);
    }

    @Override
    public void setHomePhone(String value) {
        realm.checkIfValid();
        row.setString(INDEX_HOMEPHONE, value);
    }

    @Override
    public String getAddressOne() {
        realm.checkIfValid();
        return row.getString(INDEX_ADDRESSONE);
    }

    @Override
    public void setAddressOne(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ADDRESSONE, value);
    }

    @Override
    public String getAddressTwo() {
        realm.checkIfValid();
        return row.getString(INDEX_ADDRESSTWO);
    }

    @Override
    public void setAddressTwo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ADDRESSTWO, value);
    }

    @Override
    public String getCity() {
        realm.checkIfValid();
        return row.getString(INDEX_CITY);
    }

    @Override
    public void setCity(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CITY, value);
    }

    @Override
    public String getStateProvince() {
        realm.checkIfValid();
        return row.getString(INDEX_STATEPROVINCE);
    }

    @Override
    public void setStateProvince(String value) {
        realm.checkIfValid();
        row.setString(INDEX_STATEPROVINCE, value);
    }

    @Override
    public String getZipPostalCode() {
        realm.checkIfValid();
        return row.getString(INDEX_ZIPPOSTALCODE);
    }

    @Override
    public void setZipPostalCode(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ZIPPOSTALCODE, value);
    }

    @Override
    public String getNotes() {
        realm.checkIfValid();
        return row.getString(INDEX_NOTES);
    }

    @Override
    public void setNotes(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NOTES, value);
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
     * Creates class_Client when missing: twelve columns in FIELD_NAMES order, a search index on
     * id, then id as primary key. An existing table is returned with no check of its columns; that
     * is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Client")) {
            Table table = transaction.getTable("class_Client");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.STRING, "email");
            table.addColumn(ColumnType.STRING, "mobilePhone");
            table.addColumn(ColumnType.STRING, "homePhone");
            table.addColumn(ColumnType.STRING, "addressOne");
            table.addColumn(ColumnType.STRING, "addressTwo");
            table.addColumn(ColumnType.STRING, "city");
            table.addColumn(ColumnType.STRING, "stateProvince");
            table.addColumn(ColumnType.STRING, "zipPostalCode");
            table.addColumn(ColumnType.STRING, "notes");
            table.addColumn(ColumnType.STRING, "message");
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Client");
    }

    /**
     * Checks in this order: table present, exactly 12 columns, every field name found, then id's
     * type, primary key and search index, then each string column's type. The first failure throws
     * RealmMigrationNeededException with the Realm path. INDEX_ fields are assigned only after
     * every name has been found.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_Client")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Client class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Client");
        // For example, a table with a thirteenth column throws "expected 12 but was 13" here,
        // before any name is checked.
        if(table.getColumnCount() != 12) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 12 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reads names and types of columns 0 to 11; the count check above guarantees those
        // positions exist.
        for(long i = 0; i < 12; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // -1 is getColumnIndex's not-found result.
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Client");
            }
            columnIndices.put(fieldName, index);
        }

        INDEX_ID = table.getColumnIndex("id");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_EMAIL = table.getColumnIndex("email");
        INDEX_MOBILEPHONE = table.getColumnIndex("mobilePhone");
        INDEX_HOMEPHONE = table.getColumnIndex("homePhone");
        INDEX_ADDRESSONE = table.getColumnIndex("addressOne");
        INDEX_ADDRESSTWO = table.getColumnIndex("addressTwo");
        INDEX_CITY = table.getColumnIndex("city");
        INDEX_STATEPROVINCE = table.getColumnIndex("stateProvince");
        INDEX_ZIPPOSTALCODE = table.getColumnIndex("zipPostalCode");
        INDEX_NOTES = table.getColumnIndex("notes");
        INDEX_MESSAGE = table.getColumnIndex("message");

        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // id must be both the primary key and search-indexed; the copy and JSON update paths
        // locate rows with findFirstLong on the primary key column.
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
        if(!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email'");
        }
        if(columnTypes.get("email") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email'");
        }
        if(!columnTypes.containsKey("mobilePhone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mobilePhone'");
        }
        if(columnTypes.get("mobilePhone") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mobilePhone'");
        }
        if(!columnTypes.containsKey("homePhone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'homePhone'");
        }
        if(columnTypes.get("homePhone") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'homePhone'");
        }
        if(!columnTypes.containsKey("addressOne")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'addressOne'");
        }
        if(columnTypes.get("addressOne") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'addressOne'");
        }
        if(!columnTypes.containsKey("addressTwo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'addressTwo'");
        }
        if(columnTypes.get("addressTwo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'addressTwo'");
        }
        if(!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'city'");
        }
        if(columnTypes.get("city") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'city'");
        }
        if(!columnTypes.containsKey("stateProvince")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stateProvince'");
        }
        if(columnTypes.get("stateProvince") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stateProvince'");
        }
        if(!columnTypes.containsKey("zipPostalCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'zipPostalCode'");
        }
        if(columnTypes.get("zipPostalCode") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'zipPostalCode'");
        }
        if(!columnTypes.containsKey("notes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notes'");
        }
        if(columnTypes.get("notes") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'notes'");
        }
        if(!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message'");
        }
        if(columnTypes.get("message") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message'");
        }
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_Client";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Null until validateTable has run once.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true and a non-null JSON "id" matching a stored row, that row is reused; any
     * other case creates a new object. Each of the eleven string keys is handled alike: absent
     * leaves the column untouched, JSON null stores "", anything else stores its string. For
     * example {"id":3,"city":null,"notes":"x"} on stored row 3 sets city to "" and notes to "x",
     * leaving name, email and the rest as they were.
     */
    @SuppressWarnings("cast")
    public static Client createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        Client obj = null;
        if (update) {
            Table table = realm.getTable(Client.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is also true for a missing "id", so input without an id never matches a
            // stored row.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new ClientRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(Client.class);
        }
        // On the reuse path this writes back the same id; on the create path it gives the new row
        // its key.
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
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail("");
            } else {
                obj.setEmail((String) json.getString("email"));
            }
        }
        if (json.has("mobilePhone")) {
            if (json.isNull("mobilePhone")) {
                obj.setMobilePhone("");
            } else {
                obj.setMobilePhone((String) json.getString("mobilePhone"));
            }
        }
        if (json.has("homePhone")) {
            if (json.isNull("homePhone")) {
                obj.setHomePhone("");
            } else {
                obj.setHomePhone((String) json.getString("homePhone"));
            }
        }
        if (json.has("addressOne")) {
            if (json.isNull("addressOne")) {
                obj.setAddressOne("");
            } else {
                obj.setAddressOne((String) json.getString("addressOne"));
            }
        }
        if (json.has("addressTwo")) {
            if (json.isNull("addressTwo")) {
                obj.setAddressTwo("");
            } else {
                obj.setAddressTwo((String) json.getString("addressTwo"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                obj.setCity("");
            } else {
                obj.setCity((String) json.getString("city"));
            }
        }
        if (json.has("stateProvince")) {
            if (json.isNull("stateProvince")) {
                obj.setStateProvince("");
            } else {
                obj.setStateProvince((String) json.getString("stateProvince"));
            }
        }
        if (json.has("zipPostalCode")) {
            if (json.isNull("zipPostalCode")) {
                obj.setZipPostalCode("");
            } else {
                obj.setZipPostalCode((String) json.getString("zipPostalCode"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                obj.setNotes("");
            } else {
                obj.setNotes((String) json.getString("notes"));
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

    /**
     * Always inserts a new row, then reads one JSON object token by token. A null id is skipped
     * and the row keeps its default id; a null string becomes ""; names outside the schema have
     * their values skipped. A key that appears twice is applied twice, so the last value wins.
     */
    @SuppressWarnings("cast")
    public static Client createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Client obj = realm.createObject(Client.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek sees the NULL token without consuming it; skipValue then consumes it so the
                // loop can read the next name.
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
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEmail("");
                    reader.skipValue();
                } else {
                    obj.setEmail((String) reader.nextString());
                }
            } else if (name.equals("mobilePhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setMobilePhone("");
                    reader.skipValue();
                } else {
                    obj.setMobilePhone((String) reader.nextString());
                }
            } else if (name.equals("homePhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setHomePhone("");
                    reader.skipValue();
                } else {
                    obj.setHomePhone((String) reader.nextString());
                }
            } else if (name.equals("addressOne")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setAddressOne("");
                    reader.skipValue();
                } else {
                    obj.setAddressOne((String) reader.nextString());
                }
            } else if (name.equals("addressTwo")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setAddressTwo("");
                    reader.skipValue();
                } else {
                    obj.setAddressTwo((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setCity("");
                    reader.skipValue();
                } else {
                    obj.setCity((String) reader.nextString());
                }
            } else if (name.equals("stateProvince")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setStateProvince("");
                    reader.skipValue();
                } else {
                    obj.setStateProvince((String) reader.nextString());
                }
            } else if (name.equals("zipPostalCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setZipPostalCode("");
                    reader.skipValue();
                } else {
                    obj.setZipPostalCode((String) reader.nextString());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setNotes("");
                    reader.skipValue();
                } else {
                    obj.setNotes((String) reader.nextString());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setMessage("");
                    reader.skipValue();
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped whole, nested or not, so extra fields in the input do
                // not stop the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns object itself when it already belongs to a Realm at this path. Otherwise the id
     * decides: with update true and a stored row for object.getId(), that row is wrapped in a new
     * proxy, put in cache and overwritten through update; with no such row, or update false, copy
     * adds a row. For example, with update true, a stored id 12 reuses row 12, while an unstored
     * id 13 turns canUpdate false and copy creates row 13.
     */
    public static Client copyOrUpdate(Realm realm, Client object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // object.realm is null for an unmanaged Client, so such objects always go on to the lookup
        // or the copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Client realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Client.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new ClientRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Recorded before update runs, so cache maps the caller's object to its stored
                // proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No stored row for this id, so the update path is abandoned in favour of copy.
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
     * Inserts a row keyed by newObject's id, registers it in cache, then writes id and the eleven
     * string fields, substituting "" for each null.
     */
    public static Client copy(Realm realm, Client newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Client realmObject = realm.createObject(Client.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setEmail(newObject.getEmail() != null ? newObject.getEmail() : "");
        realmObject.setMobilePhone(newObject.getMobilePhone() != null ? newObject.getMobilePhone() : "");
        realmObject.setHomePhone(newObject.getHomePhone() != null ? newObject.getHomePhone() : "");
        realmObject.setAddressOne(newObject.getAddressOne() != null ? newObject.getAddressOne() : "");
        realmObject.setAddressTwo(newObject.getAddressTwo() != null ? newObject.getAddressTwo() : "");
        realmObject.setCity(newObject.getCity() != null ? newObject.getCity() : "");
        realmObject.setStateProvince(newObject.getStateProvince() != null ? newObject.getStateProvince() : "");
        realmObject.setZipPostalCode(newObject.getZipPostalCode() != null ? newObject.getZipPostalCode() : "");
        realmObject.setNotes(newObject.getNotes() != null ? newObject.getNotes() : "");
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        return realmObject;
    }

    /**
     * Rewrites only the eleven string columns; id already matches, because the row was found by
     * newObject's id. Null inputs become "".
     */
    static Client update(Realm realm, Client realmObject, Client newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setEmail(newObject.getEmail() != null ? newObject.getEmail() : "");
        realmObject.setMobilePhone(newObject.getMobilePhone() != null ? newObject.getMobilePhone() : "");
        realmObject.setHomePhone(newObject.getHomePhone() != null ? newObject.getHomePhone() : "");
        realmObject.setAddressOne(newObject.getAddressOne() != null ? newObject.getAddressOne() : "");
        realmObject.setAddressTwo(newObject.getAddressTwo() != null ? newObject.getAddressTwo() : "");
        realmObject.setCity(newObject.getCity() != null ? newObject.getCity() : "");
        realmObject.setStateProvince(newObject.getStateProvince() != null ? newObject.getStateProvince() : "");
        realmObject.setZipPostalCode(newObject.getZipPostalCode() != null ? newObject.getZipPostalCode() : "");
        realmObject.setNotes(newObject.getNotes() != null ? newObject.getNotes() : "");
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because each getter below reads row; a valid proxy is printed as all
        // twelve fields in {name:value} pairs.
        if (!isValid()) {
            return "Invalid object";
        }
        return "Client = [" +
                "{id:" + getId() +
                "},{name:" + getName() +
                "},{email:" + getEmail() +
                "},{mobilePhone:" + getMobilePhone() +
                "},{homePhone:" + getHomePhone() +
                "},{addressOne:" + getAddressOne() +
                "},{addressTwo:" + getAddressTwo() +
                "},{city:" + getCity() +
                "},{stateProvince:" + getStateProvince() +
                "},{zipPostalCode:" + getZipPostalCode() +
                "},{notes:" + getNotes() +
                "},{message:" + getMessage() +
                "}]";
    }

    /**
     * Starts at 17 and folds in Realm path, table name and row index with multiplier 31, the same
     * values equals compares. The long index becomes an int via rowIndex ^ (rowIndex >>> 32):
     * index 2^32 + 1 gives 2^32, whose int cast is 0, so it hashes like index 0.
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
     * Equal means same class, same Realm path, same table name and same row index; field values
     * are never compared, so two proxies of one row are equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass keeps a plain Client from ever equaling its proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ClientRealmProxy aClient = (ClientRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aClient.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aClient.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aClient.row.getIndex()) return false;

        return true;
    }

}
