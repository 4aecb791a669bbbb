/*
 * Binds MainActivity's bottom bar and root layout by id. It also reads a secondary text color and
 * the bottom bar height, converted to whole pixels, from resources. unbind clears only the two
 * view fields; the color and the height keep their values.
 */
package com.bririnix.android.view.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.bririnix.android.R;
import com.bririnix.android.bottombar.BottomBar;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottombar_main, "field 'bottomBar'", BottomBar.class);
    target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root_main, "field 'root'", ViewGroup.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The color is resolved through the source view's context, so it follows that context's
    // resources and theme.
    target.textColorSecondary = androidx.core.content.ContextCompat.getColor(context, R.color.textColorSecondary);
    target.bottomBarHeight = res.getDimensionPixelSize(R.dimen.bottom_bar_height);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.root = null;
  }
}
