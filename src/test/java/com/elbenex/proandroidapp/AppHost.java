package com.elbenex.proandroidapp;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.elbenex.proandroidapp.utils.Preferences;
import com.squareup.okhttp.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import retrofit.Retrofit;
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
            if (!worked && !awaitCalls()) {
                return;
            }
        }
    }

    /**
     * Waits while a started service's Retrofit client has calls in flight; OkHttp counts a call until its callback is
     * posted to the main looper. True when a callback has arrived.
     */
    private boolean awaitCalls() {
        for (int i = 0; i < 2000 && callRunning(); i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    private boolean callRunning() {
        try {
            for (Service service : mServices.values()) {
                for (Field field : service.getClass().getDeclaredFields()) {
                    field.setAccessible(true);
                    Object api = field.get(service);
                    if (api != null && Proxy.isProxyClass(api.getClass())
                            && Proxy.getInvocationHandler(api).getClass().getEnclosingClass() == Retrofit.class) {
                        Field retrofit = Proxy.getInvocationHandler(api).getClass().getDeclaredField("this$0");
                        retrofit.setAccessible(true);
                        Dispatcher calls = ((Retrofit) retrofit.get(Proxy.getInvocationHandler(api))).client().getDispatcher();
                        if (calls.getRunningCallCount() + calls.getQueuedCallCount() > 0) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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
