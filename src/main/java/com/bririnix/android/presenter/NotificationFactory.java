/*
 * Creates a GroupHubPresenter from a ChatRepository and a GroupInviteController, resolving both
 * Providers whenever get() is called; the constructor and create() only hold them.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFactory implements Factory<GroupHubPresenter> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<GroupInviteController> syncProvider;

  public NotificationFactory(Provider<ChatRepository> modelProvider,
      Provider<GroupInviteController> syncProvider) {
    this.modelProvider = modelProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public GroupHubPresenter get() {
    // The repository comes first and the invite controller second, matching GroupHubPresenter's
    // constructor.
    return new GroupHubPresenter(modelProvider.get(), syncProvider.get());
  }

  public static NotificationFactory create(Provider<ChatRepository> modelProvider,
      Provider<GroupInviteController> syncProvider) {
    return new NotificationFactory(modelProvider, syncProvider);
  }
}
