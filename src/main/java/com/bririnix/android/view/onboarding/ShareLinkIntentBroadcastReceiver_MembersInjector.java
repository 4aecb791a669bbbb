/*
 * Sets the single AnalyticsWrapper field of a ShareLinkIntentBroadcastReceiver, taking the value
 * from a provider each time injectMembers runs.
 */
package com.bririnix.android.view.onboarding;

import com.bririnix.android.analytics.AnalyticsWrapper;

import dagger.MembersInjector;

public final class ShareLinkIntentBroadcastReceiver_MembersInjector implements MembersInjector<ShareLinkIntentBroadcastReceiver> {
  public static void injectAnalyticsWrapper(ShareLinkIntentBroadcastReceiver instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public ShareLinkIntentBroadcastReceiver_MembersInjector(javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<ShareLinkIntentBroadcastReceiver> create(javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new ShareLinkIntentBroadcastReceiver_MembersInjector(analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(ShareLinkIntentBroadcastReceiver instance) {
    // No Lazy wrapper is used here, unlike the NewChatFragment and LaunchActivity injectors, so
    // the provider's get() runs as soon as the receiver is injected.
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }
}
