/*
 * Injects a TaskCreationBottomSheetDialogFragment. The presenter is taken from its provider at
 * injection time. The analytics wrapper is handed over inside a dagger Lazy, so no
 * AnalyticsWrapper is requested until the fragment first calls get() on it.
 */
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
   * Accepts a Lazy rather than the value itself, so creation of the wrapper is deferred to the
   * fragment.
   */
  public static void injectAnalyticsProvider(TaskCreationBottomSheetDialogFragment instance,
      Lazy<AnalyticsWrapper> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  private final javax.inject.Provider<TaskCreationPresenter> presenterProvider;
  private final javax.inject.Provider<AnalyticsWrapper> analyticsProviderProvider;

  public TaskCreationBottomSheetDialogFragmentMembersInjector(javax.inject.Provider<TaskCreationPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<TaskCreationBottomSheetDialogFragment> create(javax.inject.Provider<TaskCreationPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsProviderProvider) {
    return new TaskCreationBottomSheetDialogFragmentMembersInjector(presenterProvider, analyticsProviderProvider);
  }

  @Override
  public void injectMembers(TaskCreationBottomSheetDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // DoubleCheck.lazy asks the provider at most once and caches the result, so repeated get()
    // calls on this Lazy return the same wrapper; each injection builds a new Lazy.
    injectAnalyticsProvider(instance, dagger.internal.DoubleCheck.lazy(analyticsProviderProvider));
  }
}
