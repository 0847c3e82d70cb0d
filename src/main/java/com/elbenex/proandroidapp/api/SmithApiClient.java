/*
 * Declares the Retrofit service contract the app uses to talk to one web handler. Each method maps
 * to a URL whose serviceName and action query values pick the server operation. Ids are added as
 * @Query values, simple forms go as @Field or @FieldMap entries, model objects go as @Body, and
 * signature files go as multipart parts. Calling a method only builds a Call; no request is sent
 * until execute() or enqueue() runs it, and each Call runs at most once, so clone() is needed for
 * a retry. Replies become the model types through whatever converter the Retrofit instance was
 * built with. Almost every method needs the provider id, which is sent under several names (pid,
 * proid, providerid, providerId) depending on the endpoint.
 */
package com.elbenex.proandroidapp.api;

import com.elbenex.proandroidapp.api.model.AddProResponse;
import com.elbenex.proandroidapp.api.model.AdminChat;
import com.elbenex.proandroidapp.api.model.AdminChatResponse;
import com.elbenex.proandroidapp.api.model.Category;
import com.elbenex.proandroidapp.api.model.Chat;
import com.elbenex.proandroidapp.api.model.ChatListResponse;
import com.elbenex.proandroidapp.api.model.ChatResponse;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.api.model.Coupon;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.GenericMessage;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.InvoicePayment;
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
import com.elbenex.proandroidapp.api.model.QuestionAnswerResponse;
import com.elbenex.proandroidapp.api.model.Quote;
import com.elbenex.proandroidapp.api.model.ResolveLinkResponse;
import com.elbenex.proandroidapp.api.model.Review;
import com.elbenex.proandroidapp.api.model.Sales;
import com.elbenex.proandroidapp.api.model.SmithUser;
import com.elbenex.proandroidapp.api.model.Tax;
import com.elbenex.proandroidapp.api.model.UniqueEstimate;
import com.elbenex.proandroidapp.api.model.UniqueInvoice;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import retrofit.http.Query;

/**
 * The interface has no fields or state, so one Retrofit-made instance can serve every caller; each
 * method call returns a new Call for that single request.
 */
public interface SmithApiClient {

    // --------------------------------- ACCOUNT ---------------------------------
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=providers&action=signin")
    Call<Provider> signin(@Field("email") String email, @Field("password") String password);

    /**
     * Uses the same form and Provider reply as signin, but the signinbyphone action takes a phone
     * field in place of email; the phone string is sent exactly as passed, so any formatting must
     * happen before the call.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=providers&action=signinbyphone")
    Call<Provider> signinByPhone(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("/ws/Handler.ashx/?serviceName=providers&action=register")
    Call<Provider> register(@Field("email") String email, @Field("password") String password, @Field("catids") String categoryIds, @Field("termtext") String termText);

    /**
     * Each map entry becomes one form field with its key used verbatim, so one action can change
     * whichever provider values the caller puts in the map; for example, {"key"->"value"} yields
     * the body key=value. pid is added to the query string already in the path.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=providers&action=update")
    Call<Provider> updateProvider(@Query("pid") long providerId, @FieldMap Map<String, String> params);

    /**
     * Posts to the same update action as updateProvider, but the map holds Integers, which
     * Retrofit writes as decimal text; a value of 1 becomes field=1, so numeric switches need no
     * string conversion first.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=providers&action=update")
    Call<Provider> updateProviderNotifications(@Query("pid") long providerId, @FieldMap Map<String, Integer> params);

    /**
     * Posts to updatetoken rather than update; the token and any other values come from the map,
     * so its keys must match the names the server reads.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=providers&action=updatetoken")
    Call<Provider> updateGcmToken(@Query("pid") long providerId, @FieldMap Map<String, String> params);

    /**
     * The path has no action value, so the server's default for the providers service decides what
     * comes back for pid.
     */
    @GET("/ws/Handler.ashx/?serviceName=providers")
    Call<Provider> getProvider(@Query("pid") long providerId);

    /**
     * Unlike most paths here, there is no slash before the question mark; the map entries form the
     * body, and pid joins the path's existing query.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx?serviceName=providers&action=startleadprogram")
    Call<Provider> startLeadProgram(@Query("pid") long providerId, @FieldMap Map<String, String> params);

    // --------------------------------- CHAT ---------------------------------
    @GET("/ws/handler.ashx?serviceName=ProjectProviderChat&action=proinbox&max=100")
    Call<ChatListResponse> getChatList(@Query("providerid") long providerId);

    /**
     * Asks for one project's full chat for this provider; includequote=1 is fixed in the path, so
     * every request carries it alongside both ids.
     */
    @GET("/ws/handler.ashx?serviceName=ProjectProviderChat&action=completeforpro&includequote=1")
    Call<ChatResponse> getChatsByProject(@Query("providerid") long providerId, @Query("projectid") long projectId);

    /**
     * Posts a message to the chat tied to quote qid, with fromUser=0 fixed for every call. The
     * text is a form field, so Retrofit escapes spaces and symbols rather than the caller.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @FormUrlEncoded
    @POST("/ws/handler.ashx?serviceName=projectproviderchat&action=chat&fromUser=0")
    Call<Chat> sendChat(@Query("qid") long quoteId, @Field("message") String chatMessage);

    // --------------------------------- QUOTES ---------------------------------
    @GET("/ws/Handler.ashx?serviceName=QuoteRequests&action=sent")
    Call<ArrayList<Quote>> getQuotesSent(@Query("providerid") long providerId);

    /**
     * Same shape as getQuotesSent; only the action value differs, so both return lists of the same
     * Quote type.
     */
    @GET("/ws/Handler.ashx?serviceName=QuoteRequests&action=quotedeclined")
    Call<ArrayList<Quote>> getQuotesDeclined(@Query("providerid") long providerId);

    /**
     * Goes to the Providers service with the id under pid, while the other quote lists use
     * QuoteRequests with providerid; each name must stay as written for its service.
     */
    @GET("/ws/Handler.ashx/?serviceName=Providers&action=activequotes")
    Call<ArrayList<Quote>> getActiveQuotes(@Query("pid") long providerId);

    /**
     * The pendingviewed action under QuoteRequests, with the provider id under providerid like the
     * sent and declined lists.
     */
    @GET("/ws/Handler.ashx?serviceName=QuoteRequests&action=pendingviewed")
    Call<ArrayList<Quote>> getQuotesViewed(@Query("providerid") long providerId);

    /**
     * Reviews come from the referrals service with protestimonials=1 fixed in the path; the
     * provider is selected by pid.
     */
    @GET("/ws/Handler.ashx?serviceName=referrals&protestimonials=1")
    Call<ArrayList<Review>> getReviews(@Query("pid") long providerId);

    /**
     * Uses the same update action as updateProvider but sends a single typed field, so no map is
     * built; the int goes as decimal text, e.g. 25 becomes MaxRadius=25.
     */
    @FormUrlEncoded
    @POST("/ws/handler.ashx?serviceName=providers&action=update")
    Call<Provider> updateMaxRadius(@Query("pid") long providerId, @Field("MaxRadius") int maxRadius);

    /**
     * Sends OneStateOnly as whatever int is passed, with no range check here; 1 becomes
     * OneStateOnly=1 on the same update action.
     */
    @FormUrlEncoded
    @POST("/ws/handler.ashx?serviceName=providers&action=update")
    Call<Provider> updateOneStateOnly(@Query("pid") long providerId, @Field("OneStateOnly") int oneStateLead);

    /**
     * Posts to updatecats, not update; all lead categories travel as one cats string, so a list
     * must be joined before the call.
     */
    @FormUrlEncoded
    @POST("/ws/handler.ashx?serviceName=providers&action=updatecats")
    Call<Provider> updateLeadCategories(@Query("pid") long providerId, @Field("cats") String leadcats);

    // --------------------------------- MISC ---------------------------------
    @GET("/ws/Handler.ashx/?serviceName=CategoryTypes&action=all&sort=name")
    Call<List<Category>> getCategories();

    /**
     * All six values go in the query string after the fixed action, mobile and native values. pid
     * and proid are separate parameters, so both must be supplied. The token string is URL-encoded
     * by Retrofit, and count and fee are sent as plain integers with no check here.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/CreditCard.ashx?action=credit&mobile=true&native=true")
    Call<Provider> buyCreditNative(@Query("pid") long providerId, @Query("proid") long proid, @Query("androidpay") int androidpay,
                                   @Query("count") int count, @Query("fee") int fee, @Query("stripeToken") String stripeToken);

    /**
     * Sorting and the category filter are left to the server through sortby and catid; if sortby
     * is null, Retrofit leaves that parameter out of the URL.
     */
    @GET("/ws/Handler.ashx/?serviceName=Projects&option=potential")
    Call<ArrayList<Project>> getPotentials(@Query("proid") long providerId, @Query("sortby") String sortby, @Query("catid") int catid);

    /**
     * The list of proposed times is serialized as the body by the configured converter, while the
     * provider and project ids go in the query; the reply is read as a plain String.
     */
    @POST("/ws/Handler.ashx?serviceName=appointment&action=proreschedule")
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    Call<String> proposeAppointmentTime(@Query("providerid") long providerId, @Query("projectid") long projectId,
                                        @Body List<ProposeAppointmentTime> timeList);

    /**
     * Fetches question-and-answer data for the provider given by pid, returned as one
     * QuestionAnswerResponse.
     */
    @GET("/ws/Handler.ashx?serviceName=providers&action=proanswer")
    Call<QuestionAnswerResponse> getFaq(@Query("pid") long providerId);

    /**
     * max=50 is fixed in the path, so each call asks for at most that many admin messages, while
     * getChatList asks for 100.
     */
    @GET("/ws/Handler.ashx?serviceName=adminmessage&action=prochatsclient&max=50")
    Call<AdminChatResponse> getAdminChatList(@Query("providerid") long providerId);

    /**
     * Form-posts one message to the admin thread; unlike sendChat, the thread is chosen by
     * provider id rather than by a quote id.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx?serviceName=adminmessage&action=pro")
    Call<AdminChat> sendAdminChat(@Query("providerid") long providerId, @Field("message") String chatMessage);

    /**
     * The query name is uid, so the id passed in is sent as a user id.
     */
    @GET("/ws/Handler.ashx?serviceName=users&action=userinfo")
    Call<SmithUser> getUserInfo(@Query("uid") long providerId);

    /**
     * The provider id goes under camel-case providerId here. message and messageurl travel in the
     * URL rather than a body, each encoded by Retrofit, and a null value is dropped from the
     * query.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx?serviceName=adminmessage&action=resolvelink")
    Call<ResolveLinkResponse> resolveLink(@Query("providerId") long providerId, @Query("mid") long mid, @Query("message") String message, @Query("messageurl") String messageurl);

    /**
     * Only message is a form field; the provider id, audit type and type string go in the query.
     * The Void result means callers learn only success or failure, from the response status.
     */
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?servicename=ProjectAudit")
    Call<Void> projectAudit(@Query("providerid") long providerId,
                            @Query("audittype") int audittype,
                            @Query("type") String type,
                            @Field("message") String message);

    /**
     * Both ids are query values; the first goes under pid, which elsewhere in this interface
     * carries a provider id, so the two arguments must not be swapped.
     */
    @GET("/ws/handler.ashx?serviceName=QuoteRequests&action=job")
    Call<ProjectDetail> getProjectDetail(@Query("pid") long pid, @Query("providerid") long providerId);

    /**
     * Sends newproid as a form field against the request selected by pid, with ignoreDistance=1
     * fixed in the path for every call.
     */
    @FormUrlEncoded
    @POST("/ws/handler.ashx?serviceName=QuoteRequests&action=addapro&ignoreDistance=1")
    Call<AddProResponse> addProToQuote(@Query("pid") long pid, @Field("newproid") long newproid);

    // --------------------------------- PROVIDER ACTIONS ---------------------------------
    @GET("/ws/handler.ashx?serviceName=Update&action=checkproactions")
    Call<ProActions> checkProActions(@Query("providerid") long providerId);

    /**
     * Returns every notification the server lists for proid as one List, with no paging
     * parameters.
     */
    @GET("/ws/Handler.ashx/?serviceName=proappnotification&action=get")
    Call<List<Notification>> getNotifications(@Query("proid") long providerId);

    /**
     * Each map entry becomes a form field whose Long value is written as decimal text, so the map
     * decides which ids are sent and under which keys.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=proappnotification&action=delete")
    Call<GenericMessage> deleteNotification(@Query("pid") long providerId, @FieldMap Map<String, Long> params);

    /**
     * Asks the invoicepro service for the sales summary of proid, returned as one Sales object.
     */
    @GET("/ws/Handler.ashx/?serviceName=invoicepro&action=sales")
    Call<Sales> getSales(@Query("proid") long providerId);

    /**
     * iid=-1 is fixed in the path, so only proid and the invoice number under inum change between
     * calls.
     */
    @GET("/ws/Handler.ashx/?serviceName=invoicepro&action=invnumunique&iid=-1")
    Call<UniqueInvoice> invoiceUnique(@Query("proid") long providerId, @Query("inum") long invoiceNumber);

    /**
     * Mirrors invoiceUnique for estimates, with eid=-1 fixed and the number sent under enum.
     */
    @GET("/ws/Handler.ashx/?serviceName=estimate&action=estnumunique&eid=-1")
    Call<UniqueEstimate> estimateUnique(@Query("proid") long providerId, @Query("enum") long estimateNumber);

    //--------------------------------- CLIENTS ---------------------------------

    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=client&action=add")
    Call<Client> addClient(@Query("proid") long providerId, @Body Client client);

    /**
     * Returns all clients for proid in one list, with no paging parameters.
     */
    @GET("/ws/Handler.ashx/?serviceName=client&action=list")
    Call<List<Client>> getClients(@Query("proid") long providerId);

    /**
     * Sends the whole Client as the body; add, update and delete all take the full object, so the
     * converter decides which of its fields reach the server.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=client&action=update")
    Call<Client> updateClient(@Query("proid") long providerId, @Body Client client);

    /**
     * Delete also posts the full Client rather than just an id, and the reply is parsed as a
     * Client.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=client&action=delete")
    Call<Client> deleteClient(@Query("proid") long providerId, @Body Client client);

    //--------------------------------- CONTRACTS ---------------------------------

    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=contract&action=add")
    Call<Contract> addContract(@Query("proid") long providerId, @Body Contract contract);

    /**
     * Lists all contracts for proid in one reply.
     */
    @GET("/ws/Handler.ashx/?serviceName=contract&action=list")
    Call<List<Contract>> getContracts(@Query("proid") long providerId);

    /**
     * Same body-based pattern as the client calls: the full Contract goes in the body and proid in
     * the query.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=contract&action=update")
    Call<Contract> updateContract(@Query("proid") long providerId, @Body Contract contract);

    /**
     * Deletes by posting the whole Contract, so the object must hold whatever identifies it on the
     * server.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=contract&action=delete")
    Call<Contract> deleteContract(@Query("proid") long providerId, @Body Contract contract);

    //--------------------------------- INVOICES ---------------------------------
    @GET("/ws/Handler.ashx/?serviceName=invoicepro&action=list")
    Call<List<Invoice>> getInvoices(@Query("proid") long providerId);

    /**
     * proid selects the provider in the query; the Invoice object is the body and the server's
     * copy comes back as an Invoice.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=invoicepro&action=add")
    Call<Invoice> addInvoice(@Query("proid") long providerId, @Body Invoice invoice);

    /**
     * Differs from addInvoice only by the update action value.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=invoicepro&action=update")
    Call<Invoice> updateInvoice(@Query("proid") long providerId, @Body Invoice invoice);

    /**
     * Posts the whole Invoice to delete it, like the other delete calls.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=invoicepro&action=delete")
    Call<Invoice> deleteInvoice(@Query("proid") long providerId, @Body Invoice invoice);

    /**
     * Recipient, subject and body are query values, not form fields, so Retrofit URL-encodes them
     * into the request line and a long body makes a long URL. copy takes any int unchecked; 1 is
     * sent as copy=1.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=invoicepro&action=email")
    Call<Invoice> emailInvoice(@Query("proid") long providerId, @Query("iid") long iid, @Query("to") String emailTo,
                               @Query("subject") String subject, @Query("body") String body, @Query("copy") int copyBoolOneOrZero);

    /**
     * paymentdirection=1 is fixed in the path, so every request carries it alongside proid and
     * iid.
     */
    @GET("/ws/Handler.ashx/?serviceName=invoicepro&action=paymentlist&paymentdirection=1")
    Call<List<InvoicePayment>> getInvoicePayments(@Query("proid") long providerId, @Query("iid") long iid);

    /**
     * The invoice id goes in the query while the payment object is the body.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=invoicepro&action=addpayment")
    Call<InvoicePayment> addInvoicePayment(@Query("proid") long providerId, @Query("iid") long iid, @Body InvoicePayment payment);

    /**
     * Same arguments as addInvoicePayment; only the action value differs.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=invoicepro&action=updatepayment")
    Call<InvoicePayment> updateInvoicePayment(@Query("proid") long providerId, @Query("iid") long iid, @Body InvoicePayment invoicePayment);

    /**
     * Returns an ArrayList, while the store and update calls declare List; all three carry the
     * same Photo type.
     */
    @GET("/ws/Handler.ashx/?serviceName=invoicepro&action=getphotolist")
    Call<ArrayList<Photo>> getInvoicePhotoList(@Query("proid") long providerId, @Query("iid") long invoiceId);

    /**
     * The whole photo list is the body; the invoice is chosen by iid in the query.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=invoicepro&action=addphotolist")
    Call<List<Photo>> storeInvoicePhotoList(@Query("proid") long providerId, @Query("iid") long invoiceId, @Body List<Photo> photoList);

    /**
     * Takes the same arguments as storeInvoicePhotoList and differs only by action.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=invoicepro&action=updatephotolist")
    Call<List<Photo>> updateInvoicePhotoList(@Query("proid") long providerId, @Query("iid") long invoiceId, @Body List<Photo> photoList);

    /**
     * A multipart upload: each PartMap entry becomes one part named by its key, with content and
     * media type taken from its RequestBody. The path has no action; type, ispro and isclient are
     * query values passed unchecked, so ispro=1 and isclient=0 are sent exactly as given.
     */
    @Multipart
    @POST("/ws/Handler.ashx/?servicename=invoicepro")
    Call<Invoice> uploadInvoiceSignature(@Query("proid") long providerId,
                                         @Query("iid") long invoiceId,
                                         @Query("type") String type,
                                         @Query("ispro") int ispro,
                                         @Query("isclient") int isclient,
                                         @PartMap Map<String, RequestBody> map);

    //--------------------------------- ESTIMATES ---------------------------------
    @GET("/ws/Handler.ashx/?serviceName=estimate&action=list")
    Call<List<Estimate>> getEstimates(@Query("proid") long providerId);

    /**
     * Same body-based add pattern as addInvoice, under the estimate service.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=estimate&action=add")
    Call<Estimate> addEstimate(@Query("proid") long providerId, @Body Estimate estimate);

    /**
     * Differs from addEstimate only by action value.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=estimate&action=update")
    Call<Estimate> updateEstimate(@Query("proid") long providerId, @Body Estimate estimate);

    /**
     * Posts the whole Estimate to delete it.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=estimate&action=delete")
    Call<Estimate> deleteEstimate(@Query("proid") long providerId, @Body Estimate estimate);

    /**
     * Like emailInvoice, all message text travels URL-encoded in the query, with the estimate
     * chosen by eid.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=estimate&action=email")
    Call<Estimate> emailEstimate(@Query("proid") long providerId, @Query("eid") long eid, @Query("to") String emailTo,
                                 @Query("subject") String subject, @Query("body") String body, @Query("copy") int copyBoolOneOrZero);

    /**
     * Returns the photos for one estimate, selected by eid.
     */
    @GET("/ws/Handler.ashx/?serviceName=estimate&action=getphotolist")
    Call<ArrayList<Photo>> getEstimatePhotoList(@Query("proid") long providerId, @Query("eid") long eid);

    /**
     * The whole photo list is the body; the estimate is chosen by eid.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=estimate&action=addphotolist")
    Call<List<Photo>> storeEstimatePhotoList(@Query("proid") long providerId, @Query("eid") long estimateId, @Body List<Photo> photoList);

    /**
     * Takes the same arguments as storeEstimatePhotoList; only the action differs.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=estimate&action=updatephotolist")
    Call<List<Photo>> updateEstimatePhotoList(@Query("proid") long providerId, @Query("eid") long estimateId, @Body List<Photo> photoList);

    /**
     * Same multipart shape as uploadInvoiceSignature, keyed by eid under the estimate service.
     */
    @Multipart
    @POST("/ws/Handler.ashx/?servicename=estimate")
    Call<Estimate> uploadEstimateSignature(@Query("proid") long providerId,
                                           @Query("eid") long estimateId,
                                           @Query("type") String type,
                                           @Query("ispro") int ispro,
                                           @Query("isclient") int isclient,
                                           @PartMap Map<String, RequestBody> map);

    //--------------------------------- PRODUCTS ---------------------------------
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=product&action=add")
    Call<Product> addProduct(@Query("proid") long providerId, @Body Product product);

    /**
     * Lists all products for proid in one reply.
     */
    @GET("/ws/Handler.ashx/?serviceName=product&action=list")
    Call<List<Product>> getProducts(@Query("proid") long providerId);

    /**
     * The full Product is the body, with proid in the query.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=product&action=update")
    Call<Product> updateProduct(@Query("proid") long providerId, @Body Product product);

    /**
     * Deletes by posting the whole Product object.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=product&action=delete")
    Call<Product> deleteProduct(@Query("proid") long providerId, @Body Product product);


    //--------------------------------- TAXES ---------------------------------

    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=tax&action=add")
    Call<Tax> addTax(@Query("proid") long providerId, @Body Tax tax);

    /**
     * Lists all taxes for proid; there is no update call for taxes, only add, list and delete.
     */
    @GET("/ws/Handler.ashx/?serviceName=tax&action=list")
    Call<List<Tax>> getTaxes(@Query("proid") long providerId);

    /**
     * Deletes by posting the whole Tax object.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=tax&action=delete")
    Call<Tax> deleteTax(@Query("proid") long providerId, @Body Tax tax);

    //---------------------------------- JOB PORTFOLIO ---------------------------------
    @GET("/ws/Handler.ashx?serviceName=album&action=prouploaded")
    Call<List<Portfolio>> getPortfolioList(@Query("proid") long providerId);

    /**
     * proid and aid select the album in the URL, while name, price and location are form fields.
     * The double price uses Java's default text form, so 25 becomes albumPrice=25.0.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=album&action=update")
    Call<Portfolio> updatePortfolio(@Query("proid") long providerId, @Query("aid") long albumId, @Field("albumName") String albumName,
                                    @Field("albumPrice") double albumPrice, @Field("albumLocation") String albumLocation);

    /**
     * Takes the same form fields as updatePortfolio but no aid, since the album does not exist
     * yet.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx?serviceName=album&action=create")
    @FormUrlEncoded
    Call<Portfolio> createPortfolio(@Query("proid") long providerId, @Field("albumName") String albumName, @Field("albumPrice") double albumPrice,
                                    @Field("albumLocation") String albumLocation);

    /**
     * Uses providerid rather than proid, unlike the other album calls.
     */
    @GET("/ws/Handler.ashx?serviceName=album&action=albumphotos")
    Call<List<PortfolioPhoto>> getPortfolioPhotoList(@Query("providerid") long providerId, @Query("aid") long albumId);


    //----------------------------------- COUPONS ---------------------------------
    @GET("/ws/Handler.ashx?serviceName=procoupon&action=get")
    Call<ArrayList<Coupon>> getCoupons(@Query("proid") long providerId);

    /**
     * Both ids go in the query and no body is sent; the Void result carries no data.
     */
    @POST("/ws/Handler.ashx?serviceName=procoupon&action=delete")
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    Call<Void> deleteCoupon(@Query("cid") long couponId, @Query("proid") long providerId);

    /**
     * Field names keep their exact casing, such as Title but terms. DiscountType and DiscountValue
     * are ints, so fractional values such as 12.5 can't be sent. Cats is one string the caller
     * joins.
     */
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=procoupon&action=create")
    Call<Coupon> createCoupon(@Query("proid") long providerId, @Field("Title") String title, @Field("Description") String description, @Field("DiscountType") int discountType,
                              @Field("DiscountValue") int discountValue, @Field("Cats") String cats, @Field("terms") String terms, @Field("keywords") String keywords);

    /**
     * Takes the same fields as createCoupon plus cid in the query, which selects the coupon.
     */
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=procoupon&action=update")
    Call<Coupon> updateCoupon(@Query("cid") long couponId, @Query("proid") long providerId, @Field("Title") String title, @Field("Description") String description, @Field("DiscountType") int discountType,
                              @Field("DiscountValue") int discountValue, @Field("Cats") String cats, @Field("terms") String terms, @Field("keywords") String keywords);

    //----------------------------------- NOTES TEMPLATES ---------------------------------

    @GET("/ws/Handler.ashx?serviceName=pronotestemplates&action=get")
    Call<ArrayList<NotesTemplate>> getNotesTemplates(@Query("proid") long providerId);

    /**
     * Both ids go in the query with no body; the Void result carries no data.
     */
    @POST("/ws/Handler.ashx?serviceName=pronotestemplates&action=delete")
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    Call<Void> deleteNotesTemplate(@Query("nid") long notesTemplateId, @Query("proid") long providerId);

    /**
     * Title and Description are the only form fields; proid goes in the query.
     */
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=pronotestemplates&action=create")
    Call<NotesTemplate> createNotesTemplate(@Query("proid") long providerId, @Field("Title") String title, @Field("Description") String description);

    /**
     * Same fields as createNotesTemplate, with nid selecting the template to change.
     */
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=pronotestemplates&action=update")
    Call<NotesTemplate> updateNotesTemplate(@Query("nid") long notesTemplateId, @Query("proid") long providerId, @Field("Title") String title, @Field("Description") String description);

    //--------------------------------- GENERAL PROVIDER SETTINGS -----------------------------------

    @GET("/ws/Handler.ashx/?serviceName=prosetting&action=get")
    Call<ProSetting> getProSetting(@Query("proid") long providerId);

    /**
     * Sends the whole ProSetting as the body; update and add differ only by action.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=prosetting&action=update")
    Call<ProSetting> updateProSetting(@Query("proid") long providerId, @Body ProSetting proSetting);

    /**
     * Takes the same arguments as updateProSetting but uses the add action.
     */
    @Headers({
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/ws/Handler.ashx/?serviceName=prosetting&action=add")
    Call<ProSetting> addProSetting(@Query("proid") long providerId, @Body ProSetting proSetting);
}
