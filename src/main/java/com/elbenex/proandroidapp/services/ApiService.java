package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import com.elbenex.proandroidapp.api.ApiServiceGenerator;
import com.elbenex.proandroidapp.api.ProApiClient;
import com.elbenex.proandroidapp.api.SmithApiClient;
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

// Dispatches incoming intents to the handler, which runs each requested operation.
public class ApiService extends Service {

    /**
     * Private and dereferenced in every branch of onStartCommand, so it must be non-null by the
     * time onCreate returns; the platform calls onCreate before delivering any start command.
     */
    private ClientHandler mHandler;
    /**
     * Quit in onDestroy, so it has to be assigned while the service is being created.
     */
    private Looper mLooper;
    private ProApiClient mProApiClient;
    /**
     * Built in onCreate with createService, while mProApiClient comes from createNonJsonService,
     * so the two clients are not interchangeable.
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

}
