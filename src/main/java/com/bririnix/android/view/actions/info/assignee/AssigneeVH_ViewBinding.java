/*
 * Binds an assignee row's views into an AssigneeVH holder. The constructor looks up four views in
 * the row by resource id and stores them in the holder's fields, and unbind clears those fields so
 * the holder no longer keeps the views.
 */
package com.bririnix.android.view.actions.info.assignee;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;

public final class AssigneeVH_ViewBinding implements Unbinder {
    private AssigneeVH target;

    public AssigneeVH_ViewBinding(AssigneeVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view has another class,
        // and the quoted text names the field in that error.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_item_assignee_avatar, "field 'avatarView'", AvatarView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_item_assignee_name, "field 'nameTextView'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.rb_item_assignee, "field 'checkBox'", RadioButton.class);
        target.divider = Utils.findRequiredView(source, R.id.item_assignee_divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        AssigneeVH target = this.target;
        // Nulling target first makes a second unbind throw here, so each binding is cleared at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.nameTextView = null;
        target.checkBox = null;
        target.divider = null;
    }
}
