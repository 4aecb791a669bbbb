/*
 * Binds one member row. Six child views are found by id and cast to their widget types, and a
 * colour and two strings are read from resources, all written into a MemberVH. unbind clears only
 * the six view fields; the colour and strings stay on the holder.
 */
package com.bririnix.android.view.members;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.RoundedCheckBox;

public final class MemberVH_ViewBinding implements Unbinder {
    private MemberVH target;

    public MemberVH_ViewBinding(MemberVH target, View source) {
        this.target = target;

        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_item_member_avatar, "field 'avatarView'", AvatarView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_item_member_name, "field 'nameTextView'", TextView.class);
        target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.tv_item_member_username, "field 'usernameTextView'", TextView.class);
        target.hubsTextView = Utils.findRequiredViewAsType(source, R.id.tv_item_member_hubs, "field 'hubsTextView'", TextView.class);
        // Typed as CompoundButton, so any checkable widget at this id passes the cast.
        target.switchAdmin = Utils.findRequiredViewAsType(source, R.id.switch_item_member, "field 'switchAdmin'", CompoundButton.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_item_member, "field 'checkBox'", RoundedCheckBox.class);

        // Resources come from the row view's own context, so the values follow the theme and
        // locale it was inflated with.
        Context context = source.getContext();

        Resources resources = context.getResources();
        target.textColorPrimary = ContextCompat.getColor(context, R.color.textColorPrimary);
        // Resolved once per binding, so later code on the holder needs no Context to use these
        // strings.
        target.admin = resources.getString(R.string.admin);
        target.willBeAdded = resources.getString(R.string.contact_will_be_add_to_the_team_hub);
    }

    @Override
    public void unbind() {
        MemberVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // As in the other bindings, clearing this first makes a repeated unbind throw rather than
        // run twice.
        this.target = null;

        target.avatarView = null;
        target.nameTextView = null;
        target.usernameTextView = null;
        target.hubsTextView = null;
        target.switchAdmin = null;
        target.checkBox = null;
    }
}
