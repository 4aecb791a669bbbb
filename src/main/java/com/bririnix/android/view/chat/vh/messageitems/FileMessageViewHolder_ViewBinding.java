/*
 * Adds the file layout to the shared message bindings. The base class binds its views first and
 * fileLayout is looked up afterwards. unbind reverses this, clearing fileLayout and then the base
 * fields.
 */
package com.bririnix.android.view.chat.vh.messageitems;

import android.view.View;
import android.view.ViewGroup;

import com.bririnix.android.R;

public final class FileMessageViewHolder_ViewBinding extends MessageViewHolder_ViewBinding {
    private FileMessageViewHolder target;

    public FileMessageViewHolder_ViewBinding(FileMessageViewHolder target, View view) {
        super(target, view);
        this.target = target;
        target.fileLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layout_item_chat_file, "field 'fileLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        FileMessageViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.fileLayout = null;
            // The base unbind clears its own target as well, so both levels refuse a repeated
            // call.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
