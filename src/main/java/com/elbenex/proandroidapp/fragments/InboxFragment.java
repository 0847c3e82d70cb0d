/*
 * Builds an inbox with one row per chat project from chats cached in Realm. Each row summarizes
 * the project's newest chat, its unread count and the sender's display name. onCreate opens a
 * Realm, subscribes to its change notifications and requests the chat list, and each notification
 * rebuilds the rows through updateList while a view exists. Pull-to-refresh repeats the request,
 * and the success or failure broadcast or a delayed timeout Runnable ends the spinner. Tapping a
 * row opens that project's chat.
 */
package com.elbenex.proandroidapp.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.adapters.InboxAdapter;
import com.elbenex.proandroidapp.api.model.Chat;
import com.elbenex.proandroidapp.api.model.ChatListItem;
import com.elbenex.proandroidapp.api.model.ChatProject;
import com.elbenex.proandroidapp.api.model.ChatUser;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.ui.Interactions;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.google.common.collect.Lists;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

public class InboxFragment extends Fragment {

    @Bind(R.id.inbox_list)
    ListView mInboxList;

    @Bind(R.id.inbox_label_empty_list)
    TextView mEmptyListMsg;

    @Bind(R.id.inbox_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Created in onCreate and reused by pull-to-refresh.
     */
    ApiServiceClient mClient;
    /**
     * Replaced on every updateList call.
     */
    InboxAdapter mAdapter;
    /**
     * Opened in onCreate and closed in onDestroy; all of updateList's queries run on it.
     */
    Realm mRealm;

    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {
            // Rebuilds everything on any write to this Realm, including writes unrelated to chats.
            // Skipped while no view is bound; onCreateView rebuilds the list.
            if (mInboxList != null) {
                updateList();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRealm();

        mClient = new ApiServiceClient(getActivity());
        // mRefresh starts false, so the outcome broadcast of this first request changes no UI.
        mClient.getChatList(ProviderUtils.getCurrentProviderId(getActivity()));

        // Registered for the fragment's whole lifetime. onDestroyView clears mRefresh so that
        // later broadcasts leave the unbound mSwipeRefresh alone.
        registerListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }

        unregisterListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        // Must precede updateList, which writes to mInboxList and mEmptyListMsg.
        ButterKnife.bind(this, view);

        updateList();

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mClient.getChatList(ProviderUtils.getCurrentProviderId(getActivity()));
                // Marks the refresh as pending so the matching broadcast stops the spinner.
                mRefresh = true;
                // stop the spinner and report an error if no answer arrives within 10 seconds
                mHandler.postDelayed(mRefreshDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any queued timeout before unbind nulls the mSwipeRefresh it would touch.
        mHandler.removeCallbacks(mRefreshDialogRunnable);
        mRefresh = false;
        ButterKnife.unbind(this);
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    /**
     * For each ChatProject it queries chats with that projectId sorted by chatDate descending, and
     * projects with no chats get no row. For example, chats A (newest, viewed), B (unviewed, from
     * user) and C (unviewed, not from user) give lastMessage from A and numUnreadMessages 1.
     */
    private void updateList() {
        ArrayList<ChatListItem> chatListItems = Lists.newArrayList();
        RealmQuery<ChatProject> chatProjectQuery = mRealm.where(ChatProject.class);
        RealmResults<ChatProject> chatProjectResults = chatProjectQuery.findAll();

        // With zero projects the empty message shows. If projects exist but none has chats, the
        // list shows zero rows and the message stays hidden.
        if (chatProjectResults.size() > 0) {
            for (ChatProject cp : chatProjectResults) {
                RealmQuery<Chat> chatQuery = mRealm.where(Chat.class);
                chatQuery.equalTo("projectId", cp.getId());

                RealmResults<Chat> chatResults = chatQuery.findAll();
                chatResults.sort("chatDate", false);

                if (chatResults.size() > 0) {
                    // After the descending sort, first() is the newest chat.
                    Chat c = chatResults.first();

                    ChatListItem cli = new ChatListItem();
                    cli.chatId = c.getId();
                    cli.projectId = cp.getId();
                    cli.userId = c.getUserId();
                    cli.projectName = cp.getName();

                    int numUnread = 0;
                    for (Chat cCount : chatResults) {
                        // Only chats that are both not viewed and from the user count as unread.
                        if (cCount.isViewed() == false && cCount.isFromUser() == true) {
                            numUnread++;
                        }
                    }

                    cli.numUnreadMessages = numUnread;
                    cli.lastMessage = c.getChatMessage();
                    cli.lastViewed = c.getLastViewed();
                    cli.chatDate = c.getChatDate();

                    // The sender is looked up by the newest chat's userId.
                    RealmQuery<ChatUser> chatUserQuery = mRealm.where(ChatUser.class);
                    chatUserQuery.equalTo("id", c.getUserId());

                    RealmResults<ChatUser> chatUserResults = chatUserQuery.findAll();

                    if (chatUserResults.size() > 0) {
                        ChatUser cu = chatUserResults.first();

                        // empty and anonymous names are shown as private
                        if (TextUtils.isEmpty(cu.getName()) || cu.getName().startsWith("anon-")) {
                            cli.userName = getString(R.string.project_detail_user_private);
                        } else {
                            cli.userName = cu.getName();
                        }

                        cli.userProfileUrl = cu.getProfileImageUrl();
                    } else {
                        // With no matching ChatUser, the row falls back to the private label and
                        // an empty image URL.
                        cli.userName = getString(R.string.project_detail_user_private);
                        cli.userProfileUrl = "";
                    }

                    chatListItems.add(cli);
                }

            }

            // The click listener reads mAdapter when tapped, so it sees the rows of the latest
            // rebuild.
            mAdapter = new InboxAdapter(getActivity());
            mAdapter.setChatItems(chatListItems);

            mInboxList.setAdapter(mAdapter);
            mInboxList.setVisibility(View.VISIBLE);
            mInboxList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ChatListItem cliClick = mAdapter.getItem(position);
                    // Opens the chat using the project id and name stored in the tapped row.
                    Interactions.startChatActivity(getActivity(), cliClick.projectId,
                            cliClick.projectName, false, ActivityConstants.CHAT_REQUEST_CODE);
                }
            });

            mEmptyListMsg.setVisibility(View.GONE);
        } else {
            mInboxList.setVisibility(View.GONE);
            mEmptyListMsg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Listens on the app-local broadcast bus for the two outcomes of getChatList.
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("smithpro.event.GET_CHAT_LIST.SUCCESS");
        filter.addAction("smithpro.event.GET_CHAT_LIST.FAILURE");

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRegisterListener, filter);
    }

    private void unregisterListener() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRegisterListener);
    }

    /**
     * Bound to the constructing thread's Looper, where the timeout later runs.
     */
    protected Handler mHandler = new Handler();
    /**
     * Ends the pending refresh, stops the spinner and reports a connection error. It also drops
     * any further copies that repeated pulls have queued.
     */
    protected Runnable mRefreshDialogRunnable = new Runnable() {
        @Override
        public void run() {
            mRefresh = false;
            mSwipeRefresh.setRefreshing(false);

            if (mHandler != null && mRefreshDialogRunnable != null) {
                mHandler.removeCallbacks(mRefreshDialogRunnable);
            }

            ToastUtils.showToast(getActivity(), R.string.general_connection_error, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Set by pull-to-refresh and cleared by the first broadcast, the timeout or onDestroyView.
     */
    boolean mRefresh = false;
    /**
     * Success stops the spinner and cancels the timeout, and failure also shows the error toast.
     * Both are ignored when no refresh is pending.
     */
    private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String act = intent.getAction();

            if ("smithpro.event.GET_CHAT_LIST.SUCCESS".equals(act)) {
                if (mRefresh) {
                    mRefresh = false;
                    mSwipeRefresh.setRefreshing(false);

                    if (mHandler != null && mRefreshDialogRunnable != null) {
                        mHandler.removeCallbacks(mRefreshDialogRunnable);
                    }
                }
            } else if ("smithpro.event.GET_CHAT_LIST.FAILURE".equals(act)) {
                if (mRefresh) {
                    mRefresh = false;
                    mSwipeRefresh.setRefreshing(false);

                    if (mHandler != null && mRefreshDialogRunnable != null) {
                        mHandler.removeCallbacks(mRefreshDialogRunnable);
                    }

                    ToastUtils.showToast(getActivity(), R.string.general_connection_error, Toast.LENGTH_SHORT);
                }
            }
        }
    };
}
