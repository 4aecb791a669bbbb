/*
 * Gives a TaggedChatListFragment its ChatListPresenter through the taggedChatsListPresenter field.
 */
package com.bririnix.android.view.tag;

import com.bririnix.android.presenter.ChatListPresenter;

public final class TaggedChatListFragmentMembersInjector {
  public static void injectTaggedChatListPresenter(TaggedChatListFragment instance,
      ChatListPresenter taggedChatsListPresenter) {
    instance.taggedChatsListPresenter = taggedChatsListPresenter;
  }
}
