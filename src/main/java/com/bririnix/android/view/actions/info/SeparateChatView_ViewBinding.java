/*
 * Attaches a SeparateChatView to its layout. It finds the recycler view and the input panel under
 * source and resolves the mention highlight color once, and unbind clears the two view fields.
 */
package com.bririnix.android.view.actions.info;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bririnix.android.R;
import butterknife.internal.Utils;
import com.bririnix.android.view.BriefInputPanel;

public final class SeparateChatView_ViewBinding implements Unbinder {
  private SeparateChatView target;

  public SeparateChatView_ViewBinding(SeparateChatView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat, "field 'recyclerView'", RecyclerView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.edittext_chat_input, "field 'input'", BriefInputPanel.class);

    Context context = source.getContext();
    // The color is read from the source view's context at bind time. Because it is an int, unbind
    // leaves it as it is.
    target.mentionColor = ContextCompat.getColor(context, R.color.mention_highlight);
  }

  @Override
  public void unbind() {
    SeparateChatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.input = null;
  }
}
