/*
 * Extends the base fragment binding: the parent binds its own views first, then this class binds
 * the description EditText and routes clicks on the save text and the back icon to the fragment's
 * onClick. Unbind reverses this, clearing its own field and listeners before calling the parent's
 * unbind.
 */
package com.bririnix.android.view.actions;

import android.view.View;
import android.widget.EditText;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public final class TaskDescriptionFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private TaskDescriptionFragment target;

  private View saveView;

  private View backView;

  public TaskDescriptionFragment_ViewBinding(final TaskDescriptionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.input = Utils.findRequiredViewAsType(source, R.id.et_task_description, "field 'input'", EditText.class);
    View view;
    // Only a click handler is bound here, with no field, so the View is kept solely to remove the
    // listener later.
    view = Utils.findRequiredView(source, R.id.tv_task_description_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task_description_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Called last so the parent releases its bindings only after this subclass has released its
    // own.
    super.unbind();
  }
}
