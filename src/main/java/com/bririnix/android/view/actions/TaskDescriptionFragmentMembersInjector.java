/*
 * Dagger members injector for the description fragment: injectMembers pulls one presenter and one
 * UriActionHandler from its providers and assigns them to the fragment's presenter and
 * urlOnClickNavigator fields. The static inject methods each do a single field write and can be
 * called directly with ready values.
 */
package com.bririnix.android.view.actions;

import com.bririnix.android.presenter.TaskDetailsPresenter;
import com.bririnix.android.view.custom_tabs.UriActionHandler;

import dagger.MembersInjector;

public final class TaskDescriptionFragmentMembersInjector implements MembersInjector<TaskDescriptionFragment> {
  public static void injectPresenter(TaskDescriptionFragment instance,
      TaskDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(TaskDescriptionFragment instance, UriActionHandler navigator) {
    instance.urlOnClickNavigator = navigator;
  }

  private final javax.inject.Provider<TaskDetailsPresenter> presenterProvider;
  private final javax.inject.Provider<UriActionHandler> navigatorProvider;

  public TaskDescriptionFragmentMembersInjector(javax.inject.Provider<TaskDetailsPresenter> presenterProvider, javax.inject.Provider<UriActionHandler> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TaskDescriptionFragment> create(javax.inject.Provider<TaskDetailsPresenter> presenterProvider, javax.inject.Provider<UriActionHandler> navigatorProvider) {
    return new TaskDescriptionFragmentMembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(TaskDescriptionFragment instance) {
    // Each call asks the providers anew, so whether two fragments share a presenter depends on how
    // that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
