/*
 * Dagger factory that builds a new TasksListUiDelegate on each get(), passing it a presenter from
 * its provider and a Lazy around the analytics provider. No instance is cached here.
 */
package com.bririnix.android.view.actions;

import com.bririnix.android.presenter.TasksListPresenter;
import com.bririnix.android.analytics.AnalyticsWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TasksListUiDelegateFactory implements Factory<TasksListUiDelegate> {
  private final Provider<TasksListPresenter> interactorProvider;

  private final Provider<AnalyticsWrapper> dataSourceProvider;

  public TasksListUiDelegateFactory(Provider<TasksListPresenter> interactorProvider,
      Provider<AnalyticsWrapper> dataSourceProvider) {
    this.interactorProvider = interactorProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TasksListUiDelegate get() {
    // The Lazy defers creating the AnalyticsWrapper until the delegate first calls get() on it,
    // and then reuses that one value.
    return new TasksListUiDelegate(interactorProvider.get(), DoubleCheck.lazy(dataSourceProvider));
  }

  public static TasksListUiDelegateFactory create(
      Provider<TasksListPresenter> interactorProvider,
      Provider<AnalyticsWrapper> dataSourceProvider) {
    return new TasksListUiDelegateFactory(interactorProvider, dataSourceProvider);
  }
}
