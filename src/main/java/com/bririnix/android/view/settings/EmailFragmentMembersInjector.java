/*
 * Wires an EmailFragment with three dependencies, the EmailVerifyPresenter, a relay of email
 * strings and an AnalyticsWrapper, each written straight into its own field.
 */
package com.bririnix.android.view.settings;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.EmailVerifyPresenter;

public final class EmailFragmentMembersInjector {
  public static void injectEmailPresenter(EmailFragment instance,
      EmailVerifyPresenter emailPresenter) {
    instance.presenter = emailPresenter;
  }

  public static void injectEmailProvider(EmailFragment instance,
      com.jakewharton.rxrelay2.BehaviorRelay<String> emailProvider) {
    // A BehaviorRelay re-emits its latest String to each new subscriber, so the fragment gets the
    // current email as soon as it subscribes, and as a relay it never signals completion or error.
    instance.emailSubject = emailProvider;
  }

  public static void injectPreferences(EmailFragment instance, AnalyticsWrapper preferences) {
    instance.analyticsWrapper = preferences;
  }
}
