/*
 * Copies three dependencies from Dagger providers into fields of a TagContactsFragment.
 * injectMembers takes one value from each provider in a fixed order (presenter, image loader, span
 * applier) and passes it to the matching static setter. The static setters can also be called
 * directly with values already in hand.
 */
package com.bririnix.android.view.tag_contacts;

import com.bririnix.android.presenter.TagContactsPresenter;
import com.bririnix.android.view.SpanApplier;
import com.bririnix.android.view.image.ImageLoader;

public final class TagContactsFragment_MembersInjector implements dagger.MembersInjector<TagContactsFragment> {

    public static void injectPresenter(final TagContactsFragment fragment, final TagContactsPresenter presenter) {
        fragment.presenter = presenter;
    }

    /**
     * The ImageLoader goes into the fragment's contactsProvider field; no field named after the
     * method is touched.
     */
    public static void injectDataSource(final TagContactsFragment fragment, final ImageLoader imageLoader) {
        fragment.contactsProvider = imageLoader;
    }

    /**
     * The SpanApplier goes into the fragment's textStyler field.
     */
    public static void injectNavigator(final TagContactsFragment fragment, final SpanApplier navigator) {
        fragment.textStyler = navigator;
    }

    /**
     * The providers themselves are kept rather than their values, so each injectMembers call asks
     * them again.
     */
    private final javax.inject.Provider<TagContactsPresenter> presenterProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<SpanApplier> navigatorProvider;

    public TagContactsFragment_MembersInjector(javax.inject.Provider<TagContactsPresenter> presenterProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<SpanApplier> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static dagger.MembersInjector<TagContactsFragment> create(javax.inject.Provider<TagContactsPresenter> presenterProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<SpanApplier> navigatorProvider) {
        return new TagContactsFragment_MembersInjector(presenterProvider, imageLoaderProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(TagContactsFragment instance) {
        // Each provider is queried once per call. If one throws, the fields set after it stay
        // unset.
        injectPresenter(instance, presenterProvider.get());
        injectDataSource(instance, imageLoaderProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }
}
