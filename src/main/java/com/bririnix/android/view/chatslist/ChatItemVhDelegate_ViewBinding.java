/*
 * Attaches a chat-list row holder to the thirteen views of its layout, from the avatar and text
 * labels to status icons, markers and the root ConstraintLayout. Every lookup is required, so the
 * row layout must contain each id with a matching type, or the constructor throws before the later
 * fields are set. unbind mirrors the constructor: it clears all thirteen fields and the target,
 * and throws if called again.
 */
package com.bririnix.android.view.chatslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;

public final class ChatItemVhDelegate_ViewBinding implements Unbinder {
    private ChatItemVhDelegate target;

    public ChatItemVhDelegate_ViewBinding(ChatItemVhDelegate chatItemVhDelegate, View view) {
        this.target = chatItemVhDelegate;
        // AvatarView is the app's own view class, and the lookup checks that the found view is an
        // instance of it.
        chatItemVhDelegate.avatar = Utils.findRequiredViewAsType(view, R.id.avatar_item_chat, "field 'avatar'", AvatarView.class);
        chatItemVhDelegate.readStatus = Utils.findRequiredViewAsType(view, R.id.iv_item_chat_read, "field 'readStatus'", ImageView.class);
        chatItemVhDelegate.name = Utils.findRequiredViewAsType(view, R.id.tv_item_chat_name, "field 'name'", TextView.class);
        chatItemVhDelegate.date = Utils.findRequiredViewAsType(view, R.id.tv_item_chat_date, "field 'date'", TextView.class);
        chatItemVhDelegate.lastMessage = Utils.findRequiredViewAsType(view, R.id.tv_item_chat_last_message, "field 'lastMessage'", TextView.class);
        chatItemVhDelegate.unreadCount = Utils.findRequiredViewAsType(view, R.id.tv_item_chat_unread_count, "field 'unreadCount'", TextView.class);
        // root must be a ConstraintLayout, so a root of any other type at this id fails the cast
        // here.
        chatItemVhDelegate.root = Utils.findRequiredViewAsType(view, R.id.layout_item_chat_root, "field 'root'", ConstraintLayout.class);
        chatItemVhDelegate.teamTags = Utils.findRequiredViewAsType(view, R.id.tv_item_chat_tags, "field 'teamTags'", TextView.class);
        // divider, silentUnreadDot, chatMarksLayout and allMembersLabel are plain Views that are
        // accepted whatever their class, while the other nine are type-checked.
        chatItemVhDelegate.divider = Utils.findRequiredView(view, R.id.item_chat_divider, "field 'divider'");
        chatItemVhDelegate.silentUnreadDot = Utils.findRequiredView(view, R.id.iv_item_chat_unread_silent, "field 'silentUnreadDot'");
        chatItemVhDelegate.mutedIcon = Utils.findRequiredViewAsType(view, R.id.iv_item_chat_silent, "field 'mutedIcon'", ImageView.class);
        chatItemVhDelegate.chatMarksLayout = Utils.findRequiredView(view, R.id.layout_item_chat_marks, "field 'chatMarksLayout'");
        chatItemVhDelegate.allMembersLabel = Utils.findRequiredView(view, R.id.tv_item_chat_all_members_label, "field 'allMembersLabel'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ChatItemVhDelegate chatItemVhDelegate = this.target;
        if (chatItemVhDelegate == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a repeated call fail at the check above rather
        // than clear an already-cleared holder.
        this.target = null;
        chatItemVhDelegate.avatar = null;
        chatItemVhDelegate.readStatus = null;
        chatItemVhDelegate.name = null;
        chatItemVhDelegate.date = null;
        chatItemVhDelegate.lastMessage = null;
        chatItemVhDelegate.unreadCount = null;
        chatItemVhDelegate.root = null;
        chatItemVhDelegate.teamTags = null;
        chatItemVhDelegate.divider = null;
        chatItemVhDelegate.silentUnreadDot = null;
        chatItemVhDelegate.mutedIcon = null;
        chatItemVhDelegate.chatMarksLayout = null;
        chatItemVhDelegate.allMembersLabel = null;
    }
}
