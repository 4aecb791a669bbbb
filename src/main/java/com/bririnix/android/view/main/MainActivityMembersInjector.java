/*
 * Static setters that write dependencies into MainActivity fields: the MainPresenter into
 * presenter, the SharedPreferences into preferences, and the lazily provided AnalyticsWrapper into
 * analyticsWrapper.
 */
package com.bririnix.android.view.main;

import android.content.SharedPreferences;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.MainPresenter;

public final class MainActivityMembersInjector {
  public static void injectHelper(MainActivity instance, MainPresenter helper) {
    instance.presenter = helper;
  }

  public static void injectPreferences(MainActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenterFactory(MainActivity instance,
      dagger.Lazy<AnalyticsWrapper> analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
