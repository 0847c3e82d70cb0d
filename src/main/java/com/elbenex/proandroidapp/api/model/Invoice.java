/*
 * Holds one invoice record that serves three roles at once. It is a Realm object with a primary
 * key, Gson fills it from JSON through the SerializedName keys, and Parceler moves it between
 * Android components. Every field has a plain getter and setter with no checks, and the Parcelable
 * wrapper copies all 40 fields through these accessors in a fixed order. Status and discount mode
 * are plain ints whose meaning comes from the constants at the top. Signature state is split
 * across a flag, an image URL and a date for each of the two sides.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.InvoiceRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler read and write through the getters and setters rather than the
 * fields. Listing InvoiceRealmProxy under implementations lets a Realm-backed instance be wrapped
 * too, and analyze = Invoice.class makes Parceler treat that proxy as a plain Invoice.
 */
@Parcel(analyze = Invoice.class, implementations = InvoiceRealmProxy.class, value = Parcel.Serialization.BEAN)
public class Invoice extends RealmObject {
    /**
     * Two fixed strings, one for each side of signing, matching the clientSignature and
     * mySignature groups below.
     */
    public static final String CLIENT_SIGNATURE_TYPE = "clientsignature";
    public static final String MY_SIGNATURE_TYPE = "prosignature";

    /**
     * Values for status. setStatus takes any int, and a fresh instance holds 0, which matches none
     * of these.
     */
    public static final int INVOICE_STATUS_DRAFT = 1;
    public static final int INVOICE_STATUS_PARTIAL = 2;
    public static final int INVOICE_STATUS_PAID = 3;

    /**
     * Values for discountMode. discountDollar and discountPercentage are both stored whatever the
     * mode is.
     */
    public static final int INVOICE_NO_DISCOUNT = 0;
    public static final int INVOICE_DISCOUNT_PERCENT = 1;
    public static final int INVOICE_DISCOUNT_DOLLAR = 2;

    /**
     * Realm primary key, so no two stored invoices share an id. It maps to the JSON key
     * InvoiceProID.
     */
    @PrimaryKey
    @SerializedName("InvoiceProID")
    private long id;
    @SerializedName("InvoiceStatus")
    private int status;
    /**
     * Kept as a double, so the amount is binary floating point rather than exact decimal.
     */
    @SerializedName("InvoicePrice")
    private double price;
    @SerializedName("DiscountMode")
    private int discountMode;
    @SerializedName("DiscountDollar")
    private double discountDollar;
    @SerializedName("DiscountPercentage")
    private double discountPercentage;
    /**
     * Gson builds this Date from the JSON value using whatever date format its Gson instance is
     * set up with.
     */
    @SerializedName("InvoiceDate")
    private Date invoiceDate;
    @SerializedName("InvoiceNotes")
    private String notes;
    /**
     * The invoice number, payment terms and PO number are all longs. A zero or a leading zero in
     * the source cannot be told apart from no digits there.
     */
    @SerializedName("InvoiceNumber")
    private long number;
    @SerializedName("InvoicePaymentTerms")
    private long paymentTerms;
    @SerializedName("PONumber")
    private long poNumber;
    /**
     * Client contact details are copied onto the invoice as separate strings, with no link to any
     * client object, so each invoice keeps its own copy.
     */
    @SerializedName("InvoiceClientName")
    private String clientName;
    @SerializedName("InvoiceClientEmail")
    private String clientEmail;
    @SerializedName("InvoiceClientMobilePhone")
    private String clientMobilePhone;
    @SerializedName("InvoiceClientHomePhone")
    private String clientHomePhone;
    @SerializedName("InvoiceClientAddressLine1")
    private String clientAddressOne;
    @SerializedName("InvoiceClientAddressLine2")
    private String clientAddressTwo;
    @SerializedName("InvoiceClientCity")
    private String clientCity;
    @SerializedName("InvoiceClientState")
    private String clientState;
    @SerializedName("InvoiceClientZipcode")
    private String clientZipCode;
    /**
     * These notes are filled from the JSON key InvoiceClientPrivateNotes like any other field.
     * Nothing in this class keeps them out of what is sent or parceled.
     */
    @SerializedName("InvoiceClientPrivateNotes")
    private String clientPrivateNotes;
    /**
     * Each signing side has a flag, an image URL and a date. These are independent fields, and
     * this class does not keep them consistent with each other.
     */
    @SerializedName("InvoiceIsClientSignature")
    private boolean clientSignature;
    @SerializedName("InvoiceIsMySignature")
    private boolean mySignature;
    @SerializedName("InvoiceClientSignatureUrl")
    private String clientSignatureUrl;
    @SerializedName("InvoiceMySignatureUrl")
    private String mySignatureUrl;
    @SerializedName("InvoiceClientSignatureDate")
    private Date clientSignatureDate;
    @SerializedName("InvoiceMySignatureDate")
    private Date mySignatureDate;
    /**
     * The product list arrives as one String under InvoiceProductListJson. It is stored and
     * parceled as text and never parsed here.
     */
    @SerializedName("InvoiceProductListJson")
    private String products;
    @SerializedName("InvoiceContractName")
    private String contractName;
    @SerializedName("InvoiceContractContent")
    private String contractContent;
    /**
     * Status flags and display switches from the JSON. Each one travels through the parcel as an
     * int, 1 or 0.
     */
    @SerializedName("IsInvoiceSigned")
    private boolean invoiceSigned;
    @SerializedName("IsInvoiceEmailed")
    private boolean invoiceEmailed;
    @SerializedName("IsInvoiceDisplayQuantity")
    private boolean invoiceDisplayQuantity;
    @SerializedName("IsInvoiceDisplayTotal")
    private boolean invoiceDisplayTotal;
    @SerializedName("IsInvoiceDisplayRate")
    private boolean invoiceDisplayRate;
    /**
     * Creation and last-change times, both nullable Dates like the other date fields.
     */
    @SerializedName("CreatedDate")
    private Date createdDate;
    @SerializedName("LastModified")
    private Date lastModifiedDate;
    @SerializedName("InvoicePdfUrl")
    private String pdfUrl;
    /**
     * Free text under the JSON key Message, stored separately from notes.
     */
    @SerializedName("Message")
    private String message;
    /**
     * Stored as a count, not as a list of images.
     */
    @SerializedName("InvoiceImageCount")
    private int imageCount;

    /**
     * The primary key. Changing it gives a different Realm identity rather than renaming the
     * record.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No range check. Compare against the INVOICE_STATUS constants.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getDiscountMode() {
        return discountMode;
    }

    /**
     * No range check. Compare against the INVOICE_ DISCOUNT constants above.
     */
    public void setDiscountMode(int discountMode) {
        this.discountMode = discountMode;
    }

    public double getDiscountDollar() {
        return discountDollar;
    }

    public void setDiscountDollar(double discountDollar) {
        this.discountDollar = discountDollar;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * This value is held alongside discountDollar, and neither one overrides the other.
     */
    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public long getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(long paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public long getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(long poNumber) {
        this.poNumber = poNumber;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientEmail() {
        return clientEmail;
    }

    public void setClientEmail(String clientEmail) {
        this.clientEmail = clientEmail;
    }

    public String getClientMobilePhone() {
        return clientMobilePhone;
    }

    public void setClientMobilePhone(String clientMobilePhone) {
        this.clientMobilePhone = clientMobilePhone;
    }

    public String getClientHomePhone() {
        return clientHomePhone;
    }

    public void setClientHomePhone(String clientHomePhone) {
        this.clientHomePhone = clientHomePhone;
    }

    public String getClientAddressOne() {
        return clientAddressOne;
    }

    public void setClientAddressOne(String clientAddressOne) {
        this.clientAddressOne = clientAddressOne;
    }

    public String getClientAddressTwo() {
        return clientAddressTwo;
    }

    public void setClientAddressTwo(String clientAddressTwo) {
        this.clientAddressTwo = clientAddressTwo;
    }

    public String getClientCity() {
        return clientCity;
    }

    public void setClientCity(String clientCity) {
        this.clientCity = clientCity;
    }

    public String getClientState() {
        return clientState;
    }

    public void setClientState(String clientState) {
        this.clientState = clientState;
    }

    public String getClientZipCode() {
        return clientZipCode;
    }

    public void setClientZipCode(String clientZipCode) {
        this.clientZipCode = clientZipCode;
    }

    public String getClientPrivateNotes() {
        return clientPrivateNotes;
    }

    public void setClientPrivateNotes(String clientPrivateNotes) {
        this.clientPrivateNotes = clientPrivateNotes;
    }

    public boolean isClientSignature() {
        return clientSignature;
    }

    /**
     * Only the flag changes. The URL and date for the client side are left as they were.
     */
    public void setClientSignature(boolean clientSignature) {
        this.clientSignature = clientSignature;
    }

    public boolean isMySignature() {
        return mySignature;
    }

    /**
     * Only the flag changes. mySignatureUrl and mySignatureDate are left as they were.
     */
    public void setMySignature(boolean mySignature) {
        this.mySignature = mySignature;
    }

    public String getClientSignatureUrl() {
        return clientSignatureUrl;
    }

    public void setClientSignatureUrl(String clientSignatureUrl) {
        this.clientSignatureUrl = clientSignatureUrl;
    }

    public String getMySignatureUrl() {
        return mySignatureUrl;
    }

    public void setMySignatureUrl(String mySignatureUrl) {
        this.mySignatureUrl = mySignatureUrl;
    }

    public Date getClientSignatureDate() {
        return clientSignatureDate;
    }

    public void setClientSignatureDate(Date clientSignatureDate) {
        this.clientSignatureDate = clientSignatureDate;
    }

    public Date getMySignatureDate() {
        return mySignatureDate;
    }

    public void setMySignatureDate(Date mySignatureDate) {
        this.mySignatureDate = mySignatureDate;
    }

    public String getProducts() {
        return products;
    }

    /**
     * Takes the text as is. Nothing here checks that it holds valid JSON.
     */
    public void setProducts(String products) {
        this.products = products;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractContent() {
        return contractContent;
    }

    public void setContractContent(String contractContent) {
        this.contractContent = contractContent;
    }

    public boolean isInvoiceSigned() {
        return invoiceSigned;
    }

    public void setInvoiceSigned(boolean invoiceSigned) {
        this.invoiceSigned = invoiceSigned;
    }

    public boolean isInvoiceEmailed() {
        return invoiceEmailed;
    }

    public void setInvoiceEmailed(boolean invoiceEmailed) {
        this.invoiceEmailed = invoiceEmailed;
    }

    public boolean isInvoiceDisplayQuantity() {
        return invoiceDisplayQuantity;
    }

    public void setInvoiceDisplayQuantity(boolean invoiceDisplayQuantity) {
        this.invoiceDisplayQuantity = invoiceDisplayQuantity;
    }

    public boolean isInvoiceDisplayTotal() {
        return invoiceDisplayTotal;
    }

    public void setInvoiceDisplayTotal(boolean invoiceDisplayTotal) {
        this.invoiceDisplayTotal = invoiceDisplayTotal;
    }

    public boolean isInvoiceDisplayRate() {
        return invoiceDisplayRate;
    }

    public void setInvoiceDisplayRate(boolean invoiceDisplayRate) {
        this.invoiceDisplayRate = invoiceDisplayRate;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show through here.
     * The same holds for every Date setter in this class.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getImageCount() {
        return imageCount;
    }

    /**
     * writeInvoice writes this value first and readInvoice reads it first, so in the Parcel it
     * comes straight after the null marker.
     */
    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }
}
