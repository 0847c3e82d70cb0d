package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.ProApiClient;
import com.elbenex.proandroidapp.api.SmithApiClient;
import com.elbenex.proandroidapp.api.model.Answer;
import com.elbenex.proandroidapp.api.model.Chat;
import com.elbenex.proandroidapp.api.model.ChatListResponse;
import com.elbenex.proandroidapp.api.model.ChatProject;
import com.elbenex.proandroidapp.api.model.ChatQuote;
import com.elbenex.proandroidapp.api.model.ChatResponse;
import com.elbenex.proandroidapp.api.model.ChatUser;
import com.elbenex.proandroidapp.api.model.Question;
import com.elbenex.proandroidapp.api.model.QuestionAnswerItem;
import com.elbenex.proandroidapp.api.model.QuestionAnswerResponse;
import com.elbenex.proandroidapp.api.model.Sales;
import com.elbenex.proandroidapp.utils.MediaUtils;
import com.google.common.collect.Lists;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

import timber.log.Timber;

public class ApiService extends Service {
    private SmithApiClient mSmithApiClient;
    private ProApiClient mProApiClient;

    /**
     * Callers use the public methods, which pack their arguments into a Bundle and post it with a
     * fixed what code from 5067 to 5075; the matching handle methods take that Bundle back. The
     * Bundle travels as the message's obj, not as its data bundle.
     */
    private class ClientHandler extends Handler {
        /**
         * A missing providerId reads as 0 from the Bundle, so the > 0 check also rejects an absent
         * value.
         */
        private void handleGetChatList(Bundle data) {
            long providerId = data.getLong("providerId");

            if (providerId > 0) {
                Call<ChatListResponse> call = mSmithApiClient.getChatList(providerId);
                call.enqueue(new retrofit.Callback<ChatListResponse>() {
                    @Override
                    public void onResponse(Response<ChatListResponse> response, Retrofit retrofit) {
                        // body() is null for an error status or an unreadable body, and both are
                        // reported as FAILURE.
                        ChatListResponse chatListResponse = response.body();
                        if (chatListResponse != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            ArrayList<Chat> chats = chatListResponse.getChats();
                            ArrayList<ChatProject> chatProjects = chatListResponse.getChatProjects();
                            ArrayList<ChatUser> chatUsers = chatListResponse.getChatUsers();

                            // Every stored chat, project and user is cleared before the new list
                            // is written, because copyToRealmOrUpdate only inserts or updates by
                            // primary key and would keep rows the server no longer returns.
                            realm.beginTransaction();
                            realm.where(Chat.class).findAll().clear();
                            realm.where(ChatProject.class).findAll().clear();
                            realm.where(ChatUser.class).findAll().clear();
                            realm.commitTransaction();

                            // The rewrite is a second transaction, so between the two commits
                            // readers see empty tables; if this one fails, the tables stay empty.
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(chats);
                            realm.copyToRealmOrUpdate(chatProjects);
                            realm.copyToRealmOrUpdate(chatUsers);
                            realm.commitTransaction();
                            // The Realm instance is local to this callback and is closed only
                            // after both transactions commit.
                            realm.close();

                            Intent intent = new Intent("smithpro.event.GET_CHAT_LIST.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);

                        } else {
                            Intent intent = new Intent("smithpro.event.GET_CHAT_LIST.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_CHAT_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });

            } else {
                Intent intent = new Intent("smithpro.event.GET_CHAT_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void getChatsByProject(long providerId, long projectId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("projectId", projectId);

            Message msg = obtainMessage(5067, data);
            sendMessage(msg);
        }

        private void handleGetChatsByProject(Bundle data) {
            long providerId = data.getLong("providerId");
            final long projectId = data.getLong("projectId");

            // Both ids must be positive; a missing key reads as 0 and fails the check.
            if (providerId > 0 && projectId > 0) {
                Call<ChatResponse> call = mSmithApiClient.getChatsByProject(providerId, projectId);
                call.enqueue(new retrofit.Callback<ChatResponse>() {
                    @Override
                    public void onResponse(Response<ChatResponse> response, Retrofit retrofit) {
                        ChatResponse chatResponse = response.body();

                        if (chatResponse != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            ArrayList<Chat> chats = chatResponse.getChats();
                            ChatQuote chatQuote = chatResponse.getQuote();

                            // Nothing is cleared unless both the chats and the quote arrived, so a
                            // partial response keeps the stored data for this project.
                            if (chats != null && chatQuote != null) {
                                realm.beginTransaction();
                                // Clearing is limited to this projectId, so chats and quotes of
                                // other projects survive.
                                realm.where(Chat.class).equalTo("projectId", projectId)
                                        .findAll()
                                        .clear();
                                realm.where(ChatQuote.class).equalTo("projectId", projectId)
                                        .findAll()
                                        .clear();
                                realm.commitTransaction();

                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(chats);
                                realm.copyToRealmOrUpdate(chatQuote);
                                realm.commitTransaction();
                                realm.close();

                                Intent intent = new Intent("smithpro.event.GET_CHATS_BY_PROJECT.SUCCESS");
                                LocalBroadcastManager.getInstance(ApiService.this)
                                        .sendBroadcast(intent);

                            } else {
                                // The Realm opened above is closed on this path too, since it was
                                // taken before the null checks.
                                realm.close();
                                Intent intent = new Intent("smithpro.event.GET_CHATS_BY_PROJECT.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this)
                                        .sendBroadcast(intent);
                            }
                        } else {
                            Intent intent = new Intent("smithpro.event.GET_CHATS_BY_PROJECT.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_CHATS_BY_PROJECT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });

            } else {
                Intent intent = new Intent("smithpro.event.GET_CHATS_BY_PROJECT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void uploadChatImage(Uri uri) {
            Bundle data = new Bundle();
            data.putParcelable("chatImageUri", uri);

            Message msg = obtainMessage(5068, data);
            sendMessage(msg);
        }

        private void handleUploadChatImage(Bundle data) {
            // A null Uri skips the upload entirely and sends no broadcast at all.
            Uri uri = data.getParcelable("chatImageUri");

            if (uri != null) {
                File chatImage = new File(uri.getPath());
                File chatImageResized = null;
                // Files over 300000 bytes are resized before upload; smaller ones are sent as they
                // are.
                if (chatImage.length() > 300000) {
                    chatImageResized = resizeImage(chatImage.getAbsolutePath(), chatImage.getName());
                }

                // A null result from resizeImage means the original file is uploaded instead.
                if (chatImageResized == null) {
                    chatImageResized = chatImage;
                } else {
                    // use the resized image
                    chatImage.delete();
                }

                // With inJustDecodeBounds only the header is read, so no pixel memory is
                // allocated; if the file cannot be decoded, outHeight and outWidth stay at -1 and
                // are broadcast like that.
                BitmapFactory.Options bo = new BitmapFactory.Options();
                bo.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(chatImageResized.getAbsolutePath(), bo);
                int photoHeight = bo.outHeight;
                int photoWidth = bo.outWidth;

                RequestBody fileForm = RequestBody.create(MediaType.parse("multipart/form-data"), chatImageResized);
                Map<String, RequestBody> map = new HashMap<>();
                // multipart part name that also carries the file name
                String truncatedFileName = "myfile\"; filename=\"" + chatImageResized.getName() + "\" ";
                // Retrofit writes the map key inside name="..." of the part's Content-Disposition
                // header, so the quotes in the key close that value and add a filename parameter;
                // a file name containing a double quote would break the header.
                map.put(truncatedFileName, fileForm);

                Call<String> call = mProApiClient.uploadChatImage(map);

                try {
                    // execute() blocks the handler's looper thread until the upload ends, so this
                    // handler must not run on the main thread, where Android rejects network
                    // calls.
                    Response<String> response = call.execute();
                    String chatImageUrl = response.body();
                    // A null or empty URL in the body counts as FAILURE even when the request
                    // itself completed.
                    if (!TextUtils.isEmpty(chatImageUrl)) {
                        Intent intent = new Intent("smithpro.event.UPLOAD_CHAT_IMAGE.SUCCESS");
                        intent.putExtra("smithpro.extra.UPLOAD_CHAT_IMAGE.URL", chatImageUrl);
                        intent.putExtra("smithpro.extra.UPLOAD_CHAT_IMAGE.HEIGHT", photoHeight);
                        intent.putExtra("smithpro.extra.UPLOAD_CHAT_IMAGE.WIDTH", photoWidth);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);

                    } else {
                        Intent intent = new Intent("smithpro.event.UPLOAD_CHAT_IMAGE.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                } catch (IOException ioe) {
                    Intent intent = new Intent("smithpro.event.UPLOAD_CHAT_IMAGE.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                // The uploaded file is deleted whether the upload succeeded, returned an empty
                // body or threw.
                chatImageResized.delete();
            }

            // The image cleanup runs even when no Uri was supplied.
            MediaUtils.clearImageFiles();
        }

        public void sendChat(long quoteId, String chatMessage) {
            Bundle data = new Bundle();
            data.putLong("quoteId", quoteId);
            data.putString("chatMessage", chatMessage);

            Message msg = obtainMessage(5069, data);
            sendMessage(msg);
        }

        private void handleSendChat(Bundle data) {
            long quoteId = data.getLong("quoteId");
            final String chatMessage = data.getString("chatMessage");

            // The message must be non-empty and the quote id positive; otherwise FAILURE is sent
            // without a request.
            if (quoteId > 0 && !TextUtils.isEmpty(chatMessage)) {
                Call<Chat> call = mSmithApiClient.sendChat(quoteId, chatMessage);
                call.enqueue(new retrofit.Callback<Chat>() {
                    @Override
                    public void onResponse(Response<Chat> response, Retrofit retrofit) {
                        Chat chat = response.body();
                        if (chat != null) {
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
                            realm.beginTransaction();
                            // The returned chat is merged in by primary key; no other stored chats
                            // are cleared.
                            realm.copyToRealmOrUpdate(chat);
                            realm.commitTransaction();
                            realm.close();

                            Intent intent = new Intent("smithpro.event.SEND_CHAT.SUCCESS");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.SEND_CHAT.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.SEND_CHAT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.SEND_CHAT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void deleteAppointment(long providerId, long quoteId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("quoteId", quoteId);

            Message msg = obtainMessage(5070, data);
            sendMessage(msg);
        }

        private void handleDeleteAppointment(Bundle data) {
            long providerId = data.getLong("providerId");
            long quoteId = data.getLong("quoteId");

            if (providerId > 0 && quoteId > 0) {
                Call<String> call = mProApiClient.deleteAppointment(providerId, quoteId);
                call.enqueue(new retrofit.Callback<String>() {
                    // onResponse fires for any HTTP status, so SUCCESS here only means the server
                    // answered, not that the appointment was deleted.
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent intent = new Intent("smithpro.event.DELETE_APPOINTMENT.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.DELETE_APPOINTMENT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.DELETE_APPOINTMENT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void undoDeleteAppointment(long providerId, long quoteId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("quoteId", quoteId);

            Message msg = obtainMessage(5071, data);
            sendMessage(msg);
        }

        private void handleUndoDeleteAppointment(Bundle data) {
            long providerId = data.getLong("providerId");
            long quoteId = data.getLong("quoteId");

            if (providerId > 0 && quoteId > 0) {
                Call<String> call = mProApiClient.undoDeleteAppointment(providerId, quoteId);
                call.enqueue(new retrofit.Callback<String>() {
                    // As with delete, any HTTP response, including an error status, is broadcast
                    // as SUCCESS.
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent intent = new Intent("smithpro.event.UNDO_DELETE_APPOINTMENT.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UNDO_DELETE_APPOINTMENT.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UNDO_DELETE_APPOINTMENT.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void getFaq(long providerId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);

            Message msg = obtainMessage(5072, data);
            sendMessage(msg);
        }

        private void handleGetFaq(Bundle data) {
            long providerId = data.getLong("providerId");

            if (providerId > 0) {
                Call<QuestionAnswerResponse> call = mSmithApiClient.getFaq(providerId);
                call.enqueue(new retrofit.Callback<QuestionAnswerResponse>() {
                    @Override
                    public void onResponse(Response<QuestionAnswerResponse> response, Retrofit retrofit) {
                        // Either a null response or a null body is treated as FAILURE.
                        if (response != null && response.body() != null) {

                            QuestionAnswerResponse qaResponse = response.body();
                            List<Question> questionList = qaResponse.questions;
                            List<Answer> answerList = qaResponse.answers;
                            ArrayList<QuestionAnswerItem> qaItems = Lists.newArrayList();

                            // Empty question or answer lists still succeed; only a null list is a
                            // FAILURE.
                            if (questionList != null && answerList != null) {
                                // pair each question with its first matching answer
                                for (Question question : questionList) {
                                    // A question with no matching answer keeps a null answer, and
                                    // every question is kept in server order.
                                    QuestionAnswerItem qaItem = new QuestionAnswerItem();
                                    qaItem.questionId = question.id;
                                    qaItem.question = question.question;
                                    // Each question scans the whole answer list, so the work grows
                                    // with questions times answers.
                                    for (Answer answer : answerList) {
                                        if (answer.questionId == question.id) {
                                            qaItem.answer = answer.answer;
                                            break;
                                        }
                                    }

                                    qaItems.add(qaItem);
                                }

                                Intent intent = new Intent("smithpro.event.GET_FAQ.SUCCESS");
                                // Parcels.wrap makes the plain list storable as a Parcelable
                                // extra.
                                intent.putExtra("smithpro.extra.GET_FAQ.QA", Parcels.wrap(qaItems));
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);

                            } else {
                                Intent intent = new Intent("smithpro.event.GET_FAQ.FAILURE");
                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            }
                        } else {
                            Intent intent = new Intent("smithpro.event.GET_FAQ.FAILURE");
                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_FAQ.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });

            } else {
                Intent intent = new Intent("smithpro.event.GET_FAQ.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void saveProAnswer(long providerId, long questionId, String proAnswer) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);
            bundle.putLong("questionId", questionId);
            bundle.putString("proAnswer", proAnswer);

            Message msg = obtainMessage(5073, bundle);
            sendMessage(msg);
        }

        private void handleSaveProAnswer(Bundle bundle) {
            long providerId = bundle.getLong("providerId");
            long questionId = bundle.getLong("questionId");
            String proAnswer = bundle.getString("proAnswer");

            // The answer text must be non-empty, and both ids must be positive.
            if (providerId > 0 && questionId > 0 && !TextUtils.isEmpty(proAnswer)) {
                Call<String> call = mProApiClient.saveProAnswer(providerId, questionId, proAnswer);
                call.enqueue(new retrofit.Callback<String>() {
                    // Any HTTP response counts as SUCCESS; the body is not inspected.
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent intent = new Intent("smithpro.event.SAVE_PRO_ANSWER.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.SAVE_PRO_ANSWER.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });

            } else {
                Intent intent = new Intent("smithpro.event.SAVE_PRO_ANSWER.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void getAllStatistics(long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);

            Message msg = obtainMessage(5074, bundle);
            sendMessage(msg);
        }

        private void handleGetAllStatistics(Bundle bundle) {
            long providerId = bundle.getLong("providerId");

            // The five requests run one after another on this thread and fill a single intent,
            // which is broadcast only if all of them finish.
            if (providerId > 0) {
                try {
                    Intent intent = new Intent("smithpro.event.GET_ALL_STATISTICS.SUCCESS");
                    Call<Sales> sSales = mSmithApiClient.getSales(providerId);
                    Response<Sales> response1 = sSales.execute();
                    Sales sales = response1.body();
                    // A null Sales body leaves the two sales extras absent rather than zero, so
                    // receivers must supply their own default.
                    if (sales != null) {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.TOTAL_SALES", sales.total);
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.OUTSTANDING_SALES", sales.outstanding);
                    }

                    Call<String> sQuotesSent = mProApiClient.getQuotesSent(providerId);
                    Response<String> response2 = sQuotesSent.execute();
                    String quotesSentInString = response2.body();
                    // An empty or null count body is reported as 0; a non-integer body such as
                    // "12.0" or one with spaces makes parseInt throw and turns the whole result
                    // into FAILURE.
                    if (!TextUtils.isEmpty(quotesSentInString)) {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_SENT",
                                Integer.parseInt(quotesSentInString));
                    } else {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_SENT", 0);
                    }

                    Call<String> sQuotesViewed = mProApiClient.getQuotesViewed(providerId);
                    Response<String> response3 = sQuotesViewed.execute();
                    String quotesViewedInString = response3.body();
                    if (!TextUtils.isEmpty(quotesViewedInString)) {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_VIEWED",
                                Integer.parseInt(quotesViewedInString));
                    } else {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_VIEWED", 0);
                    }

                    Call<String> sQuotesDeclined = mProApiClient.getQuotesDeclined(providerId);
                    Response<String> response4 = sQuotesDeclined.execute();
                    String quotesDeclinedInString = response4.body();
                    if (!TextUtils.isEmpty(quotesDeclinedInString)) {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_DECLINED",
                                Integer.parseInt(quotesDeclinedInString));
                    } else {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.QUOTES_DECLINED", 0);
                    }

                    Call<String> sTotalAppointments = mProApiClient.getTotalAppointments(providerId);
                    Response<String> response5 = sTotalAppointments.execute();
                    String totalAppointmentsInString = response5.body();
                    if (!TextUtils.isEmpty(totalAppointmentsInString)) {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.TOTAL_APPOINTMENT",
                                Integer.parseInt(totalAppointmentsInString));
                    } else {
                        intent.putExtra("smithpro.extra.GET_ALL_STATISTICS.TOTAL_APPOINTMENT", 0);
                    }

                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);

                } catch (IOException ie) {
                    Timber.w("IOException when getting statistics " + ie);
                    Intent intent = new Intent("smithpro.event.GET_ALL_STATISTICS.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                } catch (NumberFormatException ne) {
                    Timber.w("NumberFormatException when getting statistics " + ne);
                    Intent intent = new Intent("smithpro.event.GET_ALL_STATISTICS.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            } else {
                Intent intent = new Intent("smithpro.event.GET_ALL_STATISTICS.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        /**
         * Posts what code 5075 with only the providerId.
         */
        public void getAdminChats(long providerId) {
            Bundle bundle = new Bundle();
            bundle.putLong("providerId", providerId);

            Message msg = obtainMessage(5075, bundle);
            sendMessage(msg);
        }
    }
}
