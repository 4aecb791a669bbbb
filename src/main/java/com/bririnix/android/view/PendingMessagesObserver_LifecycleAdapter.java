/*
 * Forwards lifecycle events to a PendingMessagesObserver. Only ON_START does anything: it calls
 * onMoveToForeground. Every other event, and the onAny pass, is ignored.
 */
package com.bririnix.android.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PendingMessagesObserver_LifecycleAdapter implements GeneratedAdapter {
	final PendingMessagesObserver observer;

	PendingMessagesObserver_LifecycleAdapter(PendingMessagesObserver observer) {
		this.observer = observer;
	}

	@Override
	public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny,
	                        MethodCallsLogger logger) {
		boolean hasLogger = logger != null;
		if (onAny) {
			return;
		}
		if (event == Lifecycle.Event.ON_START) {
			// With no logger the call always happens. When a logger is present, approveCall may
			// refuse it so that the same method does not run twice for one event.
			if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
				observer.onMoveToForeground();
			}
			return;
		}
	}
}
