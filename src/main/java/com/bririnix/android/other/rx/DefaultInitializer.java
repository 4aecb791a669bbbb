package com.bririnix.android.other.rx;

import android.content.Context;

import h.d0;

/**
 * Leaves both hooks empty; extend it and override just the hook you need.
 */
public class DefaultInitializer implements Initializer {

    @Override public void attach(Context context) {
        // no-op by default.
    }

    @Override public void configure(d0.b builder) {
        // no-op by default.
    }
}
