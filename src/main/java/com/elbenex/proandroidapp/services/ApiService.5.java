package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.SmithApiClient;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.Product;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.List;
import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * A service that performs network API requests and stores the results in Realm
 */
public class ApiService extends Service {

    /**
     * Used by every handle method below. It must be set before the first request message is
     * handled, because none of them check it for null.
     */
    private SmithApiClient mSmithApiClient;

    /**
     * Queues each request as a Message. When handled, it runs the matching API call, mirrors the
     * result into Realm and reports back with a local broadcast named
     * smithpro.event.<ACTION>.SUCCESS or .FAILURE. On every path shown, one request leads to
     * exactly one of the two broadcasts.
     */
    private class ClientHandler extends Handler {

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
            Message msg = obtainMessage(5017, data);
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
            Message msg = obtainMessage(5018, data);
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
            Message msg = obtainMessage(5019, data);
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
            Message msg = obtainMessage(5020, data);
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
            Message msg = obtainMessage(5021, data);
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
            Message msg = obtainMessage(5022, data);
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
            Message msg = obtainMessage(5023, data);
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
            Message msg = obtainMessage(5024, data);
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
            Message msg = obtainMessage(5025, data);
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
    }
}
