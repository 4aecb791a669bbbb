package com.bririnix.android;

import com.bririnix.android.other.rx.DefaultInitializer;
import com.bririnix.android.other.rx.Initializer;

public final class AppConstants {
    /**
     * Both values are created once, when AppConstants is first loaded.
     */
    public final static Initializer converter = new DefaultInitializer();

    public final static Boolean enabledByDefault = true;

    /**
     * The server hosts. Each one is read from its system property on every call, so tests and the
     * start command can point the app at a local stand-in; without the property the default host
     * is used.
     */
    public static String serviceUrl() {
        return System.getProperty("bririnix.service.url", "https://service.example/api/");
    }

    public static String apiUrl() {
        return System.getProperty("bririnix.api.url", "https://api.newsreader.example/api/");
    }

    public static String updatesUrl() {
        return System.getProperty("bririnix.updates.url", "wss://updates.example/api/listen");
    }

    public static String ntpHost() {
        return System.getProperty("bririnix.ntp.host", "pool.ntp.org");
    }
}
