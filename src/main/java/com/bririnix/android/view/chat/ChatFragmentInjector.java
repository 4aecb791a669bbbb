/*
 * Fills the dependency fields of a ChatFragment. Six providers come in through the constructor or
 * the static create method and are stored until injection. injectMembers then takes one value from
 * each provider and hands it to a matching static setter, which writes it straight into a field of
 * the fragment. The setters can also be called on their own to set a single field. Because the
 * fields are assigned directly from this class, they must stay visible to this package.
 */
package com.bririnix.android.view.chat;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.chat.model.ChatPresenter;
import com.bririnix.android.other.VCardConverter;
import com.bririnix.android.view.custom_tabs.UriActionHandler;

public final class ChatFragmentInjector implements dagger.MembersInjector<ChatFragment> {
    /**
     * Assigns the field directly, with no null check on the value. A null fragment makes this
     * throw a NullPointerException.
     */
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
     * The ChatMessageActions value goes into the fragment's chatListenerDelegate field, so the
     * setter is named after the field and not after the type.
     */
    public static void injectChatListenerDelegate(ChatFragment chatFragment, ChatMessageActions chatMessageActions) {
        chatFragment.chatListenerDelegate = chatMessageActions;
    }

    public static void injectCustomTabs(ChatFragment chatFragment, UriActionHandler uriActionHandler) {
        chatFragment.customTabs = uriActionHandler;
    }

    /**
     * The providers are only stored here and are not queried until injectMembers runs, so building
     * an injector creates no dependencies.
     */
    private final javax.inject.Provider<ChatPresenter> chatPresenterProvider;
    private final javax.inject.Provider<VCardConverter> vCardConverterProvider;
    private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;
    private final javax.inject.Provider<ChatRendererDelegate> chatRendererDelegateProvider;
    private final javax.inject.Provider<ChatMessageActions> chatMessageActionsProvider;
    private final javax.inject.Provider<UriActionHandler> uriActionHandlerProvider;

    public ChatFragmentInjector(javax.inject.Provider<ChatPresenter> chatPresenterProvider, javax.inject.Provider<VCardConverter> vCardConverterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<ChatRendererDelegate> chatRendererDelegateProvider, javax.inject.Provider<ChatMessageActions> chatMessageActionsProvider, javax.inject.Provider<UriActionHandler> uriActionHandlerProvider) {
        this.chatPresenterProvider = chatPresenterProvider;
        this.vCardConverterProvider = vCardConverterProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.chatRendererDelegateProvider = chatRendererDelegateProvider;
        this.chatMessageActionsProvider = chatMessageActionsProvider;
        this.uriActionHandlerProvider = uriActionHandlerProvider;
    }

    /**
     * Has the same parameters in the same order as the constructor and only forwards them to it.
     */
    public static dagger.MembersInjector<ChatFragment> create(javax.inject.Provider<ChatPresenter> chatPresenterProvider, javax.inject.Provider<VCardConverter> vCardConverterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider, javax.inject.Provider<ChatRendererDelegate> chatRendererDelegateProvider, javax.inject.Provider<ChatMessageActions> chatMessageActionsProvider, javax.inject.Provider<UriActionHandler> uriActionHandlerProvider) {
        return new ChatFragmentInjector(chatPresenterProvider, vCardConverterProvider, analyticsWrapperProvider, chatRendererDelegateProvider, chatMessageActionsProvider, uriActionHandlerProvider);
    }

    /**
     * Each call asks every provider again, in a fixed order: presenter, vCard parser, analytics,
     * renderer delegate, listener delegate, custom tabs. Whether the same instance comes back each
     * time is up to the provider. If one get() throws, the fields set before it stay set and the
     * later fields are not touched.
     */
    @Override
    public void injectMembers(ChatFragment instance) {
        injectPresenter(instance, chatPresenterProvider.get());
        injectVCardParser(instance, vCardConverterProvider.get());
        injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
        injectChatRendererDelegate(instance, chatRendererDelegateProvider.get());
        injectChatListenerDelegate(instance, chatMessageActionsProvider.get());
        injectCustomTabs(instance, uriActionHandlerProvider.get());
    }
}
