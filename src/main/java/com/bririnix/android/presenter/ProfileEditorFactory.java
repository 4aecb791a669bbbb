/*
 * Builds UserListPresenter objects from a UserSearch and a ChatRepository, taken from their
 * providers on each get call.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.search.UserSearch;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditorFactory implements Factory<UserListPresenter> {
  private final Provider<UserSearch> storeProvider;

  private final Provider<ChatRepository> modelProvider;

  public ProfileEditorFactory(Provider<UserSearch> storeProvider,
      Provider<ChatRepository> modelProvider) {
    this.storeProvider = storeProvider;
    this.modelProvider = modelProvider;
  }

  public static ProfileEditorFactory create(Provider<UserSearch> storeProvider,
      Provider<ChatRepository> modelProvider) {
    return new ProfileEditorFactory(storeProvider, modelProvider);
  }

  @Override
  public UserListPresenter get() {
    // The pair of dependencies and their order match those used for the assignee picker and group
    // creation presenters. The factory itself stores only the providers.
    return new UserListPresenter(storeProvider.get(), modelProvider.get());
  }
}
