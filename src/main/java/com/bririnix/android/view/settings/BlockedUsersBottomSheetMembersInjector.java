/*
 * Stores the supplied AnalyticsWrapper in a BlockedUsersBottomSheet's analyticsWrapper field,
 * overwriting any earlier value and passing null through unchecked.
 */
package com.bririnix.android.view.settings;

import com.bririnix.android.analytics.AnalyticsWrapper;

public final class BlockedUsersBottomSheetMembersInjector {
  public static void injectPreferences(BlockedUsersBottomSheet instance,
      AnalyticsWrapper preferences) {
    instance.analyticsWrapper = preferences;
  }
}
