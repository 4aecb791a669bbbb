/*
 * Builds a HubListViewModel for Dagger, taking the ChatRepository from the stored provider each
 * time get runs.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountFactory implements Factory<HubListViewModel> {
  /**
   * This provider is queried inside get, not at construction, so the repository is resolved once
   * per view model.
   */
  private final Provider<ChatRepository> modelProvider;

  public AccountFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static AccountFactory create(Provider<ChatRepository> modelProvider) {
    return new AccountFactory(modelProvider);
  }

  @Override
  public HubListViewModel get() {
    return new HubListViewModel(modelProvider.get());
  }
}
