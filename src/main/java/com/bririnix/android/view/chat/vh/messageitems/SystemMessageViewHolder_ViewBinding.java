/*
 * Adds the message text view to the shared bindings. The base class binds first, and unbind clears
 * text and then the base fields.
 */
package com.bririnix.android.view.chat.vh.messageitems;

import android.view.View;
import android.widget.TextView;

import com.bririnix.android.R;

public final class SystemMessageViewHolder_ViewBinding extends MessageViewHolder_ViewBinding {
    private SystemMessageViewHolder target;

    public SystemMessageViewHolder_ViewBinding(SystemMessageViewHolder target, View view) {
        super(target, view);
        this.target = target;
        // Uses the same id as the text binding, text_chat_message_text. It throws if that view is
        // missing or is not a TextView.
        target.text = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.text_chat_message_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemMessageViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.text = null;
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
