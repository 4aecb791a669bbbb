/*
 * At class load, builds an Api named Auth.PROXY_API from a fresh client key and an f_2 builder,
 * and exposes it in c next to an e_2 instance in d.
 */
package com.google.android.gms.auth.proxy;

import com.google.android.gms.common.api.Api;

import e.d.a.b.b.d.e_2;

public final class b {
    private static final Api.ClientKey<e.d.a.b.b.d.b> a;
    private static final Api.AbstractClientBuilder<e.d.a.b.b.d.b, c_2> b;
    public static final Api<c_2> c;
    public static final com.google.android.gms.auth.a.e.a d;

    static {
        a = new Api.ClientKey<>();
        b = new f_2();
        // a and b must already be assigned here, because the Api is built from both.
        c = new Api<>("Auth.PROXY_API", b, a);
        d = new e_2();
    }

}
