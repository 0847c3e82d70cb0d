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
import com.elbenex.proandroidapp.api.model.ActiveQuote;
import com.elbenex.proandroidapp.api.model.AddProResponse;
import com.elbenex.proandroidapp.api.model.Lead;
import com.elbenex.proandroidapp.api.model.Project;
import com.elbenex.proandroidapp.api.model.ProjectDetail;
import com.elbenex.proandroidapp.api.model.Quote;
import com.elbenex.proandroidapp.api.model.SmithUser;
import com.elbenex.proandroidapp.utils.BetaTestUtility;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.Preferences;
import com.google.common.collect.Lists;

import io.realm.Realm;
import java.io.IOException;
import java.util.ArrayList;
import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

// Service that runs the app's network requests on a handler (beta test, leads,
// potentials, users, project details, quotes, notes and chat) and reports each
// result back through local broadcasts.
public class ApiService extends Service {
    /**
     * Used for beta test, potential and lead delete and undo, decline, notes and quote requests.
     */
    private ProApiClient mProApiClient;
    /**
     * Used for active quotes, potentials, user info, project detail and add-to-quote requests.
     */
    private SmithApiClient mSmithApiClient;

    /**
     * Each public method packs its arguments into a Bundle under fixed keys and posts it with its
     * own message code. The matching handle method reads the same keys back, so a renamed key must
     * change on both sides. With no explicit constructor, the handler binds to the Looper of the
     * thread that creates it.
     */
    private class ClientHandler extends Handler {

        /**
         * Nothing goes in the bundle. The message code alone selects the request.
         */
        public void getBetaTest() {
            Bundle bundle = new Bundle();
            sendMessage(obtainMessage(5054, bundle));
        }

        private void handleGetBetaTest(Bundle data) {
            // The request blocks the handler's thread. An IOException is swallowed, so no
            // broadcast follows either way and the stored value stays as it was.
            Call<String> call = mProApiClient.getBetaTest(CommonUtils.getAppVersionName(ApiService.this));
            try {
                Response<String> response = call.execute();
                String betaTestResp = response.body();
                // An empty or null body leaves the stored beta test value and the utility's state
                // unchanged.
                if (!TextUtils.isEmpty(betaTestResp)) {
                    // The preference is written before read() is called on the utility.
                    Preferences.setBetaTest(ApiService.this, betaTestResp);
                    BetaTestUtility.getInstance(ApiService.this).read();
                }
            } catch (IOException e) {
            }
        }

        public void getLeads(long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            sendMessage(obtainMessage(5055, bundle));
        }

        private void handleGetLeads(Bundle data) {
            // Bundle.getLong returns 0 for a missing key, so a message posted without a provider
            // id fails this check and sends FAILURE.
            long providerId = data.getLong("providerId");
            if (providerId > 0) {
                try {
                    ArrayList<Lead> leads = Lists.newArrayList();
                    ArrayList<ActiveQuote> activeQuotes = Lists.newArrayList();
                    // These calls use execute(), so they block the handler's thread until each
                    // reply arrives. The other requests here use enqueue() and return at once.
                    Call<ArrayList<Quote>> callActive = mSmithApiClient.getActiveQuotes(providerId);
                    Response<ArrayList<Quote>> responseActive = callActive.execute();
                    ArrayList<Quote> quotes = responseActive.body();
                    // A null body skips that list without failing. With both bodies null the
                    // tables are still cleared and SUCCESS carries an empty list.
                    if (quotes != null) {
                        for (Quote q : quotes) {
                            // Only quotes with a status under 200 that the pro has not deleted
                            // become leads. Every quote, whatever its status, is still copied into
                            // activeQuotes below.
                            if (q.getStatus() < 200 && !q.isDeletedByPro()) {
                                Lead l = new Lead();
                                // A quote lead takes the project id as its id and keeps the quote
                                // id. Potentials further down get quote id 0 and isPotential true,
                                // which is how the two kinds are told apart.
                                l.setId(q.getProjectId());
                                l.setQuoteId(q.getId());
                                l.setName(q.getName());
                                l.setRegion(q.getRegion());
                                l.setLocality(q.getLocality());
                                l.setPictureUrl(q.getPictureUrl());
                                l.setPostalCode(q.getPostalCode());
                                l.setStreet(q.getStreet());
                                l.setTextDescription(q.getSummary());
                                l.setIsPotential(false);
                                leads.add(l);
                            }
                            activeQuotes.add(ActiveQuote.copyFromQuote(q));
                        }
                    }
                    // This second request starts only after the active quotes reply has returned.
                    // An IOException from either call reaches the catch before Realm is touched.
                    Call<ArrayList<Project>> callPotential = mSmithApiClient.getPotentials(providerId, "recent", -1);
                    Response<ArrayList<Project>> responsePotential = callPotential.execute();
                    ArrayList<Project> projects = responsePotential.body();
                    if (projects != null) {
                        for (Project p : projects) {
                            Lead l = new Lead();
                            l.setId(p.getId());
                            l.setQuoteId(0L);
                            l.setName(p.getName());
                            l.setRegion(p.getRegion());
                            l.setLocality(p.getLocality());
                            l.setPictureUrl(p.getPictureUrl());
                            l.setPostalCode(p.getPostalCode());
                            l.setVideoUrl(p.getVideoUrl());
                            l.setStreet(p.getStreet());
                            l.setTextDescription(p.getTextDescription());
                            l.setIsPotential(true);
                            leads.add(l);
                        }
                    }
                    // Realm is written only after both requests have succeeded, so a failed fetch
                    // leaves the stored leads and active quotes as they were and sends FAILURE
                    // instead.
                    Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                    realm.beginTransaction();
                    // Both tables are emptied and that commit is made before the new rows go in,
                    // so leads or quotes missing from this response do not carry over from an
                    // earlier fetch.
                    realm.where(Lead.class).findAll().clear();
                    realm.where(ActiveQuote.class).findAll().clear();
                    realm.commitTransaction();
                    realm.beginTransaction();
                    realm.copyToRealmOrUpdate(leads);
                    realm.copyToRealmOrUpdate(activeQuotes);
                    realm.commitTransaction();
                    realm.close();
                    // The broadcast carries the same list just written to Realm, with quote leads
                    // first and potentials after.
                    Intent i = new Intent("smithpro.event.GET_LEADS.SUCCESS");
                    i.putExtra("smithpro.extra.GET_LEADS.LEADS", Parcels.wrap(leads));
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                } catch (IOException e) {
                    Intent i = new Intent("smithpro.event.GET_LEADS.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                }
            } else {
                Intent i = new Intent("smithpro.event.GET_LEADS.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void deletePotential(long providerId, long projectId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("projectId", projectId);
            sendMessage(obtainMessage(5056, bundle));
        }

        /**
         * Both ids must be positive. Otherwise FAILURE is broadcast without any request being
         * made.
         */
        private void handleDeletePotential(Bundle data) {
            long providerId = data.getLong("providerId");
            long projectId = data.getLong("projectId");
            if (providerId > 0 && projectId > 0) {
                Call<String> call = mProApiClient.deletePotential(providerId, projectId);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent i = new Intent("smithpro.event.DELETE_POTENTIAL.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.DELETE_POTENTIAL.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.DELETE_POTENTIAL.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void undoDeletePotential(long providerId, long projectId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("projectId", projectId);
            sendMessage(obtainMessage(5057, bundle));
        }

        private void handleUndoDeletePotential(Bundle data) {
            long providerId = data.getLong("providerId");
            long projectId = data.getLong("projectId");
            if (providerId > 0 && projectId > 0) {
                Call<String> call = mProApiClient.undoDeletePotential(providerId, projectId);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent i = new Intent("smithpro.event.UNDO_DELETE_POTENTIAL.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.UNDO_DELETE_POTENTIAL.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.UNDO_DELETE_POTENTIAL.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void getUserInfo(long userId) {
            Bundle bundle = new Bundle();
            bundle.putLong("userId", userId);
            sendMessage(obtainMessage(5058, bundle));
        }

        private void handleGetUserInfo(Bundle data) {
            long userId = data.getLong("userId");
            if (userId > 0) {
                Call<SmithUser> call = mSmithApiClient.getUserInfo(userId);
                call.enqueue(new retrofit.Callback<SmithUser>() {
                    @Override
                    public void onResponse(Response<SmithUser> response, Retrofit retrofit) {
                        // The body is null when the reply is not a success or cannot be converted,
                        // and that case is reported as FAILURE.
                        SmithUser userResponse = response.body();
                        if (userResponse != null) {
                            Intent i = new Intent("smithpro.event.GET_USER_INFO.SUCCESS");
                            i.putExtra("smithpro.extra.GET_USER_INFO.USER", Parcels.wrap(SmithUser.class, userResponse));
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.GET_USER_INFO.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.GET_USER_INFO.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.GET_USER_INFO.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void getProjectDetail(long projectId, long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("projectId", projectId);
            sendMessage(obtainMessage(5059, bundle));
        }

        private void handleGetProjectDetail(Bundle data) {
            long providerId = data.getLong("providerId");
            long projectId = data.getLong("projectId");
            if (providerId > 0 && projectId > 0) {
                Call<ProjectDetail> call = mSmithApiClient.getProjectDetail(projectId, providerId);
                call.enqueue(new retrofit.Callback<ProjectDetail>() {
                    @Override
                    public void onResponse(Response<ProjectDetail> response, Retrofit retrofit) {
                        ProjectDetail projectDetailResponse = response.body();
                        if (projectDetailResponse != null) {
                            Intent i = new Intent("smithpro.event.GET_PROJECT_DETAIL.SUCCESS");
                            i.putExtra("smithpro.extra.GET_PROJECT_DETAIL.DETAIL", Parcels.wrap(projectDetailResponse));
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.GET_PROJECT_DETAIL.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.GET_PROJECT_DETAIL.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.GET_PROJECT_DETAIL.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void deleteLead(long providerId, long quoteId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("quoteId", quoteId);
            sendMessage(obtainMessage(5060, bundle));
        }

        private void handleDeleteLead(Bundle data) {
            long providerId = data.getLong("providerId");
            long quoteId = data.getLong("quoteId");
            if (providerId > 0 && quoteId > 0) {
                Call<String> call = mProApiClient.deleteLead(providerId, quoteId);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent i = new Intent("smithpro.event.DELETE_LEAD.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.DELETE_LEAD.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.DELETE_LEAD.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void undoDeleteLead(long providerId, long quoteId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("quoteId", quoteId);
            sendMessage(obtainMessage(5061, bundle));
        }

        private void handleUndoDeleteLead(Bundle data) {
            long providerId = data.getLong("providerId");
            long quoteId = data.getLong("quoteId");
            if (providerId > 0 && quoteId > 0) {
                Call<String> call = mProApiClient.undoDeleteLead(providerId, quoteId);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent i = new Intent("smithpro.event.UNDO_DELETE_LEAD.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.UNDO_DELETE_LEAD.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.UNDO_DELETE_LEAD.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void addProToQuote(long projectId, long providerId, boolean addProOnly) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("projectId", projectId);
            bundle.putBoolean("addProOnly", addProOnly);
            sendMessage(obtainMessage(5062, bundle));
        }

        private void handleAddProToQuote(Bundle data) {
            long providerId = data.getLong("providerId");
            long projectId = data.getLong("projectId");
            // Declared final so the callback can read it. It is echoed in the success extra so the
            // receiver can tell which flow started the request, while FAILURE does not carry it.
            final boolean addProOnly = data.getBoolean("addProOnly");
            if (providerId > 0 && projectId > 0) {
                Call<AddProResponse> call = mSmithApiClient.addProToQuote(projectId, providerId);
                call.enqueue(new retrofit.Callback<AddProResponse>() {
                    @Override
                    public void onResponse(Response<AddProResponse> response, Retrofit retrofit) {
                        AddProResponse addProResponse = response.body();
                        // A reply without a quote counts as FAILURE even when the body itself is
                        // present.
                        if (addProResponse != null && addProResponse.getQuote() != null) {
                            Intent i = new Intent("smithpro.event.ADD_PRO_TO_QUOTE.SUCCESS");
                            i.putExtra("smithpro.extra.ADD_PRO_TO_QUOTE.QUOTE", Parcels.wrap(addProResponse.getQuote()));
                            i.putExtra("smithpro.extra.ADD_PRO_TO_QUOTE.ADD_PRO_ONLY", addProOnly);
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.ADD_PRO_TO_QUOTE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.ADD_PRO_TO_QUOTE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.ADD_PRO_TO_QUOTE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        /**
         * The handler requires both ids to be positive and the reason to be non-empty.
         */
        public void declineLead(long quoteId, long projectId, String reason) {
            Bundle bundle = new Bundle();
            bundle.putLong("quoteId", quoteId);
            bundle.putLong("projectId", projectId);
            bundle.putString("declineReason", reason);
            sendMessage(obtainMessage(5063, bundle));
        }

        private void handleDeclineLead(Bundle data) {
            long quoteId = data.getLong("quoteId");
            long projectId = data.getLong("projectId");
            String declineReason = data.getString("declineReason");
            // A null or empty reason fails here before any request is made.
            if (quoteId > 0 && projectId > 0 && !TextUtils.isEmpty(declineReason)) {
                Call<String> call = mProApiClient.declineLead(quoteId, projectId, declineReason);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent i = new Intent("smithpro.event.DECLINE_LEAD.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.DECLINE_LEAD.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.DECLINE_LEAD.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void getRecentNotes(long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            sendMessage(obtainMessage(5064, bundle));
        }

        private void handleGetRecentNotes(Bundle data) {
            long providerId = data.getLong("providerId");
            if (providerId > 0) {
                Call<String> call = mProApiClient.getRecentNotes(providerId);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        String notesResponse = response.body();
                        if (!TextUtils.isEmpty(notesResponse)) {
                            ArrayList<String> notesList = Lists.newArrayList();
                            // strip the surrounding brackets, then the outer quotes, and split on "," between entries
                            String notesStr = notesResponse.substring(1, notesResponse.length() - 1);
                            // A body of [] leaves notesStr empty, so SUCCESS is sent with an empty
                            // list. Only an empty or null body sends FAILURE.
                            if (!TextUtils.isEmpty(notesStr)) {
                                // For a body of ["a","b"], notesStr is "a","b". Dropping its first
                                // and last quote gives a","b, which splits into a and b.
                                String[] notes = notesStr.substring(1, notesStr.length() - 1).split("\",\"");
                                for (String n : notes) {
                                    notesList.add(n);
                                }
                            }
                            Intent i = new Intent("smithpro.event.GET_RECENT_NOTES.SUCCESS");
                            i.putStringArrayListExtra("smithpro.extra.GET_RECENT_NOTES.NOTES", notesList);
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.GET_RECENT_NOTES.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.GET_RECENT_NOTES.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.GET_RECENT_NOTES.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        public void sendQuote(long projectId, long quoteId, long userId, int quotePrice, String notes, boolean freeOnSite) {
            Bundle bundle = new Bundle();
            bundle.putLong("projectId", projectId);
            bundle.putLong("quoteId", quoteId);
            bundle.putLong("userId", userId);
            bundle.putInt("quotePrice", quotePrice);
            bundle.putString("quoteNotes", notes);
            bundle.putBoolean("freeOnSite", freeOnSite);
            sendMessage(obtainMessage(5065, bundle));
        }

        private void handleSendQuote(Bundle data) {
            long projectId = data.getLong("projectId");
            long quoteId = data.getLong("quoteId");
            long userId = data.getLong("userId");
            int quotePrice = data.getInt("quotePrice");
            String notes = data.getString("quoteNotes");
            boolean freeOnSite = data.getBoolean("freeOnSite");
            // Price and notes are not checked here. Notes stay null when the caller passed null.
            if (projectId > 0 && quoteId > 0 && userId > 0) {
                // The client takes the quote id before the project id, the reverse of the order
                // this method stores them, with the fixed 0 after the user id.
                Call<String> call = mProApiClient.sendQuote(quoteId, projectId, userId, 0, quotePrice, notes, freeOnSite);
                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        String strResponse = response.body();
                        // Only a body equal to "success", in any letter case, counts as SUCCESS.
                        // Any other text, including an empty body, sends FAILURE.
                        if (!TextUtils.isEmpty(strResponse) && strResponse.equalsIgnoreCase("success")) {
                            Intent i = new Intent("smithpro.event.SEND_QUOTE.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        } else {
                            Intent i = new Intent("smithpro.event.SEND_QUOTE.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent i = new Intent("smithpro.event.SEND_QUOTE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
                    }
                });
            } else {
                Intent i = new Intent("smithpro.event.SEND_QUOTE.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
        }

        /**
         * Posts message 5066 with the provider id under the same key the other handlers read.
         */
        public void getChatList(long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            sendMessage(obtainMessage(5066, bundle));
        }
    }
}
