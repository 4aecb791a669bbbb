/*
 * Connects a user row's holder to the views of its inflated layout. The constructor looks up the
 * avatar, name, tag line and checkbox by id, stores them on the holder's fields, and resolves the
 * primary text color from the row's context. unbind reverses this by clearing the view fields, and
 * it may run only once per binding.
 */
package com.bririnix.android.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

/**
 * View binding of {@link UsersListAdapter.VH}; ButterKnife finds it by this class name.
 */
public final class UsersListAdapter$VH_ViewBinding implements Unbinder {
    private UsersListAdapter.VH target;

    public UsersListAdapter$VH_ViewBinding(UsersListAdapter.VH target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the row or the view has another
        // type; the quoted field name only labels that error.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_add_member_avatar, "field 'avatarView'", AvatarView.class);
        target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.tv_add_member_name, "field 'checkedTextView'", TextView.class);
        target.textTagName = Utils.findRequiredViewAsType(source, R.id.tv_add_member_tags, "field 'textTagName'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox_add_member, "field 'checkbox'", RoundedCheckBox.class);

        Context context = source.getContext();
        // The color is resolved once for each bound holder, and unbind leaves this int in place
        // since it holds no view.
        target.textColorPrimary = ContextCompat.getColor(context, R.color.textColorPrimary);
    }

    @Override
    public void unbind() {
        UsersListAdapter.VH target = this.target;
        // A second unbind fails at once, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.checkedTextView = null;
        target.textTagName = null;
        target.checkbox = null;
    }
}
