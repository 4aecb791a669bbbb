/*
 * Maps two lifecycle events onto ConnectivityStateProvider: ON_START calls onBecameForeground and
 * ON_STOP calls onBecameBackground; every other event is ignored.
 */
package com.bririnix.android.other;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to {@link ConnectivityStateProvider}.
 */
public class ConnectivityStateProvider_LifecycleAdapter implements GeneratedAdapter {
    final ConnectivityStateProvider provider;

    ConnectivityStateProvider_LifecycleAdapter(ConnectivityStateProvider provider) {
        this.provider = provider;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are dropped, since no ON_ANY handler is mapped here.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, approveCall gates the call so one method does not run twice for the
            // same event; without a logger the call always goes through.
            if (!hasLogger || logger.approveCall("onBecameForeground", 1)) {
                provider.onBecameForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onBecameBackground", 1)) {
                provider.onBecameBackground();
            }
        }
    }
}
