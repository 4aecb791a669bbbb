/*
 * Binds a search fragment's input field, clear icon and results list, and sends clicks on the
 * clear and back icons to the fragment's onClick, on top of the parent binding. The two click
 * views are kept in this class's own fields so that unbind can detach their listeners. The back
 * icon is stored only here, never on the fragment. unbind clears the fragment fields, removes both
 * listeners, and then hands over to the parent.
 */
package com.bririnix.android.view.chatslist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class SearchFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
    private SearchFragment target;
    private View clearIconView;
    private View backIconView;

    public SearchFragment_ViewBinding(final SearchFragment searchFragment, View view) {
        super(searchFragment, view);
        this.target = searchFragment;
        searchFragment.searchEditText = Utils.findRequiredViewAsType(view, R.id.et_search_input, "field 'searchEditText'", EditText.class);
        // The description names both the field and the click method, so the exception for a
        // missing view reports both uses.
        View clearView = Utils.findRequiredView(view, R.id.iv_search_clear, "field 'clearIcon' and method 'onClick'");
        searchFragment.clearIcon = Utils.castView(clearView, R.id.iv_search_clear, "field 'clearIcon'", ImageView.class);
        this.clearIconView = clearView;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not run the
        // handler twice. Both icons call the same onClick, which can tell them apart by the view
        // passed in.
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                searchFragment.onClick(view2);
            }
        });
        searchFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_search, "field 'recyclerView'", RecyclerView.class);
        View backView = Utils.findRequiredView(view, R.id.iv_search_back_icon, "method 'onClick'");
        this.backIconView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                searchFragment.onClick(view2);
            }
        });
    }

    @Override // com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding, butterknife.Unbinder
    public void unbind() {
        SearchFragment searchFragment = this.target;
        if (searchFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        searchFragment.searchEditText = null;
        searchFragment.clearIcon = null;
        searchFragment.recyclerView = null;
        // Removing the listener drops the anonymous class's reference to the fragment, which the
        // view would otherwise keep.
        this.clearIconView.setOnClickListener(null);
        this.clearIconView = null;
        this.backIconView.setOnClickListener(null);
        this.backIconView = null;
        super.unbind();
    }
}
