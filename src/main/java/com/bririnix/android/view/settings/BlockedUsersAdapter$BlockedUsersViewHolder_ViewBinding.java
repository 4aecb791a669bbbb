/*
 * Binds the avatar, name and status views of a BlockedUsersAdapter.BlockedUsersViewHolder from a
 * row view and nulls them again on unbind.
 */
package com.bririnix.android.view.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;

/**
 * View binding of {@link BlockedUsersAdapter.BlockedUsersViewHolder}; ButterKnife finds it by this class name.
 */
public final class BlockedUsersAdapter$BlockedUsersViewHolder_ViewBinding implements Unbinder {
    private BlockedUsersAdapter.BlockedUsersViewHolder target;

    public BlockedUsersAdapter$BlockedUsersViewHolder_ViewBinding(BlockedUsersAdapter.BlockedUsersViewHolder target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // from the row layout or holds a view of another class, so layout edits show up when the
        // binding is built.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_blocked_user_avatar, "field 'avatar'", AvatarView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_blocked_user_name, "field 'name'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tv_blocked_user_status, "field 'status'", TextView.class);
    }

    @Override
    public void unbind() {
        BlockedUsersAdapter.BlockedUsersViewHolder target = this.target;
        // A repeated unbind throws here, since target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.avatar = null;
        target.name = null;
        target.status = null;
    }
}
