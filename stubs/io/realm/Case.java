// In-memory stand-in of Realm's API for running on the JVM: case sensitivity of string conditions.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
