/*
 * Fills two fields of an EmptyContactListView from providers given at construction. injectMembers
 * fetches the BriefShareHelper at once. The AnalyticsWrapper provider is wrapped in a Lazy
 * instead, so the analytics object is built only when the view first asks for it. Each static
 * setter writes a single field and can be called without an injector instance.
 */
package com.bririnix.android.view;

import com.bririnix.android.analytics.AnalyticsWrapper;

import dagger.Lazy;
import dagger.MembersInjector;

public final class EmptyContactListView_MembersInjector implements MembersInjector<EmptyContactListView> {
	public static void injectPresenter(EmptyContactListView instance, BriefShareHelper inviteLinkSharer) {
		instance.inviteLinkSharer = inviteLinkSharer;
	}

	public static void injectProvider(EmptyContactListView instance, Lazy<AnalyticsWrapper> analyticsWrapper) {
		instance.analyticsWrapper = analyticsWrapper;
	}

	/**
	 * Both providers are set once and reused for every view this injector fills.
	 */
	private final javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider;
	private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;

	public EmptyContactListView_MembersInjector(javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
		this.inviteLinkSharerProvider = inviteLinkSharerProvider;
		this.analyticsWrapperProvider = analyticsWrapperProvider;
	}

	public static MembersInjector<EmptyContactListView> create(javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
		return new EmptyContactListView_MembersInjector(inviteLinkSharerProvider, analyticsWrapperProvider);
	}

	@Override
	public void injectMembers(EmptyContactListView instance) {
		injectPresenter(instance, inviteLinkSharerProvider.get());
		// DoubleCheck.lazy calls the provider's get() at most once, on the first Lazy.get(), and
		// returns that cached object afterwards. Each injected view gets its own Lazy.
		injectProvider(instance, dagger.internal.DoubleCheck.lazy(analyticsWrapperProvider));
	}
}
