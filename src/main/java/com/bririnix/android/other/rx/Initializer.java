package com.bririnix.android.other.rx;

import android.content.Context;

import h.d0;

public interface Initializer {

    /**
     * Receives a Context; the default implementation ignores it.
     */
    void attach(Context context);

    /**
     * Receives the builder; the default implementation leaves it unchanged.
     */
    void configure(d0.b builder);
}
