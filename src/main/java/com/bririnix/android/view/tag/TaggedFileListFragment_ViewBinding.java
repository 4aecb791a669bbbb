/*
 * Extends the base fragment binding with a TaggedFileListFragment's list, empty-state container,
 * empty-state title and progress view. The superclass binds first; unbind() clears these four
 * fields, then calls the superclass, and throws IllegalStateException if run twice. Each lookup
 * fails at construction when a required id is missing.
 */
package com.bririnix.android.view.tag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class TaggedFileListFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private TaggedFileListFragment target;

  public TaggedFileListFragment_ViewBinding(TaggedFileListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.layoutFileListEmpty = Utils.findRequiredViewAsType(source, R.id.layout_file_list_empty, "field 'layoutFileListEmpty'", LinearLayout.class);
    target.emptyViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_file_list, "field 'emptyViewTitle'", TextView.class);
    // progress is bound as a plain View with no type check, unlike the other three.
    target.progress = Utils.findRequiredView(source, R.id.pb_tagged_files, "field 'progress'");
  }

  @Override
  public void unbind() {
    TaggedFileListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutFileListEmpty = null;
    target.emptyViewTitle = null;
    target.progress = null;

    super.unbind();
  }
}
