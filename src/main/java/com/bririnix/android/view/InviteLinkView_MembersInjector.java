package com.bririnix.android.view;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.other.review.ReviewManager;

import dagger.Lazy;
import dagger.MembersInjector;

public final class InviteLinkView_MembersInjector implements MembersInjector<InviteLinkView> {
	/**
	 * Sets the field directly, so inviteLinkSharer must stay visible in this package.
	 */
	public static void injectPresenter(InviteLinkView instance, ChatMessageListener inviteLinkSharer) {
		instance.inviteLinkSharer = inviteLinkSharer;
	}

	/**
	 * Lazy delays building AnalyticsWrapper until the view first calls get().
	 */
	public static void injectProvider(InviteLinkView instance, Lazy<AnalyticsWrapper> analyticsWrapper) {
		instance.analyticsWrapper = analyticsWrapper;
	}

	/**
	 * reviewManager is assigned directly and not wrapped in Lazy, so it must already exist when
	 * this view is injected.
	 */
	public static void injectCallback(InviteLinkView instance, ReviewManager reviewManager) {
		instance.reviewManager = reviewManager;
	}
}
