/*
 * Binds views from an inflated layout into a ContactListFragment, sends clicks on the floating
 * button to onFabClicked, and undoes all of this on unbind. The constructor runs the base binding
 * first and then looks up each required view by id. unbind clears the fragment's fields, detaches
 * the listener and then hands off to the base class. A second unbind throws, because the stored
 * target is set to null on the first call.
 */
package com.bririnix.android.view.contacts;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.ExtendedFab;
import com.bririnix.android.view.base.BaseSearchableUserListFragment_ViewBinding;

public class ContactListFragment_ViewBinding extends BaseSearchableUserListFragment_ViewBinding {
  private ContactListFragment target;

  private View viewFab;

  public ContactListFragment_ViewBinding(final ContactListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fs_contact_list, "field 'fastScroller'", FastScroller.class);
    View view = Utils.findRequiredView(source, R.id.fab_contact_list, "field 'fab' and method 'onFabClicked'");
    target.fab = Utils.castView(view, R.id.fab_contact_list, "field 'fab'", ExtendedFab.class);
    // Kept so unbind can remove the click listener from this same view.
    viewFab = view;
    // A debouncing listener, so rapid repeated taps are collapsed rather than each calling
    // onFabClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_contact_list, "field 'toolbar'", Toolbar.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_contact_list_search, "field 'searchEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    ContactListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fastScroller = null;
    target.fab = null;
    target.toolbar = null;
    target.searchEditText = null;

    viewFab.setOnClickListener(null);
    viewFab = null;

    // The base class clears its own bindings last, after this subclass has released its fields.
    super.unbind();
  }
}
