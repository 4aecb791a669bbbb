/*
 * Fills in the dependencies of an already created MarkSeenReceiver. injectMembers pulls a
 * ChatRepository and SharedPreferences from the providers and writes them straight into the
 * receiver's model and preferences fields, and each static inject method can also set its single
 * field on its own.
 */
package com.bririnix.android.model.api.notifications;

import android.content.SharedPreferences;

import com.bririnix.android.model.ChatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkSeenReceiver_MembersInjector implements MembersInjector<MarkSeenReceiver> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public MarkSeenReceiver_MembersInjector(Provider<ChatRepository> modelProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.modelProvider = modelProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MarkSeenReceiver> create(Provider<ChatRepository> modelProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new MarkSeenReceiver_MembersInjector(modelProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MarkSeenReceiver instance) {
    // The model is set before preferences; with a null instance, the model provider is still
    // called, then the assignment throws a NullPointerException and neither field is written.
    injectModel(instance, modelProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null model is stored as given.
   */
  public static void injectModel(MarkSeenReceiver instance, ChatRepository model) {
    instance.model = model;
  }

  public static void injectPreferences(MarkSeenReceiver instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
