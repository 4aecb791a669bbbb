/*
 * Assigns the welcome fragment's dependencies into its fields, one static setter each. They are a
 * chat repository, a registration presenter, a page presenter, an analytics wrapper and a relay of
 * strings.
 */
package com.bririnix.android.view.onboarding.tutorial;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.presenter.PageViewPresenter;
import com.bririnix.android.presenter.RegistrationPresenter;

public final class WelcomeFragmentInjector {
  public static void injectUserModel(WelcomeFragment instance, ChatRepository userModel) {
    instance.userModel = userModel;
  }

  /**
   * The value lands in registrationPresenter, not in a field named presenter.
   */
  public static void injectPresenter(WelcomeFragment instance, RegistrationPresenter presenter) {
    instance.registrationPresenter = presenter;
  }

  public static void injectWelcomePresenter(WelcomeFragment instance, PageViewPresenter welcomePresenter) {
    instance.welcomePresenter = welcomePresenter;
  }

  public static void injectAnalyticsWrapper(WelcomeFragment instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  /**
   * The relay is stored as given, so the fragment shares this one instance with any other holder
   * of it.
   */
  public static void injectInviteLinkRelay(WelcomeFragment instance,
      com.jakewharton.rxrelay2.BehaviorRelay<String> inviteLinkRelay) {
    instance.inviteLinkRelay = inviteLinkRelay;
  }
}
