package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.ProApiClient;
import com.elbenex.proandroidapp.api.SmithApiClient;
import com.elbenex.proandroidapp.api.model.PortfolioPhoto;
import com.elbenex.proandroidapp.api.model.ProposeAppointmentTime;
import com.elbenex.proandroidapp.api.model.Quote;
import com.elbenex.proandroidapp.api.model.Review;
import com.elbenex.proandroidapp.api.model.SmithUser;
import com.elbenex.proandroidapp.utils.MediaUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Service that makes the app's server calls and reports each result as a local broadcast instead
 * of a return value.
 */
public class ApiService extends Service {

    /**
     * Portfolio calls, appointment delete and confirm, and credit calls go through this client.
     * Proposals, quotes and reviews use mSmithApiClient.
     */
    private ProApiClient mProApiClient;
    private SmithApiClient mSmithApiClient;

    /**
     * Each public method packs its arguments into a Bundle and posts it with a fixed what code
     * (5085 to 5094, and 5117). The work then runs on the thread that owns this handler's Looper.
     * Each handle method answers through LocalBroadcastManager with its operation's SUCCESS or
     * FAILURE action, which only receivers in this app can get.
     */
    private class ClientHandler extends Handler {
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
            this.sendMessage(this.obtainMessage(5085, params));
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

            this.sendMessage(this.obtainMessage(5086, params));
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

            this.sendMessage(this.obtainMessage(5087, params));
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

            this.sendMessage(this.obtainMessage(5088, params));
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

            this.sendMessage(this.obtainMessage(5089, params));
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

            this.sendMessage(this.obtainMessage(5090, params));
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

            this.sendMessage(this.obtainMessage(5091, params));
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

            this.sendMessage(this.obtainMessage(5092, params));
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

            this.sendMessage(this.obtainMessage(5093, params));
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

            this.sendMessage(this.obtainMessage(5094, params));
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

            this.sendMessage(this.obtainMessage(5117, params));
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
    }

}
