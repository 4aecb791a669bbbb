/*
 * Supplies a BriefGlideModule with a ChatRepository taken from a Dagger provider, once for each
 * injectMembers call.
 */
package com.bririnix.android.view.tools.image_loader.glide;

import com.bririnix.android.model.ChatRepository;

public final class BriefGlideModule_MembersInjector implements dagger.MembersInjector<BriefGlideModule> {

    /**
     * Stores the given ChatRepository in the module's model field.
     */
    public static void injectModel(final BriefGlideModule briefGlideModule, final ChatRepository mediaModel) {
        briefGlideModule.model = mediaModel;
    }

    /**
     * Held as a provider, so the repository is fetched only when injectMembers runs.
     */
    private final javax.inject.Provider<ChatRepository> mediaModelProvider;

    public BriefGlideModule_MembersInjector(javax.inject.Provider<ChatRepository> mediaModelProvider) {
        this.mediaModelProvider = mediaModelProvider;
    }

    public static dagger.MembersInjector<BriefGlideModule> create(javax.inject.Provider<ChatRepository> mediaModelProvider) {
        return new BriefGlideModule_MembersInjector(mediaModelProvider);
    }

    @Override
    public void injectMembers(BriefGlideModule instance) {
        // One provider call per injection. A failing provider leaves the model field unset.
        injectModel(instance, mediaModelProvider.get());
    }
}
