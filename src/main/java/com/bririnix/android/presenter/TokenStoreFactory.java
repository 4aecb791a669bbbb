/*
 * Builds an EditNamePresenter from one ChatRepository resolved from the stored Provider on each
 * get() call. Every call returns a new presenter, and create() only wraps the constructor.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenStoreFactory implements Factory<EditNamePresenter> {
  private final Provider<ChatRepository> modelProvider;

  public TokenStoreFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public EditNamePresenter get() {
    return new EditNamePresenter(modelProvider.get());
  }

  public static TokenStoreFactory create(Provider<ChatRepository> modelProvider) {
    return new TokenStoreFactory(modelProvider);
  }
}
