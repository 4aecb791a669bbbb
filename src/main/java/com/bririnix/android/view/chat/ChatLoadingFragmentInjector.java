/*
 * Supplies a ChatLoadingFragment with its BriefUriPresenter. The constructor or create stores a
 * single provider, and injectMembers asks it for a value and writes that value into the fragment's
 * chatLoadingPresenter field through the static setter.
 */
package com.bririnix.android.view.chat;

import com.bririnix.android.presenter.BriefUriPresenter;

public final class ChatLoadingFragmentInjector implements dagger.MembersInjector<ChatLoadingFragment> {
    public static void injectChatLoadingPresenter(ChatLoadingFragment chatLoadingFragment,
                                                  BriefUriPresenter briefUriPresenter) {
        chatLoadingFragment.chatLoadingPresenter = briefUriPresenter;
    }

    private final javax.inject.Provider<BriefUriPresenter> briefUriPresenterProvider;

    public ChatLoadingFragmentInjector(javax.inject.Provider<BriefUriPresenter> briefUriPresenterProvider) {
        this.briefUriPresenterProvider = briefUriPresenterProvider;
    }

    public static dagger.MembersInjector<ChatLoadingFragment> create(javax.inject.Provider<BriefUriPresenter> briefUriPresenterProvider) {
        return new ChatLoadingFragmentInjector(briefUriPresenterProvider);
    }

    @Override
    public void injectMembers(ChatLoadingFragment instance) {
        // The provider is queried on every injection, so injecting the same fragment twice
        // replaces the field with whatever the provider returns the second time.
        injectChatLoadingPresenter(instance, briefUriPresenterProvider.get());
    }
}
