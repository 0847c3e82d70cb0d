/*
 * Turns each method call into a request to start ApiService. Every public method builds an
 * explicit Intent aimed at that one service and tags it with its own "smithpro.action." string. It
 * copies the arguments into "smithpro.extra." extras and hands the Intent to Context.startService.
 * No method returns a value or waits, and the stored Context is the only state the methods share.
 * Ids, text, numbers and flags go in as typed primitive or String extras, model objects and lists
 * are wrapped with Parceler, and Uris go in directly as Parcelables. The action and extra strings
 * are written out as literals in each method, so they form a contract with the service that must
 * be kept in step by hand.
 */
package com.elbenex.proandroidapp.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elbenex.proandroidapp.api.model.AttachmentItem;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.InvoicePayment;
import com.elbenex.proandroidapp.api.model.Photo;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.api.model.ProposeAppointmentTime;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.Tax;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Holds no per-request state, so one instance can serve any number of calls, and two calls in a
 * row simply produce two separate start requests for the same service component.
 */
public class ApiServiceClient {
    /**
     * Used both to build the explicit component Intent and to start the service. It is kept for
     * the whole life of this object, so it has to still be usable whenever any request method
     * runs.
     */
    private Context mContext;

    /**
     * Stores the given context as is, with no check. A null context is not rejected here and only
     * fails later, when a request method builds its Intent from it or calls startService on it.
     */
    public ApiServiceClient(Context context) {
        mContext = context;
    }

    /**
     * Puts four String extras under EMAIL, PASSWORD, CATEGORIES and TERM_TEXT and no provider id.
     * Categories travel as a single String, so several categories must already be joined into one
     * value by the caller.
     */
    public void register(String email, String password, String categories, String termtext) {
        Intent intent = new Intent(mContext, ApiService.class);
        // Every method targets the same service class, so this action string is the only thing
        // that tells the requests apart. It has to match the service's check character for
        // character, or the service sees a different action than the one meant.
        intent.setAction("smithpro.action.REGISTER");
        // EMAIL is the same key that signin and forgotPassword use, so one String getter on the
        // service side reads it for all three actions.
        intent.putExtra("smithpro.extra.EMAIL", email);
        intent.putExtra("smithpro.extra.PASSWORD", password);
        intent.putExtra("smithpro.extra.CATEGORIES", categories);
        intent.putExtra("smithpro.extra.TERM_TEXT", termtext);
        // startService returns at once, and its result is ignored here, so nothing about how the
        // request turns out reaches the caller through this method. On recent Android versions the
        // platform can refuse to start a service for an app in the background by throwing, and
        // that exception would surface at this call.
        mContext.startService(intent);
    }

    /**
     * Sends the same EMAIL and PASSWORD keys as register but fewer extras. Only the action decides
     * whether the service treats the pair as a sign-in or as part of a sign-up.
     */
    public void signin(String email, String password) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.SIGNIN");
        intent.putExtra("smithpro.extra.EMAIL", email);
        intent.putExtra("smithpro.extra.PASSWORD", password);
        mContext.startService(intent);
    }

    /**
     * Reuses the PASSWORD key but puts the identifier under PHONE instead of EMAIL. A reader
     * asking this Intent for EMAIL would get null, because no such extra is set.
     */
    public void signinByPhone(String phone, String password) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.SIGNIN_BY_PHONE");
        intent.putExtra("smithpro.extra.PHONE", phone);
        intent.putExtra("smithpro.extra.PASSWORD", password);
        mContext.startService(intent);
    }

    /**
     * Fetch requests like this one carry only the provider id. For example, getClients(42) yields
     * action GET_CLIENTS with a single long extra PROVIDER_ID = 42.
     */
    public void getClients(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_CLIENTS");
        // The id is stored as a long extra, so it must be read back with getLongExtra. Reading the
        // same key with getIntExtra returns the supplied default instead of 42, because extras
        // keep their put type.
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Add, update and delete for clients all send the provider id plus the whole Client under the
     * same CLIENT key. They differ only in the action string.
     */
    public void addClient(long providerId, Client client) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.ADD_CLIENT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        // Passing Client.class makes Parceler use the wrapper generated for the declared type
        // rather than for the runtime class, so a subclass instance is written only as a Client.
        // The receiving side has to unwrap the CLIENT key with Parceler to get the object back.
        intent.putExtra("smithpro.extra.CLIENT", Parcels.wrap(Client.class, client));
        mContext.startService(intent);
    }

    /**
     * Extras are identical to addClient, so UPDATE_CLIENT in the action is the only thing that
     * marks this as an update.
     */
    public void updateClient(long providerId, Client client) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_CLIENT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.CLIENT", Parcels.wrap(Client.class, client));
        mContext.startService(intent);
    }

    /**
     * The full Client object is sent rather than just an id, so a caller needs a Client instance
     * to ask for a deletion.
     */
    public void deleteClient(long providerId, Client client) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_CLIENT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.CLIENT", Parcels.wrap(Client.class, client));
        mContext.startService(intent);
    }

    /**
     * Single long PROVIDER_ID extra, read the same way as in every other fetch request.
     */
    public void getTaxes(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_TAXES");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Tax models go under the TAX key, wrapped with the declared Tax type just as clients are
     * wrapped with Client.
     */
    public void addTax(long providerId, Tax tax) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.ADD_TAX");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.TAX", Parcels.wrap(Tax.class, tax));
        mContext.startService(intent);
    }

    /**
     * Sends the same two extras as addTax, provider id and wrapped Tax. The action alone turns the
     * request into a delete.
     */
    public void deleteTax(long providerId, Tax tax) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_TAX");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.TAX", Parcels.wrap(Tax.class, tax));
        mContext.startService(intent);
    }

    /**
     * Contract list request, keyed only by the provider id.
     */
    public void getContracts(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_CONTRACTS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * The Contract is wrapped under CONTRACT. Add, update and delete below share this key and
     * differ only in their action strings.
     */
    public void addContract(long providerId, Contract contract) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.ADD_CONTRACT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.CONTRACT", Parcels.wrap(Contract.class, contract));
        mContext.startService(intent);
    }

    /**
     * Same extras as addContract. The UPDATE_CONTRACT action is the only difference.
     */
    public void updateContract(long providerId, Contract contract) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_CONTRACT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.CONTRACT", Parcels.wrap(Contract.class, contract));
        mContext.startService(intent);
    }

    /**
     * Like the other deletes of whole models, it carries the full Contract, not just an
     * identifier.
     */
    public void deleteContract(long providerId, Contract contract) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_CONTRACT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.CONTRACT", Parcels.wrap(Contract.class, contract));
        mContext.startService(intent);
    }

    /**
     * Product list request. It carries only PROVIDER_ID.
     */
    public void getProducts(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_PRODUCTS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * The Product is wrapped with its declared type under PRODUCT, next to the long provider id.
     */
    public void addProduct(long providerId, Product product) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.ADD_PRODUCT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PRODUCT", Parcels.wrap(Product.class, product));
        mContext.startService(intent);
    }

    /**
     * Same two extras as addProduct. UPDATE_PRODUCT is all that separates them.
     */
    public void updateProduct(long providerId, Product product) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_PRODUCT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PRODUCT", Parcels.wrap(Product.class, product));
        mContext.startService(intent);
    }

    /**
     * Sends the whole Product under PRODUCT for deletion.
     */
    public void deleteProduct(long providerId, Product product) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_PRODUCT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PRODUCT", Parcels.wrap(Product.class, product));
        mContext.startService(intent);
    }

    /**
     * Estimate list request for the provider.
     */
    public void getEstimates(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_ESTIMATES");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * The Estimate model goes under ESTIMATE. Other requests about an existing estimate send only
     * its id under ESTIMATE_ID, a different key.
     */
    public void addEstimate(long providerId, Estimate estimate) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.ADD_ESTIMATE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.ESTIMATE", Parcels.wrap(Estimate.class, estimate));
        mContext.startService(intent);
    }

    /**
     * Extras match addEstimate exactly. Only the action differs.
     */
    public void updateEstimate(long providerId, Estimate estimate) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_ESTIMATE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.ESTIMATE", Parcels.wrap(Estimate.class, estimate));
        mContext.startService(intent);
    }

    /**
     * Deletion carries the full Estimate under ESTIMATE, not ESTIMATE_ID.
     */
    public void deleteEstimate(long providerId, Estimate estimate) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_ESTIMATE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.ESTIMATE", Parcels.wrap(Estimate.class, estimate));
        mContext.startService(intent);
    }

    /**
     * Invoice list request, keyed by provider id alone.
     */
    public void getInvoices(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_INVOICES");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * The Invoice is wrapped under INVOICE. Requests about an existing invoice elsewhere in this
     * class use INVOICE_ID instead.
     */
    public void addInvoice(long providerId, Invoice invoice) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.ADD_INVOICE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE", Parcels.wrap(Invoice.class, invoice));
        mContext.startService(intent);
    }

    /**
     * Same extras as addInvoice. The UPDATE_INVOICE action is the only distinction.
     */
    public void updateInvoice(long providerId, Invoice invoice) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_INVOICE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE", Parcels.wrap(Invoice.class, invoice));
        mContext.startService(intent);
    }

    /**
     * Sends the whole Invoice under INVOICE for deletion.
     */
    public void deleteInvoice(long providerId, Invoice invoice) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_INVOICE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE", Parcels.wrap(Invoice.class, invoice));
        mContext.startService(intent);
    }

    /**
     * Payments are addressed by two long ids, provider and invoice. The extras are keyed by name,
     * so the service reads each one independently of the order they were put.
     */
    public void getInvoicePayments(long providerId, long invoiceId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_INVOICE_PAYMENTS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE_ID", invoiceId);
        mContext.startService(intent);
    }

    /**
     * The wrapped payment and the invoice id travel as separate extras, and the two are not
     * checked against each other here. A payment for one invoice could be sent with another
     * invoice's id without any error at this point.
     */
    public void addInvoicePayment(long providerId, long invoiceId, InvoicePayment invoicePayment) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.ADD_INVOICE_PAYMENT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE_ID", invoiceId);
        intent.putExtra("smithpro.extra.INVOICE_PAYMENT", Parcels.wrap(InvoicePayment.class, invoicePayment));
        mContext.startService(intent);
    }

    /**
     * Same three extras as addInvoicePayment. UPDATE_INVOICE_PAYMENT is what sets it apart.
     */
    public void updateInvoicePayment(long providerId, long invoiceId, InvoicePayment invoicePayment) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_INVOICE_PAYMENT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE_ID", invoiceId);
        intent.putExtra("smithpro.extra.INVOICE_PAYMENT", Parcels.wrap(InvoicePayment.class, invoicePayment));
        mContext.startService(intent);
    }

    /**
     * Settings request. The action string spells the name PROSETTING as one word, and the model
     * key below does the same.
     */
    public void getProSetting(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_PROSETTING");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * The ProSetting model goes under PROSETTING, wrapped with its declared type.
     */
    public void addProSetting(long providerId, ProSetting proSetting) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.ADD_PROSETTING");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PROSETTING", Parcels.wrap(ProSetting.class, proSetting));
        mContext.startService(intent);
    }

    /**
     * Identical extras to addProSetting. Only the action marks this as an update.
     */
    public void updateProSetting(long providerId, ProSetting proSetting) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_PROSETTING");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PROSETTING", Parcels.wrap(ProSetting.class, proSetting));
        mContext.startService(intent);
    }

    /**
     * Only the path String travels in the Intent, not the file contents. proEnabled and
     * clientEnabled are int extras rather than booleans, so they must be read with getIntExtra,
     * and type is passed through untouched under SIGNATURE_TYPE.
     */
    public void uploadEstimateSignature(long providerId, long estimateId, String type, String path, int proEnabled, int clientEnabled) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPLOAD_ESTIMATE_SIGNATURE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.ESTIMATE_ID", estimateId);
        intent.putExtra("smithpro.extra.SIGNATURE_TYPE", type);
        intent.putExtra("smithpro.extra.SIGNATURE_PATH", path);
        intent.putExtra("smithpro.extra.PRO_SIGNATURE_ENABLED", proEnabled);
        intent.putExtra("smithpro.extra.CLIENT_SIGNATURE_ENABLED", clientEnabled);
        mContext.startService(intent);
    }

    /**
     * Sends the same six extras as uploadEstimateSignature except that INVOICE_ID replaces
     * ESTIMATE_ID. The SIGNATURE_* keys are shared by both actions.
     */
    public void uploadInvoiceSignature(long providerId, long invoiceId, String type, String path, int proEnabled, int clientEnabled) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPLOAD_INVOICE_SIGNATURE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE_ID", invoiceId);
        intent.putExtra("smithpro.extra.SIGNATURE_TYPE", type);
        intent.putExtra("smithpro.extra.SIGNATURE_PATH", path);
        intent.putExtra("smithpro.extra.PRO_SIGNATURE_ENABLED", proEnabled);
        intent.putExtra("smithpro.extra.CLIENT_SIGNATURE_ENABLED", clientEnabled);
        mContext.startService(intent);
    }

    /**
     * Takes no separate provider id. The wrapped Provider goes under PROVIDER, a different key
     * from the long PROVIDER_ID that other methods send.
     */
    public void updateProvider(Provider provider) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_PROVIDER");
        intent.putExtra("smithpro.extra.PROVIDER", Parcels.wrap(Provider.class, provider));
        mContext.startService(intent);
    }

    /**
     * copy is an int extra under EMAIL_COPY, not a boolean, so callers pass a number and the
     * reader must use getIntExtra. The recipient, subject and body are three separate String
     * extras.
     */
    public void emailEstimate(long providerId, long estimateId, String emailTo, String emailSubject, String emailBody, int copy) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.EMAIL_ESTIMATE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.ESTIMATE_ID", estimateId);
        intent.putExtra("smithpro.extra.EMAIL_TO", emailTo);
        intent.putExtra("smithpro.extra.EMAIL_SUBJECT", emailSubject);
        intent.putExtra("smithpro.extra.EMAIL_BODY", emailBody);
        intent.putExtra("smithpro.extra.EMAIL_COPY", copy);
        mContext.startService(intent);
    }

    /**
     * Sends the same extras as emailEstimate with INVOICE_ID in place of ESTIMATE_ID. The EMAIL_*
     * keys are shared between the two actions.
     */
    public void emailInvoice(long providerId, long invoiceId, String emailTo, String emailSubject, String emailBody, int copy) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.EMAIL_INVOICE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE_ID", invoiceId);
        intent.putExtra("smithpro.extra.EMAIL_TO", emailTo);
        intent.putExtra("smithpro.extra.EMAIL_SUBJECT", emailSubject);
        intent.putExtra("smithpro.extra.EMAIL_BODY", emailBody);
        intent.putExtra("smithpro.extra.EMAIL_COPY", copy);
        mContext.startService(intent);
    }

    /**
     * Sends a local path String under COMPANY_LOGO_PATH, with the provider id. The image data
     * itself is not in the Intent.
     */
    public void uploadCompanyLogo(long providerId, String path) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPLOAD_COMPANY_LOGO");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.COMPANY_LOGO_PATH", path);
        mContext.startService(intent);
    }

    /**
     * Carries only EMAIL, under the same key that register and signin use.
     */
    public void forgotPassword(String email) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.FORGOT_PASSWORD");
        intent.putExtra("smithpro.extra.EMAIL", email);
        mContext.startService(intent);
    }

    /**
     * Returns void despite the "is" prefix, so the uniqueness answer cannot come back through this
     * call. The number goes as a long under ESTIMATE_NUMBER; for example, 1001 becomes
     * ESTIMATE_NUMBER = 1001.
     */
    public void isEstimateUnique(long providerId, long estimateNumber) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.ESTIMATE_UNIQUE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.ESTIMATE_NUMBER", estimateNumber);
        mContext.startService(intent);
    }

    /**
     * The invoice counterpart of isEstimateUnique. It sends a long INVOICE_NUMBER and likewise
     * returns nothing.
     */
    public void isInvoiceUnique(long providerId, long invoiceNumber) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.INVOICE_UNIQUE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE_NUMBER", invoiceNumber);
        mContext.startService(intent);
    }

    /**
     * The token goes as a String under GCM_TOKEN together with the provider id.
     */
    public void updateGcmToken(long providerId, String gcmToken) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_GCM_TOKEN");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.GCM_TOKEN", gcmToken);
        mContext.startService(intent);
    }

    /**
     * Carries no extras at all. The action alone makes up the whole request, with no provider id.
     */
    public void getCategories() {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_CATEGORIES");
        mContext.startService(intent);
    }

    /**
     * Sales request, keyed only by the provider id.
     */
    public void getSales(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_SALES");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Notification list request for the provider.
     */
    public void getNotifications(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_NOTIFICATIONS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Identifies the notification by a long NOTIFICATION_ID alongside the provider id.
     */
    public void deleteNotification(long providerId, long notificationId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_NOTIFICATION");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.NOTIFICATION_ID", notificationId);
        mContext.startService(intent);
    }

    /**
     * Provider request by id. Unlike updateProvider, it sends the long PROVIDER_ID rather than a
     * wrapped model.
     */
    public void getProvider(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_PROVIDER");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Sends both ESTIMATE_ID and INVOICE_ID on every call and no provider id, so nothing in the
     * Intent marks which of the two ids applies. Parcels.wrap takes no class argument here, so
     * Parceler chooses the wrapper from the list's runtime type.
     */
    public void uploadMedia(ArrayList<AttachmentItem> mediaItems, long estimateId, long invoiceId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPLOAD_MEDIA");
        intent.putExtra("smithpro.extra.MEDIAS", Parcels.wrap(mediaItems));
        intent.putExtra("smithpro.extra.ESTIMATE_ID", estimateId);
        intent.putExtra("smithpro.extra.INVOICE_ID", invoiceId);
        mContext.startService(intent);
    }

    /**
     * PHOTO_LIST is shared by the store and update requests for both estimates and invoices. Only
     * the action and the id key, ESTIMATE_ID or INVOICE_ID, separate those four requests.
     */
    public void storeEstimatePhotoList(long providerId, long estimateId, ArrayList<Photo> photoUrls) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.STORE_ESTIMATE_PHOTO_LIST");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.ESTIMATE_ID", estimateId);
        intent.putExtra("smithpro.extra.PHOTO_LIST", Parcels.wrap(photoUrls));
        mContext.startService(intent);
    }

    /**
     * Sends the same extras as the estimate version, with INVOICE_ID as the id key.
     */
    public void storeInvoicePhotoList(long providerId, long invoiceId, ArrayList<Photo> photoUrls) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.STORE_INVOICE_PHOTO_LIST");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE_ID", invoiceId);
        intent.putExtra("smithpro.extra.PHOTO_LIST", Parcels.wrap(photoUrls));
        mContext.startService(intent);
    }

    /**
     * Read request with no list. It sends just the provider and estimate ids.
     */
    public void getEstimatePhotoList(long providerId, long estimateId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_ESTIMATE_PHOTO_LIST");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.ESTIMATE_ID", estimateId);
        mContext.startService(intent);
    }

    /**
     * Invoice counterpart of getEstimatePhotoList, using INVOICE_ID.
     */
    public void getInvoicePhotoList(long providerId, long invoiceId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_INVOICE_PHOTO_LIST");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE_ID", invoiceId);
        mContext.startService(intent);
    }

    /**
     * Same extras as storeEstimatePhotoList. The action string is the only thing that makes this
     * an update instead of a store.
     */
    public void updateEstimatePhotoList(long providerId, long estimateId, ArrayList<Photo> photoUrls) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_ESTIMATE_PHOTO_LIST");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.ESTIMATE_ID", estimateId);
        intent.putExtra("smithpro.extra.PHOTO_LIST", Parcels.wrap(photoUrls));
        mContext.startService(intent);
    }

    /**
     * Same extras as storeInvoicePhotoList. It differs only by the UPDATE_INVOICE_PHOTO_LIST
     * action.
     */
    public void updateInvoicePhotoList(long providerId, long invoiceId, ArrayList<Photo> photoUrls) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_INVOICE_PHOTO_LIST");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.INVOICE_ID", invoiceId);
        intent.putExtra("smithpro.extra.PHOTO_LIST", Parcels.wrap(photoUrls));
        mContext.startService(intent);
    }

    /**
     * Like getCategories, it sends an action with no extras.
     */
    public void getBetaTest() {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_BETA_TEST");
        mContext.startService(intent);
    }

    /**
     * Lead list request, keyed by provider id.
     */
    public void getLeads(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_LEADS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Keyed by PROJECT_ID, whereas deleteLead below uses QUOTE_ID, so the two delete actions name
     * different kinds of id.
     */
    public void deletePotential(long providerId, long projectId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_POTENTIAL");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        mContext.startService(intent);
    }

    /**
     * Sends exactly the same extras as deletePotential, so an undo needs the same provider and
     * project ids that were used for the delete.
     */
    public void undoDeletePotential(long providerId, long projectId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UNDO_DELETE_POTENTIAL");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        mContext.startService(intent);
    }

    /**
     * Sends only USER_ID, with no provider id.
     */
    public void getUserInfo(long userId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_USER_INFO");
        intent.putExtra("smithpro.extra.USER_ID", userId);
        mContext.startService(intent);
    }

    /**
     * Parameters come in the order project, then provider. The extras are keyed by name, so the
     * put order does not matter, but swapped arguments at a call site would still compile.
     */
    public void getProjectDetail(long projectId, long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_PROJECT_DETAIL");
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Identifies the lead by a long QUOTE_ID together with the provider id.
     */
    public void deleteLead(long providerId, long quoteId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_LEAD");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.QUOTE_ID", quoteId);
        mContext.startService(intent);
    }

    /**
     * Mirrors deleteLead's extras exactly, with only the action reversed.
     */
    public void undoDeleteLead(long providerId, long quoteId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UNDO_DELETE_LEAD");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.QUOTE_ID", quoteId);
        mContext.startService(intent);
    }

    /**
     * Parameters are project then provider, the reverse of most methods here. Swapped arguments
     * would compile and silently send each id under the wrong key. addProOnly goes as a boolean
     * extra, so it must be read with getBooleanExtra.
     */
    public void addProToQuote(long projectId, long providerId, boolean addProOnly) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.ADD_PRO_TO_QUOTE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        intent.putExtra("smithpro.extra.ADD_PRO_ONLY", addProOnly);
        mContext.startService(intent);
    }

    /**
     * Carries no provider id. The request is identified by QUOTE_ID and PROJECT_ID, and the
     * free-text reason goes under DECLINE_REASON.
     */
    public void declineLead(long quoteId, long projectId, String reason) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DECLINE_LEAD");
        intent.putExtra("smithpro.extra.QUOTE_ID", quoteId);
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        intent.putExtra("smithpro.extra.DECLINE_REASON", reason);
        mContext.startService(intent);
    }

    /**
     * Recent-notes request for the provider.
     */
    public void getRecentNotes(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_RECENT_NOTES");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * quotePrice is an int extra, so only whole numbers can be sent; for example, 150 becomes
     * QUOTE_PRICE = 150. freeOnSite is a boolean extra, and notes is a plain String.
     */
    public void sendQuote(long projectId, long quoteId, long userId, int quotePrice, String notes, boolean freeOnSite) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.SEND_QUOTE");
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        intent.putExtra("smithpro.extra.QUOTE_ID", quoteId);
        intent.putExtra("smithpro.extra.USER_ID", userId);
        intent.putExtra("smithpro.extra.QUOTE_PRICE", quotePrice);
        intent.putExtra("smithpro.extra.QUOTE_NOTES", notes);
        intent.putExtra("smithpro.extra.FREE_ON_SITE", freeOnSite);
        mContext.startService(intent);
    }

    /**
     * Chat list request, keyed by provider id.
     */
    public void getChatList(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_CHAT_LIST");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Narrows the chats by a long PROJECT_ID next to the provider id.
     */
    public void getChatsByProject(long providerId, long projectId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_CHAT_BY_PROJECT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        mContext.startService(intent);
    }

    /**
     * The Uri is put directly as a Parcelable rather than through Parcels. No quote or provider id
     * is attached, so this request does not tie the image to any chat.
     */
    public void uploadChatImage(Uri chatImageUri) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPLOAD_CHAT_IMAGE");
        intent.putExtra("smithpro.extra.CHAT_IMAGE_URI", chatImageUri);
        mContext.startService(intent);
    }

    /**
     * Sends the chat text under CHAT_MESSAGE with the QUOTE_ID it belongs to, and no provider id.
     */
    public void sendChat(long quoteId, String message) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.SEND_CHAT");
        intent.putExtra("smithpro.extra.QUOTE_ID", quoteId);
        intent.putExtra("smithpro.extra.CHAT_MESSAGE", message);
        mContext.startService(intent);
    }

    /**
     * The appointment is identified by QUOTE_ID, not by an appointment id.
     */
    public void deleteAppointment(long providerId, long quoteId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_APPOINTMENT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.QUOTE_ID", quoteId);
        mContext.startService(intent);
    }

    /**
     * Same extras as deleteAppointment. Only the action reverses it.
     */
    public void undoDeleteAppointment(long providerId, long quoteId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UNDO_DELETE_APPOINTMENT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.QUOTE_ID", quoteId);
        mContext.startService(intent);
    }

    /**
     * FAQ request for the provider.
     */
    public void getFaq(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_FAQ");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * The answer text goes under PRO_ANSWER with a long QUESTION_ID.
     */
    public void saveProAnswer(long providerId, long questionId, String answer) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.SAVE_PRO_ANSWER");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.QUESTION_ID", questionId);
        intent.putExtra("smithpro.extra.PRO_ANSWER", answer);
        mContext.startService(intent);
    }

    /**
     * Statistics request, keyed by provider id.
     */
    public void getAllStatistics(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_ALL_STATISTICS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * The action string is GET_ADMIN_CHATS, which does not repeat the method name, so searching
     * for one will not find the other.
     */
    public void getAdminChatList(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_ADMIN_CHATS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Reuses the CHAT_IMAGE_URI key from uploadChatImage but adds the provider id. Only the action
     * tells the two uploads apart.
     */
    public void uploadAdminChatImage(long providerId, Uri chatImageUri) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPLOAD_ADMIN_CHAT_IMAGE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.CHAT_IMAGE_URI", chatImageUri);
        mContext.startService(intent);
    }

    /**
     * Reuses CHAT_MESSAGE from sendChat but is keyed by provider id instead of quote id.
     */
    public void sendAdminChat(long providerId, String message) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.SEND_ADMIN_CHAT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.CHAT_MESSAGE", message);
        mContext.startService(intent);
    }

    /**
     * All five flags are sent as boolean extras on every call, so a caller changing one flag must
     * still pass the current values of the other four.
     */
    public void updateProviderNotifications(long providerId, boolean sendSms, boolean sendEmail, boolean leadsSaturdays, boolean leadsSundays, boolean autoFollowUp) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_PROVIDER_NOTIFICATIONS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.SEND_SMS", sendSms);
        intent.putExtra("smithpro.extra.SEND_EMAIL", sendEmail);
        intent.putExtra("smithpro.extra.LEADS_SATURDAYS", leadsSaturdays);
        intent.putExtra("smithpro.extra.LEADS_SUNDAYS", leadsSundays);
        intent.putExtra("smithpro.extra.AUTO_FOLLOW_UP", autoFollowUp);
        mContext.startService(intent);
    }

    /**
     * Portfolio list request for the provider.
     */
    public void getPortfolios(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_PORTFOLIOS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Requests one portfolio's photos by a long PORTFOLIO_ID.
     */
    public void getPortfolioPhotos(long providerId, long portfolioId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_PORTFOLIO_PHOTOS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PORTFOLIO_ID", portfolioId);
        mContext.startService(intent);
    }

    /**
     * Deletes by PORTFOLIO_ID. deletePortfolioPhoto further down uses PORTFOLIO_PHOTO_ID instead.
     */
    public void deletePortfolio(long providerId, long portfolioId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_PORTFOLIO");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PORTFOLIO_ID", portfolioId);
        mContext.startService(intent);
    }

    /**
     * Cost is a double extra and must be read with getDoubleExtra. Name and location are Strings,
     * and no portfolio id exists yet in this request.
     */
    public void createPortfolio(long providerId, String portfolioName, double portfolioCost, String portfolioLocation) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.CREATE_PORTFOLIO");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PORTFOLIO_NAME", portfolioName);
        intent.putExtra("smithpro.extra.PORTFOLIO_COST", portfolioCost);
        intent.putExtra("smithpro.extra.PORTFOLIO_LOCATION", portfolioLocation);
        mContext.startService(intent);
    }

    /**
     * Same extras as createPortfolio plus PORTFOLIO_ID, which tells the service which portfolio to
     * change.
     */
    public void updatePortfolio(long providerId, long portfolioId, String portfolioName, double portfolioCost, String portfolioLocation) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_PORTFOLIO");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PORTFOLIO_ID", portfolioId);
        intent.putExtra("smithpro.extra.PORTFOLIO_NAME", portfolioName);
        intent.putExtra("smithpro.extra.PORTFOLIO_COST", portfolioCost);
        intent.putExtra("smithpro.extra.PORTFOLIO_LOCATION", portfolioLocation);
        mContext.startService(intent);
    }

    /**
     * Sends only the photo id and the provider id, without the portfolio that holds the photo.
     */
    public void deletePortfolioPhoto(long providerId, long portfolioPhotoId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_PORTFOLIO_PHOTO");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PORTFOLIO_PHOTO_ID", portfolioPhotoId);
        mContext.startService(intent);
    }

    /**
     * The photo Uri goes directly under PORTFOLIO_PHOTO_URI with the target portfolio id.
     */
    public void uploadPortfolioPhoto(long providerId, long portfolioId, Uri portfolioPhotoUri) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPLOAD_PORTFOLIO_PHOTO");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PORTFOLIO_ID", portfolioId);
        intent.putExtra("smithpro.extra.PORTFOLIO_PHOTO_URI", portfolioPhotoUri);
        mContext.startService(intent);
    }

    /**
     * Identifies the cover by its PORTFOLIO_PHOTO_ID alone, the same key deletePortfolioPhoto
     * uses.
     */
    public void setCoverPortfolio(long providerId, long portfolioPhotoId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.SET_COVER_PORTFOLIO");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PORTFOLIO_PHOTO_ID", portfolioPhotoId);
        mContext.startService(intent);
    }

    /**
     * Takes a List rather than an ArrayList. Parcels.wrap without a class argument chooses its
     * wrapper from the list's runtime type.
     */
    public void proposeAppointmentTime(long providerId, long projectId, List<ProposeAppointmentTime> appointmentTimeList) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.PROPOSE_APPOINTMENT_TIME");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        intent.putExtra("smithpro.extra.APPOINTMENT_TIME_LIST", Parcels.wrap(appointmentTimeList));
        mContext.startService(intent);
    }

    /**
     * An appointment time is addressed by three long ids: provider, project and appointment.
     */
    public void deleteAppointmentTime(long providerId, long projectId, long appointmentId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_APPOINTMENT_TIME");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        intent.putExtra("smithpro.extra.APPOINTMENT_ID", appointmentId);
        mContext.startService(intent);
    }

    /**
     * Sends the same three ids as deleteAppointmentTime. Only the action decides between
     * confirming and deleting.
     */
    public void confirmAppointmentTime(long providerId, long projectId, long appointmentId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.CONFIRM_APPOINTMENT_TIME");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        intent.putExtra("smithpro.extra.APPOINTMENT_ID", appointmentId);
        mContext.startService(intent);
    }

    /**
     * Sent-quotes request, keyed by provider id.
     */
    public void getQuotesSent(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_QUOTES_SENT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Viewed-quotes request, with the same single extra.
     */
    public void getQuotesViewed(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_QUOTES_VIEWED");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Declined-quotes request, with the same single extra.
     */
    public void getQuotesDeclined(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_QUOTES_DECLINED");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Reviews request for the provider.
     */
    public void getReviews(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_REVIEWS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Sends provider, quote and project ids as long extras.
     */
    public void useCredit(long providerId, long quoteId, long projectId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.USE_CREDIT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.QUOTE_ID", quoteId);
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        mContext.startService(intent);
    }

    /**
     * Extras are identical to useCredit. Only the USE_CREDIT_WITH_USER action separates the two.
     */
    public void useCreditWithUser(long providerId, long quoteId, long projectId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.USE_CREDIT_WITH_USER");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.QUOTE_ID", quoteId);
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        mContext.startService(intent);
    }

    /**
     * highlightType is an int passed through as given. Title and description are Strings, and all
     * three ids are long extras.
     */
    public void highlight(long providerId, long userId, long projectId, int highlightType, String title, String description) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.HIGHLIGHT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.USER_ID", userId);
        intent.putExtra("smithpro.extra.PROJECT_ID", projectId);
        intent.putExtra("smithpro.extra.HIGHLIGHT_TYPE", highlightType);
        intent.putExtra("smithpro.extra.HIGHLIGHT_TITLE", title);
        intent.putExtra("smithpro.extra.HIGHLIGHT_DESCRIPTION", description);
        mContext.startService(intent);
    }

    /**
     * Sends the wrapped Provider under PROVIDER, the same key updateProvider uses.
     */
    public void startLeadProgram(Provider provider) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.START_LEAD_PROGRAM");
        intent.putExtra("smithpro.extra.PROVIDER", Parcels.wrap(Provider.class, provider));
        mContext.startService(intent);
    }

    /**
     * Single provider-id request.
     */
    public void checkProActions(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.CHECK_PRO_ACTIONS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Sends only the provider id. PRO_CLICK_RATE_APP below is a separate action with the same
     * extra.
     */
    public void proShownRateApp(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.PRO_SHOWN_RATE_APP");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Same lone extra as proShownRateApp, under a different action.
     */
    public void proClickRateApp(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.PRO_CLICK_RATE_APP");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * All category names travel as one String under CATEGORY_NAMES, so several names must already
     * be combined by the caller.
     */
    public void updateLeadCategories(long providerId, String categoryNames) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_LEAD_CATEGORIES");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.CATEGORY_NAMES", categoryNames);
        mContext.startService(intent);
    }

    /**
     * The city is sent by name, as a String, rather than by an id.
     */
    public void addCity(long providerId, String city) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.ADD_CITY");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.CITY", city);
        mContext.startService(intent);
    }

    /**
     * Removes a city by the same String name used for adding, under the same CITY key.
     */
    public void deleteCity(long providerId, String city) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_CITY");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.CITY", city);
        mContext.startService(intent);
    }

    /**
     * The radius is an int extra, passed through as given.
     */
    public void updateMaxRadius(long providerId, int maxRadius) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_MAX_RADIUS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.MAX_RADIUS", maxRadius);
        mContext.startService(intent);
    }

    /**
     * Boolean extra under ONE_STATE_ONLY, read back with getBooleanExtra.
     */
    public void updateOneStateOnly(long providerId, boolean oneStateOnly) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_ONE_STATE_ONLY");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.ONE_STATE_ONLY", oneStateOnly);
        mContext.startService(intent);
    }

    /**
     * Coupon list request for the provider.
     */
    public void getCoupons(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_COUPONS");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Discount type and value are int extras. Title, description and category are Strings. No
     * coupon id exists yet.
     */
    public void createCoupon(long providerId, String title, String description, int discountType, int discountValue, String category) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.CREATE_COUPON");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.COUPON_TITLE", title);
        intent.putExtra("smithpro.extra.COUPON_DESCRIPTION", description);
        intent.putExtra("smithpro.extra.COUPON_DISCOUNT_TYPE", discountType);
        intent.putExtra("smithpro.extra.COUPON_DISCOUNT_VALUE", discountValue);
        intent.putExtra("smithpro.extra.COUPON_CATEGORY", category);
        mContext.startService(intent);
    }

    /**
     * couponId comes before providerId here, the reverse of most methods. It sends every field
     * from createCoupon again, plus COUPON_ID.
     */
    public void updateCoupon(long couponId, long providerId, String title, String description, int discountType, int discountValue, String category) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_COUPON");
        intent.putExtra("smithpro.extra.COUPON_ID", couponId);
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.COUPON_TITLE", title);
        intent.putExtra("smithpro.extra.COUPON_DESCRIPTION", description);
        intent.putExtra("smithpro.extra.COUPON_DISCOUNT_TYPE", discountType);
        intent.putExtra("smithpro.extra.COUPON_DISCOUNT_VALUE", discountValue);
        intent.putExtra("smithpro.extra.COUPON_CATEGORY", category);
        mContext.startService(intent);
    }

    /**
     * Parameter order is coupon then provider, so swapped longs at a call site would compile
     * unnoticed.
     */
    public void deleteCoupon(long couponId, long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_COUPON");
        intent.putExtra("smithpro.extra.COUPON_ID", couponId);
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * creditCount and creditFee are ints, isAndroidPay is a boolean and stripeToken is a String.
     * The CREDIT_COUNT and CREDIT_FEE keys are shared with projectAudit.
     */
    public void buyCreditNative(long providerId, boolean isAndroidPay, int creditCount, int creditFee, String stripeToken) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.BUY_CREDIT_NATIVE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.IS_ANDROID_PAY", isAndroidPay);
        intent.putExtra("smithpro.extra.CREDIT_COUNT", creditCount);
        intent.putExtra("smithpro.extra.CREDIT_FEE", creditFee);
        intent.putExtra("smithpro.extra.STRIPE_TOKEN", stripeToken);
        mContext.startService(intent);
    }

    /**
     * auditType is an int passed through as given, next to the same credit count and fee keys as
     * buyCreditNative.
     */
    public void projectAudit(long providerId, int auditType, int creditCount, int creditFee) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.PROJECT_AUDIT");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.AUDIT_TYPE", auditType);
        intent.putExtra("smithpro.extra.CREDIT_COUNT", creditCount);
        intent.putExtra("smithpro.extra.CREDIT_FEE", creditFee);
        mContext.startService(intent);
    }

    /**
     * Notes-template list request for the provider.
     */
    public void getNotesTemplates(long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.GET_NOTES_TEMPLATES");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Sends a title and description under NOTES_TEMPLATE_* keys. No template id is sent yet.
     */
    public void createNotesTemplate(long providerId, String title, String description) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.CREATE_NOTES_TEMPLATE");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.NOTES_TEMPLATE_TITLE", title);
        intent.putExtra("smithpro.extra.NOTES_TEMPLATE_DESCRIPTION", description);
        mContext.startService(intent);
    }

    /**
     * Template id first, then provider id. The title and description replace the ones stored under
     * that id.
     */
    public void updateNotesTemplate(long notesTemplateId, long providerId, String title, String description) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.UPDATE_NOTES_TEMPLATE");
        intent.putExtra("smithpro.extra.NOTES_TEMPLATE_ID", notesTemplateId);
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.NOTES_TEMPLATE_TITLE", title);
        intent.putExtra("smithpro.extra.NOTES_TEMPLATE_DESCRIPTION", description);
        mContext.startService(intent);
    }

    /**
     * Sends only the template and provider ids, in that parameter order.
     */
    public void deleteNotesTemplate(long notesTemplateId, long providerId) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.DELETE_NOTES_TEMPLATE");
        intent.putExtra("smithpro.extra.NOTES_TEMPLATE_ID", notesTemplateId);
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        mContext.startService(intent);
    }

    /**
     * Sends the message text and its URL as separate Strings, plus a long MESSAGE_ID and the
     * provider id.
     */
    public void resolveLink(long providerId, long messageId, String message, String messageUrl) {
        Intent intent = new Intent(mContext, ApiService.class);
        intent.setAction("smithpro.action.RESOLVE_LINK");
        intent.putExtra("smithpro.extra.PROVIDER_ID", providerId);
        intent.putExtra("smithpro.extra.MESSAGE_ID", messageId);
        intent.putExtra("smithpro.extra.MESSAGE", message);
        intent.putExtra("smithpro.extra.MESSAGE_URL", messageUrl);
        mContext.startService(intent);
    }
}
