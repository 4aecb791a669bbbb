/*
 * Base binding for fragments that may show a shimmer state view and a state text. The subclass
 * bindings here call this constructor first and this unbind last.
 */
package com.bririnix.android.view.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bririnix.android.R;

public class AbstractBaseFragment2_ViewBinding implements Unbinder {
  private AbstractBaseFragment2 target;

  public AbstractBaseFragment2_ViewBinding(AbstractBaseFragment2 target, View source) {
    this.target = target;

    // Optional lookups return null when the id is missing, so a layout may omit either view and
    // the fragment must handle null fields; a view of the wrong type still throws.
    target.stateView = Utils.findOptionalViewAsType(source, R.id.view_state, "field 'stateView'", ShimmerFrameLayout.class);
    target.stateTextView = Utils.findOptionalViewAsType(source, R.id.text_state, "field 'stateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AbstractBaseFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateView = null;
    target.stateTextView = null;
  }
}
