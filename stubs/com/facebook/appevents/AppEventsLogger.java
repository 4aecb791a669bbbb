// Stand-in for Facebook's app-events logger (com.facebook.appevents). The served facebook-core needs an
// initialised SDK with an app id and Facebook's servers; this one sends nothing and does nothing visible.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void setUserID(String userID) {
    }

    public static void clearUserID() {
    }

    public void logEvent(String eventName, Bundle parameters) {
    }
}
