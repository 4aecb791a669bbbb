package com.bririnix.android;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.view.image.ImageLoader;

public final class BriefChooserTargetServiceInjector {
    public static void injectImageLoader(BriefChooserTargetService instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Stores the ChatRepository in the service's model field and sets nothing else.
     */
    public static void injectChooserTargetEntry(BriefChooserTargetService instance, ChatRepository model) {
        instance.model = model;
    }
}
