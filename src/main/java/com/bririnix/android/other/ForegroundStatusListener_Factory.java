package com.bririnix.android.other;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForegroundStatusListener_Factory implements Factory<ForegroundStatusListener> {
  private final Provider<ChatRepository> modelProvider;

  public ForegroundStatusListener_Factory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static ForegroundStatusListener_Factory create(Provider<ChatRepository> modelProvider) {
    return new ForegroundStatusListener_Factory(modelProvider);
  }

  @Override
  public ForegroundStatusListener get() {
    // The repository provider goes through DoubleCheck.lazy instead of get(), so no ChatRepository is
    // obtained in this call.
    return new ForegroundStatusListener(DoubleCheck.lazy(modelProvider));
  }
}
