/*
 * Builds CreateGroupPresenter objects from a UserSearch and a ChatRepository, each drawn from its
 * provider when get is called.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.search.UserSearch;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFactory implements Factory<CreateGroupPresenter> {
  private final Provider<UserSearch> storeProvider;

  private final Provider<ChatRepository> modelProvider;

  public SearchFactory(Provider<UserSearch> storeProvider,
      Provider<ChatRepository> modelProvider) {
    this.storeProvider = storeProvider;
    this.modelProvider = modelProvider;
  }

  public static SearchFactory create(Provider<UserSearch> storeProvider,
      Provider<ChatRepository> modelProvider) {
    return new SearchFactory(storeProvider, modelProvider);
  }

  @Override
  public CreateGroupPresenter get() {
    // Search comes first and the repository second, matching the constructor. A new presenter is
    // returned each time and none is retained.
    return new CreateGroupPresenter(storeProvider.get(), modelProvider.get());
  }
}
