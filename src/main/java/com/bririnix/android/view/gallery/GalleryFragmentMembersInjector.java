package com.bririnix.android.view.gallery;

import com.bririnix.android.presenter.GalleryPresenter;
import com.bririnix.android.view.image.ImageLoader;
import dagger.MembersInjector;

/**
 * Assigns the presenter and the image loader to the fragment's fields and does nothing else.
 */
public final class GalleryFragmentMembersInjector implements MembersInjector<GalleryFragment> {
    public static void injectUserData(GalleryFragment instance, GalleryPresenter userData) {
        instance.presenter = userData;
    }

    public static void injectViewState(GalleryFragment instance, ImageLoader viewState) {
        instance.imageLoader = viewState;
    }
}
