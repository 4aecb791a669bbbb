/*
 * Static setters that assign a SearchFragment's presenter, its SpanApplier and the bottom-sheet
 * action handler. Each is a single field write, so the fragment sees these values only after the
 * calls have run.
 */
package com.bririnix.android.view.chatslist;

import com.bririnix.android.presenter.SearchPresenter;
import com.bririnix.android.view.SpanApplier;
import com.bririnix.android.view.chatslist.bottomsheet.ChatListActionHandler;

public final class SearchFragment_MembersInjector {
    public static void injectSearchPresenter(SearchFragment searchFragment, SearchPresenter searchPresenter) {
        searchFragment.presenter = searchPresenter;
    }

    public static void injectHost(SearchFragment searchFragment, SpanApplier spanApplier) {
        searchFragment.textStyler = spanApplier;
    }

    public static void injectBottomSheet(SearchFragment searchFragment, ChatListActionHandler chatListActionHandler) {
        searchFragment.chatListBottomSheetListenerDelegate = chatListActionHandler;
    }
}
