/*
 * Holds one estimate: its number, dates, price and discount, client contact and address details,
 * signature data, contract text, display and status flags, and a PDF link. Gson maps each field to
 * a JSON key, Realm stores it keyed by id, and Parceler's BEAN mode reads and writes it through
 * the getters and setters. Going through accessors matters because a Realm-managed instance is an
 * EstimateRealmProxy whose accessors reach stored data, so it parcels with its real values. Every
 * setter simply assigns, with no checks and no effect on other fields.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.EstimateRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;

/**
 * In BEAN mode the parcel wrapper moves data only through getter and setter pairs, so each carried
 * field needs both.
 */
@Parcel(implementations = EstimateRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Estimate.class })
public class Estimate extends RealmObject {

    // This is the primary key, so uniqueness is held only for id; number and poNumber can repeat
    // across estimates.
    @PrimaryKey
    @SerializedName("EstimateID")
    private long id;
    @SerializedName("CreatedDate")
    private Date createdDate;
    // No setter touches lastModifiedDate. It changes only when set directly, parsed or unparceled.
    @SerializedName("LastModified")
    private Date lastModifiedDate;

    // Stored as a plain int. A new Estimate starts at 0, which is neither constant below, and
    // setStatus accepts any value.
    @SerializedName("EstimateStatus")
    private int status;
    // These status codes are compared against status. Because they are static, Gson, Realm and the
    // parcel wrapper all skip them.
    public static final int ESTIMATE_STATUS_DRAFT = 1;
    public static final int ESTIMATE_STATUS_INVOICED = 2;

    @SerializedName("EstimatePrice")
    private double price;
    // Holds one of the ESTIMATE_ discount constants. A new Estimate starts at 0, which is
    // ESTIMATE_NO_DISCOUNT.
    @SerializedName("DiscountMode")
    private int discountMode;
    // Dollar and percentage amounts are stored side by side. Changing discountMode leaves both
    // untouched, so each keeps its old value.
    @SerializedName("DiscountDollar")
    private double discountDollar;
    @SerializedName("DiscountPercentage")
    private double discountPercentage;
    @SerializedName("EstimateDate")
    private Date estimateDate;
    @SerializedName("EstimateNotes")
    private String notes;
    @SerializedName("EstimateNumber")
    private long number;
    @SerializedName("PONumber")
    private long poNumber;
    // Client contact and address fields are independent Strings that may be null, and the parcel
    // wrapper carries a null String through as null.
    @SerializedName("EstimateClientName")
    private String clientName;
    @SerializedName("EstimateClientEmail")
    private String clientEmail;
    @SerializedName("EstimateClientMobilePhone")
    private String clientMobilePhone;
    @SerializedName("EstimateClientHomePhone")
    private String clientHomePhone;
    @SerializedName("EstimateClientAddressLine1")
    private String clientAddressOne;
    @SerializedName("EstimateClientAddressLine2")
    private String clientAddressTwo;
    @SerializedName("EstimateClientCity")
    private String clientCity;
    @SerializedName("EstimateClientState")
    private String clientState;
    @SerializedName("EstimateClientZipcode")
    private String clientZipCode;
    @SerializedName("EstimateClientPrivateNotes")
    private String clientPrivateNotes;
    // The product list is kept as one String. This class never parses it, so any structure inside
    // it is opaque here.
    @SerializedName("EstimateProductListJson")
    private String products;

    // Each signer's flag, URL and date are separate fields. Setting one does not change the others
    // or estimateSigned.
    @SerializedName("EstimateIsClientSignature")
    private boolean clientSignature;
    @SerializedName("EstimateIsMySignature")
    private boolean mySignature;
    @SerializedName("EstimateClientSignatureUrl")
    private String clientSignatureUrl;
    @SerializedName("EstimateMySignatureUrl")
    private String mySignatureUrl;
    @SerializedName("EstimateClientSignatureDate")
    private Date clientSignatureDate;
    @SerializedName("EstimateMySignatureDate")
    private Date mySignatureDate;

    @SerializedName("EstimateContractName")
    private String contractName;
    @SerializedName("EstimateContractContent")
    private String contractContent;

    // These are independent booleans, all false on a new Estimate.
    @SerializedName("IsEstimateSigned")
    private boolean estimateSigned;
    @SerializedName("IsEstimateEmailed")
    private boolean estimateEmailed;
    @SerializedName("IsEstimateDisplayQuantity")
    private boolean estimateDisplayQuantity;
    @SerializedName("IsEstimateDisplayTotal")
    private boolean estimateDisplayTotal;
    @SerializedName("IsEstimateDisplayRate")
    private boolean estimateDisplayRate;
    @SerializedName("EstimatePdfUrl")
    private String pdfUrl;
    // A plain count; nothing here ties it to stored images.
    @SerializedName("EstimateImageCount")
    private int imageCount;
    @SerializedName("Message")
    private String message;

    // Tags for the two signers. They are static, so none of the three mappings picks them up.
    public static final String CLIENT_SIGNATURE_TYPE = "clientsignature";
    public static final String MY_SIGNATURE_TYPE = "prosignature";

    // Values for discountMode. Nothing in this class checks that discountMode holds one of them.
    public static final int ESTIMATE_NO_DISCOUNT = 0;
    public static final int ESTIMATE_DISCOUNT_PERCENT = 1;
    public static final int ESTIMATE_DISCOUNT_DOLLAR = 2;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPrice() {
        return price;
    }

    // A double, so a value like 0.1 is held as the nearest binary fraction.
    public void setPrice(double price) {
        this.price = price;
    }

    public int getDiscountMode() {
        return discountMode;
    }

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

    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    // On an unmanaged instance the Date is returned by reference, so a caller that mutates it
    // changes this estimate too.
    public Date getEstimateDate() {
        return estimateDate;
    }

    public void setEstimateDate(Date estimateDate) {
        this.estimateDate = estimateDate;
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

    // These private notes are mapped to JSON and parceled like any other field.
    public void setClientPrivateNotes(String clientPrivateNotes) {
        this.clientPrivateNotes = clientPrivateNotes;
    }

    public boolean isClientSignature() {
        return clientSignature;
    }

    public void setClientSignature(boolean clientSignature) {
        this.clientSignature = clientSignature;
    }

    public boolean isMySignature() {
        return mySignature;
    }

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

    public boolean isEstimateSigned() {
        return estimateSigned;
    }

    public void setEstimateSigned(boolean estimateSigned) {
        this.estimateSigned = estimateSigned;
    }

    public boolean isEstimateEmailed() {
        return estimateEmailed;
    }

    public void setEstimateEmailed(boolean estimateEmailed) {
        this.estimateEmailed = estimateEmailed;
    }

    public boolean isEstimateDisplayQuantity() {
        return estimateDisplayQuantity;
    }

    public void setEstimateDisplayQuantity(boolean estimateDisplayQuantity) {
        this.estimateDisplayQuantity = estimateDisplayQuantity;
    }

    public boolean isEstimateDisplayTotal() {
        return estimateDisplayTotal;
    }

    public void setEstimateDisplayTotal(boolean estimateDisplayTotal) {
        this.estimateDisplayTotal = estimateDisplayTotal;
    }

    public boolean isEstimateDisplayRate() {
        return estimateDisplayRate;
    }

    public void setEstimateDisplayRate(boolean estimateDisplayRate) {
        this.estimateDisplayRate = estimateDisplayRate;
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

    // Maps to the same JSON key, Message, as the message fields of Contract and GenericMessage.
    public void setMessage(String message) {
        this.message = message;
    }

    public int getImageCount() {
        return imageCount;
    }

    // Assigned directly. For example, the parcel wrapper restores this value from the first int it
    // reads.
    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }
}
