/*
 * Binds five views of a CountryCodePickerActivity to its fields: the toolbar, the empty-search
 * placeholder, the list, the search box and a FastScroller. unbind clears them again. No listeners
 * are set here, so unbind only has fields to null. Calling it twice throws IllegalStateException.
 */
package com.bririnix.android.view.onboarding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.contacts.FastScroller;

public final class CountryCodePickerActivity_ViewBinding implements Unbinder {
  private CountryCodePickerActivity target;

  public CountryCodePickerActivity_ViewBinding(CountryCodePickerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source. The typed lookups also throw if the view
    // is not of the stated class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_country_code, "field 'toolbar'", Toolbar.class);
    target.emptyView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'emptyView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_country_code_search, "field 'searchEditText'", EditText.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fs_country_code, "field 'fastScroller'", FastScroller.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the activity's fields are cleared.
    CountryCodePickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.searchEditText = null;
    target.fastScroller = null;
  }
}
