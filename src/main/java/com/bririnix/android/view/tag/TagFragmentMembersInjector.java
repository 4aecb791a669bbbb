/*
 * Writes a TagInfoPresenter into a TagFragment's tagPresenter field and an AnalyticsWrapper into
 * its analyticsWrapper field, one field per method.
 */
package com.bririnix.android.view.tag;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.TagInfoPresenter;

public final class TagFragmentMembersInjector {
  public static void injectTagPresenter(TagFragment instance, TagInfoPresenter tagPresenter) {
    instance.tagPresenter = tagPresenter;
  }

  public static void injectPreferences(TagFragment instance, AnalyticsWrapper preferences) {
    instance.analyticsWrapper = preferences;
  }
}
