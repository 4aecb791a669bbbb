/*
 * Fills the four view fields of a MembersWidgetAdapter.GroupUserInfoViewHolder from a row view and
 * empties them on unbind. Each lookup throws IllegalStateException when its id is missing or its
 * view has another class.
 */
package com.bririnix.android.view.memberswidget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;

/**
 * View binding of {@link MembersWidgetAdapter.GroupUserInfoViewHolder}; ButterKnife finds it by this class name.
 */
public final class MembersWidgetAdapter$GroupUserInfoViewHolder_ViewBinding implements Unbinder {
    private MembersWidgetAdapter.GroupUserInfoViewHolder target;

    public MembersWidgetAdapter$GroupUserInfoViewHolder_ViewBinding(MembersWidgetAdapter.GroupUserInfoViewHolder target, View source) {
        this.target = target;
        target.avatar = Utils.findRequiredViewAsType(source, R.id.image_user_avatar, "field 'avatar'", AvatarView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'username'", TextView.class);
        // The ids do not follow the field names: userStatus gets text_tag_name, and adminIcon on
        // the next line gets the TextView text_online_status. Match layout edits by id, not by
        // field.
        target.userStatus = Utils.findRequiredViewAsType(source, R.id.text_tag_name, "field 'userStatus'", TextView.class);
        target.adminIcon = Utils.findRequiredViewAsType(source, R.id.text_online_status, "field 'adminIcon'", TextView.class);
    }

    @Override
    public void unbind() {
        MembersWidgetAdapter.GroupUserInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so calling unbind twice throws instead of passing.
        this.target = null;

        target.avatar = null;
        target.username = null;
        target.userStatus = null;
        target.adminIcon = null;
    }
}
