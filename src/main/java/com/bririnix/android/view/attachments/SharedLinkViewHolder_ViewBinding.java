/*
 * Fills six fields of a SharedLinkViewHolder from its item view (url, title, caption, photo,
 * sender and a divider), and unbind sets all six back to null. The binding holds the holder only
 * until unbind, and a second unbind throws.
 */
package com.bririnix.android.view.attachments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class SharedLinkViewHolder_ViewBinding implements Unbinder {
  private SharedLinkViewHolder target;

  public SharedLinkViewHolder_ViewBinding(SharedLinkViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong type makes Butter Knife
    // throw IllegalStateException quoting the field name.
    target.url = Utils.findRequiredViewAsType(source, R.id.tv_shared_link_url, "field 'url'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_shared_link_title, "field 'title'", TextView.class);
    target.caption = Utils.findRequiredViewAsType(source, R.id.tv_shared_link_caption, "field 'caption'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shared_link_photo, "field 'ivPhoto'", ImageView.class);
    target.sender = Utils.findRequiredViewAsType(source, R.id.tv_shared_files_sender, "field 'sender'", TextView.class);
    // The divider is fetched as a plain View, so its type is not checked.
    target.divider = Utils.findRequiredView(source, R.id.divider_shared_link, "field 'divider'");
  }

  @Override
  public void unbind() {
    SharedLinkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.url = null;
    target.title = null;
    target.caption = null;
    target.ivPhoto = null;
    target.sender = null;
    target.divider = null;
  }
}
