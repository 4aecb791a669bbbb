package com.bririnix.android.view.actions;

import com.bririnix.android.presenter.TaskDetailsPresenter;
import com.bririnix.android.view.custom_tabs.UriActionHandler;

import dagger.MembersInjector;

public final class TaskDescriptionFragmentMembersInjector implements MembersInjector<TaskDescriptionFragment> {
  public static void injectPresenter(TaskDescriptionFragment instance,
      TaskDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The navigator is stored in urlOnClickNavigator, whose name differs from the parameter's.
   */
  public static void injectNavigator(TaskDescriptionFragment instance, UriActionHandler navigator) {
    instance.urlOnClickNavigator = navigator;
  }
}
