/*
 * Assembles MembersSelectPresenter objects from four providers: user search, group invite
 * controller, review manager and chat repository. Construction only stores the providers. The get
 * method queries each one once, in that order, and passes the results straight to the presenter
 * constructor. No instance is cached, so each request yields a separate presenter.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.review.ReviewManager;
import com.bririnix.android.search.UserSearch;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifierFactory implements Factory<MembersSelectPresenter> {
  private final Provider<UserSearch> storeProvider;

  private final Provider<GroupInviteController> syncProvider;

  private final Provider<ReviewManager> prefsProvider;

  private final Provider<ChatRepository> modelProvider;

  public NotifierFactory(Provider<UserSearch> storeProvider,
      Provider<GroupInviteController> syncProvider, Provider<ReviewManager> prefsProvider,
      Provider<ChatRepository> modelProvider) {
    this.storeProvider = storeProvider;
    this.syncProvider = syncProvider;
    this.prefsProvider = prefsProvider;
    this.modelProvider = modelProvider;
  }

  public static NotifierFactory create(Provider<UserSearch> storeProvider,
      Provider<GroupInviteController> syncProvider, Provider<ReviewManager> prefsProvider,
      Provider<ChatRepository> modelProvider) {
    return new NotifierFactory(storeProvider, syncProvider, prefsProvider, modelProvider);
  }

  @Override
  public MembersSelectPresenter get() {
    // If one of the providers throws, the exception escapes get and no presenter is created.
    return new MembersSelectPresenter(storeProvider.get(), syncProvider.get(), prefsProvider.get(), modelProvider.get());
  }
}
