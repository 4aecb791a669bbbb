/*
 * Assigns the given page presenter to the brief welcome view's presenter field, replacing any
 * earlier value.
 */
package com.bririnix.android.view.onboarding.tutorial;

import com.bririnix.android.presenter.PageViewPresenter;

public final class TutorialScreenInjector {
  public static void injectPresenter(WelcomePageBriefView instance, PageViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
