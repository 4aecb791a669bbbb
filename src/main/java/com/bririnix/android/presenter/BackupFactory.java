/*
 * Builds AddTagPresenter objects from three providers: a UserSearch, a ReviewManager and a
 * ChatRepository. The providers are captured by the constructor or the create shortcut. Each get
 * call asks every provider once and passes the results in that order.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.review.ReviewManager;
import com.bririnix.android.search.UserSearch;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupFactory implements Factory<AddTagPresenter> {
  private final Provider<UserSearch> storeProvider;

  private final Provider<ReviewManager> settingsProvider;

  private final Provider<ChatRepository> modelProvider;

  public BackupFactory(Provider<UserSearch> storeProvider,
      Provider<ReviewManager> settingsProvider, Provider<ChatRepository> modelProvider) {
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.modelProvider = modelProvider;
  }

  public static BackupFactory create(Provider<UserSearch> storeProvider,
      Provider<ReviewManager> settingsProvider, Provider<ChatRepository> modelProvider) {
    return new BackupFactory(storeProvider, settingsProvider, modelProvider);
  }

  @Override
  public AddTagPresenter get() {
    // Nothing is cached here, so two get calls give two presenters even when the providers hand
    // back shared dependencies.
    return new AddTagPresenter(storeProvider.get(), settingsProvider.get(), modelProvider.get());
  }
}
