/*
 * Injects a RegistrationPresenter and an AnalyticsWrapper into a VerifyCodeFragment; the type it
 * serves is set by its generic parameter, not by its name. Both values are pulled from their
 * providers at injection time. The two static setters then assign them to the fragment's fields.
 */
package com.bririnix.android.view.onboarding.fragments;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter;

import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<VerifyCodeFragment> {
  public static void injectPresenter(VerifyCodeFragment instance, RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsWrapper(VerifyCodeFragment instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  private final javax.inject.Provider<RegistrationPresenter> presenterProvider;
  private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public FragmentMembersInjector(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<VerifyCodeFragment> create(javax.inject.Provider<RegistrationPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new FragmentMembersInjector(presenterProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(VerifyCodeFragment instance) {
    // The presenter is set before analytics, but both are plain assignments, so neither depends on
    // the other.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }
}
