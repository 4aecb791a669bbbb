// In-memory stand-in of Realm's API for running on the JVM: flags of copyToRealm and
// copyToRealmOrUpdate. The in-memory store takes every value as given, so no flag changes it.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
