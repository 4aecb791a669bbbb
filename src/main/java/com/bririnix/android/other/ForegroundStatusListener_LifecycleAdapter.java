/*
 * Forwards ON_RESUME to onBecameForeground and ON_PAUSE to onBecameBackground on the listener, the
 * same mapping ForegroundDetector's adapter uses; all other events, and onAny calls, are ignored.
 */
package com.bririnix.android.other;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to {@link ForegroundStatusListener}.
 */
public class ForegroundStatusListener_LifecycleAdapter implements GeneratedAdapter {
    final ForegroundStatusListener listener;

    ForegroundStatusListener_LifecycleAdapter(ForegroundStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // onAny dispatches have no mapped handler, so they return at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onBecameForeground", 1)) {
                listener.onBecameForeground();
            }
            return;
        }
        // Reached only when the event is not ON_RESUME, since that branch returns.
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onBecameBackground", 1)) {
                listener.onBecameBackground();
            }
        }
    }
}
