/*
 * Builds BriefUriPresenter objects from a ChatRepository and a BriefUriParser, each obtained from
 * its provider when get is called.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.BriefUriParser;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSessionFactory implements Factory<BriefUriPresenter> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<BriefUriParser> hubProvider;

  public ChatSessionFactory(Provider<ChatRepository> modelProvider,
      Provider<BriefUriParser> hubProvider) {
    this.modelProvider = modelProvider;
    this.hubProvider = hubProvider;
  }

  public static ChatSessionFactory create(Provider<ChatRepository> modelProvider,
      Provider<BriefUriParser> hubProvider) {
    return new ChatSessionFactory(modelProvider, hubProvider);
  }

  @Override
  public BriefUriPresenter get() {
    // Both providers are queried in parameter order on every call. The resulting presenter is not
    // kept, so a second call makes a separate presenter.
    return new BriefUriPresenter(modelProvider.get(), hubProvider.get());
  }
}
