/*
 * Binds a SharedMediaViewHolder's image, sender text and progress bar from the item view and
 * clears them in unbind. The sender uses the same id, tv_shared_files_sender, as the link holder,
 * so each of those item layouts must define it.
 */
package com.bririnix.android.view.attachments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class SharedMediaViewHolder_ViewBinding implements Unbinder {
  private SharedMediaViewHolder target;

  public SharedMediaViewHolder_ViewBinding(SharedMediaViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image_shared_files, "field 'image'", ImageView.class);
    target.sender = Utils.findRequiredViewAsType(source, R.id.tv_shared_files_sender, "field 'sender'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.pb_shared_files_media, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SharedMediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference before the holder's fields makes any later unbind throw
    // instead of clearing the fields a second time.
    this.target = null;

    target.image = null;
    target.sender = null;
    target.progress = null;
  }
}
