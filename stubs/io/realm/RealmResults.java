// In-memory stand-in of Realm's API for running on the JVM: the live result of a query. It runs
// its query again whenever the store has changed since it last looked.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Supplier<List<E>> query;
    private List<E> items;
    private long computedAt = -1;

    RealmResults(Realm realm, Supplier<List<E>> query) {
        this.realm = realm;
        this.query = query;
    }

    List<E> snapshot() {
        synchronized (realm.store) {
            long version = realm.store.version();
            if (version != computedAt) {
                items = query.get();
                computedAt = version;
            }
            return items;
        }
    }

    @Override
    public E get(int index) {
        return snapshot().get(index);
    }

    @Override
    public int size() {
        return snapshot().size();
    }

    @Override
    public Iterator<E> iterator() {
        return snapshot().iterator();
    }

    /** Async queries run at once in the stand-in, so results are always loaded. */
    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public E first() {
        List<E> items = snapshot();
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(0);
    }

    public boolean deleteAllFromRealm() {
        realm.store.checkWrite();
        List<E> items = snapshot();
        for (E e : items) realm.store.delete((RealmObject) e);
        return !items.isEmpty();
    }

    /** Emits these results now and again after each commit that changed them or one of their objects. */
    public Flowable<RealmResults<E>> asFlowable() {
        final RealmResults<E> self = this;
        return Flowable.create(e -> {
            final FlowableEmitter<RealmResults<E>> emitter = e.serialize();
            final Object[] last = {snapshot()};
            final android.os.Looper looper = android.os.Looper.myLooper();
            final RealmStore.Listener listener = changed -> {
                List<E> now = snapshot();
                List<?> before = (List<?>) last[0];
                last[0] = now;
                boolean fire = now.size() != before.size();
                for (int i = 0; !fire && i < now.size(); i++) {
                    fire = now.get(i) != before.get(i) || changed.contains(now.get(i));
                }
                return fire && !realm.isClosed() ? RealmStore.onLooperOf(looper, () -> emitter.onNext(self)) : null;
            };
            realm.store.listeners.add(listener);
            emitter.setCancellable(() -> realm.store.listeners.remove(listener));
            emitter.onNext(self);
        }, BackpressureStrategy.LATEST);
    }
}
