/*
 * Fills the three injected fields of a SeparateChatView. The constructor or create stores one
 * Provider per dependency, and injectMembers asks each provider for a value and passes it to the
 * matching static inject method. The static methods can also be called on their own to set a
 * single field.
 */
package com.bririnix.android.view.actions.info;

import com.bririnix.android.chat.model.ChatPresenter;
import com.bririnix.android.view.chat.ChatMessageActions;
import com.bririnix.android.view.chat.ChatRendererDelegate;

public final class SeparateChatViewMembersInjector implements dagger.MembersInjector<SeparateChatView> {
  /**
   * Writes the field directly, so presenter in SeparateChatView must stay non-private. Here and
   * below, the parameter and method names differ from the field names, so check the assignment
   * before renaming.
   */
  public static void injectDataSource(SeparateChatView instance, ChatPresenter dataSource) {
    instance.presenter = dataSource;
  }

  public static void injectRendererDelegate(SeparateChatView instance,
      ChatRendererDelegate rendererDelegate) {
    instance.chatRendererDelegate = rendererDelegate;
  }

  public static void injectMessageAdapter(SeparateChatView instance,
      ChatMessageActions messageAdapter) {
    instance.chatListenerDelegate = messageAdapter;
  }

  private final javax.inject.Provider<ChatPresenter> dataSourceProvider;
  private final javax.inject.Provider<ChatRendererDelegate> rendererDelegateProvider;
  private final javax.inject.Provider<ChatMessageActions> messageAdapterProvider;

  public SeparateChatViewMembersInjector(javax.inject.Provider<ChatPresenter> dataSourceProvider, javax.inject.Provider<ChatRendererDelegate> rendererDelegateProvider, javax.inject.Provider<ChatMessageActions> messageAdapterProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.rendererDelegateProvider = rendererDelegateProvider;
    this.messageAdapterProvider = messageAdapterProvider;
  }

  public static dagger.MembersInjector<SeparateChatView> create(javax.inject.Provider<ChatPresenter> dataSourceProvider, javax.inject.Provider<ChatRendererDelegate> rendererDelegateProvider, javax.inject.Provider<ChatMessageActions> messageAdapterProvider) {
    return new SeparateChatViewMembersInjector(dataSourceProvider, rendererDelegateProvider, messageAdapterProvider);
  }

  @Override
  public void injectMembers(SeparateChatView instance) {
    // Makes one get() call per field on every injection, in this order. Whether the view gets a
    // shared object or a new one is decided by each provider.
    injectDataSource(instance, dataSourceProvider.get());
    injectRendererDelegate(instance, rendererDelegateProvider.get());
    injectMessageAdapter(instance, messageAdapterProvider.get());
  }
}
