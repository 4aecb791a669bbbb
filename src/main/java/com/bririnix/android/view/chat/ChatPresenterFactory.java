/*
 * Builds ChatMessageActions objects on request. The four providers are stored at construction.
 * Each get() call pulls one value from each provider and passes the four values to a new
 * ChatMessageActions, so every call returns a distinct object even when the providers hand back
 * shared dependencies.
 */
package com.bririnix.android.view.chat;

import javax.inject.Provider;

import com.bririnix.android.chat.model.ChatPresenter;
import com.bririnix.android.other.BriefUriParser;
import com.bririnix.android.view.custom_tabs.UriActionHandler;

public final class ChatPresenterFactory implements dagger.internal.Factory<ChatMessageActions> {
    private final Provider<BriefUriParser> settingsProvider;
    private final Provider<ChatPresenter> sessionProvider;
    private final Provider<UriActionHandler> tabsProvider;
    private final Provider<ChatRendererDelegate> rendererDelegateProvider;

    /**
     * The parameter order (session, settings, renderer delegate, tabs) is the order in which get()
     * passes values to the ChatMessageActions constructor. It is not the order in which the fields
     * are declared.
     */
    public ChatPresenterFactory(Provider<ChatPresenter> sessionProvider,
                                Provider<BriefUriParser> settingsProvider,
                                Provider<ChatRendererDelegate> rendererDelegateProvider,
                                Provider<UriActionHandler> tabsProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.rendererDelegateProvider = rendererDelegateProvider;
        this.tabsProvider = tabsProvider;
    }

    public static ChatPresenterFactory create(Provider<ChatPresenter> sessionProvider,
                                              Provider<BriefUriParser> settingsProvider,
                                              Provider<ChatRendererDelegate> rendererDelegateProvider,
                                              Provider<UriActionHandler> tabsProvider) {
        return new ChatPresenterFactory(sessionProvider, settingsProvider, rendererDelegateProvider, tabsProvider);
    }

    @Override
    public ChatMessageActions get() {
        // Nothing is cached, so calling get() twice yields two separate ChatMessageActions
        // instances.
        return new ChatMessageActions(sessionProvider.get(),
                settingsProvider.get(),
                rendererDelegateProvider.get(),
                tabsProvider.get());
    }
}
