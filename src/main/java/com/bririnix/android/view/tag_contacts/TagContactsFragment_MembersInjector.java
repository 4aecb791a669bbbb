package com.bririnix.android.view.tag_contacts;

import com.bririnix.android.presenter.TagContactsPresenter;
import com.bririnix.android.view.SpanApplier;
import com.bririnix.android.view.image.ImageLoader;

/**
 * Static setters used for field injection. Each one assigns the given instance as is, with no null
 * check.
 */
public final class TagContactsFragment_MembersInjector implements dagger.MembersInjector<TagContactsFragment> {

    public static void injectPresenter(final TagContactsFragment fragment, final TagContactsPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectDataSource(final TagContactsFragment fragment, final ImageLoader imageLoader) {
        // The ImageLoader is stored in the field named contactsProvider.
        fragment.contactsProvider = imageLoader;
    }

    public static void injectNavigator(final TagContactsFragment fragment, final SpanApplier navigator) {
        fragment.textStyler = navigator;
    }
}
