/*
 * Connects the audio and video call buttons of a ChatCallBottomSheet layout to the sheet's
 * onClick(View). Neither view is stored on the sheet; this class keeps both only so that unbind
 * can detach their listeners.
 */
package com.bririnix.android.view.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class ChatCallBottomSheet_ViewBinding implements Unbinder {
  private ChatCallBottomSheet target;

  private View viewCallAudio;

  private View viewCallVideo;

  public ChatCallBottomSheet_ViewBinding(final ChatCallBottomSheet target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException when the binding is built, so both buttons must be
    // in the layout.
    view = Utils.findRequiredView(source, R.id.button_chat_call_audio, "method 'onClick'");
    viewCallAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_call_video, "method 'onClick'");
    viewCallVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatCallBottomSheet target = this.target;
    // A repeated unbind throws here instead of calling setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCallAudio.setOnClickListener(null);
    viewCallAudio = null;
    viewCallVideo.setOnClickListener(null);
    viewCallVideo = null;
  }
}
