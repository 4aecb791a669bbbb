/*
 * Gives a PhoneVerifyCodeFragment its AnalyticsWrapper and RegistrationPresenter2 by assigning the
 * analyticsWrapper and presenter fields, one per method, in no required order.
 */
package com.bririnix.android.view.settings;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter2;

public final class PhoneInfoFragmentMembersInjector {
  public static void injectPreferences(PhoneVerifyCodeFragment instance,
      AnalyticsWrapper preferences) {
    instance.analyticsWrapper = preferences;
  }

  public static void injectPhonePresenter(PhoneVerifyCodeFragment instance,
      RegistrationPresenter2 phonePresenter) {
    instance.presenter = phonePresenter;
  }
}
