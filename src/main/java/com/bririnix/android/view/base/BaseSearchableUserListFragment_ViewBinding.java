/*
 * Binds the empty contact list view and the empty search view for BaseSearchableUserListFragment
 * on top of the base state views. The parent binding runs first in the constructor and last in
 * unbind.
 */
package com.bririnix.android.view.base;

import android.view.View;

import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.EmptyContactListView;

public class BaseSearchableUserListFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private BaseSearchableUserListFragment target;

  public BaseSearchableUserListFragment_ViewBinding(BaseSearchableUserListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.emptyContactListView = Utils.findRequiredViewAsType(source, R.id.layout_contact_list_empty, "field 'emptyContactListView'", EmptyContactListView.class);
    // emptySearchView is taken as a plain View, while emptyContactListView must really be an
    // EmptyContactListView or construction throws.
    target.emptySearchView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'emptySearchView'");
  }

  @Override
  public void unbind() {
    BaseSearchableUserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyContactListView = null;
    target.emptySearchView = null;

    super.unbind();
  }
}
