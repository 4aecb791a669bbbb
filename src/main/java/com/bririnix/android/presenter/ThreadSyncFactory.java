/*
 * Creates a MembersPresenter from a GroupInviteController, a UserSearch and a ChatRepository, each
 * obtained from its Provider when get() is called, so each call yields a new presenter. create()
 * delegates to the constructor.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.search.UserSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreadSyncFactory implements Factory<MembersPresenter> {
  private final Provider<GroupInviteController> syncProvider;

  private final Provider<UserSearch> queueProvider;

  private final Provider<ChatRepository> modelProvider;

  public ThreadSyncFactory(Provider<GroupInviteController> syncProvider,
      Provider<UserSearch> queueProvider, Provider<ChatRepository> modelProvider) {
    this.syncProvider = syncProvider;
    this.queueProvider = queueProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MembersPresenter get() {
    // Here the invite controller comes first and the repository last, the reverse of
    // ContactListFactory's order, so the arguments must follow MembersPresenter's own parameter
    // list.
    return new MembersPresenter(syncProvider.get(), queueProvider.get(), modelProvider.get());
  }

  public static ThreadSyncFactory create(Provider<GroupInviteController> syncProvider,
      Provider<UserSearch> queueProvider, Provider<ChatRepository> modelProvider) {
    return new ThreadSyncFactory(syncProvider, queueProvider, modelProvider);
  }
}
