// Stand-in for Crashlytics (com.crashlytics.android), which the registry does not serve and which
// reports to a server this host does not have. It sends nothing and does nothing visible.
package com.crashlytics.android;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
    }

    public static void setString(String key, String value) {
    }

    public static void setUserIdentifier(String identifier) {
    }
}
