/*
 * Produces ContactInfoPresenter instances, each built from the ChatRepository that the stored
 * provider returns at request time.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftFactory implements Factory<ContactInfoPresenter> {
  private final Provider<ChatRepository> modelProvider;

  public DraftFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static DraftFactory create(Provider<ChatRepository> modelProvider) {
    return new DraftFactory(modelProvider);
  }

  @Override
  public ContactInfoPresenter get() {
    // Nothing is cached, so every call runs the constructor again.
    return new ContactInfoPresenter(modelProvider.get());
  }
}
