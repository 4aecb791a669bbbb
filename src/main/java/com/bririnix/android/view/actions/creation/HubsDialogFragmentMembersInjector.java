package com.bririnix.android.view.actions.creation;

import com.bririnix.android.presenter.HubsRepository;

import dagger.MembersInjector;

public final class HubsDialogFragmentMembersInjector implements MembersInjector<HubsDialogFragment> {
  /**
   * The field is named presenter but receives a HubsRepository.
   */
  public static void injectPresenter(HubsDialogFragment instance, HubsRepository presenter) {
    instance.presenter = presenter;
  }
}
