package com.bririnix.android.view.onboarding.fragments;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter;

import dagger.MembersInjector;

/**
 * Sets the fragment's fields directly. A null presenter or wrapper is stored as given.
 */
public final class OnboardingTeamCreationFragment_MembersInjector implements MembersInjector<OnboardingTeamCreationFragment> {
  public static void injectPresenter(OnboardingTeamCreationFragment instance,
      RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsWrapper(OnboardingTeamCreationFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
