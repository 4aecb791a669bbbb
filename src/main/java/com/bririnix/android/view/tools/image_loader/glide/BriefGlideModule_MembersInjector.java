package com.bririnix.android.view.tools.image_loader.glide;

import com.bririnix.android.model.ChatRepository;

public final class BriefGlideModule_MembersInjector implements dagger.MembersInjector<BriefGlideModule> {

    /**
     * Stores the given ChatRepository in the module's mediaModel field.
     */
    public static void injectModel(final BriefGlideModule briefGlideModule, final ChatRepository mediaModel) {
        briefGlideModule.mediaModel = mediaModel;
    }
}
