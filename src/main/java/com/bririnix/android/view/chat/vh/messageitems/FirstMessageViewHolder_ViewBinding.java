/*
 * Binds the five views of a FirstMessageViewHolder from its layout and clears them again on
 * unbind. Unlike the other message bindings in this package, it does not extend the shared message
 * binding, so only these five fields are touched. A second unbind throws because target is nulled
 * on the first.
 */
package com.bririnix.android.view.chat.vh.messageitems;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;

public final class FirstMessageViewHolder_ViewBinding implements Unbinder {
    private FirstMessageViewHolder target;

    public FirstMessageViewHolder_ViewBinding(FirstMessageViewHolder target, View view) {
        this.target = target;
        // Each lookup throws if its id is missing or the view has the wrong type. The layout must
        // therefore contain all five views, with both buttons being TextViews.
        target.root = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.root_first_block, "field 'root'", ViewGroup.class);
        target.avatar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.avatar_first_block, "field 'avatar'", AvatarView.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_first_block_title, "field 'title'", TextView.class);
        target.button = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_first_block_left, "field 'button'", TextView.class);
        target.button2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.btn_first_block_right, "field 'button2'", TextView.class);
    }

    @Override
    public void unbind() {
        FirstMessageViewHolder target = this.target;
        if (target != null) {
            // Only the holder's view references are cleared. The holder object itself is left in
            // place.
            this.target = null;
            target.root = null;
            target.avatar = null;
            target.title = null;
            target.button = null;
            target.button2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
