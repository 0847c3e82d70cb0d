package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.ProApiClient;
import com.elbenex.proandroidapp.api.SmithApiClient;
import com.elbenex.proandroidapp.api.model.Admin;
import com.elbenex.proandroidapp.api.model.AdminChat;
import com.elbenex.proandroidapp.api.model.AdminChatResponse;
import com.elbenex.proandroidapp.api.model.Portfolio;
import com.elbenex.proandroidapp.api.model.PortfolioPhoto;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.utils.MediaUtils;
import com.elbenex.proandroidapp.utils.Preferences;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * A Service that runs API calls for the app. It caches results in Realm and reports each outcome
 * as a local broadcast named smithpro.event.<ACTION>.SUCCESS or FAILURE.
 */
public class ApiService extends Service {

    /**
     * Posts API requests as messages and handles them, reporting results through local broadcasts.
     */
    private class ClientHandler extends Handler {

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
            this.sendMessage(this.obtainMessage(5076, args));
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
            this.sendMessage(this.obtainMessage(5077, args));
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

            this.sendMessage(this.obtainMessage(5078, args));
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
            this.sendMessage(this.obtainMessage(5079, args));
        }

        /**
         * Replaces the cached portfolios with the server's list.
         */
        private void handleGetPortfolios(Bundle args) {
            long providerId = args.getLong("providerId");
            if (providerId > 0) {
                Call<List<Portfolio>> profileCall = mSmithApiClient.getPortfolioList(providerId);
                profileCall.enqueue(new Callback<List<Portfolio>>() {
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
            this.sendMessage(this.obtainMessage(5080, args));
        }

        private void handleGetPortfolioPhotos(Bundle args) {
            long providerId = args.getLong("providerId");
            long portfolioId = args.getLong("portfolioId");
            if (providerId > 0 && portfolioId > 0) {
                Call<List<PortfolioPhoto>> profileCall = mSmithApiClient.getPortfolioPhotoList(providerId, portfolioId);
                profileCall.enqueue(new Callback<List<PortfolioPhoto>>() {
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
            this.sendMessage(this.obtainMessage(5081, args));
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

            this.sendMessage(this.obtainMessage(5082, args));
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

            this.sendMessage(this.obtainMessage(5082, args));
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

            this.sendMessage(this.obtainMessage(5084, args));
        }

    }


    private ProApiClient mProApiClient;
    private SmithApiClient mSmithApiClient;
}
