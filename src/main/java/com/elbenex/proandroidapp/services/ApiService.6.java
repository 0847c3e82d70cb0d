package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.SmithApiClient;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.InvoicePayment;
import com.elbenex.proandroidapp.api.model.ProSetting;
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
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Runs the app's API requests through ClientHandler, saves successful results to Realm and reports
 * each outcome as a local broadcast named "smithpro.event.<ACTION>.SUCCESS" or
 * "smithpro.event.<ACTION>.FAILURE". Every handler shown ends in exactly one of the two
 * broadcasts, so receivers can wait for either without a timeout. Local broadcasts reach only
 * receivers registered in this process.
 */
public class ApiService extends Service {

    /**
     * Must be assigned before any request message is handled, since every handler uses it without
     * a null check.
     */
    private SmithApiClient mSmithApiClient;

    /**
     * The public methods only pack their arguments into a Bundle and post a message; the matching
     * handle method does the network and Realm work when the message is handled, so callers never
     * block on the request.
     */
    private class ClientHandler extends Handler {

        /*
        Get ProSetting
         */
        public void getProSetting(long providerId) {
            Bundle extras = new Bundle();
            extras.putLong("providerId", providerId);
            // The what code 5026 is what ties this message to handleGetProSetting, so it must stay
            // distinct from the other request codes (5027 to 5033).
            sendMessage(obtainMessage(5026, extras));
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
            sendMessage(obtainMessage(5027, extras));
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
            sendMessage(obtainMessage(5028, bundle));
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
            sendMessage(obtainMessage(5029, extras));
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
            sendMessage(obtainMessage(5030, extras));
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
            sendMessage(obtainMessage(5031, extras));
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
            sendMessage(obtainMessage(5032, extras));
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
            sendMessage(obtainMessage(5033, extras));
        }

    }
}
