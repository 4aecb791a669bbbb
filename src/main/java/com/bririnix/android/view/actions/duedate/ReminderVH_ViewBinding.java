/*
 * Binds a reminder row holder's text label and radio button from the row view; unbind clears both
 * and throws if it is called twice.
 */
package com.bririnix.android.view.actions.duedate;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class ReminderVH_ViewBinding implements Unbinder {
  private ReminderVH target;

  public ReminderVH_ViewBinding(ReminderVH target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_item_reminder, "field 'textView'", TextView.class);
    // Both ids must exist in the row layout; if one is missing, this constructor throws and leaves
    // the holder only partly bound.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio_item_reminder, "field 'radio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ReminderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.radio = null;
  }
}
