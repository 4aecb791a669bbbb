/*
 * Binds a contact row to ContactViewHolder. The avatar, name, phone, selection check box and
 * invite button are found by id in the row and stored in the holder, and unbind drops them again.
 */
package com.bririnix.android.view.contacts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.RoundedCheckBox;

/**
 * View binding of {@link ContactListAdapter.ContactViewHolder}; ButterKnife finds it by this class name.
 */
public final class ContactListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private ContactListAdapter.ContactViewHolder target;

    public ContactListAdapter$ContactViewHolder_ViewBinding(ContactListAdapter.ContactViewHolder target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException if the row lacks the id or holds another view
        // class, so the layout must keep all five views.
        target.imageUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_contact_avatar, "field 'imageUserAvatar'", AvatarView.class);
        target.textUserName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'textUserName'", TextView.class);
        target.textPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'textPhone'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_contact, "field 'checkBox'", RoundedCheckBox.class);
        // This lookup has no type, so inviteButton is held as a plain View.
        target.inviteButton = Utils.findRequiredView(source, R.id.btn_contact_invite, "field 'inviteButton'");
    }

    @Override
    public void unbind() {
        ContactListAdapter.ContactViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind throws rather than running
        // again.
        this.target = null;

        target.imageUserAvatar = null;
        target.textUserName = null;
        target.textPhone = null;
        target.checkBox = null;
        target.inviteButton = null;
    }
}
