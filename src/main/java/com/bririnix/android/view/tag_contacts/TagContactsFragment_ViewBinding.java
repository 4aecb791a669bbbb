/*
 * Binds the views of a TagContactsFragment's layout to its fields and sends clicks on the next
 * button to the fragment's onViewClicked, on top of what the base searchable-user-list binding
 * does. The constructor looks up each view by id and throws if one is missing or has the wrong
 * type. unbind reverses each step and may run only once.
 */
package com.bririnix.android.view.tag_contacts;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.BaseSearchableUserListFragment_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TagContactsFragment_ViewBinding extends BaseSearchableUserListFragment_ViewBinding {
  private TagContactsFragment target;

  /**
   * Kept so unbind can detach the click listener from this same view.
   */
  private View nextFabView;

  public TagContactsFragment_ViewBinding(final TagContactsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_tag_contacts, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.text_tag_contacts_search, "field 'searchEditText'", EditText.class);
    // Fetched once as a plain View, so the same object can be cast into the fab field and can
    // receive the listener.
    nextFabView = Utils.findRequiredView(source, R.id.fab_tag_contacts_next, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(nextFabView, R.id.fab_tag_contacts_next, "field 'fab'", FloatingActionButton.class);
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls onViewClicked once.
    nextFabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TagContactsFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.searchEditText = null;
    target.fab = null;

    nextFabView.setOnClickListener(null);
    nextFabView = null;

    // The base binding clears its own fields last, after this subclass's fields.
    super.unbind();
  }
}
