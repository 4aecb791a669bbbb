// In-memory stand-in of Realm's API for running on the JVM: base class of the stored classes. A
// managed object is the very instance the store keeps, so its fields are read and written directly.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

public abstract class RealmObject implements RealmModel {

    /** The store that manages this object, or null while it is unmanaged. */
    transient RealmStore realmStore;
    /** Set once the object is deleted from its store. */
    transient boolean realmDeleted;

    public final boolean isValid() {
        return realmStore == null || !realmDeleted;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public final boolean isManaged() {
        return realmStore != null;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    /** The stand-in loads synchronously, so every object is loaded. */
    public final boolean isLoaded() {
        return true;
    }

    public final void deleteFromRealm() {
        if (realmStore == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (realmDeleted) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        realmStore.checkWrite();
        realmStore.delete(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore.asObject(object).deleteFromRealm();
    }

    /** Emits this object now and again after each commit that changed it or an object it links to. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        if (realmStore == null) throw new IllegalArgumentException("Cannot create Observables from unmanaged RealmObjects");
        final E self = (E) this;
        final RealmStore store = realmStore;
        return Flowable.create(e -> {
            final FlowableEmitter<E> emitter = e.serialize();
            final android.os.Looper looper = android.os.Looper.myLooper();
            final RealmStore.Listener listener = changed -> changed.contains(self) ? RealmStore.onLooperOf(looper, () -> emitter.onNext(self)) : null;
            store.listeners.add(listener);
            emitter.setCancellable(() -> store.listeners.remove(listener));
            emitter.onNext(self);
        }, BackpressureStrategy.LATEST);
    }
}
