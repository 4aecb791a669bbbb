/*
 * Implements Initializer with both hooks doing nothing, so the context is ignored and the OkHttp
 * builder is left unchanged.
 */
package com.bririnix.android.other.rx;

import android.content.Context;

import okhttp3.OkHttpClient;

public class DefaultInitializer implements Initializer {

    @Override public void attach(Context context) {
        // no-op by default.
    }

    @Override public void configure(OkHttpClient.Builder builder) {
        // no-op by default.
    }
}
