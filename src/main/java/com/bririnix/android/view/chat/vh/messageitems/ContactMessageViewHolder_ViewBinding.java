/*
 * Binds the contact-card layout of a ContactMessageViewHolder on top of the shared message fields.
 * The constructor lets the base class bind its views first and then looks up the vCard layout.
 * unbind clears that layout before delegating to the base.
 */
package com.bririnix.android.view.chat.vh.messageitems;

import android.view.View;
import android.view.ViewGroup;

import com.bririnix.android.R;

public final class ContactMessageViewHolder_ViewBinding extends MessageViewHolder_ViewBinding {
    private ContactMessageViewHolder target;

    public ContactMessageViewHolder_ViewBinding(ContactMessageViewHolder target,
                                                View view) {
        super(target, view);
        this.target = target;
        // Throws if the view has no child with this id, or if that child is not a ViewGroup.
        target.vcardLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layout_chat_vcard, "field 'vcardLayout'",
                ViewGroup.class);
    }

    @Override
    public void unbind() {
        ContactMessageViewHolder target = this.target;
        if (target != null) {
            // target is nulled first, so a second unbind reaches the IllegalStateException branch.
            this.target = null;
            target.vcardLayout = null;
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
