/*
 * Fills six fields of a LaunchActivity: a RegistrationPresenter, SharedPreferences, a Lazy
 * AnalyticsWrapper, a ReviewManager, a TrueTimeClock and a BehaviorRelay<String>. create builds
 * the injector around one Provider per dependency. injectMembers pulls a value from each provider
 * in declaration order and passes it to the matching static setter, which writes the activity
 * field directly. Every dependency except analytics is resolved at injection time.
 */
package com.bririnix.android.view.onboarding;

import android.content.SharedPreferences;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.other.TrueTimeClock;
import com.bririnix.android.other.review.ReviewManager;
import com.bririnix.android.presenter.RegistrationPresenter;

import dagger.Lazy;
import dagger.MembersInjector;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  public static void injectPresenter(LaunchActivity instance, RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The activity receives whatever SharedPreferences instance the provider yields; no file or mode
   * is chosen here.
   */
  public static void injectPrefs(LaunchActivity instance,
      SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalyticsWrapper(LaunchActivity instance,
      Lazy<AnalyticsWrapper> analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectReviewManager(LaunchActivity instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }

  public static void injectTimeProvider(LaunchActivity instance, TrueTimeClock timeProvider) {
    instance.timeProvider = timeProvider;
  }

  /**
   * A BehaviorRelay replays its latest String to each new subscriber, so a value accepted before
   * the activity subscribes is still delivered. Whether other classes see this same relay depends
   * on how its provider is scoped.
   */
  public static void injectInviteLinkRelay(LaunchActivity instance, com.jakewharton.rxrelay2.BehaviorRelay<String> inviteLinkRelay) {
    instance.inviteLinkRelay = inviteLinkRelay;
  }

  /**
   * Each provider is queried once per injectMembers call and never at construction.
   */
  private final javax.inject.Provider<RegistrationPresenter> presenterProvider;
  private final javax.inject.Provider<SharedPreferences> prefsProvider;
  private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;
  private final javax.inject.Provider<ReviewManager> reviewManagerProvider;
  private final javax.inject.Provider<TrueTimeClock> timeProviderProvider;
  private final javax.inject.Provider<com.jakewharton.rxrelay2.BehaviorRelay<String>> inviteLinkRelayProvider;

  public LaunchActivity_MembersInjector(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<SharedPreferences> prefsProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<ReviewManager> reviewManagerProvider, javax.inject.Provider<TrueTimeClock> timeProviderProvider, javax.inject.Provider<com.jakewharton.rxrelay2.BehaviorRelay<String>> inviteLinkRelayProvider) {
    this.presenterProvider = presenterProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.inviteLinkRelayProvider = inviteLinkRelayProvider;
  }

  public static MembersInjector<LaunchActivity> create(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<SharedPreferences> prefsProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<ReviewManager> reviewManagerProvider, javax.inject.Provider<TrueTimeClock> timeProviderProvider, javax.inject.Provider<com.jakewharton.rxrelay2.BehaviorRelay<String>> inviteLinkRelayProvider) {
    return new LaunchActivity_MembersInjector(presenterProvider, prefsProvider, analyticsWrapperProvider, reviewManagerProvider, timeProviderProvider, inviteLinkRelayProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // Each setter only assigns, so no field depends on another being set first.
    injectPresenter(instance, presenterProvider.get());
    injectPrefs(instance, prefsProvider.get());
    // Only this dependency is wrapped with DoubleCheck.lazy. Its provider is not touched until the
    // activity first calls get(), and the first result is then reused.
    injectAnalyticsWrapper(instance, dagger.internal.DoubleCheck.lazy(analyticsWrapperProvider));
    injectReviewManager(instance, reviewManagerProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectInviteLinkRelay(instance, inviteLinkRelayProvider.get());
  }
}
