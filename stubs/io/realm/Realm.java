// In-memory stand-in of Realm's API for running on the JVM: Realm's native library is built for
// Android only and cannot load here. Every instance works on one shared in-memory store. Writes
// need a transaction; a commit tells the change listeners (asFlowable) on the looper thread they were
// added on (RealmStore.onLooperOf), and async transactions run at once on the calling thread.
package io.realm;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    final RealmStore store;
    private volatile boolean closed;
    private boolean inTransaction;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * Realm hands out one reference-counted instance per thread for the same configuration. Here
     * each call makes a new instance over the shared store, with its own transaction flag and
     * closed state, so closing one leaves the others open.
     */
    public static Realm getDefaultInstance() {
        return new Realm(RealmStore.DEFAULT);
    }

    /** Nothing to load: the store lives in memory. */
    public static void init(android.content.Context context) {
    }

    /** Every instance shares the one in-memory store, so the configuration changes nothing. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    // ---- transactions

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction.");
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        List<Runnable> notifications;
        try {
            notifications = store.commit();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
        for (Runnable r : notifications) r.run();
    }

    public void cancelTransaction() {
        checkInTransaction();
        try {
            store.rollback();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        if (isInTransaction()) commitTransaction();
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null);
    }

    /**
     * Realm runs the transaction on a background thread, calls onSuccess later on the caller's
     * looper, and refuses callbacks on a thread with no looper. Here onSuccess runs before the
     * method returns, and no looper is needed.
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransaction(transaction);
        if (onSuccess != null) onSuccess.onSuccess();
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        };
    }

    // ---- writing

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkInTransaction();
        return (E) store.copy(RealmStore.asObject(object), false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkInTransaction();
        RealmObject o = RealmStore.asObject(object);
        if (RealmStore.primaryKey(o.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + o.getClass());
        }
        return (E) store.copy(o, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        store.copy(RealmStore.asObject(object), true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (RealmModel object : objects) store.copy(RealmStore.asObject(object), true, done);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        RealmObject o = RealmStore.asObject(realmObject);
        if (!o.isManaged() || !o.isValid()) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        return (E) store.detach(o, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E e : realmObjects) {
            RealmObject o = RealmStore.asObject(e);
            if (!o.isManaged() || !o.isValid()) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            out.add((E) store.detach(o, done));
        }
        return out;
    }

    public void deleteAll() {
        checkInTransaction();
        store.deleteAll();
    }

    // ---- instance

    /** The in-memory store is always current, so there is nothing to refresh. */
    public void refresh() {
        checkOpen();
    }

    /** Writes the stored objects as text, one a line; the destination must not exist yet. */
    public void writeCopyTo(File destination) {
        checkOpen();
        if (destination.exists()) throw new IllegalArgumentException("The destination file already exists: " + destination);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(destination), StandardCharsets.UTF_8)) {
            store.dump(out);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + destination, e);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) return;
        if (inTransaction) cancelTransaction();
        closed = true;
    }

    /**
     * Only the closed state is checked. Unlike Realm, which throws when an instance is used from a
     * thread other than the one that opened it, this stub makes no thread check.
     */
    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }
}
