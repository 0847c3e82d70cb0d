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
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.utils.Preferences;

import io.realm.Realm;
import java.util.List;
import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ApiService extends Service {

    /**
     * Every handle method dereferences this client, so it must be assigned before the handler
     * processes its first message.
     */
    private SmithApiClient mSmithApiClient;

    /**
     * This handler queues requests and turns each message code into an API call. Each public
     * method packs its arguments into a Bundle and posts a code. The matching handle method runs
     * later on this handler's looper, enqueues an asynchronous Retrofit call and reports the
     * outcome only as a local broadcast. The no-argument Handler constructor binds to the looper
     * of the creating thread, which must therefore have one.
     */
    private class ClientHandler extends Handler {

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
                case 5001:
                    handleRegister(args);
                    break;
                case 5002:
                    handleSignin(args);
                    break;
                case 5003:
                    handleGetClients(args);
                    break;
                case 5004:
                    handleAddClient(args);
                    break;
                case 5005:
                    handleUpdateClient(args);
                    break;
                case 5006:
                    handleDeleteClient(args);
                    break;
                case 5007:
                    handleGetTaxes(args);
                    break;
                case 5008:
                    handleAddTax(args);
                    break;
                case 5009:
                    handleDeleteTax(args);
                    break;
                case 5010:
                    handleGetContracts(args);
                    break;
                case 5011:
                    handleAddContract(args);
                    break;
                case 5012:
                    handleUpdateContract(args);
                    break;
                case 5013:
                    handleDeleteContract(args);
                    break;
                case 5014:
                    handleGetProducts(args);
                    break;
                case 5015:
                    handleAddProduct(args);
                    break;
                case 5016:
                    handleUpdateProduct(args);
                    break;
                case 5017:
                    handleDeleteProduct(args);
                    break;
                case 5018:
                    handleGetEstimates(args);
                    break;
                case 5019:
                    handleAddEstimate(args);
                    break;
                case 5020:
                    handleUpdateEstimate(args);
                    break;
                case 5021:
                    handleDeleteEstimate(args);
                    break;
                case 5022:
                    handleGetInvoices(args);
                    break;
                case 5023:
                    handleAddInvoice(args);
                    break;
                case 5024:
                    handleUpdateInvoice(args);
                    break;
                case 5025:
                    handleDeleteInvoice(args);
                    break;
                case 5026:
                    handleGetProSetting(args);
                    break;
                case 5027:
                    handleAddProSetting(args);
                    break;
                case 5028:
                    handleUpdateProSetting(args);
                    break;
                case 5029:
                    handleUploadEstimateSignature(args);
                    break;
                case 5030:
                    handleUploadInvoiceSignature(args);
                    break;
                case 5031:
                    handleGetInvoicePayments(args);
                    break;
                case 5032:
                    handleAddInvoicePayment(args);
                    break;
                case 5033:
                    handleUpdateInvoicePayment(args);
                    break;
                case 5034:
                    handleUpdateProvider(args);
                    break;
                case 5035:
                    handleEmailEstimate(args);
                    break;
                case 5036:
                    handleEmailInvoice(args);
                    break;
                case 5037:
                    handleUploadCompanyLogo(args);
                    break;
                case 5038:
                    handleForgotPassword(args);
                    break;
                case 5039:
                    handleEstimateUnique(args);
                    break;
                case 5040:
                    handleInvoiceUnique(args);
                    break;
                case 5041:
                    handleUpdateGcmToken(args);
                    break;
                case 5042:
                    handleGetCategories(args);
                    break;
                case 5043:
                    handleGetSales(args);
                    break;
                case 5044:
                    handleGetNotifications(args);
                    break;
                case 5045:
                    handleDeleteNotification(args);
                    break;
                case 5046:
                    handleGetProvider(args);
                    break;
                case 5047:
                    handleUploadMedia(args);
                    break;
                case 5048:
                    handleStoreEstimatePhotoList(args);
                    break;
                case 5049:
                    handleStoreInvoicePhotoList(args);
                    break;
                case 5050:
                    handleGetEstimatePhotoList(args);
                    break;
                case 5051:
                    handleGetInvoicePhotoList(args);
                    break;
                case 5052:
                    handleUpdateEstimatePhotoList(args);
                    break;
                case 5053:
                    handleUpdateInvoicePhotoList(args);
                    break;
                case 5054:
                    handleGetBetaTest(args);
                    break;
                case 5055:
                    handleGetLeads(args);
                    break;
                case 5056:
                    handleDeletePotential(args);
                    break;
                case 5057:
                    handleUndoDeletePotential(args);
                    break;
                case 5058:
                    handleGetUserInfo(args);
                    break;
                case 5059:
                    handleGetProjectDetail(args);
                    break;
                case 5060:
                    handleDeleteLead(args);
                    break;
                case 5061:
                    handleUndoDeleteLead(args);
                    break;
                case 5062:
                    handleAddProToQuote(args);
                    break;
                case 5063:
                    handleDeclineLead(args);
                    break;
                case 5064:
                    handleGetRecentNotes(args);
                    break;
                case 5065:
                    handleSendQuote(args);
                    break;
                case 5066:
                    handleGetChatList(args);
                    break;
                case 5067:
                    handleGetChatsByProject(args);
                    break;
                case 5068:
                    handleUploadChatImage(args);
                    break;
                case 5069:
                    handleSendChat(args);
                    break;
                case 5070:
                    handleDeleteAppointment(args);
                    break;
                case 5071:
                    handleUndoDeleteAppointment(args);
                    break;
                case 5072:
                    handleGetFaq(args);
                    break;
                case 5073:
                    handleSaveProAnswer(args);
                    break;
                case 5074:
                    handleGetAllStatistics(args);
                    break;
                case 5075:
                    handleGetAdminChats(args);
                    break;
                case 5076:
                    handleUploadAdminChatImage(args);
                    break;
                case 5077:
                    handleSendAdminChat(args);
                    break;
                case 5078:
                    handleUpdateProviderNotifications(args);
                    break;
                case 5079:
                    handleGetPortfolios(args);
                    break;
                case 5080:
                    handleGetPortfolioPhotos(args);
                    break;
                case 5081:
                    handleDeletePortfolio(args);
                    break;
                case 5082:
                    handleCreatePortfolio(args);
                    break;
                case 5083:
                    handleUpdatePortfolio(args);
                    break;
                case 5084:
                    handleDeletePortfolioPhoto(args);
                    break;
                case 5085:
                    handleUploadPortfolioPhoto(args);
                    break;
                case 5086:
                    handleSetCoverPortfolio(args);
                    break;
                case 5087:
                    handleProposeAppointmentTime(args);
                    break;
                case 5088:
                    handleDeleteAppointmentTime(args);
                    break;
                case 5089:
                    handleConfirmAppointmentTime(args);
                    break;
                case 5090:
                    handleGetQuotesSent(args);
                    break;
                case 5091:
                    handleGetQuotesViewed(args);
                    break;
                case 5092:
                    handleGetQuotesDeclined(args);
                    break;
                case 5093:
                    handleGetReviews(args);
                    break;
                case 5094:
                    handleUseCredit(args);
                    break;
                case 5095:
                    handleHighlight(args);
                    break;
                case 5096:
                    handleStartLeadProgram(args);
                    break;
                case 5097:
                    handleCheckProActions(args);
                    break;
                case 5098:
                    handleProShownRateApp(args);
                    break;
                case 5099:
                    handleProClickRateApp(args);
                    break;
                case 5100:
                    handleUpdateLeadCategories(args);
                    break;
                case 5101:
                    handleAddCity(args);
                    break;
                case 5102:
                    handleDeleteCity(args);
                    break;
                case 5103:
                    handleUpdateMaxRadius(args);
                    break;
                case 5104:
                    handleUpdateOneStateOnly(args);
                    break;
                case 5105:
                    handleSigninByPhone(args);
                    break;
                case 5106:
                    handleGetCoupons(args);
                    break;
                case 5107:
                    handleCreateCoupon(args);
                    break;
                case 5108:
                    handleUpdateCoupon(args);
                    break;
                case 5109:
                    handleDeleteCoupon(args);
                    break;
                case 5110:
                    handleBuyCreditNative(args);
                    break;
                case 5111:
                    handleProjectAudit(args);
                    break;
                case 5112:
                    handleGetNotesTemplates(args);
                    break;
                case 5113:
                    handleCreateNotesTemplate(args);
                    break;
                case 5114:
                    handleUpdateNotesTemplate(args);
                    break;
                case 5115:
                    handleDeleteNotesTemplate(args);
                    break;
                case 5116:
                    handleResolveLink(args);
                    break;
                case 5117:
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
            sendMessage(obtainMessage(5001, args));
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
            sendMessage(obtainMessage(5002, args));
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
            sendMessage(obtainMessage(5105, args));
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

            sendMessage(obtainMessage(5003, args));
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

            sendMessage(obtainMessage(5004, args));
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

            sendMessage(obtainMessage(5005, args));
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
            sendMessage(obtainMessage(5006, args));
        }

    }

}
