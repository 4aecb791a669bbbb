/*
 * Binds the members fragment's toolbar, list, floating action button and search field by id, each
 * checked against its expected type, after the searchable user-list parent binding has run. It
 * also resolves textColorPrimary from the source context once. Unbind clears the four view fields,
 * leaves the color int in place, and then defers to the parent.
 */
package com.bririnix.android.view.actions;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririnix.android.R;
import com.bririnix.android.view.base.BaseSearchableUserListFragment_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import butterknife.internal.Utils;

public final class TaskMembersFragment_ViewBinding extends BaseSearchableUserListFragment_ViewBinding {
  private TaskMembersFragment target;

  public TaskMembersFragment_ViewBinding(TaskMembersFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_collaborator, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_add_collaborator_next, "field 'fab'", FloatingActionButton.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_add_collaborator_search, "field 'searchEditText'", EditText.class);
    target.textColorPrimary = ContextCompat.getColor(source.getContext(), R.color.textColorPrimary);
  }

  @Override
  public void unbind() {
    TaskMembersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.fab = null;
    target.searchEditText = null;

    super.unbind();
  }
}
