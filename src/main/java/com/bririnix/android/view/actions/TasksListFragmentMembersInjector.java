package com.bririnix.android.view.actions;

import com.bririnix.android.presenter.TasksListPresenter;
import com.bririnix.android.analytics.AnalyticsWrapper;

import dagger.Lazy;
import dagger.MembersInjector;

public final class TasksListFragmentMembersInjector implements MembersInjector<TasksListFragment> {
  public static void injectPresenter(TasksListFragment instance,
      TasksListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiDelegate(TasksListFragment instance,
      TasksListUiDelegate tasksListUiDelegate) {
    instance.tasksListUiDelegate = tasksListUiDelegate;
  }

  /**
   * The field holds the Lazy itself, so the analytics wrapper is not obtained until the fragment
   * first calls get().
   */
  public static void injectDataSourceProvider(TasksListFragment instance,
      Lazy<AnalyticsWrapper> dataSourceProvider) {
    instance.analyticsWrapper = dataSourceProvider;
  }
}
