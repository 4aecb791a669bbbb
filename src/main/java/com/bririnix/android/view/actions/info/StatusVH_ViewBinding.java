/*
 * Finds the text view and radio button of a StatusVH row under source, and unbind drops both
 * references; unbind may run only once.
 */
package com.bririnix.android.view.actions.info;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bririnix.android.R;
import butterknife.internal.Utils;

public final class StatusVH_ViewBinding implements Unbinder {
  private StatusVH target;

  public StatusVH_ViewBinding(StatusVH target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_item_reminder, "field 'textView'", TextView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio_item_reminder, "field 'radio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StatusVH target = this.target;
    // Setting this.target to null before clearing makes any second unbind throw instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.radio = null;
  }
}
