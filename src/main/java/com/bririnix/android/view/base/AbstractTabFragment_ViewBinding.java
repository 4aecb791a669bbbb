/*
 * Adds the main toolbar to the base fragment binding for AbstractTabFragment. The constructor
 * binds the base views before the toolbar, and unbind clears the toolbar before delegating.
 */
package com.bririnix.android.view.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.bririnix.android.R;

public class AbstractTabFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private AbstractTabFragment target;

  public AbstractTabFragment_ViewBinding(AbstractTabFragment target, View source) {
    super(target, source);

    this.target = target;

    // The toolbar is required, so a layout without toolbar_main throws when the binding is built.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AbstractTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
