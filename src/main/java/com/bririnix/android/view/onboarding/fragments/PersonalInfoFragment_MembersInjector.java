/*
 * Injects a RegistrationPresenter and an AnalyticsWrapper into a PersonalInfoFragment. The
 * providers handed to create are queried in injectMembers, presenter first. Each value is then
 * written straight to its fragment field by the matching static setter.
 */
package com.bririnix.android.view.onboarding.fragments;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter;

import dagger.MembersInjector;

public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
  public static void injectPresenter(PersonalInfoFragment instance, RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsWrapper(PersonalInfoFragment instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  private final javax.inject.Provider<RegistrationPresenter> presenterProvider;
  private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public PersonalInfoFragment_MembersInjector(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<PersonalInfoFragment> create(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new PersonalInfoFragment_MembersInjector(presenterProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(PersonalInfoFragment instance) {
    // No Lazy is used here, so the AnalyticsWrapper is resolved when the fragment is injected
    // rather than on first use.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }
}
