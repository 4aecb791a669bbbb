/*
 * Binds the views and resource values shared by message rows and clears the view references on
 * unbind. The constructor looks up required views first, which must exist, then optional ones,
 * which may be absent, and finally reads colors and pixel sizes from the view's context. The
 * Contact, File, Image, System and Text bindings extend this class. They call this constructor
 * before binding their own views and call this unbind last, after clearing their own fields.
 */
package com.bririnix.android.view.chat.vh.messageitems;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;

public class MessageViewHolder_ViewBinding implements Unbinder {
    private MessageViewHolder target;

    public MessageViewHolder_ViewBinding(MessageViewHolder target, View view) {
        this.target = target;
        // Required lookups throw if the id is missing or the view has the wrong type, so every row
        // layout bound through this class must contain these views.
        target.time = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_chat_event_time, "field 'time'", TextView.class);
        target.name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_chat_peer_name, "field 'name'", TextView.class);
        target.avatar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.avatar_item_chat, "field 'avatar'", AvatarView.class);
        target.separatorText = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.separator_text, "field 'separatorText'", TextView.class);
        target.layoutMessage = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layout_message, "field 'layoutMessage'", ConstraintLayoutWithDelegate.class);
        target.layoutPeerInfo = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layout_chat_peer_info, "field 'layoutPeerInfo'", ViewGroup.class);
        target.root = butterknife.internal.Utils.findRequiredView(view, R.id.root, "field 'root'");
        target.privateEventNote = butterknife.internal.Utils.findRequiredView(view, R.id.layout_private_event_note, "field 'privateEventNote'");
        target.editedIcon = butterknife.internal.Utils.findRequiredView(view, R.id.iv_chat_message_edited, "field 'editedIcon'");
        // Optional lookups return null when the layout lacks the view. Code using fwdSenderName,
        // layoutUrlButtons, outgoingMessageStatus or layoutRepliedMessage therefore has to allow
        // null.
        target.fwdSenderName = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.tv_layout_forwarded_name, "field 'fwdSenderName'", TextView.class);
        // A plain findViewById, so a missing view also gives null. A view of the wrong type shows
        // up as a ClassCastException on assignment rather than as a named lookup error.
        target.fwdTextLayout = view.findViewById(R.id.layout_chat_message_fwd);
        target.layoutUrlButtons = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.layout_chat_run_url_buttons, "field 'layoutUrlButtons'", ViewGroup.class);
        target.outgoingMessageStatus = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.image_chat_outgoing_message_status, "field 'outgoingMessageStatus'", ImageView.class);
        target.layoutRepliedMessage = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.layout_replied_message, "field 'layoutRepliedMessage'", ViewGroup.class);
        // These resource values are read once, at bind time. They are primitives, so unbind leaves
        // them unchanged.
        Context context = view.getContext();
        Resources resources = context.getResources();
        // ContextCompat.getColor returns a packed ARGB int resolved against the view's context.
        target.colorHighlight = androidx.core.content.ContextCompat.getColor(context, R.color.item_highlight);
        target.textColor = androidx.core.content.ContextCompat.getColor(context, R.color.textColorPrimary);
        target.failedMessageBackgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.failed_message_background_color);
        // getDimensionPixelSize converts the dimension to whole pixels. For example, 4dp on a
        // screen of density 2.0 gives 8.
        target.simplePadding = resources.getDimensionPixelSize(R.dimen.chat_simple_item_top_padding);
        target.groupedPadding = resources.getDimensionPixelSize(R.dimen.chat_grouped_item_top_padding);
        target.bigPadding = resources.getDimensionPixelSize(R.dimen.message_big_content_padding);
    }

    @Override
    public void unbind() {
        MessageViewHolder target = this.target;
        if (target != null) {
            // target is nulled first, so a repeated unbind reaches the exception. Subclasses rely
            // on this because they call this method after clearing their own fields.
            this.target = null;
            target.time = null;
            target.name = null;
            target.avatar = null;
            target.separatorText = null;
            target.layoutMessage = null;
            target.layoutPeerInfo = null;
            target.root = null;
            target.privateEventNote = null;
            target.editedIcon = null;
            target.fwdSenderName = null;
            target.fwdTextLayout = null;
            target.layoutUrlButtons = null;
            target.outgoingMessageStatus = null;
            target.layoutRepliedMessage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
