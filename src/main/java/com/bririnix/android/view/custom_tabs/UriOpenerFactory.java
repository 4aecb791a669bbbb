/*
 * Dagger factory that builds a UriOpener from three providers. On every get() call it asks each
 * provider for a Context, a ChatRepository and a CustomTabHelper, and passes them in that order to
 * the constructor. Whether those objects are shared or fresh depends on the providers' own
 * scoping.
 */
package com.bririnix.android.view.custom_tabs;

import android.content.Context;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UriOpenerFactory implements Factory<UriOpener> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> accountProvider;

  private final Provider<CustomTabHelper> tabProvider;

  public UriOpenerFactory(Provider<Context> contextProvider,
      Provider<ChatRepository> accountProvider, Provider<CustomTabHelper> tabProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.tabProvider = tabProvider;
  }

  @Override
  public UriOpener get() {
    return new UriOpener(contextProvider.get(), accountProvider.get(), tabProvider.get());
  }

  public static UriOpenerFactory create(Provider<Context> contextProvider,
      Provider<ChatRepository> accountProvider, Provider<CustomTabHelper> tabProvider) {
    return new UriOpenerFactory(contextProvider, accountProvider, tabProvider);
  }
}
