/*
 * Binds SharedFilesFragment's toolbar, list, two empty-state views, empty text and progress view
 * on top of the base fragment binding. The constructor lets the superclass bind its state views
 * first and then fills six fields, and unbind clears those six before handing off to the
 * superclass.
 */
package com.bririnix.android.view.attachments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class SharedFilesFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private SharedFilesFragment target;

  public SharedFilesFragment_ViewBinding(SharedFilesFragment target, View source) {
    // This must come first because the parent constructor binds the base fragment's fields and
    // keeps its own target reference, which the parent's unbind later checks and clears.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.layoutFileListEmpty = Utils.findRequiredView(source, R.id.layout_file_list_empty, "field 'layoutFileListEmpty'");
    target.searchEmptyView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'searchEmptyView'");
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_file_list, "field 'emptyText'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.pb_shared_files, "field 'progress'");
  }

  @Override
  public void unbind() {
    SharedFilesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.layoutFileListEmpty = null;
    target.searchEmptyView = null;
    target.emptyText = null;
    target.progress = null;

    // Calling the parent last clears stateView and stateTextView; a repeated unbind throws at the
    // null check above and never reaches it.
    super.unbind();
  }
}
