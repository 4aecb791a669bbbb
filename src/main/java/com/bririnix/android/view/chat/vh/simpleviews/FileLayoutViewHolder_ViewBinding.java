/*
 * Wires a file-attachment holder to eight views: action icons, file icon, thumbnail, a grey
 * background view and three text labels. The constructor resolves every id under the given root
 * and stores each view on the holder. unbind sets all eight back to null and drops the holder
 * reference, so the views are no longer reachable through this binding. Bind once per root and
 * unbind once per binding, because a second unbind throws.
 */
package com.bririnix.android.view.chat.vh.simpleviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class FileLayoutViewHolder_ViewBinding implements Unbinder {
    private FileLayoutViewHolder target;

    public FileLayoutViewHolder_ViewBinding(FileLayoutViewHolder fileLayoutViewHolder, View view) {
        this.target = fileLayoutViewHolder;
        // Lookups run in declaration order, so the first missing or mistyped id stops the
        // constructor and leaves the later fields unset.
        fileLayoutViewHolder.actionIcon = Utils.findRequiredViewAsType(view, R.id.iv_layout_file_action, "field 'actionIcon'", ImageView.class);
        fileLayoutViewHolder.actionIcon2 = Utils.findRequiredViewAsType(view, R.id.iv_layout_file_action2, "field 'actionIcon2'", ImageView.class);
        fileLayoutViewHolder.imageAttachmentFileIcon = Utils.findRequiredViewAsType(view, R.id.iv_layout_file_file_icon, "field 'imageAttachmentFileIcon'", ImageView.class);
        fileLayoutViewHolder.imageAttachmentThumb = Utils.findRequiredViewAsType(view, R.id.iv_layout_file_thumb, "field 'imageAttachmentThumb'", ImageView.class);
        // imageGreyBg is fetched without a type argument, so any View subclass at that id is
        // accepted.
        fileLayoutViewHolder.imageGreyBg = Utils.findRequiredView(view, R.id.iv_layout_file_grey2, "field 'imageGreyBg'");
        fileLayoutViewHolder.textAttachmentName = Utils.findRequiredViewAsType(view, R.id.tv_layout_file_name, "field 'textAttachmentName'", TextView.class);
        fileLayoutViewHolder.textAttachmentExtension = Utils.findRequiredViewAsType(view, R.id.tv_layout_file_extension, "field 'textAttachmentExtension'", TextView.class);
        fileLayoutViewHolder.textAttachmentSecondLine = Utils.findRequiredViewAsType(view, R.id.tv_layout_file_second_line, "field 'textAttachmentSecondLine'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FileLayoutViewHolder fileLayoutViewHolder = this.target;
        // A null target means unbind already ran, and the exception stops a double clear.
        if (fileLayoutViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fileLayoutViewHolder.actionIcon = null;
        fileLayoutViewHolder.actionIcon2 = null;
        fileLayoutViewHolder.imageAttachmentFileIcon = null;
        fileLayoutViewHolder.imageAttachmentThumb = null;
        fileLayoutViewHolder.imageGreyBg = null;
        fileLayoutViewHolder.textAttachmentName = null;
        fileLayoutViewHolder.textAttachmentExtension = null;
        fileLayoutViewHolder.textAttachmentSecondLine = null;
    }
}
