package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.ProApiClient;
import com.elbenex.proandroidapp.api.SmithApiClient;
import com.elbenex.proandroidapp.api.model.Category;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.InvoicePayment;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.UniqueEstimate;
import com.elbenex.proandroidapp.api.model.UniqueInvoice;
import com.elbenex.proandroidapp.utils.Preferences;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Results are reported only through local broadcasts with SUCCESS or FAILURE actions, plus
 * EMAIL_NOT_FOUND for password reset. Nothing is returned to the caller directly.
 */
public class ApiService extends Service {
    private SmithApiClient mSmithApiClient;
    private ProApiClient mProApiClient;

    /**
     * Each public method packs its arguments into a Bundle under fixed keys and posts a message.
     * The matching handle method reads the same keys back, so a key renamed on one side only is
     * read as 0 or null.
     */
    private class ClientHandler extends Handler {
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
            sendMessage(obtainMessage(5034, params));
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

            // Only non-empty fields are added to the map. Clearing a field locally therefore never
            // clears it on the server.
            if (!TextUtils.isEmpty(provider.getContactPerson())) fieldMap.put("ContactPerson", provider.getContactPerson());
            if (!TextUtils.isEmpty(provider.getStreet())) fieldMap.put("Street", provider.getStreet());
            if (!TextUtils.isEmpty(provider.getLocality())) fieldMap.put("Locality", provider.getLocality());
            if (!TextUtils.isEmpty(provider.getRegion())) fieldMap.put("Region", provider.getRegion());
            if (!TextUtils.isEmpty(provider.getPostalCode())) fieldMap.put("PostalCode", provider.getPostalCode());
            if (!TextUtils.isEmpty(provider.getPhone())) fieldMap.put("Phone", provider.getPhone());
            // The server field names differ from the model getters: the website goes as "Url" and
            // the logo URL as "CoverImage".
            if (!TextUtils.isEmpty(provider.getWebsite())) fieldMap.put("Url", provider.getWebsite());
            if (!TextUtils.isEmpty(provider.getLogoUrl())) fieldMap.put("CoverImage", provider.getLogoUrl());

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
            sendMessage(obtainMessage(5035, params));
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
            sendMessage(obtainMessage(5036, params));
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
            sendMessage(obtainMessage(5037, params));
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
            sendMessage(obtainMessage(5038, params));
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
            sendMessage(obtainMessage(5039, params));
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
            sendMessage(obtainMessage(5040, params));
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
            sendMessage(obtainMessage(5041, params));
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
            sendMessage(obtainMessage(5042, params));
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
            sendMessage(obtainMessage(5043, params));
        }
    }
}
