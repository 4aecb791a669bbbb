package com.bririnix.android.view.actions;

import com.bririnix.android.presenter.TaskNotesPresenter;
import com.bririnix.android.view.custom_tabs.UriActionHandler;

import dagger.MembersInjector;

public final class TaskNotesFragmentMembersInjector implements MembersInjector<TaskNotesFragment> {
  public static void injectPresenter(TaskNotesFragment instance, TaskNotesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The navigator is stored in urlOnClickNavigator, whose name differs from the parameter's.
   */
  public static void injectNavigator(TaskNotesFragment instance, UriActionHandler navigator) {
    instance.urlOnClickNavigator = navigator;
  }
}
