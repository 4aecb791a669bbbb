/*
 * Adds one view, the empty-list description TextView, to what ChatListFragment_ViewBinding binds
 * for a chat list, and clears it before delegating unbind() to that parent binding.
 */
package com.bririnix.android.view.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.chatslist.ChatListFragment_ViewBinding;

public final class TaggedChatListFragment_ViewBinding extends ChatListFragment_ViewBinding {
  private TaggedChatListFragment target;

  public TaggedChatListFragment_ViewBinding(TaggedChatListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.emptyChatsDescription = Utils.findRequiredViewAsType(source, R.id.tv_chats_list_no_chats_description, "field 'emptyChatsDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    TaggedChatListFragment target = this.target;
    // target is nulled below, so a repeated unbind() throws here before reaching super.unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyChatsDescription = null;

    super.unbind();
  }
}
