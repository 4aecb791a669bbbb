/*
 * Maps lifecycle events onto a WebsocketService. ON_START calls onMoveToForeground and ON_STOP
 * calls onMoveToBackground, each guarded by the optional logger. All other events, and the onAny
 * pass, do nothing.
 */
package com.bririnix.android.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WebsocketService_LifecycleAdapter implements GeneratedAdapter {
	final WebsocketService service;

	WebsocketService_LifecycleAdapter(WebsocketService service) {
		this.service = service;
	}

	@Override
	public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny,
	                        MethodCallsLogger logger) {
		boolean hasLogger = logger != null;
		// Nothing is sent on the onAny pass; only the specific ON_START and ON_STOP events below
		// lead to a call.
		if (onAny) {
			return;
		}
		if (event == Lifecycle.Event.ON_START) {
			if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
				service.onMoveToForeground();
			}
			return;
		}
		// Each branch returns after its check, so one event reaches at most one service method.
		if (event == Lifecycle.Event.ON_STOP) {
			if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
				service.onMoveToBackground();
			}
			return;
		}
	}
}
