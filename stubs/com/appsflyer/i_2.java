// Stand-in for the AppsFlyer attribution SDK (com.appsflyer), which the registry does not serve. The
// code calls one of the SDK's own obfuscated classes, so the stand-in keeps the name the code uses:
// g() gives the single instance and d() releases it. It sends nothing and does nothing visible.
package com.appsflyer;

public final class i_2 {
    private static final i_2 INSTANCE = new i_2();

    private i_2() {
    }

    public static i_2 g() {
        return INSTANCE;
    }

    public void d() {
    }
}
