/*
 * Sets the presenter field of a HubsDialogFragment from a provider. That field is filled with a
 * HubsRepository instance, not with a presenter type.
 */
package com.bririnix.android.view.actions.creation;

import com.bririnix.android.presenter.HubsRepository;

import dagger.MembersInjector;

public final class HubsDialogFragmentMembersInjector implements MembersInjector<HubsDialogFragment> {
  public static void injectPresenter(HubsDialogFragment instance, HubsRepository presenter) {
    instance.presenter = presenter;
  }

  private final javax.inject.Provider<HubsRepository> presenterProvider;

  public HubsDialogFragmentMembersInjector(javax.inject.Provider<HubsRepository> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HubsDialogFragment> create(javax.inject.Provider<HubsRepository> presenterProvider) {
    return new HubsDialogFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HubsDialogFragment instance) {
    // The provider is asked for a value on every injection, not once at construction.
    injectPresenter(instance, presenterProvider.get());
  }
}
