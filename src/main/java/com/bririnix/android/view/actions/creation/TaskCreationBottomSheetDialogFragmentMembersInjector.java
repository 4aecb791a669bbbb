package com.bririnix.android.view.actions.creation;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.TaskCreationPresenter;

import dagger.Lazy;
import dagger.MembersInjector;

public final class TaskCreationBottomSheetDialogFragmentMembersInjector implements MembersInjector<TaskCreationBottomSheetDialogFragment> {
  public static void injectPresenter(TaskCreationBottomSheetDialogFragment instance,
      TaskCreationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores a Lazy wrapper, so the AnalyticsWrapper is obtained on the fragment's first get call,
   * not at injection time.
   */
  public static void injectAnalyticsProvider(TaskCreationBottomSheetDialogFragment instance,
      Lazy<AnalyticsWrapper> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}
