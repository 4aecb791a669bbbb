// In-memory stand-in of Realm's API for running on the JVM: sort order of RealmQuery.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
