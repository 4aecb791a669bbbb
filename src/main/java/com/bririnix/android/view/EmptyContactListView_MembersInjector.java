package com.bririnix.android.view;

import com.bririnix.android.analytics.AnalyticsWrapper;

import dagger.Lazy;
import dagger.MembersInjector;

public final class EmptyContactListView_MembersInjector implements MembersInjector<EmptyContactListView> {
	/**
	 * Sets the field directly, so it must stay visible in this package.
	 */
	public static void injectPresenter(EmptyContactListView instance, ChatMessageListener inviteLinkSharer) {
		instance.inviteLinkSharer = inviteLinkSharer;
	}

	/**
	 * Lazy delays creating AnalyticsWrapper until the first get().
	 */
	public static void injectProvider(EmptyContactListView instance, Lazy<AnalyticsWrapper> analyticsWrapper) {
		instance.analyticsWrapper = analyticsWrapper;
	}
}
