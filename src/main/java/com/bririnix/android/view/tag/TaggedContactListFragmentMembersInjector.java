/*
 * Supplies a TaggedContactListFragment with four dependencies, one distinct field per method,
 * settable in any order.
 */
package com.bririnix.android.view.tag;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.TagPresenter;
import com.bririnix.android.view.BriefShareHelper;
import com.bririnix.android.view.SpanApplier;

public final class TaggedContactListFragmentMembersInjector {
  public static void injectPreferences(TaggedContactListFragment instance,
      AnalyticsWrapper preferences) {
    instance.analyticsWrapper = preferences;
  }

  public static void injectContactListDelegate(TaggedContactListFragment instance,
      SpanApplier contactListDelegate) {
    // The SpanApplier handed in as contactListDelegate is stored in contactListNavigator.
    instance.contactListNavigator = contactListDelegate;
  }

  public static void injectContactNavigator(TaggedContactListFragment instance,
      BriefShareHelper contactNavigator) {
    // The BriefShareHelper passed as contactNavigator lands in contactListHelper; the fragment
    // reads it under that field name.
    instance.contactListHelper = contactNavigator;
  }

  public static void injectTaggedContactListPresenter(TaggedContactListFragment instance,
      TagPresenter taggedContactListPresenter) {
    instance.presenter = taggedContactListPresenter;
  }
}
