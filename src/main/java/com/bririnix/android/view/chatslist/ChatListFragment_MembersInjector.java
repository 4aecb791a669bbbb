/*
 * Static setters that place three dependencies on a ChatListFragment: its presenter, a dagger.Lazy
 * around the analytics wrapper, and the bottom-sheet action handler. The Lazy defers the wrapper
 * until get is called on it. Each method is only a field write, so callers must run them before
 * the fragment uses those fields.
 */
package com.bririnix.android.view.chatslist;

import com.bririnix.android.presenter.ChatsListPresenter;
import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.view.chatslist.bottomsheet.ChatListActionHandler;

public final class ChatListFragment_MembersInjector {
    public static void injectDelegate(ChatListFragment chatListFragment, ChatsListPresenter chatsListPresenter) {
        chatListFragment.presenter = chatsListPresenter;
    }

    public static void injectProvider(ChatListFragment chatListFragment, dagger.Lazy<AnalyticsWrapper> provider) {
        chatListFragment.analyticsWrapper = provider;
    }

    public static void injectBottomSheet(ChatListFragment chatListFragment, ChatListActionHandler chatListActionHandler) {
        chatListFragment.chatListBottomSheetListenerDelegate = chatListActionHandler;
    }
}
