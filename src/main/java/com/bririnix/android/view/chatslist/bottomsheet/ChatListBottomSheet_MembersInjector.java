/*
 * Supplies a ChatListBottomSheet with its analytics dependency: injectMembers hands the stored
 * Lazy wrapper to the static injector, which assigns it to the sheet's field without resolving it.
 */
package com.bririnix.android.view.chatslist.bottomsheet;

import com.bririnix.android.analytics.AnalyticsWrapper;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ChatListBottomSheet_MembersInjector
    implements MembersInjector<ChatListBottomSheet> {
  private final Lazy<AnalyticsWrapper> analyticsWrapperProvider;

  public ChatListBottomSheet_MembersInjector(Lazy<AnalyticsWrapper> analyticsWrapperProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  @Override
  public void injectMembers(ChatListBottomSheet instance) {
    injectAnalyticsWrapper(instance, analyticsWrapperProvider);
  }

  public static void injectAnalyticsWrapper(
      ChatListBottomSheet instance, Lazy<AnalyticsWrapper> analyticsWrapperProvider) {
    // The Lazy itself is stored, so the wrapper is only obtained when the sheet first calls get on
    // it.
    instance.analyticsWrapper = analyticsWrapperProvider;
  }
}
