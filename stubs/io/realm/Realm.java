// Stand-in for Realm 0.8x (not served, native): an in-memory object store. Stores live per configuration
// name for the life of the process; instances are counted per thread; managed objects are the generated
// io.realm.<Model>RealmProxy classes bound to table rows.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    /** The stored model classes; a model whose proxy is absent is skipped. */
    private static final String[] MODELS = {"ActiveQuote", "Admin", "AdminChat", "Category", "Chat",
            "ChatProject", "ChatQuote", "ChatUser", "Client", "Contract", "Estimate", "Invoice",
            "InvoicePayment", "Lead", "Portfolio", "PortfolioPhoto", "ProSetting", "Product",
            "Provider", "Tax"};

    private static class Store {
        ImplicitTransaction group;
        long version;
        final ReentrantLock writeLock = new ReentrantLock();
        final List<Realm> open = new CopyOnWriteArrayList<Realm>();
    }

    private static final Map<String, Store> STORES = new HashMap<String, Store>();
    private static final ThreadLocal<Map<String, Realm>> THREAD_REALMS = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<String, Realm>();
        }
    };

    private final RealmConfiguration configuration;
    private final Store store;
    private final Map<String, Realm> threadRealms;
    private final Handler handler;
    private final List<RealmChangeListener> listeners = new CopyOnWriteArrayList<RealmChangeListener>();
    private int references;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
        threadRealms = THREAD_REALMS.get();
        handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
    }

    /** The same thread gets the same instance until it has closed it as often as it got it. */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Realm realm = THREAD_REALMS.get().get(configuration.name);
        if (realm == null) {
            Store store = STORES.get(configuration.name);
            boolean fresh = store == null;
            if (fresh) {
                store = new Store();
                store.group = new ImplicitTransaction(configuration.name);
                store.version = configuration.schemaVersion;
                STORES.put(configuration.name, store);
            }
            realm = new Realm(configuration, store);
            if (fresh) {
                for (Class<?> proxy : proxyClasses()) {
                    invoke(proxy, "initTable", new Class<?>[]{ImplicitTransaction.class}, store.group);
                }
            } else if (store.version < configuration.schemaVersion && configuration.migration != null) {
                realm.beginTransaction();
                store.version = configuration.migration.execute(realm, store.version);
                realm.commitTransaction();
            }
            for (Class<?> proxy : proxyClasses()) {
                invoke(proxy, "validateTable", new Class<?>[]{ImplicitTransaction.class}, store.group);
            }
            realm.threadRealms.put(configuration.name, realm);
            store.open.add(realm);
        }
        realm.references++;
        return realm;
    }

    /** Drops the stored data of a configuration, and this thread's open instance of it. */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        // This stub deletes even while instances are open. Only this thread's instance leaves the
        // map, and any instance still held keeps the dropped Store. Realm instead throws
        // IllegalStateException while any instance of the configuration is still open.
        THREAD_REALMS.get().remove(configuration.name);
        return STORES.remove(configuration.name) != null;
    }

    private static List<Class<?>> proxyClasses() {
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (String model : MODELS) {
            try {
                classes.add(Class.forName("io.realm." + model + "RealmProxy"));
            } catch (ClassNotFoundException e) {
                // model not built
            }
        }
        return classes;
    }

    private static Class<?> proxyClass(Class<?> model) {
        try {
            return Class.forName("io.realm." + model.getSimpleName() + "RealmProxy");
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(model + " is not part of the schema for this Realm");
        }
    }

    private static Object invoke(Class<?> type, String method, Class<?>[] parameterTypes, Object... args) {
        try {
            return type.getMethod(method, parameterTypes).invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void close() {
        if (--references > 0) return;
        closed = true;
        threadRealms.remove(configuration.name);
        store.open.remove(this);
        listeners.clear();
    }

    void checkIfValid() {
        // This stub refuses only a closed instance. Realm also throws IllegalStateException when
        // an instance is used from a thread other than the one that opened it.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    public String getPath() {
        // Gives the configuration name, not the file path that Realm's getPath returns, since this
        // stub writes nothing to disk.
        return configuration.name;
    }

    public Table getTable(Class<? extends RealmObject> clazz) {
        return store.group.getTable("class_" + clazz.getSimpleName());
    }

    public void beginTransaction() {
        checkIfValid();
        store.writeLock.lock();
    }

    /** Ends the write and tells the listeners of every open instance of this store, each on its own thread. */
    public void commitTransaction() {
        store.writeLock.unlock();
        for (final Realm realm : store.open) {
            Runnable notify = new Runnable() {
                @Override
                public void run() {
                    if (realm.closed) return;
                    for (RealmChangeListener listener : realm.listeners) {
                        listener.onChange();
                    }
                }
            };
            if (realm.handler == null || realm.handler.getLooper() == Looper.myLooper()) {
                notify.run();
            } else {
                realm.handler.post(notify);
            }
        }
    }

    public void addChangeListener(RealmChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener listener) {
        listeners.remove(listener);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Class<?> model = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        return (E) invoke(proxyClass(model), "copyOrUpdate", new Class<?>[]{Realm.class, model, boolean.class, Map.class},
                this, object, true, new HashMap<RealmObject, RealmObjectProxy>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<E>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    <E extends RealmObject> E createObject(Class<E> clazz) {
        Table table = getTable(clazz);
        return get(clazz, table.getUncheckedRow(table.addEmptyRow()));
    }

    <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKey) {
        Table table = getTable(clazz);
        long key = ((Number) primaryKey).longValue();
        if (table.findFirstLong(table.getPrimaryKey(), key) != -1) {
            throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        E object = createObject(clazz);
        object.row.setLong(table.getPrimaryKey(), key);
        return object;
    }

    /** A proxy of the model bound to the row. */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E get(Class<E> clazz, Row row) {
        try {
            E object = (E) proxyClass(clazz).getConstructor().newInstance();
            object.realm = this;
            object.row = row;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
