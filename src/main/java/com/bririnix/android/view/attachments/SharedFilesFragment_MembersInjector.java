/*
 * Static setters that each store one dependency into a SharedFilesFragment field with no check, so
 * a null is stored as given. The method names don't match the fields they fill: injectDispatcher
 * sets presenter, injectCustomTabsHelper sets urlOnClickNavigator and injectChatNavigator sets
 * fileFlagsHolder.
 */
package com.bririnix.android.view.attachments;

import com.bririnix.android.presenter.SharedFilesPresenter;
import com.bririnix.android.view.chat.FileProgressTracker;
import com.bririnix.android.view.custom_tabs.UriActionHandler;
import com.bririnix.android.view.image.ImageLoader;

public final class SharedFilesFragment_MembersInjector {

    public static void injectDispatcher(SharedFilesFragment instance, SharedFilesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectImageLoader(SharedFilesFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectCustomTabsHelper(SharedFilesFragment instance, UriActionHandler urlOnClickNavigator) {
        instance.urlOnClickNavigator = urlOnClickNavigator;
    }

    public static void injectChatNavigator(SharedFilesFragment instance, FileProgressTracker fileFlagsHolder) {
        instance.fileFlagsHolder = fileFlagsHolder;
    }
}
