/*
 * Binds GalleryFragment's pager, toolbar, bottom menu, background, and forward and delete icons,
 * and reads two dimension values used for dragging. The forward and delete icons both report
 * clicks to onClick(View). unbind clears the view fields and listeners held by this class before
 * the parent binding's unbind runs. The two dimension floats stay on the fragment.
 */
package com.bririnix.android.view.gallery;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class GalleryFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
    private GalleryFragment target;
    private View viewForward;
    private View viewDelete;

    public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
        super(target, source);
        this.target = target;
        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_gallery, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_gallery, "field 'toolbar'", Toolbar.class);
        // bottomLayout and background are bound as plain Views with no type check.
        target.bottomLayout = Utils.findRequiredView(source, R.id.layout_bottom_menu, "field 'bottomLayout'");
        view = Utils.findRequiredView(source, R.id.iv_gallery_forward, "field 'forwardButton' and method 'onClick'");
        // The forward icon is kept both in the fragment's forwardButton field and here. The delete
        // icon is kept only here, because it has no fragment field.
        target.forwardButton = view;
        viewForward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.background = Utils.findRequiredView(source, R.id.view_background, "field 'background'");
        view = Utils.findRequiredView(source, R.id.iv_gallery_delete, "method 'onClick'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Resources come from the source view's context, so the values follow the configuration
        // the layout was inflated under.
        Resources res = source.getContext().getResources();
        // getDimension returns the size in pixels as a float, already converted from the
        // resource's unit using the current display metrics.
        target.offsetToDismiss = res.getDimension(R.dimen.draggable_view_border_offset);
        target.minOffsetToDrag = res.getDimension(R.dimen.draggable_view_min_offset);
    }

    @Override
    public void unbind() {
        GalleryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.viewPager = null;
            target.toolbar = null;
            target.bottomLayout = null;
            target.forwardButton = null;
            target.background = null;
            viewForward.setOnClickListener(null);
            viewForward = null;
            viewDelete.setOnClickListener(null);
            viewDelete = null;
            super.unbind();
        }
    }
}
