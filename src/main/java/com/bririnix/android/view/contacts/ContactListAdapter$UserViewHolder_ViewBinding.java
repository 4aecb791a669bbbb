/*
 * Binds a user row to UserViewHolder. Five views are found by id and stored in the holder, and one
 * color is read from resources through the row's context. unbind clears the view fields and may
 * run only once.
 */
package com.bririnix.android.view.contacts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.RoundedCheckBox;

/**
 * View binding of {@link ContactListAdapter.UserViewHolder}; ButterKnife finds it by this class name.
 */
public final class ContactListAdapter$UserViewHolder_ViewBinding implements Unbinder {
    private ContactListAdapter.UserViewHolder target;

    public ContactListAdapter$UserViewHolder_ViewBinding(ContactListAdapter.UserViewHolder target, View source) {
        this.target = target;
        target.imageUserAvatar = Utils.findRequiredViewAsType(source, R.id.image_user_avatar, "field 'imageUserAvatar'", AvatarView.class);
        target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
        target.textTagName = Utils.findRequiredViewAsType(source, R.id.text_tag_name, "field 'textTagName'", TextView.class);
        target.textOnlineStatus = Utils.findRequiredViewAsType(source, R.id.text_online_status, "field 'textOnlineStatus'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_contact_list, "field 'checkBox'", RoundedCheckBox.class);

        // The color is resolved with the row's own context, so it follows that context's theme and
        // configuration.
        Context context = source.getContext();
        target.textColorPrimary = ContextCompat.getColor(context, R.color.textColorPrimary);
    }

    @Override
    public void unbind() {
        ContactListAdapter.UserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.imageUserAvatar = null;
        target.textUserName = null;
        target.textTagName = null;
        target.textOnlineStatus = null;
        // textColorPrimary holds a color value rather than a view, so unbind leaves it as it is.
        target.checkBox = null;
    }
}
