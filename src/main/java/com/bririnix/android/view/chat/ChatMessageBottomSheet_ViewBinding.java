/*
 * Connects eight action views of a ChatMessageBottomSheet layout to matching fields on the sheet
 * and to its single onClick(View) handler. The actions are reply, forward, edit, create task,
 * copy, copy number, call and delete. Each view is kept in two places: the sheet's field, which
 * the sheet uses, and a private field here. unbind nulls the sheet's fields and then removes the
 * listeners through the private fields. unbind may run only once; a second call throws.
 */
package com.bririnix.android.view.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class ChatMessageBottomSheet_ViewBinding implements Unbinder {
  private ChatMessageBottomSheet target;

  private View viewReply;

  private View viewForward;

  private View viewEdit;

  private View viewCreateTask;

  private View viewCopy;

  private View viewCopyNumber;

  private View viewCall;

  private View viewDelete;

  public ChatMessageBottomSheet_ViewBinding(final ChatMessageBottomSheet target, View source) {
    this.target = target;

    View view;
    // The views are stored as plain View, so nothing is cast and any view class under this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.button_chat_message_reply, "field 'reply' and method 'onClick'");
    target.reply = view;
    viewReply = view;
    // All eight listeners call the same onClick with the clicked view, so the handler must branch
    // on that view, for example on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_message_forward, "field 'forward' and method 'onClick'");
    target.forward = view;
    viewForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_message_edit, "field 'edit' and method 'onClick'");
    target.edit = view;
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_message_create_task, "field 'createTask' and method 'onClick'");
    target.createTask = view;
    viewCreateTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_message_copy, "field 'copy' and method 'onClick'");
    target.copy = view;
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_message_copy_number, "field 'copyNumber' and method 'onClick'");
    target.copyNumber = view;
    viewCopyNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_message_call, "field 'call' and method 'onClick'");
    target.call = view;
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ButterKnife's debouncing listeners share one flag. After any click here, further clicks on
    // any debounced view are dropped until the main thread runs the reset that the listener posts.
    view = Utils.findRequiredView(source, R.id.button_chat_message_delete, "field 'delete' and method 'onClick'");
    target.delete = view;
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatMessageBottomSheet target = this.target;
    // The guard rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The sheet's fields are nulled before the listeners are removed. The order has no effect,
    // because the listeners are reached through this class's own copies of the views.
    target.reply = null;
    target.forward = null;
    target.edit = null;
    target.createTask = null;
    target.copy = null;
    target.copyNumber = null;
    target.call = null;
    target.delete = null;

    viewReply.setOnClickListener(null);
    viewReply = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewCreateTask.setOnClickListener(null);
    viewCreateTask = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewCopyNumber.setOnClickListener(null);
    viewCopyNumber = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
