/*
 * Binds the attachment holder's file layout and resolves its background color, width and margin
 * from resources once, using the source view's context, so each holder carries them as plain
 * values. Unbind clears only fileLayout; the int fields keep their values.
 */
package com.bririnix.android.view.actions;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.bririnix.android.R;
import butterknife.internal.Utils;

public final class TaskAttachmentViewHolder_ViewBinding implements Unbinder {
  private TaskAttachmentViewHolder target;

  public TaskAttachmentViewHolder_ViewBinding(TaskAttachmentViewHolder target, View source) {
    this.target = target;

    target.fileLayout = Utils.findRequiredViewAsType(source, R.id.layout_task_attachment_file, "field 'fileLayout'", ViewGroup.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.attachmentBg = ContextCompat.getColor(context, R.color.task_attachment_background);
    // getDimensionPixelSize rounds the dimension to whole pixels for the current screen density,
    // and a nonzero size never rounds down to zero.
    target.attachmentWidth = res.getDimensionPixelSize(R.dimen.task_attachment_width);
    target.attachmentMargin = res.getDimensionPixelSize(R.dimen.task_attachment_margin);
  }

  @Override
  public void unbind() {
    TaskAttachmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileLayout = null;
  }
}
