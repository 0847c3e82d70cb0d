/*
 * Binds the ProSetting model to a Realm table named class_ProSetting with nine columns: an id,
 * four text fields, an integer payment term and three boolean flags. Accessors read and write the
 * bound row through static column indexes that validateTable fills from the actual table, so
 * validation has to run before any accessor, toString or getColumnIndices call. initTable creates
 * the table when it is absent. The JSON readers and copyOrUpdate create or locate a row, keyed by
 * id when updating, then fill it field by field, turning null strings into empty strings. equals
 * and hashCode compare Realm path, table name and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.ProSetting;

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
 * Holds no field values of its own. Every getter and setter first calls realm.checkIfValid and
 * then goes to the row through the matching INDEX_ constant, so two proxies bound to the same row
 * see the same data.
 */
public class ProSettingRealmProxy extends ProSetting
        implements RealmObjectProxy {

    /**
     * Column positions in class_ProSetting. They keep the default 0 until validateTable reads them
     * from the table, and each accessor uses them as they are.
     */
    private static long INDEX_ID;
    private static long INDEX_MESSAGE;
    private static long INDEX_ESTIMATEEMAILMESSAGE;
    private static long INDEX_INVOICEEMAILMESSAGE;
    private static long INDEX_PAYMENTTERMS;
    private static long INDEX_DOCUMENTFOOTER;
    private static long INDEX_CLIENTOPENEMAILNOTIFICATION;
    private static long INDEX_EMAILNOTDELIVEREDNOTIFICATION;
    private static long INDEX_CLIENTSIGNDOCUMENTNOTIFICATION;
    /**
     * Field name to column index. It is null before the first validateTable call and built anew by
     * each call; getColumnIndices returns this same map, not a copy.
     */
    private static Map<String, Long> columnIndices;
    private static final List<String> FIELD_NAMES;
    static {
        // Names follow the same order in which initTable adds the columns. validateTable walks
        // this list to check that each name has a column, and the unmodifiable wrapper rejects
        // changes by callers.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("message");
        fieldNames.add("estimateEmailMessage");
        fieldNames.add("invoiceEmailMessage");
        fieldNames.add("paymentTerms");
        fieldNames.add("documentFooter");
        fieldNames.add("clientOpenEmailNotification");
        fieldNames.add("emailNotDeliveredNotification");
        fieldNames.add("clientSignDocumentNotification");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public long getId() {
        // Every accessor checks the Realm first, so an unusable instance fails here before the row
        // is read or written.
        realm.checkIfValid();
        return row.getLong(INDEX_ID);
    }

    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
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
    public String getEstimateEmailMessage() {
        realm.checkIfValid();
        return row.getString(INDEX_ESTIMATEEMAILMESSAGE);
    }

    @Override
    public void setEstimateEmailMessage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ESTIMATEEMAILMESSAGE, value);
    }

    @Override
    public String getInvoiceEmailMessage() {
        realm.checkIfValid();
        return row.getString(INDEX_INVOICEEMAILMESSAGE);
    }

    @Override
    public void setInvoiceEmailMessage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_INVOICEEMAILMESSAGE, value);
    }

    @Override
    public int getPaymentTerms() {
        realm.checkIfValid();
        // The column is a 64-bit INTEGER and the cast keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1. Any value written by setPaymentTerms fits and comes back
        // unchanged.
        return (int) row.getLong(INDEX_PAYMENTTERMS);
    }

    @Override
    public void setPaymentTerms(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_PAYMENTTERMS, value);
    }

    @Override
    public String getDocumentFooter() {
        realm.checkIfValid();
        return row.getString(INDEX_DOCUMENTFOOTER);
    }

    @Override
    public void setDocumentFooter(String value) {
        realm.checkIfValid();
        row.setString(INDEX_DOCUMENTFOOTER, value);
    }

    @Override
    public boolean isClientOpenEmailNotification() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_CLIENTOPENEMAILNOTIFICATION);
    }

    @Override
    public void setClientOpenEmailNotification(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_CLIENTOPENEMAILNOTIFICATION, value);
    }

    @Override
    public boolean isEmailNotDeliveredNotification() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_EMAILNOTDELIVEREDNOTIFICATION);
    }

    @Override
    public void setEmailNotDeliveredNotification(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_EMAILNOTDELIVEREDNOTIFICATION, value);
    }

    @Override
    public boolean isClientSignDocumentNotification() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_CLIENTSIGNDOCUMENTNOTIFICATION);
    }

    @Override
    public void setClientSignDocumentNotification(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_CLIENTSIGNDOCUMENTNOTIFICATION, value);
    }

    /**
     * Creates class_ProSetting only when the transaction lacks it, adding columns in FIELD_NAMES
     * order and making id an indexed primary key. An existing table is returned as found, with no
     * check of its columns; that is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_ProSetting")) {
            Table table = transaction.getTable("class_ProSetting");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "message");
            table.addColumn(ColumnType.STRING, "estimateEmailMessage");
            table.addColumn(ColumnType.STRING, "invoiceEmailMessage");
            table.addColumn(ColumnType.INTEGER, "paymentTerms");
            table.addColumn(ColumnType.STRING, "documentFooter");
            table.addColumn(ColumnType.BOOLEAN, "clientOpenEmailNotification");
            table.addColumn(ColumnType.BOOLEAN, "emailNotDeliveredNotification");
            table.addColumn(ColumnType.BOOLEAN, "clientSignDocumentNotification");
            // The search index is added before setPrimaryKey, and validateTable later requires
            // both on id, so a table built here passes those checks.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_ProSetting");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch between the stored table and this
     * model: a missing table, a column count other than 9, a missing field name, or a wrong type,
     * key or index on a field. Along the way it sets columnIndices and the INDEX_ fields that the
     * accessors depend on.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_ProSetting")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ProSetting class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ProSetting");
        // The count must be exactly 9, so an extra column fails just as a missing one does. The
        // type loop below relies on this bound.
        if(table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for(long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // A new map replaces the previous one at the start of each call. If a name is not found,
        // the exception leaves the map holding only the names checked so far.
        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for a name the table does not have.
            if(index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type ProSetting");
            }
            columnIndices.put(fieldName, index);
        }

        // The index fields are set before the type checks, so after a type failure they still hold
        // this table's positions.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_MESSAGE = table.getColumnIndex("message");
        INDEX_ESTIMATEEMAILMESSAGE = table.getColumnIndex("estimateEmailMessage");
        INDEX_INVOICEEMAILMESSAGE = table.getColumnIndex("invoiceEmailMessage");
        INDEX_PAYMENTTERMS = table.getColumnIndex("paymentTerms");
        INDEX_DOCUMENTFOOTER = table.getColumnIndex("documentFooter");
        INDEX_CLIENTOPENEMAILNOTIFICATION = table.getColumnIndex("clientOpenEmailNotification");
        INDEX_EMAILNOTDELIVEREDNOTIFICATION = table.getColumnIndex("emailNotDeliveredNotification");
        INDEX_CLIENTSIGNDOCUMENTNOTIFICATION = table.getColumnIndex("clientSignDocumentNotification");

        // Per-field checks follow FIELD_NAMES order and stop at the first failure, so the
        // exception names only the first bad field.
        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if(columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // The key must be the id column itself; a table keyed on any other column is rejected.
        if(table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        }
        if(!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
        }
        if(!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message'");
        }
        if(columnTypes.get("message") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message'");
        }
        if(!columnTypes.containsKey("estimateEmailMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'estimateEmailMessage'");
        }
        if(columnTypes.get("estimateEmailMessage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'estimateEmailMessage'");
        }
        if(!columnTypes.containsKey("invoiceEmailMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invoiceEmailMessage'");
        }
        if(columnTypes.get("invoiceEmailMessage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'invoiceEmailMessage'");
        }
        if(!columnTypes.containsKey("paymentTerms")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentTerms'");
        }
        // paymentTerms is an int in Java but must be stored as INTEGER, the same 64-bit column
        // type as id.
        if(columnTypes.get("paymentTerms") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'paymentTerms'");
        }
        if(!columnTypes.containsKey("documentFooter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'documentFooter'");
        }
        if(columnTypes.get("documentFooter") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'documentFooter'");
        }
        if(!columnTypes.containsKey("clientOpenEmailNotification")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientOpenEmailNotification'");
        }
        if(columnTypes.get("clientOpenEmailNotification") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'clientOpenEmailNotification'");
        }
        if(!columnTypes.containsKey("emailNotDeliveredNotification")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emailNotDeliveredNotification'");
        }
        if(columnTypes.get("emailNotDeliveredNotification") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'emailNotDeliveredNotification'");
        }
        if(!columnTypes.containsKey("clientSignDocumentNotification")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientSignDocumentNotification'");
        }
        if(columnTypes.get("clientSignDocumentNotification") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'clientSignDocumentNotification'");
        }
    }

    public static String getTableName() {
        return "class_ProSetting";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update set and a non-null id, this reuses the row whose primary key equals that id;
     * otherwise, or when no row matches, it creates a new row. Fields are then copied. A string
     * key present with a JSON null stores an empty string, and an absent string key is left alone.
     * id, paymentTerms and the booleans are set only when isNull is false, which org.json also
     * reports for a missing key, so those keep the row's current value.
     */
    @SuppressWarnings("cast")
    public static ProSetting createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        ProSetting obj = null;
        if (update) {
            Table table = realm.getTable(ProSetting.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row holds this id, so obj stays null and the
                // object is created below instead.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new ProSettingRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Reached when update is false, the id is null or missing, or no row matched. Any
            // non-null id is then written by setId just below.
            obj = realm.createObject(ProSetting.class);
        }
        // For a row found above, this rewrites the key with the same value it was found by.
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                // A JSON null becomes an empty string, e.g. {"message": null} stores "", while
                // omitting message leaves the stored text as it was.
                obj.setMessage("");
            } else {
                obj.setMessage((String) json.getString("message"));
            }
        }
        if (json.has("estimateEmailMessage")) {
            if (json.isNull("estimateEmailMessage")) {
                obj.setEstimateEmailMessage("");
            } else {
                obj.setEstimateEmailMessage((String) json.getString("estimateEmailMessage"));
            }
        }
        if (json.has("invoiceEmailMessage")) {
            if (json.isNull("invoiceEmailMessage")) {
                obj.setInvoiceEmailMessage("");
            } else {
                obj.setInvoiceEmailMessage((String) json.getString("invoiceEmailMessage"));
            }
        }
        if (!json.isNull("paymentTerms")) {
            obj.setPaymentTerms((int) json.getInt("paymentTerms"));
        }
        if (json.has("documentFooter")) {
            if (json.isNull("documentFooter")) {
                obj.setDocumentFooter("");
            } else {
                obj.setDocumentFooter((String) json.getString("documentFooter"));
            }
        }
        if (!json.isNull("clientOpenEmailNotification")) {
            obj.setClientOpenEmailNotification((boolean) json.getBoolean("clientOpenEmailNotification"));
        }
        if (!json.isNull("emailNotDeliveredNotification")) {
            obj.setEmailNotDeliveredNotification((boolean) json.getBoolean("emailNotDeliveredNotification"));
        }
        if (!json.isNull("clientSignDocumentNotification")) {
            obj.setClientSignDocumentNotification((boolean) json.getBoolean("clientSignDocumentNotification"));
        }
        return obj;
    }

    /**
     * Always creates a new row with no lookup by id, then consumes exactly one JSON object from
     * the reader. Fields are applied in stream order, so a repeated name leaves its last value,
     * and names not listed below are skipped.
     */
    @SuppressWarnings("cast")
    public static ProSetting createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        ProSetting obj = realm.createObject(ProSetting.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null id is consumed and ignored, leaving whatever id the new row got from
                    // createObject.
                    reader.skipValue();
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setMessage("");
                    // The null token still has to be consumed after storing the empty string, or
                    // the next nextName call would find a value instead of a name.
                    reader.skipValue();
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else if (name.equals("estimateEmailMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setEstimateEmailMessage("");
                    reader.skipValue();
                } else {
                    obj.setEstimateEmailMessage((String) reader.nextString());
                }
            } else if (name.equals("invoiceEmailMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setInvoiceEmailMessage("");
                    reader.skipValue();
                } else {
                    obj.setInvoiceEmailMessage((String) reader.nextString());
                }
            } else if (name.equals("paymentTerms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // nextInt throws for a number that is not an exact int, e.g. 30.5. By then the
                    // row created above already exists.
                    obj.setPaymentTerms((int) reader.nextInt());
                }
            } else if (name.equals("documentFooter")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setDocumentFooter("");
                    reader.skipValue();
                } else {
                    obj.setDocumentFooter((String) reader.nextString());
                }
            } else if (name.equals("clientOpenEmailNotification")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setClientOpenEmailNotification((boolean) reader.nextBoolean());
                }
            } else if (name.equals("emailNotDeliveredNotification")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setEmailNotDeliveredNotification((boolean) reader.nextBoolean());
                }
            } else if (name.equals("clientSignDocumentNotification")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    obj.setClientSignDocumentNotification((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        // The loop ends only when hasNext is false, so the closing brace is next and endObject
        // consumes it.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the argument as is when its Realm has the same path as the target. Otherwise, with
     * update set, it looks for a row whose primary key equals object.getId(). A hit is overwritten
     * through update; a miss, or update false, goes to copy, which inserts a new row. The cache
     * maps the source object to the managed one used.
     */
    public static ProSetting copyOrUpdate(Realm realm, ProSetting object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The test compares paths, so an object from a different Realm instance opened on the same
        // file is also returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ProSetting realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ProSetting.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new ProSettingRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached against the found row before update fills it, as copy does
                // for a new row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this id, so the update request falls back to inserting.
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
     * Creates the row with its primary key passed to createObject, then copies every field from
     * newObject, storing an empty string wherever the source string is null.
     */
    public static ProSetting copy(Realm realm, ProSetting newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ProSetting realmObject = realm.createObject(ProSetting.class, newObject.getId());
        // The cache entry is made before any field is copied, so the source already maps to its
        // managed row while that row is being filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        realmObject.setEstimateEmailMessage(newObject.getEstimateEmailMessage() != null ? newObject.getEstimateEmailMessage() : "");
        realmObject.setInvoiceEmailMessage(newObject.getInvoiceEmailMessage() != null ? newObject.getInvoiceEmailMessage() : "");
        realmObject.setPaymentTerms(newObject.getPaymentTerms());
        realmObject.setDocumentFooter(newObject.getDocumentFooter() != null ? newObject.getDocumentFooter() : "");
        realmObject.setClientOpenEmailNotification(newObject.isClientOpenEmailNotification());
        realmObject.setEmailNotDeliveredNotification(newObject.isEmailNotDeliveredNotification());
        realmObject.setClientSignDocumentNotification(newObject.isClientSignDocumentNotification());
        return realmObject;
    }

    /**
     * Overwrites every field except id on a row that was found by that id. For example, a source
     * with a null message and paymentTerms 15 leaves the row with message "" and paymentTerms 15.
     */
    static ProSetting update(Realm realm, ProSetting realmObject, ProSetting newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        realmObject.setEstimateEmailMessage(newObject.getEstimateEmailMessage() != null ? newObject.getEstimateEmailMessage() : "");
        realmObject.setInvoiceEmailMessage(newObject.getInvoiceEmailMessage() != null ? newObject.getInvoiceEmailMessage() : "");
        realmObject.setPaymentTerms(newObject.getPaymentTerms());
        realmObject.setDocumentFooter(newObject.getDocumentFooter() != null ? newObject.getDocumentFooter() : "");
        realmObject.setClientOpenEmailNotification(newObject.isClientOpenEmailNotification());
        realmObject.setEmailNotDeliveredNotification(newObject.isEmailNotDeliveredNotification());
        realmObject.setClientSignDocumentNotification(newObject.isClientSignDocumentNotification());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that fails isValid prints fixed text instead of going through getters that
        // would read its row.
        if (!isValid()) {
            return "Invalid object";
        }
        return "ProSetting = [" +
                "{id:" + getId() +
                "},{message:" + getMessage() +
                "},{estimateEmailMessage:" + getEstimateEmailMessage() +
                "},{invoiceEmailMessage:" + getInvoiceEmailMessage() +
                "},{paymentTerms:" + getPaymentTerms() +
                "},{documentFooter:" + getDocumentFooter() +
                "},{clientOpenEmailNotification:" + isClientOpenEmailNotification() +
                "},{emailNotDeliveredNotification:" + isEmailNotDeliveredNotification() +
                "},{clientSignDocumentNotification:" + isClientSignDocumentNotification() +
                "}]";
    }

    /**
     * Hashes the same three things that equals compares (Realm path, table name and row index)
     * using the 17 and 31 scheme, so equal proxies get equal hashes whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high and low halves, e.g. index 5
        // contributes 5 and index 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another ProSettingRealmProxy can be equal; a plain
        // ProSetting with the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        ProSettingRealmProxy aProSetting = (ProSettingRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aProSetting.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path count as different.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aProSetting.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row index mean the same stored object, even if the two proxies
        // were obtained separately.
        if (row.getIndex() != aProSetting.row.getIndex()) return false;

        return true;
    }

}
