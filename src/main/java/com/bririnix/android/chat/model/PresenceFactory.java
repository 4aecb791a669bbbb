/*
 * Builds a MentionSuggester from a UserSearch pulled from the stored Provider. Each get() creates
 * a new suggester, and create() is a static form of the constructor.
 */
package com.bririnix.android.chat.model;

import com.bririnix.android.search.UserSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenceFactory implements Factory<MentionSuggester> {
  private final Provider<UserSearch> queueProvider;

  public PresenceFactory(Provider<UserSearch> queueProvider) {
    this.queueProvider = queueProvider;
  }

  @Override
  public MentionSuggester get() {
    return new MentionSuggester(queueProvider.get());
  }

  public static PresenceFactory create(Provider<UserSearch> queueProvider) {
    return new PresenceFactory(queueProvider);
  }
}
