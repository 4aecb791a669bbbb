/*
 * Assigns a RegistrationPresenter2 and an AnalyticsWrapper to a PhoneNumberFragment's presenter
 * and analyticsWrapper fields, one field per method, without null checks.
 */
package com.bririnix.android.view.settings;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter2;

public final class PhoneNumberFragmentMembersInjector {
  public static void injectPhonePresenter(PhoneNumberFragment instance,
      RegistrationPresenter2 phonePresenter) {
    instance.presenter = phonePresenter;
  }

  public static void injectPreferences(PhoneNumberFragment instance,
      AnalyticsWrapper preferences) {
    instance.analyticsWrapper = preferences;
  }
}
