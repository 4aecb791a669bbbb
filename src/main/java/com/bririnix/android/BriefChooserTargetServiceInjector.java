/*
 * Fills the two injectable fields of a BriefChooserTargetService. injectMembers asks each provider
 * for a value with get(), the image loader first and then the chat repository, and hands each one
 * to a static setter. Other code can also call those setters on their own.
 */
package com.bririnix.android;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.view.image.ImageLoader;

public final class BriefChooserTargetServiceInjector implements MembersInjector<BriefChooserTargetService> {
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<ChatRepository> modelProvider;

    public BriefChooserTargetServiceInjector(Provider<ImageLoader> imageLoaderProvider,
            Provider<ChatRepository> modelProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<BriefChooserTargetService> create(Provider<ImageLoader> imageLoaderProvider,
            Provider<ChatRepository> modelProvider) {
        return new BriefChooserTargetServiceInjector(imageLoaderProvider,
                modelProvider);
    }

    @Override
    public void injectMembers(BriefChooserTargetService instance) {
        injectImageLoader(instance, imageLoaderProvider.get());
        injectChooserTargetEntry(instance, modelProvider.get());
    }

    public static void injectImageLoader(BriefChooserTargetService instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Assigns the model field, although the method name does not mention that field.
     */
    public static void injectChooserTargetEntry(BriefChooserTargetService instance, ChatRepository model) {
        instance.model = model;
    }
}
