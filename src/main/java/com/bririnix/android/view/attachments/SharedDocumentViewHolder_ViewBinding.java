/*
 * Looks up four views under the source view and stores them in a SharedDocumentViewHolder's
 * fields, and unbind clears the same four. The binding keeps the holder only between those two
 * calls, and unbind drops its own reference first so that a repeat call throws.
 */
package com.bririnix.android.view.attachments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class SharedDocumentViewHolder_ViewBinding implements Unbinder {
  private SharedDocumentViewHolder target;

  public SharedDocumentViewHolder_ViewBinding(SharedDocumentViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws IllegalStateException naming the quoted field
    // if the id is absent or the view has the wrong type, so the layout must contain all four ids.
    target.fileLayout = Utils.findRequiredViewAsType(source, R.id.layout_shared_files_file, "field 'fileLayout'", ViewGroup.class);
    target.textAttachmentName = Utils.findRequiredViewAsType(source, R.id.tv_layout_file_name, "field 'textAttachmentName'", TextView.class);
    target.textAttachmentExtension = Utils.findRequiredViewAsType(source, R.id.tv_layout_file_extension, "field 'textAttachmentExtension'", TextView.class);
    target.sender = Utils.findRequiredViewAsType(source, R.id.tv_layout_file_second_line, "field 'sender'", TextView.class);
  }

  @Override
  public void unbind() {
    SharedDocumentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileLayout = null;
    target.textAttachmentName = null;
    target.textAttachmentExtension = null;
    target.sender = null;
  }
}
