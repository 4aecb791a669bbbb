/*
 * Fills the four injected fields of a NewChatFragment: a UserSearchPresenter, a SpanApplier, a
 * BriefShareHelper and a Lazy AnalyticsWrapper. The create factory stores one
 * javax.inject.Provider per dependency. injectMembers then asks each provider for a value and
 * hands it to the matching static setter. Each setter assigns the fragment field directly, so
 * those fields must be visible from this package. Only the analytics dependency is deferred; the
 * other three are resolved as soon as the fragment is injected.
 */
package com.bririnix.android.view.new_chat;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.UserSearchPresenter;
import com.bririnix.android.view.BriefShareHelper;
import com.bririnix.android.view.SpanApplier;

import dagger.Lazy;
import dagger.MembersInjector;

public final class NewChatFragment_MembersInjector implements MembersInjector<NewChatFragment> {
  /**
   * Each static setter can also be called alone by code that already holds the value; it is a bare
   * assignment with no null check.
   */
  public static void injectPresenter(NewChatFragment instance, UserSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTextStyler(NewChatFragment instance, SpanApplier textStyler) {
    instance.textStyler = textStyler;
  }

  public static void injectInviteLinkSharer(NewChatFragment instance, BriefShareHelper inviteLinkSharer) {
    instance.inviteLinkSharer = inviteLinkSharer;
  }

  public static void injectAnalyticsWrapper(NewChatFragment instance,
      Lazy<AnalyticsWrapper> analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  /**
   * Held for the injector's lifetime and never called at construction. get() runs again on every
   * injectMembers call, so whether fragments share an instance depends on the provider's scope.
   */
  private final javax.inject.Provider<UserSearchPresenter> presenterProvider;
  private final javax.inject.Provider<SpanApplier> textStylerProvider;
  private final javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider;
  private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public NewChatFragment_MembersInjector(javax.inject.Provider<UserSearchPresenter> presenterProvider, javax.inject.Provider<SpanApplier> textStylerProvider, javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.presenterProvider = presenterProvider;
    this.textStylerProvider = textStylerProvider;
    this.inviteLinkSharerProvider = inviteLinkSharerProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<NewChatFragment> create(javax.inject.Provider<UserSearchPresenter> presenterProvider, javax.inject.Provider<SpanApplier> textStylerProvider, javax.inject.Provider<BriefShareHelper> inviteLinkSharerProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new NewChatFragment_MembersInjector(presenterProvider, textStylerProvider, inviteLinkSharerProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(NewChatFragment instance) {
    // The four setters only assign, so their order does not matter; no field here depends on
    // another being set first.
    injectPresenter(instance, presenterProvider.get());
    injectTextStyler(instance, textStylerProvider.get());
    injectInviteLinkSharer(instance, inviteLinkSharerProvider.get());
    // DoubleCheck.lazy wraps the provider so that the AnalyticsWrapper is not obtained until the
    // fragment first calls get() on it. That first result is cached and returned on every later
    // get().
    injectAnalyticsWrapper(instance, dagger.internal.DoubleCheck.lazy(analyticsWrapperProvider));
  }
}
