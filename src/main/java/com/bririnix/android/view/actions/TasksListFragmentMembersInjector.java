/*
 * Dagger members injector for the task list fragment. It sets presenter and tasksListUiDelegate
 * from their providers each time it runs. For the analytics dependency it wraps the provider in a
 * Lazy instead of calling it, so no AnalyticsWrapper is created until the fragment first asks for
 * one.
 */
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
   * Takes a Lazy rather than an instance, so the fragment's analyticsWrapper field holds the
   * wrapper and must call get() to reach the AnalyticsWrapper.
   */
  public static void injectDataSourceProvider(TasksListFragment instance,
      Lazy<AnalyticsWrapper> dataSourceProvider) {
    instance.analyticsWrapper = dataSourceProvider;
  }

  private final javax.inject.Provider<TasksListPresenter> presenterProvider;
  private final javax.inject.Provider<TasksListUiDelegate> tasksListUiDelegateProvider;
  private final javax.inject.Provider<AnalyticsWrapper> dataSourceProviderProvider;

  public TasksListFragmentMembersInjector(javax.inject.Provider<TasksListPresenter> presenterProvider, javax.inject.Provider<TasksListUiDelegate> tasksListUiDelegateProvider, javax.inject.Provider<AnalyticsWrapper> dataSourceProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.tasksListUiDelegateProvider = tasksListUiDelegateProvider;
    this.dataSourceProviderProvider = dataSourceProviderProvider;
  }

  public static MembersInjector<TasksListFragment> create(javax.inject.Provider<TasksListPresenter> presenterProvider, javax.inject.Provider<TasksListUiDelegate> tasksListUiDelegateProvider, javax.inject.Provider<AnalyticsWrapper> dataSourceProviderProvider) {
    return new TasksListFragmentMembersInjector(presenterProvider, tasksListUiDelegateProvider, dataSourceProviderProvider);
  }

  @Override
  public void injectMembers(TasksListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUiDelegate(instance, tasksListUiDelegateProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once and caches the result,
    // so repeated get() calls on one fragment return the same object; each injectMembers call
    // makes a new Lazy.
    injectDataSourceProvider(instance, dagger.internal.DoubleCheck.lazy(dataSourceProviderProvider));
  }
}
