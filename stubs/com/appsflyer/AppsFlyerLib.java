// Stand-in for the AppsFlyer attribution SDK (com.appsflyer), which the registry does not serve and
// which reports to a server this host does not have. It sends nothing and does nothing visible.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void setCustomerUserId(String id) {
    }

    public void unregisterConversionListener() {
    }
}
