/*
 * Injects three dependencies into an InviteLinkView in a fixed order. The BriefShareHelper and the
 * ReviewManager are fetched from their providers at once. The AnalyticsWrapper is wrapped in a
 * Lazy, so it is built only when first used. Each static setter writes one package-visible field
 * and does nothing else, so the setters also work without an injector instance.
 */
package com.bririnix.android.view;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.other.review.ReviewManager;

import dagger.Lazy;
import dagger.MembersInjector;

public final class InviteLinkView_MembersInjector implements MembersInjector<InviteLinkView> {
	public static void injectPresenter(InviteLinkView instance, BriefShareHelper inviteLinkSharer) {
		instance.inviteLinkSharer = inviteLinkSharer;
	}

	public static void injectProvider(InviteLinkView instance, Lazy<AnalyticsWrapper> analyticsWrapper) {
		instance.analyticsWrapper = analyticsWrapper;
	}

	public static void injectCallback(InviteLinkView instance, ReviewManager reviewManager) {
		instance.reviewManager = reviewManager;
	}

	/**
	 * The three providers are supplied once at construction and reused for every view this
	 * injector fills.
	 */
	private final javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider;
	private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;
	private final javax.inject.Provider<ReviewManager> reviewManagerProvider;

	public InviteLinkView_MembersInjector(javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<ReviewManager> reviewManagerProvider) {
		this.inviteLinkSharerProvider = inviteLinkSharerProvider;
		this.analyticsWrapperProvider = analyticsWrapperProvider;
		this.reviewManagerProvider = reviewManagerProvider;
	}

	public static MembersInjector<InviteLinkView> create(javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<ReviewManager> reviewManagerProvider) {
		return new InviteLinkView_MembersInjector(inviteLinkSharerProvider, analyticsWrapperProvider, reviewManagerProvider);
	}

	@Override
	public void injectMembers(InviteLinkView instance) {
		injectPresenter(instance, inviteLinkSharerProvider.get());
		// DoubleCheck.lazy puts off the provider call until the first Lazy.get() and caches the
		// result for that view. Later get() calls return the same object.
		injectProvider(instance, dagger.internal.DoubleCheck.lazy(analyticsWrapperProvider));
		// The ReviewManager is resolved right away, like the share helper, so any failure to build
		// it shows up during injection, not on first use.
		injectCallback(instance, reviewManagerProvider.get());
	}
}
