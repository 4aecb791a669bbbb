/*
 * Binds an AddSubtaskVH holder to its layout. The constructor finds the edit field and the icon
 * under source and sends icon clicks to the holder's onClick, and unbind undoes both.
 */
package com.bririnix.android.view.actions.info;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.bririnix.android.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AddSubtaskVH_ViewBinding implements Unbinder {
  private AddSubtaskVH target;

  private View addSubtaskIcon;

  public AddSubtaskVH_ViewBinding(AddSubtaskVH target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming field 'text' if the layout lacks this id or the view is
    // not an EditText, so the layout must keep both.
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_item_add_subtask, "field 'text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_item_add_subtask, "method 'onClick'");
    addSubtaskIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddSubtaskVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    addSubtaskIcon.setOnClickListener(null);
    addSubtaskIcon = null;
  }
}
