/*
 * Provides a TaggedFileListFragment with its presenter, image loader, file progress tracker and
 * link handler, each method assigning one field with no null check.
 */
package com.bririnix.android.view.tag;

import com.bririnix.android.presenter.TaggedFileListPresenter;
import com.bririnix.android.view.chat.FileProgressTracker;
import com.bririnix.android.view.custom_tabs.UriActionHandler;
import com.bririnix.android.view.image.ImageLoader;

public final class TaggedFileListFragmentMembersInjector {
  public static void injectTaggedFileListPresenter(TaggedFileListFragment instance,
      TaggedFileListPresenter taggedFileListPresenter) {
    instance.presenter = taggedFileListPresenter;
  }

  public static void injectImageLoader(TaggedFileListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFileListNavigator(TaggedFileListFragment instance,
      FileProgressTracker fileListNavigator) {
    // The FileProgressTracker, passed as fileListNavigator, is kept in fileFlagsHolder.
    instance.fileFlagsHolder = fileListNavigator;
  }

  public static void injectCustomTabsLauncher(TaggedFileListFragment instance,
      UriActionHandler customTabsLauncher) {
    // The UriActionHandler lands in urlOnClickNavigator, the same field name SettingsFragment uses
    // for it.
    instance.urlOnClickNavigator = customTabsLauncher;
  }
}
