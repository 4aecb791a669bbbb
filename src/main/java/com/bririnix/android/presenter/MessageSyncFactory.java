/*
 * Produces TagPresenter objects that need a ChatRepository and a GroupInviteController, both drawn
 * from providers at request time.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageSyncFactory implements Factory<TagPresenter> {
  private final Provider<ChatRepository> modelProvider;

  /**
   * This provider is read only inside get, so each TagPresenter receives whatever it returns at
   * that moment.
   */
  private final Provider<GroupInviteController> syncProvider;

  public MessageSyncFactory(Provider<ChatRepository> modelProvider,
      Provider<GroupInviteController> syncProvider) {
    this.modelProvider = modelProvider;
    this.syncProvider = syncProvider;
  }

  public static MessageSyncFactory create(Provider<ChatRepository> modelProvider,
      Provider<GroupInviteController> syncProvider) {
    return new MessageSyncFactory(modelProvider, syncProvider);
  }

  @Override
  public TagPresenter get() {
    return new TagPresenter(modelProvider.get(), syncProvider.get());
  }
}
