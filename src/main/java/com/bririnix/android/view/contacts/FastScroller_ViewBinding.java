/*
 * Finds the fast scroller's bubble text, thumb image and thumb group views inside the given source
 * view and assigns them to the FastScroller's fields. unbind sets those fields back to null. If a
 * required view is missing or has the wrong type, Utils.findRequiredView* fails during
 * construction.
 */
package com.bririnix.android.view.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class FastScroller_ViewBinding implements Unbinder {
  private FastScroller target;

  public FastScroller_ViewBinding(FastScroller target, View source) {
    this.target = target;

    target.bubble = Utils.findRequiredViewAsType(source, R.id.tv_fast_scroller_bubble, "field 'bubble'", TextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.iv_fast_scroller_thumb, "field 'thumb'", ImageView.class);
    target.group = Utils.findRequiredView(source, R.id.layout_fast_scroller_thumb, "field 'group'");
  }

  @Override
  public void unbind() {
    FastScroller target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubble = null;
    target.thumb = null;
    target.group = null;
  }
}
