/*
 * Connects a TaskInfoBottomSheetDialogFragment to its layout. Five views are found under source,
 * four of them are also stored on the fragment, and each one gets a debouncing listener that calls
 * the fragment's single onClick. Each view is also kept in a private field, so unbind can remove
 * its listener after the fragment's fields are cleared.
 */
package com.bririnix.android.view.actions.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bririnix.android.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class TaskInfoBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private TaskInfoBottomSheetDialogFragment target;

  private View markButton;

  private View notificationsButton;

  private View leaveButton;

  private View deleteButton;

  private View filesButton;

  public TaskInfoBottomSheetDialogFragment_ViewBinding(final TaskInfoBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The description text names both the field and the method, so if the layout lacks the id, the
    // error reports both.
    view = Utils.findRequiredView(source, R.id.btn_sheet_task_info_mark, "field 'btnMark' and method 'onClick'");
    // castView checks again that the same view is a TextView. btnLeave and btnDelete below skip
    // this check and stay plain View.
    target.btnMark = Utils.castView(view, R.id.btn_sheet_task_info_mark, "field 'btnMark'", TextView.class);
    markButton = view;
    // All five listeners call the same onClick, so the fragment must tell the buttons apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sheet_task_info_notifications, "field 'btnNotifications' and method 'onClick'");
    target.btnNotifications = Utils.castView(view, R.id.btn_sheet_task_info_notifications, "field 'btnNotifications'", TextView.class);
    notificationsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sheet_task_info_leave, "field 'btnLeave' and method 'onClick'");
    target.btnLeave = view;
    leaveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sheet_task_info_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = view;
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The files view has no field on the fragment, so filesButton is its only stored reference and
    // is needed to remove the listener later.
    view = Utils.findRequiredView(source, R.id.btn_sheet_task_info_files, "method 'onClick'");
    filesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskInfoBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMark = null;
    target.btnNotifications = null;
    target.btnLeave = null;
    target.btnDelete = null;

    // Each listener captures target, so removing it stops these views from keeping the fragment
    // reachable after unbind.
    markButton.setOnClickListener(null);
    markButton = null;
    notificationsButton.setOnClickListener(null);
    notificationsButton = null;
    leaveButton.setOnClickListener(null);
    leaveButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    filesButton.setOnClickListener(null);
    filesButton = null;
  }
}
