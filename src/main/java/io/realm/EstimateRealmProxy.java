/*
 * Maps the Estimate model onto a Realm table named class_Estimate: each getter and setter reads or
 * writes one column of the wrapped row, at a column index held in a static INDEX_ field. initTable
 * creates the 39-column table with an indexed primary key on id. validateTable checks an existing
 * table against the same schema and fills the static indices and the name-to-index map, so it must
 * run before any accessor is used. The JSON readers (object and stream) and copyOrUpdate, copy and
 * update all write values through the same setters. They replace null strings with "", and the
 * copy paths also replace null dates with the epoch. Equality and hashing compare Realm path,
 * table name and row index rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.Estimate;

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

public class EstimateRealmProxy extends Estimate
        implements RealmObjectProxy {

    /**
     * Column positions for each field inside class_Estimate, one per column. They stay at the Java
     * default of 0 until validateTable assigns them from table.getColumnIndex, so an accessor
     * called before validation would address column 0 for every field. Being static, they are
     * shared by every proxy and reflect whichever table validateTable checked last.
     */
    private static long INDEX_ID;
    private static long INDEX_STATUS;
    private static long INDEX_PRICE;
    private static long INDEX_DISCOUNTMODE;
    private static long INDEX_DISCOUNTDOLLAR;
    private static long INDEX_DISCOUNTPERCENTAGE;
    private static long INDEX_ESTIMATEDATE;
    private static long INDEX_NOTES;
    private static long INDEX_NUMBER;
    private static long INDEX_PONUMBER;
    private static long INDEX_CLIENTNAME;
    private static long INDEX_CLIENTEMAIL;
    private static long INDEX_CLIENTMOBILEPHONE;
    private static long INDEX_CLIENTHOMEPHONE;
    private static long INDEX_CLIENTADDRESSONE;
    private static long INDEX_CLIENTADDRESSTWO;
    private static long INDEX_CLIENTCITY;
    private static long INDEX_CLIENTSTATE;
    private static long INDEX_CLIENTZIPCODE;
    private static long INDEX_CLIENTPRIVATENOTES;
    private static long INDEX_CLIENTSIGNATURE;
    private static long INDEX_MYSIGNATURE;
    private static long INDEX_CLIENTSIGNATUREURL;
    private static long INDEX_MYSIGNATUREURL;
    private static long INDEX_CLIENTSIGNATUREDATE;
    private static long INDEX_MYSIGNATUREDATE;
    private static long INDEX_PRODUCTS;
    private static long INDEX_CONTRACTNAME;
    private static long INDEX_CONTRACTCONTENT;
    private static long INDEX_ESTIMATESIGNED;
    private static long INDEX_ESTIMATEEMAILED;
    private static long INDEX_ESTIMATEDISPLAYQUANTITY;
    private static long INDEX_ESTIMATEDISPLAYTOTAL;
    private static long INDEX_ESTIMATEDISPLAYRATE;
    private static long INDEX_CREATEDDATE;
    private static long INDEX_LASTMODIFIEDDATE;
    private static long INDEX_PDFURL;
    private static long INDEX_MESSAGE;
    private static long INDEX_IMAGECOUNT;
    /**
     * Field name to column index, built anew by each validateTable call. It is null until the
     * first call, and getColumnIndices returns it as it stands.
     */
    private static Map<String, Long> columnIndices;
    /**
     * The 39 field names, in the same order that initTable adds the columns. validateTable walks
     * this list and requires every name to exist in the stored table.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled once at class load and wrapped as unmodifiable, so a caller of getFieldNames that
        // tries add or remove gets an UnsupportedOperationException instead of changing the schema
        // list.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("status");
        fieldNames.add("price");
        fieldNames.add("discountMode");
        fieldNames.add("discountDollar");
        fieldNames.add("discountPercentage");
        fieldNames.add("estimateDate");
        fieldNames.add("notes");
        fieldNames.add("number");
        fieldNames.add("poNumber");
        fieldNames.add("clientName");
        fieldNames.add("clientEmail");
        fieldNames.add("clientMobilePhone");
        fieldNames.add("clientHomePhone");
        fieldNames.add("clientAddressOne");
        fieldNames.add("clientAddressTwo");
        fieldNames.add("clientCity");
        fieldNames.add("clientState");
        fieldNames.add("clientZipCode");
        fieldNames.add("clientPrivateNotes");
        fieldNames.add("clientSignature");
        fieldNames.add("mySignature");
        fieldNames.add("clientSignatureUrl");
        fieldNames.add("mySignatureUrl");
        fieldNames.add("clientSignatureDate");
        fieldNames.add("mySignatureDate");
        fieldNames.add("products");
        fieldNames.add("contractName");
        fieldNames.add("contractContent");
        fieldNames.add("estimateSigned");
        fieldNames.add("estimateEmailed");
        fieldNames.add("estimateDisplayQuantity");
        fieldNames.add("estimateDisplayTotal");
        fieldNames.add("estimateDisplayRate");
        fieldNames.add("createdDate");
        fieldNames.add("lastModifiedDate");
        fieldNames.add("pdfUrl");
        fieldNames.add("message");
        fieldNames.add("imageCount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Each accessor calls realm.checkIfValid() on the owning Realm before touching the row, so the
     * guard runs ahead of every read and write. id lives in an INTEGER column that is also the
     * table's primary key.
     */
    @Override
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_ID);
    }

    /**
     * Writes straight into the primary key column. copy and createOrUpdateUsingJsonObject call it,
     * while update leaves the id alone because that row was found by this same id.
     */
    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, (long) value);
    }

    /**
     * int fields are stored in the 64-bit INTEGER column type and narrowed with an (int) cast on
     * read. A stored 4294967297 (2^32 + 1) would come back as 1.
     */
    @Override
    public int getStatus() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_STATUS);
    }

    /**
     * Widening int to long is lossless, so any int written here reads back unchanged through
     * getStatus.
     */
    @Override
    public void setStatus(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_STATUS, (long) value);
    }

    /**
     * price uses a DOUBLE column, read and written with no conversion; the cast is a no-op.
     */
    @Override
    public double getPrice() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_PRICE);
    }

    /**
     * No rounding or range rule is applied on write; negative values and NaN go into the column
     * exactly as passed.
     */
    @Override
    public void setPrice(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_PRICE, (double) value);
    }

    /**
     * Stored as an int over INTEGER like status. Nothing in this class limits which int values
     * count as a valid mode.
     */
    @Override
    public int getDiscountMode() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_DISCOUNTMODE);
    }

    @Override
    public void setDiscountMode(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_DISCOUNTMODE, (long) value);
    }

    /**
     * Like price and discountPercentage, this is a DOUBLE column. A value such as 0.1 is kept only
     * to double precision.
     */
    @Override
    public double getDiscountDollar() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_DISCOUNTDOLLAR);
    }

    @Override
    public void setDiscountDollar(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_DISCOUNTDOLLAR, (double) value);
    }

    /**
     * validateTable requires DOUBLE for this column, so a table that stored it as INTEGER fails
     * validation before this getter can run.
     */
    @Override
    public double getDiscountPercentage() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_DISCOUNTPERCENTAGE);
    }

    @Override
    public void setDiscountPercentage(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_DISCOUNTPERCENTAGE, (double) value);
    }

    /**
     * Dates use DATE columns and come back as java.util.Date. The copy and update paths never
     * store null here and use new Date(0) instead. The JSON paths skip the setter when the value
     * is absent or null, which leaves the row's current value.
     */
    @Override
    public Date getEstimateDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_ESTIMATEDATE);
    }

    @Override
    public void setEstimateDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_ESTIMATEDATE, (java.util.Date) value);
    }

    /**
     * String columns are read as java.lang.String. Every writer in this file turns a null source
     * value into "" before calling setNotes.
     */
    @Override
    public String getNotes() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_NOTES);
    }

    @Override
    public void setNotes(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NOTES, (String) value);
    }

    /**
     * number and poNumber are full long values in INTEGER columns, so unlike the int fields their
     * reads are not narrowed.
     */
    @Override
    public long getNumber() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_NUMBER);
    }

    @Override
    public void setNumber(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_NUMBER, (long) value);
    }

    /**
     * poNumber is read with JSONObject.getLong or JsonReader.nextLong in the JSON paths, the same
     * as number and id.
     */
    @Override
    public long getPoNumber() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_PONUMBER);
    }

    @Override
    public void setPoNumber(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_PONUMBER, (long) value);
    }

    /**
     * The client contact fields, clientName through clientPrivateNotes, are plain STRING columns
     * with the same getter and setter shape; validateTable requires STRING for each.
     */
    @Override
    public String getClientName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CLIENTNAME);
    }

    @Override
    public void setClientName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CLIENTNAME, (String) value);
    }

    /**
     * Free-form text: no format check is applied on read or write in this class.
     */
    @Override
    public String getClientEmail() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CLIENTEMAIL);
    }

    @Override
    public void setClientEmail(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CLIENTEMAIL, (String) value);
    }

    @Override
    public String getClientMobilePhone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CLIENTMOBILEPHONE);
    }

    @Override
    public void setClientMobilePhone(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CLIENTMOBILEPHONE, (String) value);
    }

    @Override
    public String getClientHomePhone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CLIENTHOMEPHONE);
    }

    @Override
    public void setClientHomePhone(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CLIENTHOMEPHONE, (String) value);
    }

    /**
     * clientAddressOne and clientAddressTwo are independent columns; nothing joins or orders them
     * here.
     */
    @Override
    public String getClientAddressOne() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CLIENTADDRESSONE);
    }

    @Override
    public void setClientAddressOne(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CLIENTADDRESSONE, (String) value);
    }

    @Override
    public String getClientAddressTwo() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CLIENTADDRESSTWO);
    }

    @Override
    public void setClientAddressTwo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CLIENTADDRESSTWO, (String) value);
    }

    @Override
    public String getClientCity() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CLIENTCITY);
    }

    @Override
    public void setClientCity(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CLIENTCITY, (String) value);
    }

    @Override
    public String getClientState() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CLIENTSTATE);
    }

    @Override
    public void setClientState(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CLIENTSTATE, (String) value);
    }

    @Override
    public String getClientZipCode() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CLIENTZIPCODE);
    }

    @Override
    public void setClientZipCode(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CLIENTZIPCODE, (String) value);
    }

    /**
     * Read back exactly as stored, like the other client strings; toString prints it along with
     * every other field.
     */
    @Override
    public String getClientPrivateNotes() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CLIENTPRIVATENOTES);
    }

    @Override
    public void setClientPrivateNotes(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CLIENTPRIVATENOTES, (String) value);
    }

    /**
     * Boolean flags use BOOLEAN columns. copy and update pass them over directly with no default,
     * since a primitive boolean cannot be null.
     */
    @Override
    public boolean isClientSignature() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_CLIENTSIGNATURE);
    }

    @Override
    public void setClientSignature(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_CLIENTSIGNATURE, (boolean) value);
    }

    @Override
    public boolean isMySignature() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_MYSIGNATURE);
    }

    @Override
    public void setMySignature(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_MYSIGNATURE, (boolean) value);
    }

    /**
     * Signature URLs are STRING columns. A JSON null stores "" rather than clearing the value to
     * null.
     */
    @Override
    public String getClientSignatureUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CLIENTSIGNATUREURL);
    }

    @Override
    public void setClientSignatureUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CLIENTSIGNATUREURL, (String) value);
    }

    @Override
    public String getMySignatureUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_MYSIGNATUREURL);
    }

    @Override
    public void setMySignatureUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MYSIGNATUREURL, (String) value);
    }

    /**
     * When JSON gives this date as a string it goes through JsonUtils.stringToDate before reaching
     * the column. Numeric input is taken as milliseconds since the epoch.
     */
    @Override
    public Date getClientSignatureDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_CLIENTSIGNATUREDATE);
    }

    @Override
    public void setClientSignatureDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_CLIENTSIGNATUREDATE, (java.util.Date) value);
    }

    @Override
    public Date getMySignatureDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_MYSIGNATUREDATE);
    }

    @Override
    public void setMySignatureDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_MYSIGNATUREDATE, (java.util.Date) value);
    }

    /**
     * products is kept as one STRING column, not as a link to other objects; initTable creates no
     * link columns at all.
     */
    @Override
    public String getProducts() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_PRODUCTS);
    }

    @Override
    public void setProducts(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PRODUCTS, (String) value);
    }

    /**
     * contractName and contractContent are two separate STRING columns, each defaulted to "" on
     * null by the writers in this file.
     */
    @Override
    public String getContractName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CONTRACTNAME);
    }

    @Override
    public void setContractName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CONTRACTNAME, (String) value);
    }

    @Override
    public String getContractContent() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_CONTRACTCONTENT);
    }

    @Override
    public void setContractContent(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CONTRACTCONTENT, (String) value);
    }

    /**
     * The five estimate* flags follow the same BOOLEAN pattern. In the stream reader, a JSON null
     * for any of them falls through to the final skipValue branch and leaves the flag unchanged.
     */
    @Override
    public boolean isEstimateSigned() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_ESTIMATESIGNED);
    }

    @Override
    public void setEstimateSigned(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ESTIMATESIGNED, (boolean) value);
    }

    @Override
    public boolean isEstimateEmailed() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_ESTIMATEEMAILED);
    }

    @Override
    public void setEstimateEmailed(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ESTIMATEEMAILED, (boolean) value);
    }

    /**
     * The display flags are stored per estimate; this class applies no rule linking them to each
     * other.
     */
    @Override
    public boolean isEstimateDisplayQuantity() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_ESTIMATEDISPLAYQUANTITY);
    }

    @Override
    public void setEstimateDisplayQuantity(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ESTIMATEDISPLAYQUANTITY, (boolean) value);
    }

    @Override
    public boolean isEstimateDisplayTotal() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_ESTIMATEDISPLAYTOTAL);
    }

    @Override
    public void setEstimateDisplayTotal(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ESTIMATEDISPLAYTOTAL, (boolean) value);
    }

    @Override
    public boolean isEstimateDisplayRate() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_ESTIMATEDISPLAYRATE);
    }

    @Override
    public void setEstimateDisplayRate(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ESTIMATEDISPLAYRATE, (boolean) value);
    }

    /**
     * createdDate and lastModifiedDate are set only from input; nothing in this class stamps the
     * current time when a row is created or updated.
     */
    @Override
    public Date getCreatedDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_CREATEDDATE);
    }

    @Override
    public void setCreatedDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_CREATEDDATE, (java.util.Date) value);
    }

    @Override
    public Date getLastModifiedDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_LASTMODIFIEDDATE);
    }

    @Override
    public void setLastModifiedDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_LASTMODIFIEDDATE, (java.util.Date) value);
    }

    /**
     * pdfUrl and message are STRING columns handled exactly like the client strings.
     */
    @Override
    public String getPdfUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_PDFURL);
    }

    @Override
    public void setPdfUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PDFURL, (String) value);
    }

    @Override
    public String getMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_MESSAGE);
    }

    @Override
    public void setMessage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_MESSAGE, (String) value);
    }

    /**
     * The last of the 39 columns. It is an int over INTEGER like status and is narrowed on read
     * the same way.
     */
    @Override
    public int getImageCount() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_IMAGECOUNT);
    }

    @Override
    public void setImageCount(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_IMAGECOUNT, (long) value);
    }

    /**
     * Creates class_Estimate on first use, adding the 39 columns in FIELD_NAMES order, then a
     * search index and the primary key on id. When the table already exists it is returned
     * untouched with no schema check; validateTable does that check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Estimate")) {
            Table table = transaction.getTable("class_Estimate");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "status");
            table.addColumn(ColumnType.DOUBLE, "price");
            table.addColumn(ColumnType.INTEGER, "discountMode");
            table.addColumn(ColumnType.DOUBLE, "discountDollar");
            table.addColumn(ColumnType.DOUBLE, "discountPercentage");
            table.addColumn(ColumnType.DATE, "estimateDate");
            table.addColumn(ColumnType.STRING, "notes");
            table.addColumn(ColumnType.INTEGER, "number");
            table.addColumn(ColumnType.INTEGER, "poNumber");
            table.addColumn(ColumnType.STRING, "clientName");
            table.addColumn(ColumnType.STRING, "clientEmail");
            table.addColumn(ColumnType.STRING, "clientMobilePhone");
            table.addColumn(ColumnType.STRING, "clientHomePhone");
            table.addColumn(ColumnType.STRING, "clientAddressOne");
            table.addColumn(ColumnType.STRING, "clientAddressTwo");
            table.addColumn(ColumnType.STRING, "clientCity");
            table.addColumn(ColumnType.STRING, "clientState");
            table.addColumn(ColumnType.STRING, "clientZipCode");
            table.addColumn(ColumnType.STRING, "clientPrivateNotes");
            table.addColumn(ColumnType.BOOLEAN, "clientSignature");
            table.addColumn(ColumnType.BOOLEAN, "mySignature");
            table.addColumn(ColumnType.STRING, "clientSignatureUrl");
            table.addColumn(ColumnType.STRING, "mySignatureUrl");
            table.addColumn(ColumnType.DATE, "clientSignatureDate");
            table.addColumn(ColumnType.DATE, "mySignatureDate");
            table.addColumn(ColumnType.STRING, "products");
            table.addColumn(ColumnType.STRING, "contractName");
            table.addColumn(ColumnType.STRING, "contractContent");
            table.addColumn(ColumnType.BOOLEAN, "estimateSigned");
            table.addColumn(ColumnType.BOOLEAN, "estimateEmailed");
            table.addColumn(ColumnType.BOOLEAN, "estimateDisplayQuantity");
            table.addColumn(ColumnType.BOOLEAN, "estimateDisplayTotal");
            table.addColumn(ColumnType.BOOLEAN, "estimateDisplayRate");
            table.addColumn(ColumnType.DATE, "createdDate");
            table.addColumn(ColumnType.DATE, "lastModifiedDate");
            table.addColumn(ColumnType.STRING, "pdfUrl");
            table.addColumn(ColumnType.STRING, "message");
            table.addColumn(ColumnType.INTEGER, "imageCount");
            // The search index is added before setPrimaryKey. validateTable later fails with
            // "Index not defined for field 'id'" if the id column lacks it.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Estimate");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch between the stored table and this
     * model. The mismatches are a missing table, a column count other than 39, a missing field, a
     * wrong column type, or an id that is not the indexed primary key. On success it leaves
     * columnIndices and every INDEX_ field pointing at the current table's columns.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Estimate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Estimate class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Estimate");
        // The exact-count test rejects extra columns as well as missing ones. A table with 40
        // columns fails here even if all 39 expected names exist.
        if (table.getColumnCount() != 39) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 39 but was " + table.getColumnCount());
        }
        // Maps each stored column name to its type for the per-field checks below. The loop reads
        // columns 0 through 38, which the count check above guarantees exist.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 39; i++) {
             columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Assigned before the loop, so if a name is missing, the exception leaves columnIndices
        // holding only the names found up to that point.
        columnIndices = new HashMap<String, Long>();
        for(String fieldName:getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex reports an absent column as -1. A table without clientCity, for
            // example, throws here with "Field 'clientCity' not found for type Estimate".
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Estimate");
            }
            columnIndices.put(fieldName, index);
        }
        // Indices are read by name, not position, so a table with its columns in another order
        // still validates and the accessors follow the stored layout. These assignments happen
        // before the type checks, so they are already updated if a type check below throws.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_STATUS = table.getColumnIndex("status");
        INDEX_PRICE = table.getColumnIndex("price");
        INDEX_DISCOUNTMODE = table.getColumnIndex("discountMode");
        INDEX_DISCOUNTDOLLAR = table.getColumnIndex("discountDollar");
        INDEX_DISCOUNTPERCENTAGE = table.getColumnIndex("discountPercentage");
        INDEX_ESTIMATEDATE = table.getColumnIndex("estimateDate");
        INDEX_NOTES = table.getColumnIndex("notes");
        INDEX_NUMBER = table.getColumnIndex("number");
        INDEX_PONUMBER = table.getColumnIndex("poNumber");
        INDEX_CLIENTNAME = table.getColumnIndex("clientName");
        INDEX_CLIENTEMAIL = table.getColumnIndex("clientEmail");
        INDEX_CLIENTMOBILEPHONE = table.getColumnIndex("clientMobilePhone");
        INDEX_CLIENTHOMEPHONE = table.getColumnIndex("clientHomePhone");
        INDEX_CLIENTADDRESSONE = table.getColumnIndex("clientAddressOne");
        INDEX_CLIENTADDRESSTWO = table.getColumnIndex("clientAddressTwo");
        INDEX_CLIENTCITY = table.getColumnIndex("clientCity");
        INDEX_CLIENTSTATE = table.getColumnIndex("clientState");
        INDEX_CLIENTZIPCODE = table.getColumnIndex("clientZipCode");
        INDEX_CLIENTPRIVATENOTES = table.getColumnIndex("clientPrivateNotes");
        INDEX_CLIENTSIGNATURE = table.getColumnIndex("clientSignature");
        INDEX_MYSIGNATURE = table.getColumnIndex("mySignature");
        INDEX_CLIENTSIGNATUREURL = table.getColumnIndex("clientSignatureUrl");
        INDEX_MYSIGNATUREURL = table.getColumnIndex("mySignatureUrl");
        INDEX_CLIENTSIGNATUREDATE = table.getColumnIndex("clientSignatureDate");
        INDEX_MYSIGNATUREDATE = table.getColumnIndex("mySignatureDate");
        INDEX_PRODUCTS = table.getColumnIndex("products");
        INDEX_CONTRACTNAME = table.getColumnIndex("contractName");
        INDEX_CONTRACTCONTENT = table.getColumnIndex("contractContent");
        INDEX_ESTIMATESIGNED = table.getColumnIndex("estimateSigned");
        INDEX_ESTIMATEEMAILED = table.getColumnIndex("estimateEmailed");
        INDEX_ESTIMATEDISPLAYQUANTITY = table.getColumnIndex("estimateDisplayQuantity");
        INDEX_ESTIMATEDISPLAYTOTAL = table.getColumnIndex("estimateDisplayTotal");
        INDEX_ESTIMATEDISPLAYRATE = table.getColumnIndex("estimateDisplayRate");
        INDEX_CREATEDDATE = table.getColumnIndex("createdDate");
        INDEX_LASTMODIFIEDDATE = table.getColumnIndex("lastModifiedDate");
        INDEX_PDFURL = table.getColumnIndex("pdfUrl");
        INDEX_MESSAGE = table.getColumnIndex("message");
        INDEX_IMAGECOUNT = table.getColumnIndex("imageCount");

        // Each field gets a presence check and then a type check. The message names the expected
        // Java type, for example 'long' for id, while the value actually compared is the column
        // type INTEGER.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        // id must be the primary key and must carry a search index, the two settings initTable
        // applies. copyOrUpdate and createOrUpdateUsingJsonObject find rows through
        // table.getPrimaryKey().
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
        }
        // int fields (status, discountMode, imageCount) and long fields (id, number, poNumber) are
        // all expected as INTEGER, so the schema cannot tell them apart; only the accessors' casts
        // differ.
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status'");
        }
        if (columnTypes.get("status") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status'");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price'");
        }
        if (columnTypes.get("price") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'price'");
        }
        if (!columnTypes.containsKey("discountMode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discountMode'");
        }
        if (columnTypes.get("discountMode") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'discountMode'");
        }
        if (!columnTypes.containsKey("discountDollar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discountDollar'");
        }
        if (columnTypes.get("discountDollar") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'discountDollar'");
        }
        if (!columnTypes.containsKey("discountPercentage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discountPercentage'");
        }
        if (columnTypes.get("discountPercentage") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'discountPercentage'");
        }
        // Every date field (estimateDate, the two signature dates, createdDate, lastModifiedDate)
        // must be a DATE column; a STRING or INTEGER column holding dates fails here.
        if (!columnTypes.containsKey("estimateDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'estimateDate'");
        }
        if (columnTypes.get("estimateDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'estimateDate'");
        }
        if (!columnTypes.containsKey("notes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notes'");
        }
        if (columnTypes.get("notes") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'notes'");
        }
        if (!columnTypes.containsKey("number")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'number'");
        }
        if (columnTypes.get("number") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'number'");
        }
        if (!columnTypes.containsKey("poNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'poNumber'");
        }
        if (columnTypes.get("poNumber") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'poNumber'");
        }
        if (!columnTypes.containsKey("clientName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientName'");
        }
        if (columnTypes.get("clientName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientName'");
        }
        if (!columnTypes.containsKey("clientEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientEmail'");
        }
        if (columnTypes.get("clientEmail") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientEmail'");
        }
        if (!columnTypes.containsKey("clientMobilePhone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientMobilePhone'");
        }
        if (columnTypes.get("clientMobilePhone") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientMobilePhone'");
        }
        if (!columnTypes.containsKey("clientHomePhone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientHomePhone'");
        }
        if (columnTypes.get("clientHomePhone") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientHomePhone'");
        }
        if (!columnTypes.containsKey("clientAddressOne")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientAddressOne'");
        }
        if (columnTypes.get("clientAddressOne") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientAddressOne'");
        }
        if (!columnTypes.containsKey("clientAddressTwo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientAddressTwo'");
        }
        if (columnTypes.get("clientAddressTwo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientAddressTwo'");
        }
        if (!columnTypes.containsKey("clientCity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientCity'");
        }
        if (columnTypes.get("clientCity") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientCity'");
        }
        if (!columnTypes.containsKey("clientState")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientState'");
        }
        if (columnTypes.get("clientState") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientState'");
        }
        if (!columnTypes.containsKey("clientZipCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientZipCode'");
        }
        if (columnTypes.get("clientZipCode") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientZipCode'");
        }
        if (!columnTypes.containsKey("clientPrivateNotes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientPrivateNotes'");
        }
        if (columnTypes.get("clientPrivateNotes") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientPrivateNotes'");
        }
        // BOOLEAN is required for the seven flag fields. They are checked in the order they appear
        // in FIELD_NAMES.
        if (!columnTypes.containsKey("clientSignature")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientSignature'");
        }
        if (columnTypes.get("clientSignature") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'clientSignature'");
        }
        if (!columnTypes.containsKey("mySignature")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mySignature'");
        }
        if (columnTypes.get("mySignature") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'mySignature'");
        }
        if (!columnTypes.containsKey("clientSignatureUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientSignatureUrl'");
        }
        if (columnTypes.get("clientSignatureUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientSignatureUrl'");
        }
        if (!columnTypes.containsKey("mySignatureUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mySignatureUrl'");
        }
        if (columnTypes.get("mySignatureUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mySignatureUrl'");
        }
        if (!columnTypes.containsKey("clientSignatureDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientSignatureDate'");
        }
        if (columnTypes.get("clientSignatureDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'clientSignatureDate'");
        }
        if (!columnTypes.containsKey("mySignatureDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mySignatureDate'");
        }
        if (columnTypes.get("mySignatureDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'mySignatureDate'");
        }
        if (!columnTypes.containsKey("products")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'products'");
        }
        if (columnTypes.get("products") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'products'");
        }
        if (!columnTypes.containsKey("contractName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contractName'");
        }
        if (columnTypes.get("contractName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contractName'");
        }
        if (!columnTypes.containsKey("contractContent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contractContent'");
        }
        if (columnTypes.get("contractContent") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contractContent'");
        }
        if (!columnTypes.containsKey("estimateSigned")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'estimateSigned'");
        }
        if (columnTypes.get("estimateSigned") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'estimateSigned'");
        }
        if (!columnTypes.containsKey("estimateEmailed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'estimateEmailed'");
        }
        if (columnTypes.get("estimateEmailed") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'estimateEmailed'");
        }
        if (!columnTypes.containsKey("estimateDisplayQuantity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'estimateDisplayQuantity'");
        }
        if (columnTypes.get("estimateDisplayQuantity") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'estimateDisplayQuantity'");
        }
        if (!columnTypes.containsKey("estimateDisplayTotal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'estimateDisplayTotal'");
        }
        if (columnTypes.get("estimateDisplayTotal") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'estimateDisplayTotal'");
        }
        if (!columnTypes.containsKey("estimateDisplayRate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'estimateDisplayRate'");
        }
        if (columnTypes.get("estimateDisplayRate") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'estimateDisplayRate'");
        }
        if (!columnTypes.containsKey("createdDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdDate'");
        }
        if (columnTypes.get("createdDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'createdDate'");
        }
        if (!columnTypes.containsKey("lastModifiedDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastModifiedDate'");
        }
        if (columnTypes.get("lastModifiedDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'lastModifiedDate'");
        }
        if (!columnTypes.containsKey("pdfUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pdfUrl'");
        }
        if (columnTypes.get("pdfUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pdfUrl'");
        }
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message'");
        }
        if (columnTypes.get("message") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message'");
        }
        // imageCount is the last check. Reaching the end of the method without an exception means
        // the table matches all 39 fields by name, type and key setup.
        if (!columnTypes.containsKey("imageCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageCount'");
        }
        if (columnTypes.get("imageCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'imageCount'");
        }
    }

    /**
     * initTable and validateTable use the same literal, so renaming the table means changing all
     * three places.
     */
    public static String getTableName() {
        return "class_Estimate";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the static map itself. It is null until validateTable has run once and is replaced
     * on each later call.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Builds or refreshes one Estimate from a JSONObject. With update true and a non-null id, the
     * row whose primary key equals that id is wrapped in a new proxy and overwritten in place;
     * otherwise a new row is created. Primitive and date fields are set only when json.isNull is
     * false, and org.json reports true for absent keys too, so those keep their current value.
     * String fields use has(), so an explicit null writes "" and an absent key is left alone.
     */
    @SuppressWarnings("cast")
    public static Estimate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Estimate obj = null;
        if (update) {
            Table table = realm.getTable(Estimate.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has this id. That leaves obj null, and the
                // code falls through to creating a new row below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1) {
                    // The proxy is wired by hand to the realm and the found row, not made through
                    // createObject, so no second row with the same key is made.
                    obj = new EstimateRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // createObject is called without a key value. The id, if the JSON has one, is written
            // right after by setId.
            obj = realm.createObject(Estimate.class);
        }
        // Example: {"id": 7, "status": 2} with update false yields a new row with id 7 and status
        // 2. Every other field keeps whatever the new row holds.
        if (!json.isNull("id")) {
            obj.setId((long) json.getLong("id"));
        }
        if (!json.isNull("status")) {
            obj.setStatus((int) json.getInt("status"));
        }
        if (!json.isNull("price")) {
            obj.setPrice((double) json.getDouble("price"));
        }
        if (!json.isNull("discountMode")) {
            obj.setDiscountMode((int) json.getInt("discountMode"));
        }
        if (!json.isNull("discountDollar")) {
            obj.setDiscountDollar((double) json.getDouble("discountDollar"));
        }
        if (!json.isNull("discountPercentage")) {
            obj.setDiscountPercentage((double) json.getDouble("discountPercentage"));
        }
        // Dates accept either form. A String goes through JsonUtils.stringToDate, and anything
        // else is read with getLong as milliseconds since the epoch, so {"estimateDate": 86400000}
        // stores one day after the epoch.
        if (!json.isNull("estimateDate")) {
            Object timestamp = json.get("estimateDate");
            if (timestamp instanceof String) {
                obj.setEstimateDate(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setEstimateDate(new Date(json.getLong("estimateDate")));
            }
        }
        // String fields tell absent apart from null: an absent key keeps the column's value, and
        // an explicit JSON null stores "" rather than null.
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                obj.setNotes("");
            } else {
                obj.setNotes((java.lang.String) json.getString("notes"));
            }
        }
        if (!json.isNull("number")) {
            obj.setNumber((long) json.getLong("number"));
        }
        if (!json.isNull("poNumber")) {
            obj.setPoNumber((long) json.getLong("poNumber"));
        }
        if (json.has("clientName")) {
            if (json.isNull("clientName")) {
                obj.setClientName("");
            } else {
                obj.setClientName((java.lang.String) json.getString("clientName"));
            }
        }
        if (json.has("clientEmail")) {
            if (json.isNull("clientEmail")) {
                obj.setClientEmail("");
            } else {
                obj.setClientEmail((java.lang.String) json.getString("clientEmail"));
            }
        }
        if (json.has("clientMobilePhone")) {
            if (json.isNull("clientMobilePhone")) {
                obj.setClientMobilePhone("");
            } else {
                obj.setClientMobilePhone((java.lang.String) json.getString("clientMobilePhone"));
            }
        }
        if (json.has("clientHomePhone")) {
            if (json.isNull("clientHomePhone")) {
                obj.setClientHomePhone("");
            } else {
                obj.setClientHomePhone((java.lang.String) json.getString("clientHomePhone"));
            }
        }
        if (json.has("clientAddressOne")) {
            if (json.isNull("clientAddressOne")) {
                obj.setClientAddressOne("");
            } else {
                obj.setClientAddressOne((java.lang.String) json.getString("clientAddressOne"));
            }
        }
        if (json.has("clientAddressTwo")) {
            if (json.isNull("clientAddressTwo")) {
                obj.setClientAddressTwo("");
            } else {
                obj.setClientAddressTwo((java.lang.String) json.getString("clientAddressTwo"));
            }
        }
        if (json.has("clientCity")) {
            if (json.isNull("clientCity")) {
                obj.setClientCity("");
            } else {
                obj.setClientCity((java.lang.String) json.getString("clientCity"));
            }
        }
        if (json.has("clientState")) {
            if (json.isNull("clientState")) {
                obj.setClientState("");
            } else {
                obj.setClientState((java.lang.String) json.getString("clientState"));
            }
        }
        if (json.has("clientZipCode")) {
            if (json.isNull("clientZipCode")) {
                obj.setClientZipCode("");
            } else {
                obj.setClientZipCode((java.lang.String) json.getString("clientZipCode"));
            }
        }
        if (json.has("clientPrivateNotes")) {
            if (json.isNull("clientPrivateNotes")) {
                obj.setClientPrivateNotes("");
            } else {
                obj.setClientPrivateNotes((java.lang.String) json.getString("clientPrivateNotes"));
            }
        }
        // Boolean flags follow the primitive rule: a present, non-null value sets the flag, and an
        // absent or null one leaves it as is.
        if (!json.isNull("clientSignature")) {
            obj.setClientSignature((boolean) json.getBoolean("clientSignature"));
        }
        if (!json.isNull("mySignature")) {
            obj.setMySignature((boolean) json.getBoolean("mySignature"));
        }
        if (json.has("clientSignatureUrl")) {
            if (json.isNull("clientSignatureUrl")) {
                obj.setClientSignatureUrl("");
            } else {
                obj.setClientSignatureUrl((java.lang.String) json.getString("clientSignatureUrl"));
            }
        }
        if (json.has("mySignatureUrl")) {
            if (json.isNull("mySignatureUrl")) {
                obj.setMySignatureUrl("");
            } else {
                obj.setMySignatureUrl((java.lang.String) json.getString("mySignatureUrl"));
            }
        }
        if (!json.isNull("clientSignatureDate")) {
            Object timestamp = json.get("clientSignatureDate");
            if (timestamp instanceof String) {
                obj.setClientSignatureDate(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setClientSignatureDate(new Date(json.getLong("clientSignatureDate")));
            }
        }
        if (!json.isNull("mySignatureDate")) {
            Object timestamp = json.get("mySignatureDate");
            if (timestamp instanceof String) {
                obj.setMySignatureDate(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setMySignatureDate(new Date(json.getLong("mySignatureDate")));
            }
        }
        if (json.has("products")) {
            if (json.isNull("products")) {
                obj.setProducts("");
            } else {
                obj.setProducts((java.lang.String) json.getString("products"));
            }
        }
        if (json.has("contractName")) {
            if (json.isNull("contractName")) {
                obj.setContractName("");
            } else {
                obj.setContractName((java.lang.String) json.getString("contractName"));
            }
        }
        if (json.has("contractContent")) {
            if (json.isNull("contractContent")) {
                obj.setContractContent("");
            } else {
                obj.setContractContent((java.lang.String) json.getString("contractContent"));
            }
        }
        if (!json.isNull("estimateSigned")) {
            obj.setEstimateSigned((boolean) json.getBoolean("estimateSigned"));
        }
        if (!json.isNull("estimateEmailed")) {
            obj.setEstimateEmailed((boolean) json.getBoolean("estimateEmailed"));
        }
        if (!json.isNull("estimateDisplayQuantity")) {
            obj.setEstimateDisplayQuantity((boolean) json.getBoolean("estimateDisplayQuantity"));
        }
        if (!json.isNull("estimateDisplayTotal")) {
            obj.setEstimateDisplayTotal((boolean) json.getBoolean("estimateDisplayTotal"));
        }
        if (!json.isNull("estimateDisplayRate")) {
            obj.setEstimateDisplayRate((boolean) json.getBoolean("estimateDisplayRate"));
        }
        if (!json.isNull("createdDate")) {
            Object timestamp = json.get("createdDate");
            if (timestamp instanceof String) {
                obj.setCreatedDate(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setCreatedDate(new Date(json.getLong("createdDate")));
            }
        }
        if (!json.isNull("lastModifiedDate")) {
            Object timestamp = json.get("lastModifiedDate");
            if (timestamp instanceof String) {
                obj.setLastModifiedDate(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setLastModifiedDate(new Date(json.getLong("lastModifiedDate")));
            }
        }
        if (json.has("pdfUrl")) {
            if (json.isNull("pdfUrl")) {
                obj.setPdfUrl("");
            } else {
                obj.setPdfUrl((java.lang.String) json.getString("pdfUrl"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage("");
            } else {
                obj.setMessage((java.lang.String) json.getString("message"));
            }
        }
        // imageCount is read with getInt and narrowed like status. The method returns the
        // Realm-backed object itself, not a detached copy.
        if (!json.isNull("imageCount")) {
            obj.setImageCount((int) json.getInt("imageCount"));
        }
        return obj;
    }

    /**
     * Always creates a new row and fills it token by token from a JsonReader positioned at an
     * object. Unlike the JSONObject path, there is no update mode and no primary key lookup. For
     * non-string fields a JSON null fails the name match and ends in the final skipValue branch,
     * as do unknown names, so the reader stays aligned with the next name.
     */
    public static Estimate createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Estimate obj = realm.createObject(Estimate.class);
        // beginObject and the closing endObject bracket the loop. A non-object value at the
        // reader's position makes beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // peek is checked before consuming, so a null token is never handed to nextLong; it is
            // skipped instead.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId((long) reader.nextLong());
            } else if (name.equals("status") && reader.peek() != JsonToken.NULL) {
                obj.setStatus((int) reader.nextInt());
            } else if (name.equals("price") && reader.peek() != JsonToken.NULL) {
                obj.setPrice((double) reader.nextDouble());
            } else if (name.equals("discountMode") && reader.peek() != JsonToken.NULL) {
                obj.setDiscountMode((int) reader.nextInt());
            } else if (name.equals("discountDollar") && reader.peek() != JsonToken.NULL) {
                obj.setDiscountDollar((double) reader.nextDouble());
            } else if (name.equals("discountPercentage") && reader.peek() != JsonToken.NULL) {
                obj.setDiscountPercentage((double) reader.nextDouble());
            } else if (name.equals("estimateDate") && reader.peek() != JsonToken.NULL) {
                // Numeric dates are milliseconds since the epoch and are stored only when greater
                // than -1. For example, -5 is consumed but leaves estimateDate unchanged, whereas
                // the JSONObject path would store it. Any non-number token is read as a string and
                // parsed with JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setEstimateDate(new Date(timestamp));
                    }
                } else {
                    obj.setEstimateDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("notes")) {
                // A null string value stores "", and then skipValue consumes the null token so the
                // next nextName call lines up.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setNotes("");
                    reader.skipValue();
                } else {
                    obj.setNotes((java.lang.String) reader.nextString());
                }
            } else if (name.equals("number") && reader.peek() != JsonToken.NULL) {
                obj.setNumber((long) reader.nextLong());
            } else if (name.equals("poNumber") && reader.peek() != JsonToken.NULL) {
                obj.setPoNumber((long) reader.nextLong());
            } else if (name.equals("clientName")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientName("");
                    reader.skipValue();
                } else {
                    obj.setClientName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("clientEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientEmail("");
                    reader.skipValue();
                } else {
                    obj.setClientEmail((java.lang.String) reader.nextString());
                }
            } else if (name.equals("clientMobilePhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientMobilePhone("");
                    reader.skipValue();
                } else {
                    obj.setClientMobilePhone((java.lang.String) reader.nextString());
                }
            } else if (name.equals("clientHomePhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientHomePhone("");
                    reader.skipValue();
                } else {
                    obj.setClientHomePhone((java.lang.String) reader.nextString());
                }
            } else if (name.equals("clientAddressOne")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientAddressOne("");
                    reader.skipValue();
                } else {
                    obj.setClientAddressOne((java.lang.String) reader.nextString());
                }
            } else if (name.equals("clientAddressTwo")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientAddressTwo("");
                    reader.skipValue();
                } else {
                    obj.setClientAddressTwo((java.lang.String) reader.nextString());
                }
            } else if (name.equals("clientCity")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientCity("");
                    reader.skipValue();
                } else {
                    obj.setClientCity((java.lang.String) reader.nextString());
                }
            } else if (name.equals("clientState")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientState("");
                    reader.skipValue();
                } else {
                    obj.setClientState((java.lang.String) reader.nextString());
                }
            } else if (name.equals("clientZipCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientZipCode("");
                    reader.skipValue();
                } else {
                    obj.setClientZipCode((java.lang.String) reader.nextString());
                }
            } else if (name.equals("clientPrivateNotes")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientPrivateNotes("");
                    reader.skipValue();
                } else {
                    obj.setClientPrivateNotes((java.lang.String) reader.nextString());
                }
            } else if (name.equals("clientSignature") && reader.peek() != JsonToken.NULL) {
                obj.setClientSignature((boolean) reader.nextBoolean());
            } else if (name.equals("mySignature") && reader.peek() != JsonToken.NULL) {
                obj.setMySignature((boolean) reader.nextBoolean());
            } else if (name.equals("clientSignatureUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientSignatureUrl("");
                    reader.skipValue();
                } else {
                    obj.setClientSignatureUrl((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mySignatureUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setMySignatureUrl("");
                    reader.skipValue();
                } else {
                    obj.setMySignatureUrl((java.lang.String) reader.nextString());
                }
            } else if (name.equals("clientSignatureDate") && reader.peek() != JsonToken.NULL) {
                // Same timestamp rule as estimateDate: 0 is accepted and stored as the epoch,
                // while -1 or lower is consumed and ignored.
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setClientSignatureDate(new Date(timestamp));
                    }
                } else {
                    obj.setClientSignatureDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mySignatureDate") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setMySignatureDate(new Date(timestamp));
                    }
                } else {
                    obj.setMySignatureDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("products")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setProducts("");
                    reader.skipValue();
                } else {
                    obj.setProducts((java.lang.String) reader.nextString());
                }
            } else if (name.equals("contractName")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setContractName("");
                    reader.skipValue();
                } else {
                    obj.setContractName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("contractContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setContractContent("");
                    reader.skipValue();
                } else {
                    obj.setContractContent((java.lang.String) reader.nextString());
                }
            } else if (name.equals("estimateSigned") && reader.peek() != JsonToken.NULL) {
                obj.setEstimateSigned((boolean) reader.nextBoolean());
            } else if (name.equals("estimateEmailed") && reader.peek() != JsonToken.NULL) {
                obj.setEstimateEmailed((boolean) reader.nextBoolean());
            } else if (name.equals("estimateDisplayQuantity") && reader.peek() != JsonToken.NULL) {
                obj.setEstimateDisplayQuantity((boolean) reader.nextBoolean());
            } else if (name.equals("estimateDisplayTotal") && reader.peek() != JsonToken.NULL) {
                obj.setEstimateDisplayTotal((boolean) reader.nextBoolean());
            } else if (name.equals("estimateDisplayRate") && reader.peek() != JsonToken.NULL) {
                obj.setEstimateDisplayRate((boolean) reader.nextBoolean());
            } else if (name.equals("createdDate") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setCreatedDate(new Date(timestamp));
                    }
                } else {
                    obj.setCreatedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("lastModifiedDate") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setLastModifiedDate(new Date(timestamp));
                    }
                } else {
                    obj.setLastModifiedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("pdfUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPdfUrl("");
                    reader.skipValue();
                } else {
                    obj.setPdfUrl((java.lang.String) reader.nextString());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setMessage("");
                    reader.skipValue();
                } else {
                    obj.setMessage((java.lang.String) reader.nextString());
                }
            } else if (name.equals("imageCount") && reader.peek() != JsonToken.NULL) {
                obj.setImageCount((int) reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an array of estimates can continue with
        // the next element.
        reader.endObject();
        return obj;
    }

    /**
     * Entry point for storing a standalone Estimate. An object already attached to a Realm at the
     * same path is returned as is. With update true it looks for an existing row by object.getId()
     * and, if one exists, overwrites it through update. Otherwise, or when update is false, copy
     * creates a new row with that id.
     */
    public static Estimate copyOrUpdate(Realm realm, Estimate object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Path equality stands for the same Realm file. An object from a different file falls
        // through and is copied into this one.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }

        Estimate realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Estimate.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1) {
                realmObject = new EstimateRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache records the standalone-to-managed mapping before any field is written.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row with this id, so the method falls back to copy; with update true the call
                // works as insert-or-replace.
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
     * Creates a row keyed by newObject's id, records it in the cache, then writes every field.
     * Null strings become "" and null dates become new Date(0), so a standalone object with only
     * id 3 set is stored with id 3, empty strings and epoch dates.
     */
    public static Estimate copy(Realm realm, Estimate newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Estimate realmObject = realm.createObject(Estimate.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setDiscountMode(newObject.getDiscountMode());
        realmObject.setDiscountDollar(newObject.getDiscountDollar());
        realmObject.setDiscountPercentage(newObject.getDiscountPercentage());
        // new Date(0) replaces a missing date, so anyone reading the stored row cannot tell an
        // unset date from the epoch itself.
        realmObject.setEstimateDate(newObject.getEstimateDate() != null ? newObject.getEstimateDate() : new Date(0));
        realmObject.setNotes(newObject.getNotes() != null ? newObject.getNotes() : "");
        realmObject.setNumber(newObject.getNumber());
        realmObject.setPoNumber(newObject.getPoNumber());
        realmObject.setClientName(newObject.getClientName() != null ? newObject.getClientName() : "");
        realmObject.setClientEmail(newObject.getClientEmail() != null ? newObject.getClientEmail() : "");
        realmObject.setClientMobilePhone(newObject.getClientMobilePhone() != null ? newObject.getClientMobilePhone() : "");
        realmObject.setClientHomePhone(newObject.getClientHomePhone() != null ? newObject.getClientHomePhone() : "");
        realmObject.setClientAddressOne(newObject.getClientAddressOne() != null ? newObject.getClientAddressOne() : "");
        realmObject.setClientAddressTwo(newObject.getClientAddressTwo() != null ? newObject.getClientAddressTwo() : "");
        realmObject.setClientCity(newObject.getClientCity() != null ? newObject.getClientCity() : "");
        realmObject.setClientState(newObject.getClientState() != null ? newObject.getClientState() : "");
        realmObject.setClientZipCode(newObject.getClientZipCode() != null ? newObject.getClientZipCode() : "");
        realmObject.setClientPrivateNotes(newObject.getClientPrivateNotes() != null ? newObject.getClientPrivateNotes() : "");
        realmObject.setClientSignature(newObject.isClientSignature());
        realmObject.setMySignature(newObject.isMySignature());
        realmObject.setClientSignatureUrl(newObject.getClientSignatureUrl() != null ? newObject.getClientSignatureUrl() : "");
        realmObject.setMySignatureUrl(newObject.getMySignatureUrl() != null ? newObject.getMySignatureUrl() : "");
        realmObject.setClientSignatureDate(newObject.getClientSignatureDate() != null ? newObject.getClientSignatureDate() : new Date(0));
        realmObject.setMySignatureDate(newObject.getMySignatureDate() != null ? newObject.getMySignatureDate() : new Date(0));
        realmObject.setProducts(newObject.getProducts() != null ? newObject.getProducts() : "");
        realmObject.setContractName(newObject.getContractName() != null ? newObject.getContractName() : "");
        realmObject.setContractContent(newObject.getContractContent() != null ? newObject.getContractContent() : "");
        realmObject.setEstimateSigned(newObject.isEstimateSigned());
        realmObject.setEstimateEmailed(newObject.isEstimateEmailed());
        realmObject.setEstimateDisplayQuantity(newObject.isEstimateDisplayQuantity());
        realmObject.setEstimateDisplayTotal(newObject.isEstimateDisplayTotal());
        realmObject.setEstimateDisplayRate(newObject.isEstimateDisplayRate());
        realmObject.setCreatedDate(newObject.getCreatedDate() != null ? newObject.getCreatedDate() : new Date(0));
        realmObject.setLastModifiedDate(newObject.getLastModifiedDate() != null ? newObject.getLastModifiedDate() : new Date(0));
        realmObject.setPdfUrl(newObject.getPdfUrl() != null ? newObject.getPdfUrl() : "");
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        realmObject.setImageCount(newObject.getImageCount());
        return realmObject;
    }

    /**
     * Overwrites every field of an existing managed row except id, which already matches because
     * the row was found by it. It uses the same null defaults as copy, so a newObject with a null
     * clientEmail clears the stored email to "" instead of keeping the old value.
     */
    static Estimate update(Realm realm, Estimate realmObject, Estimate newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setStatus(newObject.getStatus());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setDiscountMode(newObject.getDiscountMode());
        realmObject.setDiscountDollar(newObject.getDiscountDollar());
        realmObject.setDiscountPercentage(newObject.getDiscountPercentage());
        realmObject.setEstimateDate(newObject.getEstimateDate() != null ? newObject.getEstimateDate() : new Date(0));
        realmObject.setNotes(newObject.getNotes() != null ? newObject.getNotes() : "");
        realmObject.setNumber(newObject.getNumber());
        realmObject.setPoNumber(newObject.getPoNumber());
        realmObject.setClientName(newObject.getClientName() != null ? newObject.getClientName() : "");
        realmObject.setClientEmail(newObject.getClientEmail() != null ? newObject.getClientEmail() : "");
        realmObject.setClientMobilePhone(newObject.getClientMobilePhone() != null ? newObject.getClientMobilePhone() : "");
        realmObject.setClientHomePhone(newObject.getClientHomePhone() != null ? newObject.getClientHomePhone() : "");
        realmObject.setClientAddressOne(newObject.getClientAddressOne() != null ? newObject.getClientAddressOne() : "");
        realmObject.setClientAddressTwo(newObject.getClientAddressTwo() != null ? newObject.getClientAddressTwo() : "");
        realmObject.setClientCity(newObject.getClientCity() != null ? newObject.getClientCity() : "");
        realmObject.setClientState(newObject.getClientState() != null ? newObject.getClientState() : "");
        realmObject.setClientZipCode(newObject.getClientZipCode() != null ? newObject.getClientZipCode() : "");
        realmObject.setClientPrivateNotes(newObject.getClientPrivateNotes() != null ? newObject.getClientPrivateNotes() : "");
        realmObject.setClientSignature(newObject.isClientSignature());
        realmObject.setMySignature(newObject.isMySignature());
        realmObject.setClientSignatureUrl(newObject.getClientSignatureUrl() != null ? newObject.getClientSignatureUrl() : "");
        realmObject.setMySignatureUrl(newObject.getMySignatureUrl() != null ? newObject.getMySignatureUrl() : "");
        realmObject.setClientSignatureDate(newObject.getClientSignatureDate() != null ? newObject.getClientSignatureDate() : new Date(0));
        realmObject.setMySignatureDate(newObject.getMySignatureDate() != null ? newObject.getMySignatureDate() : new Date(0));
        realmObject.setProducts(newObject.getProducts() != null ? newObject.getProducts() : "");
        realmObject.setContractName(newObject.getContractName() != null ? newObject.getContractName() : "");
        realmObject.setContractContent(newObject.getContractContent() != null ? newObject.getContractContent() : "");
        realmObject.setEstimateSigned(newObject.isEstimateSigned());
        realmObject.setEstimateEmailed(newObject.isEstimateEmailed());
        realmObject.setEstimateDisplayQuantity(newObject.isEstimateDisplayQuantity());
        realmObject.setEstimateDisplayTotal(newObject.isEstimateDisplayTotal());
        realmObject.setEstimateDisplayRate(newObject.isEstimateDisplayRate());
        realmObject.setCreatedDate(newObject.getCreatedDate() != null ? newObject.getCreatedDate() : new Date(0));
        realmObject.setLastModifiedDate(newObject.getLastModifiedDate() != null ? newObject.getLastModifiedDate() : new Date(0));
        realmObject.setPdfUrl(newObject.getPdfUrl() != null ? newObject.getPdfUrl() : "");
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        realmObject.setImageCount(newObject.getImageCount());
        return realmObject;
    }

    /**
     * Returns "Invalid object" once isValid is false, before any getter runs. Otherwise it lists
     * each field as a {name:value} pair, e.g. "Estimate = [{id:7},{status:2},...,{imageCount:0}]".
     * Dates print through Date.toString and strings as stored.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Estimate = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountMode:");
        stringBuilder.append(getDiscountMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountDollar:");
        stringBuilder.append(getDiscountDollar());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountPercentage:");
        stringBuilder.append(getDiscountPercentage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimateDate:");
        stringBuilder.append(getEstimateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(getNotes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(getNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poNumber:");
        stringBuilder.append(getPoNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientName:");
        stringBuilder.append(getClientName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientEmail:");
        stringBuilder.append(getClientEmail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientMobilePhone:");
        stringBuilder.append(getClientMobilePhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientHomePhone:");
        stringBuilder.append(getClientHomePhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientAddressOne:");
        stringBuilder.append(getClientAddressOne());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientAddressTwo:");
        stringBuilder.append(getClientAddressTwo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientCity:");
        stringBuilder.append(getClientCity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientState:");
        stringBuilder.append(getClientState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientZipCode:");
        stringBuilder.append(getClientZipCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientPrivateNotes:");
        stringBuilder.append(getClientPrivateNotes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientSignature:");
        stringBuilder.append(isClientSignature());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mySignature:");
        stringBuilder.append(isMySignature());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientSignatureUrl:");
        stringBuilder.append(getClientSignatureUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mySignatureUrl:");
        stringBuilder.append(getMySignatureUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientSignatureDate:");
        stringBuilder.append(getClientSignatureDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mySignatureDate:");
        stringBuilder.append(getMySignatureDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products:");
        stringBuilder.append(getProducts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contractName:");
        stringBuilder.append(getContractName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contractContent:");
        stringBuilder.append(getContractContent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimateSigned:");
        stringBuilder.append(isEstimateSigned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimateEmailed:");
        stringBuilder.append(isEstimateEmailed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimateDisplayQuantity:");
        stringBuilder.append(isEstimateDisplayQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimateDisplayTotal:");
        stringBuilder.append(isEstimateDisplayTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimateDisplayRate:");
        stringBuilder.append(isEstimateDisplayRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(getCreatedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedDate:");
        stringBuilder.append(getLastModifiedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfUrl:");
        stringBuilder.append(getPdfUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageCount:");
        stringBuilder.append(getImageCount());
        stringBuilder.append("}");
        // The last pair has no trailing comma; the closing bracket ends the list.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's location, not its contents: the Realm path, table name and row index are
     * combined with the 17/31 scheme. Two proxies for the same row hash alike even if created
     * separately, and changing a field value leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int the way Long.hashCode does. For row 5 the term is
        // 5, and the high bits only matter beyond 2^32 rows.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Matches hashCode: two objects are equal only when both are EstimateRealmProxy instances on
     * the same Realm path, table and row index. A standalone Estimate is never equal to a proxy,
     * because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EstimateRealmProxy aEstimate = (EstimateRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aEstimate.realm.getPath();
        // Null-safe comparison: two null paths count as equal, and one null against a non-null
        // counts as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aEstimate.row.getTable().getName();
        // Table names are compared with the same null-safe rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once path and table match, the row index alone decides; field values are never compared.
        if (row.getIndex() != aEstimate.row.getIndex()) return false;

        return true;
    }

}
