/*
 * Fills a SignUpFragment with a RegistrationPresenter, a BehaviorRelay<String> and an
 * AnalyticsWrapper. create holds a provider for each, and injectMembers resolves all three
 * eagerly, in that order. The static setters assign the fragment fields directly.
 * LaunchActivity_MembersInjector takes a relay of the same type; whether both receive one shared
 * relay is decided by how that provider is scoped.
 */
package com.bririnix.android.view.onboarding.fragments;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter;

import dagger.MembersInjector;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  public static void injectPresenter(SignUpFragment instance, RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectInviteLinkRelay(SignUpFragment instance, com.jakewharton.rxrelay2.BehaviorRelay<String> inviteLinkRelay) {
    instance.inviteLinkRelay = inviteLinkRelay;
  }

  public static void injectAnalyticsWrapper(SignUpFragment instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  private final javax.inject.Provider<RegistrationPresenter> presenterProvider;
  private final javax.inject.Provider<com.jakewharton.rxrelay2.BehaviorRelay<String>> inviteLinkRelayProvider;
  private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public SignUpFragment_MembersInjector(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<com.jakewharton.rxrelay2.BehaviorRelay<String>> inviteLinkRelayProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.presenterProvider = presenterProvider;
    this.inviteLinkRelayProvider = inviteLinkRelayProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<SignUpFragment> create(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<com.jakewharton.rxrelay2.BehaviorRelay<String>> inviteLinkRelayProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new SignUpFragment_MembersInjector(presenterProvider, inviteLinkRelayProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Because the relay is a BehaviorRelay, the fragment also receives the latest String accepted
    // before it subscribes, not only later ones.
    injectInviteLinkRelay(instance, inviteLinkRelayProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }
}
