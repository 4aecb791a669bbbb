package com.bririnix.android.view.actions.info;

import com.bririnix.android.chat.model.ChatPresenter;
import com.bririnix.android.view.chat.ChatMessageActions;
import com.bririnix.android.view.chat.ChatRendererDelegate;

public final class SeparateChatViewMembersInjector implements dagger.MembersInjector<SeparateChatView> {
  /**
   * A plain field assignment with no null check, so the field must be visible within this package.
   */
  public static void injectDataSource(SeparateChatView instance, ChatPresenter dataSource) {
    instance.presenter = dataSource;
  }

  public static void injectRendererDelegate(SeparateChatView instance,
      ChatRendererDelegate rendererDelegate) {
    instance.chatRendererDelegate = rendererDelegate;
  }

  /**
   * The adapter is stored in chatListenerDelegate; the field name differs from the parameter name.
   */
  public static void injectMessageAdapter(SeparateChatView instance,
      ChatMessageActions messageAdapter) {
    instance.chatListenerDelegate = messageAdapter;
  }
}
