/*
 * Extends the base fragment binding to also bind a TagFragment's toolbar, tab strip, pager and
 * floating button from the source view. The constructor lets the superclass bind its fields first,
 * then looks up the four tag views; unbind() clears those four before handing off to the
 * superclass. Each lookup throws if its id is absent or the view has the wrong type, and a second
 * unbind() throws IllegalStateException.
 */
package com.bririnix.android.view.tag;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.ExtendedFab;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public final class TagFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private TagFragment target;

  public TagFragment_ViewBinding(TagFragment target, View source) {
    // Must stay the first statement; the superclass keeps its own target reference for the fields
    // it binds.
    super(target, source);
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_tag, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_tag, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_tag, "field 'viewPager'", ViewPager.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_tag, "field 'fab'", ExtendedFab.class);
  }

  @Override
  public void unbind() {
    TagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.fab = null;

    // Base-class teardown runs only after this class's four fields are cleared; if the guard above
    // throws, the superclass is left untouched.
    super.unbind();
  }
}
