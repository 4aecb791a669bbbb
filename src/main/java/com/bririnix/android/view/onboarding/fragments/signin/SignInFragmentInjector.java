/*
 * Assigns the sign-in fragment's dependencies straight into its fields, one static setter per
 * field. Each call overwrites any earlier value and passes null through unchanged, so callers must
 * run them before the fragment reads those fields.
 */
package com.bririnix.android.view.onboarding.fragments.signin;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter;

public final class SignInFragmentInjector {
  public static void injectLaunchPresenter(SignInFragment instance, RegistrationPresenter launchPresenter) {
    instance.launchPresenter = launchPresenter;
  }

  public static void injectInviteLinkRelay(SignInFragment instance,
      com.jakewharton.rxrelay2.BehaviorRelay<String> inviteLinkRelay) {
    instance.inviteLinkRelay = inviteLinkRelay;
  }

  public static void injectAnalyticsWrapper(SignInFragment instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
