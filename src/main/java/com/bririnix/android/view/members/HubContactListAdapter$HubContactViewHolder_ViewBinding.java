/*
 * Fills the four view fields of a HubContactListAdapter.HubContactViewHolder from the row view it
 * is given, and empties them again on unbind. The constructor looks up every view at once, so a
 * layout that lacks any of the ids fails when the binding is built, not at first use.
 */
package com.bririnix.android.view.members;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.RoundedCheckBox;

/**
 * View binding of {@link HubContactListAdapter.HubContactViewHolder}; ButterKnife finds it by this class name.
 */
public final class HubContactListAdapter$HubContactViewHolder_ViewBinding implements Unbinder {
    private HubContactListAdapter.HubContactViewHolder target;

    public HubContactListAdapter$HubContactViewHolder_ViewBinding(HubContactListAdapter.HubContactViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // of another class; the quoted field name goes only into that message.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_add_member_avatar, "field 'avatarView'", AvatarView.class);
        target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.tv_add_member_name, "field 'checkedTextView'", TextView.class);
        target.textTagName = Utils.findRequiredViewAsType(source, R.id.tv_add_member_tags, "field 'textTagName'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox_add_member, "field 'checkbox'", RoundedCheckBox.class);
    }

    @Override
    public void unbind() {
        HubContactListAdapter.HubContactViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind call throws at the check above.
        this.target = null;

        target.avatarView = null;
        target.checkedTextView = null;
        target.textTagName = null;
        target.checkbox = null;
    }
}
