// Stand-in of Realm's configuration for the in-memory Realm in this folder: there is no file or
// schema to configure, so a configuration only marks that setDefaultConfiguration was called.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
