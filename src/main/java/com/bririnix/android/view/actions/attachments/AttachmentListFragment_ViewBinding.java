/*
 * Connects an AttachmentListFragment to its inflated layout. The constructor looks up the toolbar,
 * the list and the empty-search view by id, stores them in the fragment, and routes clicks on the
 * floating button to the fragment's onClick. unbind reverses this once, then runs the parent
 * binding's unbind.
 */
package com.bririnix.android.view.actions.attachments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class AttachmentListFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private AttachmentListFragment target;

  /**
   * Held only so that unbind can detach the click listener from the same view.
   */
  private View fabView;

  public AttachmentListFragment_ViewBinding(final AttachmentListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_attachments, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptySearchView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'emptySearchView'");
    // findRequiredView throws if the id is absent from the layout; the quoted text names the
    // member in that error.
    view = Utils.findRequiredView(source, R.id.fab_attachments, "method 'onClick'");
    fabView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so onClick does not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    AttachmentListFragment target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.emptySearchView = null;

    fabView.setOnClickListener(null);
    fabView = null;

    // The parent binding is released only after this class has cleared its own fields.
    super.unbind();
  }
}
