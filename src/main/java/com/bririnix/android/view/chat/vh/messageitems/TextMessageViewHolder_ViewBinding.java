/*
 * Binds the message text and the webpage layout on top of the shared message views. unbind clears
 * these two fields and then delegates to the base, which also throws if its bindings were already
 * cleared.
 */
package com.bririnix.android.view.chat.vh.messageitems;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bririnix.android.R;

public final class TextMessageViewHolder_ViewBinding extends MessageViewHolder_ViewBinding {
    private TextMessageViewHolder target;

    public TextMessageViewHolder_ViewBinding(TextMessageViewHolder target,
                                             View view) {
        super(target, view);
        this.target = target;
        target.text = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.text_chat_message_text, "field 'text'", TextView.class);
        // The webpage layout is a required lookup, so every layout bound here must include it as a
        // ConstraintLayout.
        target.layoutWebpage = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layout_webpage, "field 'layoutWebpage'",
                ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TextMessageViewHolder target = this.target;
        if (target != null) {
            // target is nulled before the fields are cleared, so a second unbind lands in the else
            // branch instead of clearing again.
            this.target = null;
            target.text = null;
            target.layoutWebpage = null;
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
