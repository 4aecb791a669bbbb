/*
 * Fills three view fields of a BroadcastListAdapter.BroadcastUserVH from a row view and sets them
 * back to null on unbind. A missing id or a view of another class throws IllegalStateException
 * while the binding is built.
 */
package com.bririnix.android.view.new_broadcast;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;

/**
 * View binding of {@link BroadcastListAdapter.BroadcastUserVH}; ButterKnife finds it by this class name.
 */
public final class BroadcastListAdapter$BroadcastUserVH_ViewBinding implements Unbinder {
    private BroadcastListAdapter.BroadcastUserVH target;

    public BroadcastListAdapter$BroadcastUserVH_ViewBinding(BroadcastListAdapter.BroadcastUserVH target, View source) {
        this.target = target;
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_broadcast_user_avatar, "field 'avatarView'", AvatarView.class);
        target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.tv_broadcast_user_name, "field 'checkedTextView'", TextView.class);
        target.textTagName = Utils.findRequiredViewAsType(source, R.id.tv_broadcast_user_tags, "field 'textTagName'", TextView.class);
    }

    @Override
    public void unbind() {
        BroadcastListAdapter.BroadcastUserVH target = this.target;
        // The target is null here only when unbind already ran, because a constructor call that
        // completes has always stored a non-null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the holder drop its view references.
        target.avatarView = null;
        target.checkedTextView = null;
        target.textTagName = null;
    }
}
