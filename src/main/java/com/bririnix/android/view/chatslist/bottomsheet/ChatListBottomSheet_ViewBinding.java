/*
 * Connects a ChatListBottomSheet to its layout: the constructor looks up four required TextViews
 * by id in the source view, stores them in the sheet's fields, and routes clicks on each to the
 * sheet's single onClick. The clicked views are also kept here so unbind can detach their
 * listeners and clear the fields, and unbind can succeed only once per binding.
 */
package com.bririnix.android.view.chatslist.bottomsheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class ChatListBottomSheet_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private ChatListBottomSheet target;

  private View muteButtonView;

  private View editTagsButtonView;

  private View archiveChatButtonView;

  private View deleteChatButtonView;

  public ChatListBottomSheet_ViewBinding(final ChatListBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, with a message naming the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.button_chat_list_mute, "field 'muteButton' and method 'onClick'");
    target.muteButton = Utils.castView(view, R.id.button_chat_list_mute, "field 'muteButton'", TextView.class);
    muteButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before an earlier click has been
    // handled, so rapid taps reach onClick once; the sheet tells the four buttons apart by the
    // View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_list_edit_tags, "field 'editTagsButton' and method 'onClick'");
    target.editTagsButton = Utils.castView(view, R.id.button_chat_list_edit_tags, "field 'editTagsButton'", TextView.class);
    editTagsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_list_archive, "field 'archiveChatButton' and method 'onClick'");
    target.archiveChatButton = Utils.castView(view, R.id.button_chat_list_archive, "field 'archiveChatButton'", TextView.class);
    archiveChatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chat_list_delete, "field 'deleteChatButton' and method 'onClick'");
    target.deleteChatButton = Utils.castView(view, R.id.button_chat_list_delete, "field 'deleteChatButton'", TextView.class);
    deleteChatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatListBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.muteButton = null;
    target.editTagsButton = null;
    target.archiveChatButton = null;
    target.deleteChatButton = null;

    // Removing the listener stops the view from holding the sheet through the anonymous listener
    // after it is unbound.
    this.muteButtonView.setOnClickListener(null);
    this.muteButtonView = null;

    this.editTagsButtonView.setOnClickListener(null);
    this.editTagsButtonView = null;

    this.archiveChatButtonView.setOnClickListener(null);
    this.archiveChatButtonView = null;

    this.deleteChatButtonView.setOnClickListener(null);
    this.deleteChatButtonView = null;
  }
}
