/*
 * Binds an AddToHubsFragment's toolbar, list, search-empty view and empty layout on top of its
 * parent binding. It routes the add button's clicks to onClick along with the clicked view, and
 * reads a divider colour into the fragment. unbind clears the view fields, removes the click
 * listener, then unbinds the parent.
 */
package com.bririnix.android.view.add_tag;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class AddToHubsFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
    private AddToHubsFragment target;
    private View fabView;

    public AddToHubsFragment_ViewBinding(final AddToHubsFragment target, View source) {
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_tag, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.searchEmptyView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'searchEmptyView'");
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_add_tag_empty, "field 'emptyView'", LinearLayout.class);
        View view;
        // The button is looked up only for its click; the fragment has no field for it, so a
        // missing id still throws but no cast is done.
        view = Utils.findRequiredView(source, R.id.fab_add_tags, "method 'onClick'");
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The colour is resolved once from the root view's context, so it reflects that context's
        // theme at bind time; being an int, it is left set after unbind.
        Context context = source.getContext();
        target.dividerColor = androidx.core.content.ContextCompat.getColor(context, R.color.add_hubs_divider_color);
    }

    @Override
    public void unbind() {
        AddToHubsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.searchEmptyView = null;
        target.emptyView = null;

        fabView.setOnClickListener(null);
        fabView = null;

        super.unbind();
    }
}
