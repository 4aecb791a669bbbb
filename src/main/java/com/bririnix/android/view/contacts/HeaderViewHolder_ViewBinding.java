/*
 * Binds the section header TextView from a header row's view into HeaderViewHolder.textHeader, and
 * clears it again on unbind.
 */
package com.bririnix.android.view.contacts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    target.textHeader = Utils.findRequiredViewAsType(source, R.id.text_section_header, "field 'textHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    // Guards against unbinding twice, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textHeader = null;
  }
}
