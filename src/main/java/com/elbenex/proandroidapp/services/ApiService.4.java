package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.SmithApiClient;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.api.model.Tax;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.List;
import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Runs the provider's API calls off the caller's path and reports each outcome only as a local
 * broadcast, so screens learn results by registering for the "smithpro.event.*" actions rather
 * than through return values.
 */
public class ApiService extends Service {
    /**
     * Every handler below dereferences this client, so it must be assigned before the first queued
     * message is handled.
     */
    private SmithApiClient mSmithApiClient;

    // Queues API requests as messages and reports their results through local broadcasts.
    private class ClientHandler extends Handler {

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

                            RealmQuery<Client> sRealmQuery = realm.where(Client.class);
                            // Matches on the id of the client that was sent, not of the one
                            // returned, so the local row goes even if the response body carries no
                            // id.
                            sRealmQuery.equalTo("id", client.getId());
                            RealmResults<Client> clientsFound = sRealmQuery.findAll();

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
            sendMessage(obtainMessage(5007, b));
        }

        private void handleGetTaxes(Bundle b) {
            long providerId = b.getLong("providerId");

            // if provider id is valid, make request
            if (providerId > 0) {
                Call<List<Tax>> call = mSmithApiClient.getTaxes(providerId);
                call.enqueue(new retrofit.Callback<List<Tax>>() {
                    @Override
                    public void onResponse(Response<List<Tax>> response, Retrofit retrofit) {
                        List<Tax> pl = response.body();

                        // A null or empty list leaves the cached taxes untouched, yet SUCCESS is
                        // still broadcast below, so listeners may then read stale rows.
                        if (pl != null && pl.size() > 0) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            // The clear and the insert are committed separately; between the two
                            // commits, readers on other threads can see an empty tax table, and if
                            // the second transaction fails the table stays empty.
                            realm.beginTransaction();
                            RealmResults<Tax> sRes = realm.where(Tax.class).findAll();
                            // Clearing first drops taxes the server no longer returns, which
                            // copyToRealmOrUpdate alone would keep.
                            sRes.clear();
                            realm.commitTransaction();

                            realm.beginTransaction();
                            // Rows are written by primary key, so a list that repeats an id ends
                            // with a single row for it.
                            realm.copyToRealmOrUpdate(pl);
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
            sendMessage(obtainMessage(5008, b));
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
            sendMessage(obtainMessage(5009, b));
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

                            RealmQuery<Tax> sRealmQuery = realm.where(Tax.class);
                            // The id comes from the tax that was sent, so that object must carry
                            // the id the local row is stored under.
                            sRealmQuery.equalTo("id", tax.getId());
                            RealmResults<Tax> taxesFound = sRealmQuery.findAll();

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
            sendMessage(obtainMessage(5010, b));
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
            sendMessage(obtainMessage(5011, b));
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
            sendMessage(obtainMessage(5012, b));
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
            sendMessage(obtainMessage(5013, b));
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

                            RealmQuery<Contract> sRealmQuery = realm.where(Contract.class);
                            sRealmQuery.equalTo("id", contract.getId());
                            RealmResults<Contract> contractsFound = sRealmQuery.findAll();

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
            sendMessage(obtainMessage(5014, b));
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
                            RealmResults<Product> sRes = realm.where(Product.class).findAll();
                            sRes.clear();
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
            sendMessage(obtainMessage(5015, b));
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
            sendMessage(obtainMessage(5016, b));
        }
    }
}
