// Stand-in for Realm's io.realm.Realm (realm-android-library), whose native core does not load
// here: a working object store, written for this project's callers. Each configuration (by name)
// has one store, kept in memory for the life of the process. Objects handed to insert or
// insertOrUpdate are copied in (linked objects and lists too); queries return the stored
// (managed) objects, so a setter on one inside a transaction changes the stored row;
// copyFromRealm returns detached copies. A field marked @PrimaryKey identifies the row, so
// insertOrUpdate replaces it and insert refuses a second one. Writes must happen inside a
// transaction, one writer at a time. On an error, a transaction takes back the rows it inserted
// or deleted; values set on managed objects stay.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "realm-async");
        thread.setDaemon(true);
        return thread;
    });

    final Store store;
    private final RealmConfiguration configuration;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            store = STORES.computeIfAbsent(configuration.name, name -> new Store());
        }
    }

    /** Keeps the context and makes a configuration named "default.realm" the default. */
    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = Objects.requireNonNull(configuration, "A non-null RealmConfiguration must be provided");
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException(applicationContext == null
                    ? "Call `Realm.init(Context)` before calling this method."
                    : "Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return new Realm(defaultConfiguration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        return store.add(Store.newInstance(clazz));
    }

    public void insert(RealmModel object) {
        checkInTransaction();
        store.manage(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        store.manage(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        for (RealmModel object : objects) {
            store.manage(object, true);
        }
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (!(object instanceof RealmObject) || ((RealmObject) object).store != store) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return Store.detach(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /** Runs the transaction as the one writer of the store; on an error its inserts and deletes are taken back. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        Map<Class<?>, List<RealmObject>> before = store.copyTables();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.restore(before);
            throw e;
        } finally {
            store.writeLock.unlock();
        }
        store.notifyListeners();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkOpen();
        Looper looper = Looper.myLooper();
        if ((onSuccess != null || onError != null) && looper == null) {
            throw new IllegalStateException("Callback cannot be delivered on current thread.");
        }
        Handler handler = looper == null ? null : new Handler(looper);
        ASYNC.execute(() -> {
            try (Realm background = new Realm(configuration)) {
                background.executeTransaction(transaction);
            } catch (Throwable e) {
                if (onError != null) {
                    handler.post(() -> onError.onError(e));
                } else {
                    e.printStackTrace();
                }
                return;
            }
            if (onSuccess != null) {
                handler.post(onSuccess::onSuccess);
            }
        });
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        store.checkWriting();
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
