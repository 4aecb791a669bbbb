package com.bririnix.android.view.chat;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.chat.model.ChatPresenter;
import com.bririnix.android.other.VCardConverter;
import com.bririnix.android.view.custom_tabs.UriActionHandler;

/**
 * Static setters that each write one dependency straight into a ChatFragment field, so those
 * fields must stay visible to this package. Nothing is checked, and a null argument is stored as
 * is.
 */
public final class ChatFragmentInjector implements dagger.MembersInjector<ChatFragment> {
    public static void injectPresenter(ChatFragment chatFragment, ChatPresenter chatPresenter) {
        chatFragment.presenter = chatPresenter;
    }

    public static void injectVCardParser(ChatFragment chatFragment, VCardConverter vCardConverter) {
        chatFragment.vCardParser = vCardConverter;
    }

    public static void injectAnalyticsWrapper(ChatFragment chatFragment, AnalyticsWrapper analyticsWrapper) {
        chatFragment.analyticsWrapper = analyticsWrapper;
    }

    public static void injectChatRendererDelegate(ChatFragment chatFragment, ChatRendererDelegate chatRendererDelegate) {
        chatFragment.chatRendererDelegate = chatRendererDelegate;
    }

    /**
     * The ChatMessageActions argument is stored in chatListenerDelegate.
     */
    public static void injectChatListenerDelegate(ChatFragment chatFragment, ChatMessageActions chatMessageActions) {
        chatFragment.chatListenerDelegate = chatMessageActions;
    }

    public static void injectCustomTabs(ChatFragment chatFragment, UriActionHandler uriActionHandler) {
        chatFragment.customTabs = uriActionHandler;
    }
}
