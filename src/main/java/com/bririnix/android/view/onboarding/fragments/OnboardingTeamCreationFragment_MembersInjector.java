/*
 * Supplies an OnboardingTeamCreationFragment with a RegistrationPresenter and an AnalyticsWrapper,
 * both taken from providers when injectMembers runs. injectPresenter stores the presenter in the
 * fragment's launchPresenter field. Renaming that field therefore means updating this setter.
 */
package com.bririnix.android.view.onboarding.fragments;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter;

import dagger.MembersInjector;

public final class OnboardingTeamCreationFragment_MembersInjector implements MembersInjector<OnboardingTeamCreationFragment> {
  public static void injectPresenter(OnboardingTeamCreationFragment instance,
      RegistrationPresenter presenter) {
    // The target field is launchPresenter, not presenter as in the other onboarding injectors
    // shown.
    instance.launchPresenter = presenter;
  }

  public static void injectAnalyticsWrapper(OnboardingTeamCreationFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  private final javax.inject.Provider<RegistrationPresenter> presenterProvider;
  private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public OnboardingTeamCreationFragment_MembersInjector(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<OnboardingTeamCreationFragment> create(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new OnboardingTeamCreationFragment_MembersInjector(presenterProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(OnboardingTeamCreationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Analytics is fetched eagerly, so its provider runs during injection, not on first use.
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }
}
