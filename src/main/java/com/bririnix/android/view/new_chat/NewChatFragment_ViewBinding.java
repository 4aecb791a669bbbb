/*
 * Binds the views of a NewChatFragment layout to the fragment's fields through ButterKnife, after
 * the base-class binding has run. Clicks on the group-chat, broadcast and invite views all go to
 * the fragment's single onClick(View). The constructor looks up each view in source by id and
 * fails fast if one is absent. unbind reverses this work: it clears every field and detaches the
 * three click listeners, then hands over to the base unbind. The binding is one-shot, so unbind
 * may run only once.
 */
package com.bririnix.android.view.new_chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class NewChatFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private NewChatFragment target;

  /**
   * Kept apart from the fragment field so that unbind can still reach the view and detach its
   * listener after the fragment's fields have been nulled.
   */
  private View viewNewGroupChat;

  private View viewNewBroadcast;

  private View viewInvite;

  public NewChatFragment_ViewBinding(final NewChatFragment target, View source) {
    // The base binding fills its own fields on the same target first, so this class only handles
    // the new-chat views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing, and it casts to the given class. A layout change that drops or retypes one of these
    // views therefore fails here, at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_new_chat, "field 'toolbar'", Toolbar.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_new_chat_search, "field 'searchEditText'", EditText.class);
    target.emptySearchView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'emptySearchView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new_chat, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_new_chat_group, "field 'newGroupChatView' and method 'onClick'");
    target.newGroupChatView = view;
    viewNewGroupChat = view;
    // All three clickable views share target.onClick, which must tell them apart by the View
    // passed in. The debouncing listener drops a repeat click that lands before clicks are
    // re-enabled after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_new_chat_broadcast, "field 'newBroadcastView' and method 'onClick'");
    target.newBroadcastView = view;
    viewNewBroadcast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newBroadcastIcon = Utils.findRequiredViewAsType(source, R.id.iv_new_chat_broadcast, "field 'newBroadcastIcon'", ImageView.class);
    target.newBroadcastIconLayout = Utils.findRequiredViewAsType(source, R.id.layout_new_chat_broadcast_icon, "field 'newBroadcastIconLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_new_chat_invite, "field 'inviteView' and method 'onClick'");
    target.inviteView = view;
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyTextView = Utils.findRequiredView(source, R.id.tv_new_chat_empty, "field 'emptyTextView'");
    target.root = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'root'", ViewGroup.class);
    target.scrollView = Utils.findRequiredView(source, R.id.scroll_new_chat, "field 'scrollView'");
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is nulled straight away; a second unbind then finds null
    // and throws.
    NewChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEditText = null;
    target.emptySearchView = null;
    target.recyclerView = null;
    target.newGroupChatView = null;
    target.newBroadcastView = null;
    target.newBroadcastIcon = null;
    target.newBroadcastIconLayout = null;
    target.inviteView = null;
    target.emptyTextView = null;
    target.root = null;
    target.scrollView = null;

    // Listeners are removed through the kept references, because the matching fragment fields were
    // already nulled above.
    viewNewGroupChat.setOnClickListener(null);
    viewNewGroupChat = null;
    viewNewBroadcast.setOnClickListener(null);
    viewNewBroadcast = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;

    // Called last, so the base class clears its bindings only after this class has released its
    // own views and listeners.
    super.unbind();
  }
}
