/*
 * Sets six dependencies on a SettingsFragment, each method writing one distinct field, so the
 * calls can come in any order and calling the same method again overwrites the earlier value.
 */
package com.bririnix.android.view.settings;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.events.EventBus;
import com.bririnix.android.presenter.SettingsPresenter;
import com.bririnix.android.view.BriefShareHelper;
import com.bririnix.android.view.custom_tabs.UriActionHandler;
import com.bririnix.android.view.image.ImageLoader;

public final class SettingsFragmentMembersInjector {
  public static void injectSettingsPresenter(SettingsFragment instance,
      SettingsPresenter settingsPresenter) {
    instance.presenter = settingsPresenter;
  }

  /**
   * customTabsLauncher goes into urlOnClickNavigator.
   */
  public static void injectCustomTabsLauncher(SettingsFragment instance,
      UriActionHandler customTabsLauncher) {
    instance.urlOnClickNavigator = customTabsLauncher;
  }

  public static void injectProfileNavigator(SettingsFragment instance,
      ImageLoader profileNavigator) {
    // The field gets an ImageLoader; its type, not the name profileNavigator, decides what the
    // fragment can do with it.
    instance.profileNavigator = profileNavigator;
  }

  /**
   * analyticsWrapper holds the f.a holder, not the tracker itself.
   */
  public static void injectAnalyticsTracker(SettingsFragment instance,
      dagger.Lazy<AnalyticsWrapper> analyticsTracker) {
    // Dagger's Lazy builds the wrapper on the first get() and returns that same instance on later
    // calls.
    instance.analyticsWrapper = analyticsTracker;
  }

  public static void injectContactNavigator(SettingsFragment instance,
      BriefShareHelper contactNavigator) {
    // The BriefShareHelper passed as contactNavigator ends up in inviteLinkSharer.
    instance.inviteLinkSharer = contactNavigator;
  }

  public static void injectNavigator(SettingsFragment instance, EventBus navigator) {
    // The navigator field holds an EventBus.
    instance.navigator = navigator;
  }
}
