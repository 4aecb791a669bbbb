package com.bririnix.android.view.onboarding.fragments;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter;

import dagger.MembersInjector;

/**
 * Both fields are set directly. The analytics wrapper is injected eagerly, not through Lazy.
 */
public final class InviteTeamMembersFragment_MembersInjector implements MembersInjector<InviteTeamMembersFragment> {
  public static void injectPresenter(InviteTeamMembersFragment instance,
      RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsWrapper(InviteTeamMembersFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
