/*
 * Assigns the given page presenter to the tasks welcome view's presenter field, replacing any
 * earlier value.
 */
package com.bririnix.android.view.onboarding.tutorial;

import com.bririnix.android.presenter.PageViewPresenter;

public final class TutorialPageThreeInjector {
  public static void injectPresenter(TasksWelcomeView instance, PageViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
