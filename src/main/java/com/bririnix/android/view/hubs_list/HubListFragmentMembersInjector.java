/*
 * Static setters that write dependencies straight into HubListFragment fields: the
 * HubListViewModel into presenter, the lazily provided AnalyticsWrapper into analyticsWrapper, and
 * the ImageLoader into imageLoader.
 */
package com.bririnix.android.view.hubs_list;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.HubListViewModel;
import com.bririnix.android.view.image.ImageLoader;

public final class HubListFragmentMembersInjector {
  public static void injectRouter(HubListFragment instance, HubListViewModel presenter) {
    instance.presenter = presenter;
  }

  public static void injectPresenterFactory(HubListFragment instance,
      dagger.Lazy<AnalyticsWrapper> analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectLoadMoreConfig(HubListFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
