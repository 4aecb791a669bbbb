/*
 * Reads the tutorial indicator view's two colours and two pixel sizes from app resources once,
 * when the binding is built. No reference to the target is kept, so unbind has nothing to clear.
 */
package com.bririnix.android.view.onboarding.tutorial;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.bririnix.android.R;

public final class CircleIndicatorView_ViewBinding implements Unbinder {
  @Deprecated
  public CircleIndicatorView_ViewBinding(CircleIndicatorView target, View source) {
    // Delegates with the view's own context, so both constructors read the same resources.
    this(target, source.getContext());
  }

  public CircleIndicatorView_ViewBinding(CircleIndicatorView target, Context context) {
    Resources res = context.getResources();
    target.activeIndicatorColor = ContextCompat.getColor(context, R.color.tutorial_active_indicator);
    target.inactiveIndicatorColor = ContextCompat.getColor(context, R.color.tutorial_inactive_indicator);
    // getDimensionPixelSize converts the dimension to a whole pixel count for the current display
    // density.
    target.indicatorSize = res.getDimensionPixelSize(R.dimen.tutorial_indicator_size);
    target.indicatorSpace = res.getDimensionPixelSize(R.dimen.tutorial_indicator_space);
  }

  @Override
  public void unbind() {
  }
}
