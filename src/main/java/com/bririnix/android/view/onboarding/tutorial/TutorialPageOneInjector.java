/*
 * Assigns the given page presenter to the hub welcome view's presenter field, replacing any
 * earlier value.
 */
package com.bririnix.android.view.onboarding.tutorial;

import com.bririnix.android.presenter.PageViewPresenter;

public final class TutorialPageOneInjector {
  public static void injectPresenter(WelcomePageHubsView instance, PageViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
