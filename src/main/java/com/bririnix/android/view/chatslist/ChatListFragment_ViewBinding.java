/*
 * Binds a chat-list fragment's recycler view, empty-state layout and progress view on top of the
 * bindings that AbstractTabFragment_ViewBinding makes, and clears them again on unbind. The
 * superclass constructor runs first, then this class adds its three fields. unbind clears its own
 * fields before calling super.unbind, so the parent's cleanup runs after them.
 */
package com.bririnix.android.view.chatslist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractTabFragment_ViewBinding;

public class ChatListFragment_ViewBinding extends AbstractTabFragment_ViewBinding {
    private ChatListFragment target;

    public ChatListFragment_ViewBinding(ChatListFragment chatListFragment, View view) {
        super(chatListFragment, view);
        this.target = chatListFragment;
        chatListFragment.chatsRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_chat_list, "field 'chatsRecyclerView'", RecyclerView.class);
        chatListFragment.emptyLayout = Utils.findRequiredViewAsType(view, R.id.layout_chat_list_empty, "field 'emptyLayout'", ViewGroup.class);
        chatListFragment.progressBar = Utils.findRequiredView(view, R.id.pb_chats_list, "field 'progressBar'");
    }

    @Override // com.bririnix.android.view.base.AbstractTabFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        ChatListFragment chatListFragment = this.target;
        if (chatListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        chatListFragment.chatsRecyclerView = null;
        chatListFragment.emptyLayout = null;
        chatListFragment.progressBar = null;
        // Calling the parent last means a double unbind fails on this class's check before the
        // parent is touched.
        super.unbind();
    }
}
