package com.bririnix.android.view.chat;

import com.bririnix.android.presenter.BriefUriPresenter;

public final class ChatLoadingFragmentInjector implements dagger.MembersInjector<ChatLoadingFragment> {
    /**
     * Stores the given presenter in chatLoadingPresenter; a null argument is stored unchanged.
     */
    public static void injectChatLoadingPresenter(ChatLoadingFragment chatLoadingFragment,
                                                  BriefUriPresenter briefUriPresenter) {
        chatLoadingFragment.chatLoadingPresenter = briefUriPresenter;
    }
}
