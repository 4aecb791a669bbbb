/*
 * Dagger members injector for the notes fragment, setting presenter from a TaskNotesPresenter
 * provider and urlOnClickNavigator from a UriActionHandler provider. It matches the description
 * fragment's injector apart from the presenter type; injectMembers takes a value from each
 * provider on every call, presenter first.
 */
package com.bririnix.android.view.actions;

import com.bririnix.android.presenter.TaskNotesPresenter;
import com.bririnix.android.view.custom_tabs.UriActionHandler;

import dagger.MembersInjector;

public final class TaskNotesFragmentMembersInjector implements MembersInjector<TaskNotesFragment> {
  public static void injectPresenter(TaskNotesFragment instance, TaskNotesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(TaskNotesFragment instance, UriActionHandler navigator) {
    instance.urlOnClickNavigator = navigator;
  }

  private final javax.inject.Provider<TaskNotesPresenter> presenterProvider;
  private final javax.inject.Provider<UriActionHandler> navigatorProvider;

  /**
   * Providers are stored, not called, so building the injector creates neither a presenter nor a
   * handler; that happens only inside injectMembers.
   */
  public TaskNotesFragmentMembersInjector(javax.inject.Provider<TaskNotesPresenter> presenterProvider, javax.inject.Provider<UriActionHandler> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TaskNotesFragment> create(javax.inject.Provider<TaskNotesPresenter> presenterProvider, javax.inject.Provider<UriActionHandler> navigatorProvider) {
    return new TaskNotesFragmentMembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(TaskNotesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
