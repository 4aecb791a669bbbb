/*
 * Dagger members injector for the members-selection fragment, writing a SpanApplier into
 * textStyler, a MembersSelectPresenter into presenter and an AnalyticsWrapper into
 * analyticsWrapper. The parameter and provider names differ from the fields they fill, so match by
 * type when tracing a value. injectMembers takes one fresh value from each provider in that fixed
 * order on every call.
 */
package com.bririnix.android.view.actions;

import com.bririnix.android.presenter.MembersSelectPresenter;
import com.bririnix.android.view.SpanApplier;
import com.bririnix.android.analytics.AnalyticsWrapper;

import dagger.MembersInjector;

public final class TaskMembersFragmentMembersInjector implements MembersInjector<TaskMembersFragment> {
  /**
   * Public and static, so callers holding a SpanApplier can set the field without building an
   * injector.
   */
  public static void injectSearchHelper(TaskMembersFragment instance,
      SpanApplier searchHelper) {
    instance.textStyler = searchHelper;
  }

  public static void injectPresenter(TaskMembersFragment instance,
      MembersSelectPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataSource(TaskMembersFragment instance,
      AnalyticsWrapper dataSource) {
    instance.analyticsWrapper = dataSource;
  }

  private final javax.inject.Provider<SpanApplier> searchHelperProvider;
  private final javax.inject.Provider<MembersSelectPresenter> presenterProvider;
  private final javax.inject.Provider<AnalyticsWrapper> dataSourceProvider;

  public TaskMembersFragmentMembersInjector(javax.inject.Provider<SpanApplier> searchHelperProvider, javax.inject.Provider<MembersSelectPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> dataSourceProvider) {
    this.searchHelperProvider = searchHelperProvider;
    this.presenterProvider = presenterProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Only wraps the three providers; none of them is queried until injectMembers runs.
   */
  public static MembersInjector<TaskMembersFragment> create(javax.inject.Provider<SpanApplier> searchHelperProvider, javax.inject.Provider<MembersSelectPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> dataSourceProvider) {
    return new TaskMembersFragmentMembersInjector(searchHelperProvider, presenterProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(TaskMembersFragment instance) {
    injectSearchHelper(instance, searchHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
  }
}
