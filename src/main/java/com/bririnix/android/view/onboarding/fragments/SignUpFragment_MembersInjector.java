package com.bririnix.android.view.onboarding.fragments;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter;

import dagger.MembersInjector;

/**
 * Each injector writes one field. Nothing guards against null or against being called twice.
 */
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  public static void injectPresenter(SignUpFragment instance, RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The relay's element type is String.
   */
  public static void injectInviteLinkRelay(SignUpFragment instance, com.jakewharton.rxrelay2.BehaviorRelay<String> inviteLinkRelay) {
    instance.inviteLinkRelay = inviteLinkRelay;
  }

  public static void injectAnalyticsWrapper(SignUpFragment instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
