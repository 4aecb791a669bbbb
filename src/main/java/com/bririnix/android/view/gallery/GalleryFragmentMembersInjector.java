/*
 * Supplies GalleryFragment with its presenter and image loader. injectMembers takes one value from
 * each of the two providers and passes it to the static setter that writes the field: the userData
 * argument goes to presenter and viewState goes to imageLoader. The static setters let a caller
 * set one field directly without a provider.
 */
package com.bririnix.android.view.gallery;

import com.bririnix.android.presenter.GalleryPresenter;
import com.bririnix.android.view.image.ImageLoader;
import dagger.MembersInjector;

public final class GalleryFragmentMembersInjector implements MembersInjector<GalleryFragment> {
    public static void injectUserData(GalleryFragment instance, GalleryPresenter userData) {
        instance.presenter = userData;
    }

    public static void injectViewState(GalleryFragment instance, ImageLoader viewState) {
        instance.imageLoader = viewState;
    }

    private final javax.inject.Provider<GalleryPresenter> userDataProvider;
    private final javax.inject.Provider<ImageLoader> viewStateProvider;

    public GalleryFragmentMembersInjector(javax.inject.Provider<GalleryPresenter> userDataProvider, javax.inject.Provider<ImageLoader> viewStateProvider) {
        this.userDataProvider = userDataProvider;
        this.viewStateProvider = viewStateProvider;
    }

    public static MembersInjector<GalleryFragment> create(javax.inject.Provider<GalleryPresenter> userDataProvider, javax.inject.Provider<ImageLoader> viewStateProvider) {
        return new GalleryFragmentMembersInjector(userDataProvider, viewStateProvider);
    }

    @Override
    public void injectMembers(GalleryFragment instance) {
        // presenter is set before imageLoader, and both come from fresh get() calls on each
        // injection.
        injectUserData(instance, userDataProvider.get());
        injectViewState(instance, viewStateProvider.get());
    }
}
