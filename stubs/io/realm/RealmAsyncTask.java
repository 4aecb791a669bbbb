// In-memory stand-in of Realm's API for running on the JVM: the handle that
// Realm.executeTransactionAsync returns. The stand-in runs the transaction before returning, so
// there is nothing left to cancel.
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
