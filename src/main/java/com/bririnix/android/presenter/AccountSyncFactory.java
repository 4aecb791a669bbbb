/*
 * Assembles a SharedFilesPresenter2 from a ChatRepository, a MediaImporter and a FileTaskStarter.
 * The constructor and create() store the three Providers unresolved, and each provider is asked
 * for one instance only when get() runs.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSyncFactory implements Factory<SharedFilesPresenter2> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<MediaImporter> cacheProvider;

  private final Provider<FileTaskStarter> storeProvider;

  public AccountSyncFactory(Provider<ChatRepository> modelProvider,
      Provider<MediaImporter> cacheProvider, Provider<FileTaskStarter> storeProvider) {
    this.modelProvider = modelProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public SharedFilesPresenter2 get() {
    // The arguments go in the order repository, importer, task starter, which must match the
    // SharedFilesPresenter2 constructor; each call returns a new presenter.
    return new SharedFilesPresenter2(modelProvider.get(), cacheProvider.get(), storeProvider.get());
  }

  public static AccountSyncFactory create(Provider<ChatRepository> modelProvider,
      Provider<MediaImporter> cacheProvider, Provider<FileTaskStarter> storeProvider) {
    return new AccountSyncFactory(modelProvider, cacheProvider, storeProvider);
  }
}
