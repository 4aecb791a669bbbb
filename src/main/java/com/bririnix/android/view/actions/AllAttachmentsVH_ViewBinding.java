/*
 * Looks up the view tv_attachments_all in the source view and stores it in the holder's
 * allAttachments field; unbind clears it again.
 */
package com.bririnix.android.view.actions;

import android.view.View;

import butterknife.Unbinder;

import com.bririnix.android.R;
import butterknife.internal.Utils;

public final class AllAttachmentsVH_ViewBinding implements Unbinder {
  private AllAttachmentsVH target;

  public AllAttachmentsVH_ViewBinding(AllAttachmentsVH target, View source) {
    this.target = target;

    target.allAttachments = Utils.findRequiredView(source, R.id.tv_attachments_all, "field 'allAttachments'");
  }

  @Override
  public void unbind() {
    AllAttachmentsVH target = this.target;
    // Nulling target before clearing fields means a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allAttachments = null;
  }
}
