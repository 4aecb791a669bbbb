/*
 * Connects a ReplyDialogFragment to views in its inflated layout. The constructor finds the
 * toolbar, list, text input and send button by id, stores them in the fragment's fields and sends
 * send-button clicks to the fragment's onClick. unbind undoes that work exactly once.
 */
package com.bririnix.android.view.quick_reply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class ReplyDialogFragment_ViewBinding implements Unbinder {
  private ReplyDialogFragment target;

  private View sendButtonView;

  public ReplyDialogFragment_ViewBinding(final ReplyDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_fast_reply, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_fast_reply, "field 'recyclerView'", RecyclerView.class);
    target.chatInput = Utils.findRequiredViewAsType(source, R.id.edittext_fast_reply, "field 'chatInput'", EditText.class);
    // The send button is fetched once as a plain View, so the same reference can be cast into the
    // field and also kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.button_fast_reply_send, "field 'sendButton' and method 'onClick'");
    target.sendButton = Utils.castView(view, R.id.button_fast_reply_send, "field 'sendButton'", ImageButton.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReplyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.chatInput = null;
    target.sendButton = null;

    // The listener captures the fragment, so it is detached here; nulling target alone would leave
    // the view still holding the fragment.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
