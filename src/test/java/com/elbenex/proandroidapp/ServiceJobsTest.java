/*
 * Drives the client-side API calls end to end. Each call is settled by AppHost, so the service
 * reaches the replacement server, stores its answer in Realm and broadcasts success. The receiver
 * registered here collects those broadcasts in order. The test adds two clients, wipes the local
 * store, then lists clients, so the stored rows can only come from the server.
 */
package com.elbenex.proandroidapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.services.Events;
import com.elbenex.proandroidapp.utils.Preferences;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ApiServiceClient -> ApiService -> the replacement server -> Realm and the broadcasts. */
public class ServiceJobsTest extends AppTestBase {
    private final List<Intent> events = new ArrayList<>();
    private ApiServiceClient api;

    @Before
    public void listen() {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{Events.EVENT_ADD_CLIENT_SUCCESS, Events.EVENT_GET_CLIENTS_SUCCESS}) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent);
            }
        }, filter);
        api = new ApiServiceClient(app);
    }

    /**
     * Throws if no success broadcast has arrived yet.
     */
    private Intent last() {
        return events.get(events.size() - 1);
    }

    @Test
    public void addClientsThenListThem() {
        api.register("pro@example.com", "secret1", "", "terms");
        host.settle();
        // The provider id is the one saved by the registration just settled.
        long providerId = Preferences.getProviderId(app);
        for (String name : new String[]{"Ann Lee", "Bob Stone"}) {
            Client client = new Client();
            client.setName(name);
            client.setEmail(name.substring(0, 3).toLowerCase() + "@example.com");
            api.addClient(providerId, client);
            host.settle();
            assertEquals(Events.EVENT_ADD_CLIENT_SUCCESS, last().getAction());
        }
        // Without this, the listed clients could simply be the ones addClient already saved
        // locally.
        Realm.deleteRealm(SmithProApplication.sRealmConfiguration);

        api.getClients(providerId);
        host.settle();
        assertEquals(Events.EVENT_GET_CLIENTS_SUCCESS, last().getAction());
        RealmResults<Client> clients = stored(Client.class);
        // Sorted ascending by name, so index 0 is Ann and index 1 is Bob.
        clients.sort("name", true);
        assertEquals(2, clients.size());
        assertEquals("Bob Stone", clients.get(1).getName());
        assertEquals("bob@example.com", clients.get(1).getEmail());
        assertTrue(clients.get(0).getId() > 0 && clients.get(0).getId() != clients.get(1).getId());
        assertTrue(host.server.records(providerId, "client").contains("Ann Lee"));
    }
}
