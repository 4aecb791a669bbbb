/*
 * Sets CounterFab's unreadTextView from the tv_fab_chat_unread id inside source, and nulls it on
 * unbind. A missing id, or a view that is not a TextView, throws during construction. A second
 * unbind throws IllegalStateException.
 */
package com.bririnix.android.view.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class CounterFab_ViewBinding implements Unbinder {
  private CounterFab target;

  public CounterFab_ViewBinding(CounterFab target, View source) {
    this.target = target;

    target.unreadTextView = Utils.findRequiredViewAsType(source, R.id.tv_fab_chat_unread, "field 'unreadTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CounterFab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unreadTextView = null;
  }
}
