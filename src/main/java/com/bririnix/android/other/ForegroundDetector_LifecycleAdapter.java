/*
 * Maps ON_RESUME to onBecameForeground and ON_PAUSE to onBecameBackground on the wrapped detector;
 * other events do nothing. It therefore reacts to resume and pause, unlike the connectivity
 * adapter, which uses start and stop.
 */
package com.bririnix.android.other;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to {@link ForegroundDetector}.
 */
public class ForegroundDetector_LifecycleAdapter implements GeneratedAdapter {
    final ForegroundDetector detector;

    ForegroundDetector_LifecycleAdapter(ForegroundDetector detector) {
        this.detector = detector;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is present, approveCall keeps the same handler from running twice for
            // one event.
            if (!hasLogger || logger.approveCall("onBecameForeground", 1)) {
                detector.onBecameForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onBecameBackground", 1)) {
                detector.onBecameBackground();
            }
        }
    }
}
