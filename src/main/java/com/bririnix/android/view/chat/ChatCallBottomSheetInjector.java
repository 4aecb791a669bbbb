/*
 * Sets ChatCallBottomSheet's analyticsWrapper field from a provider that is read once on each
 * injectMembers call. The static injectCallRouter writes the field directly and can be used
 * without an injector.
 */
package com.bririnix.android.view.chat;

import com.bririnix.android.analytics.AnalyticsWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatCallBottomSheetInjector implements MembersInjector<ChatCallBottomSheet> {
  @Override
  public void injectMembers(ChatCallBottomSheet instance) {
    ChatCallBottomSheetInjector.injectCallRouter(instance, callRouterProvider.get());
  }

  public static void injectCallRouter(ChatCallBottomSheet instance, AnalyticsWrapper callRouter) {
    instance.analyticsWrapper = callRouter;
  }

  private final Provider<AnalyticsWrapper> callRouterProvider;

  public ChatCallBottomSheetInjector(Provider<AnalyticsWrapper> callRouterProvider) {
    this.callRouterProvider = callRouterProvider;
  }
}
