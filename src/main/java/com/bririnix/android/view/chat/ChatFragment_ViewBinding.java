/*
 * Fills ChatFragment's view fields, click listeners and resource fields from its layout. The
 * binding of AbstractBaseFragment2 runs first, through super, and supplies its own bindings. Ten
 * views are stored as fragment fields. The search next, search previous and calendar buttons
 * forward clicks to onClick(View). One color and two drawables are read from the layout view's
 * Context. unbind clears this class's fields and listeners and then calls super.unbind, the
 * reverse of the order used when building.
 */
package com.bririnix.android.view.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.BriefInputPanel;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class ChatFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private ChatFragment fragment;

  private View viewSearchNext;

  private View viewSearchPrev;

  private View viewSearchCalendar;

  public ChatFragment_ViewBinding(final ChatFragment fragment, View source) {
    // The base binding runs first, so its bindings exist before this class adds its own.
    super(fragment, source);

    this.fragment = fragment;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class.
    fragment.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_toolbar_chat, "field 'toolbarAvatar'", AvatarView.class);
    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_chat_states, "field 'toolbar'", Toolbar.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat, "field 'recyclerView'", RecyclerView.class);
    fragment.input = Utils.findRequiredViewAsType(source, R.id.edittext_chat_input, "field 'input'", BriefInputPanel.class);
    fragment.inputForm = Utils.findRequiredView(source, R.id.layout_chat_input_form, "field 'inputForm'");
    fragment.searchPanel = Utils.findRequiredView(source, R.id.layout_chat_search_panel, "field 'searchPanel'");
    fragment.foundEventsCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_search_count, "field 'foundEventsCount'", TextView.class);
    // The search next view is both a fragment field and a click target. The same object is also
    // kept in viewSearchNext so unbind can clear its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_chat_search_next, "field 'searchNext' and method 'onClick'");
    fragment.searchNext = Utils.castView(view, R.id.iv_chat_search_next, "field 'searchNext'", ImageView.class);
    viewSearchNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_search_prev, "field 'searchPrev' and method 'onClick'");
    fragment.searchPrev = Utils.castView(view, R.id.iv_chat_search_prev, "field 'searchPrev'", ImageView.class);
    viewSearchPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.root = Utils.findRequiredViewAsType(source, R.id.root_chat, "field 'root'", ViewGroup.class);
    // The calendar button is only a click target. No fragment field holds it, so
    // viewSearchCalendar is its only reference here.
    view = Utils.findRequiredView(source, R.id.iv_chat_search_calendar, "method 'onClick'");
    viewSearchCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });

    // The color and drawables are resolved once, against the context of source. unbind does not
    // clear them.
    Context context = source.getContext();
    fragment.mentionColor = ContextCompat.getColor(context, R.color.mention_highlight);
    fragment.tutorialOverflowIcon = ContextCompat.getDrawable(context, R.drawable.ic_tutorial_overflow);
    fragment.overflowIcon = ContextCompat.getDrawable(context, R.drawable.ic_overflow_32);
  }

  @Override
  public void unbind() {
    ChatFragment fragment = this.fragment;
    // Setting this.fragment to null before anything else makes a repeated unbind throw instead of
    // running the cleanup twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.toolbarAvatar = null;
    fragment.toolbar = null;
    fragment.recyclerView = null;
    fragment.input = null;
    fragment.inputForm = null;
    fragment.searchPanel = null;
    fragment.foundEventsCount = null;
    fragment.searchNext = null;
    fragment.searchPrev = null;
    fragment.root = null;

    viewSearchNext.setOnClickListener(null);
    viewSearchNext = null;
    viewSearchPrev.setOnClickListener(null);
    viewSearchPrev = null;
    viewSearchCalendar.setOnClickListener(null);
    viewSearchCalendar = null;

    // The base class unbinds last, after this class has dropped its own references.
    super.unbind();
  }
}
