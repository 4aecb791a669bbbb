package com.bririnix.android.view.actions;

import com.bririnix.android.presenter.MembersSelectPresenter;
import com.bririnix.android.view.SpanApplier;
import com.bririnix.android.analytics.AnalyticsWrapper;

import dagger.MembersInjector;

public final class TaskMembersFragmentMembersInjector implements MembersInjector<TaskMembersFragment> {
  /**
   * searchHelper is stored as textStyler, and dataSource as analyticsWrapper. The parameter names
   * do not match the fields.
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
}
