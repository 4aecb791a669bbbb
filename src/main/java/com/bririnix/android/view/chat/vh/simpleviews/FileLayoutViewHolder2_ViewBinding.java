/*
 * Fills a file-attachment holder's icons, thumbnail, name text and progress bar from the views
 * under a root view, then empties them on unbind. Each lookup fails at once with an exception
 * naming the quoted field if the id is absent or the view has another type. A layout that lacks
 * any of the five ids therefore cannot be bound.
 */
package com.bririnix.android.view.chat.vh.simpleviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class FileLayoutViewHolder2_ViewBinding implements Unbinder {
    private FileLayoutViewHolder2 target;

    public FileLayoutViewHolder2_ViewBinding(FileLayoutViewHolder2 fileLayoutViewHolder2, View view) {
        this.target = fileLayoutViewHolder2;
        // These ids differ from the ones FileLayoutViewHolder uses, so each holder binds only
        // against a layout that holds its own id set.
        fileLayoutViewHolder2.actionIcon = Utils.findRequiredViewAsType(view, R.id.iv_layout_file2_action, "field 'actionIcon'", ImageView.class);
        fileLayoutViewHolder2.imageAttachmentFileIcon = Utils.findRequiredViewAsType(view, R.id.iv_layout_file2_file_icon, "field 'imageAttachmentFileIcon'", ImageView.class);
        fileLayoutViewHolder2.imageAttachmentThumb = Utils.findRequiredViewAsType(view, R.id.iv_layout_file2_thumb, "field 'imageAttachmentThumb'", ImageView.class);
        fileLayoutViewHolder2.textAttachmentName = Utils.findRequiredViewAsType(view, R.id.tv_layout_file2_name, "field 'textAttachmentName'", TextView.class);
        fileLayoutViewHolder2.progress = Utils.findRequiredViewAsType(view, R.id.pb_layout_file2, "field 'progress'", ProgressBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FileLayoutViewHolder2 fileLayoutViewHolder2 = this.target;
        if (fileLayoutViewHolder2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind hits the null check above and throws
        // instead of clearing again.
        this.target = null;
        fileLayoutViewHolder2.actionIcon = null;
        fileLayoutViewHolder2.imageAttachmentFileIcon = null;
        fileLayoutViewHolder2.imageAttachmentThumb = null;
        fileLayoutViewHolder2.textAttachmentName = null;
        fileLayoutViewHolder2.progress = null;
    }
}
