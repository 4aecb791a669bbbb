/*
 * Binds a TaggedContactListFragment's RecyclerView and its empty-state view on top of the base
 * fragment binding, then clears both in unbind() before the base binding tears down its own
 * fields.
 */
package com.bririnix.android.view.tag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.EmptyContactListView;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class TaggedContactListFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private TaggedContactListFragment target;

  public TaggedContactListFragment_ViewBinding(TaggedContactListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Fails at construction if the view with this id is not an EmptyContactListView.
    target.emptyContactListView = Utils.findRequiredViewAsType(source, R.id.layout_contact_list_empty, "field 'emptyContactListView'", EmptyContactListView.class);
  }

  @Override
  public void unbind() {
    TaggedContactListFragment target = this.target;
    // A second unbind() throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyContactListView = null;

    super.unbind();
  }
}
