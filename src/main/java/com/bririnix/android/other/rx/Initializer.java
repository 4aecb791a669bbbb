/*
 * Declares two hooks: one takes an Android Context, the other an OkHttpClient.Builder to adjust.
 */
package com.bririnix.android.other.rx;

import android.content.Context;

import okhttp3.OkHttpClient;

public interface Initializer {

    void attach(Context context);

    void configure(OkHttpClient.Builder builder);
}
