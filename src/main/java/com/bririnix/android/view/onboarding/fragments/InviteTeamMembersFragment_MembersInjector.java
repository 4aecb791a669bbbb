/*
 * Gives an InviteTeamMembersFragment its RegistrationPresenter and AnalyticsWrapper. create wraps
 * two providers, and injectMembers calls get() on each, in that order. The static setters store
 * the results straight into the fragment's fields. Each injection call therefore receives whatever
 * the providers resolve at that moment.
 */
package com.bririnix.android.view.onboarding.fragments;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter;

import dagger.MembersInjector;

public final class InviteTeamMembersFragment_MembersInjector implements MembersInjector<InviteTeamMembersFragment> {
  public static void injectPresenter(InviteTeamMembersFragment instance,
      RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsWrapper(InviteTeamMembersFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  private final javax.inject.Provider<RegistrationPresenter> presenterProvider;
  private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public InviteTeamMembersFragment_MembersInjector(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<InviteTeamMembersFragment> create(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new InviteTeamMembersFragment_MembersInjector(presenterProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(InviteTeamMembersFragment instance) {
    // Both dependencies are resolved eagerly here; neither is wrapped in Lazy.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }
}
