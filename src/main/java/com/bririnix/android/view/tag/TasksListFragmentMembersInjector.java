/*
 * Injects three dependencies into a TaggedActionListFragment, one distinct field per method, so
 * the order of calls does not matter.
 */
package com.bririnix.android.view.tag;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.di.module.ViewModelFactory;
import com.bririnix.android.view.actions.TasksListUiDelegate;

public final class TasksListFragmentMembersInjector {
  public static void injectTasksListDelegate(TaggedActionListFragment instance,
      TasksListUiDelegate tasksListDelegate) {
    instance.tasksListUiDelegate = tasksListDelegate;
  }

  public static void injectPreferences(TaggedActionListFragment instance,
      dagger.Lazy<AnalyticsWrapper> preferences) {
    // Stores the dagger.Lazy unopened in dataProvider; the AnalyticsWrapper is built on the
    // fragment's first get().
    instance.dataProvider = preferences;
  }

  public static void injectSettingsUseCase(TaggedActionListFragment instance,
      ViewModelFactory settingsUseCase) {
    instance.viewModelFactory = settingsUseCase;
  }
}
