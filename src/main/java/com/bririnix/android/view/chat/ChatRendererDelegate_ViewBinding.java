/*
 * Fills ChatRendererDelegate's fields from a chat layout. The six toolbar and status views are
 * optional and may be left null. The recycler views, input panel, forward form, attachment list
 * and the other controls are required, and construction throws if any of them is missing. The
 * scroll-to-bottom FAB, the attach button and the forward-clear button forward clicks to the
 * delegate's onClick(View). A mention color and an edit drawable are read from the layout's
 * Context. unbind nulls every view field, detaches the three listeners, and may run only once.
 */
package com.bririnix.android.view.chat;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.BriefInputPanel;
import com.bririnix.android.view.MaxHeightRecyclerView;

public final class ChatRendererDelegate_ViewBinding implements Unbinder {
  private ChatRendererDelegate target;

  private View viewScrollToBottom;

  private View viewAttach;

  private View viewFwdClear;

  public ChatRendererDelegate_ViewBinding(final ChatRendererDelegate target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null when the id is absent, so the delegate must null-check
    // these six fields. A view that is present under the id but of another class still throws.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_chat_states, "field 'toolbar'", Toolbar.class);
    target.toolbarAvatar = Utils.findOptionalViewAsType(source, R.id.avatar_toolbar_chat, "field 'toolbarAvatar'", AvatarView.class);
    target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_chat_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_chat_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.connectingLayout = Utils.findOptionalViewAsType(source, R.id.text_chat_connecting, "field 'connectingLayout'", ShimmerFrameLayout.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.pb_chat_progress, "field 'progressBar'", ProgressBar.class);
    // From here on every lookup is required: a missing id throws IllegalStateException naming the
    // quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_scroll_to_bottom, "field 'fabScrollToBottom' and method 'onClick'");
    // The CounterFab field and viewScrollToBottom refer to the same object, the one that receives
    // the listener.
    target.fabScrollToBottom = Utils.castView(view, R.id.fab_scroll_to_bottom, "field 'fabScrollToBottom'", CounterFab.class);
    viewScrollToBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mentionsRoot, fwdForm, inputForm and attachmentsDivider are stored as plain View, with no
    // type check.
    target.mentionsRoot = Utils.findRequiredView(source, R.id.layout_mentions, "field 'mentionsRoot'");
    target.recyclerViewMentions = Utils.findRequiredViewAsType(source, R.id.recyclerview_mentions, "field 'recyclerViewMentions'", MaxHeightRecyclerView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.edittext_chat_input, "field 'input'", BriefInputPanel.class);
    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.button_chat_send, "field 'buttonSend'", ImageButton.class);
    target.fwdForm = Utils.findRequiredView(source, R.id.layout_chat_fwd_form, "field 'fwdForm'");
    target.inputForm = Utils.findRequiredView(source, R.id.layout_chat_input_form, "field 'inputForm'");
    target.fwdName = Utils.findRequiredViewAsType(source, R.id.textview_chat_fwd_peer_name, "field 'fwdName'", TextView.class);
    target.fwdText = Utils.findRequiredViewAsType(source, R.id.textview_chat_fwd_peer_text, "field 'fwdText'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_chat, "field 'progress'", ProgressBar.class);
    target.textInputWindow = Utils.findRequiredViewAsType(source, R.id.text_removed_from_group, "field 'textInputWindow'", TextView.class);
    target.recyclerViewAttachments = Utils.findRequiredViewAsType(source, R.id.rv_chat_attachments, "field 'recyclerViewAttachments'", RecyclerView.class);
    target.attachmentsDivider = Utils.findRequiredView(source, R.id.divider_attachments, "field 'attachmentsDivider'");
    view = Utils.findRequiredView(source, R.id.button_chat_attach, "field 'attachButton' and method 'onClick'");
    // castView throws if the view found under button_chat_attach is not an AttachButton.
    target.attachButton = Utils.castView(view, R.id.button_chat_attach, "field 'attachButton'", AttachButton.class);
    viewAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.tv_chat_date_label, "field 'dateLabel'", TextView.class);
    // The forward-clear button has no field on the delegate. viewFwdClear is the only reference
    // used to detach its listener.
    view = Utils.findRequiredView(source, R.id.button_chat_fwd_clear, "method 'onClick'");
    viewFwdClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // mentionColor and editDrawable are resolved once, against the context of source. unbind does
    // not clear them.
    Context context = source.getContext();
    target.mentionColor = ContextCompat.getColor(context, R.color.mention_highlight);
    target.editDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check);
  }

  @Override
  public void unbind() {
    ChatRendererDelegate target = this.target;
    // Clearing target first makes a repeated unbind throw before it reaches the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarAvatar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.connectingLayout = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.fabScrollToBottom = null;
    target.mentionsRoot = null;
    target.recyclerViewMentions = null;
    target.input = null;
    target.buttonSend = null;
    target.fwdForm = null;
    target.inputForm = null;
    target.fwdName = null;
    target.fwdText = null;
    target.progress = null;
    target.textInputWindow = null;
    target.recyclerViewAttachments = null;
    target.attachmentsDivider = null;
    target.attachButton = null;
    target.dateLabel = null;

    // Only these three views have listeners, so only these three are detached.
    viewScrollToBottom.setOnClickListener(null);
    viewScrollToBottom = null;
    viewAttach.setOnClickListener(null);
    viewAttach = null;
    viewFwdClear.setOnClickListener(null);
    viewFwdClear = null;
  }
}
