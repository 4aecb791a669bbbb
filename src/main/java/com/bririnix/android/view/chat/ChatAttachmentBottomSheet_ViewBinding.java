/*
 * Connects five attachment buttons in a ChatAttachmentBottomSheet layout to the sheet's single
 * onClick(View) handler, and also stores the log button in the sheet's logsButton field. The
 * constructor looks up each view by id and keeps it in a private field so that unbind can later
 * remove its listener. unbind may run only once; after it, the sheet holds no view references from
 * this binding.
 */
package com.bririnix.android.view.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class ChatAttachmentBottomSheet_ViewBinding implements Unbinder {
  private ChatAttachmentBottomSheet target;

  private View viewChatLog;

  private View viewChatPhoto;

  private View viewChatShootVideo;

  private View viewChatImagePicker;

  private View viewChatFilePicker;

  public ChatAttachmentBottomSheet_ViewBinding(final ChatAttachmentBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, if the
    // id is not under source. The layout must therefore contain every id used here.
    view = Utils.findRequiredView(source, R.id.button_chat_log, "field 'logsButton' and method 'onClick'");
    // castView throws if the view found under this id is not a TextView.
    target.logsButton = Utils.castView(view, R.id.button_chat_log, "field 'logsButton'", TextView.class);
    viewChatLog = view;
    // Every button forwards the clicked view to the same onClick. The sheet must tell the buttons
    // apart by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_photo, "method 'onClick'");
    viewChatPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_shoot_video, "method 'onClick'");
    viewChatShootVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_imagepicker, "method 'onClick'");
    viewChatImagePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_filepicker, "method 'onClick'");
    viewChatFilePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatAttachmentBottomSheet target = this.target;
    // Clearing target first means a second unbind throws here, before it can touch fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logsButton = null;

    // Removing each listener drops the anonymous class's reference to the sheet, so the views no
    // longer point back to it.
    viewChatLog.setOnClickListener(null);
    viewChatLog = null;
    viewChatPhoto.setOnClickListener(null);
    viewChatPhoto = null;
    viewChatShootVideo.setOnClickListener(null);
    viewChatShootVideo = null;
    viewChatImagePicker.setOnClickListener(null);
    viewChatImagePicker = null;
    viewChatFilePicker.setOnClickListener(null);
    viewChatFilePicker = null;
  }
}
