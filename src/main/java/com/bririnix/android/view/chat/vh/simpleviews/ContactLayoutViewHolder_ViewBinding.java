/*
 * Binds a contact card holder's avatar, two text views and add control to views found under a
 * given root, and later clears those references. The constructor must run before the holder reads
 * these fields, and unbind undoes it and may run only once.
 */
package com.bririnix.android.view.chat.vh.simpleviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;

public final class ContactLayoutViewHolder_ViewBinding implements Unbinder {
    /**
     * Held so that unbind knows which holder to clear. It is set to null by the first unbind,
     * which makes a second call throw.
     */
    private ContactLayoutViewHolder target;

    public ContactLayoutViewHolder_ViewBinding(ContactLayoutViewHolder contactLayoutViewHolder, View view) {
        this.target = contactLayoutViewHolder;
        contactLayoutViewHolder.avatar = Utils.findRequiredViewAsType(view, R.id.avatar_vcard, "field 'avatar'", AvatarView.class);
        contactLayoutViewHolder.contactName = Utils.findRequiredViewAsType(view, R.id.tv_vcard_name, "field 'contactName'", TextView.class);
        contactLayoutViewHolder.contactPhone = Utils.findRequiredViewAsType(view, R.id.tv_vcard_phone, "field 'contactPhone'", TextView.class);
        // addButton is looked up as a plain View with no type check, unlike the three typed
        // lookups above.
        contactLayoutViewHolder.addButton = Utils.findRequiredView(view, R.id.iv_vcard_add, "field 'addButton'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ContactLayoutViewHolder contactLayoutViewHolder = this.target;
        if (contactLayoutViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        contactLayoutViewHolder.avatar = null;
        contactLayoutViewHolder.contactName = null;
        contactLayoutViewHolder.contactPhone = null;
        contactLayoutViewHolder.addButton = null;
    }
}
