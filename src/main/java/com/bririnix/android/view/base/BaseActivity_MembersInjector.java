package com.bririnix.android.view.base;

import com.bririnix.android.events.EventBus;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.view.custom_tabs.UriOpener;

/**
 * Static setters for BaseActivity; injectNavigator stores an EventBus and injectModel a
 * ChatRepository, in fields navigator and model.
 */
public final class BaseActivity_MembersInjector {

    public static void injectNavigator(BaseActivity instance, EventBus navigator) {
        instance.navigator = navigator;
    }

    public static void injectModel(BaseActivity instance, ChatRepository model) {
        instance.model = model;
    }

    public static void injectUriOpener(BaseActivity instance, UriOpener uriOpener) {
        instance.uriOpener = uriOpener;
    }
}
