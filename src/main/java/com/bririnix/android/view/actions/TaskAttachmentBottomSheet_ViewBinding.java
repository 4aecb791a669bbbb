/*
 * Wires the three action buttons of the attachment sheet. Each button is found by id, cast to
 * TextView, stored on the target, and given a click listener that forwards to the target's single
 * onClick, so that method must tell the buttons apart by the clicked view. The View references are
 * also kept here so unbind can detach those listeners before dropping them.
 */
package com.bririnix.android.view.actions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bririnix.android.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public final class TaskAttachmentBottomSheet_ViewBinding implements Unbinder {
  private TaskAttachmentBottomSheet target;

  /**
   * Kept apart from target.openButton because unbind nulls the target's fields before it detaches
   * the listeners.
   */
  private View openView;

  private View shareView;

  private View deleteView;

  public TaskAttachmentBottomSheet_ViewBinding(final TaskAttachmentBottomSheet target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_task_attachment_open, "field 'openButton' and method 'onClick'");
    target.openButton = Utils.castView(view, R.id.button_task_attachment_open, "field 'openButton'", TextView.class);
    openView = view;
    // DebouncingOnClickListener ignores clicks that arrive before a reset posted to the main
    // thread has run, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_task_attachment_share, "field 'shareButton' and method 'onClick'");
    target.shareButton = Utils.castView(view, R.id.button_task_attachment_share, "field 'shareButton'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_task_attachment_delete, "field 'deleteButton' and method 'onClick'");
    target.deleteButton = Utils.castView(view, R.id.button_task_attachment_delete, "field 'deleteButton'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskAttachmentBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openButton = null;
    target.shareButton = null;
    target.deleteButton = null;

    // Removing the listeners stops the anonymous listeners, which hold the target, from keeping it
    // reachable through the views.
    openView.setOnClickListener(null);
    openView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
