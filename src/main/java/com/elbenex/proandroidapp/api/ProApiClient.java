/*
 * Declares Retrofit calls against one handler path, where the query string picks serviceName and
 * action, and each answer comes back as a raw String. Ids travel as query parameters. Free text,
 * such as answers, city names, reasons and quote details, goes in form fields. File uploads send a
 * map of named RequestBody parts. Nothing is sent until a returned Call is executed or enqueued,
 * and a Call can be used only once.
 */
package com.elbenex.proandroidapp.api;

import com.squareup.okhttp.RequestBody;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import retrofit.http.Query;

/**
 * Calls whose answers are read as plain text (built with createNonJsonService).
 */
public interface ProApiClient {

    // --------------------------------- ACCOUNT ---------------------------------
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=providers&action=forgotpassword")
    Call<String> forgotPassword(@Field("email") String email);

    /**
     * Each map key becomes a part name and its RequestBody the part content. The provider id goes
     * in the query, not in a part.
     */
    @Multipart
    @POST("/ws/Handler.ashx?serviceName=providers&action=uploadlogo")
    Call<String> uploadCompanyLogo(@Query("pid") long providerId, @PartMap Map<String, RequestBody> file);

    /**
     * Sends only the parts; no id is added to the query.
     */
    @Multipart
    @POST("/ws/Handler.ashx?serviceName=photo&action=upload")
    Call<String> uploadPhotoSync(@PartMap Map<String, RequestBody> file);

    @GET("/ws/Handler.ashx?serviceName=betatest&action=get")
    Call<String> getBetaTest(@Query("version") String appVersionName);

    /**
     * Both ids go in the query, and the answer text goes form-encoded in the body rather than in
     * the URL.
     */
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=providers&action=saveproanswer")
    Call<String> saveProAnswer(@Query("pid") long providerId, @Query("questionid") long questionId, @Field("answer") String proAnswer);

    /**
     * addCity and deleteCity have the same shape, provider id in the query and city name as a form
     * field, and differ only in action.
     */
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=providers&action=addcity")
    Call<String> addCity(@Query("pid") long providerId, @Field("city") String cityName);

    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=providers&action=deletecity")
    Call<String> deleteCity(@Query("pid") long providerId, @Field("city") String cityName);

    /**
     * No body. The provider id is the only parameter, under the key providerid rather than pid.
     */
    @POST("/ws/handler.ashx?serviceName=Update&action=proshownrateapp")
    Call<String> proShownRateApp(@Query("providerid") long providerId);

    @POST("/ws/handler.ashx?serviceName=Update&action=proclickrateapp")
    Call<String> proClickRateApp(@Query("providerid") long providerId);

    // --------------------------------- LEADS ---------------------------------
    @POST("/ws/Handler.ashx?serviceName=Projects&action=deletepotential")
    Call<String> deletePotential(@Query("proid") long providerId, @Query("projectid") long projectId);

    /**
     * Sends the same ids as deletePotential, under the same keys proid and projectid.
     */
    @POST("/ws/Handler.ashx?serviceName=Projects&action=undodeletepotential")
    Call<String> undoDeletePotential(@Query("proid") long providerId, @Query("projectid") long projectId);

    /**
     * Lead calls name the provider providerid and the quote qid. deleteLead and undoDeleteLead
     * take the same pair.
     */
    @POST("/ws/Handler.ashx?serviceName=QuoteRequests&action=deletelead")
    Call<String> deleteLead(@Query("providerid") long providerId, @Query("qid") long quoteId);

    @POST("/ws/Handler.ashx?serviceName=QuoteRequests&action=undodeletelead")
    Call<String> undoDeleteLead(@Query("providerid") long providerId, @Query("qid") long quoteId);

    /**
     * qid and pid carry the quote and project ids, and the reason text goes in the form body.
     */
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=QuoteRequests&action=decline")
    Call<String> declineLead(@Query("qid") long quoteId, @Query("pid") long projectId, @Field("reason") String reason);

    @GET("/ws/Handler.ashx?serviceName=QuoteRequests&action=recentnotes")
    Call<String> getRecentNotes(@Query("providerid") long providerId);

    /**
     * Three ids go in the query and four fields in the form. priceType and price are sent as
     * integer text and freeOnSite as true or false.
     */
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=QuoteRequests&action=bid")
    Call<String> sendQuote(@Query("qid") long quoteId, @Query("pid") long projectId, @Query("uid") long userId,
                           @Field("pricetype") int priceType, @Field("price") int price, @Field("notes") String notes,
                           @Field("freeonsite") boolean freeOnSite);

    /**
     * useCredit and useCreditWithUser take the same three ids and differ only in action.
     */
    @POST("/ws/Handler.ashx?serviceName=QuoteRequests&action=usecredit")
    Call<String> useCredit(@Query("providerid") long providerId, @Query("qid") long quoteId, @Query("pid") long projectId);

    @POST("/ws/Handler.ashx?serviceName=QuoteRequests&action=usecreditwithuser")
    Call<String> useCreditWithUser(@Query("providerid") long providerId, @Query("qid") long quoteId, @Query("pid") long projectId);

    /**
     * The highlight type goes in the query as an integer, with title and description in the form
     * body.
     */
    @FormUrlEncoded
    @POST("/ws/Handler.ashx?serviceName=highlight&action=add")
    Call<String> highlight(@Query("providerid") long providerId, @Query("uid") long userId, @Query("pid") long projectId,
                           @Query("type") int highlightType, @Field("title") String title, @Field("description") String description);

    // --------------------------------- CHAT ---------------------------------
    @Multipart
    @POST("/ws/Handler.ashx?serviceName=projectproviderchat&action=uploadimage")
    Call<String> uploadChatImage(@PartMap Map<String, RequestBody> file);

    /**
     * Unlike uploadChatImage, this upload also sends the provider id in the query.
     */
    @Multipart
    @POST("/ws/Handler.ashx?serviceName=adminmessage&action=uploadimage")
    Call<String> uploadAdminChatImage(@Query("providerid") long providerId, @PartMap Map<String, RequestBody> file);

    // --------------------------------- APPOINTMENTS ---------------------------------
    @POST("/ws/Handler.ashx?serviceName=appointment&action=prodelete")
    Call<String> deleteAppointment(@Query("providerid") long providerId, @Query("qid") long quoteId);

    @POST("/ws/Handler.ashx?serviceName=appointment&action=proundodelete")
    Call<String> undoDeleteAppointment(@Query("providerid") long providerId, @Query("qid") long quoteId);

    /**
     * aoid carries the appointmentId. deleteAppointmentTime and confirmAppointmentTime send the
     * same three ids.
     */
    @POST("/ws/Handler.ashx?serviceName=appointment&action=prodeleteoption")
    Call<String> deleteAppointmentTime(@Query("providerid") long providerId, @Query("projectid") long projectId, @Query("aoid") long appointmentId);

    @POST("/ws/Handler.ashx?serviceName=appointment&action=proconfirm")
    Call<String> confirmAppointmentTime(@Query("providerid") long providerId, @Query("projectid") long projectId, @Query("aoid") long appointmentId);

    // --------------------------------- STATISTICS ---------------------------------
    @GET("/ws/Handler.ashx?serviceName=QuoteRequests&action=sentcount")
    Call<String> getQuotesSent(@Query("providerid") long providerId);

    /**
     * Each statistics call takes only the provider id and hands back the answer text unparsed;
     * turning it into a number is left to the caller.
     */
    @GET("/ws/Handler.ashx?serviceName=QuoteRequests&action=pendingviewedcount")
    Call<String> getQuotesViewed(@Query("providerid") long providerId);

    @GET("/ws/Handler.ashx?serviceName=QuoteRequests&action=quotedeclinedcount")
    Call<String> getQuotesDeclined(@Query("providerid") long providerId);

    @GET("/ws/Handler.ashx?serviceName=appointment&action=procount")
    Call<String> getTotalAppointments(@Query("providerid") long providerId);

    //---------------------------------- JOB PORTFOLIO ---------------------------------
    @POST("/ws/Handler.ashx?serviceName=album&action=delete")
    Call<String> deletePortfolio(@Query("proid") long providerId, @Query("aid") long albumId);

    /**
     * Removes one photo by its id; no album id is sent.
     */
    @POST("/ws/Handler.ashx?serviceName=album&action=deletephoto")
    Call<String> deletePortfolioPhoto(@Query("proid") long providerId, @Query("photoid") long photoId);

    /**
     * Provider and album ids go in the query, and the file parts go in the body.
     */
    @Multipart
    @POST("/ws/Handler.ashx?serviceName=album&action=uploadphoto")
    Call<String> uploadPortfolioPhoto(@Query("proid") long providerId, @Query("aid") long albumId, @PartMap Map<String, RequestBody> file);

    /**
     * Sends only the provider id and the photo id; the album is not named.
     */
    @POST("/ws/Handler.ashx?serviceName=album&action=setcover")
    Call<String> setCoverPortfolio(@Query("proid") long providerId, @Query("photoid") long photoId);
}
