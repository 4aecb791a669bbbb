/*
 * Assigns the given page presenter to the messenger welcome view's presenter field, replacing any
 * earlier value.
 */
package com.bririnix.android.view.onboarding.tutorial;

import com.bririnix.android.presenter.PageViewPresenter;

public final class TutorialPageTwoInjector {
  public static void injectPresenter(MessengerWelcomeView instance, PageViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
