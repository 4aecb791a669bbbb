/*
 * Connects the eight views of one attachment row to the fields of ChatAttachmentVH and disconnects
 * them again. The constructor looks up each id inside the row's view and stores the result in the
 * holder. unbind clears the holder's fields and may run only once for each binding.
 */
package com.bririnix.android.view.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

/**
 * View binding of {@link ChatAttachmentsAdapter.ChatAttachmentVH} (a row of the attachment strip above the chat
 * input, item_chat_attachment); ButterKnife finds it by this class name.
 */
public final class ChatAttachmentsAdapter$ChatAttachmentVH_ViewBinding implements Unbinder {
    private ChatAttachmentsAdapter.ChatAttachmentVH target;

    public ChatAttachmentsAdapter$ChatAttachmentVH_ViewBinding(ChatAttachmentsAdapter.ChatAttachmentVH target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when source lacks the id or the view
        // found is not of the given class, and the quoted field name goes into that message.
        target.retryIcon = Utils.findRequiredViewAsType(source, R.id.iv_chat_attachment_retry_icon, "field 'retryIcon'", ImageView.class);
        target.grayBackground = Utils.findRequiredViewAsType(source, R.id.iv_chat_attachment_gray_bg, "field 'grayBackground'", ImageView.class);
        target.imageAttachmentIcon = Utils.findRequiredViewAsType(source, R.id.iv_chat_attachment_action_icon, "field 'imageAttachmentIcon'", ImageView.class);
        target.imageAttachmentFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_chat_attachment_file_icon, "field 'imageAttachmentFileIcon'", ImageView.class);
        target.imageAttachmentThumb = Utils.findRequiredViewAsType(source, R.id.iv_chat_attachment_thumb, "field 'imageAttachmentThumb'", ImageView.class);
        target.textAttachmentName = Utils.findRequiredViewAsType(source, R.id.tv_chat_attachment_name, "field 'textAttachmentName'", TextView.class);
        // This lookup has no type, so cancelButton is held as a plain View.
        target.cancelButton = Utils.findRequiredView(source, R.id.iv_chat_attachment_cancel, "field 'cancelButton'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_chat_attachment, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ChatAttachmentsAdapter.ChatAttachmentVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws instead of running twice.
        this.target = null;

        target.retryIcon = null;
        target.grayBackground = null;
        target.imageAttachmentIcon = null;
        target.imageAttachmentFileIcon = null;
        target.imageAttachmentThumb = null;
        target.textAttachmentName = null;
        target.cancelButton = null;
        target.progressBar = null;
    }
}
