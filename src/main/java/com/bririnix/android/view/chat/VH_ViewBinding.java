/*
 * Looks up a DraggablePhotoView by the photo_full_image id under source and stores it in the
 * target's image field. unbind nulls that field and throws IllegalStateException if it is called
 * again.
 */
package com.bririnix.android.view.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.photoview.DraggablePhotoView;

public final class VH_ViewBinding implements Unbinder {
  private VH target;

  public VH_ViewBinding(VH target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.photo_full_image, "field 'image'", DraggablePhotoView.class);
  }

  @Override
  public void unbind() {
    VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
