package com.bririnix.android.view.onboarding.fragments;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter;

import dagger.MembersInjector;

/**
 * Despite its name, this injects VerifyCodeFragment. Both fields are assigned as given, with no
 * null checks.
 */
public final class FragmentMembersInjector implements MembersInjector<VerifyCodeFragment> {
  public static void injectPresenter(VerifyCodeFragment instance, RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsWrapper(VerifyCodeFragment instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
