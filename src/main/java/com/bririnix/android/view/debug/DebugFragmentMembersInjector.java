/*
 * Fills DebugFragment's model and preferences fields from two providers. injectMembers asks each
 * provider for a value and hands it to the matching static setter, model first and then
 * preferences. The static setters can also be called on their own to set a single field without
 * going through a provider.
 */
package com.bririnix.android.view.debug;

import android.content.SharedPreferences;

import com.bririnix.android.model.ChatRepository;
import dagger.MembersInjector;

public final class DebugFragmentMembersInjector implements MembersInjector<DebugFragment> {
    public static void injectModel(DebugFragment instance, ChatRepository model) {
        instance.model = model;
    }

    public static void injectPreferences(DebugFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    private final javax.inject.Provider<ChatRepository> modelProvider;
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public DebugFragmentMembersInjector(javax.inject.Provider<ChatRepository> modelProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.modelProvider = modelProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<DebugFragment> create(javax.inject.Provider<ChatRepository> modelProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new DebugFragmentMembersInjector(modelProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(DebugFragment instance) {
        // Each injection calls get() on both providers, so the fragment stores whatever they
        // return at that moment. Calling injectMembers again overwrites both fields.
        injectModel(instance, modelProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }
}
