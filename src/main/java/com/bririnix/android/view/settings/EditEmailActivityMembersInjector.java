/*
 * Supplies an EditEmailActivity with its EmailVerifyPresenter and a dagger.Lazy around an
 * AnalyticsWrapper, each written into its own field with no null check.
 */
package com.bririnix.android.view.settings;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.EmailVerifyPresenter;

public final class EditEmailActivityMembersInjector {
  public static void injectPreferences(EditEmailActivity instance,
      dagger.Lazy<AnalyticsWrapper> preferences) {
    // The Lazy is stored unopened in trackerProvider; the wrapper is created on the activity's
    // first get() and that same instance is returned afterwards.
    instance.trackerProvider = preferences;
  }

  public static void injectEmailPresenter(EditEmailActivity instance,
      EmailVerifyPresenter emailPresenter) {
    instance.presenter = emailPresenter;
  }
}
