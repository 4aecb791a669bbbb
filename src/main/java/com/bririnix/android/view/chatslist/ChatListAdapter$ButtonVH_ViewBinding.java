/*
 * Binds the archive button row. The constructor stores its label and divider in ButtonVH, and
 * unbind clears both fields once.
 */
package com.bririnix.android.view.chatslist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

/**
 * View binding of {@link ChatListAdapter.ButtonVH}, the archive button row; ButterKnife finds it by this class name.
 */
public final class ChatListAdapter$ButtonVH_ViewBinding implements Unbinder {
    private ChatListAdapter.ButtonVH target;

    public ChatListAdapter$ButtonVH_ViewBinding(ChatListAdapter.ButtonVH target, View source) {
        this.target = target;
        target.archiveButton = Utils.findRequiredViewAsType(source, R.id.tv_archive_button, "field 'archiveButton'", TextView.class);
        // The divider is looked up without a type, as a plain View.
        target.divider = Utils.findRequiredView(source, R.id.divider_archive_button, "field 'divider'");
    }

    @Override
    public void unbind() {
        ChatListAdapter.ButtonVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means any later unbind call throws at the check above.
        this.target = null;
        target.archiveButton = null;
        target.divider = null;
    }
}
