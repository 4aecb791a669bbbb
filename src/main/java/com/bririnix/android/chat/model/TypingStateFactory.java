/*
 * Builds a ForwardController around a ChatRepository taken from the stored Provider at each get()
 * call, so each call yields a fresh controller; create() only forwards to the constructor.
 */
package com.bririnix.android.chat.model;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypingStateFactory implements Factory<ForwardController> {
  private final Provider<ChatRepository> modelProvider;

  public TypingStateFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ForwardController get() {
    return new ForwardController(modelProvider.get());
  }

  public static TypingStateFactory create(Provider<ChatRepository> modelProvider) {
    return new TypingStateFactory(modelProvider);
  }
}
