/*
 * Adds the image wrapper to the shared message bindings. The base class binds its fields first,
 * and unbind clears imageWrapper before delegating to the base.
 */
package com.bririnix.android.view.chat.vh.messageitems;

import android.view.View;

import com.bririnix.android.R;

public final class ImageMessageViewHolder_ViewBinding extends MessageViewHolder_ViewBinding {
    private ImageMessageViewHolder target;

    public ImageMessageViewHolder_ViewBinding(ImageMessageViewHolder target, View view) {
        super(target, view);
        this.target = target;
        // findRequiredView takes no type, so any View with this id is accepted. It still throws if
        // the id is absent.
        target.imageWrapper = butterknife.internal.Utils.findRequiredView(view, R.id.view_chat_image_wrapper, "field 'imageWrapper'");
    }

    @Override
    public void unbind() {
        ImageMessageViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.imageWrapper = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
