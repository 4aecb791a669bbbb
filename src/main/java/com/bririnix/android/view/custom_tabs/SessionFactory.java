/*
 * Dagger factory for UriActionHandler. Each get() takes a BriefUriParser and an EventBus from the
 * two providers and passes them to a new handler, so whether those objects are shared depends on
 * the providers. create is a plain shortcut for the constructor.
 */
package com.bririnix.android.view.custom_tabs;

import com.bririnix.android.events.EventBus;
import com.bririnix.android.other.BriefUriParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<UriActionHandler> {
  private final Provider<BriefUriParser> hubProvider;

  private final Provider<EventBus> repositoryProvider;

  public SessionFactory(Provider<BriefUriParser> hubProvider,
      Provider<EventBus> repositoryProvider) {
    this.hubProvider = hubProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UriActionHandler get() {
    return new UriActionHandler(hubProvider.get(), repositoryProvider.get());
  }

  public static SessionFactory create(Provider<BriefUriParser> hubProvider,
      Provider<EventBus> repositoryProvider) {
    return new SessionFactory(hubProvider, repositoryProvider);
  }
}
