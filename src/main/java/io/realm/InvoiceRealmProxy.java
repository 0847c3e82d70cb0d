/*
 * Maps the Invoice model onto a Realm table named class_Invoice: it creates or checks the table's
 * 40 columns, then reads and writes each field straight from a table row instead of from Java
 * fields. validateTable must run before any accessor is used, because it fills the static column
 * positions that every getter and setter relies on, along with the name-to-column map. Rows are
 * filled from a JSONObject (optionally updating the row with the same id), from a streaming
 * JsonReader (always a new row), or from a plain Invoice through copyOrUpdate, which either copies
 * it or updates the matching row. Equality and hashing follow the Realm path, table name and row
 * index, not the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.elbenex.proandroidapp.api.model.Invoice;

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

/**
 * Subclass of Invoice whose accessors go to the database row held in the inherited realm and row
 * fields rather than to Invoice's own state, so every read sees the stored value and every write
 * changes storage at once. Instances are built here with the no-argument constructor and given
 * realm and row right after, before any accessor runs, since every accessor dereferences both. The
 * static helpers below are the table's schema, import and copy entry points and keep no
 * per-instance data.
 */
public class InvoiceRealmProxy extends Invoice implements RealmObjectProxy {

    /**
     * Column positions, one per persisted field, looked up by name in validateTable. They stay at
     * Java's default 0 until that method runs, so an accessor called earlier would read column 0
     * for every field. Because they are static, all proxies of every open Realm share them: the
     * latest validateTable call decides the positions every instance uses, which matters only if
     * two Realm files lay out the class_Invoice columns in different orders.
     */
    private static long INDEX_ID;
    private static long INDEX_STATUS;
    private static long INDEX_PRICE;
    private static long INDEX_DISCOUNTMODE;
    private static long INDEX_DISCOUNTDOLLAR;
    private static long INDEX_DISCOUNTPERCENTAGE;
    private static long INDEX_INVOICEDATE;
    private static long INDEX_NOTES;
    private static long INDEX_NUMBER;
    private static long INDEX_PAYMENTTERMS;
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
    private static long INDEX_INVOICESIGNED;
    private static long INDEX_INVOICEEMAILED;
    private static long INDEX_INVOICEDISPLAYQUANTITY;
    private static long INDEX_INVOICEDISPLAYTOTAL;
    private static long INDEX_INVOICEDISPLAYRATE;
    private static long INDEX_CREATEDDATE;
    private static long INDEX_LASTMODIFIEDDATE;
    private static long INDEX_PDFURL;
    private static long INDEX_MESSAGE;
    private static long INDEX_IMAGECOUNT;

    /**
     * The 40 persisted field names, in the same order as the columns initTable adds. validateTable
     * walks this list to require that each name exists in the table and to fill columnIndices. To
     * add a field, change this list, the initTable columns, the INDEX fields, the type checks and
     * the literal 40 in the count check together.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("status");
        fieldNames.add("price");
        fieldNames.add("discountMode");
        fieldNames.add("discountDollar");
        fieldNames.add("discountPercentage");
        fieldNames.add("invoiceDate");
        fieldNames.add("notes");
        fieldNames.add("number");
        fieldNames.add("paymentTerms");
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
        fieldNames.add("invoiceSigned");
        fieldNames.add("invoiceEmailed");
        fieldNames.add("invoiceDisplayQuantity");
        fieldNames.add("invoiceDisplayTotal");
        fieldNames.add("invoiceDisplayRate");
        fieldNames.add("createdDate");
        fieldNames.add("lastModifiedDate");
        fieldNames.add("pdfUrl");
        fieldNames.add("message");
        fieldNames.add("imageCount");
        // Wrapped as unmodifiable so every caller of getFieldNames shares one list that none of
        // them can reorder or extend; add or remove on it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Map from field name to column position, rebuilt from scratch on every validateTable call and
     * null before the first one. It holds the same positions as the INDEX fields, keyed by name
     * for code that looks columns up by field name.
     */
    private static Map<String, Long> columnIndices;

    /**
     * Reads the id column of this row. Like every accessor below, it first runs the owning Realm's
     * validity check and then goes through the static column position set by validateTable.
     * Nothing is cached on the instance, so two proxies on the same row always see each other's
     * writes.
     */
    @Override
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_ID);
    }

    /**
     * Writes the id column, which initTable makes the primary key. createOrUpdateUsingJsonObject
     * and copyOrUpdate find existing rows by this value, so changing it changes which later
     * imports or copies are treated as updates of this row.
     */
    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
    }

    /**
     * Integer columns hold 64-bit values, and the cast keeps only the low 32 bits: a stored
     * 4294967301 (2^32 + 5) comes back as 5. Values written through setStatus always fit, since
     * they start as int.
     */
    @Override
    public int getStatus() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_STATUS);
    }

    /**
     * Widens the int to the 64-bit INTEGER column; the value is stored unchanged, so -3 stays -3.
     */
    @Override
    public void setStatus(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_STATUS, (long) value);
    }

    /**
     * Reads the DOUBLE column; no rounding or currency handling happens here, so the result is
     * whatever double was last written.
     */
    @Override
    public double getPrice() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_PRICE);
    }

    @Override
    public void setPrice(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_PRICE, value);
    }

    /**
     * Same 64-bit to int narrowing as getStatus. No mode values are checked here; any int is
     * accepted on write and returned on read.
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

    @Override
    public double getDiscountDollar() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_DISCOUNTDOLLAR);
    }

    @Override
    public void setDiscountDollar(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_DISCOUNTDOLLAR, value);
    }

    @Override
    public double getDiscountPercentage() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_DISCOUNTPERCENTAGE);
    }

    @Override
    public void setDiscountPercentage(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_DISCOUNTPERCENTAGE, value);
    }

    /**
     * Reads the DATE column. Rows filled by copy or update hold new Date(0L), the epoch, wherever
     * the source date was null, so an epoch value here can also mean the source had no date.
     */
    @Override
    public Date getInvoiceDate() {
        realm.checkIfValid();
        return (java.util.Date) row.getDate(INDEX_INVOICEDATE);
    }

    /**
     * Stores the given Date. copy and update never pass null here; they substitute new Date(0L)
     * first.
     */
    @Override
    public void setInvoiceDate(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_INVOICEDATE, (java.util.Date) value);
    }

    /**
     * Reads the STRING column. Rows written by the JSON importers or by copy and update hold ""
     * wherever the source value was null, so callers see an empty string where the input had none.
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
     * The number column is read as a full 64-bit long, so unlike the int getters no bits are lost
     * on the way out; paymentTerms and poNumber below behave the same way.
     */
    @Override
    public long getNumber() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_NUMBER);
    }

    @Override
    public void setNumber(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_NUMBER, value);
    }

    @Override
    public long getPaymentTerms() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_PAYMENTTERMS);
    }

    @Override
    public void setPaymentTerms(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_PAYMENTTERMS, value);
    }

    @Override
    public long getPoNumber() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_PONUMBER);
    }

    @Override
    public void setPoNumber(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_PONUMBER, value);
    }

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
     * Reads a BOOLEAN column. When JSON input gives null for a boolean field, neither importer
     * writes this column, so the row keeps whatever value it already had.
     */
    @Override
    public boolean isClientSignature() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_CLIENTSIGNATURE);
    }

    @Override
    public void setClientSignature(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_CLIENTSIGNATURE, value);
    }

    @Override
    public boolean isMySignature() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_MYSIGNATURE);
    }

    @Override
    public void setMySignature(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_MYSIGNATURE, value);
    }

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
     * products is kept as one plain string column; this class stores and returns it as-is and does
     * not parse any structure inside it.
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

    @Override
    public boolean isInvoiceSigned() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_INVOICESIGNED);
    }

    @Override
    public void setInvoiceSigned(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_INVOICESIGNED, value);
    }

    @Override
    public boolean isInvoiceEmailed() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_INVOICEEMAILED);
    }

    @Override
    public void setInvoiceEmailed(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_INVOICEEMAILED, value);
    }

    @Override
    public boolean isInvoiceDisplayQuantity() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_INVOICEDISPLAYQUANTITY);
    }

    @Override
    public void setInvoiceDisplayQuantity(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_INVOICEDISPLAYQUANTITY, value);
    }

    @Override
    public boolean isInvoiceDisplayTotal() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_INVOICEDISPLAYTOTAL);
    }

    @Override
    public void setInvoiceDisplayTotal(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_INVOICEDISPLAYTOTAL, value);
    }

    @Override
    public boolean isInvoiceDisplayRate() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_INVOICEDISPLAYRATE);
    }

    @Override
    public void setInvoiceDisplayRate(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_INVOICEDISPLAYRATE, value);
    }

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
     * Another narrowed INTEGER column: a stored -1 reads back as -1, while values outside the int
     * range lose their high 32 bits.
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
     * Returns the class_Invoice table for the given transaction, creating it first if it does not
     * yet exist. A new table gets all 40 columns in FIELD_NAMES order, with the Realm column type
     * matching each Java type: INTEGER for int and long, DOUBLE for double, DATE for Date, STRING
     * for String and BOOLEAN for boolean. A table that already exists is returned as found;
     * checking its shape is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // hasTable is asked first so that opening an existing file never adds columns to it; only
        // a missing table is built here.
        if(!transaction.hasTable("class_Invoice")) {
            // In this branch the table did not exist, and getTable yields the empty table that the
            // columns below are added to.
            Table table = transaction.getTable("class_Invoice");
            // This order fixes the column positions of a new table: id lands at 0, status at 1 and
            // so on up to imageCount at 39. Accessors still go through the INDEX fields, so other
            // orders found in existing files also work after validation.
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "status");
            table.addColumn(ColumnType.DOUBLE, "price");
            table.addColumn(ColumnType.INTEGER, "discountMode");
            table.addColumn(ColumnType.DOUBLE, "discountDollar");
            table.addColumn(ColumnType.DOUBLE, "discountPercentage");
            table.addColumn(ColumnType.DATE, "invoiceDate");
            table.addColumn(ColumnType.STRING, "notes");
            table.addColumn(ColumnType.INTEGER, "number");
            table.addColumn(ColumnType.INTEGER, "paymentTerms");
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
            table.addColumn(ColumnType.BOOLEAN, "invoiceSigned");
            table.addColumn(ColumnType.BOOLEAN, "invoiceEmailed");
            table.addColumn(ColumnType.BOOLEAN, "invoiceDisplayQuantity");
            table.addColumn(ColumnType.BOOLEAN, "invoiceDisplayTotal");
            table.addColumn(ColumnType.BOOLEAN, "invoiceDisplayRate");
            table.addColumn(ColumnType.DATE, "createdDate");
            table.addColumn(ColumnType.DATE, "lastModifiedDate");
            table.addColumn(ColumnType.STRING, "pdfUrl");
            table.addColumn(ColumnType.STRING, "message");
            table.addColumn(ColumnType.INTEGER, "imageCount");
            // id gets a search index and is then made the primary key. validateTable later rejects
            // a table where either is missing, and copyOrUpdate and createOrUpdateUsingJsonObject
            // rely on findFirstLong over this column to locate existing invoices.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // The table already exists, so no columns are added or checked here; a file with an older
        // layout is returned unchanged and only validateTable will report it.
        return transaction.getTable("class_Invoice");
    }

    /**
     * Checks that the stored class_Invoice table matches this class and, as a side effect, sets
     * columnIndices and every INDEX field. It throws RealmMigrationNeededException, carrying the
     * Realm file path, at the first mismatch: a missing table, a column count other than 40, an
     * absent field, a wrong column type, or an id that is not both primary key and indexed.
     * Because the accessors read the INDEX fields, this must succeed before any Invoice proxy is
     * used.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Invoice")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Invoice class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Invoice");
        // The count must match exactly: a table with 41 columns fails here even if all 40 expected
        // fields are present, and one with 39 fails before any name is checked.
        if (table.getColumnCount() != 40) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 40 but was " + table.getColumnCount());
        }
        // Maps each column name to its stored type for positions 0 to 39; the count check above
        // guarantees these are all the columns. The per-field type checks at the end look things
        // up in this map.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 40; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // A new map is built on every call, so entries from an earlier validated Realm never
        // linger.
        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for an unknown name; the first field of FIELD_NAMES that
            // is not found stops validation, and its name goes into the message.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Invoice");
            }
            columnIndices.put(fieldName, index);
        }
        // Every lookup here finds its column, since the loop above has already thrown for any
        // absent name. These assignments happen before the type checks, so a Realm that then fails
        // a type check still leaves the INDEX fields pointing at its columns.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_STATUS = table.getColumnIndex("status");
        INDEX_PRICE = table.getColumnIndex("price");
        INDEX_DISCOUNTMODE = table.getColumnIndex("discountMode");
        INDEX_DISCOUNTDOLLAR = table.getColumnIndex("discountDollar");
        INDEX_DISCOUNTPERCENTAGE = table.getColumnIndex("discountPercentage");
        INDEX_INVOICEDATE = table.getColumnIndex("invoiceDate");
        INDEX_NOTES = table.getColumnIndex("notes");
        INDEX_NUMBER = table.getColumnIndex("number");
        INDEX_PAYMENTTERMS = table.getColumnIndex("paymentTerms");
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
        INDEX_INVOICESIGNED = table.getColumnIndex("invoiceSigned");
        INDEX_INVOICEEMAILED = table.getColumnIndex("invoiceEmailed");
        INDEX_INVOICEDISPLAYQUANTITY = table.getColumnIndex("invoiceDisplayQuantity");
        INDEX_INVOICEDISPLAYTOTAL = table.getColumnIndex("invoiceDisplayTotal");
        INDEX_INVOICEDISPLAYRATE = table.getColumnIndex("invoiceDisplayRate");
        INDEX_CREATEDDATE = table.getColumnIndex("createdDate");
        INDEX_LASTMODIFIEDDATE = table.getColumnIndex("lastModifiedDate");
        INDEX_PDFURL = table.getColumnIndex("pdfUrl");
        INDEX_MESSAGE = table.getColumnIndex("message");
        INDEX_IMAGECOUNT = table.getColumnIndex("imageCount");
        // The id checks run in a fixed order: presence, INTEGER type, primary key on the id
        // column, then a search index on it. The first check that fails names the problem in the
        // exception.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        } else if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        } else if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id'");
        } else if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id'");
        }
        // Each remaining field gets the same two checks, presence and then column type, in
        // FIELD_NAMES order. The message names the Java type the field expects, for example 'int'
        // for status even though the stored type is INTEGER, so int and long fields both require
        // INTEGER columns.
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status'");
        } else if (columnTypes.get("status") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status'");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price'");
        } else if (columnTypes.get("price") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'price'");
        }
        if (!columnTypes.containsKey("discountMode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discountMode'");
        } else if (columnTypes.get("discountMode") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'discountMode'");
        }
        if (!columnTypes.containsKey("discountDollar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discountDollar'");
        } else if (columnTypes.get("discountDollar") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'discountDollar'");
        }
        if (!columnTypes.containsKey("discountPercentage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discountPercentage'");
        } else if (columnTypes.get("discountPercentage") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'discountPercentage'");
        }
        if (!columnTypes.containsKey("invoiceDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invoiceDate'");
        } else if (columnTypes.get("invoiceDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'invoiceDate'");
        }
        // String fields require STRING columns; nothing here checks whether the column accepts
        // null.
        if (!columnTypes.containsKey("notes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notes'");
        } else if (columnTypes.get("notes") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'notes'");
        }
        if (!columnTypes.containsKey("number")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'number'");
        } else if (columnTypes.get("number") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'number'");
        }
        if (!columnTypes.containsKey("paymentTerms")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentTerms'");
        } else if (columnTypes.get("paymentTerms") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'paymentTerms'");
        }
        if (!columnTypes.containsKey("poNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'poNumber'");
        } else if (columnTypes.get("poNumber") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'poNumber'");
        }
        if (!columnTypes.containsKey("clientName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientName'");
        } else if (columnTypes.get("clientName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientName'");
        }
        if (!columnTypes.containsKey("clientEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientEmail'");
        } else if (columnTypes.get("clientEmail") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientEmail'");
        }
        if (!columnTypes.containsKey("clientMobilePhone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientMobilePhone'");
        } else if (columnTypes.get("clientMobilePhone") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientMobilePhone'");
        }
        if (!columnTypes.containsKey("clientHomePhone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientHomePhone'");
        } else if (columnTypes.get("clientHomePhone") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientHomePhone'");
        }
        if (!columnTypes.containsKey("clientAddressOne")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientAddressOne'");
        } else if (columnTypes.get("clientAddressOne") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientAddressOne'");
        }
        if (!columnTypes.containsKey("clientAddressTwo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientAddressTwo'");
        } else if (columnTypes.get("clientAddressTwo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientAddressTwo'");
        }
        if (!columnTypes.containsKey("clientCity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientCity'");
        } else if (columnTypes.get("clientCity") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientCity'");
        }
        if (!columnTypes.containsKey("clientState")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientState'");
        } else if (columnTypes.get("clientState") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientState'");
        }
        if (!columnTypes.containsKey("clientZipCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientZipCode'");
        } else if (columnTypes.get("clientZipCode") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientZipCode'");
        }
        if (!columnTypes.containsKey("clientPrivateNotes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientPrivateNotes'");
        } else if (columnTypes.get("clientPrivateNotes") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientPrivateNotes'");
        }
        if (!columnTypes.containsKey("clientSignature")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientSignature'");
        } else if (columnTypes.get("clientSignature") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'clientSignature'");
        }
        if (!columnTypes.containsKey("mySignature")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mySignature'");
        } else if (columnTypes.get("mySignature") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'mySignature'");
        }
        if (!columnTypes.containsKey("clientSignatureUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientSignatureUrl'");
        } else if (columnTypes.get("clientSignatureUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clientSignatureUrl'");
        }
        if (!columnTypes.containsKey("mySignatureUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mySignatureUrl'");
        } else if (columnTypes.get("mySignatureUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mySignatureUrl'");
        }
        if (!columnTypes.containsKey("clientSignatureDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clientSignatureDate'");
        } else if (columnTypes.get("clientSignatureDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'clientSignatureDate'");
        }
        if (!columnTypes.containsKey("mySignatureDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mySignatureDate'");
        } else if (columnTypes.get("mySignatureDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'mySignatureDate'");
        }
        if (!columnTypes.containsKey("products")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'products'");
        } else if (columnTypes.get("products") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'products'");
        }
        if (!columnTypes.containsKey("contractName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contractName'");
        } else if (columnTypes.get("contractName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contractName'");
        }
        if (!columnTypes.containsKey("contractContent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contractContent'");
        } else if (columnTypes.get("contractContent") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contractContent'");
        }
        if (!columnTypes.containsKey("invoiceSigned")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invoiceSigned'");
        } else if (columnTypes.get("invoiceSigned") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'invoiceSigned'");
        }
        if (!columnTypes.containsKey("invoiceEmailed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invoiceEmailed'");
        } else if (columnTypes.get("invoiceEmailed") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'invoiceEmailed'");
        }
        if (!columnTypes.containsKey("invoiceDisplayQuantity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invoiceDisplayQuantity'");
        } else if (columnTypes.get("invoiceDisplayQuantity") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'invoiceDisplayQuantity'");
        }
        if (!columnTypes.containsKey("invoiceDisplayTotal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invoiceDisplayTotal'");
        } else if (columnTypes.get("invoiceDisplayTotal") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'invoiceDisplayTotal'");
        }
        if (!columnTypes.containsKey("invoiceDisplayRate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invoiceDisplayRate'");
        } else if (columnTypes.get("invoiceDisplayRate") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'invoiceDisplayRate'");
        }
        if (!columnTypes.containsKey("createdDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdDate'");
        } else if (columnTypes.get("createdDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'createdDate'");
        }
        if (!columnTypes.containsKey("lastModifiedDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastModifiedDate'");
        } else if (columnTypes.get("lastModifiedDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'lastModifiedDate'");
        }
        if (!columnTypes.containsKey("pdfUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pdfUrl'");
        } else if (columnTypes.get("pdfUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pdfUrl'");
        }
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message'");
        } else if (columnTypes.get("message") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message'");
        }
        // This is the last check. Reaching the end of the method means the table is accepted, and
        // the static positions set above are the ones every accessor will use.
        if (!columnTypes.containsKey("imageCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageCount'");
        } else if (columnTypes.get("imageCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'imageCount'");
        }
    }

    /**
     * initTable and validateTable also write this table name out literally, so changing it here
     * alone would make this method disagree with the table those methods create and check.
     */
    public static String getTableName() {
        return "class_Invoice";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the live map set by the last validateTable call, or null if none has run. Callers
     * receive the map itself, so changes one of them makes are seen by later callers.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Writes the values of a JSONObject into an Invoice row and returns the proxy. With update
     * true and a non-null id, the row whose primary key equals that id is reused; otherwise a new
     * row is created. Numbers, booleans and dates are written only when present and non-null;
     * strings are written whenever the key is present, with JSON null stored as "". Keys the JSON
     * lacks leave the row's current value in place. Malformed values surface as JSONException.
     */
    public static Invoice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Invoice obj = null;
        // The lookup only happens when update is true; with update false the JSON always produces
        // a new row, even if a row with this id already exists.
        if (update) {
            Table table = realm.getTable(Invoice.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for a missing key and for an explicit null, so JSON
            // without an id skips the lookup and goes on to create a new row.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new InvoiceRealmProxy();
                    obj.realm = realm;
                    // The proxy is pointed at the existing row without copying anything; every
                    // field write below then overwrites that row in place.
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when the JSON has no usable id, or when no row holds that
        // id. The new row is created without a key value here; the id, if any, is written just
        // below.
        if (obj == null) {
            obj = realm.createObject(Invoice.class);
        }
        // Numeric fields use isNull alone, which covers both a missing key and JSON null, so in
        // either case the column keeps its current value instead of being zeroed.
        if (!json.isNull("id")) {
            obj.setId(json.getLong("id"));
        }
        // getInt takes any JSON value org.json can convert to a number, so a numeric string such
        // as "3" also sets status to 3, while a non-numeric string throws JSONException.
        if (!json.isNull("status")) {
            obj.setStatus(json.getInt("status"));
        }
        if (!json.isNull("price")) {
            obj.setPrice(json.getDouble("price"));
        }
        if (!json.isNull("discountMode")) {
            obj.setDiscountMode(json.getInt("discountMode"));
        }
        if (!json.isNull("discountDollar")) {
            obj.setDiscountDollar(json.getDouble("discountDollar"));
        }
        if (!json.isNull("discountPercentage")) {
            obj.setDiscountPercentage(json.getDouble("discountPercentage"));
        }
        // Dates accept two forms: a JSON string, passed to JsonUtils.stringToDate, or a number
        // read with getLong as milliseconds since the epoch. For example, 0 becomes the epoch
        // itself and 86400000 becomes one day after it.
        if (!json.isNull("invoiceDate")) {
            Object timestamp = json.get("invoiceDate");
            if (timestamp instanceof String) {
                obj.setInvoiceDate(JsonUtils.stringToDate((String)timestamp));
            } else {
                obj.setInvoiceDate(new Date(json.getLong("invoiceDate")));
            }
        }
        // String fields call has() first, so an absent key leaves the column untouched, while an
        // explicit null is stored as "" rather than skipped.
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                obj.setNotes("");
            } else {
                obj.setNotes(json.getString("notes"));
            }
        }
        if (!json.isNull("number")) {
            obj.setNumber(json.getLong("number"));
        }
        if (!json.isNull("paymentTerms")) {
            obj.setPaymentTerms(json.getLong("paymentTerms"));
        }
        if (!json.isNull("poNumber")) {
            obj.setPoNumber(json.getLong("poNumber"));
        }
        if (json.has("clientName")) {
            if (json.isNull("clientName")) {
                obj.setClientName("");
            } else {
                obj.setClientName(json.getString("clientName"));
            }
        }
        if (json.has("clientEmail")) {
            if (json.isNull("clientEmail")) {
                obj.setClientEmail("");
            } else {
                obj.setClientEmail(json.getString("clientEmail"));
            }
        }
        if (json.has("clientMobilePhone")) {
            if (json.isNull("clientMobilePhone")) {
                obj.setClientMobilePhone("");
            } else {
                obj.setClientMobilePhone(json.getString("clientMobilePhone"));
            }
        }
        if (json.has("clientHomePhone")) {
            if (json.isNull("clientHomePhone")) {
                obj.setClientHomePhone("");
            } else {
                obj.setClientHomePhone(json.getString("clientHomePhone"));
            }
        }
        if (json.has("clientAddressOne")) {
            if (json.isNull("clientAddressOne")) {
                obj.setClientAddressOne("");
            } else {
                obj.setClientAddressOne(json.getString("clientAddressOne"));
            }
        }
        if (json.has("clientAddressTwo")) {
            if (json.isNull("clientAddressTwo")) {
                obj.setClientAddressTwo("");
            } else {
                obj.setClientAddressTwo(json.getString("clientAddressTwo"));
            }
        }
        if (json.has("clientCity")) {
            if (json.isNull("clientCity")) {
                obj.setClientCity("");
            } else {
                obj.setClientCity(json.getString("clientCity"));
            }
        }
        if (json.has("clientState")) {
            if (json.isNull("clientState")) {
                obj.setClientState("");
            } else {
                obj.setClientState(json.getString("clientState"));
            }
        }
        if (json.has("clientZipCode")) {
            if (json.isNull("clientZipCode")) {
                obj.setClientZipCode("");
            } else {
                obj.setClientZipCode(json.getString("clientZipCode"));
            }
        }
        if (json.has("clientPrivateNotes")) {
            if (json.isNull("clientPrivateNotes")) {
                obj.setClientPrivateNotes("");
            } else {
                obj.setClientPrivateNotes(json.getString("clientPrivateNotes"));
            }
        }
        // Booleans follow the numeric rule and are written only when present and non-null;
        // getBoolean also accepts the strings "true" and "false".
        if (!json.isNull("clientSignature")) {
            obj.setClientSignature(json.getBoolean("clientSignature"));
        }
        if (!json.isNull("mySignature")) {
            obj.setMySignature(json.getBoolean("mySignature"));
        }
        if (json.has("clientSignatureUrl")) {
            if (json.isNull("clientSignatureUrl")) {
                obj.setClientSignatureUrl("");
            } else {
                obj.setClientSignatureUrl(json.getString("clientSignatureUrl"));
            }
        }
        if (json.has("mySignatureUrl")) {
            if (json.isNull("mySignatureUrl")) {
                obj.setMySignatureUrl("");
            } else {
                obj.setMySignatureUrl(json.getString("mySignatureUrl"));
            }
        }
        if (!json.isNull("clientSignatureDate")) {
            Object timestamp = json.get("clientSignatureDate");
            if (timestamp instanceof String) {
                obj.setClientSignatureDate(JsonUtils.stringToDate((String)timestamp));
            } else {
                obj.setClientSignatureDate(new Date(json.getLong("clientSignatureDate")));
            }
        }
        if (!json.isNull("mySignatureDate")) {
            Object timestamp = json.get("mySignatureDate");
            if (timestamp instanceof String) {
                obj.setMySignatureDate(JsonUtils.stringToDate((String)timestamp));
            } else {
                obj.setMySignatureDate(new Date(json.getLong("mySignatureDate")));
            }
        }
        if (json.has("products")) {
            if (json.isNull("products")) {
                obj.setProducts("");
            } else {
                obj.setProducts(json.getString("products"));
            }
        }
        if (json.has("contractName")) {
            if (json.isNull("contractName")) {
                obj.setContractName("");
            } else {
                obj.setContractName(json.getString("contractName"));
            }
        }
        if (json.has("contractContent")) {
            if (json.isNull("contractContent")) {
                obj.setContractContent("");
            } else {
                obj.setContractContent(json.getString("contractContent"));
            }
        }
        if (!json.isNull("invoiceSigned")) {
            obj.setInvoiceSigned(json.getBoolean("invoiceSigned"));
        }
        if (!json.isNull("invoiceEmailed")) {
            obj.setInvoiceEmailed(json.getBoolean("invoiceEmailed"));
        }
        if (!json.isNull("invoiceDisplayQuantity")) {
            obj.setInvoiceDisplayQuantity(json.getBoolean("invoiceDisplayQuantity"));
        }
        if (!json.isNull("invoiceDisplayTotal")) {
            obj.setInvoiceDisplayTotal(json.getBoolean("invoiceDisplayTotal"));
        }
        if (!json.isNull("invoiceDisplayRate")) {
            obj.setInvoiceDisplayRate(json.getBoolean("invoiceDisplayRate"));
        }
        if (!json.isNull("createdDate")) {
            Object timestamp = json.get("createdDate");
            if (timestamp instanceof String) {
                obj.setCreatedDate(JsonUtils.stringToDate((String)timestamp));
            } else {
                obj.setCreatedDate(new Date(json.getLong("createdDate")));
            }
        }
        if (!json.isNull("lastModifiedDate")) {
            Object timestamp = json.get("lastModifiedDate");
            if (timestamp instanceof String) {
                obj.setLastModifiedDate(JsonUtils.stringToDate((String)timestamp));
            } else {
                obj.setLastModifiedDate(new Date(json.getLong("lastModifiedDate")));
            }
        }
        if (json.has("pdfUrl")) {
            if (json.isNull("pdfUrl")) {
                obj.setPdfUrl("");
            } else {
                obj.setPdfUrl(json.getString("pdfUrl"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage("");
            } else {
                obj.setMessage(json.getString("message"));
            }
        }
        if (!json.isNull("imageCount")) {
            obj.setImageCount(json.getInt("imageCount"));
        }
        // The returned object is the proxy for the row just written, whether it was reused or
        // newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a new Invoice row and returns its proxy.
     * Unlike the JSONObject path, it never looks up an existing row by id. Fields are handled in
     * the order the stream gives them, so a key that appears twice ends with its later value. Read
     * failures come from JsonReader as IOException, or as IllegalStateException for a token of the
     * wrong kind.
     */
    public static Invoice createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any token is read, so a stream that fails part way leaves the
        // new row holding only the fields read up to that point, unless the caller's transaction
        // discards it.
        Invoice obj = realm.createObject(Invoice.class);
        // The reader must be positioned at the start of an object. beginObject consumes the
        // opening brace and endObject below consumes the closing one, leaving the reader just past
        // this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // For numbers and booleans the null test is part of the branch condition. A null value
            // makes every named branch fail and falls through to the final skipValue, which
            // consumes the null and leaves the column as it was.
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
            } else if (name.equals("invoiceDate") && reader.peek() != JsonToken.NULL) {
                // The date may be a number of milliseconds or a string; peek picks the matching
                // reader call, since nextLong on a non-numeric string would throw.
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative timestamps are stored: -1 is consumed but ignored, so the
                    // date keeps its prior value, while 0 is stored as the epoch. The JSONObject
                    // path has no such test and stores -1 as one millisecond before the epoch.
                    if (timestamp > -1) {
                        obj.setInvoiceDate(new Date(timestamp));
                    }
                } else {
                    // Anything that is not a number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    obj.setInvoiceDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("notes")) {
                // String fields branch on the name alone, so a null value is handled here: the
                // column becomes "", and skipValue consumes the null token so the next nextName
                // call sees the following key.
                if (reader.peek() == JsonToken.NULL) {
                    obj.setNotes("");
                    reader.skipValue();
                } else {
                    obj.setNotes((String) reader.nextString());
                }
            } else if (name.equals("number") && reader.peek() != JsonToken.NULL) {
                obj.setNumber((long) reader.nextLong());
            } else if (name.equals("paymentTerms") && reader.peek() != JsonToken.NULL) {
                obj.setPaymentTerms((long) reader.nextLong());
            } else if (name.equals("poNumber") && reader.peek() != JsonToken.NULL) {
                obj.setPoNumber((long) reader.nextLong());
            } else if (name.equals("clientName")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientName("");
                    reader.skipValue();
                } else {
                    obj.setClientName((String) reader.nextString());
                }
            } else if (name.equals("clientEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientEmail("");
                    reader.skipValue();
                } else {
                    obj.setClientEmail((String) reader.nextString());
                }
            } else if (name.equals("clientMobilePhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientMobilePhone("");
                    reader.skipValue();
                } else {
                    obj.setClientMobilePhone((String) reader.nextString());
                }
            } else if (name.equals("clientHomePhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientHomePhone("");
                    reader.skipValue();
                } else {
                    obj.setClientHomePhone((String) reader.nextString());
                }
            } else if (name.equals("clientAddressOne")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientAddressOne("");
                    reader.skipValue();
                } else {
                    obj.setClientAddressOne((String) reader.nextString());
                }
            } else if (name.equals("clientAddressTwo")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientAddressTwo("");
                    reader.skipValue();
                } else {
                    obj.setClientAddressTwo((String) reader.nextString());
                }
            } else if (name.equals("clientCity")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientCity("");
                    reader.skipValue();
                } else {
                    obj.setClientCity((String) reader.nextString());
                }
            } else if (name.equals("clientState")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientState("");
                    reader.skipValue();
                } else {
                    obj.setClientState((String) reader.nextString());
                }
            } else if (name.equals("clientZipCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientZipCode("");
                    reader.skipValue();
                } else {
                    obj.setClientZipCode((String) reader.nextString());
                }
            } else if (name.equals("clientPrivateNotes")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setClientPrivateNotes("");
                    reader.skipValue();
                } else {
                    obj.setClientPrivateNotes((String) reader.nextString());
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
                    obj.setClientSignatureUrl((String) reader.nextString());
                }
            } else if (name.equals("mySignatureUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setMySignatureUrl("");
                    reader.skipValue();
                } else {
                    obj.setMySignatureUrl((String) reader.nextString());
                }
            } else if (name.equals("clientSignatureDate") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setClientSignatureDate(new Date(timestamp));
                    }
                } else {
                    obj.setClientSignatureDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mySignatureDate") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setMySignatureDate(new Date(timestamp));
                    }
                } else {
                    obj.setMySignatureDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("products")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setProducts("");
                    reader.skipValue();
                } else {
                    obj.setProducts((String) reader.nextString());
                }
            } else if (name.equals("contractName")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setContractName("");
                    reader.skipValue();
                } else {
                    obj.setContractName((String) reader.nextString());
                }
            } else if (name.equals("contractContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setContractContent("");
                    reader.skipValue();
                } else {
                    obj.setContractContent((String) reader.nextString());
                }
            } else if (name.equals("invoiceSigned") && reader.peek() != JsonToken.NULL) {
                obj.setInvoiceSigned((boolean) reader.nextBoolean());
            } else if (name.equals("invoiceEmailed") && reader.peek() != JsonToken.NULL) {
                obj.setInvoiceEmailed((boolean) reader.nextBoolean());
            } else if (name.equals("invoiceDisplayQuantity") && reader.peek() != JsonToken.NULL) {
                obj.setInvoiceDisplayQuantity((boolean) reader.nextBoolean());
            } else if (name.equals("invoiceDisplayTotal") && reader.peek() != JsonToken.NULL) {
                obj.setInvoiceDisplayTotal((boolean) reader.nextBoolean());
            } else if (name.equals("invoiceDisplayRate") && reader.peek() != JsonToken.NULL) {
                obj.setInvoiceDisplayRate((boolean) reader.nextBoolean());
            } else if (name.equals("createdDate") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setCreatedDate(new Date(timestamp));
                    }
                } else {
                    obj.setCreatedDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("lastModifiedDate") && reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setLastModifiedDate(new Date(timestamp));
                    }
                } else {
                    obj.setLastModifiedDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("pdfUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setPdfUrl("");
                    reader.skipValue();
                } else {
                    obj.setPdfUrl((String) reader.nextString());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    obj.setMessage("");
                    reader.skipValue();
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else if (name.equals("imageCount") && reader.peek() != JsonToken.NULL) {
                obj.setImageCount((int) reader.nextInt());
            } else {
                // Unknown keys, and known numeric, boolean or date keys with a null value, land
                // here; skipValue consumes the whole value, nested objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed Invoice in the given Realm for the passed object. An object already
     * managed by a Realm at the same file path is returned as it is. Otherwise, if update is true
     * and a row with the same id exists, that row is overwritten through update; in every other
     * case copy adds a new row. cache maps each source object handled to its managed counterpart.
     */
    public static Invoice copyOrUpdate(Realm realm, Invoice object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The comparison is by file path, so an object from another Realm instance on the same
        // file counts as already managed and is not copied, while a managed object from a
        // different file is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }

        Invoice realmObject = null;
        // canUpdate starts as the caller's flag and is turned off when no row has the object's id,
        // so that case falls through to copy instead of updating nothing.
        boolean canUpdate = update;
        if(canUpdate) {
            Table table = realm.getTable(Invoice.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the primary key using the source object's id; -1 means no row holds it.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new InvoiceRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry is added before any field is written, the same order copy uses
                // for new rows.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update writes the source object's values into the row found above and returns that
            // same proxy.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source object's id and copies every field into it, turning
     * null strings into "" and null dates into new Date(0L), the epoch.
     */
    public static Invoice copy(Realm realm, Invoice newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // createObject receives the id as the primary-key value, so the row exists with its key
        // set before any other column is written.
        Invoice realmObject = realm.createObject(Invoice.class, newObject.getId());
        // Cached before the fields are filled, so the cache maps the source object to this proxy
        // as soon as the row exists.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same id again; it equals the key passed to createObject just above, so the
        // row's key does not change.
        realmObject.setId(newObject.getId());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setDiscountMode(newObject.getDiscountMode());
        realmObject.setDiscountDollar(newObject.getDiscountDollar());
        realmObject.setDiscountPercentage(newObject.getDiscountPercentage());
        // A null date becomes new Date(0l), the epoch, rather than being passed to the setter; a
        // later reader cannot tell this from a real epoch date.
        realmObject.setInvoiceDate(newObject.getInvoiceDate() != null ? newObject.getInvoiceDate() : new Date(0l));
        // A null string is stored as ""; primitives such as number and price are copied as-is,
        // since they cannot be null.
        realmObject.setNotes(newObject.getNotes() != null ? newObject.getNotes() : "");
        realmObject.setNumber(newObject.getNumber());
        realmObject.setPaymentTerms(newObject.getPaymentTerms());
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
        realmObject.setClientSignatureDate(newObject.getClientSignatureDate() != null ? newObject.getClientSignatureDate() : new Date(0l));
        realmObject.setMySignatureDate(newObject.getMySignatureDate() != null ? newObject.getMySignatureDate() : new Date(0l));
        realmObject.setProducts(newObject.getProducts() != null ? newObject.getProducts() : "");
        realmObject.setContractName(newObject.getContractName() != null ? newObject.getContractName() : "");
        realmObject.setContractContent(newObject.getContractContent() != null ? newObject.getContractContent() : "");
        realmObject.setInvoiceSigned(newObject.isInvoiceSigned());
        realmObject.setInvoiceEmailed(newObject.isInvoiceEmailed());
        realmObject.setInvoiceDisplayQuantity(newObject.isInvoiceDisplayQuantity());
        realmObject.setInvoiceDisplayTotal(newObject.isInvoiceDisplayTotal());
        realmObject.setInvoiceDisplayRate(newObject.isInvoiceDisplayRate());
        realmObject.setCreatedDate(newObject.getCreatedDate() != null ? newObject.getCreatedDate() : new Date(0l));
        realmObject.setLastModifiedDate(newObject.getLastModifiedDate() != null ? newObject.getLastModifiedDate() : new Date(0l));
        realmObject.setPdfUrl(newObject.getPdfUrl() != null ? newObject.getPdfUrl() : "");
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        realmObject.setImageCount(newObject.getImageCount());
        // The caller gets the new proxy, not newObject; changes to newObject's fields afterwards
        // are not written to the row by this method.
        return realmObject;
    }

    /**
     * Overwrites every column except id of an existing managed row with the values of newObject,
     * using the same null-to-"" and null-to-epoch rules as copy. id is left alone because
     * copyOrUpdate only calls this for the row it found by that same id.
     */
    static Invoice update(Realm realm, Invoice realmObject, Invoice newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setStatus(newObject.getStatus());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setDiscountMode(newObject.getDiscountMode());
        realmObject.setDiscountDollar(newObject.getDiscountDollar());
        realmObject.setDiscountPercentage(newObject.getDiscountPercentage());
        realmObject.setInvoiceDate(newObject.getInvoiceDate() != null ? newObject.getInvoiceDate() : new Date(0l));
        realmObject.setNotes(newObject.getNotes() != null ? newObject.getNotes() : "");
        realmObject.setNumber(newObject.getNumber());
        realmObject.setPaymentTerms(newObject.getPaymentTerms());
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
        realmObject.setClientSignatureDate(newObject.getClientSignatureDate() != null ? newObject.getClientSignatureDate() : new Date(0l));
        realmObject.setMySignatureDate(newObject.getMySignatureDate() != null ? newObject.getMySignatureDate() : new Date(0l));
        realmObject.setProducts(newObject.getProducts() != null ? newObject.getProducts() : "");
        realmObject.setContractName(newObject.getContractName() != null ? newObject.getContractName() : "");
        realmObject.setContractContent(newObject.getContractContent() != null ? newObject.getContractContent() : "");
        realmObject.setInvoiceSigned(newObject.isInvoiceSigned());
        realmObject.setInvoiceEmailed(newObject.isInvoiceEmailed());
        realmObject.setInvoiceDisplayQuantity(newObject.isInvoiceDisplayQuantity());
        realmObject.setInvoiceDisplayTotal(newObject.isInvoiceDisplayTotal());
        realmObject.setInvoiceDisplayRate(newObject.isInvoiceDisplayRate());
        realmObject.setCreatedDate(newObject.getCreatedDate() != null ? newObject.getCreatedDate() : new Date(0l));
        realmObject.setLastModifiedDate(newObject.getLastModifiedDate() != null ? newObject.getLastModifiedDate() : new Date(0l));
        realmObject.setPdfUrl(newObject.getPdfUrl() != null ? newObject.getPdfUrl() : "");
        realmObject.setMessage(newObject.getMessage() != null ? newObject.getMessage() : "");
        realmObject.setImageCount(newObject.getImageCount());
        // Returns the same proxy it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Builds a one-line dump of all 40 fields, each as {name:value}, joined by commas inside
     * "Invoice = [" and "]", for example Invoice = [{id:7},{status:1},...]. Every value is read
     * through the accessors, so the text shows the stored row, with dates in Date.toString form.
     */
    @Override
    public String toString() {
        // Checked first because each getter below would run the Realm validity check and read the
        // row; an invalid object prints only this text.
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("Invoice = [");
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
        stringBuilder.append("{invoiceDate:");
        stringBuilder.append(getInvoiceDate());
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
        stringBuilder.append("{paymentTerms:");
        stringBuilder.append(getPaymentTerms());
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
        stringBuilder.append("{invoiceSigned:");
        stringBuilder.append(isInvoiceSigned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceEmailed:");
        stringBuilder.append(isInvoiceEmailed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceDisplayQuantity:");
        stringBuilder.append(isInvoiceDisplayQuantity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceDisplayTotal:");
        stringBuilder.append(isInvoiceDisplayTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceDisplayRate:");
        stringBuilder.append(isInvoiceDisplayRate());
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
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity (Realm path, table name and row index) and not its field values,
     * so it agrees with equals and does not change when fields are edited.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17/31 combination: each part multiplies the running result by 31 before
        // adding its own hash, and a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves: index 5 gives 5,
        // and index 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row, meaning the same Realm file path,
     * table name and row index. Field values are not compared, so two different rows holding
     * identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain Invoice is never equal to a proxy even
        // with the same values, and a subclass of this proxy would not match either.
        if (o == null || getClass() != o.getClass()) return false;

        InvoiceRealmProxy aInvoice = (InvoiceRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aInvoice.realm.getPath();
        // A null-aware path comparison: the paths match when both are null or both are equal
        // strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aInvoice.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the row index; paths and table names already match at this point.
        if (row.getIndex() != aInvoice.row.getIndex()) return false;

        return true;
    }

}
