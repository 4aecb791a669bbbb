/*
 * Builds the client for an Api. buildClient casts the untyped options to a.a_2 and passes them,
 * with the other arguments unchanged, to a new e.d.a.b.b.c.f_2, which it returns.
 */
package com.google.android.gms.auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class g_2 extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options of any other type make this cast throw a ClassCastException; a null value passes
        // through to the constructor.
        e.d.a.b.b.c.f_2 client = new e.d.a.b.b.c.f_2(context, looper, clientSettings, (a.a_2) options, connectionCallbacks, connectionFailedListener);
        return client;
    }
}
