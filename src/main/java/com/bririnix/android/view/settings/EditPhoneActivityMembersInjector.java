/*
 * Supplies an EditPhoneActivity with a RegistrationPresenter2 in presenter and a dagger.Lazy of
 * AnalyticsWrapper in trackerProvider; neither method depends on the other having run.
 */
package com.bririnix.android.view.settings;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.RegistrationPresenter2;

public final class EditPhoneActivityMembersInjector {
  public static void injectPhonePresenter(EditPhoneActivity instance,
      RegistrationPresenter2 phonePresenter) {
    instance.presenter = phonePresenter;
  }

  public static void injectPreferences(EditPhoneActivity instance,
      dagger.Lazy<AnalyticsWrapper> preferences) {
    // Holding the Lazy defers building the AnalyticsWrapper until the activity first calls get()
    // on trackerProvider.
    instance.trackerProvider = preferences;
  }
}
