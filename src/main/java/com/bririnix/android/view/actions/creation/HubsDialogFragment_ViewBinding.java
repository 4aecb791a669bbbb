/*
 * Binds a HubsDialogFragment to its layout: the toolbar, the list, two empty-state views, and OK
 * and Cancel buttons. Both buttons call the same onClick, so onClick must tell them apart by the
 * view it receives. The divider colour is also resolved once from the layout's context. unbind
 * clears the view fields and click listeners, but it leaves dividerColor, a plain int, as it is.
 */
package com.bririnix.android.view.actions.creation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class HubsDialogFragment_ViewBinding implements Unbinder {
  private HubsDialogFragment target;

  private View okView;

  private View cancelView;

  public HubsDialogFragment_ViewBinding(final HubsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_hub, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_hub, "field 'recyclerView'", RecyclerView.class);
    target.searchEmptyView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'searchEmptyView'");
    // The typed lookup casts the view, so it throws if the layout declares a different view class
    // for this id.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_add_hub_empty, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_hub_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_hub_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Resolving the colour from the view's context applies the resources of that context, and
    // ContextCompat also works on older API levels.
    Context context = source.getContext();
    target.dividerColor = ContextCompat.getColor(context, R.color.add_hubs_divider_color);
  }

  @Override public void unbind() {
    HubsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.searchEmptyView = null;
    target.emptyView = null;

    // Removing the listeners stops the views from keeping the fragment alive through the anonymous
    // click handlers.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
