/*
 * Lists every stored client in ascending name order, using ClientAdapter over live Realm results.
 * An empty-list message is shown or hidden on load and again after each Realm change. Picking a
 * client returns its id to the caller as an OK result and closes the screen.
 */
package com.elbenex.proandroidapp.activities.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.adapters.ClientAdapter;
import com.elbenex.proandroidapp.api.model.Client;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ClientsActivity extends ChildActivity {

    @Bind(R.id.clients_list)
    ListView mClientsList;

    @Bind(R.id.clients_container_empty_list)
    View mEmptyListMsg;

    Realm mRealm;

    ClientAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clients);
        ButterKnife.bind(this);

        // initList queries mRealm, so the Realm must be opened first.
        initRealm();
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.removeChangeListener(mRealmListener);
            mRealm.close();
        }
    }

    private void initRealm() {
        mRealm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        mRealm.addChangeListener(mRealmListener);
    }

    private void initList() {
        RealmQuery<Client> query = mRealm.where(Client.class);
        RealmResults<Client> results =  query.findAll();
        // True means ascending order.
        results.sort("name", true);

        mAdapter = new ClientAdapter(this, results, true);
        mClientsList.setAdapter(mAdapter);

        // Zero clients shows the message; one or more hides it.
        if (results.size() > 0) {
            mEmptyListMsg.setVisibility(View.GONE);
        } else {
            mEmptyListMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the count through the adapter rather than running a new query, and only toggles the
     * message. mAdapter is assigned in onCreate, right after the listener is registered.
     */
    private RealmChangeListener mRealmListener = new RealmChangeListener() {
        @Override
        public void onChange() {
            if (mAdapter.getResultSize() > 0) {
                mEmptyListMsg.setVisibility(View.GONE);
            } else {
                mEmptyListMsg.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Returns the id under the extra key the caller reads, with RESULT_OK, then finishes.
     */
    public void onListItemClick(long clientId) {
        Intent i = new Intent();
        i.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT_ID", clientId);
        setResult(RESULT_OK, i);
        finish();
    }

}
