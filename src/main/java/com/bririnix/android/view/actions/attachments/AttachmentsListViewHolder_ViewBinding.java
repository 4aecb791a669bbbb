/*
 * Binds a list row holder's fileLayout field to the file layout view inside the row, and clears it
 * again on unbind.
 */
package com.bririnix.android.view.actions.attachments;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class AttachmentsListViewHolder_ViewBinding implements Unbinder {
  private AttachmentsListViewHolder target;

  public AttachmentsListViewHolder_ViewBinding(AttachmentsListViewHolder target, View source) {
    this.target = target;

    target.fileLayout = Utils.findRequiredViewAsType(source, R.id.layout_task_attachment_file, "field 'fileLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AttachmentsListViewHolder target = this.target;
    // Nulling target first makes unbind one-shot: a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileLayout = null;
  }
}
