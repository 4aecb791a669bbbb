/*
 * Routes three lifecycle events to UpdateCheckListener: ON_CREATE to onCreate, ON_START to
 * onBecameForeground and ON_DESTROY to onDestroy. No handler runs for ON_RESUME, ON_PAUSE, ON_STOP
 * or onAny dispatches, so the listener gets no background callback.
 */
package com.bririnix.android.other;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to {@link UpdateCheckListener}.
 */
public class UpdateCheckListener_LifecycleAdapter implements GeneratedAdapter {
    final UpdateCheckListener listener;

    UpdateCheckListener_LifecycleAdapter(UpdateCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger, approveCall lets each named method run at most once per event.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                listener.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onBecameForeground", 1)) {
                listener.onBecameForeground();
            }
            return;
        }
        // ON_DESTROY is the final check; any other event falls through, and the method returns
        // without a call.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                listener.onDestroy();
            }
        }
    }
}
