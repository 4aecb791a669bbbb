/*
 * Builds AssigneePickerPresenter objects from a UserSearch and a ChatRepository, each taken from
 * its provider when an instance is requested.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.search.UserSearch;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaFactory implements Factory<AssigneePickerPresenter> {
  private final Provider<UserSearch> storeProvider;

  private final Provider<ChatRepository> modelProvider;

  public MediaFactory(Provider<UserSearch> storeProvider,
      Provider<ChatRepository> modelProvider) {
    this.storeProvider = storeProvider;
    this.modelProvider = modelProvider;
  }

  public static MediaFactory create(Provider<UserSearch> storeProvider,
      Provider<ChatRepository> modelProvider) {
    return new MediaFactory(storeProvider, modelProvider);
  }

  @Override
  public AssigneePickerPresenter get() {
    // The providers are read in constructor order, search first and repository second. Their types
    // differ, so a swapped pair would not compile.
    return new AssigneePickerPresenter(storeProvider.get(), modelProvider.get());
  }
}
