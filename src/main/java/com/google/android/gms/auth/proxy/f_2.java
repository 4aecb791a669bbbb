/*
 * Builds the client for an Api. buildClient casts the untyped options to c_2 and passes them, with
 * all other arguments unchanged, to a new e.d.a.b.b.d.b, which it returns.
 */
package com.google.android.gms.auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class f_2 extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options that are not a c_2 make this cast throw a ClassCastException; null passes the
        // cast and is forwarded as null.
        e.d.a.b.b.d.b client = new e.d.a.b.b.d.b(context, looper, clientSettings, (c_2) options, connectionCallbacks, connectionFailedListener);
        return client;
    }
}
