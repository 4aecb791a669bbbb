/*
 * Binds HubListFragment's list, empty-state and progress views from its inflated layout and clears
 * them again on unbind. The constructor lets the AbstractTabFragment_ViewBinding superclass bind
 * its own views first, then looks up four required views by id; a missing view or one of the wrong
 * type makes the lookup throw.
 */
package com.bririnix.android.view.hubs_list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractTabFragment_ViewBinding;

public final class HubListFragment_ViewBinding extends AbstractTabFragment_ViewBinding {
  private HubListFragment target;

  public HubListFragment_ViewBinding(HubListFragment target, View view) {
    super(target, view);
    this.target = target;

    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptySearchResultView = butterknife.internal.Utils.findRequiredView(view, R.id.search_empty_view, "field 'emptySearchResultView'");
    target.emptyDataView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layout_tags_list_empty, "field 'emptyDataView'", LinearLayout.class);
    target.progressBar = butterknife.internal.Utils.findRequiredView(view, R.id.pb_tags_list, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    HubListFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptySearchResultView = null;
    target.emptyDataView = null;
    target.progressBar = null;

    // The superclass clears its own bindings last, after this class has cleared its four fields.
    super.unbind();
  }
}
