/*
 * Supplies EditSelfNamePresenter instances to Dagger, each constructed with the ChatRepository
 * that the stored provider returns.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactFactory implements Factory<EditSelfNamePresenter> {
  private final Provider<ChatRepository> modelProvider;

  public ContactFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static ContactFactory create(Provider<ChatRepository> modelProvider) {
    return new ContactFactory(modelProvider);
  }

  @Override
  public EditSelfNamePresenter get() {
    // Resolves the repository at call time and returns a new presenter on each call.
    return new EditSelfNamePresenter(modelProvider.get());
  }
}
