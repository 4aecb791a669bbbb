// In-memory stand-in of Realm's API for running on the JVM (Realm's native library is built for
// Android only). Marker interface of the classes Realm stores.
package io.realm;

public interface RealmModel {
}
