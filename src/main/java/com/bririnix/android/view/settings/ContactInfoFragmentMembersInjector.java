/*
 * Fills the analyticsWrapper and presenter fields of a VerifyCodeFragment from the arguments; the
 * two methods touch different fields, so they may be called in either order, and a repeated call
 * simply replaces the earlier value.
 */
package com.bririnix.android.view.settings;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.EmailVerifyPresenter;

public final class ContactInfoFragmentMembersInjector {
  public static void injectPreferences(VerifyCodeFragment instance,
      AnalyticsWrapper preferences) {
    instance.analyticsWrapper = preferences;
  }

  public static void injectEmailPresenter(VerifyCodeFragment instance,
      EmailVerifyPresenter emailPresenter) {
    instance.presenter = emailPresenter;
  }
}
