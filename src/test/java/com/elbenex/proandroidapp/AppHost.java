package com.elbenex.proandroidapp;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.elbenex.proandroidapp.utils.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import server.ProServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The system's part that Robolectric only records: creates each started service once, delivers each start intent,
 * and idles the service worker loopers and the main looper until the broadcasts they send have arrived.
 * Shared by the tests and the start.
 */
public class AppHost {
    private final Map<Class<?>, Service> mServices = new HashMap<>();
    private int mStartId;
    public final ProServer server = new ProServer();

    /** Starts the replacement server on a free port of 127.0.0.1 and points the app's base-URL setting at it. */
    public AppHost start() throws Exception {
        server.start(0);
        Preferences.setBaseUrl(RuntimeEnvironment.getApplication(), server.baseUrl());
        return this;
    }

    public void stop() {
        for (Service service : mServices.values()) {
            service.onDestroy();
        }
        server.stop();
    }

    /** Runs started services and their work until nothing is left to deliver. */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 200; round++) {
            boolean worked = false;
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                deliver(intent);
                worked = true;
            }
            while ((intent = shadowOf(app).getNextStoppedService()) != null) {
                Service service = mServices.remove(intent.getComponent() == null ? null : classOf(intent));
                if (service != null) {
                    service.onDestroy();
                }
            }
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive() && !shadowOf(looper).isIdle()) {
                    shadowOf(looper).idle();
                    worked = true;
                }
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                worked = true;
            }
            if (!worked) {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Intent intent) {
        Class<? extends Service> type = (Class<? extends Service>) classOf(intent);
        Service service = mServices.get(type);
        if (service == null) {
            service = Robolectric.buildService(type).create().get();
            mServices.put(type, service);
        }
        service.onStartCommand(intent, 0, ++mStartId);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
