/*
 * Creates UploadHandlers for Dagger from a single ChatRepository provider; each get() call asks
 * that provider once and returns a new UploadHandlers around the result.
 */
package com.bririnix.android.model.files.handlers;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileFactory implements Factory<UploadHandlers> {
  private final Provider<ChatRepository> modelProvider;

  public FileFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadHandlers get() {
    return new UploadHandlers(modelProvider.get());
  }

  public static FileFactory create(Provider<ChatRepository> modelProvider) {
    return new FileFactory(modelProvider);
  }
}
