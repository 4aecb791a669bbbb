/*
 * Creates GroupInfoPresenter instances from a ChatRepository, a GroupInviteController and an
 * ImageThumbnailer, each drawn from its Provider when get() is called. The constructor and static
 * create() only store the providers, so building the factory does no work of its own.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.rx.ImageThumbnailer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactListFactory implements Factory<GroupInfoPresenter> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<GroupInviteController> syncProvider;

  private final Provider<ImageThumbnailer> dispatcherProvider;

  public ContactListFactory(Provider<ChatRepository> modelProvider,
      Provider<GroupInviteController> syncProvider,
      Provider<ImageThumbnailer> dispatcherProvider) {
    this.modelProvider = modelProvider;
    this.syncProvider = syncProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GroupInfoPresenter get() {
    // The argument order is repository, invite controller, thumbnailer, matching
    // GroupInfoPresenter's constructor; a new presenter is returned per call.
    return new GroupInfoPresenter(modelProvider.get(), syncProvider.get(), dispatcherProvider.get());
  }

  public static ContactListFactory create(Provider<ChatRepository> modelProvider,
      Provider<GroupInviteController> syncProvider,
      Provider<ImageThumbnailer> dispatcherProvider) {
    return new ContactListFactory(modelProvider, syncProvider, dispatcherProvider);
  }
}
