/*
 * Binds a SubtaskVH row. It finds the title field, the checkbox and the drag handle under source
 * and resolves two text colors from its context; no click listeners are attached.
 */
package com.bririnix.android.view.actions.info;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.bririnix.android.R;
import butterknife.internal.Utils;
import com.bririnix.android.view.SquareCheckBox;

public final class SubtaskVH_ViewBinding implements Unbinder {
  private SubtaskVH target;

  public SubtaskVH_ViewBinding(SubtaskVH target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_item_subtask, "field 'title'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.cb_item_subtask, "field 'checkbox'", SquareCheckBox.class);
    // Plain findRequiredView keeps the handle typed as View, so any view class works for this id.
    target.layoutDragNDrop = Utils.findRequiredView(source, R.id.layout_item_subtask_drag, "field 'layoutDragNDrop'");

    Context context = source.getContext();
    // Both colors are ints copied at bind time, so unbind does not touch them. Later changes to
    // the resources are not seen until a new binding is made.
    target.textColorTertiary = ContextCompat.getColor(context, R.color.textColorTertiary);
    target.textColorSecondary = ContextCompat.getColor(context, R.color.textColorSecondary);
  }

  @Override
  public void unbind() {
    SubtaskVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.checkbox = null;
    target.layoutDragNDrop = null;
  }
}
