package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.ApiServiceGenerator;
import com.elbenex.proandroidapp.api.ProApiClient;
import com.elbenex.proandroidapp.api.SmithApiClient;
import com.elbenex.proandroidapp.api.model.ActiveQuote;
import com.elbenex.proandroidapp.api.model.AddProResponse;
import com.elbenex.proandroidapp.api.model.Admin;
import com.elbenex.proandroidapp.api.model.AdminChat;
import com.elbenex.proandroidapp.api.model.AdminChatResponse;
import com.elbenex.proandroidapp.api.model.Answer;
import com.elbenex.proandroidapp.api.model.AttachmentItem;
import com.elbenex.proandroidapp.api.model.Category;
import com.elbenex.proandroidapp.api.model.Chat;
import com.elbenex.proandroidapp.api.model.ChatListResponse;
import com.elbenex.proandroidapp.api.model.ChatProject;
import com.elbenex.proandroidapp.api.model.ChatQuote;
import com.elbenex.proandroidapp.api.model.ChatResponse;
import com.elbenex.proandroidapp.api.model.ChatUser;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.api.model.Coupon;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.GenericMessage;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.InvoicePayment;
import com.elbenex.proandroidapp.api.model.Lead;
import com.elbenex.proandroidapp.api.model.NotesTemplate;
import com.elbenex.proandroidapp.api.model.Notification;
import com.elbenex.proandroidapp.api.model.Photo;
import com.elbenex.proandroidapp.api.model.Portfolio;
import com.elbenex.proandroidapp.api.model.PortfolioPhoto;
import com.elbenex.proandroidapp.api.model.ProActions;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.api.model.Project;
import com.elbenex.proandroidapp.api.model.ProjectDetail;
import com.elbenex.proandroidapp.api.model.ProposeAppointmentTime;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.Question;
import com.elbenex.proandroidapp.api.model.QuestionAnswerItem;
import com.elbenex.proandroidapp.api.model.QuestionAnswerResponse;
import com.elbenex.proandroidapp.api.model.Quote;
import com.elbenex.proandroidapp.api.model.ResolveLinkResponse;
import com.elbenex.proandroidapp.api.model.Review;
import com.elbenex.proandroidapp.api.model.Sales;
import com.elbenex.proandroidapp.api.model.SmithUser;
import com.elbenex.proandroidapp.api.model.Tax;
import com.elbenex.proandroidapp.api.model.UniqueEstimate;
import com.elbenex.proandroidapp.api.model.UniqueInvoice;
import com.elbenex.proandroidapp.utils.BetaTestUtility;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.ExifUtils;
import com.elbenex.proandroidapp.utils.MediaUtils;
import com.elbenex.proandroidapp.utils.Preferences;
import com.google.common.collect.Lists;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;
import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;
import timber.log.Timber;

// Dispatches incoming intents to the handler, which runs each requested operation.
/**
 * Service that runs API requests on a background handler thread. The client
 * handler defines the argument keys and message codes for those requests.
 */
/**
 * Runs the provider's API calls off the caller's path and reports each outcome only as a local
 * broadcast, so screens learn results by registering for the "smithpro.event.*" actions rather
 * than through return values.
 */
/**
 * A service that performs network API requests and stores the results in Realm
 */
/**
 * Runs the app's API requests through ClientHandler, saves successful results to Realm and reports
 * each outcome as a local broadcast named "smithpro.event.<ACTION>.SUCCESS" or
 * "smithpro.event.<ACTION>.FAILURE". Every handler shown ends in exactly one of the two
 * broadcasts, so receivers can wait for either without a timeout. Local broadcasts reach only
 * receivers registered in this process.
 */
/**
 * Results are reported only through local broadcasts with SUCCESS or FAILURE actions, plus
 * EMAIL_NOT_FOUND for password reset. Nothing is returned to the caller directly.
 */
/**
 * Bridges network calls to the UI through local broadcasts: every request ends in a
 * "smithpro.event.<ACTION>.SUCCESS" or ".FAILURE" intent, and callers learn the outcome only by
 * listening for those actions.
 */
// Service that runs the app's network requests on a handler (beta test, leads,
// potentials, users, project details, quotes, notes and chat) and reports each
// result back through local broadcasts.
/**
 * A Service that runs API calls for the app. It caches results in Realm and reports each outcome
 * as a local broadcast named smithpro.event.<ACTION>.SUCCESS or FAILURE.
 */
/**
 * Service that makes the app's server calls and reports each result as a local broadcast instead
 * of a return value.
 */
/**
 * Service that posts API requests through two clients and reports each result as a local broadcast
 * named smithpro.event.<ACTION>.SUCCESS or .FAILURE.
 */
/**
 * Runs API requests and reports each outcome only inside this process through
 * LocalBroadcastManager, as "smithpro.event.<NAME>.SUCCESS" or ".FAILURE" actions.
 */
public class ApiService extends Service {

    /**
     * Private and dereferenced in every branch of onStartCommand, so it must be non-null by the
     * time onCreate returns; the platform calls onCreate before delivering any start command.
     */
	/**
	 * Every request posted here runs one at a time, in posting order, on the single background
	 * thread. It never runs on the main thread.
	 */
    private ClientHandler mHandler;
    /**
     * Quit in onDestroy, so it has to be assigned while the service is being created.
     */
	/**
	 * This is the only reference kept to the worker thread, since the HandlerThread itself isn't
	 * stored. Quitting this looper is what ends that thread.
	 */
    private Looper mLooper;
    /**
     * Used for beta test, potential and lead delete and undo, decline, notes and quote requests.
     */
    /**
     * Portfolio calls, appointment delete and confirm, and credit calls go through this client.
     * Proposals, quotes and reviews use mSmithApiClient.
     */
    private ProApiClient mProApiClient;
    /**
     * Built in onCreate with createService, while mProApiClient comes from createNonJsonService,
     * so the two clients are not interchangeable.
     */
    /**
     * Every handle method dereferences this client, so it must be assigned before the handler
     * processes its first message.
     */
    /**
     * Every handler below dereferences this client, so it must be assigned before the first queued
     * message is handled.
     */
    /**
     * Used by every handle method below. It must be set before the first request message is
     * handled, because none of them check it for null.
     */
    /**
     * Must be assigned before any request message is handled, since every handler uses it without
     * a null check.
     */
    /**
     * Used for active quotes, potentials, user info, project detail and add-to-quote requests.
     */
    private SmithApiClient mSmithApiClient;

    /**
     * Started-only service: returning null refuses every bind, so callers reach it only through
     * startService with one of the actions handled in onStartCommand.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both clients are assigned before makeHandler() runs, so they already exist if anything
        // set up there reads them.
        mSmithApiClient = ApiServiceGenerator.createService(SmithApiClient.class, this);
        mProApiClient = ApiServiceGenerator.createNonJsonService(ProApiClient.class, this);
        makeHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Looper.quit() discards messages still queued on that looper instead of delivering them,
        // so any request not yet started when the service is destroyed is dropped.
        mLooper.quit();
    }

    /**
     * Neither flags nor startId is used, and nothing in this method stops the service after a
     * request is handed to the handler.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart a killed service and call this method with a
        // null intent; such a call reads nothing and only returns the sticky flag again.
        if (intent != null) {
            // A null or unknown action matches none of the branches below and is ignored without
            // any error or reply.
            final String act = intent.getAction();
            // Each branch reads its extras and makes exactly one handler call. Missing long and
            // int extras arrive as 0, booleans as false, doubles as 0.0, and strings or
            // parcelables as null; nothing here validates them, so a provider id of 0 reaches the
            // handler unchanged. This runs on the main thread.
            if ("smithpro.action.REGISTER".equals(act)) {
                String email = intent.getStringExtra("smithpro.extra.EMAIL");
                String password = intent.getStringExtra("smithpro.extra.PASSWORD");
                String categories = intent.getStringExtra("smithpro.extra.CATEGORIES");
                String termText = intent.getStringExtra("smithpro.extra.TERM_TEXT");
                mHandler.register(email, password, categories, termText);
            } else if ("smithpro.action.SIGNIN".equals(act)) {
                String email = intent.getStringExtra("smithpro.extra.EMAIL");
                String password = intent.getStringExtra("smithpro.extra.PASSWORD");
                mHandler.signin(email, password);
            } else if ("smithpro.action.SIGNIN_BY_PHONE".equals(act)) {
                String phone = intent.getStringExtra("smithpro.extra.PHONE");
                String password = intent.getStringExtra("smithpro.extra.PASSWORD");
                mHandler.signinByPhone(phone, password);
            } else if ("smithpro.action.GET_CLIENTS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getClients(providerId);
            } else if ("smithpro.action.ADD_CLIENT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // Model objects travel as Parceler wrappers and are unwrapped here; the sender
                // must wrap them with Parcels.wrap under the same key, otherwise
                // getParcelableExtra yields null and that is what gets unwrapped.
                Client client = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.CLIENT"));
                mHandler.addClient(providerId, client);
            } else if ("smithpro.action.UPDATE_CLIENT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Client client = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.CLIENT"));
                mHandler.updateClient(providerId, client);
            } else if ("smithpro.action.DELETE_CLIENT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // Delete passes the whole Client object, not only an id, so the sender must attach
                // the full model.
                Client client = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.CLIENT"));
                mHandler.deleteClient(providerId, client);
            } else if ("smithpro.action.GET_TAXES".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getTaxes(providerId);
            } else if ("smithpro.action.ADD_TAX".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Tax tax = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.TAX"));
                mHandler.addTax(providerId, tax);
            } else if ("smithpro.action.DELETE_TAX".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // As with clients, deleting a tax takes the full Tax object under the TAX key.
                Tax tax = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.TAX"));
                mHandler.deleteTax(providerId, tax);
            } else if ("smithpro.action.GET_CONTRACTS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getContracts(providerId);
            } else if ("smithpro.action.ADD_CONTRACT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Contract contract = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.CONTRACT"));
                mHandler.addContract(providerId, contract);
            } else if ("smithpro.action.UPDATE_CONTRACT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Contract contract = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.CONTRACT"));
                mHandler.updateContract(providerId, contract);
            } else if ("smithpro.action.DELETE_CONTRACT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Contract contract = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.CONTRACT"));
                mHandler.deleteContract(providerId, contract);
            } else if ("smithpro.action.GET_PRODUCTS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getProducts(providerId);
            } else if ("smithpro.action.ADD_PRODUCT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Product product = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.PRODUCT"));
                mHandler.addProduct(providerId, product);
            } else if ("smithpro.action.UPDATE_PRODUCT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Product product = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.PRODUCT"));
                mHandler.updateProduct(providerId, product);
            } else if ("smithpro.action.DELETE_PRODUCT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Product product = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.PRODUCT"));
                mHandler.deleteProduct(providerId, product);
            } else if ("smithpro.action.GET_ESTIMATES".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getEstimates(providerId);
            } else if ("smithpro.action.ADD_ESTIMATE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Estimate estimate = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.ESTIMATE"));
                mHandler.addEstimate(providerId, estimate);
            } else if ("smithpro.action.UPDATE_ESTIMATE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Estimate estimate = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.ESTIMATE"));
                mHandler.updateEstimate(providerId, estimate);
            } else if ("smithpro.action.DELETE_ESTIMATE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Estimate estimate = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.ESTIMATE"));
                mHandler.deleteEstimate(providerId, estimate);
            } else if ("smithpro.action.GET_INVOICES".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getInvoices(providerId);
            } else if ("smithpro.action.ADD_INVOICE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Invoice invoice = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.INVOICE"));
                mHandler.addInvoice(providerId, invoice);
            } else if ("smithpro.action.UPDATE_INVOICE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Invoice invoice = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.INVOICE"));
                mHandler.updateInvoice(providerId, invoice);
            } else if ("smithpro.action.DELETE_INVOICE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                Invoice invoice = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.INVOICE"));
                mHandler.deleteInvoice(providerId, invoice);
            } else if ("smithpro.action.GET_PROSETTING".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getProSetting(providerId);
            } else if ("smithpro.action.ADD_PROSETTING".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                ProSetting proSetting = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.PROSETTING"));
                mHandler.addProSetting(providerId, proSetting);
            } else if ("smithpro.action.UPDATE_PROSETTING".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                ProSetting proSetting = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.PROSETTING"));
                mHandler.updateProSetting(providerId, proSetting);
            } else if ("smithpro.action.UPLOAD_ESTIMATE_SIGNATURE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // An absent ESTIMATE_ID becomes 0 and is passed on without a check.
                long estimateId = intent.getLongExtra("smithpro.extra.ESTIMATE_ID", 0);
                // The signature type and path keys are shared with UPLOAD_INVOICE_SIGNATURE below;
                // only the id extra differs between the two branches.
                String signatureType = intent.getStringExtra("smithpro.extra.SIGNATURE_TYPE");
                String signaturePath = intent.getStringExtra("smithpro.extra.SIGNATURE_PATH");
                // Both enabled flags are int extras, not booleans; a value put as a boolean fails
                // the type match inside the Bundle and comes back as the default 0.
                int proSignatureEnabled = intent.getIntExtra("smithpro.extra.PRO_SIGNATURE_ENABLED", 0);
                int clientSignatureEnabled = intent.getIntExtra("smithpro.extra.CLIENT_SIGNATURE_ENABLED", 0);
                mHandler.uploadEstimateSignature(providerId, estimateId, signatureType,
                        signaturePath, proSignatureEnabled, clientSignatureEnabled);
            } else if ("smithpro.action.UPLOAD_INVOICE_SIGNATURE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // Reads INVOICE_ID; every other key matches the estimate signature branch one for
                // one.
                long invoiceId = intent.getLongExtra("smithpro.extra.INVOICE_ID", 0);
                String signatureType = intent.getStringExtra("smithpro.extra.SIGNATURE_TYPE");
                String signaturePath = intent.getStringExtra("smithpro.extra.SIGNATURE_PATH");
                int proSignatureEnabled = intent.getIntExtra("smithpro.extra.PRO_SIGNATURE_ENABLED", 0);
                int clientSignatureEnabled = intent.getIntExtra("smithpro.extra.CLIENT_SIGNATURE_ENABLED", 0);
                mHandler.uploadInvoiceSignature(providerId, invoiceId, signatureType,
                        signaturePath, proSignatureEnabled, clientSignatureEnabled);
            } else if ("smithpro.action.GET_INVOICE_PAYMENTS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long invoiceId = intent.getLongExtra("smithpro.extra.INVOICE_ID", 0);
                mHandler.getInvoicePayments(providerId, invoiceId);
            } else if ("smithpro.action.ADD_INVOICE_PAYMENT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long invoiceId = intent.getLongExtra("smithpro.extra.INVOICE_ID", 0);
                // A payment is addressed by provider id and invoice id together, and the payment
                // itself travels as a Parceler wrapper.
                InvoicePayment invoicePayment = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.INVOICE_PAYMENT"));
                mHandler.addInvoicePayment(providerId, invoiceId, invoicePayment);
            } else if ("smithpro.action.UPDATE_INVOICE_PAYMENT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long invoiceId = intent.getLongExtra("smithpro.extra.INVOICE_ID", 0);
                InvoicePayment invoicePayment = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.INVOICE_PAYMENT"));
                mHandler.updateInvoicePayment(providerId, invoiceId, invoicePayment);
            } else if ("smithpro.action.UPDATE_PROVIDER".equals(act)) {
                // No PROVIDER_ID extra is read here; the unwrapped Provider object is the only
                // input.
                Provider provider = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.PROVIDER"));
                mHandler.updateProvider(provider);
            } else if ("smithpro.action.EMAIL_ESTIMATE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long estimateId = intent.getLongExtra("smithpro.extra.ESTIMATE_ID", 0);
                // The EMAIL_TO, EMAIL_SUBJECT, EMAIL_BODY and EMAIL_COPY keys are shared with
                // EMAIL_INVOICE below.
                String to = intent.getStringExtra("smithpro.extra.EMAIL_TO");
                String subject = intent.getStringExtra("smithpro.extra.EMAIL_SUBJECT");
                String body = intent.getStringExtra("smithpro.extra.EMAIL_BODY");
                // The copy flag is an int extra defaulting to 0, not a boolean.
                int copy = intent.getIntExtra("smithpro.extra.EMAIL_COPY", 0);
                mHandler.emailEstimate(providerId, estimateId, to, subject, body, copy);
            } else if ("smithpro.action.EMAIL_INVOICE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long invoiceId = intent.getLongExtra("smithpro.extra.INVOICE_ID", 0);
                String to = intent.getStringExtra("smithpro.extra.EMAIL_TO");
                String subject = intent.getStringExtra("smithpro.extra.EMAIL_SUBJECT");
                String body = intent.getStringExtra("smithpro.extra.EMAIL_BODY");
                int copy = intent.getIntExtra("smithpro.extra.EMAIL_COPY", 0);
                mHandler.emailInvoice(providerId, invoiceId, to, subject, body, copy);
            } else if ("smithpro.action.UPLOAD_COMPANY_LOGO".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                String companyLogoPath = intent.getStringExtra("smithpro.extra.COMPANY_LOGO_PATH");
                mHandler.uploadCompanyLogo(providerId, companyLogoPath);
            } else if ("smithpro.action.FORGOT_PASSWORD".equals(act)) {
                // Only the email is read; this action needs no provider id.
                String email = intent.getStringExtra("smithpro.extra.EMAIL");
                mHandler.forgotPassword(email);
            } else if ("smithpro.action.ESTIMATE_UNIQUE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // A number, not an id, is checked here, and an absent number becomes 0.
                long estimateNumber = intent.getLongExtra("smithpro.extra.ESTIMATE_NUMBER", 0);
                mHandler.estimateUnique(providerId, estimateNumber);
            } else if ("smithpro.action.INVOICE_UNIQUE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long invoiceNumber = intent.getLongExtra("smithpro.extra.INVOICE_NUMBER", 0);
                mHandler.invoiceUnique(providerId, invoiceNumber);
            } else if ("smithpro.action.UPDATE_GCM_TOKEN".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                String gcmToken = intent.getStringExtra("smithpro.extra.GCM_TOKEN");
                mHandler.updateGcmToken(providerId, gcmToken);
            } else if ("smithpro.action.GET_CATEGORIES".equals(act)) {
                // No extras are read for this action.
                mHandler.getCategories();
            } else if ("smithpro.action.GET_SALES".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getSales(providerId);
            } else if ("smithpro.action.GET_NOTIFICATIONS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getNotifications(providerId);
            } else if ("smithpro.action.DELETE_NOTIFICATION".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long notificationId = intent.getLongExtra("smithpro.extra.NOTIFICATION_ID", 0);
                mHandler.deleteNotification(providerId, notificationId);
            } else if ("smithpro.action.GET_PROVIDER".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getProvider(providerId);
            } else if ("smithpro.action.UPLOAD_MEDIA".equals(act)) {
                // No provider id is read in this branch. Both an estimate id and an invoice id are
                // read, and whichever one the sender omits reaches the handler as 0.
                ArrayList<AttachmentItem> medias = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.MEDIAS"));
                long estimateId = intent.getLongExtra("smithpro.extra.ESTIMATE_ID", 0);
                long invoiceId = intent.getLongExtra("smithpro.extra.INVOICE_ID", 0);
                mHandler.uploadMedia(medias, estimateId, invoiceId);
            } else if ("smithpro.action.STORE_ESTIMATE_PHOTO_LIST".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long estimateId = intent.getLongExtra("smithpro.extra.ESTIMATE_ID", 0);
                // The photo list is unwrapped straight into an ArrayList, so the sender has to
                // wrap a list of Photo under PHOTO_LIST; the same key serves all four photo list
                // branches.
                ArrayList<Photo> photos = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.PHOTO_LIST"));
                mHandler.storeEstimatePhotoList(providerId, estimateId, photos);
            } else if ("smithpro.action.STORE_INVOICE_PHOTO_LIST".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long invoiceId = intent.getLongExtra("smithpro.extra.INVOICE_ID", 0);
                ArrayList<Photo> photos = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.PHOTO_LIST"));
                mHandler.storeInvoicePhotoList(providerId, invoiceId, photos);
            } else if ("smithpro.action.GET_ESTIMATE_PHOTO_LIST".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long estimateId = intent.getLongExtra("smithpro.extra.ESTIMATE_ID", 0);
                // Fetching photos takes only the two ids; no list extra is read.
                mHandler.getEstimatePhotoList(providerId, estimateId);
            } else if ("smithpro.action.GET_INVOICE_PHOTO_LIST".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long invoiceId = intent.getLongExtra("smithpro.extra.INVOICE_ID", 0);
                mHandler.getInvoicePhotoList(providerId, invoiceId);
            } else if ("smithpro.action.UPDATE_ESTIMATE_PHOTO_LIST".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long estimateId = intent.getLongExtra("smithpro.extra.ESTIMATE_ID", 0);
                ArrayList<Photo> photos = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.PHOTO_LIST"));
                mHandler.updateEstimatePhotoList(providerId, estimateId, photos);
            } else if ("smithpro.action.UPDATE_INVOICE_PHOTO_LIST".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long invoiceId = intent.getLongExtra("smithpro.extra.INVOICE_ID", 0);
                ArrayList<Photo> photos = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.PHOTO_LIST"));
                mHandler.updateInvoicePhotoList(providerId, invoiceId, photos);
            } else if ("smithpro.action.GET_BETA_TEST".equals(act)) {
                // No extras are read for this action.
                mHandler.getBetaTest();
            } else if ("smithpro.action.GET_LEADS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getLeads(providerId);
            } else if ("smithpro.action.DELETE_POTENTIAL".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                // Delete and its undo read the same two extras, so an undo intent can carry the
                // ids of the earlier delete unchanged.
                mHandler.deletePotential(providerId, projectId);
            } else if ("smithpro.action.UNDO_DELETE_POTENTIAL".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                mHandler.undoDeletePotential(providerId, projectId);
            } else if ("smithpro.action.GET_USER_INFO".equals(act)) {
                // Only a user id is read, under USER_ID; no provider id is involved.
                long userId = intent.getLongExtra("smithpro.extra.USER_ID", 0);
                mHandler.getUserInfo(userId);
            } else if ("smithpro.action.GET_PROJECT_DETAIL".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                // The handler takes the project id first, the reverse of the order the extras are
                // read in; both are long, so swapping them would still compile.
                mHandler.getProjectDetail(projectId, providerId);
            } else if ("smithpro.action.DELETE_LEAD".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long quoteId = intent.getLongExtra("smithpro.extra.QUOTE_ID", 0);
                // Deleting a lead and undoing it both use the quote id, not the project id.
                mHandler.deleteLead(providerId, quoteId);
            } else if ("smithpro.action.UNDO_DELETE_LEAD".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long quoteId = intent.getLongExtra("smithpro.extra.QUOTE_ID", 0);
                mHandler.undoDeleteLead(providerId, quoteId);
            } else if ("smithpro.action.ADD_PRO_TO_QUOTE".equals(act)) {
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                boolean addProOnly = intent.getBooleanExtra("smithpro.extra.ADD_PRO_ONLY", false);
                // Project id comes before provider id in this call, and a missing ADD_PRO_ONLY
                // extra passes false.
                mHandler.addProToQuote(projectId, providerId, addProOnly);
            } else if ("smithpro.action.DECLINE_LEAD".equals(act)) {
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                long quoteId = intent.getLongExtra("smithpro.extra.QUOTE_ID", 0);
                String declineReason = intent.getStringExtra("smithpro.extra.DECLINE_REASON");
                // declineLead takes the quote id before the project id, opposite to the read order
                // above; since both are long, a swap is not caught by the compiler.
                mHandler.declineLead(quoteId, projectId, declineReason);
            } else if ("smithpro.action.GET_RECENT_NOTES".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getRecentNotes(providerId);
            } else if ("smithpro.action.SEND_QUOTE".equals(act)) {
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                long quoteId = intent.getLongExtra("smithpro.extra.QUOTE_ID", 0);
                long userId = intent.getLongExtra("smithpro.extra.USER_ID", 0);
                // The quote price is an int extra; a value put as a long or double fails the type
                // match and arrives as 0.
                int quotePrice = intent.getIntExtra("smithpro.extra.QUOTE_PRICE", 0);
                String quoteNotes = intent.getStringExtra("smithpro.extra.QUOTE_NOTES");
                // A missing FREE_ON_SITE extra passes false.
                boolean freeOnSite = intent.getBooleanExtra("smithpro.extra.FREE_ON_SITE", false);
                mHandler.sendQuote(projectId, quoteId, userId, quotePrice,
                        quoteNotes, freeOnSite);
            } else if ("smithpro.action.GET_CHAT_LIST".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getChatList(providerId);
            } else if ("smithpro.action.GET_CHAT_BY_PROJECT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                mHandler.getChatsByProject(providerId, projectId);
            } else if ("smithpro.action.UPLOAD_CHAT_IMAGE".equals(act)) {
                // Uri is itself Parcelable, so it is read directly instead of through
                // Parcels.unwrap.
                Uri imageUri = intent.getParcelableExtra("smithpro.extra.CHAT_IMAGE_URI");
                // Only the image Uri is passed; no provider or quote id goes with it.
                mHandler.uploadChatImage(imageUri);
            } else if ("smithpro.action.SEND_CHAT".equals(act)) {
                // Sending a chat message reads only the quote id and the text, with no provider
                // id.
                long quoteId = intent.getLongExtra("smithpro.extra.QUOTE_ID", 0);
                String chatMessage = intent.getStringExtra("smithpro.extra.CHAT_MESSAGE");
                mHandler.sendChat(quoteId, chatMessage);
            } else if ("smithpro.action.DELETE_APPOINTMENT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long quoteId = intent.getLongExtra("smithpro.extra.QUOTE_ID", 0);
                // Deleting an appointment and undoing it read the same provider id and quote id
                // extras.
                mHandler.deleteAppointment(providerId, quoteId);
            } else if ("smithpro.action.UNDO_DELETE_APPOINTMENT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long quoteId = intent.getLongExtra("smithpro.extra.QUOTE_ID", 0);
                mHandler.undoDeleteAppointment(providerId, quoteId);
            } else if ("smithpro.action.GET_FAQ".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getFaq(providerId);
            } else if ("smithpro.action.SAVE_PRO_ANSWER".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // The FAQ id is read from the QUESTION_ID key.
                long faqId = intent.getLongExtra("smithpro.extra.QUESTION_ID", 0);
                String proAnswer = intent.getStringExtra("smithpro.extra.PRO_ANSWER");
                mHandler.saveProAnswer(providerId, faqId, proAnswer);
            } else if ("smithpro.action.GET_ALL_STATISTICS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getAllStatistics(providerId);
            } else if ("smithpro.action.GET_ADMIN_CHATS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getAdminChats(providerId);
            } else if ("smithpro.action.UPLOAD_ADMIN_CHAT_IMAGE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // Uses the same CHAT_IMAGE_URI key as UPLOAD_CHAT_IMAGE, and here a provider id is
                // read as well.
                Uri imageUri = intent.getParcelableExtra("smithpro.extra.CHAT_IMAGE_URI");
                mHandler.uploadAdminChatImage(providerId, imageUri);
            } else if ("smithpro.action.SEND_ADMIN_CHAT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                String chatMessage = intent.getStringExtra("smithpro.extra.CHAT_MESSAGE");
                mHandler.sendAdminChat(providerId, chatMessage);
            } else if ("smithpro.action.UPDATE_PROVIDER_NOTIFICATIONS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // Each of the five flags defaults to false, so an intent that leaves one out
                // passes false for that setting.
                boolean sendSms = intent.getBooleanExtra("smithpro.extra.SEND_SMS", false);
                boolean sendEmail = intent.getBooleanExtra("smithpro.extra.SEND_EMAIL", false);
                boolean leadsSaturdays = intent.getBooleanExtra("smithpro.extra.LEADS_SATURDAYS", false);
                boolean leadsSundays = intent.getBooleanExtra("smithpro.extra.LEADS_SUNDAYS", false);
                boolean autoFollowUp = intent.getBooleanExtra("smithpro.extra.AUTO_FOLLOW_UP", false);
                mHandler.updateProviderNotifications(providerId, sendSms, sendEmail, leadsSaturdays,
                        leadsSundays, autoFollowUp);
            } else if ("smithpro.action.GET_PORTFOLIOS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getPortfolios(providerId);
            } else if ("smithpro.action.GET_PORTFOLIO_PHOTOS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long portfolioId = intent.getLongExtra("smithpro.extra.PORTFOLIO_ID", 0);
                mHandler.getPortfolioPhotos(providerId, portfolioId);
            } else if ("smithpro.action.DELETE_PORTFOLIO".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long portfolioId = intent.getLongExtra("smithpro.extra.PORTFOLIO_ID", 0);
                mHandler.deletePortfolio(providerId, portfolioId);
            } else if ("smithpro.action.CREATE_PORTFOLIO".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                String portfolioName = intent.getStringExtra("smithpro.extra.PORTFOLIO_NAME");
                // Cost is a double extra; getDoubleExtra returns 0 both when it is absent and when
                // it was put under another numeric type.
                double portfolioCost = intent.getDoubleExtra("smithpro.extra.PORTFOLIO_COST", 0);
                String portfolioLocation = intent.getStringExtra("smithpro.extra.PORTFOLIO_LOCATION");
                mHandler.createPortfolio(providerId, portfolioName, portfolioCost, portfolioLocation);
            } else if ("smithpro.action.UPDATE_PORTFOLIO".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // Update reads the same keys as create plus the portfolio id, which the handler
                // takes second.
                long portfolioId = intent.getLongExtra("smithpro.extra.PORTFOLIO_ID", 0);
                String portfolioName = intent.getStringExtra("smithpro.extra.PORTFOLIO_NAME");
                double portfolioCost = intent.getDoubleExtra("smithpro.extra.PORTFOLIO_COST", 0);
                String portfolioLocation = intent.getStringExtra("smithpro.extra.PORTFOLIO_LOCATION");
                mHandler.updatePortfolio(providerId, portfolioId, portfolioName, portfolioCost,
                        portfolioLocation);
            } else if ("smithpro.action.DELETE_PORTFOLIO_PHOTO".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // Photo-level actions are addressed by PORTFOLIO_PHOTO_ID rather than by portfolio
                // id.
                long portfolioPhotoId = intent.getLongExtra("smithpro.extra.PORTFOLIO_PHOTO_ID", 0);
                mHandler.deletePortfolioPhoto(providerId, portfolioPhotoId);
            } else if ("smithpro.action.UPLOAD_PORTFOLIO_PHOTO".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long portfolioId = intent.getLongExtra("smithpro.extra.PORTFOLIO_ID", 0);
                // Read directly as a Parcelable Uri, like the chat image branches.
                Uri portfolioPhotoUri = intent.getParcelableExtra("smithpro.extra.PORTFOLIO_PHOTO_URI");
                mHandler.uploadPortfolioPhoto(providerId, portfolioId, portfolioPhotoUri);
            } else if ("smithpro.action.SET_COVER_PORTFOLIO".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long portfolioPhotoId = intent.getLongExtra("smithpro.extra.PORTFOLIO_PHOTO_ID", 0);
                mHandler.setCoverPortfolio(providerId, portfolioPhotoId);
            } else if ("smithpro.action.PROPOSE_APPOINTMENT_TIME".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                // Unwrapped as a List rather than an ArrayList, unlike the photo list branches.
                List<ProposeAppointmentTime> times = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.APPOINTMENT_TIME_LIST"));
                mHandler.proposeAppointmentTime(providerId, projectId, times);
            } else if ("smithpro.action.DELETE_APPOINTMENT_TIME".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                long appointmentId = intent.getLongExtra("smithpro.extra.APPOINTMENT_ID", 0);
                // The handler takes provider id, project id and appointment id in that order;
                // confirm below uses the same three keys.
                mHandler.deleteAppointmentTime(providerId, projectId, appointmentId);
            } else if ("smithpro.action.CONFIRM_APPOINTMENT_TIME".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                long appointmentId = intent.getLongExtra("smithpro.extra.APPOINTMENT_ID", 0);
                mHandler.confirmAppointmentTime(providerId, projectId, appointmentId);
            } else if ("smithpro.action.GET_QUOTES_SENT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getQuotesSent(providerId);
            } else if ("smithpro.action.GET_QUOTES_VIEWED".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getQuotesViewed(providerId);
            } else if ("smithpro.action.GET_QUOTES_DECLINED".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getQuotesDeclined(providerId);
            } else if ("smithpro.action.GET_REVIEWS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getReviews(providerId);
            } else if ("smithpro.action.USE_CREDIT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long quoteId = intent.getLongExtra("smithpro.extra.QUOTE_ID", 0);
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                mHandler.useCredit(providerId, quoteId, projectId);
            } else if ("smithpro.action.USE_CREDIT_WITH_USER".equals(act)) {
                // Reads the same three extras as USE_CREDIT above; only the handler method
                // differs.
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long quoteId = intent.getLongExtra("smithpro.extra.QUOTE_ID", 0);
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                mHandler.useCreditWithUser(providerId, quoteId, projectId);
            } else if ("smithpro.action.HIGHLIGHT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long userId = intent.getLongExtra("smithpro.extra.USER_ID", 0);
                long projectId = intent.getLongExtra("smithpro.extra.PROJECT_ID", 0);
                // The highlight type is an int extra defaulting to 0.
                int type = intent.getIntExtra("smithpro.extra.HIGHLIGHT_TYPE", 0);
                String title = intent.getStringExtra("smithpro.extra.HIGHLIGHT_TITLE");
                String description = intent.getStringExtra("smithpro.extra.HIGHLIGHT_DESCRIPTION");
                mHandler.highlight(providerId, userId, projectId, type, title, description);
            } else if ("smithpro.action.START_LEAD_PROGRAM".equals(act)) {
                // As with UPDATE_PROVIDER, the unwrapped Provider is the only input and no
                // separate provider id is read.
                Provider provider = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.PROVIDER"));
                mHandler.startLeadProgram(provider);
            } else if ("smithpro.action.CHECK_PRO_ACTIONS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.checkProActions(providerId);
            } else if ("smithpro.action.PRO_SHOWN_RATE_APP".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.proShownRateApp(providerId);
            } else if ("smithpro.action.PRO_CLICK_RATE_APP".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.proClickRateApp(providerId);
            } else if ("smithpro.action.UPDATE_LEAD_CATEGORIES".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // The category names arrive as one String extra, passed on as is.
                String categoryNames = intent.getStringExtra("smithpro.extra.CATEGORY_NAMES");
                mHandler.updateLeadCategories(providerId, categoryNames);
            } else if ("smithpro.action.ADD_CITY".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // The city is a String extra under CITY and is passed on as cityId.
                String cityId = intent.getStringExtra("smithpro.extra.CITY");
                mHandler.addCity(providerId, cityId);
            } else if ("smithpro.action.DELETE_CITY".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                String cityId = intent.getStringExtra("smithpro.extra.CITY");
                mHandler.deleteCity(providerId, cityId);
            } else if ("smithpro.action.UPDATE_MAX_RADIUS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // An absent radius becomes 0 and is passed on without a range check.
                int maxRadius = intent.getIntExtra("smithpro.extra.MAX_RADIUS", 0);
                mHandler.updateMaxRadius(providerId, maxRadius);
            } else if ("smithpro.action.UPDATE_ONE_STATE_ONLY".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // A missing ONE_STATE_ONLY extra passes false.
                boolean isOneStateOnly = intent.getBooleanExtra("smithpro.extra.ONE_STATE_ONLY", false);
                mHandler.updateOneStateOnly(providerId, isOneStateOnly);
            } else if ("smithpro.action.GET_COUPONS".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getCoupons(providerId);
            } else if ("smithpro.action.CREATE_COUPON".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                String title = intent.getStringExtra("smithpro.extra.COUPON_TITLE");
                String description = intent.getStringExtra("smithpro.extra.COUPON_DESCRIPTION");
                // Discount type and value are int extras, each defaulting to 0 when absent.
                int discountType = intent.getIntExtra("smithpro.extra.COUPON_DISCOUNT_TYPE", 0);
                int discountValue = intent.getIntExtra("smithpro.extra.COUPON_DISCOUNT_VALUE", 0);
                String categoryName = intent.getStringExtra("smithpro.extra.COUPON_CATEGORY");
                mHandler.createCoupon(providerId, title, description, discountType, discountValue, categoryName);
            } else if ("smithpro.action.UPDATE_COUPON".equals(act)) {
                // updateCoupon takes the coupon id before the provider id; both are long, so their
                // order is not checked by the compiler.
                long couponId = intent.getLongExtra("smithpro.extra.COUPON_ID", 0);
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                String title = intent.getStringExtra("smithpro.extra.COUPON_TITLE");
                String description = intent.getStringExtra("smithpro.extra.COUPON_DESCRIPTION");
                int discountType = intent.getIntExtra("smithpro.extra.COUPON_DISCOUNT_TYPE", 0);
                int discountValue = intent.getIntExtra("smithpro.extra.COUPON_DISCOUNT_VALUE", 0);
                String categoryName = intent.getStringExtra("smithpro.extra.COUPON_CATEGORY");
                mHandler.updateCoupon(couponId, providerId, title, description, discountType, discountValue, categoryName);
            } else if ("smithpro.action.DELETE_COUPON".equals(act)) {
                // deleteCoupon also takes the coupon id first.
                long couponId = intent.getLongExtra("smithpro.extra.COUPON_ID", 0);
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.deleteCoupon(couponId, providerId);
            } else if ("smithpro.action.BUY_CREDIT_NATIVE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // A missing IS_ANDROID_PAY extra passes false.
                boolean isAndroidPay = intent.getBooleanExtra("smithpro.extra.IS_ANDROID_PAY", false);
                int credits = intent.getIntExtra("smithpro.extra.CREDIT_COUNT", 0);
                // The CREDIT_COUNT and CREDIT_FEE keys are shared with PROJECT_AUDIT; here the fee
                // is passed on as amount, an int that defaults to 0.
                int amount = intent.getIntExtra("smithpro.extra.CREDIT_FEE", 0);
                // The payment source string is read from the STRIPE_TOKEN key.
                String source = intent.getStringExtra("smithpro.extra.STRIPE_TOKEN");
                mHandler.buyCreditNative(providerId, isAndroidPay, credits, amount, source);
            } else if ("smithpro.action.PROJECT_AUDIT".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                // The audit type is an int extra defaulting to 0; the credit keys below match
                // BUY_CREDIT_NATIVE.
                int auditType = intent.getIntExtra("smithpro.extra.AUDIT_TYPE", 0);
                int creditCount = intent.getIntExtra("smithpro.extra.CREDIT_COUNT", 0);
                int creditFee = intent.getIntExtra("smithpro.extra.CREDIT_FEE", 0);
                mHandler.projectAudit(providerId, auditType, creditCount, creditFee);
            } else if ("smithpro.action.GET_NOTES_TEMPLATES".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.getNotesTemplates(providerId);
            } else if ("smithpro.action.CREATE_NOTES_TEMPLATE".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                String title = intent.getStringExtra("smithpro.extra.NOTES_TEMPLATE_TITLE");
                String description = intent.getStringExtra("smithpro.extra.NOTES_TEMPLATE_DESCRIPTION");
                mHandler.createNotesTemplate(providerId, title, description);
            } else if ("smithpro.action.UPDATE_NOTES_TEMPLATE".equals(act)) {
                // The notes template id comes before the provider id in both the update and delete
                // calls.
                long notesTemplateId = intent.getLongExtra("smithpro.extra.NOTES_TEMPLATE_ID", 0);
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                String title = intent.getStringExtra("smithpro.extra.NOTES_TEMPLATE_TITLE");
                String description = intent.getStringExtra("smithpro.extra.NOTES_TEMPLATE_DESCRIPTION");
                mHandler.updateNotesTemplate(notesTemplateId, providerId, title, description);
            } else if ("smithpro.action.DELETE_NOTES_TEMPLATE".equals(act)) {
                long notesTemplateId = intent.getLongExtra("smithpro.extra.NOTES_TEMPLATE_ID", 0);
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                mHandler.deleteNotesTemplate(notesTemplateId, providerId);
            } else if ("smithpro.action.RESOLVE_LINK".equals(act)) {
                long providerId = intent.getLongExtra("smithpro.extra.PROVIDER_ID", 0);
                long messageId = intent.getLongExtra("smithpro.extra.MESSAGE_ID", 0);
                // The text is read from MESSAGE, not the CHAT_MESSAGE key used by the chat
                // branches, and the link from MESSAGE_URL.
                String chatMessage = intent.getStringExtra("smithpro.extra.MESSAGE");
                String link = intent.getStringExtra("smithpro.extra.MESSAGE_URL");
                mHandler.resolveLink(providerId, messageId, chatMessage, link);
            }
        }
        // Returned on every call, including null intents and unknown actions. It asks the system
        // to restart the service after killing it, and such a restart is what delivers the null
        // intent checked above.
        return Service.START_STICKY;
    }

	/**
	 * This builds a fresh thread and handler on each call and overwrites both fields. A second
	 * call leaves the earlier thread running unless its looper was quit first.
	 */
	private void makeHandler()
	{
		// Priority 10 is the android.os.Process thread priority, equal to
		// THREAD_PRIORITY_BACKGROUND. Requests on this thread therefore yield the CPU to the UI
		// thread. It is not a java.lang.Thread priority, so don't swap in Thread constants.
		HandlerThread th = new HandlerThread("ApiService.Thread", 10);
		// The thread must be started before getLooper(). On a thread that isn't alive, getLooper()
		// returns null, and the handler would then be built without a looper.
		th.start();
		
		// getLooper() blocks until the new thread has prepared its looper. After this line mLooper
		// is non-null and already looping.
		mLooper = th.getLooper();
		// The handler is bound to the worker's looper, not the caller's. Its messages are handled
		// on the background thread, whichever thread sends them.
		mHandler = new ClientHandler(mLooper);
	}

	/**
	 * This is a non-static inner class, so every instance holds a reference to the enclosing
	 * ApiService. Messages still queued on the looper keep the service reachable until they are
	 * handled or the looper quits.
	 */
    /**
     * This handler queues requests and turns each message code into an API call. Each public
     * method packs its arguments into a Bundle and posts a code. The matching handle method runs
     * later on this handler's looper, enqueues an asynchronous Retrofit call and reports the
     * outcome only as a local broadcast.
     */
    // Queues API requests as messages and reports their results through local broadcasts.
    /**
     * Queues each request as a Message. When handled, it runs the matching API call, mirrors the
     * result into Realm and reports back with a local broadcast named
     * smithpro.event.<ACTION>.SUCCESS or .FAILURE. On every path shown, one request leads to
     * exactly one of the two broadcasts.
     */
    /**
     * The public methods only pack their arguments into a Bundle and post a message; the matching
     * handle method does the network and Realm work when the message is handled, so callers never
     * block on the request.
     */
    /**
     * Each public method packs its arguments into a Bundle under fixed keys and posts a message.
     * The matching handle method reads the same keys back, so a key renamed on one side only is
     * read as 0 or null.
     */
    /**
     * Public methods pack their arguments into a Bundle and post a message with a numeric code to
     * this handler; the matching handle* method later reads the same Bundle keys, so key names
     * must stay identical on both sides.
     */
    /**
     * Each public method packs its arguments into a Bundle under fixed keys and posts it with its
     * own message code. The matching handle method reads the same keys back, so a renamed key must
     * change on both sides.
     */
    /**
     * Callers use the public methods, which pack their arguments into a Bundle and post it with a
     * fixed what code from 5067 to 5075; the matching handle methods take that Bundle back. The
     * Bundle travels as the message's obj, not as its data bundle.
     */
    /**
     * Posts API requests as messages and handles them, reporting results through local broadcasts.
     */
    /**
     * Each public method packs its arguments into a Bundle and posts it with a fixed what code
     * (5085 to 5094, and 5117). The work then runs on the thread that owns this handler's Looper.
     * Each handle method answers through LocalBroadcastManager with its operation's SUCCESS or
     * FAILURE action, which only receivers in this app can get.
     */
    /**
     * Each public method packs its arguments into a Bundle under fixed keys and posts it with a
     * message code; the matching private handle method reads the same keys back, so the key
     * strings in each pair must be changed together.
     */
  /**
   * Each public method packs its arguments into a Bundle and posts a message with its own code;
   * the matching private handle method reads the same Bundle keys back. A key renamed on only one
   * side reads as 0 or null, fails the checks and broadcasts FAILURE.
   */
	private class ClientHandler extends Handler
	{
		// Handler.Callback would otherwise hide the imported retrofit.Callback here.
		private abstract class Callback<T> implements retrofit.Callback<T> {}

		/**
		 * These strings are the argument keys for the requests. A sender and the code reading a
		 * value must use the same constant. Changing a string's value silently drops that argument
		 * for any code that spells the key out literally.
		 */
		private static final String ARG_FREE_ON_SITE	   	 		= "freeOnSite";
		private static final String ARG_CATEGORIES	   	 			= "categories";
		private static final String ARG_CATEGORY_NAMES	 			= "categoryNames";
		private static final String ARG_PRODUCT 		   	 		= "product";
		private static final String ARG_MESSAGE 		   	  		= "message";
		private static final String ARG_CITY 			   	 		= "city";
		private static final String ARG_MAX_RADIUS 		   	 		= "maxRadius";
		private static final String ARG_TERM_TEXT 		   	  		= "termtext";
		private static final String ARG_EMAIL 			   	 		= "email";
		private static final String ARG_PASSWORD 		   			= "password";
		private static final String ARG_USER_ID 		   			= "userId";
		private static final String ARG_PHONE 			   			= "phone";
		private static final String ARG_NOTIFICATION_ID			 	= "notificationId";
		private static final String ARG_AUDIT_TYPE     		   		= "auditType";

		/**
		 * These keys carry image and logo locations and chat text or ids used by the upload and
		 * chat requests below.
		 */
		private static final String ARG_CHAT_IMAGE_URI 	   		= "chatImageUri";
		private static final String ARG_COMPANY_LOGO_PATH 	   		= "companyLogoPath";
		private static final String ARG_CHAT_MESSAGE 				= "chatMessage";
		private static final String ARG_MESSAGE_ID 	        		= "messageId";

		/**
		 * The keys are listed in alphabetical order by constant name. A new key belongs at its
		 * sorted place, and its string must not duplicate an existing one, or two arguments would
		 * overwrite each other.
		 */
		private static final String ARG_ADD_PRO_ONLY				= "addProOnly";
		private static final String ARG_APPOINTMENT_ID				= "appointmentId";
		private static final String ARG_APPOINTMENT_TIME_LIST		= "appointmentTimeList";
		private static final String ARG_AUTO_FOLLOW_UP				= "autoFollowUp";
		private static final String ARG_CLIENT						= "client";
		private static final String ARG_CLIENT_SIGNATURE_ENABLED	= "clientSignatureEnabled";
		private static final String ARG_CONTRACT					= "contract";
		private static final String ARG_COUPON_CATEGORY				= "couponCategory";
		private static final String ARG_COUPON_DESCRIPTION			= "couponDescription";
		private static final String ARG_COUPON_DISCOUNT_TYPE		= "couponDiscountType";
		private static final String ARG_COUPON_DISCOUNT_VALUE		= "couponDiscountValue";
		private static final String ARG_COUPON_ID					= "couponId";
		private static final String ARG_COUPON_TITLE				= "couponTitle";
		private static final String ARG_CREDIT_COUNT				= "creditCount";
		private static final String ARG_CREDIT_FEE					= "creditFee";
		private static final String ARG_DECLINE_REASON				= "declineReason";
		private static final String ARG_EMAIL_BODY					= "emailBody";
		private static final String ARG_EMAIL_COPY					= "emailCopy";
		private static final String ARG_EMAIL_SUBJECT				= "emailSubject";
		private static final String ARG_EMAIL_TO					= "emailTo";
		private static final String ARG_ESTIMATE					= "estimate";
		private static final String ARG_ESTIMATE_ID					= "estimateId";
		private static final String ARG_ESTIMATE_NUMBER				= "estimateNumber";
		private static final String ARG_GCM_TOKEN					= "gcmToken";
		private static final String ARG_HIGHLIGHT_DESCRIPTION		= "highlightDescription";
		private static final String ARG_HIGHLIGHT_TITLE				= "highlightTitle";
		private static final String ARG_HIGHLIGHT_TYPE				= "highlightType";
		private static final String ARG_INVOICE						= "invoice";
		private static final String ARG_INVOICE_ID					= "invoiceId";
		private static final String ARG_INVOICE_NUMBER				= "invoiceNumber";
		private static final String ARG_INVOICE_PAYMENT				= "invoicePayment";
		private static final String ARG_IS_ANDROID_PAY				= "isAndroidPay";
		private static final String ARG_LEADS_SATURDAYS				= "leadsSaturdays";
		private static final String ARG_LEADS_SUNDAYS				= "leadsSundays";
		private static final String ARG_MEDIAS						= "medias";
		private static final String ARG_MESSAGE_URL					= "messageUrl";
		private static final String ARG_NOTES_TEMPLATE_DESCRIPTION	= "notesTemplateDescription";
		private static final String ARG_NOTES_TEMPLATE_ID			= "notesTemplateId";
		private static final String ARG_NOTES_TEMPLATE_TITLE		= "notesTemplateTitle";
		private static final String ARG_ONE_STATE_ONLY				= "oneStateOnly";
		private static final String ARG_PHOTO_LIST					= "photoList";
		private static final String ARG_PORTFOLIO_COST				= "portfolioCost";
		private static final String ARG_PORTFOLIO_ID				= "portfolioId";
		private static final String ARG_PORTFOLIO_LOCATION			= "portfolioLocation";
		private static final String ARG_PORTFOLIO_NAME				= "portfolioName";
		private static final String ARG_PORTFOLIO_PHOTO_ID			= "portfolioPhotoId";
		private static final String ARG_PORTFOLIO_PHOTO_URI			= "portfolioPhotoUri";
		private static final String ARG_PROJECT_ID					= "projectId";
		private static final String ARG_PROSETTING					= "prosetting";
		private static final String ARG_PROVIDER					= "provider";
		private static final String ARG_PROVIDER_ID					= "providerId";
		private static final String ARG_PRO_ANSWER					= "proAnswer";
		private static final String ARG_PRO_SIGNATURE_ENABLED		= "proSignatureEnabled";
		private static final String ARG_QUESTION_ID					= "questionId";
		private static final String ARG_QUOTE_ID					= "quoteId";
		private static final String ARG_QUOTE_NOTES					= "quoteNotes";
		private static final String ARG_QUOTE_PRICE					= "quotePrice";
		private static final String ARG_SEND_EMAIL					= "sendEmail";
		private static final String ARG_SEND_SMS					= "sendSms";
		private static final String ARG_SIGNATURE_PATH				= "signaturePath";
		private static final String ARG_SIGNATURE_TYPE				= "signatureType";
		private static final String ARG_STRIPE_TOKEN				= "stripeToken";
		private static final String ARG_TAX							= "tax";

		/**
		 * These are the request codes. They run without gaps from 5001 to 5117, one per request.
		 * Each value must stay unique, because a duplicate would make two requests
		 * indistinguishable to the handler. A new request should take the next unused number,
		 * 5118.
		 */
		private static final int MSG_REGISTER							= 5001;
		private static final int MSG_SIGNIN								= 5002;
		private static final int MSG_GET_CLIENTS						= 5003;
		private static final int MSG_ADD_CLIENT							= 5004;
		private static final int MSG_UPDATE_CLIENT						= 5005;
		private static final int MSG_DELETE_CLIENT						= 5006;
		private static final int MSG_GET_TAXES							= 5007;
		private static final int MSG_ADD_TAX							= 5008;
		private static final int MSG_DELETE_TAX							= 5009;
		private static final int MSG_GET_CONTRACTS						= 5010;
		private static final int MSG_ADD_CONTRACT						= 5011;
		private static final int MSG_UPDATE_CONTRACT					= 5012;
		private static final int MSG_DELETE_CONTRACT					= 5013;
		private static final int MSG_GET_PRODUCTS					    = 5014;
		private static final int MSG_ADD_PRODUCT						= 5015;
		private static final int MSG_UPDATE_PRODUCT						= 5016;
		private static final int MSG_DELETE_PRODUCT						= 5017;
		private static final int MSG_GET_ESTIMATES						= 5018;
		private static final int MSG_ADD_ESTIMATE						= 5019;
		private static final int MSG_UPDATE_ESTIMATE					= 5020;
		private static final int MSG_DELETE_ESTIMATE					= 5021;
		private static final int MSG_GET_INVOICES						= 5022;
		private static final int MSG_ADD_INVOICE						= 5023;
		private static final int MSG_UPDATE_INVOICE						= 5024;
		private static final int MSG_DELETE_INVOICE						= 5025;
		private static final int MSG_GET_PROSETTING						= 5026;
		private static final int MSG_ADD_PROSETTING						= 5027;
		private static final int MSG_UPDATE_PROSETTING					= 5028;
		private static final int MSG_UPLOAD_ESTIMATE_SIGNATURE		    = 5029;
		private static final int MSG_UPLOAD_INVOICE_SIGNATURE			= 5030;
		private static final int MSG_GET_INVOICE_PAYMENTS				= 5031;
		private static final int MSG_ADD_INVOICE_PAYMENT				= 5032;
		private static final int MSG_UPDATE_INVOICE_PAYMENT				= 5033;
		private static final int MSG_UPDATE_PROVIDER					= 5034;
		private static final int MSG_EMAIL_ESTIMATE						= 5035;
		private static final int MSG_EMAIL_INVOICE						= 5036;
		private static final int MSG_UPLOAD_COMPANY_LOGO				= 5037;
		private static final int MSG_FORGOT_PASSWORD				    = 5038;
		private static final int MSG_ESTIMATE_UNIQUE				    = 5039;
		private static final int MSG_INVOICE_UNIQUE				    	= 5040;
		private static final int MSG_UPDATE_GCM_TOKEN		   		 	= 5041;
		private static final int MSG_GET_CATEGORIES  				  	= 5042;
		private static final int MSG_GET_SALES  				    	= 5043;
		private static final int MSG_GET_NOTIFICATIONS  				= 5044;
		private static final int MSG_DELETE_NOTIFICATION  				= 5045;
		private static final int MSG_GET_PROVIDER   					= 5046;
		private static final int MSG_UPLOAD_MEDIA 					  	= 5047;
		private static final int MSG_STORE_ESTIMATE_PHOTO_LIST 	 	  	= 5048;
		private static final int MSG_STORE_INVOICE_PHOTO_LIST 	 	 	= 5049;
		private static final int MSG_GET_ESTIMATE_PHOTO_LIST 	 	  	= 5050;
		private static final int MSG_GET_INVOICE_PHOTO_LIST 	 	  	= 5051;
		private static final int MSG_UPDATE_ESTIMATE_PHOTO_LIST 	  	= 5052;
		private static final int MSG_UPDATE_INVOICE_PHOTO_LIST 	  		= 5053;
		private static final int MSG_GET_BETA_TEST 	  					= 5054;
		private static final int MSG_GET_LEADS 	  						= 5055;
		private static final int MSG_DELETE_POTENTIAL 	  				= 5056;
		private static final int MSG_UNDO_DELETE_POTENTIAL 	  			= 5057;
		private static final int MSG_GET_USER_INFO 	  					= 5058;
		private static final int MSG_GET_PROJECT_DETAIL			 	  	= 5059;
		private static final int MSG_DELETE_LEAD			 	  	    = 5060;
		private static final int MSG_UNDO_DELETE_LEAD			 	  	= 5061;
		private static final int MSG_ADD_PRO_TO_QUOTE			 	  	= 5062;
		private static final int MSG_DECLINE_LEAD			 	  	    = 5063;
		private static final int MSG_GET_RECENT_NOTES			 	  	= 5064;
		private static final int MSG_SEND_QUOTE			 	  			= 5065;
		private static final int MSG_GET_CHAT_LIST			 	  		= 5066;
		private static final int MSG_GET_CHATS_BY_PROJECT			 	= 5067;
		private static final int MSG_UPLOAD_CHAT_IMAGE			 	  	= 5068;
		private static final int MSG_SEND_CHAT			 	  			= 5069;
		private static final int MSG_DELETE_APPOINTMENT			 	  	= 5070;
		private static final int MSG_UNDO_DELETE_APPOINTMENT			= 5071;
		private static final int MSG_GET_FAQ			 	  			= 5072;
		private static final int MSG_SAVE_PRO_ANSWER		 	  		= 5073;
		private static final int MSG_GET_ALL_STATISTICS		 	  		= 5074;
		private static final int MSG_GET_ADMIN_CHATS		 	  		= 5075;
		private static final int MSG_UPLOAD_ADMIN_CHAT_IMAGE		 	= 5076;
		private static final int MSG_SEND_ADMIN_CHAT		 			= 5077;
		private static final int MSG_UPDATE_PROVIDER_NOTIFICATIONS		= 5078;
		private static final int MSG_GET_PORTFOLIOS		 	  			= 5079;
		private static final int MSG_GET_PORTFOLIO_PHOTOS		 	  	= 5080;
		private static final int MSG_DELETE_PORTFOLIO		 	  		= 5081;
		private static final int MSG_CREATE_PORTFOLIO		 	  		= 5082;
		private static final int MSG_UPDATE_PORTFOLIO		 	  		= 5083;
		private static final int MSG_DELETE_PORTFOLIO_PHOTO		 	  	= 5084;
		private static final int MSG_UPLOAD_PORTFOLIO_PHOTO		 	  	= 5085;
		private static final int MSG_SET_COVER_PORTFOLIO		 	  	= 5086;
		private static final int MSG_PROPOSE_APPOINTMENT_TIME		    = 5087;
		private static final int MSG_DELETE_APPOINTMENT_TIME		    = 5088;
		private static final int MSG_CONFIRM_APPOINTMENT_TIME		    = 5089;
		private static final int MSG_GET_QUOTES_SENT		 	  		= 5090;
		private static final int MSG_GET_QUOTES_VIEWED		 	  		= 5091;
		private static final int MSG_GET_QUOTES_DECLINED		 	  	= 5092;
		private static final int MSG_GET_REVIEWS		      			= 5093;
		private static final int MSG_USE_CREDIT	      				    = 5094;
		private static final int MSG_HIGHLIGHT	      				    = 5095;
		private static final int MSG_START_LEAD_PROGRAM	      			= 5096;
		private static final int MSG_CHECK_PRO_ACTIONS 	      			= 5097;
		private static final int MSG_PRO_SHOWN_RATE_APP 	      	   	= 5098;
		private static final int MSG_PRO_CLICK_RATE_APP 	      	   	= 5099;
		private static final int MSG_UPDATE_LEAD_CATEGORIES      	   	= 5100;
		private static final int MSG_ADD_CITY      	   					= 5101;
		private static final int MSG_DELETE_CITY      	   				= 5102;
		private static final int MSG_UPDATE_MAX_RADIUS      	   		= 5103;
		private static final int MSG_UPDATE_ONE_STATE_ONLY      	   	= 5104;
		private static final int MSG_SIGNIN_BY_PHONE		      	   	= 5105;
		private static final int MSG_GET_COUPONS		      	   		= 5106;
		private static final int MSG_CREATE_COUPON		      	   		= 5107;
		private static final int MSG_UPDATE_COUPON		      	   		= 5108;
		private static final int MSG_DELETE_COUPON		      	   		= 5109;
		private static final int MSG_BUY_CREDIT_NATIVE 					= 5110;
		private static final int MSG_PROJECT_AUDIT 						= 5111;
		private static final int MSG_GET_NOTES_TEMPLATES 				= 5112;
		private static final int MSG_CREATE_NOTES_TEMPLATE 				= 5113;
		private static final int MSG_UPDATE_NOTES_TEMPLATE 				= 5114;
		private static final int MSG_DELETE_NOTES_TEMPLATE 				= 5115;
		private static final int MSG_RESOLVE_LINK 				= 5116;
		/**
		 * This code follows 5116 in the sequence. Being last in the list does not mean it was
		 * handled or added in any particular order relative to the others.
		 */
		private static final int MSG_USE_CREDIT_WITH_USER 	      		= 5117;

		/**
		 * The looper must be passed explicitly. There is no default-looper constructor here, so
		 * the handler can only run on the thread that owns the given looper.
		 */
		public ClientHandler(Looper looper)
		{
			super(looper);
		}

        @Override
        public void handleMessage(Message msg) {

            // The cast assumes every message posted here carries a Bundle in obj. A non-Bundle obj
            // throws ClassCastException. A null obj passes the cast but fails in the handler on
            // its first args.get call.
            Bundle args = (Bundle) msg.obj;

            // Codes must stay unique and must match between each public method and this switch.
            // The numbering is not in call order; for example, signinByPhone uses 5105. An
            // unlisted code falls to default and is dropped with no broadcast.
            switch (msg.what) {
                case MSG_REGISTER:
                    handleRegister(args);
                    break;
                case MSG_SIGNIN:
                    handleSignin(args);
                    break;
                case MSG_GET_CLIENTS:
                    handleGetClients(args);
                    break;
                case MSG_ADD_CLIENT:
                    handleAddClient(args);
                    break;
                case MSG_UPDATE_CLIENT:
                    handleUpdateClient(args);
                    break;
                case MSG_DELETE_CLIENT:
                    handleDeleteClient(args);
                    break;
                case MSG_GET_TAXES:
                    handleGetTaxes(args);
                    break;
                case MSG_ADD_TAX:
                    handleAddTax(args);
                    break;
                case MSG_DELETE_TAX:
                    handleDeleteTax(args);
                    break;
                case MSG_GET_CONTRACTS:
                    handleGetContracts(args);
                    break;
                case MSG_ADD_CONTRACT:
                    handleAddContract(args);
                    break;
                case MSG_UPDATE_CONTRACT:
                    handleUpdateContract(args);
                    break;
                case MSG_DELETE_CONTRACT:
                    handleDeleteContract(args);
                    break;
                case MSG_GET_PRODUCTS:
                    handleGetProducts(args);
                    break;
                case MSG_ADD_PRODUCT:
                    handleAddProduct(args);
                    break;
                case MSG_UPDATE_PRODUCT:
                    handleUpdateProduct(args);
                    break;
                case MSG_DELETE_PRODUCT:
                    handleDeleteProduct(args);
                    break;
                case MSG_GET_ESTIMATES:
                    handleGetEstimates(args);
                    break;
                case MSG_ADD_ESTIMATE:
                    handleAddEstimate(args);
                    break;
                case MSG_UPDATE_ESTIMATE:
                    handleUpdateEstimate(args);
                    break;
                case MSG_DELETE_ESTIMATE:
                    handleDeleteEstimate(args);
                    break;
                case MSG_GET_INVOICES:
                    handleGetInvoices(args);
                    break;
                case MSG_ADD_INVOICE:
                    handleAddInvoice(args);
                    break;
                case MSG_UPDATE_INVOICE:
                    handleUpdateInvoice(args);
                    break;
                case MSG_DELETE_INVOICE:
                    handleDeleteInvoice(args);
                    break;
                case MSG_GET_PROSETTING:
                    handleGetProSetting(args);
                    break;
                case MSG_ADD_PROSETTING:
                    handleAddProSetting(args);
                    break;
                case MSG_UPDATE_PROSETTING:
                    handleUpdateProSetting(args);
                    break;
                case MSG_UPLOAD_ESTIMATE_SIGNATURE:
                    handleUploadEstimateSignature(args);
                    break;
                case MSG_UPLOAD_INVOICE_SIGNATURE:
                    handleUploadInvoiceSignature(args);
                    break;
                case MSG_GET_INVOICE_PAYMENTS:
                    handleGetInvoicePayments(args);
                    break;
                case MSG_ADD_INVOICE_PAYMENT:
                    handleAddInvoicePayment(args);
                    break;
                case MSG_UPDATE_INVOICE_PAYMENT:
                    handleUpdateInvoicePayment(args);
                    break;
                case MSG_UPDATE_PROVIDER:
                    handleUpdateProvider(args);
                    break;
                case MSG_EMAIL_ESTIMATE:
                    handleEmailEstimate(args);
                    break;
                case MSG_EMAIL_INVOICE:
                    handleEmailInvoice(args);
                    break;
                case MSG_UPLOAD_COMPANY_LOGO:
                    handleUploadCompanyLogo(args);
                    break;
                case MSG_FORGOT_PASSWORD:
                    handleForgotPassword(args);
                    break;
                case MSG_ESTIMATE_UNIQUE:
                    handleEstimateUnique(args);
                    break;
                case MSG_INVOICE_UNIQUE:
                    handleInvoiceUnique(args);
                    break;
                case MSG_UPDATE_GCM_TOKEN:
                    handleUpdateGcmToken(args);
                    break;
                case MSG_GET_CATEGORIES:
                    handleGetCategories(args);
                    break;
                case MSG_GET_SALES:
                    handleGetSales(args);
                    break;
                case MSG_GET_NOTIFICATIONS:
                    handleGetNotifications(args);
                    break;
                case MSG_DELETE_NOTIFICATION:
                    handleDeleteNotification(args);
                    break;
                case MSG_GET_PROVIDER:
                    handleGetProvider(args);
                    break;
                case MSG_UPLOAD_MEDIA:
                    handleUploadMedia(args);
                    break;
                case MSG_STORE_ESTIMATE_PHOTO_LIST:
                    handleStoreEstimatePhotoList(args);
                    break;
                case MSG_STORE_INVOICE_PHOTO_LIST:
                    handleStoreInvoicePhotoList(args);
                    break;
                case MSG_GET_ESTIMATE_PHOTO_LIST:
                    handleGetEstimatePhotoList(args);
                    break;
                case MSG_GET_INVOICE_PHOTO_LIST:
                    handleGetInvoicePhotoList(args);
                    break;
                case MSG_UPDATE_ESTIMATE_PHOTO_LIST:
                    handleUpdateEstimatePhotoList(args);
                    break;
                case MSG_UPDATE_INVOICE_PHOTO_LIST:
                    handleUpdateInvoicePhotoList(args);
                    break;
                case MSG_GET_BETA_TEST:
                    handleGetBetaTest(args);
                    break;
                case MSG_GET_LEADS:
                    handleGetLeads(args);
                    break;
                case MSG_DELETE_POTENTIAL:
                    handleDeletePotential(args);
                    break;
                case MSG_UNDO_DELETE_POTENTIAL:
                    handleUndoDeletePotential(args);
                    break;
                case MSG_GET_USER_INFO:
                    handleGetUserInfo(args);
                    break;
                case MSG_GET_PROJECT_DETAIL:
                    handleGetProjectDetail(args);
                    break;
                case MSG_DELETE_LEAD:
                    handleDeleteLead(args);
                    break;
                case MSG_UNDO_DELETE_LEAD:
                    handleUndoDeleteLead(args);
                    break;
                case MSG_ADD_PRO_TO_QUOTE:
                    handleAddProToQuote(args);
                    break;
                case MSG_DECLINE_LEAD:
                    handleDeclineLead(args);
                    break;
                case MSG_GET_RECENT_NOTES:
                    handleGetRecentNotes(args);
                    break;
                case MSG_SEND_QUOTE:
                    handleSendQuote(args);
                    break;
                case MSG_GET_CHAT_LIST:
                    handleGetChatList(args);
                    break;
                case MSG_GET_CHATS_BY_PROJECT:
                    handleGetChatsByProject(args);
                    break;
                case MSG_UPLOAD_CHAT_IMAGE:
                    handleUploadChatImage(args);
                    break;
                case MSG_SEND_CHAT:
                    handleSendChat(args);
                    break;
                case MSG_DELETE_APPOINTMENT:
                    handleDeleteAppointment(args);
                    break;
                case MSG_UNDO_DELETE_APPOINTMENT:
                    handleUndoDeleteAppointment(args);
                    break;
                case MSG_GET_FAQ:
                    handleGetFaq(args);
                    break;
                case MSG_SAVE_PRO_ANSWER:
                    handleSaveProAnswer(args);
                    break;
                case MSG_GET_ALL_STATISTICS:
                    handleGetAllStatistics(args);
                    break;
                case MSG_GET_ADMIN_CHATS:
                    handleGetAdminChats(args);
                    break;
                case MSG_UPLOAD_ADMIN_CHAT_IMAGE:
                    handleUploadAdminChatImage(args);
                    break;
                case MSG_SEND_ADMIN_CHAT:
                    handleSendAdminChat(args);
                    break;
                case MSG_UPDATE_PROVIDER_NOTIFICATIONS:
                    handleUpdateProviderNotifications(args);
                    break;
                case MSG_GET_PORTFOLIOS:
                    handleGetPortfolios(args);
                    break;
                case MSG_GET_PORTFOLIO_PHOTOS:
                    handleGetPortfolioPhotos(args);
                    break;
                case MSG_DELETE_PORTFOLIO:
                    handleDeletePortfolio(args);
                    break;
                case MSG_CREATE_PORTFOLIO:
                    handleCreatePortfolio(args);
                    break;
                case MSG_UPDATE_PORTFOLIO:
                    handleUpdatePortfolio(args);
                    break;
                case MSG_DELETE_PORTFOLIO_PHOTO:
                    handleDeletePortfolioPhoto(args);
                    break;
                case MSG_UPLOAD_PORTFOLIO_PHOTO:
                    handleUploadPortfolioPhoto(args);
                    break;
                case MSG_SET_COVER_PORTFOLIO:
                    handleSetCoverPortfolio(args);
                    break;
                case MSG_PROPOSE_APPOINTMENT_TIME:
                    handleProposeAppointmentTime(args);
                    break;
                case MSG_DELETE_APPOINTMENT_TIME:
                    handleDeleteAppointmentTime(args);
                    break;
                case MSG_CONFIRM_APPOINTMENT_TIME:
                    handleConfirmAppointmentTime(args);
                    break;
                case MSG_GET_QUOTES_SENT:
                    handleGetQuotesSent(args);
                    break;
                case MSG_GET_QUOTES_VIEWED:
                    handleGetQuotesViewed(args);
                    break;
                case MSG_GET_QUOTES_DECLINED:
                    handleGetQuotesDeclined(args);
                    break;
                case MSG_GET_REVIEWS:
                    handleGetReviews(args);
                    break;
                case MSG_USE_CREDIT:
                    handleUseCredit(args);
                    break;
                case MSG_HIGHLIGHT:
                    handleHighlight(args);
                    break;
                case MSG_START_LEAD_PROGRAM:
                    handleStartLeadProgram(args);
                    break;
                case MSG_CHECK_PRO_ACTIONS:
                    handleCheckProActions(args);
                    break;
                case MSG_PRO_SHOWN_RATE_APP:
                    handleProShownRateApp(args);
                    break;
                case MSG_PRO_CLICK_RATE_APP:
                    handleProClickRateApp(args);
                    break;
                case MSG_UPDATE_LEAD_CATEGORIES:
                    handleUpdateLeadCategories(args);
                    break;
                case MSG_ADD_CITY:
                    handleAddCity(args);
                    break;
                case MSG_DELETE_CITY:
                    handleDeleteCity(args);
                    break;
                case MSG_UPDATE_MAX_RADIUS:
                    handleUpdateMaxRadius(args);
                    break;
                case MSG_UPDATE_ONE_STATE_ONLY:
                    handleUpdateOneStateOnly(args);
                    break;
                case MSG_SIGNIN_BY_PHONE:
                    handleSigninByPhone(args);
                    break;
                case MSG_GET_COUPONS:
                    handleGetCoupons(args);
                    break;
                case MSG_CREATE_COUPON:
                    handleCreateCoupon(args);
                    break;
                case MSG_UPDATE_COUPON:
                    handleUpdateCoupon(args);
                    break;
                case MSG_DELETE_COUPON:
                    handleDeleteCoupon(args);
                    break;
                case MSG_BUY_CREDIT_NATIVE:
                    handleBuyCreditNative(args);
                    break;
                case MSG_PROJECT_AUDIT:
                    handleProjectAudit(args);
                    break;
                case MSG_GET_NOTES_TEMPLATES:
                    handleGetNotesTemplates(args);
                    break;
                case MSG_CREATE_NOTES_TEMPLATE:
                    handleCreateNotesTemplate(args);
                    break;
                case MSG_UPDATE_NOTES_TEMPLATE:
                    handleUpdateNotesTemplate(args);
                    break;
                case MSG_DELETE_NOTES_TEMPLATE:
                    handleDeleteNotesTemplate(args);
                    break;
                case MSG_RESOLVE_LINK:
                    handleResolveLink(args);
                    break;
                case MSG_USE_CREDIT_WITH_USER:
                    handleUseCreditWithUser(args);
                    break;
                default:
                    break;
            }
        }

        public void register(String email, String password, String categories, String termtext) {
            Bundle args = new Bundle();
            args.putString("email", email);
            args.putString("password", password);
            args.putString("categories", categories);
            args.putString("termtext", termtext);

            // The message is only queued, so the caller returns before the request starts. The
            // result arrives as a smithpro.event.REGISTER broadcast, not as a return value.
            sendMessage(obtainMessage(MSG_REGISTER, args));
        }

        /**
         * Reads the same keys that register wrote. A renamed key on either side yields null values
         * that still get sent to the server.
         */
        private void handleRegister(Bundle args) {

            String email = args.getString("email");
            String password = args.getString("password");
            String categories = args.getString("categories");
            String termtext = args.getString("termtext");

            Call<Provider> call = mSmithApiClient.register(email, password, categories, termtext);
            call.enqueue(new Callback<Provider>() {
                @Override
                public void onResponse(Response<Provider> response, Retrofit retrofit) {

                    Provider provider = response.body();

                    // A response body alone is not success. The server reports errors as a
                    // non-empty message inside the Provider body, so only a body with an empty
                    // message counts. A null body, such as one from an error status, takes the
                    // failure branch.
                    if (provider != null && TextUtils.isEmpty(provider.getMessage())) {

                        // The id and session are written to preferences before the broadcast. That
                        // way a receiver reacting to SUCCESS can already read them and make
                        // authenticated calls.
                        Preferences.setProviderId(ApiService.this, provider.getId());
                        Preferences.setProviderSession(ApiService.this, provider.getSession());

                        // A Realm instance is opened and closed within this callback, so no
                        // instance is kept past the write.
                        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                        realm.beginTransaction();
                        // copyToRealmOrUpdate needs a primary key on Provider. An existing row
                        // with the same key is overwritten rather than duplicated, so signing in
                        // again refreshes the stored provider.
                        realm.copyToRealmOrUpdate(provider);
                        realm.commitTransaction();
                        realm.close();

                        // The broadcast comes only after the Realm commit, so receivers querying
                        // Realm on SUCCESS find the provider stored.
                        Intent i = new Intent("smithpro.event.REGISTER.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    } else {
                        Intent i = new Intent("smithpro.event.REGISTER.FAILURE");
                        // The failure message extra is only present when the server returned a
                        // body. A null body yields a FAILURE broadcast with no extra, so receivers
                        // must allow for a missing message.
                        if (provider != null) {
                            i.putExtra("smithpro.extra.REGISTER.FAILURE_MESSAGE", provider.getMessage());
                        }
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent i = new Intent("smithpro.event.REGISTER.FAILURE");
                    // Transport errors, such as no network or a parse error, carry a fixed text
                    // instead of a server message.
                    i.putExtra("smithpro.extra.REGISTER.FAILURE_MESSAGE", "General Failure");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                }
            });
        }

        public void signin(String email, String password) {
            Bundle args = new Bundle();
            args.putString("email", email);
            args.putString("password", password);

            // Runs handleSignin with code 5002. The outcome is reported as a SIGNIN success or
            // failure broadcast.
            sendMessage(obtainMessage(MSG_SIGNIN, args));
        }

        private void handleSignin(Bundle args) {

            String email = args.getString("email");
            String password = args.getString("password");

            Call<Provider> call = mSmithApiClient.signin(email, password);
            call.enqueue(new Callback<Provider>() {
                @Override
                public void onResponse(Response<Provider> response, Retrofit retrofit) {

                    Provider provider = response.body();

                    // Applies the same success rule as registration: a body must be present with
                    // an empty message.
                    if (provider != null && TextUtils.isEmpty(provider.getMessage())) {

                        // The preferences are stored before the Realm write and the broadcast, for
                        // the same reason as in registration.
                        Preferences.setProviderId(ApiService.this, provider.getId());
                        Preferences.setProviderSession(ApiService.this, provider.getSession());

                        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(provider);
                        realm.commitTransaction();
                        realm.close();

                        Intent i = new Intent("smithpro.event.SIGNIN.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    } else {
                        Intent i = new Intent("smithpro.event.SIGNIN.FAILURE");
                        if (provider != null) {
                            i.putExtra("smithpro.extra.SIGNIN.FAILURE_MESSAGE", provider.getMessage());
                        }
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // Network or parse failure: receivers always get the fixed "General Failure"
                    // text here.
                    Intent i = new Intent("smithpro.event.SIGNIN.FAILURE");
                    i.putExtra("smithpro.extra.SIGNIN.FAILURE_MESSAGE", "General Failure");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                }
            });
        }

        public void signinByPhone(String phone, String password) {
            Bundle args = new Bundle();
            args.putString("phone", phone);
            args.putString("password", password);

            // Code 5105 is handled by handleSigninByPhone. It sits out of numeric order in the
            // switch.
            sendMessage(obtainMessage(MSG_SIGNIN_BY_PHONE, args));
        }

        private void handleSigninByPhone(Bundle args) {

            String phone = args.getString("phone");
            String password = args.getString("password");

            Call<Provider> call = mSmithApiClient.signinByPhone(phone, password);
            call.enqueue(new Callback<Provider>() {
                @Override
                public void onResponse(Response<Provider> response, Retrofit retrofit) {

                    Provider provider = response.body();

                    // Same success rule and storage order as email sign-in. Only the credential
                    // sent differs.
                    if (provider != null && TextUtils.isEmpty(provider.getMessage())) {

                        Preferences.setProviderId(ApiService.this, provider.getId());
                        Preferences.setProviderSession(ApiService.this, provider.getSession());

                        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(provider);
                        realm.commitTransaction();
                        realm.close();

                        Intent i = new Intent("smithpro.event.SIGNIN_BY_PHONE.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    } else {
                        // The event and extra names use the SIGNIN_BY_PHONE prefix, so email
                        // sign-in receivers do not see these failures.
                        Intent i = new Intent("smithpro.event.SIGNIN_BY_PHONE.FAILURE");
                        if (provider != null) {
                            i.putExtra("smithpro.extra.SIGNIN_BY_PHONE.FAILURE_MESSAGE", provider.getMessage());
                        }
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent i = new Intent("smithpro.event.SIGNIN_BY_PHONE.FAILURE");
                    i.putExtra("smithpro.extra.SIGNIN_BY_PHONE.FAILURE_MESSAGE", "General Failure");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                }
            });
        }

        /**
         * Sends only the provider id. Which clients are returned is decided by the server.
         */
        public void getClients(long providerId) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);

            sendMessage(obtainMessage(MSG_GET_CLIENTS, args));
        }

        /**
         * The server's list replaces the locally stored clients only when it is non-empty.
         */
        private void handleGetClients(Bundle args) {

            long providerId = args.getLong("providerId");

            // getLong returns 0 when the key is absent, so a missing or non-positive id fails here
            // immediately without any network call.
            if (providerId > 0) {
                Call<List<Client>> call = mSmithApiClient.getClients(providerId);
                call.enqueue(new Callback<List<Client>>() {
                    @Override
                    public void onResponse(Response<List<Client>> response, Retrofit retrofit) {

                        List<Client> clients = response.body();
                        // A null body or an empty list leaves the stored clients untouched. Both
                        // cases still fall through to the SUCCESS broadcast below, so receivers
                        // must not take SUCCESS to mean data was replaced.
                        if (clients != null && clients.size() > 0) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            // Clearing before inserting drops clients the server no longer
                            // returns, which copyToRealmOrUpdate alone would keep. The clear and
                            // the insert run as two separate transactions, so the table is briefly
                            // empty between them.
                            realm.where(Client.class).findAll().clear();
                            realm.commitTransaction();
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(clients);
                            realm.commitTransaction();
                            realm.close();
                        }
                        // Sent after the Realm instance is closed, so receivers read committed
                        // data.
                        Intent i = new Intent("smithpro.event.GET_CLIENTS.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // No message extra is attached here, unlike the sign-in failures.
                        Intent i = new Intent("smithpro.event.GET_CLIENTS.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                // This local failure uses the same action as a network failure, so receivers
                // cannot tell the two apart.
                Intent i = new Intent("smithpro.event.GET_CLIENTS.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void addClient(long providerId, Client client) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);
            // A Bundle only holds Parcelables, so Client travels wrapped with Parceler and is
            // unwrapped in handleAddClient.
            args.putParcelable("client", Parcels.wrap(Client.class, client));

            sendMessage(obtainMessage(MSG_ADD_CLIENT, args));
        }

        private void handleAddClient(Bundle args) {

            long providerId = args.getLong("providerId");
            // The unwrapped client is sent as the request body. The object stored locally is the
            // server's response, not this one.
            Client client = Parcels.unwrap(args.getParcelable("client"));

            // A non-positive providerId fails without a request, the same check as getClients.
            if (providerId > 0) {
                Call<Client> call = mSmithApiClient.addClient(providerId, client);
                call.enqueue(new Callback<Client>() {
                    @Override
                    public void onResponse(Response<Client> response, Retrofit retrofit) {

                        // This shadows the request client. The server's returned client, which
                        // carries server-assigned fields, is what gets stored.
                        Client client = response.body();

                        // A non-null body with a non-empty message is a server-side rejection, not
                        // a success.
                        if (client != null && TextUtils.isEmpty(client.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(client);
                            realm.commitTransaction();
                            realm.close();
                            Intent i = new Intent("smithpro.event.ADD_CLIENT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            // A message extra is attached only when the server returned a body.
                            Intent i = new Intent("smithpro.event.ADD_CLIENT.FAILURE");
                            if (client != null) {
                                i.putExtra("smithpro.extra.ADD_CLIENT.FAILURE_MESSAGE", client.getMessage());
                            }
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Transport failures carry no message extra here, unlike register and
                        // sign-in.
                        Intent i = new Intent("smithpro.event.ADD_CLIENT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                // The id check failed, so no request was made. This uses the same failure action
                // as a network error.
                Intent i = new Intent("smithpro.event.ADD_CLIENT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        /**
         * Uses the same argument keys as addClient. Only the code (5005) and the server call
         * differ.
         */
        public void updateClient(long providerId, Client client) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);
            args.putParcelable("client", Parcels.wrap(Client.class, client));

            sendMessage(obtainMessage(MSG_UPDATE_CLIENT, args));
        }

        private void handleUpdateClient(Bundle args) {

            long providerId = args.getLong("providerId");
            Client client = Parcels.unwrap(args.getParcelable("client"));

            if (providerId > 0) {
                Call<Client> call = mSmithApiClient.updateClient(providerId, client);
                call.enqueue(new Callback<Client>() {
                    @Override
                    public void onResponse(Response<Client> response, Retrofit retrofit) {

                        Client client = response.body();

                        // Success again requires a body whose message is empty. The returned
                        // client overwrites the stored row that has the same primary key.
                        if (client != null && TextUtils.isEmpty(client.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(client);
                            realm.commitTransaction();
                            realm.close();
                            Intent i = new Intent("smithpro.event.UPDATE_CLIENT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            // A message extra is included only when the server sent a body
                            // explaining the rejection.
                            Intent i = new Intent("smithpro.event.UPDATE_CLIENT.FAILURE");
                            if (client != null) {
                                i.putExtra("smithpro.extra.UPDATE_CLIENT.FAILURE_MESSAGE", client.getMessage());
                            }
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.UPDATE_CLIENT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.UPDATE_CLIENT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        /**
         * The whole client is wrapped and sent, not just its id, and posted under code 5006.
         */
        public void deleteClient(long providerId, Client client) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);
            args.putParcelable("client", Parcels.wrap(Client.class, client));

            // Queued like the others; the result is reported only by broadcast.
            sendMessage(obtainMessage(MSG_DELETE_CLIENT, args));
        }

        /**
         * Removes a client on the server and then from the local Realm; SUCCESS is sent only when
         * both steps take effect.
         */
        private void handleDeleteClient(Bundle b) {
            // A bundle without "providerId" yields 0 here, which falls into the failure branch
            // below with no request made.
            long providerId = b.getLong("providerId");
            Client client = Parcels.unwrap(b.getParcelable("client"));

            // if provider id is valid, make request
            if (providerId > 0) {
                Call<Client> call = mSmithApiClient.deleteClient(providerId, client);
                call.enqueue(new retrofit.Callback<Client>() {
                    @Override
                    public void onResponse(Response<Client> response, Retrofit retrofit) {
                        Client clientResponse = response.body();

                        // Deletes use the opposite convention from adds and updates: success is
                        // the exact, case-sensitive message "success", while an add or update
                        // succeeds on an empty message. Any other text, or a null body, counts as
                        // failure.
                        if (clientResponse != null && !TextUtils.isEmpty(clientResponse.getMessage()) &&
                                "success".equals(clientResponse.getMessage())) {
                            // The Realm instance is opened inside the callback and closed before
                            // it returns, because Realm instances are bound to the thread that
                            // opened them.
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            RealmQuery<Client> query = realm.where(Client.class);
                            // Matches on the id of the client that was sent, not of the one
                            // returned, so the local row goes even if the response body carries no
                            // id.
                            query.equalTo("id", client.getId());
                            RealmResults<Client> clientsFound = query.findAll();

                            // If the server confirmed the delete but no local row matches, the
                            // listener still gets FAILURE, although the server side is already
                            // gone.
                            if (clientsFound.size() > 0) {
                                // Only the first match is removed; a second row with the same id
                                // would stay.
                                Client clientToDelete = clientsFound.get(0);
                                realm.beginTransaction();
                                clientToDelete.removeFromRealm();
                                realm.commitTransaction();

                                Intent intent = new Intent("smithpro.event.DELETE_CLIENT.SUCCESS");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            } else {
                                Intent intent = new Intent("smithpro.event.DELETE_CLIENT.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            }

                            // Closed after both branches so the instance is released whether or
                            // not a row was found.
                            realm.close();
                        } else {
                            Intent intent = new Intent("smithpro.event.DELETE_CLIENT.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A transport error sends no message extra, so listeners cannot tell it
                        // apart from an invalid provider id.
                        Intent intent = new Intent("smithpro.event.DELETE_CLIENT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            }
            // else, send failure message
            else {
                Intent intent = new Intent("smithpro.event.DELETE_CLIENT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /**
         * Queues a full refresh of the provider's taxes; the result arrives as GET_TAXES.SUCCESS
         * or GET_TAXES.FAILURE.
         */
        public void getTaxes(long providerId) {
            Bundle b = new Bundle();
            b.putLong("providerId", providerId);
            // The bundle travels as the message's obj; code 5007 selects the tax fetch.
            sendMessage(obtainMessage(MSG_GET_TAXES, b));
        }

        private void handleGetTaxes(Bundle b) {
            long providerId = b.getLong("providerId");

            // if provider id is valid, make request
            if (providerId > 0) {
                Call<List<Tax>> call = mSmithApiClient.getTaxes(providerId);
                call.enqueue(new retrofit.Callback<List<Tax>>() {
                    @Override
                    public void onResponse(Response<List<Tax>> response, Retrofit retrofit) {
                        List<Tax> taxes = response.body();

                        // A null or empty list leaves the cached taxes untouched, yet SUCCESS is
                        // still broadcast below, so listeners may then read stale rows.
                        if (taxes != null && taxes.size() > 0) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            // The clear and the insert are committed separately; between the two
                            // commits, readers on other threads can see an empty tax table, and if
                            // the second transaction fails the table stays empty.
                            realm.beginTransaction();
                            RealmResults<Tax> cachedTaxes = realm.where(Tax.class).findAll();
                            // Clearing first drops taxes the server no longer returns, which
                            // copyToRealmOrUpdate alone would keep.
                            cachedTaxes.clear();
                            realm.commitTransaction();

                            realm.beginTransaction();
                            // Rows are written by primary key, so a list that repeats an id ends
                            // with a single row for it.
                            realm.copyToRealmOrUpdate(taxes);
                            realm.commitTransaction();

                            realm.close();
                        }

                        Intent intent = new Intent("smithpro.event.GET_TAXES.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_TAXES.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            }
            // else, send failure message
            else {
                Intent intent = new Intent("smithpro.event.GET_TAXES.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /**
         * Wrapped with Parceler because a Bundle holds only Parcelable values; the handler gets an
         * unwrapped object, not the caller's instance.
         */
        public void addTax(long providerId, Tax tax) {
            Bundle b = new Bundle();
            b.putLong("providerId", providerId);
            b.putParcelable("tax", Parcels.wrap(Tax.class, tax));
            sendMessage(obtainMessage(MSG_ADD_TAX, b));
        }

        /**
         * Creates a tax on the server and stores the server's version locally, including any id
         * the server assigned.
         */
        private void handleAddTax(Bundle b) {
            long providerId = b.getLong("providerId");
            Tax tax = Parcels.unwrap(b.getParcelable("tax"));

            // Unlike the get and delete handlers, a null tax is not checked here and is passed on
            // to the API client as is.
            if (providerId > 0) {
                Call<Tax> call = mSmithApiClient.addTax(providerId, tax);
                call.enqueue(new retrofit.Callback<Tax>() {
                    @Override
                    public void onResponse(Response<Tax> response, Retrofit retrofit) {
                        Tax taxResponse = response.body();

                        // For adds, an empty message means success; any text is taken as the
                        // server's error and passed on as FAILURE_MESSAGE.
                        if (taxResponse != null && TextUtils.isEmpty(taxResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            // Stores the returned object, not the one sent, so fields filled in by
                            // the server end up in the cache.
                            realm.copyToRealmOrUpdate(taxResponse);
                            realm.commitTransaction();
                            realm.close();
                            Intent intent = new Intent("smithpro.event.ADD_TAX.SUCCESS");
                            // Only the tax add reports the new id; the contract and product adds
                            // send SUCCESS without it.
                            intent.putExtra("smithpro.extra.ADD_TAX.SUCCESS_ID", taxResponse.getId());
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.ADD_TAX.FAILURE");
                            intent.putExtra("smithpro.extra.ADD_TAX.FAILURE_MESSAGE",
                                    taxResponse != null ? taxResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.ADD_TAX.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.ADD_TAX.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void deleteTax(long providerId, Tax tax) {
            Bundle b = new Bundle();
            b.putLong("providerId", providerId);
            b.putParcelable("tax", Parcels.wrap(Tax.class, tax));
            sendMessage(obtainMessage(MSG_DELETE_TAX, b));
        }

        /**
         * Same flow as the client delete: the server must answer "success", then the local row
         * with the sent tax's id is removed.
         */
        private void handleDeleteTax(Bundle b) {
            long providerId = b.getLong("providerId");
            Tax tax = Parcels.unwrap(b.getParcelable("tax"));

            // if provider id is valid, make request
            if (providerId > 0) {
                Call<Tax> call = mSmithApiClient.deleteTax(providerId, tax);
                call.enqueue(new retrofit.Callback<Tax>() {
                    @Override
                    public void onResponse(Response<Tax> response, Retrofit retrofit) {
                        Tax taxResponse = response.body();

                        if (taxResponse != null && !TextUtils.isEmpty(taxResponse.getMessage()) &&
                                "success".equals(taxResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            RealmQuery<Tax> query = realm.where(Tax.class);
                            // The id comes from the tax that was sent, so that object must carry
                            // the id the local row is stored under.
                            query.equalTo("id", tax.getId());
                            RealmResults<Tax> taxesFound = query.findAll();

                            if (taxesFound.size() > 0) {
                                Tax taxToDelete = taxesFound.get(0);
                                realm.beginTransaction();
                                taxToDelete.removeFromRealm();
                                realm.commitTransaction();

                                Intent intent = new Intent("smithpro.event.DELETE_TAX.SUCCESS");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            } else {
                                Intent intent = new Intent("smithpro.event.DELETE_TAX.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            }

                            realm.close();
                        } else {
                            Intent intent = new Intent("smithpro.event.DELETE_TAX.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.DELETE_TAX.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            }
            // else, send failure message
            else {
                Intent intent = new Intent("smithpro.event.DELETE_TAX.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /**
         * Queues a full refresh of the provider's contracts under code 5010.
         */
        public void getContracts(long providerId) {
            Bundle b = new Bundle();
            b.putLong("providerId", providerId);
            sendMessage(obtainMessage(MSG_GET_CONTRACTS, b));
        }

        private void handleGetContracts(Bundle b) {
            long providerId = b.getLong("providerId");

            // if provider id is valid, make request
            if (providerId > 0) {
                Call<List<Contract>> call = mSmithApiClient.getContracts(providerId);
                call.enqueue(new retrofit.Callback<List<Contract>>() {
                    @Override
                    public void onResponse(Response<List<Contract>> response, Retrofit retrofit) {
                        List<Contract> cl = response.body();

                        // An empty list keeps the old cache but still reports SUCCESS, as with
                        // taxes and products.
                        if (cl != null && cl.size() > 0) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            // The clear and the insert are two commits, so an empty contract table
                            // can be seen between them.
                            realm.beginTransaction();
                            RealmResults<Contract> cRes = realm.where(Contract.class).findAll();
                            cRes.clear();
                            realm.commitTransaction();

                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(cl);
                            realm.commitTransaction();

                            realm.close();
                        }

                        Intent intent = new Intent("smithpro.event.GET_CONTRACTS.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_CONTRACTS.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            }
            // else, send failure message
            else {
                Intent intent = new Intent("smithpro.event.GET_CONTRACTS.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void addContract(long providerId, Contract contract) {
            Bundle b = new Bundle();
            b.putLong("providerId", providerId);
            b.putParcelable("contract", Parcels.wrap(Contract.class, contract));
            sendMessage(obtainMessage(MSG_ADD_CONTRACT, b));
        }

        /**
         * Creates a contract remotely and caches the returned copy; success again means an empty
         * message.
         */
        private void handleAddContract(Bundle b) {
            long providerId = b.getLong("providerId");
            Contract contract = Parcels.unwrap(b.getParcelable("contract"));

            if (providerId > 0) {
                Call<Contract> call = mSmithApiClient.addContract(providerId, contract);
                call.enqueue(new retrofit.Callback<Contract>() {
                    @Override
                    public void onResponse(Response<Contract> response, Retrofit retrofit) {
                        Contract contractResponse = response.body();

                        // A message with text counts as failure even if the call returned a
                        // contract body.
                        if (contractResponse != null && TextUtils.isEmpty(contractResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(contractResponse);
                            realm.commitTransaction();
                            realm.close();
                            Intent intent = new Intent("smithpro.event.ADD_CONTRACT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.ADD_CONTRACT.FAILURE");
                            intent.putExtra("smithpro.extra.ADD_CONTRACT.FAILURE_MESSAGE",
                                    contractResponse != null ? contractResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.ADD_CONTRACT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.ADD_CONTRACT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void updateContract(long providerId, Contract contract) {
            Bundle b = new Bundle();
            b.putLong("providerId", providerId);
            b.putParcelable("contract", Parcels.wrap(Contract.class, contract));
            sendMessage(obtainMessage(MSG_UPDATE_CONTRACT, b));
        }

        /**
         * The update is sent to the server only; the local Realm is never written here, so cached
         * contracts keep their old values until the next fetch.
         */
        private void handleUpdateContract(Bundle b) {
            long providerId = b.getLong("providerId");
            Contract contract = Parcels.unwrap(b.getParcelable("contract"));

            if (providerId > 0) {
                Call<Contract> call = mSmithApiClient.updateContract(providerId, contract);
                call.enqueue(new retrofit.Callback<Contract>() {
                    @Override
                    public void onResponse(Response<Contract> response, Retrofit retrofit) {
                        Contract contractResponse = response.body();

                        // Success follows the add convention: an empty message, not "success".
                        if (contractResponse != null && TextUtils.isEmpty(contractResponse.getMessage())) {
                            Intent intent = new Intent("smithpro.event.UPDATE_CONTRACT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.UPDATE_CONTRACT.FAILURE");
                            intent.putExtra("smithpro.extra.UPDATE_CONTRACT.FAILURE_MESSAGE",
                                    contractResponse != null ? contractResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UPDATE_CONTRACT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_CONTRACT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void deleteContract(long providerId, Contract contract) {
            Bundle b = new Bundle();
            b.putLong("providerId", providerId);
            b.putParcelable("contract", Parcels.wrap(Contract.class, contract));
            sendMessage(obtainMessage(MSG_DELETE_CONTRACT, b));
        }

        /**
         * Deletes a contract remotely and, only after the server answers "success", removes the
         * local row with the same id.
         */
        private void handleDeleteContract(Bundle b) {
            long providerId = b.getLong("providerId");
            Contract contract = Parcels.unwrap(b.getParcelable("contract"));

            // if provider id is valid, make request
            if (providerId > 0) {
                Call<Contract> call = mSmithApiClient.deleteContract(providerId, contract);
                call.enqueue(new retrofit.Callback<Contract>() {
                    @Override
                    public void onResponse(Response<Contract> response, Retrofit retrofit) {
                        Contract contractResponse = response.body();

                        if (contractResponse != null && !TextUtils.isEmpty(contractResponse.getMessage()) &&
                                "success".equals(contractResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            RealmQuery<Contract> query = realm.where(Contract.class);
                            query.equalTo("id", contract.getId());
                            RealmResults<Contract> contractsFound = query.findAll();

                            // A missing local row turns a confirmed server delete into FAILURE for
                            // listeners.
                            if (contractsFound.size() > 0) {
                                Contract contractToDelete = contractsFound.get(0);
                                realm.beginTransaction();
                                contractToDelete.removeFromRealm();
                                realm.commitTransaction();

                                Intent intent = new Intent("smithpro.event.DELETE_CONTRACT.SUCCESS");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            } else {
                                Intent intent = new Intent("smithpro.event.DELETE_CONTRACT.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            }

                            realm.close();
                        } else {
                            Intent intent = new Intent("smithpro.event.DELETE_CONTRACT.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.DELETE_CONTRACT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            }
            // else, send failure message
            else {
                Intent intent = new Intent("smithpro.event.DELETE_CONTRACT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /**
         * Queues a full refresh of the provider's products under code 5014.
         */
        public void getProducts(long providerId) {
            Bundle b = new Bundle();
            b.putLong("providerId", providerId);
            sendMessage(obtainMessage(MSG_GET_PRODUCTS, b));
        }

        private void handleGetProducts(Bundle b) {
            long providerId = b.getLong("providerId");

            // if provider id is valid, make request
            if (providerId > 0) {
                Call<List<Product>> call = mSmithApiClient.getProducts(providerId);
                call.enqueue(new retrofit.Callback<List<Product>>() {
                    @Override
                    public void onResponse(Response<List<Product>> response, Retrofit retrofit) {
                        List<Product> pl = response.body();

                        // Null or empty lists leave cached products in place, yet SUCCESS is still
                        // reported.
                        if (pl != null && pl.size() > 0) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            // The clear runs before the insert so products dropped on the server
                            // also leave the cache; the two commits are not atomic together.
                            realm.beginTransaction();
                            RealmResults<Product> cachedProducts = realm.where(Product.class).findAll();
                            cachedProducts.clear();
                            realm.commitTransaction();

                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(pl);
                            realm.commitTransaction();

                            realm.close();
                        }

                        Intent intent = new Intent("smithpro.event.GET_PRODUCTS.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_PRODUCTS.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            }
            // else, send failure message
            else {
                Intent intent = new Intent("smithpro.event.GET_PRODUCTS.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void addProduct(long providerId, Product product) {
            Bundle b = new Bundle();
            b.putLong("providerId", providerId);
            b.putParcelable("product", Parcels.wrap(Product.class, product));
            sendMessage(obtainMessage(MSG_ADD_PRODUCT, b));
        }

        /**
         * Creates a product on the server and caches the returned copy; no id is reported in the
         * SUCCESS broadcast.
         */
        private void handleAddProduct(Bundle b) {
            long providerId = b.getLong("providerId");
            Product product = Parcels.unwrap(b.getParcelable("product"));

            if (providerId > 0) {
                Call<Product> call = mSmithApiClient.addProduct(providerId, product);
                call.enqueue(new retrofit.Callback<Product>() {
                    @Override
                    public void onResponse(Response<Product> response, Retrofit retrofit) {
                        Product productResponse = response.body();

                        // Only an empty message counts as success; any other text becomes
                        // FAILURE_MESSAGE.
                        if (productResponse != null && TextUtils.isEmpty(productResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(productResponse);
                            realm.commitTransaction();
                            realm.close();
                            Intent intent = new Intent("smithpro.event.ADD_PRODUCT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.ADD_PRODUCT.FAILURE");
                            intent.putExtra("smithpro.extra.ADD_PRODUCT.FAILURE_MESSAGE",
                                    productResponse != null ? productResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.ADD_PRODUCT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.ADD_PRODUCT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /**
         * Queues a product update under code 5016; the result comes back through the broadcasts
         * for that code.
         */
        public void updateProduct(long providerId, Product product) {
            Bundle b = new Bundle();
            b.putLong("providerId", providerId);
            b.putParcelable("product", Parcels.wrap(Product.class, product));
            // The message code must match the one the handler dispatches on, or the request is
            // never made and no broadcast is sent.
            sendMessage(obtainMessage(MSG_UPDATE_PRODUCT, b));
        }

        /**
         * Sends the edited product. If the server echoes it back with no message, the echoed copy
         * is stored. A non-empty message in the body counts as a failure and is passed on as
         * FAILURE_MESSAGE.
         */
        private void handleUpdateProduct(Bundle data) {
            // A missing key reads as 0, which the check below treats like any other non-positive
            // id.
            long providerId = data.getLong("providerId");
            final Product product = Parcels.unwrap(data.getParcelable("product"));
            // Non-positive ids skip the network call entirely and fail at once, without a failure
            // message.
            if (providerId > 0) {
                Call<Product> call = mSmithApiClient.updateProduct(providerId, product);
                call.enqueue(new retrofit.Callback<Product>() {
                    @Override
                    public void onResponse(Response<Product> response, Retrofit retrofit) {
                        // onResponse also runs for non-2xx replies, where body() is null; that
                        // case falls to the failure branch.
                        Product productResponse = response.body();
                        // For add and update, success means a body whose message is empty, because
                        // the server reports errors in that same field.
                        if (productResponse != null &&
                                TextUtils.isEmpty(productResponse.getMessage())) {
                            // Opened inside the callback because a Realm instance can only be used
                            // on the thread that opened it. It is closed again before the callback
                            // returns.
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            // Stores the server's copy, not the product that was sent, so the
                            // cache holds what the server returned. An existing row with the same
                            // primary key is replaced.
                            realm.copyToRealmOrUpdate(productResponse);
                            realm.commitTransaction();
                            realm.close();

                            Intent showEventIntent = new Intent("smithpro.event.UPDATE_PRODUCT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(showEventIntent);
                        } else {
                            Intent intent = new Intent("smithpro.event.UPDATE_PRODUCT.FAILURE");
                            // Null when there was no body at all, so receivers must handle a
                            // missing message.
                            intent.putExtra("smithpro.extra.UPDATE_PRODUCT.FAILURE_MESSAGE",
                                    productResponse != null ? productResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Transport errors carry no FAILURE_MESSAGE extra; receivers see the same
                        // null as for an empty body.
                        Intent intent = new Intent("smithpro.event.UPDATE_PRODUCT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_PRODUCT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this)
                        .sendBroadcast(intent);
            }
        }

        /**
         * The Bundle rides in msg.obj through obtainMessage(what, obj), not in setData(), so the
         * receiving side must read it from obj. The keys "providerId" and "product" must match
         * those read in handleDeleteProduct.
         */
        public void deleteProduct(long providerId, Product product) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            // Passing the class picks Product's generated wrapper even if the instance is a
            // subclass of Product.
            data.putParcelable("product", Parcels.wrap(Product.class, product));
            // Each request kind in this class uses its own what code, from 5017 to 5025.
            Message msg = obtainMessage(MSG_DELETE_PRODUCT, data);
            sendMessage(msg);
        }

        /**
         * Deletes on the server first and removes the local row only after the server confirms.
         */
        private void handleDeleteProduct(Bundle data) {
            long providerId = data.getLong("providerId");
            final Product product = Parcels.unwrap(data.getParcelable("product"));
            if (providerId > 0) {
                Call<Product> call = mSmithApiClient.deleteProduct(providerId, product);
                call.enqueue(new retrofit.Callback<Product>() {
                    @Override
                    public void onResponse(Response<Product> response, Retrofit retrofit) {
                        Product productResponse = response.body();
                        // Unlike add and update, delete succeeds only when the message is exactly
                        // "success". An empty message counts as a failure here.
                        if (productResponse != null &&
                                !TextUtils.isEmpty(productResponse.getMessage()) &&
                                "success".equals(productResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            RealmQuery<Product> deleteQuery = realm.where(Product.class);
                            // Matches on the id of the product that was sent, since the reply is
                            // only used for its message.
                            deleteQuery.equalTo("id", product.getId());
                            RealmResults<Product> items = deleteQuery.findAll();
                            // If the row is already gone locally, FAILURE is broadcast even though
                            // the server reported the delete as done.
                            if (items.size() > 0) {
                                // Only the first match is removed, so id is expected to be unique.
                                Product deleteProduct = items.get(0);
                                realm.beginTransaction();
                                deleteProduct.removeFromRealm();
                                realm.commitTransaction();

                                Intent showEventIntent = new Intent("smithpro.event.DELETE_PRODUCT.SUCCESS");
                                LocalBroadcastManager.getInstance(ApiService.this)
                                        .sendBroadcast(showEventIntent);
                            } else {
                                Intent intent = new Intent("smithpro.event.DELETE_PRODUCT.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this)
                                        .sendBroadcast(intent);
                            }
                            // Placed after both branches so the instance is closed whether or not
                            // a row was found.
                            realm.close();
                        } else {
                            Intent intent = new Intent("smithpro.event.DELETE_PRODUCT.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.DELETE_PRODUCT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.DELETE_PRODUCT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this)
                        .sendBroadcast(intent);
            }
        }

        public void getEstimates(long providerId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            Message msg = obtainMessage(MSG_GET_ESTIMATES, data);
            sendMessage(msg);
        }

        /**
         * Replaces the whole local estimate table with the server's list.
         */
        private void handleGetEstimates(Bundle data) {
            long providerId = data.getLong("providerId");
            if (providerId > 0) {
                Call<List<Estimate>> call = mSmithApiClient.getEstimates(providerId);
                call.enqueue(new retrofit.Callback<List<Estimate>>() {
                    @Override
                    public void onResponse(Response<List<Estimate>> response, Retrofit retrofit) {
                        List<Estimate> estimates = response.body();
                        // A null or empty list leaves the cached estimates untouched, yet SUCCESS
                        // is still broadcast below. This includes non-2xx replies, which have no
                        // body.
                        if (estimates != null && estimates.size() > 0) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            // Clearing and inserting commit as two separate transactions, so
                            // between the two commits any reader sees no estimates.
                            realm.where(Estimate.class)
                                    .findAll().clear();
                            realm.commitTransaction();
                            realm.beginTransaction();
                            // Estimates absent from the new list stay deleted after the clear
                            // above, so the table ends up matching the server's list.
                            realm.copyToRealmOrUpdate(estimates);
                            realm.commitTransaction();
                            realm.close();
                        }

                        // Broadcast on every onResponse, whatever the body held; receivers cannot
                        // tell an empty reply from a refreshed one.
                        Intent showEventIntent = new Intent("smithpro.event.GET_ESTIMATES.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(showEventIntent);

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_ESTIMATES.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(intent);
                    }
                });
            } else {
                // Fails without touching the cache.
                Intent intent = new Intent("smithpro.event.GET_ESTIMATES.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this)
                        .sendBroadcast(intent);

            }
        }

        public void addEstimate(long providerId, Estimate estimate) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putParcelable("estimate", Parcels.wrap(Estimate.class, estimate));
            Message msg = obtainMessage(MSG_ADD_ESTIMATE, data);
            sendMessage(msg);
        }

        /**
         * Same success rule as updates: a returned body with an empty message.
         */
        private void handleAddEstimate(Bundle data) {
            long providerId = data.getLong("providerId");
            // The estimate is unwrapped before the id check, so it is read even when the request
            // fails early.
            final Estimate estimate = Parcels.unwrap(data.getParcelable("estimate"));
            if (providerId > 0) {
                Call<Estimate> call = mSmithApiClient.addEstimate(providerId, estimate);
                call.enqueue(new retrofit.Callback<Estimate>() {
                    @Override
                    public void onResponse(Response<Estimate> response, Retrofit retrofit) {
                        Estimate estimateResponse = response.body();
                        if (estimateResponse != null &&
                                TextUtils.isEmpty(estimateResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(estimateResponse);
                            realm.commitTransaction();
                            realm.close();

                            Intent showEventIntent = new Intent("smithpro.event.ADD_ESTIMATE.SUCCESS");
                            // The id comes from the server's reply, not from the estimate that was
                            // sent, so receivers get the id the server assigned.
                            showEventIntent.putExtra("smithpro.extra.ADD_ESTIMATE.ID",
                                    estimateResponse.getId());
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(showEventIntent);
                        } else {
                            Intent intent = new Intent("smithpro.event.ADD_ESTIMATE.FAILURE");
                            intent.putExtra("smithpro.extra.ADD_ESTIMATE.FAILURE_MESSAGE",
                                    estimateResponse != null ? estimateResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.ADD_ESTIMATE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.ADD_ESTIMATE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this)
                        .sendBroadcast(intent);

            }
        }

        public void updateEstimate(long providerId, Estimate estimate) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putParcelable("estimate", Parcels.wrap(Estimate.class, estimate));
            Message msg = obtainMessage(MSG_UPDATE_ESTIMATE, data);
            sendMessage(msg);
        }

        /**
         * Same flow as handleUpdateProduct, stored as the server returned it.
         */
        private void handleUpdateEstimate(Bundle data) {
            long providerId = data.getLong("providerId");
            final Estimate estimate = Parcels.unwrap(data.getParcelable("estimate"));
            if (providerId > 0) {
                Call<Estimate> call = mSmithApiClient.updateEstimate(providerId, estimate);
                call.enqueue(new retrofit.Callback<Estimate>() {
                    @Override
                    public void onResponse(Response<Estimate> response, Retrofit retrofit) {
                        Estimate estimateResponse = response.body();
                        if (estimateResponse != null &&
                                TextUtils.isEmpty(estimateResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(estimateResponse);
                            realm.commitTransaction();
                            realm.close();

                            Intent showEventIntent = new Intent("smithpro.event.UPDATE_ESTIMATE.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(showEventIntent);
                        } else {
                            Intent intent = new Intent("smithpro.event.UPDATE_ESTIMATE.FAILURE");
                            intent.putExtra("smithpro.extra.UPDATE_ESTIMATE.FAILURE_MESSAGE",
                                    estimateResponse != null ? estimateResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UPDATE_ESTIMATE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_ESTIMATE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this)
                        .sendBroadcast(intent);
            }
        }

        public void deleteEstimate(long providerId, Estimate estimate) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putParcelable("estimate", Parcels.wrap(Estimate.class, estimate));
            Message msg = obtainMessage(MSG_DELETE_ESTIMATE, data);
            sendMessage(msg);
        }

        /**
         * Same flow as handleDeleteProduct: only an exact "success" message removes the local row,
         * matched by the id that was sent.
         */
        private void handleDeleteEstimate(Bundle data) {
            long providerId = data.getLong("providerId");
            final Estimate estimate = Parcels.unwrap(data.getParcelable("estimate"));
            if (providerId > 0) {
                Call<Estimate> call = mSmithApiClient.deleteEstimate(providerId, estimate);
                call.enqueue(new retrofit.Callback<Estimate>() {
                    @Override
                    public void onResponse(Response<Estimate> response, Retrofit retrofit) {
                        Estimate estimateResponse = response.body();
                        if (estimateResponse != null &&
                                !TextUtils.isEmpty(estimateResponse.getMessage()) &&
                                "success".equals(estimateResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            RealmQuery<Estimate> deleteQuery = realm.where(Estimate.class);
                            deleteQuery.equalTo("id", estimate.getId());
                            RealmResults<Estimate> items = deleteQuery.findAll();
                            if (items.size() > 0) {
                                Estimate deleteEstimate = items.get(0);
                                realm.beginTransaction();
                                deleteEstimate.removeFromRealm();
                                realm.commitTransaction();

                                Intent showEventIntent = new Intent("smithpro.event.DELETE_ESTIMATE.SUCCESS");
                                LocalBroadcastManager.getInstance(ApiService.this)
                                        .sendBroadcast(showEventIntent);
                            } else {
                                Intent intent = new Intent("smithpro.event.DELETE_ESTIMATE.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this)
                                        .sendBroadcast(intent);
                            }
                            // Closed on both branches, whether or not a local row was found.
                            realm.close();
                        } else {
                            Intent intent = new Intent("smithpro.event.DELETE_ESTIMATE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.DELETE_ESTIMATE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.DELETE_ESTIMATE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this)
                        .sendBroadcast(intent);
            }
        }

        public void getInvoices(long providerId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            Message msg = obtainMessage(MSG_GET_INVOICES, data);
            sendMessage(msg);
        }

        /**
         * Same flow as handleGetEstimates. An empty or missing list again leaves the cache as it
         * was and still reports SUCCESS.
         */
        private void handleGetInvoices(Bundle data) {
            long providerId = data.getLong("providerId");
            if (providerId > 0) {
                Call<List<Invoice>> call = mSmithApiClient.getInvoices(providerId);
                call.enqueue(new retrofit.Callback<List<Invoice>>() {
                    @Override
                    public void onResponse(Response<List<Invoice>> response, Retrofit retrofit) {
                        List<Invoice> invoices = response.body();
                        if (invoices != null && invoices.size() > 0) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            // Clearing and inserting again commit separately, so readers can
                            // briefly see no invoices.
                            realm.where(Invoice.class)
                                    .findAll().clear();
                            realm.commitTransaction();
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(invoices);
                            realm.commitTransaction();
                            realm.close();
                        }

                        Intent showEventIntent = new Intent("smithpro.event.GET_INVOICES.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(showEventIntent);

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_INVOICES.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.GET_INVOICES.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this)
                        .sendBroadcast(intent);

            }
        }

        public void addInvoice(long providerId, Invoice invoice) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putParcelable("invoice", Parcels.wrap(Invoice.class, invoice));
            Message msg = obtainMessage(MSG_ADD_INVOICE, data);
            sendMessage(msg);
        }

        /**
         * Same success rule as handleAddEstimate: a returned body with an empty message.
         */
        private void handleAddInvoice(Bundle data) {
            long providerId = data.getLong("providerId");
            final Invoice invoice = Parcels.unwrap(data.getParcelable("invoice"));
            if (providerId > 0) {
                Call<Invoice> call = mSmithApiClient.addInvoice(providerId, invoice);
                call.enqueue(new retrofit.Callback<Invoice>() {
                    @Override
                    public void onResponse(Response<Invoice> response, Retrofit retrofit) {
                        Invoice invoiceResponse = response.body();
                        if (invoiceResponse != null &&
                                TextUtils.isEmpty(invoiceResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(invoiceResponse);
                            realm.commitTransaction();
                            realm.close();

                            Intent showEventIntent = new Intent("smithpro.event.ADD_INVOICE.SUCCESS");
                            // Taken from the server's reply so receivers can find the stored
                            // invoice by the id the server assigned.
                            showEventIntent.putExtra("smithpro.extra.ADD_INVOICE.ID",
                                    invoiceResponse.getId());
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(showEventIntent);
                        } else {
                            Intent intent = new Intent("smithpro.event.ADD_INVOICE.FAILURE");
                            intent.putExtra("smithpro.extra.ADD_INVOICE.FAILURE_MESSAGE",
                                    invoiceResponse != null ? invoiceResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.ADD_INVOICE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.ADD_INVOICE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this)
                        .sendBroadcast(intent);

            }
        }

        public void updateInvoice(long providerId, Invoice invoice) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putParcelable("invoice", Parcels.wrap(Invoice.class, invoice));
            Message msg = obtainMessage(MSG_UPDATE_INVOICE, data);
            sendMessage(msg);
        }

        /**
         * Same flow as handleUpdateProduct, stored as the server returned it.
         */
        private void handleUpdateInvoice(Bundle data) {
            long providerId = data.getLong("providerId");
            final Invoice invoice = Parcels.unwrap(data.getParcelable("invoice"));
            if (providerId > 0) {
                Call<Invoice> call = mSmithApiClient.updateInvoice(providerId, invoice);
                call.enqueue(new retrofit.Callback<Invoice>() {
                    @Override
                    public void onResponse(Response<Invoice> response, Retrofit retrofit) {
                        Invoice invoiceResponse = response.body();
                        if (invoiceResponse != null &&
                                TextUtils.isEmpty(invoiceResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(invoiceResponse);
                            realm.commitTransaction();
                            realm.close();

                            Intent showEventIntent = new Intent("smithpro.event.UPDATE_INVOICE.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(showEventIntent);
                        } else {
                            Intent intent = new Intent("smithpro.event.UPDATE_INVOICE.FAILURE");
                            intent.putExtra("smithpro.extra.UPDATE_INVOICE.FAILURE_MESSAGE",
                                    invoiceResponse != null ? invoiceResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UPDATE_INVOICE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_INVOICE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this)
                        .sendBroadcast(intent);
            }
        }

        public void deleteInvoice(long providerId, Invoice invoice) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putParcelable("invoice", Parcels.wrap(Invoice.class, invoice));
            Message msg = obtainMessage(MSG_DELETE_INVOICE, data);
            sendMessage(msg);
        }

        /**
         * Same flow as handleDeleteProduct. FAILURE is also sent when the server confirmed but no
         * local row matched.
         */
        private void handleDeleteInvoice(Bundle data) {
            long providerId = data.getLong("providerId");
            final Invoice invoice = Parcels.unwrap(data.getParcelable("invoice"));
            if (providerId > 0) {
                Call<Invoice> call = mSmithApiClient.deleteInvoice(providerId, invoice);
                call.enqueue(new retrofit.Callback<Invoice>() {
                    @Override
                    public void onResponse(Response<Invoice> response, Retrofit retrofit) {
                        Invoice invoiceResponse = response.body();
                        if (invoiceResponse != null &&
                                !TextUtils.isEmpty(invoiceResponse.getMessage()) &&
                                "success".equals(invoiceResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            RealmQuery<Invoice> deleteQuery = realm.where(Invoice.class);
                            deleteQuery.equalTo("id", invoice.getId());
                            RealmResults<Invoice> items = deleteQuery.findAll();
                            if (items.size() > 0) {
                                Invoice deleteInvoice = items.get(0);
                                realm.beginTransaction();
                                deleteInvoice.removeFromRealm();
                                realm.commitTransaction();

                                Intent showEventIntent = new Intent("smithpro.event.DELETE_INVOICE.SUCCESS");
                                LocalBroadcastManager.getInstance(ApiService.this)
                                        .sendBroadcast(showEventIntent);
                            } else {
                                Intent intent = new Intent("smithpro.event.DELETE_INVOICE.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this)
                                        .sendBroadcast(intent);
                            }
                            realm.close();
                        } else {
                            Intent intent = new Intent("smithpro.event.DELETE_INVOICE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this)
                                    .sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.DELETE_INVOICE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this)
                                .sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.DELETE_INVOICE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this)
                        .sendBroadcast(intent);
            }
        }

        /*
        Get ProSetting
         */
        public void getProSetting(long providerId) {
            Bundle extras = new Bundle();
            extras.putLong("providerId", providerId);
            // The what code 5026 is what ties this message to handleGetProSetting, so it must stay
            // distinct from the other request codes (5027 to 5033).
            sendMessage(obtainMessage(MSG_GET_PROSETTING, extras));
        }

        /**
         * A providerId of 0 or below fails at once without a network call. A Bundle missing
         * "providerId" reads as 0 and fails the same way.
         */
        private void handleGetProSetting(Bundle extras) {
            long providerId = extras.getLong("providerId");

            if (providerId > 0) {
                Call<ProSetting> call = mSmithApiClient.getProSetting(providerId);
                call.enqueue(new Callback<ProSetting>() {
                    @Override
                    public void onResponse(Response<ProSetting> response, Retrofit retrofit1) {
                        // A null body, which is what an error status gives, is reported as FAILURE
                        // and nothing is written to Realm.
                        ProSetting proSetting = response.body();
                        if (proSetting != null) {
                            // A Realm instance is opened and closed inside the callback because
                            // Realm instances are confined to the thread that opened them.
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(proSetting);
                            realm.commitTransaction();
                            realm.close();

                            // SUCCESS is sent only after the commit, so a receiver that reads
                            // Realm on this event sees the new ProSetting.
                            Intent intent = new Intent("smithpro.event.GET_PROSETTING.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);

                        } else {
                            Intent intent = new Intent("smithpro.event.GET_PROSETTING.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_PROSETTING.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.GET_PROSETTING.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /*
        Add ProSetting
         */
        public void addProSetting(long providerId, ProSetting proSetting) {

            Bundle extras = new Bundle();
            extras.putLong("providerId", providerId);
            // ProSetting is wrapped with Parcels so it can be stored in the Bundle; the handler
            // unwraps it with the same key.
            extras.putParcelable("prosetting", Parcels.wrap(ProSetting.class, proSetting));
            sendMessage(obtainMessage(MSG_ADD_PROSETTING, extras));
        }

        /**
         * Success needs a body with an empty message. A body that carries a message is treated as
         * an error reported by the server and is not stored.
         */
        private void handleAddProSetting(Bundle extras) {
            long providerId = extras.getLong("providerId");
            ProSetting proSetting = Parcels.unwrap(extras.getParcelable("prosetting"));

            if (providerId > 0) {
                Call<ProSetting> call = mSmithApiClient.addProSetting(providerId, proSetting);
                call.enqueue(new Callback<ProSetting>() {
                    @Override
                    public void onResponse(Response<ProSetting> response, Retrofit retrofit1) {
                        ProSetting proSettingResponse = response.body();
                        if (proSettingResponse != null && TextUtils.isEmpty(proSettingResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(proSettingResponse);
                            realm.commitTransaction();
                            realm.close();

                            Intent intent = new Intent("smithpro.event.ADD_PROSETTING.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.ADD_PROSETTING.FAILURE");
                            // The extra holds the server's message, or null when there was no
                            // body, so receivers must accept a missing text.
                            intent.putExtra("smithpro.extra.ADD_PROSETTING.FAILURE_MESSAGE",
                                    proSettingResponse != null ? proSettingResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A transport failure sends FAILURE with no message extra at all.
                        Intent intent = new Intent("smithpro.event.ADD_PROSETTING.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.ADD_PROSETTING.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /*
        Update ProSetting
         */
        public void updateProSetting(long providerId, ProSetting proSetting) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putParcelable("prosetting", Parcels.wrap(ProSetting.class, proSetting));
            sendMessage(obtainMessage(MSG_UPDATE_PROSETTING, bundle));
        }

        private void handleUpdateProSetting(Bundle bundle) {
            long providerId = bundle.getLong("providerId");
            ProSetting proSetting = Parcels.unwrap(bundle.getParcelable("prosetting"));

            if (providerId > 0) {
                Call<ProSetting> call = mSmithApiClient.updateProSetting(providerId, proSetting);
                call.enqueue(new Callback<ProSetting>() {
                    @Override
                    public void onResponse(Response<ProSetting> response, Retrofit retrofit1) {
                        ProSetting proSettingResponse = response.body();
                        if (proSettingResponse != null && TextUtils.isEmpty(proSettingResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(proSettingResponse);
                            realm.commitTransaction();
                            realm.close();

                            Intent intent = new Intent("smithpro.event.UPDATE_PROSETTING.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.UPDATE_PROSETTING.FAILURE");
                            intent.putExtra("smithpro.extra.UPDATE_PROSETTING.FAILURE_MESSAGE",
                                    proSettingResponse != null ? proSettingResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UPDATE_PROSETTING.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_PROSETTING.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /*
        Upload Estimate Signature
         */
        public void uploadEstimateSignature(long providerId, long estimateId, String signatureType, String signaturePath, int proSignatureEnabled, int clientSignatureEnabled) {
            Bundle extras = new Bundle();
            extras.putLong("providerId", providerId);
            extras.putLong("estimateId", estimateId);
            extras.putString("signatureType", signatureType);
            extras.putString("signaturePath", signaturePath);
            extras.putInt("proSignatureEnabled", proSignatureEnabled);
            extras.putInt("clientSignatureEnabled", clientSignatureEnabled);
            sendMessage(obtainMessage(MSG_UPLOAD_ESTIMATE_SIGNATURE, extras));
        }

        /**
         * Unlike the other handlers, this one calls execute() and so blocks the handler's thread
         * until the upload finishes or fails; later messages wait behind it.
         */
        private void handleUploadEstimateSignature(Bundle extras) {
            long providerId = extras.getLong("providerId");
            long estimateId = extras.getLong("estimateId");
            String signatureType = extras.getString("signatureType");
            String signaturePath = extras.getString("signaturePath");
            int proSignatureEnabled = extras.getInt("proSignatureEnabled");
            int clientSignatureEnabled = extras.getInt("clientSignatureEnabled");

            if (providerId > 0) {
                // signaturePath must be non-null whenever providerId > 0, because new File(null)
                // throws.
                File file = new File(signaturePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                // The map key carries the multipart form-data name and filename
                Map<String, RequestBody> filePart = new HashMap<String, RequestBody>();
                // Example: for a file named sig.png the key is myfile"; filename="sig.png"
                // followed by a space, which closes Retrofit's name="..." quoting so the header
                // reads form-data; name="myfile"; filename="sig.png" ".
                String part = "myfile\"; filename=\"" + file.getName() + "\" ";
                filePart.put(part, requestBody);

                Call<Estimate> call = mSmithApiClient.uploadEstimateSignature(providerId, estimateId, signatureType, proSignatureEnabled, clientSignatureEnabled, filePart);
                try {
                    // An IOException here covers network errors and is reported as FAILURE. Other
                    // exceptions are not caught.
                    Response<Estimate> response = call.execute();
                    Estimate estimateResponse = response.body();
                    if (estimateResponse == null) {
                        Intent intent = new Intent("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    } else {
                        // signatureType decides which URL must come back non-empty before the
                        // Estimate is stored: "prosignature" checks getMySignatureUrl,
                        // "clientsignature" checks getClientSignatureUrl.
                        if ("prosignature".equals(signatureType)) {
                            if (TextUtils.isEmpty(estimateResponse.getMySignatureUrl())) {
                                Intent intent = new Intent("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            } else {
                                Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(estimateResponse);
                                realm.commitTransaction();
                                realm.close();

                                Intent intent = new Intent("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.SUCCESS");
                                // SUCCESS carries the signature type so a receiver can tell which
                                // of the two signatures was saved.
                                intent.putExtra("smithpro.extra.UPLOAD_ESTIMATE_SIGNATURE.TYPE", signatureType);
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            }

                        } else if ("clientsignature".equals(signatureType)) {
                            if (TextUtils.isEmpty(estimateResponse.getClientSignatureUrl())) {
                                Intent intent = new Intent("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            } else {
                                Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(estimateResponse);
                                realm.commitTransaction();
                                realm.close();

                                Intent intent = new Intent("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.SUCCESS");
                                intent.putExtra("smithpro.extra.UPLOAD_ESTIMATE_SIGNATURE.TYPE", signatureType);
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            }

                        } else {
                            // Any other signatureType is reported as FAILURE even though the
                            // server answered, and the response is not stored.
                            Intent intent = new Intent("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }
                } catch (IOException e) {
                    Intent intent = new Intent("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                // The local signature file is deleted after any response or IOException, whatever
                // the outcome. When providerId <= 0 the file is left in place.
                file.delete();
            } else {
                Intent intent = new Intent("smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /*
        Upload Invoice Signature
         */
        public void uploadInvoiceSignature(long providerId, long invoiceId, String signatureType, String signaturePath, int proSignatureEnabled, int clientSignatureEnabled) {
            Bundle extras = new Bundle();
            extras.putLong("providerId", providerId);
            extras.putLong("invoiceId", invoiceId);
            extras.putString("signatureType", signatureType);
            extras.putString("signaturePath", signaturePath);
            extras.putInt("proSignatureEnabled", proSignatureEnabled);
            extras.putInt("clientSignatureEnabled", clientSignatureEnabled);
            sendMessage(obtainMessage(MSG_UPLOAD_INVOICE_SIGNATURE, extras));
        }

        /**
         * Same flow as handleUploadEstimateSignature, but for an Invoice: a blocking execute(),
         * the same signatureType rules, the same multipart key and the same file deletion.
         */
        private void handleUploadInvoiceSignature(Bundle extras) {
            long providerId = extras.getLong("providerId");
            long invoiceId = extras.getLong("invoiceId");
            String signatureType = extras.getString("signatureType");
            String signaturePath = extras.getString("signaturePath");
            int proSignatureEnabled = extras.getInt("proSignatureEnabled");
            int clientSignatureEnabled = extras.getInt("clientSignatureEnabled");

            if (providerId > 0) {

                File file = new File(signaturePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                // The map key carries the multipart form-data name and filename
                Map<String, RequestBody> filePart = new HashMap<String, RequestBody>();
                String part = "myfile\"; filename=\"" + file.getName() + "\" ";
                filePart.put(part, requestBody);

                Call<Invoice> call = mSmithApiClient.uploadInvoiceSignature(providerId, invoiceId, signatureType, proSignatureEnabled, clientSignatureEnabled, filePart);
                try {
                    Response<Invoice> response = call.execute();
                    Invoice invoiceResponse = response.body();
                    if (invoiceResponse == null) {
                        Intent intent = new Intent("smithpro.event.UPLOAD_INVOICE_SIGNATURE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    } else {
                        if ("prosignature".equals(signatureType)) {
                            if (TextUtils.isEmpty(invoiceResponse.getMySignatureUrl())) {
                                Intent intent = new Intent("smithpro.event.UPLOAD_INVOICE_SIGNATURE.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            } else {
                                Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(invoiceResponse);
                                realm.commitTransaction();
                                realm.close();

                                Intent intent = new Intent("smithpro.event.UPLOAD_INVOICE_SIGNATURE.SUCCESS");
                                intent.putExtra("smithpro.extra.UPLOAD_INVOICE_SIGNATURE.TYPE", signatureType);
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            }

                        } else if ("clientsignature".equals(signatureType)) {
                            if (TextUtils.isEmpty(invoiceResponse.getClientSignatureUrl())) {
                                Intent intent = new Intent("smithpro.event.UPLOAD_INVOICE_SIGNATURE.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            } else {
                                Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(invoiceResponse);
                                realm.commitTransaction();
                                realm.close();

                                Intent intent = new Intent("smithpro.event.UPLOAD_INVOICE_SIGNATURE.SUCCESS");
                                intent.putExtra("smithpro.extra.UPLOAD_INVOICE_SIGNATURE.TYPE", signatureType);
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            }

                        } else {
                            Intent intent = new Intent("smithpro.event.UPLOAD_INVOICE_SIGNATURE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }
                } catch (IOException e) {
                    Intent intent = new Intent("smithpro.event.UPLOAD_INVOICE_SIGNATURE.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                file.delete();
            } else {
                Intent intent = new Intent("smithpro.event.UPLOAD_INVOICE_SIGNATURE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /*
        Get invoice payments
         */
        public void getInvoicePayments(long providerId, long invoiceId) {
            Bundle extras = new Bundle();
            extras.putLong("providerId", providerId);
            extras.putLong("invoiceId", invoiceId);
            sendMessage(obtainMessage(MSG_GET_INVOICE_PAYMENTS, extras));
        }

        /**
         * invoiceId is passed through unchecked; only providerId is validated.
         */
        private void handleGetInvoicePayments(Bundle extras) {
            long providerId = extras.getLong("providerId");
            long invoiceId = extras.getLong("invoiceId");

            if (providerId > 0) {
                Call<List<InvoicePayment>> call = mSmithApiClient.getInvoicePayments(providerId, invoiceId);
                call.enqueue(new Callback<List<InvoicePayment>>() {
                    @Override
                    public void onResponse(Response<List<InvoicePayment>> response, Retrofit retrofit1) {
                        List<InvoicePayment> invoicePayments = response.body();
                        // A null or empty list leaves the stored payments untouched, so an empty
                        // answer from the server does not clear the local cache.
                        if (invoicePayments != null && invoicePayments.size() > 0) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            // This clears every stored InvoicePayment, not only those of
                            // invoiceId, so afterwards only this invoice's payments remain.
                            realm.where(InvoicePayment.class).findAll().clear();
                            realm.commitTransaction();

                            // The clear and the insert are separate transactions, so a reader
                            // between the two commits can see no payments at all.
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(invoicePayments);
                            realm.commitTransaction();
                            realm.close();
                        }

                        // SUCCESS is sent for every response, including a null body or an empty
                        // list. Only a transport failure or an invalid providerId gives FAILURE.
                        Intent intent = new Intent("smithpro.event.GET_INVOICE_PAYMENTS.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_INVOICE_PAYMENTS.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.GET_INVOICE_PAYMENTS.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /*
        Add invoice payment
         */
        public void addInvoicePayment(long providerId, long invoiceId, InvoicePayment invoicePayment) {
            Bundle extras = new Bundle();
            extras.putLong("providerId", providerId);
            extras.putLong("invoiceId", invoiceId);
            extras.putParcelable("invoicePayment", Parcels.wrap(InvoicePayment.class, invoicePayment));
            sendMessage(obtainMessage(MSG_ADD_INVOICE_PAYMENT, extras));
        }

        /**
         * Mirrors handleAddProSetting: a body with an empty message is stored and gives SUCCESS;
         * otherwise FAILURE is sent with the server's message, or null when there was no body.
         */
        private void handleAddInvoicePayment(Bundle extras) {
            long providerId = extras.getLong("providerId");
            long invoiceId = extras.getLong("invoiceId");
            InvoicePayment invoicePayment = Parcels.unwrap(extras.getParcelable("invoicePayment"));

            if (providerId > 0) {
                Call<InvoicePayment> call = mSmithApiClient.addInvoicePayment(providerId, invoiceId, invoicePayment);
                call.enqueue(new Callback<InvoicePayment>() {
                    @Override
                    public void onResponse(Response<InvoicePayment> response, Retrofit retrofit1) {
                        InvoicePayment invoicePaymentResponse = response.body();
                        if (invoicePaymentResponse != null && TextUtils.isEmpty(invoicePaymentResponse.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(invoicePaymentResponse);
                            realm.commitTransaction();
                            realm.close();

                            Intent intent = new Intent("smithpro.event.ADD_INVOICE_PAYMENT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.ADD_INVOICE_PAYMENT.FAILURE");
                            intent.putExtra("smithpro.extra.ADD_INVOICE_PAYMENT.FAILURE_MESSAGE",
                                    invoicePaymentResponse != null ? invoicePaymentResponse.getMessage() : null);
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.ADD_INVOICE_PAYMENT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.ADD_INVOICE_PAYMENT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /*
        Update invoice payment
         */
        public void updateInvoicePayment(long providerId, long invoiceId, InvoicePayment invoicePayment) {
            Bundle extras = new Bundle();
            extras.putLong("providerId", providerId);
            extras.putLong("invoiceId", invoiceId);
            extras.putParcelable("invoicePayment", Parcels.wrap(InvoicePayment.class, invoicePayment));
            // 5033 ties this message to its handler and must not reuse one of the other request
            // codes.
            sendMessage(obtainMessage(MSG_UPDATE_INVOICE_PAYMENT, extras));
        }

        private void handleUpdateInvoicePayment(Bundle params) {
            long providerId = params.getLong("providerId");
            long invoiceId = params.getLong("invoiceId");
            InvoicePayment invoicePayment = Parcels.unwrap(params.getParcelable("invoicePayment"));

            // A providerId of zero or less, including the 0 that getLong returns for a missing
            // key, fails at once without a network call.
            if (providerId > 0) {
                Call<InvoicePayment> call = mSmithApiClient.updateInvoicePayment(providerId, invoiceId, invoicePayment);
                call.enqueue(new retrofit.Callback<InvoicePayment>() {
                    @Override
                    public void onResponse(Response<InvoicePayment> response, Retrofit retrofit) {
                        Intent intent;
                        InvoicePayment payment = response.body();
                        // Success requires a body and an empty message. Only a confirmed payment
                        // is written to Realm before SUCCESS is sent.
                        if (payment != null && TextUtils.isEmpty(payment.getMessage())) {
                            // A Realm instance belongs to the thread that opened it, so each
                            // callback opens its own and closes it after the commit.
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(payment);
                            realm.commitTransaction();
                            realm.close();

                            intent = new Intent("smithpro.event.UPDATE_INVOICE_PAYMENT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            intent = new Intent("smithpro.event.UPDATE_INVOICE_PAYMENT.FAILURE");
                            // The failure message is attached only when a body came back. A null
                            // body and onFailure send FAILURE without this extra.
                            if (payment != null) {
                                intent.putExtra("smithpro.extra.UPDATE_INVOICE_PAYMENT.FAILURE_MESSAGE", payment.getMessage());
                            }
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UPDATE_INVOICE_PAYMENT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_INVOICE_PAYMENT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void updateProvider(Provider provider) {
            Bundle params = new Bundle();
            // The Provider is wrapped with Parceler so that it can travel inside a Bundle.
            params.putParcelable("provider", Parcels.wrap(Provider.class, provider));
            // The what value selects the request type, and the Bundle travels as the message obj.
            // Sending through this handler means the work runs on its looper's thread, not on the
            // caller's.
            sendMessage(obtainMessage(MSG_UPDATE_PROVIDER, params));
        }

        private void handleUpdateProvider(Bundle params) {
            // Parceler restores the Provider that updateProvider() wrapped. If the Bundle has no
            // "provider" entry, the getName() call below throws a NullPointerException.
            Provider provider = Parcels.unwrap(params.getParcelable("provider"));

            String name = provider.getName();
            // The name field is always sent, so an empty name is replaced with this placeholder
            // text rather than left blank.
            if (TextUtils.isEmpty(name)) name = "Enter Company Name";
            HashMap<String, String> fieldMap = new HashMap<String, String>();
            fieldMap.put("name", name);

            // Only non-empty fields are added to the map, except the logo URL, which an empty value
            // clears on the server. Clearing another field locally therefore never clears it there.
            if (!TextUtils.isEmpty(provider.getContactPerson())) fieldMap.put("ContactPerson", provider.getContactPerson());
            if (!TextUtils.isEmpty(provider.getStreet())) fieldMap.put("Street", provider.getStreet());
            if (!TextUtils.isEmpty(provider.getLocality())) fieldMap.put("Locality", provider.getLocality());
            if (!TextUtils.isEmpty(provider.getRegion())) fieldMap.put("Region", provider.getRegion());
            if (!TextUtils.isEmpty(provider.getPostalCode())) fieldMap.put("PostalCode", provider.getPostalCode());
            if (!TextUtils.isEmpty(provider.getPhone())) fieldMap.put("Phone", provider.getPhone());
            // The server field names differ from the model getters: the website goes as "Url" and
            // the logo URL as "CoverImage".
            if (!TextUtils.isEmpty(provider.getWebsite())) fieldMap.put("Url", provider.getWebsite());
            if (provider.getLogoUrl() != null) fieldMap.put("CoverImage", provider.getLogoUrl());
            if (!TextUtils.isEmpty(provider.getBusinessDescription())) fieldMap.put("BusinessDescription", provider.getBusinessDescription());

            Call<Provider> call = mSmithApiClient.updateProvider(provider.getId(), fieldMap);
            call.enqueue(new retrofit.Callback<Provider>() {
                @Override
                public void onResponse(Response<Provider> response, Retrofit retrofit) {
                    Intent intent;
                    Provider provider = response.body();
                    if (provider != null) {
                        // A non-empty message in the body marks a server-side error, even when the
                        // HTTP call itself succeeded.
                        if (TextUtils.isEmpty(provider.getMessage())) {
                            // The id and session are taken from the response rather than from the
                            // request, so a session returned by the server replaces the stored
                            // one.
                            Preferences.setProviderId(ApiService.this, provider.getId());
                            Preferences.setProviderSession(ApiService.this, provider.getSession());

                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(provider);
                            realm.commitTransaction();
                            realm.close();

                            intent = new Intent("smithpro.event.UPDATE_PROVIDER.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            intent = new Intent("smithpro.event.UPDATE_PROVIDER.FAILURE");
                            intent.putExtra("smithpro.extra.UPDATE_PROVIDER.FAILURE_MESSAGE", provider.getMessage());
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    } else {
                        intent = new Intent("smithpro.event.UPDATE_PROVIDER.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.UPDATE_PROVIDER.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        /**
         * copyTo is passed to the server unchanged. Its meaning is defined by the server.
         */
        public void emailEstimate(long providerId, long estimateId,
                                  String to, String subject, String body, int copyTo) {

            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putLong("estimateId", estimateId);
            params.putString("emailTo", to);
            params.putString("emailSubject", subject);
            params.putString("emailBody", body);
            params.putInt("emailCopy", copyTo);
            sendMessage(obtainMessage(MSG_EMAIL_ESTIMATE, params));
        }

        private void handleEmailEstimate(Bundle params) {
            long providerId = params.getLong("providerId");
            long estimateId = params.getLong("estimateId");
            String to = params.getString("emailTo");
            String subject = params.getString("emailSubject");
            String body = params.getString("emailBody");
            // getInt returns 0 when the "emailCopy" key is missing.
            int copyTo = params.getInt("emailCopy");

            if (providerId > 0) {
                Call<Estimate> call = mSmithApiClient.emailEstimate(providerId, estimateId, to, subject, body, copyTo);
                call.enqueue(new retrofit.Callback<Estimate>() {
                    @Override
                    public void onResponse(Response<Estimate> response, Retrofit retrofit) {
                        Intent intent;
                        Estimate estimate = response.body();
                        if (estimate != null && TextUtils.isEmpty(estimate.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(estimate);
                            realm.commitTransaction();
                            realm.close();

                            intent = new Intent("smithpro.event.EMAIL_ESTIMATE.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            // Unlike the payment and provider failures, this broadcast carries no
                            // failure message even when the body has one.
                            intent = new Intent("smithpro.event.EMAIL_ESTIMATE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.EMAIL_ESTIMATE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.EMAIL_ESTIMATE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void emailInvoice(long providerId, long invoiceId,
                                 String to, String subject, String body, int copyTo) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putLong("invoiceId", invoiceId);
            params.putString("emailTo", to);
            params.putString("emailSubject", subject);
            params.putString("emailBody", body);
            params.putInt("emailCopy", copyTo);
            sendMessage(obtainMessage(MSG_EMAIL_INVOICE, params));
        }

        private void handleEmailInvoice(Bundle params) {
            long providerId = params.getLong("providerId");
            long invoiceId = params.getLong("invoiceId");
            String to = params.getString("emailTo");
            String subject = params.getString("emailSubject");
            String body = params.getString("emailBody");
            int copyTo = params.getInt("emailCopy");

            // The same providerId guard as the estimate path applies here. Success also stores the
            // returned invoice in Realm.
            if (providerId > 0) {
                Call<Invoice> call = mSmithApiClient.emailInvoice(providerId, invoiceId, to, subject, body, copyTo);
                call.enqueue(new retrofit.Callback<Invoice>() {
                    @Override
                    public void onResponse(Response<Invoice> response, Retrofit retrofit) {
                        Intent intent;
                        Invoice invoice = response.body();
                        if (invoice != null && TextUtils.isEmpty(invoice.getMessage())) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(invoice);
                            realm.commitTransaction();
                            realm.close();

                            intent = new Intent("smithpro.event.EMAIL_INVOICE.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            intent = new Intent("smithpro.event.EMAIL_INVOICE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.EMAIL_INVOICE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.EMAIL_INVOICE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void uploadCompanyLogo(long providerId, String logoPath) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putString("companyLogoPath", logoPath);
            sendMessage(obtainMessage(MSG_UPLOAD_COMPANY_LOGO, params));
        }

        private void handleUploadCompanyLogo(Bundle params) {
            long providerId = params.getLong("providerId");
            String companyLogoPath = params.getString("companyLogoPath");

            if (providerId > 0) {
                // A null companyLogoPath makes the File constructor throw a NullPointerException.
                File file = new File(companyLogoPath);
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                Map<String, RequestBody> maps = new HashMap<>();
                // The map key carries the multipart field name and the file name
                String partName = "myfile\"; filename=\"" + file.getName() + "\" ";
                maps.put(partName, requestBody);

                Call<String> call = mProApiClient.uploadCompanyLogo(providerId, maps);
                try {
                    // execute() is synchronous, unlike the enqueue() calls elsewhere, so it blocks
                    // the thread this handler's looper runs on until the upload finishes. That
                    // thread must not be the main thread, or Android throws
                    // NetworkOnMainThreadException.
                    Response<String> response = call.execute();
                    String imageUrl = response.body();
                    // A null or empty body, which includes a non-2xx response with no parsed body,
                    // is treated as a failed upload.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Intent intent = new Intent("smithpro.event.UPLOAD_COMPANY_LOGO.SUCCESS");
                        intent.putExtra("smithpro.extra.UPLOAD_COMPANY_LOGO.URL", imageUrl);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("smithpro.event.UPLOAD_COMPANY_LOGO.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                } catch (IOException e) {
                    Intent intent = new Intent("smithpro.event.UPLOAD_COMPANY_LOGO.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                // The logo file is deleted after success, after an empty response and after an
                // IOException alike, so a retry needs a fresh file. A RuntimeException from the
                // call would skip this line and leave the file in place.
                file.delete();
            } else {
                Intent intent = new Intent("smithpro.event.UPLOAD_COMPANY_LOGO.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void forgotPassword(String email) {
            Bundle params = new Bundle();
            params.putString("email", email);
            sendMessage(obtainMessage(MSG_FORGOT_PASSWORD, params));
        }

        private void handleForgotPassword(Bundle params) {
            String email = params.getString("email");

            // No id guard applies here, because the request needs only the email. A null email is
            // still sent.
            Call<String> call = mProApiClient.forgotPassword(email);
            call.enqueue(new retrofit.Callback<String>() {
                @Override
                public void onResponse(Response<String> response, Retrofit retrofit) {
                    Intent intent;

                    String status = response.body();
                    // A null or empty body cannot be told apart from a transport error, so both
                    // map to FAILURE.
                    if (!TextUtils.isEmpty(status)) {
                        // startsWith accepts bodies with trailing text after the keyword, such as
                        // a newline. "true" is tested before "false", and any other text counts as
                        // FAILURE.
                        if (status.startsWith("true")) {
                            intent = new Intent("smithpro.event.FORGOT_PASSWORD.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else if (status.startsWith("false")) {
                            intent = new Intent("smithpro.event.FORGOT_PASSWORD.EMAIL_NOT_FOUND");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            intent = new Intent("smithpro.event.FORGOT_PASSWORD.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    } else {
                        intent = new Intent("smithpro.event.FORGOT_PASSWORD.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.FORGOT_PASSWORD.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void estimateUnique(long providerId, long number) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putLong("estimateNumber", number);
            sendMessage(obtainMessage(MSG_ESTIMATE_UNIQUE, params));
        }

        private void handleEstimateUnique(Bundle params) {
            long providerId = params.getLong("providerId");
            long number = params.getLong("estimateNumber");

            if (providerId > 0) {
                Call<UniqueEstimate> call = mSmithApiClient.estimateUnique(providerId, number);
                call.enqueue(new retrofit.Callback<UniqueEstimate>() {
                    @Override
                    public void onResponse(Response<UniqueEstimate> response, Retrofit retrofit) {
                        Intent intent;

                        UniqueEstimate estimateNumber = response.body();
                        // Any non-null body counts as success here. Unlike the Realm-backed calls,
                        // no message field is checked.
                        if (estimateNumber != null) {
                            intent = new Intent("smithpro.event.ESTIMATE_UNIQUE.SUCCESS");
                            // The result is wrapped with Parceler so that receivers can unwrap it
                            // from the intent extra.
                            intent.putExtra("smithpro.extra.ESTIMATE_UNIQUE.NUMBER", Parcels.wrap(UniqueEstimate.class, estimateNumber));
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            intent = new Intent("smithpro.event.ESTIMATE_UNIQUE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.ESTIMATE_UNIQUE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.ESTIMATE_UNIQUE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void invoiceUnique(long providerId, long number) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putLong("invoiceNumber", number);
            sendMessage(obtainMessage(MSG_INVOICE_UNIQUE, params));
        }

        private void handleInvoiceUnique(Bundle params) {
            long providerId = params.getLong("providerId");
            long number = params.getLong("invoiceNumber");

            if (providerId > 0) {
                Call<UniqueInvoice> call = mSmithApiClient.invoiceUnique(providerId, number);
                call.enqueue(new retrofit.Callback<UniqueInvoice>() {
                    @Override
                    public void onResponse(Response<UniqueInvoice> response, Retrofit retrofit) {
                        Intent intent;

                        UniqueInvoice invoiceNumber = response.body();
                        if (invoiceNumber != null) {
                            intent = new Intent("smithpro.event.INVOICE_UNIQUE.SUCCESS");
                            intent.putExtra("smithpro.extra.INVOICE_UNIQUE.NUMBER", Parcels.wrap(UniqueInvoice.class, invoiceNumber));
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            intent = new Intent("smithpro.event.INVOICE_UNIQUE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.INVOICE_UNIQUE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.INVOICE_UNIQUE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void updateGcmToken(long providerId, String gcmToken) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putString("gcmToken", gcmToken);
            sendMessage(obtainMessage(MSG_UPDATE_GCM_TOKEN, params));
        }

        private void handleUpdateGcmToken(Bundle params) {
            long providerId = params.getLong("providerId");
            String gcmToken = params.getString("gcmToken");

            HashMap<String, String> fieldMap = new HashMap<String, String>();
            fieldMap.put("androidtoken", gcmToken);

            // Unlike the other requests, there is no providerId > 0 guard here, so a zero id is
            // sent to the server as is.
            Call<Provider> call = mSmithApiClient.updateGcmToken(providerId, fieldMap);
            call.enqueue(new retrofit.Callback<Provider>() {
                @Override
                public void onResponse(Response<Provider> response, Retrofit retrofit) {
                    Intent intent;

                    // The returned provider is not checked or stored.
                    Provider provider = response.body();

                    // The token is marked as updated on any HTTP response, whatever the status
                    // code or body. Only a transport failure reaches onFailure and leaves the flag
                    // unset.
                    Preferences.setBoolean(ApiService.this, "preferences.smithpro.gcm.GCM_TOKEN_UPDATED", true);

                    intent = new Intent("smithpro.event.UPDATE_GCM_TOKEN.SUCCESS");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.UPDATE_GCM_TOKEN.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        /**
         * The request takes no arguments, so an empty Bundle is posted to keep the message shape
         * the same as the others.
         */
        public void getCategories() {
            Bundle params = new Bundle();
            sendMessage(obtainMessage(MSG_GET_CATEGORIES, params));
        }

        private void handleGetCategories(Bundle params) {
            Call<List<Category>> call = mSmithApiClient.getCategories();
            call.enqueue(new retrofit.Callback<List<Category>>() {
                @Override
                public void onResponse(Response<List<Category>> response, Retrofit retrofit) {
                    Intent intent;

                    List<Category> categories = response.body();

                    // A null or empty list leaves the stored categories as they are, yet SUCCESS
                    // is still broadcast below. Receivers therefore cannot tell whether anything
                    // was refreshed.
                    if (categories != null && categories.size() > 0) {
                        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                        realm.beginTransaction();
                        // The old categories are cleared and the new ones are written in two
                        // separate transactions. Between the commits, readers see an empty table,
                        // and a crash there leaves it empty.
                        realm.where(Category.class).findAll().clear();
                        realm.commitTransaction();
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(categories);
                        realm.commitTransaction();
                        realm.close();
                    }

                    intent = new Intent("smithpro.event.GET_CATEGORIES.SUCCESS");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.GET_CATEGORIES.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        /**
         * This posts the request with only the providerId.
         */
        public void getSales(long providerId) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            sendMessage(obtainMessage(MSG_GET_SALES, params));
        }

        private void handleGetSales(Bundle args)
        {

            long providerId = args.getLong("providerId");

            Call<Sales> call = mSmithApiClient.getSales(providerId);
            call.enqueue(new Callback<Sales>()
            {
                @Override
                public void onResponse(Response<Sales> response, Retrofit retrofit)
                {
                    Sales sales = response.body();
                    // A null body covers both a transport-level success with an HTTP error status
                    // and an empty payload; both are reported as FAILURE.
                    if (sales != null)
                    {
                        Intent intent = new Intent("smithpro.event.GET_SALES.SUCCESS");
                        intent.putExtra("smithpro.extra.GET_SALES.TOTAL", Parcels.wrap(Sales.class, sales));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.GET_SALES.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.GET_SALES.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void getNotifications(long providerId)
        {

            Bundle data = new Bundle();
            data.putLong("providerId", providerId);

            // obtainMessage(what, obj) stores the Bundle in Message.obj, not in Message.getData(),
            // so whoever handles the message must read it from obj.
            Message message = obtainMessage(MSG_GET_NOTIFICATIONS, data);
            sendMessage(message);

        }

        private void handleGetNotifications(Bundle args)
        {

            long providerId = args.getLong("providerId");

            Call<List<Notification>> call = mSmithApiClient.getNotifications(providerId);
            call.enqueue(new Callback<List<Notification>>()
            {
                @Override
                public void onResponse(Response<List<Notification>> response, Retrofit retrofit)
                {
                    List<Notification> notifications = response.body();
                    if (notifications != null)
                    {
                        Intent intent = new Intent("smithpro.event.GET_NOTIFICATIONS.SUCCESS");
                        intent.putExtra("smithpro.extra.GET_NOTIFICATIONS.NOTIFICATIONS", Parcels.wrap(notifications));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.GET_NOTIFICATIONS.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.GET_NOTIFICATIONS.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void deleteNotification(long providerId, long notificationId)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("notificationId", notificationId);

            Message message = obtainMessage(MSG_DELETE_NOTIFICATION, data);
            sendMessage(message);
        }

        /**
         * The notification id is final because the callback captures it and echoes it back, so
         * listeners know which entry to drop.
         */
        private void handleDeleteNotification(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            final long notificationId = args.getLong("notificationId");

            HashMap<String, Long> fieldMaps = new HashMap<>();
            // The server expects the notification id under the form field "nid".
            fieldMaps.put("nid", notificationId);

            Call<GenericMessage> call = mSmithApiClient.deleteNotification(providerId, fieldMaps);
            call.enqueue(new Callback<GenericMessage>()
            {
                @Override
                public void onResponse(Response<GenericMessage> response, Retrofit retrofit)
                {
                    GenericMessage genericMessage = response.body();
                    // Any response reaches this branch whatever its HTTP status or body, and is
                    // reported as SUCCESS; only onFailure reports FAILURE, and that intent carries
                    // no id.
                    Intent intent = new Intent("smithpro.event.DELETE_NOTIFICATION.SUCCESS");
                    intent.putExtra("smithpro.extra.DELETE_NOTIFICATION.ID", notificationId);
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.DELETE_NOTIFICATION.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void getProvider(long providerId)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);

            Message message = obtainMessage(MSG_GET_PROVIDER, data);
            sendMessage(message);
        }

        private void handleGetProvider(Bundle args)
        {
            long providerId = args.getLong("providerId");

            Call<Provider> call = mSmithApiClient.getProvider(providerId);
            call.enqueue(new Callback<Provider>()
            {
                @Override
                public void onResponse(Response<Provider> response, Retrofit retrofit)
                {
                    Provider provider = response.body();
                    // A non-empty message on the returned Provider is treated as an error payload,
                    // so success needs both a body and an empty message.
                    if (provider != null && TextUtils.isEmpty(provider.getMessage()))
                    {
                        // Id and session go to Preferences before the Realm write, so they are
                        // stored even if the database step throws.
                        Preferences.setProviderId(ApiService.this, provider.getId());
                        Preferences.setProviderSession(ApiService.this, provider.getSession());

                        Realm r = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                        // Keep only a single Provider object in the realm database.

                        r.beginTransaction();
                        r.where(Provider.class).findAll().clear();
                        r.commitTransaction();

                        // Clearing and inserting are two separate commits, so between them the
                        // realm holds no Provider at all; a reader on another thread can briefly
                        // see it empty.
                        r.beginTransaction();
                        r.copyToRealmOrUpdate(provider);
                        r.commitTransaction();
                        // The instance is opened and closed inside this callback, so none of its
                        // objects may be kept after this point.
                        r.close();

                        Intent intent = new Intent("smithpro.event.GET_PROVIDER.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.GET_PROVIDER.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.GET_PROVIDER.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void uploadMedia(ArrayList<AttachmentItem> medias, long estimateId, long invoiceId)
        {
            Bundle data = new Bundle();
            data.putParcelable("medias", Parcels.wrap(medias));
            data.putLong("estimateId", estimateId);
            data.putLong("invoiceId", invoiceId);

            Message message = obtainMessage(MSG_UPLOAD_MEDIA, data);
            sendMessage(message);
        }

        /**
         * Uploads run synchronously with call.execute(), so this handler's looper must not be the
         * main thread; Android throws NetworkOnMainThreadException for network calls there.
         */
        private void handleUploadMedia(Bundle args)
        {
            List<AttachmentItem> medias = Parcels.unwrap(args.getParcelable("medias"));
            long invoiceId = args.getLong("invoiceId");
            long estimateId = args.getLong("estimateId");

            List<String> photoUrls = Lists.newArrayList();

            // Items are handled one at a time, and the URL list is built in the same order as the
            // items.
            for (AttachmentItem item : medias)
            {

                // If the item has already been uploaded, add its photo URL to the list of uploaded photo
                // URLs and continue with the next item.

                if (item.isUploaded)
                {
                    // For an item already uploaded, its mediaUri is taken as the remote URL as it
                    // stands, with no request.
                    photoUrls.add(item.mediaUri.toString());
                    continue;
                }

                File f = new File(item.mediaUri.getPath());

                File fileToUpload = null;
                // Files over 300,000 bytes (about 293 KB) are passed to resizeImage; a null result
                // falls back to the original file below.
                if (f.length() > 300000L)
                {
                    fileToUpload = resizeImage(f.getAbsolutePath(), f.getName());
                }

                // If resizing failed or if it was not attempted because the picture file's size did
                // not exceed maximum, just use the picture file itself for uploading.

                if (fileToUpload == null)
                {
                    fileToUpload = f;
                }
                else
                {
                    // If we are using the resized file for uploading instead of the original image file,
                    // delete the original image file.
                    f.delete();
                }

                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), fileToUpload);
                Map<String, RequestBody> data = new HashMap<>();

                // The part-map key smuggles a filename into the part header. With a file named
                // "a.jpg" the key becomes myfile"; filename="a.jpg" and is then wrapped into
                // name="...", giving name="myfile"; filename="a.jpg" " in the Content-Disposition.
                String formData = "myfile\"; filename=\"" + fileToUpload.getName() + "\" ";

                data.put(formData, body);

                Call<String> call = mProApiClient.uploadPhotoSync(data);
                try
                {
                    // An IOException or an empty body only skips this item: no URL is added, the
                    // loop goes on, and the returned list can end up shorter than the list of
                    // items.
                    Response<String> response = call.execute();
                    String photoUrl = response.body();

                    if (!TextUtils.isEmpty(photoUrl))
                    {
                        photoUrls.add(photoUrl);
                    }
                }
                catch (IOException e)
                {

                }

                // The file that was sent is deleted whether or not the upload worked; when no
                // resize happened this is the original image file.
                fileToUpload.delete();
            }

            // Runs once after all items, including when the media list was empty.
            MediaUtils.clearImageFiles();

            // SUCCESS is always sent, even if every upload failed. Both the estimate and the
            // invoice id are echoed so the listener can tell which record the URLs belong to.
            Intent intent = new Intent("smithpro.event.UPLOAD_MEDIA.SUCCESS");
            intent.putExtra("smithpro.extra.UPLOAD_MEDIA.URLS", Parcels.wrap(photoUrls));
            intent.putExtra("smithpro.extra.UPLOAD_MEDIA.ESTIMATE_ID", estimateId);
            intent.putExtra("smithpro.extra.UPLOAD_MEDIA.INVOICE_ID", invoiceId);
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);

        }

        public void storeInvoicePhotoList(long providerId, long invoiceId, ArrayList<Photo> photoList)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("invoiceId", invoiceId);
            data.putParcelable("photoList", Parcels.wrap(photoList));

            // Invoice store uses 5049 and estimate store uses 5048; the invoice and estimate codes
            // are in opposite order for store (5048/5049) and update (5052/5053).
            Message message = obtainMessage(MSG_STORE_INVOICE_PHOTO_LIST, data);
            sendMessage(message);
        }

        private void handleStoreInvoicePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            final long invoiceId = args.getLong("invoiceId");
            List<Photo> photoList = Parcels.unwrap(args.getParcelable("photoList"));

            // !(x > 0) means x <= 0. Bundle.getLong returns 0 for a missing key, so an absent id
            // also fails here at once, with no request made.
            if (!(providerId > 0) || !(invoiceId > 0))
            {
                Intent intent = new Intent("smithpro.event.STORE_INVOICE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            Call<List<Photo>> call = mSmithApiClient.storeInvoicePhotoList(providerId, invoiceId, photoList);
            call.enqueue(new Callback<List<Photo>>()
            {
                @Override
                public void onResponse(Response<List<Photo>> response, Retrofit retrofit)
                {
                    List<Photo> photoList = response.body();
                    // Store and update treat an empty returned list as FAILURE, while the get
                    // calls below accept an empty list as SUCCESS and fail only on null.
                    if (photoList != null && photoList.size() > 0)
                    {
                        Intent intent = new Intent("smithpro.event.STORE_INVOICE_PHOTO_LIST.SUCCESS");
                        // Only the id is returned on success; listeners must fetch the list again
                        // to see what the server stored.
                        intent.putExtra("smithpro.extra.STORE_INVOICE_PHOTO_LIST.INVOICE_ID", invoiceId);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.STORE_INVOICE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.STORE_INVOICE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void storeEstimatePhotoList(long providerId, long estimateId, ArrayList<Photo> photoList)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("estimateId", estimateId);
            data.putParcelable("photoList", Parcels.wrap(photoList));

            Message message = obtainMessage(MSG_STORE_ESTIMATE_PHOTO_LIST, data);
            sendMessage(message);
        }

        private void handleStoreEstimatePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            final long estimateId = args.getLong("estimateId");
            List<Photo> photoList = Parcels.unwrap(args.getParcelable("photoList"));

            if (!(providerId > 0) || !(estimateId > 0))
            {
                Intent intent = new Intent("smithpro.event.STORE_ESTIMATE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            Call<List<Photo>> call = mSmithApiClient.storeEstimatePhotoList(providerId, estimateId, photoList);
            call.enqueue(new Callback<List<Photo>>()
            {
                @Override
                public void onResponse(Response<List<Photo>> response, Retrofit retrofit)
                {
                    List<Photo> photoList = response.body();
                    if (photoList != null && photoList.size() > 0)
                    {
                        Intent intent = new Intent("smithpro.event.STORE_ESTIMATE_PHOTO_LIST.SUCCESS");
                        intent.putExtra("smithpro.extra.STORE_ESTIMATE_PHOTO_LIST.ESTIMATE_ID", estimateId);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.STORE_ESTIMATE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.STORE_ESTIMATE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void getEstimatePhotoList(long providerId, long estimateId)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("estimateId", estimateId);

            Message message = obtainMessage(MSG_GET_ESTIMATE_PHOTO_LIST, data);
            sendMessage(message);
        }

        private void handleGetEstimatePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            long estimateId = args.getLong("estimateId");

            if (!(providerId > 0) || !(estimateId > 0))
            {
                Intent intent = new Intent("smithpro.event.GET_ESTIMATE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            Call<ArrayList<Photo>> call = mSmithApiClient.getEstimatePhotoList(providerId, estimateId);
            call.enqueue(new Callback<ArrayList<Photo>>()
            {
                @Override
                public void onResponse(Response<ArrayList<Photo>> response, Retrofit retrofit)
                {
                    ArrayList<Photo> photoList = response.body();
                    // An empty list is a valid result here, meaning the estimate has no photos.
                    if (photoList != null)
                    {
                        Intent intent = new Intent("smithpro.event.GET_ESTIMATE_PHOTO_LIST.SUCCESS");
                        intent.putExtra("smithpro.extra.GET_ESTIMATE_PHOTO_LIST.LIST", Parcels.wrap(photoList));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.GET_ESTIMATE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.GET_ESTIMATE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void getInvoicePhotoList(long providerId, long invoiceId)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("invoiceId", invoiceId);

            Message message = obtainMessage(MSG_GET_INVOICE_PHOTO_LIST, data);
            sendMessage(message);
        }

        private void handleGetInvoicePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            long invoiceId = args.getLong("invoiceId");

            if (!(providerId > 0) || !(invoiceId > 0))
            {
                Intent intent = new Intent("smithpro.event.GET_INVOICE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            Call<ArrayList<Photo>> call = mSmithApiClient.getInvoicePhotoList(providerId, invoiceId);
            call.enqueue(new Callback<ArrayList<Photo>>()
            {
                @Override
                public void onResponse(Response<ArrayList<Photo>> response, Retrofit retrofit)
                {
                    ArrayList<Photo> photoList = response.body();
                    if (photoList != null)
                    {
                        Intent intent = new Intent("smithpro.event.GET_INVOICE_PHOTO_LIST.SUCCESS");
                        intent.putExtra("smithpro.extra.GET_INVOICE_PHOTO_LIST.LIST", Parcels.wrap(photoList));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.GET_INVOICE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.GET_INVOICE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void updateInvoicePhotoList(long providerId, long invoiceId, ArrayList<Photo> photoList)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("invoiceId", invoiceId);
            data.putParcelable("photoList", Parcels.wrap(photoList));

            // 5053 is invoice update and 5052 is estimate update, the reverse of the order in
            // which the two methods appear.
            Message message = obtainMessage(MSG_UPDATE_INVOICE_PHOTO_LIST, data);
            sendMessage(message);
        }

        private void handleUpdateInvoicePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            final long invoiceId = args.getLong("invoiceId");
            List<Photo> photoList = Parcels.unwrap(args.getParcelable("photoList"));

            if (!(providerId > 0) || !(invoiceId > 0))
            {
                Intent intent = new Intent("smithpro.event.UPDATE_INVOICE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            Call<List<Photo>> call = mSmithApiClient.updateInvoicePhotoList(providerId, invoiceId, photoList);
            call.enqueue(new Callback<List<Photo>>()
            {
                @Override
                public void onResponse(Response<List<Photo>> response, Retrofit retrofit)
                {
                    List<Photo> photoList = response.body();
                    if (photoList != null && photoList.size() > 0)
                    {
                        Intent intent = new Intent("smithpro.event.UPDATE_INVOICE_PHOTO_LIST.SUCCESS");
                        intent.putExtra("smithpro.extra.UPDATE_INVOICE_PHOTO_LIST.INVOICE_ID", invoiceId);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.UPDATE_INVOICE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.UPDATE_INVOICE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void updateEstimatePhotoList(long providerId, long estimateId, ArrayList<Photo> photoList)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("estimateId", estimateId);
            data.putParcelable("photoList", Parcels.wrap(photoList));

            Message message = obtainMessage(MSG_UPDATE_ESTIMATE_PHOTO_LIST, data);
            sendMessage(message);
        }

        private void handleUpdateEstimatePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            final long estimateId = args.getLong("estimateId");
            List<Photo> photoList = Parcels.unwrap(args.getParcelable("photoList"));

            if (!(providerId > 0) || !(estimateId > 0))
            {
                Intent intent = new Intent("smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            // The same positive-id check and non-empty-response rule as the invoice update apply
            // here.
            Call<List<Photo>> call = mSmithApiClient.updateEstimatePhotoList(providerId, estimateId, photoList);
            call.enqueue(new Callback<List<Photo>>()
            {
                @Override
                public void onResponse(Response<List<Photo>> response, Retrofit retrofit)
                {
                    List<Photo> photoList = response.body();
                    if (photoList != null && photoList.size() > 0)
                    {
                        Intent intent = new Intent("smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.SUCCESS");
                        intent.putExtra("smithpro.extra.UPDATE_ESTIMATE_PHOTO_LIST.ESTIMATE_ID", estimateId);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        /**
         * Nothing goes in the bundle. The message code alone selects the request.
         */
        public void getBetaTest() {
            Bundle bundle = new Bundle();
            sendMessage(obtainMessage(MSG_GET_BETA_TEST, bundle));
        }

        private void handleGetBetaTest(Bundle data) {
            // The request blocks the handler's thread. An IOException is swallowed, so no
            // broadcast follows either way and the stored value stays as it was.
            Call<String> call = mProApiClient.getBetaTest(CommonUtils.getAppVersionName(ApiService.this));
            try {
                Response<String> response = call.execute();
                String betaTestResp = response.body();
                // An empty or null body leaves the stored beta test value and the utility's state
                // unchanged.
                if (!TextUtils.isEmpty(betaTestResp)) {
                    // The preference is written before read() is called on the utility.
                    Preferences.setBetaTest(ApiService.this, betaTestResp);
                    BetaTestUtility.getInstance(ApiService.this).read();
                }
            } catch (IOException e) {
            }
        }

        public void getLeads(long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            sendMessage(obtainMessage(MSG_GET_LEADS, bundle));
        }

        private void handleGetLeads(Bundle data) {
            // Bundle.getLong returns 0 for a missing key, so a message posted without a provider
            // id fails this check and sends FAILURE.
            long providerId = data.getLong("providerId");
            if (providerId > 0) {
                try {
                    ArrayList<Lead> leads = Lists.newArrayList();
                    ArrayList<ActiveQuote> activeQuotes = Lists.newArrayList();
                    // These calls use execute(), so they block the handler's thread until each
                    // reply arrives. The other requests here use enqueue() and return at once.
                    Call<ArrayList<Quote>> callActive = mSmithApiClient.getActiveQuotes(providerId);
                    Response<ArrayList<Quote>> responseActive = callActive.execute();
                    ArrayList<Quote> quotes = responseActive.body();
                    // A null body skips that list without failing. With both bodies null the
                    // tables are still cleared and SUCCESS carries an empty list.
                    if (quotes != null) {
                        for (Quote q : quotes) {
                            // Only quotes with a status under 200 that the pro has not deleted
                            // become leads. Every quote, whatever its status, is still copied into
                            // activeQuotes below.
                            if (q.getStatus() < 200 && !q.isDeletedByPro()) {
                                Lead l = new Lead();
                                // A quote lead takes the project id as its id and keeps the quote
                                // id. Potentials further down get quote id 0 and isPotential true,
                                // which is how the two kinds are told apart.
                                l.setId(q.getProjectId());
                                l.setQuoteId(q.getId());
                                l.setName(q.getName());
                                l.setRegion(q.getRegion());
                                l.setLocality(q.getLocality());
                                l.setPictureUrl(q.getPictureUrl());
                                l.setPostalCode(q.getPostalCode());
                                l.setStreet(q.getStreet());
                                l.setTextDescription(q.getSummary());
                                l.setIsPotential(false);
                                leads.add(l);
                            }
                            activeQuotes.add(ActiveQuote.copyFromQuote(q));
                        }
                    }
                    // This second request starts only after the active quotes reply has returned.
                    // An IOException from either call reaches the catch before Realm is touched.
                    Call<ArrayList<Project>> callPotential = mSmithApiClient.getPotentials(providerId, "recent", -1);
                    Response<ArrayList<Project>> responsePotential = callPotential.execute();
                    ArrayList<Project> projects = responsePotential.body();
                    if (projects != null) {
                        for (Project p : projects) {
                            Lead l = new Lead();
                            l.setId(p.getId());
                            l.setQuoteId(0L);
                            l.setName(p.getName());
                            l.setRegion(p.getRegion());
                            l.setLocality(p.getLocality());
                            l.setPictureUrl(p.getPictureUrl());
                            l.setPostalCode(p.getPostalCode());
                            l.setVideoUrl(p.getVideoUrl());
                            l.setStreet(p.getStreet());
                            l.setTextDescription(p.getTextDescription());
                            l.setIsPotential(true);
                            leads.add(l);
                        }
                    }
                    // Realm is written only after both requests have succeeded, so a failed fetch
                    // leaves the stored leads and active quotes as they were and sends FAILURE
                    // instead.
                    Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                    realm.beginTransaction();
                    // Both tables are emptied and that commit is made before the new rows go in,
                    // so leads or quotes missing from this response do not carry over from an
                    // earlier fetch.
                    realm.where(Lead.class).findAll().clear();
                    realm.where(ActiveQuote.class).findAll().clear();
                    realm.commitTransaction();
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(leads);
                    realm.copyToRealmOrUpdate(activeQuotes);
                    realm.commitTransaction();
                    realm.close();
                    // The broadcast carries the same list just written to Realm, with quote leads
                    // first and potentials after.
                    Intent i = new Intent("smithpro.event.GET_LEADS.SUCCESS");
                    i.putExtra("smithpro.extra.GET_LEADS.LEADS", Parcels.wrap(leads));
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                } catch (IOException e) {
                    Intent i = new Intent("smithpro.event.GET_LEADS.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                }
            } else {
                Intent i = new Intent("smithpro.event.GET_LEADS.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void deletePotential(long providerId, long projectId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("projectId", projectId);
            sendMessage(obtainMessage(MSG_DELETE_POTENTIAL, bundle));
        }

        /**
         * Both ids must be positive. Otherwise FAILURE is broadcast without any request being
         * made.
         */
        private void handleDeletePotential(Bundle data) {
            long providerId = data.getLong("providerId");
            long projectId = data.getLong("projectId");
            if (providerId > 0 && projectId > 0) {
                Call<String> call = mProApiClient.deletePotential(providerId, projectId);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent i = new Intent("smithpro.event.DELETE_POTENTIAL.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.DELETE_POTENTIAL.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.DELETE_POTENTIAL.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void undoDeletePotential(long providerId, long projectId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("projectId", projectId);
            sendMessage(obtainMessage(MSG_UNDO_DELETE_POTENTIAL, bundle));
        }

        private void handleUndoDeletePotential(Bundle data) {
            long providerId = data.getLong("providerId");
            long projectId = data.getLong("projectId");
            if (providerId > 0 && projectId > 0) {
                Call<String> call = mProApiClient.undoDeletePotential(providerId, projectId);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent i = new Intent("smithpro.event.UNDO_DELETE_POTENTIAL.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.UNDO_DELETE_POTENTIAL.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.UNDO_DELETE_POTENTIAL.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void getUserInfo(long userId) {
            Bundle bundle = new Bundle();
            bundle.putLong("userId", userId);
            sendMessage(obtainMessage(MSG_GET_USER_INFO, bundle));
        }

        private void handleGetUserInfo(Bundle data) {
            long userId = data.getLong("userId");
            if (userId > 0) {
                Call<SmithUser> call = mSmithApiClient.getUserInfo(userId);
                call.enqueue(new retrofit.Callback<SmithUser>() {
                    @Override
                    public void onResponse(Response<SmithUser> response, Retrofit retrofit) {
                        // The body is null when the reply is not a success or cannot be converted,
                        // and that case is reported as FAILURE.
                        SmithUser userResponse = response.body();
                        if (userResponse != null) {
                            Intent i = new Intent("smithpro.event.GET_USER_INFO.SUCCESS");
                            i.putExtra("smithpro.extra.GET_USER_INFO.USER", Parcels.wrap(SmithUser.class, userResponse));
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.GET_USER_INFO.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.GET_USER_INFO.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.GET_USER_INFO.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void getProjectDetail(long projectId, long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("projectId", projectId);
            sendMessage(obtainMessage(MSG_GET_PROJECT_DETAIL, bundle));
        }

        private void handleGetProjectDetail(Bundle data) {
            long providerId = data.getLong("providerId");
            long projectId = data.getLong("projectId");
            if (providerId > 0 && projectId > 0) {
                Call<ProjectDetail> call = mSmithApiClient.getProjectDetail(projectId, providerId);
                call.enqueue(new retrofit.Callback<ProjectDetail>() {
                    @Override
                    public void onResponse(Response<ProjectDetail> response, Retrofit retrofit) {
                        ProjectDetail projectDetailResponse = response.body();
                        if (projectDetailResponse != null) {
                            Intent i = new Intent("smithpro.event.GET_PROJECT_DETAIL.SUCCESS");
                            i.putExtra("smithpro.extra.GET_PROJECT_DETAIL.DETAIL", Parcels.wrap(projectDetailResponse));
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.GET_PROJECT_DETAIL.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.GET_PROJECT_DETAIL.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.GET_PROJECT_DETAIL.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void deleteLead(long providerId, long quoteId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("quoteId", quoteId);
            sendMessage(obtainMessage(MSG_DELETE_LEAD, bundle));
        }

        private void handleDeleteLead(Bundle data) {
            long providerId = data.getLong("providerId");
            long quoteId = data.getLong("quoteId");
            if (providerId > 0 && quoteId > 0) {
                Call<String> call = mProApiClient.deleteLead(providerId, quoteId);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent i = new Intent("smithpro.event.DELETE_LEAD.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.DELETE_LEAD.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.DELETE_LEAD.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void undoDeleteLead(long providerId, long quoteId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("quoteId", quoteId);
            sendMessage(obtainMessage(MSG_UNDO_DELETE_LEAD, bundle));
        }

        private void handleUndoDeleteLead(Bundle data) {
            long providerId = data.getLong("providerId");
            long quoteId = data.getLong("quoteId");
            if (providerId > 0 && quoteId > 0) {
                Call<String> call = mProApiClient.undoDeleteLead(providerId, quoteId);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent i = new Intent("smithpro.event.UNDO_DELETE_LEAD.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.UNDO_DELETE_LEAD.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.UNDO_DELETE_LEAD.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void addProToQuote(long projectId, long providerId, boolean addProOnly) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("projectId", projectId);
            bundle.putBoolean("addProOnly", addProOnly);
            sendMessage(obtainMessage(MSG_ADD_PRO_TO_QUOTE, bundle));
        }

        private void handleAddProToQuote(Bundle data) {
            long providerId = data.getLong("providerId");
            long projectId = data.getLong("projectId");
            // Declared final so the callback can read it. It is echoed in the success extra so the
            // receiver can tell which flow started the request, while FAILURE does not carry it.
            final boolean addProOnly = data.getBoolean("addProOnly");
            if (providerId > 0 && projectId > 0) {
                Call<AddProResponse> call = mSmithApiClient.addProToQuote(projectId, providerId);
                call.enqueue(new retrofit.Callback<AddProResponse>() {
                    @Override
                    public void onResponse(Response<AddProResponse> response, Retrofit retrofit) {
                        AddProResponse addProResponse = response.body();
                        // A reply without a quote counts as FAILURE even when the body itself is
                        // present.
                        if (addProResponse != null && addProResponse.getQuote() != null) {
                            Intent i = new Intent("smithpro.event.ADD_PRO_TO_QUOTE.SUCCESS");
                            i.putExtra("smithpro.extra.ADD_PRO_TO_QUOTE.QUOTE", Parcels.wrap(addProResponse.getQuote()));
                            i.putExtra("smithpro.extra.ADD_PRO_TO_QUOTE.ADD_PRO_ONLY", addProOnly);
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.ADD_PRO_TO_QUOTE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.ADD_PRO_TO_QUOTE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.ADD_PRO_TO_QUOTE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        /**
         * The handler requires both ids to be positive and the reason to be non-empty.
         */
        public void declineLead(long quoteId, long projectId, String reason) {
            Bundle bundle = new Bundle();
            bundle.putLong("quoteId", quoteId);
            bundle.putLong("projectId", projectId);
            bundle.putString("declineReason", reason);
            sendMessage(obtainMessage(MSG_DECLINE_LEAD, bundle));
        }

        private void handleDeclineLead(Bundle data) {
            long quoteId = data.getLong("quoteId");
            long projectId = data.getLong("projectId");
            String declineReason = data.getString("declineReason");
            // A null or empty reason fails here before any request is made.
            if (quoteId > 0 && projectId > 0 && !TextUtils.isEmpty(declineReason)) {
                Call<String> call = mProApiClient.declineLead(quoteId, projectId, declineReason);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent i = new Intent("smithpro.event.DECLINE_LEAD.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.DECLINE_LEAD.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.DECLINE_LEAD.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void getRecentNotes(long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            sendMessage(obtainMessage(MSG_GET_RECENT_NOTES, bundle));
        }

        private void handleGetRecentNotes(Bundle data) {
            long providerId = data.getLong("providerId");
            if (providerId > 0) {
                Call<String> call = mProApiClient.getRecentNotes(providerId);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        String notesResponse = response.body();
                        if (!TextUtils.isEmpty(notesResponse)) {
                            ArrayList<String> notesList = Lists.newArrayList();
                            // strip the surrounding brackets, then the outer quotes, and split on "," between entries
                            String notesStr = notesResponse.substring(1, notesResponse.length() - 1);
                            // A body of [] leaves notesStr empty, so SUCCESS is sent with an empty
                            // list. Only an empty or null body sends FAILURE.
                            if (!TextUtils.isEmpty(notesStr)) {
                                // For a body of ["a","b"], notesStr is "a","b". Dropping its first
                                // and last quote gives a","b, which splits into a and b.
                                String[] notes = notesStr.substring(1, notesStr.length() - 1).split("\",\"");
                                for (String n : notes) {
                                    notesList.add(n);
                                }
                            }
                            Intent i = new Intent("smithpro.event.GET_RECENT_NOTES.SUCCESS");
                            i.putStringArrayListExtra("smithpro.extra.GET_RECENT_NOTES.NOTES", notesList);
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.GET_RECENT_NOTES.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.GET_RECENT_NOTES.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.GET_RECENT_NOTES.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void sendQuote(long projectId, long quoteId, long userId, int quotePrice, String notes, boolean freeOnSite) {
            Bundle bundle = new Bundle();
            bundle.putLong("projectId", projectId);
            bundle.putLong("quoteId", quoteId);
            bundle.putLong("userId", userId);
            bundle.putInt("quotePrice", quotePrice);
            bundle.putString("quoteNotes", notes);
            bundle.putBoolean("freeOnSite", freeOnSite);
            sendMessage(obtainMessage(MSG_SEND_QUOTE, bundle));
        }

        private void handleSendQuote(Bundle data) {
            long projectId = data.getLong("projectId");
            long quoteId = data.getLong("quoteId");
            long userId = data.getLong("userId");
            int quotePrice = data.getInt("quotePrice");
            String notes = data.getString("quoteNotes");
            boolean freeOnSite = data.getBoolean("freeOnSite");
            // Price and notes are not checked here. Notes stay null when the caller passed null.
            if (projectId > 0 && quoteId > 0 && userId > 0) {
                // The client takes the quote id before the project id, the reverse of the order
                // this method stores them, with the fixed 0 after the user id.
                Call<String> call = mProApiClient.sendQuote(quoteId, projectId, userId, 0, quotePrice, notes, freeOnSite);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        String strResponse = response.body();
                        // Only a body equal to "success", in any letter case, counts as SUCCESS.
                        // Any other text, including an empty body, sends FAILURE.
                        if (!TextUtils.isEmpty(strResponse) && strResponse.equalsIgnoreCase("success")) {
                            Intent i = new Intent("smithpro.event.SEND_QUOTE.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.SEND_QUOTE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.SEND_QUOTE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.SEND_QUOTE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        /**
         * Posts message 5066 with the provider id under the same key the other handlers read.
         */
        public void getChatList(long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            sendMessage(obtainMessage(MSG_GET_CHAT_LIST, bundle));
        }

        /**
         * A missing providerId reads as 0 from the Bundle, so the > 0 check also rejects an absent
         * value.
         */
        private void handleGetChatList(Bundle data) {
            long providerId = data.getLong("providerId");

            if (providerId > 0) {
                Call<ChatListResponse> call = mSmithApiClient.getChatList(providerId);
                call.enqueue(new retrofit.Callback<ChatListResponse>() {
                    @Override
                    public void onResponse(Response<ChatListResponse> response, Retrofit retrofit) {
                        // body() is null for an error status or an unreadable body, and both are
                        // reported as FAILURE.
                        ChatListResponse chatListResponse = response.body();
                        if (chatListResponse != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            ArrayList<Chat> chats = chatListResponse.getChats();
                            ArrayList<ChatProject> chatProjects = chatListResponse.getChatProjects();
                            ArrayList<ChatUser> chatUsers = chatListResponse.getChatUsers();

                            // Every stored chat, project and user is cleared before the new list
                            // is written, because copyToRealmOrUpdate only inserts or updates by
                            // primary key and would keep rows the server no longer returns.
                            realm.beginTransaction();
                            realm.where(Chat.class).findAll().clear();
                            realm.where(ChatProject.class).findAll().clear();
                            realm.where(ChatUser.class).findAll().clear();
                            realm.commitTransaction();

                            // The rewrite is a second transaction, so between the two commits
                            // readers see empty tables; if this one fails, the tables stay empty.
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(chats);
                            realm.copyToRealmOrUpdate(chatProjects);
                            realm.copyToRealmOrUpdate(chatUsers);
                            realm.commitTransaction();
                            // The Realm instance is local to this callback and is closed only
                            // after both transactions commit.
                            realm.close();

                            Intent intent = new Intent("smithpro.event.GET_CHAT_LIST.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);

                        } else {
                            Intent intent = new Intent("smithpro.event.GET_CHAT_LIST.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_CHAT_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });

            } else {
                Intent intent = new Intent("smithpro.event.GET_CHAT_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void getChatsByProject(long providerId, long projectId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("projectId", projectId);

            Message msg = obtainMessage(MSG_GET_CHATS_BY_PROJECT, data);
            sendMessage(msg);
        }

        private void handleGetChatsByProject(Bundle data) {
            long providerId = data.getLong("providerId");
            final long projectId = data.getLong("projectId");

            // Both ids must be positive; a missing key reads as 0 and fails the check.
            if (providerId > 0 && projectId > 0) {
                Call<ChatResponse> call = mSmithApiClient.getChatsByProject(providerId, projectId);
                call.enqueue(new retrofit.Callback<ChatResponse>() {
                    @Override
                    public void onResponse(Response<ChatResponse> response, Retrofit retrofit) {
                        ChatResponse chatResponse = response.body();

                        if (chatResponse != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            ArrayList<Chat> chats = chatResponse.getChats();
                            ChatQuote chatQuote = chatResponse.getQuote();

                            // Nothing is cleared unless both the chats and the quote arrived, so a
                            // partial response keeps the stored data for this project.
                            if (chats != null && chatQuote != null) {
                                realm.beginTransaction();
                                // Clearing is limited to this projectId, so chats and quotes of
                                // other projects survive.
                                realm.where(Chat.class).equalTo("projectId", projectId)
                                        .findAll()
                                        .clear();
                                realm.where(ChatQuote.class).equalTo("projectId", projectId)
                                        .findAll()
                                        .clear();
                                realm.commitTransaction();

                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(chats);
                                realm.copyToRealmOrUpdate(chatQuote);
                                realm.commitTransaction();
                                realm.close();

                                Intent intent = new Intent("smithpro.event.GET_CHATS_BY_PROJECT.SUCCESS");
                                LocalBroadcastManager.getInstance(ApiService.this)
                                        .sendBroadcast(intent);

                            } else {
                                // The Realm opened above is closed on this path too, since it was
                                // taken before the null checks.
                                realm.close();
                                Intent intent = new Intent("smithpro.event.GET_CHATS_BY_PROJECT.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this)
                                        .sendBroadcast(intent);
                            }
                        } else {
                            Intent intent = new Intent("smithpro.event.GET_CHATS_BY_PROJECT.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_CHATS_BY_PROJECT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });

            } else {
                Intent intent = new Intent("smithpro.event.GET_CHATS_BY_PROJECT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void uploadChatImage(Uri uri) {
            Bundle data = new Bundle();
            data.putParcelable("chatImageUri", uri);

            Message msg = obtainMessage(MSG_UPLOAD_CHAT_IMAGE, data);
            sendMessage(msg);
        }

        private void handleUploadChatImage(Bundle data) {
            // A null Uri skips the upload entirely and sends no broadcast at all.
            Uri uri = data.getParcelable("chatImageUri");

            if (uri != null) {
                File chatImage = new File(uri.getPath());
                File chatImageResized = null;
                // Files over 300000 bytes are resized before upload; smaller ones are sent as they
                // are.
                if (chatImage.length() > 300000) {
                    chatImageResized = resizeImage(chatImage.getAbsolutePath(), chatImage.getName());
                }

                // A null result from resizeImage means the original file is uploaded instead.
                if (chatImageResized == null) {
                    chatImageResized = chatImage;
                } else {
                    // use the resized image
                    chatImage.delete();
                }

                // With inJustDecodeBounds only the header is read, so no pixel memory is
                // allocated; if the file cannot be decoded, outHeight and outWidth stay at -1 and
                // are broadcast like that.
                BitmapFactory.Options bo = new BitmapFactory.Options();
                bo.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(chatImageResized.getAbsolutePath(), bo);
                int photoHeight = bo.outHeight;
                int photoWidth = bo.outWidth;

                RequestBody fileForm = RequestBody.create(MediaType.parse("multipart/form-data"), chatImageResized);
                Map<String, RequestBody> map = new HashMap<>();
                // multipart part name that also carries the file name
                String truncatedFileName = "myfile\"; filename=\"" + chatImageResized.getName() + "\" ";
                // Retrofit writes the map key inside name="..." of the part's Content-Disposition
                // header, so the quotes in the key close that value and add a filename parameter;
                // a file name containing a double quote would break the header.
                map.put(truncatedFileName, fileForm);

                Call<String> call = mProApiClient.uploadChatImage(map);

                try {
                    // execute() blocks the handler's looper thread until the upload ends, so this
                    // handler must not run on the main thread, where Android rejects network
                    // calls.
                    Response<String> response = call.execute();
                    String chatImageUrl = response.body();
                    // A null or empty URL in the body counts as FAILURE even when the request
                    // itself completed.
                    if (!TextUtils.isEmpty(chatImageUrl)) {
                        Intent intent = new Intent("smithpro.event.UPLOAD_CHAT_IMAGE.SUCCESS");
                        intent.putExtra("smithpro.extra.UPLOAD_CHAT_IMAGE.URL", chatImageUrl);
                        intent.putExtra("smithpro.extra.UPLOAD_CHAT_IMAGE.HEIGHT", photoHeight);
                        intent.putExtra("smithpro.extra.UPLOAD_CHAT_IMAGE.WIDTH", photoWidth);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);

                    } else {
                        Intent intent = new Intent("smithpro.event.UPLOAD_CHAT_IMAGE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                } catch (IOException ioe) {
                    Intent intent = new Intent("smithpro.event.UPLOAD_CHAT_IMAGE.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                // The uploaded file is deleted whether the upload succeeded, returned an empty
                // body or threw.
                chatImageResized.delete();
            }

            // The image cleanup runs even when no Uri was supplied.
            MediaUtils.clearImageFiles();
        }

        public void sendChat(long quoteId, String chatMessage) {
            Bundle data = new Bundle();
            data.putLong("quoteId", quoteId);
            data.putString("chatMessage", chatMessage);

            Message msg = obtainMessage(MSG_SEND_CHAT, data);
            sendMessage(msg);
        }

        private void handleSendChat(Bundle data) {
            long quoteId = data.getLong("quoteId");
            final String chatMessage = data.getString("chatMessage");

            // The message must be non-empty and the quote id positive; otherwise FAILURE is sent
            // without a request.
            if (quoteId > 0 && !TextUtils.isEmpty(chatMessage)) {
                Call<Chat> call = mSmithApiClient.sendChat(quoteId, chatMessage);
                call.enqueue(new retrofit.Callback<Chat>() {
                    @Override
                    public void onResponse(Response<Chat> response, Retrofit retrofit) {
                        Chat chat = response.body();
                        if (chat != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            // The returned chat is merged in by primary key; no other stored chats
                            // are cleared.
                            realm.copyToRealmOrUpdate(chat);
                            realm.commitTransaction();
                            realm.close();

                            Intent intent = new Intent("smithpro.event.SEND_CHAT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.SEND_CHAT.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.SEND_CHAT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.SEND_CHAT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void deleteAppointment(long providerId, long quoteId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("quoteId", quoteId);

            Message msg = obtainMessage(MSG_DELETE_APPOINTMENT, data);
            sendMessage(msg);
        }

        private void handleDeleteAppointment(Bundle data) {
            long providerId = data.getLong("providerId");
            long quoteId = data.getLong("quoteId");

            if (providerId > 0 && quoteId > 0) {
                Call<String> call = mProApiClient.deleteAppointment(providerId, quoteId);
                call.enqueue(new retrofit.Callback<String>() {
                    // onResponse fires for any HTTP status, so SUCCESS here only means the server
                    // answered, not that the appointment was deleted.
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent intent = new Intent("smithpro.event.DELETE_APPOINTMENT.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.DELETE_APPOINTMENT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.DELETE_APPOINTMENT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void undoDeleteAppointment(long providerId, long quoteId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("quoteId", quoteId);

            Message msg = obtainMessage(MSG_UNDO_DELETE_APPOINTMENT, data);
            sendMessage(msg);
        }

        private void handleUndoDeleteAppointment(Bundle data) {
            long providerId = data.getLong("providerId");
            long quoteId = data.getLong("quoteId");

            if (providerId > 0 && quoteId > 0) {
                Call<String> call = mProApiClient.undoDeleteAppointment(providerId, quoteId);
                call.enqueue(new retrofit.Callback<String>() {
                    // As with delete, any HTTP response, including an error status, is broadcast
                    // as SUCCESS.
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent intent = new Intent("smithpro.event.UNDO_DELETE_APPOINTMENT.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UNDO_DELETE_APPOINTMENT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UNDO_DELETE_APPOINTMENT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void getFaq(long providerId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);

            Message msg = obtainMessage(MSG_GET_FAQ, data);
            sendMessage(msg);
        }

        private void handleGetFaq(Bundle data) {
            long providerId = data.getLong("providerId");

            if (providerId > 0) {
                Call<QuestionAnswerResponse> call = mSmithApiClient.getFaq(providerId);
                call.enqueue(new retrofit.Callback<QuestionAnswerResponse>() {
                    @Override
                    public void onResponse(Response<QuestionAnswerResponse> response, Retrofit retrofit) {
                        // Either a null response or a null body is treated as FAILURE.
                        if (response != null && response.body() != null) {

                            QuestionAnswerResponse qaResponse = response.body();
                            List<Question> questionList = qaResponse.questions;
                            List<Answer> answerList = qaResponse.answers;
                            ArrayList<QuestionAnswerItem> qaItems = Lists.newArrayList();

                            // Empty question or answer lists still succeed; only a null list is a
                            // FAILURE.
                            if (questionList != null && answerList != null) {
                                // pair each question with its first matching answer
                                for (Question question : questionList) {
                                    // A question with no matching answer keeps a null answer, and
                                    // every question is kept in server order.
                                    QuestionAnswerItem qaItem = new QuestionAnswerItem();
                                    qaItem.questionId = question.id;
                                    qaItem.question = question.question;
                                    // Each question scans the whole answer list, so the work grows
                                    // with questions times answers.
                                    for (Answer answer : answerList) {
                                        if (answer.questionId == question.id) {
                                            qaItem.answer = answer.answer;
                                            break;
                                        }
                                    }

                                    qaItems.add(qaItem);
                                }

                                Intent intent = new Intent("smithpro.event.GET_FAQ.SUCCESS");
                                // Parcels.wrap makes the plain list storable as a Parcelable
                                // extra.
                                intent.putExtra("smithpro.extra.GET_FAQ.QA", Parcels.wrap(qaItems));
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);

                            } else {
                                Intent intent = new Intent("smithpro.event.GET_FAQ.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            }
                        } else {
                            Intent intent = new Intent("smithpro.event.GET_FAQ.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_FAQ.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });

            } else {
                Intent intent = new Intent("smithpro.event.GET_FAQ.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void saveProAnswer(long providerId, long questionId, String proAnswer) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("questionId", questionId);
            bundle.putString("proAnswer", proAnswer);

            Message msg = obtainMessage(MSG_SAVE_PRO_ANSWER, bundle);
            sendMessage(msg);
        }

        private void handleSaveProAnswer(Bundle bundle) {
            long providerId = bundle.getLong("providerId");
            long questionId = bundle.getLong("questionId");
            String proAnswer = bundle.getString("proAnswer");

            // The answer text must be non-empty, and both ids must be positive.
            if (providerId > 0 && questionId > 0 && !TextUtils.isEmpty(proAnswer)) {
                Call<String> call = mProApiClient.saveProAnswer(providerId, questionId, proAnswer);
                call.enqueue(new retrofit.Callback<String>() {
                    // Any HTTP response counts as SUCCESS; the body is not inspected.
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent intent = new Intent("smithpro.event.SAVE_PRO_ANSWER.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.SAVE_PRO_ANSWER.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });

            } else {
                Intent intent = new Intent("smithpro.event.SAVE_PRO_ANSWER.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void getAllStatistics(long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);

            Message msg = obtainMessage(MSG_GET_ALL_STATISTICS, bundle);
            sendMessage(msg);
        }

        private void handleGetAllStatistics(Bundle bundle) {
            long providerId = bundle.getLong("providerId");

            // The five requests run one after another on this thread and fill a single intent,
            // which is broadcast only if all of them finish.
            if (providerId > 0) {
                try {
                    Intent intent = new Intent("smithpro.event.GET_ALL_STATISTICS.SUCCESS");
                    Call<Sales> salesCall = mSmithApiClient.getSales(providerId);
                    Response<Sales> salesResponse = salesCall.execute();
                    Sales sales = salesResponse.body();
                    // A null Sales body leaves the two sales extras absent rather than zero, so
                    // receivers must supply their own default.
                    if (sales != null) {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.TOTAL_SALES", sales.total);
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.OUTSTANDING_SALES", sales.outstanding);
                    }

                    Call<String> quotesSentCall = mProApiClient.getQuotesSent(providerId);
                    Response<String> quotesSentResponse = quotesSentCall.execute();
                    String quotesSentInString = quotesSentResponse.body();
                    // An empty or null count body is reported as 0; a non-integer body such as
                    // "12.0" or one with spaces makes parseInt throw and turns the whole result
                    // into FAILURE.
                    if (!TextUtils.isEmpty(quotesSentInString)) {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_SENT",
                                Integer.parseInt(quotesSentInString));
                    } else {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_SENT", 0);
                    }

                    Call<String> quotesViewedCall = mProApiClient.getQuotesViewed(providerId);
                    Response<String> quotesViewedResponse = quotesViewedCall.execute();
                    String quotesViewedInString = quotesViewedResponse.body();
                    if (!TextUtils.isEmpty(quotesViewedInString)) {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_VIEWED",
                                Integer.parseInt(quotesViewedInString));
                    } else {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_VIEWED", 0);
                    }

                    Call<String> quotesDeclinedCall = mProApiClient.getQuotesDeclined(providerId);
                    Response<String> quotesDeclinedResponse = quotesDeclinedCall.execute();
                    String quotesDeclinedInString = quotesDeclinedResponse.body();
                    if (!TextUtils.isEmpty(quotesDeclinedInString)) {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_DECLINED",
                                Integer.parseInt(quotesDeclinedInString));
                    } else {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_DECLINED", 0);
                    }

                    Call<String> totalAppointmentsCall = mProApiClient.getTotalAppointments(providerId);
                    Response<String> totalAppointmentsResponse = totalAppointmentsCall.execute();
                    String totalAppointmentsInString = totalAppointmentsResponse.body();
                    if (!TextUtils.isEmpty(totalAppointmentsInString)) {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.TOTAL_APPOINTMENT",
                                Integer.parseInt(totalAppointmentsInString));
                    } else {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.TOTAL_APPOINTMENT", 0);
                    }

                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);

                } catch (IOException ie) {
                    Timber.w("IOException when getting statistics " + ie);
                    Intent intent = new Intent("smithpro.event.GET_ALL_STATISTICS.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                } catch (NumberFormatException ne) {
                    Timber.w("NumberFormatException when getting statistics " + ne);
                    Intent intent = new Intent("smithpro.event.GET_ALL_STATISTICS.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            } else {
                Intent intent = new Intent("smithpro.event.GET_ALL_STATISTICS.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /**
         * Posts what code 5075 with only the providerId.
         */
        public void getAdminChats(long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);

            Message msg = obtainMessage(MSG_GET_ADMIN_CHATS, bundle);
            sendMessage(msg);
        }

        /**
         * Replaces the cached admin chats and admins with the server's list. Exactly one
         * GET_ADMIN_CHAT broadcast is sent for every path.
         */
        private void handleGetAdminChats(Bundle args) {
            long providerId = args.getLong("providerId");

            // A Bundle without providerId yields 0, which is rejected here with a FAILURE
            // broadcast.
            if (providerId > 0) {
                Call<AdminChatResponse> call = mSmithApiClient.getAdminChatList(providerId);
                call.enqueue(new Callback<AdminChatResponse>() {
                    @Override
                    public void onResponse(Response<AdminChatResponse> response, Retrofit retrofit) {
                        AdminChatResponse adminChatResponse = response.body();
                        if (adminChatResponse != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            List<AdminChat> adminChats = adminChatResponse.adminChats;
                            List<Admin> admins = adminChatResponse.admins;

                            // Both tables are emptied so that chats and admins missing from the
                            // response do not remain cached. Clearing in its own transaction means
                            // observers can briefly see empty tables before the insert below
                            // commits.
                            realm.beginTransaction();
                            realm.where(AdminChat.class).findAll().clear();
                            realm.where(Admin.class).findAll().clear();
                            realm.commitTransaction();

                            realm.beginTransaction();
                            // copyToRealmOrUpdate needs a primary key on the model class. Rows
                            // with the same key replace each other.
                            realm.copyToRealmOrUpdate(adminChats);
                            realm.copyToRealmOrUpdate(admins);
                            realm.commitTransaction();

                            realm.close();

                            Intent i = new Intent("smithpro.event.GET_ADMIN_CHAT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.GET_ADMIN_CHAT.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.GET_ADMIN_CHAT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.GET_ADMIN_CHAT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }


        /**
         * Queues an upload. The Bundle travels as Message.obj, not as Message data, so handlers
         * must read it from obj.
         */
        public void uploadAdminChatImage(long providerId, Uri chatImageUri) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);
            args.putParcelable("chatImageUri", chatImageUri);
            this.sendMessage(this.obtainMessage(MSG_UPLOAD_ADMIN_CHAT_IMAGE, args));
        }

        /**
         * Downsizes large images, uploads the file and broadcasts the returned URL with the pixel
         * size. Invalid arguments send no broadcast at all.
         */
        private void handleUploadAdminChatImage(Bundle args) {
            long providerId = args.getLong("providerId");
            Uri chatImageUri = args.getParcelable("chatImageUri");

            if (providerId > 0 && chatImageUri != null) {

                // Expects a Uri whose path is a readable local file path. The length check and the
                // decode below read that path directly.
                File originalFile = new File(chatImageUri.getPath());
                File resizedFile = null;

                // Large images are downscaled before upload
                if (originalFile.length() > 300000) {
                    // If resizeImage returns null, the original file is uploaded unchanged. A
                    // 250000-byte file never reaches this call; a 300001-byte file does.
                    resizedFile = ApiService.this.resizeImage(originalFile.getAbsolutePath(), originalFile.getName());
                }

                File fileToUpload = null;
                if (resizedFile == null) {
                    fileToUpload = originalFile;
                } else {
                    // The original is deleted only when a resized copy exists. Otherwise the
                    // original itself is uploaded and deleted afterwards.
                    originalFile.delete();
                    fileToUpload = resizedFile;
                }

                // inJustDecodeBounds reads only the image size without allocating pixels. If the
                // file cannot be decoded, outWidth and outHeight stay at -1, and those values are
                // broadcast.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(fileToUpload.getAbsolutePath(), options);
                int height = options.outHeight;
                int width = options.outWidth;

                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileToUpload);

                Map<String, RequestBody> map = new HashMap<>();
                // The map key becomes the part name inside name="..." in the multipart header, so
                // the embedded quotes add a filename attribute. For photo.jpg the header reads
                // name="myfile"; filename="photo.jpg" ". The trailing space and the closing quote
                // from the converter keep that header well formed.
                String partStr = "myfile\"; filename=\"" + fileToUpload.getName() + "\" ";
                map.put(partStr, requestBody);

                Call<String> call = mProApiClient.uploadAdminChatImage(providerId, map);
                try {
                    // This call runs synchronously on the handler's thread, unlike the other
                    // handlers, which enqueue. Any later queued message waits until the upload
                    // returns or throws.
                    Response<String> response = call.execute();
                    String photoUrl = response.body();
                    if (!TextUtils.isEmpty(photoUrl)) {
                        Intent i = new Intent("smithpro.event.UPLOAD_ADMIN_IMAGE.SUCCESS");
                        i.putExtra("smithpro.extra.UPLOAD_ADMIN_CHAT_IMAGE.URL", photoUrl);
                        i.putExtra("smithpro.extra.UPLOAD_ADMIN_CHAT_IMAGE.HEIGHT", height);
                        i.putExtra("smithpro.extra.UPLOAD_ADMIN_CHAT_IMAGE.WIDTH", width);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    } else {
                        Intent i = new Intent("smithpro.event.UPLOAD_ADMIN_IMAGE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                } catch (IOException e) {
                    Intent i = new Intent("smithpro.event.UPLOAD_ADMIN_IMAGE.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                }

                // The uploaded file is deleted whether the upload succeeded, returned an empty
                // body or threw. A caller cannot retry with the same Uri.
                fileToUpload.delete();
            }

            // Runs even when the arguments fail the check above, so cached image files are cleared
            // on every upload message.
            MediaUtils.clearImageFiles();
        }

        /**
         * Queues a chat message to the admin. The result arrives as a SEND_ADMIN_CHAT broadcast.
         */
        public void sendAdminChat(long providerId, String message) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);
            args.putString("chatMessage", message);
            this.sendMessage(this.obtainMessage(MSG_SEND_ADMIN_CHAT, args));
        }

        /**
         * Saves the chat returned by the server, not the text that was sent.
         */
        private void handleSendAdminChat(Bundle args) {
            long providerId = args.getLong("providerId");
            String message = args.getString("chatMessage");

            // A null or empty message is rejected before any request is made.
            if (providerId > 0 && !TextUtils.isEmpty(message)) {
                Call<AdminChat> call = mSmithApiClient.sendAdminChat(providerId, message);
                call.enqueue(new Callback<AdminChat>() {
                    @Override
                    public void onResponse(Response<AdminChat> response, Retrofit retrofit) {
                        AdminChat chatResponse = response.body();
                        // A null body, for example from an error status, is reported as FAILURE,
                        // and nothing is written.
                        if (chatResponse != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(chatResponse);
                            realm.commitTransaction();

                            realm.close();

                            Intent i = new Intent("smithpro.event.SEND_ADMIN_CHAT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.SEND_ADMIN_CHAT.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.SEND_ADMIN_CHAT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.SEND_ADMIN_CHAT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }


        /**
         * Queues the notification settings. All five flags are always sent together.
         */
        public void updateProviderNotifications(long providerId, boolean sendSms, boolean sendEmail,
                                                boolean leadsSaturdays, boolean leadsSundays, boolean autoFollowUp) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);

            args.putBoolean("sendSms", sendSms);
            args.putBoolean("sendEmail", sendEmail);
            args.putBoolean("leadsSaturdays", leadsSaturdays);
            args.putBoolean("leadsSundays", leadsSundays);
            args.putBoolean("autoFollowUp", autoFollowUp);

            this.sendMessage(this.obtainMessage(MSG_UPDATE_PROVIDER_NOTIFICATIONS, args));
        }

        /**
         * Sends the notification flags and, on success, saves the returned Provider as the current
         * one.
         */
        private void handleUpdateProviderNotifications(Bundle args) {
            long providerId = args.getLong("providerId");
            boolean sendSms = args.getBoolean("sendSms");
            boolean sendEmail = args.getBoolean("sendEmail");
            boolean leadsSaturdays = args.getBoolean("leadsSaturdays");
            boolean leadsSundays = args.getBoolean("leadsSundays");
            boolean autoFollowUp = args.getBoolean("autoFollowUp");

            // The server receives each flag as 1 or 0, not as a boolean.
            HashMap<String,Integer> fieldMaps = new HashMap<>();
            fieldMaps.put("SendSms", sendSms ? 1 : 0 );
            fieldMaps.put("NotifyLeadViaEmail", sendEmail ? 1 : 0 );
            fieldMaps.put("NotifyLeadSatuday", leadsSaturdays ? 1 : 0 );
            fieldMaps.put("NotifyLeadSunday", leadsSundays ? 1 : 0 );
            // This sends 1 when autoFollowUp is true, the same as the other flags.
            fieldMaps.put("NoUserProAutoChat", !autoFollowUp ? 0 : 1 );

            Call<Provider> call = mSmithApiClient.updateProviderNotifications(providerId, fieldMaps);
            call.enqueue(new Callback<Provider>() {
                @Override
                public void onResponse(Response<Provider> response, Retrofit retrofit) {
                    Provider providerResponse = response.body();
                    if (providerResponse == null) {
                        Intent i = new Intent("smithpro.event.UPDATE_PROVIDER_NOTIFICATIONS.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    } else {
                        // A Provider body with a non-empty message is treated as a failure, and
                        // the message is forwarded to receivers.
                        if (! TextUtils.isEmpty(providerResponse.getMessage())) {
                            Intent i = new Intent("smithpro.event.UPDATE_PROVIDER_NOTIFICATIONS.FAILURE");
                            i.putExtra("smithpro.extra.UPDATE_PROVIDER.FAILURE_MESSAGE", providerResponse.getMessage());
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            // A successful update overwrites the stored provider id and session
                            // with the values from the response.
                            Preferences.setProviderId(ApiService.this, providerResponse.getId());
                            Preferences.setProviderSession(ApiService.this, providerResponse.getSession());

                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(providerResponse);
                            realm.commitTransaction();
                            realm.close();

                            Intent i = new Intent("smithpro.event.UPDATE_PROVIDER_NOTIFICATIONS.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent i = new Intent("smithpro.event.UPDATE_PROVIDER_NOTIFICATIONS.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                }
            });
        }


        /**
         * Queues a refresh of the provider's portfolio list.
         */
        public void getPortfolios(long providerId) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);
            this.sendMessage(this.obtainMessage(MSG_GET_PORTFOLIOS, args));
        }

        /**
         * Replaces the cached portfolios with the server's list.
         */
        private void handleGetPortfolios(Bundle args) {
            long providerId = args.getLong("providerId");
            if (providerId > 0) {
                Call<List<Portfolio>> portfoliosCall = mSmithApiClient.getPortfolioList(providerId);
                portfoliosCall.enqueue(new Callback<List<Portfolio>>() {
                    @Override
                    public void onResponse(Response<List<Portfolio>> response, Retrofit retrofit) {
                        List<Portfolio> portfolios = response.body();
                        if (portfolios != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            // A non-null empty list still clears the cache, so a provider with no
                            // portfolios ends with an empty table.
                            realm.where(Portfolio.class).findAll().clear();
                            realm.commitTransaction();

                            if (portfolios.size() > 0) {
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(portfolios);
                                realm.commitTransaction();
                            }
                            realm.close();
                        }

                        // SUCCESS is sent even when the body is null, in which case the cache is
                        // left untouched.
                        Intent i = new Intent("smithpro.event.GET_PORTFOLIOS.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.GET_PORTFOLIOS.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.GET_PORTFOLIOS.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }


        /**
         * Queues a refresh of one portfolio's photos.
         */
        public void getPortfolioPhotos(long providerId, long portfolioId) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);
            args.putLong("portfolioId", portfolioId);
            this.sendMessage(this.obtainMessage(MSG_GET_PORTFOLIO_PHOTOS, args));
        }

        private void handleGetPortfolioPhotos(Bundle args) {
            long providerId = args.getLong("providerId");
            long portfolioId = args.getLong("portfolioId");
            if (providerId > 0 && portfolioId > 0) {
                Call<List<PortfolioPhoto>> portfolioPhotosCall = mSmithApiClient.getPortfolioPhotoList(providerId, portfolioId);
                portfolioPhotosCall.enqueue(new Callback<List<PortfolioPhoto>>() {
                    @Override
                    public void onResponse(Response<List<PortfolioPhoto>> response, Retrofit retrofit) {
                        List<PortfolioPhoto> portfolioPhotos = response.body();
                        if (portfolioPhotos != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            // Every cached PortfolioPhoto is removed, not only the photos of this
                            // portfolioId, so the cache holds one portfolio's photos at a time.
                            realm.where(PortfolioPhoto.class).findAll().clear();
                            realm.commitTransaction();

                            if (portfolioPhotos.size() > 0) {
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(portfolioPhotos);
                                realm.commitTransaction();
                            }
                            realm.close();
                        }

                        // SUCCESS is sent even when the body is null, in which case the cache is
                        // left untouched.
                        Intent i = new Intent("smithpro.event.GET_PORTFOLIO_PHOTOS.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.GET_PORTFOLIO_PHOTOS.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.GET_PORTFOLIO_PHOTOS.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }


        /**
         * Queues deletion of a portfolio on the server. The local cache is not changed here.
         */
        public void deletePortfolio(long providerId, long portfolioId) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);
            args.putLong("portfolioId", portfolioId);
            this.sendMessage(this.obtainMessage(MSG_DELETE_PORTFOLIO, args));
        }

        private void handleDeletePortfolio(Bundle args) {
            long providerId = args.getLong("providerId");
            long portfolioId = args.getLong("portfolioId");

            if (providerId > 0 && portfolioId > 0) {
                Call<String> call = mProApiClient.deletePortfolio(providerId, portfolioId);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        // Any HTTP response counts as success here. Neither the status nor the
                        // body is examined.
                        Intent i = new Intent("smithpro.event.DELETE_PORTFOLIO.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.DELETE_PORTFOLIO.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.DELETE_PORTFOLIO.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }


        /**
         * Queues creation of a portfolio. The new id comes back in the CREATE_PORTFOLIO.SUCCESS
         * broadcast.
         */
        public void createPortfolio(long providerId, String portfolioName, double portfolioCost, String portfolioLocation) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);

            args.putString("portfolioName", portfolioName);
            args.putDouble("portfolioCost", portfolioCost);
            args.putString("portfolioLocation", portfolioLocation);

            this.sendMessage(this.obtainMessage(MSG_CREATE_PORTFOLIO, args));
        }

        private void handleCreatePortfolio(Bundle args) {
            long providerId = args.getLong("providerId");
            String portfolioName = args.getString("portfolioName");
            double portfolioCost = args.getDouble("portfolioCost");
            String portfolioLocation = args.getString("portfolioLocation");

            // Only providerId and the name are checked. Cost and location are sent as given, and
            // location may be null.
            if (providerId > 0 && ! TextUtils.isEmpty(portfolioName)) {
                Call<Portfolio> call = mSmithApiClient.createPortfolio(providerId, portfolioName, portfolioCost, portfolioLocation);
                call.enqueue(new Callback<Portfolio>() {
                    @Override
                    public void onResponse(Response<Portfolio> response, Retrofit retrofit) {
                        Portfolio portfolio = response.body();
                        if (portfolio != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(portfolio);
                            realm.commitTransaction();

                            realm.close();

                            Intent i = new Intent("smithpro.event.CREATE_PORTFOLIO.SUCCESS");
                            // Receivers get the server-assigned id of the new portfolio. It is
                            // already saved locally by this point.
                            i.putExtra("smithpro.extra.CREATE_PORTFOLIO.ID", portfolio.getId());
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.CREATE_PORTFOLIO.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.CREATE_PORTFOLIO.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.CREATE_PORTFOLIO.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }


        /**
         * Queues edits to an existing portfolio.
         */
        public void updatePortfolio(long providerId, long portfolioId, String portfolioName, double portfolioCost, String portfolioLocation) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);
            args.putLong("portfolioId", portfolioId);

            args.putString("portfolioName", portfolioName);
            args.putDouble("portfolioCost", portfolioCost);
            args.putString("portfolioLocation", portfolioLocation);

            this.sendMessage(this.obtainMessage(MSG_UPDATE_PORTFOLIO, args));
        }

        /**
         * Saves the server's version of the edited portfolio over the cached one.
         */
        private void handleUpdatePortfolio(Bundle args) {
            long providerId = args.getLong("providerId");
            long portfolioId = args.getLong("portfolioId");
            String portfolioName = args.getString("portfolioName");
            double portfolioCost = args.getDouble("portfolioCost");
            String portfolioLocation = args.getString("portfolioLocation");

            // portfolioId must be positive, so this handler only edits an existing portfolio.
            if (providerId > 0 && portfolioId > 0&& ! TextUtils.isEmpty(portfolioName)) {
                Call<Portfolio> call = mSmithApiClient.updatePortfolio(providerId, portfolioId, portfolioName, portfolioCost, portfolioLocation);
                call.enqueue(new Callback<Portfolio>() {
                    @Override
                    public void onResponse(Response<Portfolio> response, Retrofit retrofit) {
                        Portfolio portfolio = response.body();
                        if (portfolio != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(portfolio);
                            realm.commitTransaction();

                            realm.close();

                            Intent i = new Intent("smithpro.event.UPDATE_PORTFOLIO.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.UPDATE_PORTFOLIO.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.UPDATE_PORTFOLIO.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.UPDATE_PORTFOLIO.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }


        /**
         * Queues deletion of one portfolio photo. The handler that reads it is outside this class.
         */
        public void deletePortfolioPhoto(long providerId, long portfolioPhotoId) {
            Bundle args = new Bundle();
            args.putLong("providerId", providerId);
            args.putLong("portfolioPhotoId", portfolioPhotoId);

            this.sendMessage(this.obtainMessage(MSG_DELETE_PORTFOLIO_PHOTO, args));
        }

        private void handleDeletePortfolioPhoto(Bundle params) {
            final long providerId = params.getLong("providerId");
            final long portfolioPhotoId = params.getLong("portfolioPhotoId");
            // Bundle.getLong returns 0 for a missing key, so an absent id fails this check. It is
            // reported as FAILURE without any network call.
            if (providerId <= 0L || portfolioPhotoId <= 0L) {
                Intent intent = new Intent("smithpro.event.DELETE_PORTFOLIO_PHOTO.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }
            Call<String> call = mProApiClient.deletePortfolioPhoto(providerId, portfolioPhotoId);
            // enqueue returns at once. The callback runs later on Retrofit's callback executor,
            // which on Android is the main thread.
            call.enqueue(new retrofit.Callback<String>() {
                @Override
                public void onResponse(Response<String> response, Retrofit retrofit) {
                    // Realm instances belong to the thread that opened them, so this callback
                    // opens its own and closes it before broadcasting.
                    Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                    RealmQuery<PortfolioPhoto> query = realm.where(PortfolioPhoto.class);
                    query.equalTo("id", portfolioPhotoId);
                    RealmResults<PortfolioPhoto> photos = query.findAll();
                    PortfolioPhoto deletePhoto = photos.first();
                    // Realm allows removals only inside a write transaction, and the commit has to
                    // come before close.
                    realm.beginTransaction();
                    deletePhoto.removeFromRealm();
                    realm.commitTransaction();
                    realm.close();

                    Intent intent = new Intent("smithpro.event.DELETE_PORTFOLIO_PHOTO.SUCCESS");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.DELETE_PORTFOLIO_PHOTO.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void uploadPortfolioPhoto(long providerId, long portfolioId, Uri portfolioPhotoUri) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putLong("portfolioId", portfolioId);
            params.putParcelable("portfolioPhotoUri", portfolioPhotoUri);

            // The Uri is stored as a Parcelable, so only its path reaches the handler; a Uri that
            // is not a file path cannot be opened as a File there.
            this.sendMessage(this.obtainMessage(MSG_UPLOAD_PORTFOLIO_PHOTO, params));
        }
        private void handleUploadPortfolioPhoto(Bundle params) {
            final long providerId = params.getLong("providerId");
            final long portfolioId = params.getLong("portfolioId");
            final Uri portfolioPhotoUri = params.getParcelable("portfolioPhotoUri");

            // With a null URI nothing is uploaded and neither SUCCESS nor FAILURE is broadcast.
            if (portfolioPhotoUri != null) {
                File file = new File(portfolioPhotoUri.getPath());

                File fileToUpload = null;

                // Large images are downscaled before upload
                if (file.length() > 300000L) {
                    // Only files over 300000 bytes (about 293 KiB) are passed to resizeImage. At
                    // or below that size the file goes up unchanged.
                    fileToUpload = resizeImage(file.getAbsolutePath(), file.getName());
                }

                // A null result from resizeImage means the original is sent. Otherwise the
                // original is deleted and only the resized copy remains.
                if (fileToUpload == null) {
                    fileToUpload = file;
                } else {
                    file.delete();
                }

                // The whole file is sent as the body of a single part typed multipart/form-data.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileToUpload);

                Map<String, RequestBody> map = new HashMap<>();

                // The map key becomes the part name, which the library wraps as name="<key>". This
                // key closes that quote and adds a filename attribute. For photo.jpg the header
                // reads name="myfile"; filename="photo.jpg" followed by the closing quote the
                // library appends.
                String partStr = "myfile\"; filename=\"" + fileToUpload.getName() + "\" ";
                map.put(partStr, requestBody);

                Call<String> call = mProApiClient.uploadPortfolioPhoto(providerId, portfolioId, map);
                try {
                    // execute() blocks this handler's thread until the upload completes, so
                    // messages queued behind it wait. It throws IOException only when no response
                    // arrives; a response with any HTTP status goes on to SUCCESS.
                    call.execute();

                    Intent intent = new Intent("smithpro.event.UPLOAD_PORTFOLIO_PHOTO.SUCCESS");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                } catch (IOException e) {
                    Intent intent = new Intent("smithpro.event.UPLOAD_PORTFOLIO_PHOTO.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                // The uploaded file is deleted here on success and on failure alike, so a retry
                // needs the image to be supplied again. When no resize happened, this is the
                // caller's original file.
                fileToUpload.delete();
            }

            // Runs whether or not a URI was given, and after the upload has finished or failed.
            MediaUtils.clearImageFiles();
        }

        public void setCoverPortfolio(long providerId, long portfolioPhotoId) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putLong("portfolioPhotoId", portfolioPhotoId);

            this.sendMessage(this.obtainMessage(MSG_SET_COVER_PORTFOLIO, params));
        }
        private void handleSetCoverPortfolio(Bundle params) {
            final long providerId = params.getLong("providerId");
            final long portfolioPhotoId = params.getLong("portfolioPhotoId");
            if (providerId <= 0L || portfolioPhotoId <= 0L) {
                Intent intent = new Intent("smithpro.event.SET_COVER_PORTFOLIO.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }
            // As with the other calls here, success is signalled for any response that arrives;
            // the body is ignored.
            Call<String> call = mProApiClient.setCoverPortfolio(providerId, portfolioPhotoId);
            call.enqueue(new retrofit.Callback<String>() {
                @Override
                public void onResponse(Response<String> response, Retrofit retrofit) {
                    Intent intent = new Intent("smithpro.event.SET_COVER_PORTFOLIO.SUCCESS");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.SET_COVER_PORTFOLIO.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void proposeAppointmentTime(long providerId, long projectId, List<ProposeAppointmentTime> appointmentTimeList) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putLong("projectId", projectId);
            params.putParcelable("appointmentTimeList", Parcels.wrap(appointmentTimeList));

            this.sendMessage(this.obtainMessage(MSG_PROPOSE_APPOINTMENT_TIME, params));
        }
        private void handleProposeAppointmentTime(Bundle params) {
            final long providerId = params.getLong("providerId");
            final long projectId = params.getLong("projectId");
            // Parcels.unwrap reverses the Parcels.wrap done in proposeAppointmentTime; both ends
            // must use the same list type.
            final List<ProposeAppointmentTime> appointmentTimeList = Parcels.unwrap(params.getParcelable("appointmentTimeList"));
            // An empty proposal list is rejected in the same way as a non-positive id.
            if (providerId <= 0L || projectId <= 0L || appointmentTimeList.size() <= 0) {
                Intent intent = new Intent("smithpro.event.PROPOSE_APPOINTMENT_TIME.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }
            Call<String> call = mSmithApiClient.proposeAppointmentTime(providerId, projectId, appointmentTimeList);
            call.enqueue(new retrofit.Callback<String>() {
                @Override
                public void onResponse(Response<String> response, Retrofit retrofit) {
                    Intent intent = new Intent("smithpro.event.PROPOSE_APPOINTMENT_TIME.SUCCESS");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.PROPOSE_APPOINTMENT_TIME.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void deleteAppointmentTime(long providerId, long projectId, long appointmentId) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putLong("projectId", projectId);
            params.putLong("appointmentId", appointmentId);

            this.sendMessage(this.obtainMessage(MSG_DELETE_APPOINTMENT_TIME, params));
        }
        private void handleDeleteAppointmentTime(Bundle params) {
            final long providerId = params.getLong("providerId");
            final long projectId = params.getLong("projectId");
            final long appointmentId = params.getLong("appointmentId");
            if (providerId <= 0L || projectId <= 0L || appointmentId <= 0L) {
                Intent intent = new Intent("smithpro.event.DELETE_APPOINTMENT_TIME.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }
            Call<String> call = mProApiClient.deleteAppointmentTime(providerId, projectId, appointmentId);
            call.enqueue(new retrofit.Callback<String>() {
                @Override
                public void onResponse(Response<String> response, Retrofit retrofit) {
                    Intent intent = new Intent("smithpro.event.DELETE_APPOINTMENT_TIME.SUCCESS");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.DELETE_APPOINTMENT_TIME.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void confirmAppointmentTime(long providerId, long projectId, long appointmentId) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putLong("projectId", projectId);
            params.putLong("appointmentId", appointmentId);

            this.sendMessage(this.obtainMessage(MSG_CONFIRM_APPOINTMENT_TIME, params));
        }
        private void handleConfirmAppointmentTime(Bundle params) {
            final long providerId = params.getLong("providerId");
            final long projectId = params.getLong("projectId");
            final long appointmentId = params.getLong("appointmentId");
            if (providerId <= 0L || projectId <= 0L || appointmentId <= 0L) {
                Intent intent = new Intent("smithpro.event.CONFIRM_APPOINTMENT_TIME.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }
            Call<String> call = mProApiClient.confirmAppointmentTime(providerId, projectId, appointmentId);
            call.enqueue(new retrofit.Callback<String>() {
                @Override
                public void onResponse(Response<String> response, Retrofit retrofit) {
                    Intent intent = new Intent("smithpro.event.CONFIRM_APPOINTMENT_TIME.SUCCESS");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.CONFIRM_APPOINTMENT_TIME.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void getQuotesSent(long providerId) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);

            this.sendMessage(this.obtainMessage(MSG_GET_QUOTES_SENT, params));
        }
        private void handleGetQuotesSent(Bundle params) {
            final long providerId = params.getLong("providerId");
            if (providerId <= 0L) {
                Intent intent = new Intent("smithpro.event.GET_QUOTES_SENT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }
            Call<ArrayList<Quote>> call = mSmithApiClient.getQuotesSent(providerId);
            call.enqueue(new retrofit.Callback<ArrayList<Quote>>() {
                @Override
                public void onResponse(Response<ArrayList<Quote>> response, Retrofit retrofit) {
                    // In Retrofit 2, body() is null when the HTTP status is not successful. That
                    // case is reported as FAILURE, the same as a transport error.
                    if (response != null && response.body() != null) {
                        ArrayList<Quote> quotes = response.body();

                        Intent intent = new Intent("smithpro.event.GET_QUOTES_SENT.SUCCESS");
                        // All three quote lists share this one extra key, so receivers tell them
                        // apart by the broadcast action.
                        intent.putExtra("smithpro.extra.GET_QUOTES.QUOTES", Parcels.wrap(quotes));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("smithpro.event.GET_QUOTES_SENT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.GET_QUOTES_SENT.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }
        public void getQuotesViewed(long providerId) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);

            this.sendMessage(this.obtainMessage(MSG_GET_QUOTES_VIEWED, params));
        }
        private void handleGetQuotesViewed(Bundle params) {
            final long providerId = params.getLong("providerId");
            if (providerId <= 0L) {
                Intent intent = new Intent("smithpro.event.GET_QUOTES_VIEWED.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }
            Call<ArrayList<Quote>> call = mSmithApiClient.getQuotesViewed(providerId);
            call.enqueue(new retrofit.Callback<ArrayList<Quote>>() {
                @Override
                public void onResponse(Response<ArrayList<Quote>> response, Retrofit retrofit) {
                    if (response != null && response.body() != null) {
                        ArrayList<Quote> quotes = response.body();

                        Intent intent = new Intent("smithpro.event.GET_QUOTES_VIEWED.SUCCESS");
                        intent.putExtra("smithpro.extra.GET_QUOTES.QUOTES", Parcels.wrap(quotes));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("smithpro.event.GET_QUOTES_VIEWED.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.GET_QUOTES_VIEWED.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }
        public void getQuotesDeclined(long providerId) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);

            this.sendMessage(this.obtainMessage(MSG_GET_QUOTES_DECLINED, params));
        }
        private void handleGetQuotesDeclined(Bundle params) {
            final long providerId = params.getLong("providerId");
            if (providerId <= 0L) {
                Intent intent = new Intent("smithpro.event.GET_QUOTES_DECLINED.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }
            Call<ArrayList<Quote>> call = mSmithApiClient.getQuotesDeclined(providerId);
            call.enqueue(new retrofit.Callback<ArrayList<Quote>>() {
                @Override
                public void onResponse(Response<ArrayList<Quote>> response, Retrofit retrofit) {
                    if (response != null && response.body() != null) {
                        ArrayList<Quote> quotes = response.body();

                        Intent intent = new Intent("smithpro.event.GET_QUOTES_DECLINED.SUCCESS");
                        intent.putExtra("smithpro.extra.GET_QUOTES.QUOTES", Parcels.wrap(quotes));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("smithpro.event.GET_QUOTES_DECLINED.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.GET_QUOTES_DECLINED.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        } 

        public void getReviews(long providerId) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);

            this.sendMessage(this.obtainMessage(MSG_GET_REVIEWS, params));
        }
        private void handleGetReviews(Bundle params) {
            final long providerId = params.getLong("providerId");
            if (providerId <= 0L) {
                Intent intent = new Intent("smithpro.event.GET_REVIEWS.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }
            Call<ArrayList<Review>> call = mSmithApiClient.getReviews(providerId);
            call.enqueue(new retrofit.Callback<ArrayList<Review>>() {
                @Override
                public void onResponse(Response<ArrayList<Review>> response, Retrofit retrofit) {
                    if (response != null && response.body() != null) {
                        ArrayList<Review> reviews = response.body();

                        Intent intent = new Intent("smithpro.event.GET_REVIEWS.SUCCESS");
                        intent.putExtra("smithpro.extra.GET_REVIEWS.REVIEWS", Parcels.wrap(reviews));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("smithpro.event.GET_REVIEWS.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.GET_REVIEWS.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void useCredit(long providerId, long quoteId, long projectId) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putLong("quoteId", quoteId);
            params.putLong("projectId", projectId);

            this.sendMessage(this.obtainMessage(MSG_USE_CREDIT, params));
        }
        private void handleUseCredit(Bundle params) {
            final long providerId = params.getLong("providerId");
            final long quoteId = params.getLong("quoteId");
            final long projectId = params.getLong("projectId");
            if (providerId <= 0L || quoteId <= 0L || projectId <= 0L) {
                Intent intent = new Intent("smithpro.event.USE_CREDIT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }
            Call<String> call = mProApiClient.useCredit(providerId, quoteId, projectId);
            call.enqueue(new retrofit.Callback<String>() {
                @Override
                public void onResponse(Response<String> response, Retrofit retrofit) {

                    // Only the arrival of a response is signalled; the body is not read.
                    Intent intent = new Intent("smithpro.event.USE_CREDIT.SUCCESS");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.USE_CREDIT.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void useCreditWithUser(long providerId, long quoteId, long projectId) {
            Bundle params = new Bundle();
            params.putLong("providerId", providerId);
            params.putLong("quoteId", quoteId);
            params.putLong("projectId", projectId);

            this.sendMessage(this.obtainMessage(MSG_USE_CREDIT_WITH_USER, params));
        }
        private void handleUseCreditWithUser(Bundle params) {
            final long providerId = params.getLong("providerId");
            final long quoteId = params.getLong("quoteId");
            final long projectId = params.getLong("projectId");
            if (providerId <= 0L || quoteId <= 0L || projectId <= 0L) {
                Intent intent = new Intent("smithpro.event.USE_CREDIT_WITH_USER.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }
            Call<String> call = mProApiClient.useCreditWithUser(providerId, quoteId, projectId);
            call.enqueue(new retrofit.Callback<String>() {
                @Override
                public void onResponse(Response<String> response, Retrofit retrofit) {
                    // body() is null for an unsuccessful HTTP status, which goes to FAILURE below.
                    String responseString = response.body();
                    if (responseString != null) {
                        SmithUser updatedSmithUser = new SmithUser();
                        try {
                            // The body must be a JSON object with Name, Phone and UserID.
                            // Malformed JSON or a missing key throws JSONException and is reported
                            // as FAILURE.
                            JSONObject responseJsonObject = new JSONObject(responseString);
                            updatedSmithUser.setName(responseJsonObject.getString("Name"));
                            updatedSmithUser.setPhone(responseJsonObject.getString("Phone"));
                            updatedSmithUser.setId(responseJsonObject.getLong("UserID"));

                            Intent intent = new Intent("smithpro.event.USE_CREDIT_WITH_USER.SUCCESS");
                            // The user travels under the project-detail extra key, so receivers
                            // read it with that key rather than a USE_CREDIT one.
                            intent.putExtra("smithpro.extra.GET_PROJECT_DETAIL.USER", Parcels.wrap(updatedSmithUser));
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } catch (JSONException e) {
                            Intent intent = new Intent("smithpro.event.USE_CREDIT_WITH_USER.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    } else {
                        Intent intent = new Intent("smithpro.event.USE_CREDIT_WITH_USER.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.USE_CREDIT_WITH_USER.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void highlight(long providerId, long userId, long projectId, int highlightType, String highlightTitle,
                              String highlightDescription) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("userId", userId);
            data.putLong("projectId", projectId);
            data.putInt("highlightType", highlightType);
            data.putString("highlightTitle", highlightTitle);
            data.putString("highlightDescription", highlightDescription);

            // obtainMessage(what, obj) puts the Bundle in msg.obj, not msg.getData(), so the
            // receiving side has to read it from obj.
            sendMessage(obtainMessage(MSG_HIGHLIGHT, data));
        }

        private void handleHighlight(Bundle data) {
            long providerId = data.getLong("providerId");
            long userId = data.getLong("userId");
            long projectId = data.getLong("projectId");
            int highlightType = data.getInt("highlightType");
            String highlightTitle = data.getString("highlightTitle");
            String highlightDescription = data.getString("highlightDescription");

            Call<String> call = mProApiClient.highlight(providerId, userId, projectId, highlightType, highlightTitle,
                    highlightDescription);

            call.enqueue(new retrofit.Callback<String>() {

                @Override
                public void onResponse(Response<String> response, Retrofit retrofit) {
                    // The outcome of a highlight is only logged; no broadcast is sent either way,
                    // so callers get no result.
                    Timber.d("Highlight successful");
                }

                @Override
                public void onFailure(Throwable t) {
                    Timber.d("Highlight failure: " + t);
                }
            });
        }

        public void startLeadProgram(Provider provider) {
            Bundle data = new Bundle();
            // Provider is not itself Parcelable, so it is wrapped with Parceler to fit in the
            // Bundle and unwrapped again in handleStartLeadProgram.
            data.putParcelable("provider", Parcels.wrap(Provider.class, provider));

            sendMessage(obtainMessage(MSG_START_LEAD_PROGRAM, data));
        }

        private void handleStartLeadProgram(Bundle data) {
            Parcelable providerParcel = data.getParcelable("provider");
            // The unwrapped provider must not be null; its getters are called directly below.
            final Provider provider = Parcels.unwrap(providerParcel);

            HashMap<String, String> fieldMaps = new HashMap<>();

            fieldMaps.put("name", provider.getName());
            fieldMaps.put("Locality", provider.getLocality());
            fieldMaps.put("Region", provider.getRegion());
            fieldMaps.put("PostalCode", provider.getPostalCode());
            // Street is always sent as an empty string, whatever the provider holds.
            fieldMaps.put("Street", "");

            Call<Provider> call = mSmithApiClient.startLeadProgram(provider.getId(), fieldMaps);

            call.enqueue(new retrofit.Callback<Provider>() {
                @Override
                public void onResponse(Response<Provider> response, Retrofit retrofit) {
                    Provider providerResponse = response.body();

                    // A body carrying a non-empty message counts as a failure even though the
                    // server answered; success requires both a body and an empty message.
                    if (providerResponse != null && TextUtils.isEmpty(providerResponse.getMessage())) {
                        // Store the provider ID and the session
                        Preferences.setProviderId(ApiService.this, providerResponse.getId());
                        Preferences.setProviderSession(ApiService.this, providerResponse.getSession());

                        // Save the provider into Realm
                        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                        realm.beginTransaction();
                        // copyToRealmOrUpdate replaces the stored row with the same primary key or
                        // inserts a new one, so repeated successful calls keep one row per
                        // provider.
                        realm.copyToRealmOrUpdate(providerResponse);
                        realm.commitTransaction();

                        // Every Realm.getInstance on a thread must be balanced by a close, or the
                        // instance stays open.
                        realm.close();

                        // Broadcasts go through LocalBroadcastManager, so only receivers
                        // registered inside this app process see the SUCCESS and FAILURE events.
                        Intent intent = new Intent("smithpro.event.START_LEAD_PROGRAM.SUCCESS");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("smithpro.event.START_LEAD_PROGRAM.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.START_LEAD_PROGRAM.FAILURE");

                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void checkProActions(long providerId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);

            sendMessage(obtainMessage(MSG_CHECK_PRO_ACTIONS, data));
        }

        private void handleCheckProActions(Bundle data) {
            long providerId = data.getLong("providerId");

            // Bundle.getLong returns 0 for a missing key, so this check rejects both a missing id
            // and a non-positive one, and answers with FAILURE without any network call.
            if (providerId > 0) {
                Call<ProActions> call = mSmithApiClient.checkProActions(providerId);

                call.enqueue(new retrofit.Callback<ProActions>() {
                    @Override
                    public void onResponse(Response<ProActions> response, Retrofit retrofit) {
                        // A response without a body, such as an error status, is reported as
                        // FAILURE, not as SUCCESS with empty actions.
                        if (response != null && response.body() != null) {
                            ProActions proActions = response.body();

                            Intent intent = new Intent("smithpro.event.CHECK_PRO_ACTIONS.SUCCESS");
                            // The ProActions object is sent wrapped with Parcels under this extra
                            // key; receivers unwrap it with Parcels.unwrap.
                            intent.putExtra("smithpro.extra.CHECK_PRO_ACTIONS.ACTIONS", Parcels.wrap(proActions));

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.CHECK_PRO_ACTIONS.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.CHECK_PRO_ACTIONS.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.CHECK_PRO_ACTIONS.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void proShownRateApp(long proId) {
            Bundle data = new Bundle();
            data.putLong("providerId", proId);

            sendMessage(obtainMessage(MSG_PRO_SHOWN_RATE_APP, data));
        }

        private void handleProShownRateApp(Bundle data) {
            long proId = data.getLong("providerId");

            if (proId > 0) {
                Call<String> call = mProApiClient.proShownRateApp(proId);

                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        // SUCCESS here means the server sent a response of any kind; neither the
                        // status code nor the body is examined.
                        Intent intent = new Intent("smithpro.event.PRO_SHOWN_RATE_APP.SUCCESS");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.PRO_SHOWN_RATE_APP.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.PRO_SHOWN_RATE_APP.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void proClickRateApp(long proId) {
            Bundle data = new Bundle();
            data.putLong("providerId", proId);

            sendMessage(obtainMessage(MSG_PRO_CLICK_RATE_APP, data));
        }

        private void handleProClickRateApp(Bundle data) {
            long proId = data.getLong("providerId");

            if (proId > 0) {
                Call<String> call = mProApiClient.proClickRateApp(proId);

                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent intent = new Intent("smithpro.event.PRO_CLICK_RATE_APP.SUCCESS");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.PRO_CLICK_RATE_APP.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.PRO_CLICK_RATE_APP.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void updateLeadCategories(long proId, String categoryCsvList) {
            Bundle data = new Bundle();
            data.putLong("providerId", proId);
            data.putString("categoryNames", categoryCsvList);

            sendMessage(obtainMessage(MSG_UPDATE_LEAD_CATEGORIES, data));
        }

        private void handleUpdateLeadCategories(Bundle data) {
            long proId = data.getLong("providerId");
            String categoryCsvList = data.getString("categoryNames");

            if (proId > 0) {
                Call<Provider> call = mSmithApiClient.updateLeadCategories(proId, categoryCsvList);

                call.enqueue(new retrofit.Callback<Provider>() {
                    @Override
                    public void onResponse(Response<Provider> response, Retrofit retrofit) {
                        Provider provider = response.body();

                        // A null body, which includes error statuses, is reported as FAILURE and
                        // leaves the stored id, session and Provider untouched.
                        if (provider == null) {
                            Intent intent = new Intent("smithpro.event.UPDATE_LEAD_CATEGORIES.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            // Store the provider ID and the session
                            Preferences.setProviderId(ApiService.this, provider.getId());
                            Preferences.setProviderSession(ApiService.this, provider.getSession());

                            // Save the provider into Realm
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(provider);
                            realm.commitTransaction();

                            realm.close();

                            Intent intent = new Intent("smithpro.event.UPDATE_LEAD_CATEGORIES.SUCCESS");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UPDATE_LEAD_CATEGORIES.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_LEAD_CATEGORIES.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void addCity(long proId, String cityName) {
            Bundle data = new Bundle();

            data.putLong("providerId", proId);
            data.putString("city", cityName);

            sendMessage(obtainMessage(MSG_ADD_CITY, data));
        }

        private void handleAddCity(Bundle data) {
            long proId = data.getLong("providerId");
            String cityName = data.getString("city");

            if (proId > 0) {
                Call<String> call = mProApiClient.addCity(proId, cityName);

                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        String providerStr = response.body();

                        // A null or empty body counts as failure before any JSON parsing is tried.
                        if (TextUtils.isEmpty(providerStr)) {
                            Intent intent = new Intent("smithpro.event.ADD_CITY.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            // Get the stored provider
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            try {
                                // A body that is not a JSON object throws JSONException and ends
                                // in the FAILURE broadcast below.
                                JSONObject providerJson = new JSONObject(providerStr);

                                RealmQuery<Provider> query = realm.where(Provider.class);
                                RealmResults<Provider> providers = query.findAll();

                                // Only the first stored Provider is updated, which assumes a
                                // single provider is kept locally; if none is stored, nothing is
                                // written but SUCCESS is still sent.
                                if (providers.size() > 0) {
                                    Provider provider = providers.get(0);

                                    // Store the city list returned by the server
                                    realm.beginTransaction();
                                    // getString throws JSONException when AlsoIncludeCities is
                                    // absent, which also leads to FAILURE.
                                    provider.setIncludeCities(providerJson.getString("AlsoIncludeCities"));
                                    realm.commitTransaction();
                                }

                                Intent intent = new Intent("smithpro.event.ADD_CITY.SUCCESS");

                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            } catch (JSONException e) {
                                Intent intent = new Intent("smithpro.event.ADD_CITY.FAILURE");

                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            }

                            // The Realm is closed on both the success and the JSONException path.
                            realm.close();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.ADD_CITY.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.ADD_CITY.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void deleteCity(long proId, String cityName) {
            Bundle data = new Bundle();

            data.putLong("providerId", proId);
            data.putString("city", cityName);

            sendMessage(obtainMessage(MSG_DELETE_CITY, data));
        }

        private void handleDeleteCity(Bundle data) {
            long proId = data.getLong("providerId");
            String cityName = data.getString("city");

            if (proId > 0) {
                Call<String> call = mProApiClient.deleteCity(proId, cityName);

                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        // As with the rate-app calls, any response counts as SUCCESS; the deleted
                        // city is not removed from the stored Provider here.
                        Intent intent = new Intent("smithpro.event.DELETE_CITY.SUCCESS");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.DELETE_CITY.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.DELETE_CITY.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void updateMaxRadius(long proId, int maxRadius) {
            Bundle data = new Bundle();

            data.putLong("providerId", proId);
            data.putInt("maxRadius", maxRadius);

            sendMessage(obtainMessage(MSG_UPDATE_MAX_RADIUS, data));
        }

        private void handleUpdateMaxRadius(Bundle data) {
            long proId = data.getLong("providerId");
            int maxRadius = data.getInt("maxRadius");

            if (proId > 0) {
                Call<Provider> call = mSmithApiClient.updateMaxRadius(proId, maxRadius);

                call.enqueue(new retrofit.Callback<Provider>() {
                    @Override
                    public void onResponse(Response<Provider> response, Retrofit retrofit) {
                        Provider provider = response.body();

                        // As in the other provider updates, a null body leaves local state
                        // unchanged and reports FAILURE.
                        if (provider == null) {
                            Intent intent = new Intent("smithpro.event.UPDATE_MAX_RADIUS.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            // Store the provider ID and the session
                            Preferences.setProviderId(ApiService.this, provider.getId());
                            Preferences.setProviderSession(ApiService.this, provider.getSession());

                            // Save the provider into Realm
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(provider);
                            realm.commitTransaction();

                            realm.close();

                            Intent intent = new Intent("smithpro.event.UPDATE_MAX_RADIUS.SUCCESS");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UPDATE_MAX_RADIUS.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_MAX_RADIUS.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void updateOneStateOnly(long proId, boolean onlyLicensedState) {
            Bundle data = new Bundle();

            data.putLong("providerId", proId);
            data.putBoolean("oneStateOnly", onlyLicensedState);

            sendMessage(obtainMessage(MSG_UPDATE_ONE_STATE_ONLY, data));
        }

        private void handleUpdateOneStateOnly(Bundle data) {
            long proId = data.getLong("providerId");
            boolean onlyLicensedState = data.getBoolean("oneStateOnly");

            if (proId > 0) {
                // The API takes the flag as an int: true is sent as 1 and false as 0.
                int onlyLicensedInt = onlyLicensedState ? 1 : 0;
                Call<Provider> call = mSmithApiClient.updateOneStateOnly(proId, onlyLicensedInt);

                call.enqueue(new retrofit.Callback<Provider>() {
                    @Override
                    public void onResponse(Response<Provider> response, Retrofit retrofit) {
                        Provider provider = response.body();

                        if (provider == null) {
                            Intent intent = new Intent("smithpro.event.UPDATE_ONE_STATE_ONLY.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            // Store the provider ID and the session
                            Preferences.setProviderId(ApiService.this, provider.getId());
                            Preferences.setProviderSession(ApiService.this, provider.getSession());

                            // Save the provider into Realm
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(provider);
                            realm.commitTransaction();

                            realm.close();

                            Intent intent = new Intent("smithpro.event.UPDATE_ONE_STATE_ONLY.SUCCESS");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UPDATE_ONE_STATE_ONLY.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_ONE_STATE_ONLY.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void getCoupons(long providerId) {
            Bundle data = new Bundle();

            data.putLong("providerId", providerId);

            sendMessage(obtainMessage(MSG_GET_COUPONS, data));
        }

        private void handleGetCoupons(Bundle data) {
            long providerId = data.getLong("providerId");

            if (providerId > 0) {
                Call<ArrayList<Coupon>> call = mSmithApiClient.getCoupons(providerId);

                call.enqueue(new retrofit.Callback<ArrayList<Coupon>>() {
                    @Override
                    public void onResponse(Response<ArrayList<Coupon>> response, Retrofit retrofit) {
                        ArrayList<Coupon> coupons = response.body();

                        // SUCCESS is sent even when the body is null; in that case the coupons
                        // extra is left out, so receivers must allow for it being absent.
                        Intent intent = new Intent("smithpro.event.GET_COUPONS.SUCCESS");

                        if (coupons != null) {
                            intent.putExtra("smithpro.extra.GET_COUPONS.COUPONS", Parcels.wrap(coupons));
                        }

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_COUPONS.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.GET_COUPONS.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void createCoupon(long providerId, String title, String description, int discountType, int discountValue, String category) {
            Bundle data = new Bundle();

            data.putLong("providerId", providerId);
            data.putString("couponTitle", title);
            data.putString("couponDescription", description);
            data.putInt("couponDiscountType", discountType);
            data.putInt("couponDiscountValue", discountValue);
            data.putString("couponCategory", category);

            sendMessage(obtainMessage(MSG_CREATE_COUPON, data));
        }

        private void handleCreateCoupon(Bundle data) {
            long providerId = data.getLong("providerId");
            String title = data.getString("couponTitle");
            String description = data.getString("couponDescription");
            int discountType = data.getInt("couponDiscountType");
            int discountValue = data.getInt("couponDiscountValue");
            String category = data.getString("couponCategory");

            // A coupon is sent only with a positive provider id, a non-empty title and
            // description, and a discount type and value above zero; category is passed on
            // unchecked and may be null.
            if (providerId > 0 && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(description) && discountType > 0 &&
                    discountValue > 0) {
                Call<Coupon> call = mSmithApiClient.createCoupon(providerId, title, description, discountType, discountValue,
                        category, "", "");

                call.enqueue(new retrofit.Callback<Coupon>() {
                    @Override
                    public void onResponse(Response<Coupon> response, Retrofit retrofit) {
                        Coupon coupon = response.body();

                        if (coupon == null) {
                            Intent intent = new Intent("smithpro.event.CREATE_COUPON.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.CREATE_COUPON.SUCCESS");

                            // The created coupon is returned wrapped with Parcels, so receivers
                            // unwrap it with Parcels.unwrap.
                            intent.putExtra("smithpro.extra.CREATE_COUPON.COUPON", Parcels.wrap(coupon));

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.CREATE_COUPON.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.CREATE_COUPON.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

    public void updateCoupon(long couponId, long providerId, String title,
                             String description, int discountType, int discountValue,
                             String category) {
      Bundle args = new Bundle();
      args.putLong("couponId", couponId);
      args.putLong("providerId", providerId);
      args.putString("couponTitle", title);
      args.putString("couponDescription", description);
      args.putInt("couponDiscountType", discountType);
      args.putInt("couponDiscountValue", discountValue);
      args.putString("couponCategory", category);

      sendMessage(obtainMessage(MSG_UPDATE_COUPON, args));
    }

    private void handleUpdateCoupon(Bundle args) {
      final long couponId = args.getLong("couponId");
      final long providerId = args.getLong("providerId");
      final String title = args.getString("couponTitle");
      final String description = args.getString("couponDescription");
      final int discountType = args.getInt("couponDiscountType");
      final int discountValue = args.getInt("couponDiscountValue");
      final String category = args.getString("couponCategory");

      // Category is not checked and may be null; every other field must be positive or non-empty,
      // or FAILURE is broadcast at once.
      if (couponId > 0 && providerId > 0 && !TextUtils.isEmpty(title) &&
          !TextUtils.isEmpty(description) && discountType > 0 && discountValue > 0) {
        // The last two arguments are always sent as empty strings.
        Call<Coupon> call = mSmithApiClient.updateCoupon(couponId, providerId, title, description, discountType, discountValue, category, "", "");
        call.enqueue(new Callback<Coupon>() {
          public void onResponse(Response<Coupon> response, Retrofit retrofit) {
            // An empty body is reported as FAILURE; only a parsed Coupon is sent, wrapped with
            // Parcels, in the SUCCESS extra.
            Coupon couponResponse = response.body();
            Intent i;
            if (couponResponse == null) {
              i = new Intent("smithpro.event.UPDATE_COUPON.FAILURE");
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            } else {
              i = new Intent("smithpro.event.UPDATE_COUPON.SUCCESS");
              i.putExtra("smithpro.extra.UPDATE_COUPON.COUPON", Parcels.wrap(couponResponse));
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.UPDATE_COUPON.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.UPDATE_COUPON.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void deleteCoupon(long couponId, long providerId) {
      Bundle args = new Bundle();
      args.putLong("couponId", couponId);
      args.putLong("providerId", providerId);

      sendMessage(obtainMessage(MSG_DELETE_COUPON, args));
    }

    private void handleDeleteCoupon(Bundle args) {
      final long couponId = args.getLong("couponId");
      final long providerId = args.getLong("providerId");

      if (couponId > 0 && providerId > 0) {
        Call<Void> call = mSmithApiClient.deleteCoupon(couponId, providerId);
        call.enqueue(new Callback<Void>() {
          // Every response that arrives broadcasts SUCCESS whatever its status code; only
          // onFailure reports FAILURE.
          public void onResponse(Response<Void> response, Retrofit retrofit) {
            Intent i = new Intent("smithpro.event.DELETE_COUPON.SUCCESS");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.DELETE_COUPON.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.DELETE_COUPON.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void buyCreditNative(long providerId, boolean isAndroidPay, int creditCount,
                                int creditFee, String stripeToken) {
      Bundle args = new Bundle();
      args.putLong("providerId", providerId);
      args.putBoolean("isAndroidPay", isAndroidPay);
      args.putInt("creditCount", creditCount);
      args.putInt("creditFee", creditFee);
      args.putString("stripeToken", stripeToken);

      sendMessage(obtainMessage(MSG_BUY_CREDIT_NATIVE, args));
    }

    private void handleBuyCreditNative(Bundle args) {
      final long providerId = args.getLong("providerId");
      final boolean isAndroidPay = args.getBoolean("isAndroidPay");
      final int creditCount = args.getInt("creditCount");
      final int creditFee = args.getInt("creditFee");
      final String stripeToken = args.getString("stripeToken");

      // A missing key reads as 0 or null, so an incomplete request broadcasts FAILURE without a
      // network call.
      if (providerId > 0 && creditCount > 0 && creditFee > 0 &&
          !TextUtils.isEmpty(stripeToken)) {

        // The pay flag goes over the wire as 1 or 0.
        Call<Provider> call = mSmithApiClient.buyCreditNative(providerId, providerId, isAndroidPay?1:0, creditCount, creditFee, stripeToken);
        call.enqueue(new Callback<Provider>() {
          public void onResponse(Response<Provider> response, Retrofit retrofit) {

            Provider provider = response.body();
            Intent i;
            if (provider == null) {
              i = new Intent("smithpro.event.BUY_CREDIT_NATIVE.FAILURE");
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            } else {
              // Provider id and session are replaced from the response before the SUCCESS
              // broadcast, so receivers that read Preferences or Realm on that event see the
              // updated provider.
              Preferences.setProviderId(ApiService.this, provider.getId());
              Preferences.setProviderSession(ApiService.this, provider.getSession());

              // The Realm instance is opened, written and closed inside this callback;
              // copyToRealmOrUpdate inserts the provider or overwrites the stored one with the
              // same primary key.
              Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
              realm.beginTransaction();
              realm.copyToRealmOrUpdate(provider);
              realm.commitTransaction();
              realm.close();

              i = new Intent("smithpro.event.BUY_CREDIT_NATIVE.SUCCESS");
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.BUY_CREDIT_NATIVE.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.BUY_CREDIT_NATIVE.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void projectAudit(long providerId, int auditType, int creditCount, int creditFee) {
      Bundle args = new Bundle();
      args.putLong("providerId", providerId);
      args.putInt("auditType", auditType);
      args.putInt("creditCount", creditCount);
      args.putInt("creditFee", creditFee);

      sendMessage(obtainMessage(MSG_PROJECT_AUDIT, args));
    }

    /**
     * No argument checks here: the audit is always sent, even with a zero provider id.
     */
    private void handleProjectAudit(Bundle args) {
      final long providerId = args.getLong("providerId");
      final int auditType = args.getInt("auditType");
      final int creditCount = args.getInt("creditCount");
      final int creditFee = args.getInt("creditFee");

      // Unlisted audit types send an empty info string. The fee is formatted as a whole number, so
      // 10 credits for a fee of 5 reads "Tap Buy for 10 credits with $5".
      String info = "";
      if (auditType == 16000) {
        info = String.format("Tap Buy for %d credits with $%d", creditCount, creditFee);
      } else if (auditType == 16001) {
        info = String.format("Tap Credit Card for %d credits with $%d", creditCount, creditFee);
      } else if (auditType == 16005) {
        info = String.format("Payment Completion for Credit Card for %d credits with $%d", creditCount, creditFee);
      } else if (auditType == 16009) {
        info = String.format("Payment Failed for Credit Card for %d credits with $%d", creditCount, creditFee);
      }

      // Every audit is filed under the "ProBuyCredit" label.
      Call<Void> call = mSmithApiClient.projectAudit(providerId, auditType, "ProBuyCredit", info);
      call.enqueue(new Callback<Void>() {
        public void onResponse(Response<Void> response, Retrofit retrofit) {
          Intent i = new Intent("smithpro.event.PROJECT_AUDIT.SUCCESS");
          LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
        }

        public void onFailure(Throwable t) {
          Intent i = new Intent("smithpro.event.PROJECT_AUDIT.FAILURE");
          LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
        }
      });
    }

    public void getNotesTemplates(long providerId) {
      Bundle args = new Bundle();
      args.putLong("providerId", providerId);

      sendMessage(obtainMessage(MSG_GET_NOTES_TEMPLATES, args));
    }

    private void handleGetNotesTemplates(Bundle args) {
      final long providerId = args.getLong("providerId");

      if (providerId > 0) {
        Call<ArrayList<NotesTemplate>> call = mSmithApiClient.getNotesTemplates(providerId);
        call.enqueue(new Callback<ArrayList<NotesTemplate>>() {
          public void onResponse(Response<ArrayList<NotesTemplate>> response, Retrofit retrofit) {
            // A null body still broadcasts SUCCESS but without the templates extra, so receivers
            // must handle that extra being absent.
            ArrayList<NotesTemplate> notesTemplates = response.body();
            Intent i = new Intent("smithpro.event.GET_NOTES_TEMPLATES.SUCCESS");
            if (notesTemplates != null) {
              i.putExtra("smithpro.extra.GET_NOTES_TEMPLATES.NOTES_TEMPLATES", Parcels.wrap(notesTemplates));
            }
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.GET_NOTES_TEMPLATES.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.GET_NOTES_TEMPLATES.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void createNotesTemplate(long providerId, String title, String description) {
      Bundle args = new Bundle();
      args.putLong("providerId", providerId);
      args.putString("notesTemplateTitle", title);
      args.putString("notesTemplateDescription", description);

      sendMessage(obtainMessage(MSG_CREATE_NOTES_TEMPLATE, args));
    }

    private void handleCreateNotesTemplate(Bundle args) {
      final long providerId = args.getLong("providerId");
      final String title = args.getString("notesTemplateTitle");
      final String description = args.getString("notesTemplateDescription");

      if (providerId > 0 && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
        Call<NotesTemplate> call = mSmithApiClient.createNotesTemplate(providerId, title, description);
        call.enqueue(new Callback<NotesTemplate>() {
          public void onResponse(Response<NotesTemplate> response, Retrofit retrofit) {
            // Success carries no payload; receivers have to reload templates to see the new one.
            Intent i = new Intent("smithpro.event.CREATE_NOTES_TEMPLATE.SUCCESS");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.CREATE_NOTES_TEMPLATE.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.CREATE_NOTES_TEMPLATE.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void updateNotesTemplate(long notesTemplateId, long providerId, String title, String description) {
      Bundle args = new Bundle();
      args.putLong("notesTemplateId", notesTemplateId);
      args.putLong("providerId", providerId);
      args.putString("notesTemplateTitle", title);
      args.putString("notesTemplateDescription", description);

      sendMessage(obtainMessage(MSG_UPDATE_NOTES_TEMPLATE, args));
    }

    private void handleUpdateNotesTemplate(Bundle args) {
      final long notesTemplateId = args.getLong("notesTemplateId");
      final long providerId = args.getLong("providerId");
      final String title = args.getString("notesTemplateTitle");
      final String description = args.getString("notesTemplateDescription");

      if (notesTemplateId > 0 && providerId > 0 && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
        Call<NotesTemplate> call = mSmithApiClient.updateNotesTemplate(notesTemplateId, providerId, title, description);
        call.enqueue(new Callback<NotesTemplate>() {
          public void onResponse(Response<NotesTemplate> response, Retrofit retrofit) {
            // As with create, the updated template is not passed to receivers.
            Intent i = new Intent("smithpro.event.UPDATE_NOTES_TEMPLATE.SUCCESS");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.UPDATE_NOTES_TEMPLATE.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.UPDATE_NOTES_TEMPLATE.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void deleteNotesTemplate(long notesTemplateId, long providerId) {
      Bundle args = new Bundle();
      args.putLong("notesTemplateId", notesTemplateId);
      args.putLong("providerId", providerId);

      sendMessage(obtainMessage(MSG_DELETE_NOTES_TEMPLATE, args));
    }

    private void handleDeleteNotesTemplate(Bundle args) {
      final long notesTemplateId = args.getLong("notesTemplateId");
      final long providerId = args.getLong("providerId");

      if (notesTemplateId > 0 && providerId > 0) {
        Call<Void> call = mSmithApiClient.deleteNotesTemplate(notesTemplateId, providerId);
        call.enqueue(new Callback<Void>() {
          public void onResponse(Response<Void> response, Retrofit retrofit) {
            Intent i = new Intent("smithpro.event.DELETE_NOTES_TEMPLATE.SUCCESS");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.DELETE_NOTES_TEMPLATE.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.DELETE_NOTES_TEMPLATE.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void resolveLink(long providerId, long messageId, String message, String messageUrl) {
      Bundle args = new Bundle();
      args.putLong("providerId", providerId);
      args.putLong("messageId", messageId);
      args.putString("message", message);
      args.putString("messageUrl", messageUrl);

      sendMessage(obtainMessage(MSG_RESOLVE_LINK, args));
    }

    private void handleResolveLink(Bundle args) {
      final long providerId = args.getLong("providerId");
      final long messageId = args.getLong("messageId");
      final String message = args.getString("message");
      final String messageUrl = args.getString("messageUrl");

      // Message and URL must both be non-empty; messageId is passed through without a check.
      if (providerId > 0 && providerId > 0 && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(messageUrl)) {
        Call<ResolveLinkResponse> call = mSmithApiClient.resolveLink(providerId, messageId, message, messageUrl);
        call.enqueue(new Callback<ResolveLinkResponse>() {
          public void onResponse(Response<ResolveLinkResponse> response, Retrofit retrofit) {
            // Only a non-null ResolveLinkResponse counts as success and travels Parcels-wrapped in
            // the extra.
            ResolveLinkResponse resolveLinkResponse = response.body();
            if (resolveLinkResponse != null) {
              Intent i = new Intent("smithpro.event.RESOLVE_LINK.SUCCESS");
              i.putExtra("smithpro.extra.RESOLVE_LINK.RESPONSE", Parcels.wrap(resolveLinkResponse));
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            } else {
              Intent i = new Intent("smithpro.event.RESOLVE_LINK.FAILURE");
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.RESOLVE_LINK.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.RESOLVE_LINK.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

	}

    /**
     * Writes a downscaled JPEG at quality 70 to the app's files directory as "TEMP_" plus
     * fileName, replacing any earlier file of that name. Returns null if writing fails.
     */
    private File resizeImage(String filePath, String fileName) {

      File rv = null;
      Bitmap original;

      BitmapFactory.Options options = new BitmapFactory.Options();
      // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so a large photo
      // is measured before any memory is spent on it.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(filePath, options);

      // Power-of-two sample size from the measured bounds; the second decode below then allocates
      // only the reduced bitmap.
      options.inSampleSize = calculateInSampleSize(options);
      options.inJustDecodeBounds = false;

      original = BitmapFactory.decodeFile(filePath, options);

      String newTempFileName = "TEMP_" + fileName;
      File file = new File(getFilesDir(), newTempFileName);

      if (file.exists()) {
        file.delete();
      }

      try {
        FileOutputStream fOut = new FileOutputStream(file);
        original.compress(Bitmap.CompressFormat.JPEG, 70, fOut);

        File fOriginal = new File(filePath);
        // Bitmap.compress writes no EXIF metadata, so orientation and other tags are copied from
        // the source file into the new JPEG.
        ExifUtils.copyExifData(fOriginal, file, null);

        fOut.flush();
        fOut.close();
        // The decoded bitmap is released once written, since it can be several megabytes.
        original.recycle();

        rv = file;
      } catch (FileNotFoundException e) {
        Timber.e("Error in resizing image", e);
      } catch (IOException e) {
        Timber.e("Error in resizing image", e);
      }

      return rv;
    }

    /**
     * Doubles inSampleSize while both halved dimensions stay above 1024. A 4000x3000 image halves
     * to 2000x1500; 2000 and 1500 both exceed 1024, so the size becomes 2; 2000/2 = 1000 stops the
     * loop, giving a 2000x1500 decode. A 1500x800 image halves to 750 wide and stays at 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options) {
      int reqWidth = 1024;
      int reqHeight = 1024;
      // Raw height and width of image
      final int height = options.outHeight;
      final int width = options.outWidth;
      int inSampleSize = 1;

      if (height > reqHeight || width > reqWidth) {

        final int halfHeight = height / 2;
        final int halfWidth = width / 2;

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while ((halfHeight / inSampleSize) > reqHeight
            && (halfWidth / inSampleSize) > reqWidth) {
          inSampleSize *= 2;
        }
      }

      return inSampleSize;
    }

}
