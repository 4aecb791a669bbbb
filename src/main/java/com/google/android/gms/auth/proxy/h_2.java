/*
 * A client builder for an Api whose options are GoogleSignInOptions. buildClient casts the options
 * and constructs an i_2 client from them and the other arguments. getImpliedScopes reports the
 * scopes the same options imply, with a fallback when no options are given.
 */
package com.google.android.gms.auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.i_2;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

final class h_2 extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A null options value passes this cast and reaches the i_2 constructor as null.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) options;
        i_2 i = new i_2(context, looper, clientSettings, googleSignInOptions, connectionCallbacks, connectionFailedListener);
        return i;
    }

    @Override
    public final List getImpliedScopes(Object options) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) options;
        // Null options give an empty list instead of a NullPointerException. Otherwise, the list
        // returned by the options object is passed back unchanged.
        if (googleSignInOptions != null) {
            return googleSignInOptions.i();
        } else {
            return Collections.emptyList();
        }
    }
}
