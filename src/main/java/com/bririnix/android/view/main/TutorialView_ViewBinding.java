/*
 * Binds TutorialView's panel, text, button and shadow views by id and reads the shadow color.
 * Clicks on the back and next buttons are routed to the view's single onClick method. Each
 * button's view is also kept in a field, so that unbind can remove its listener after nulling the
 * target's view fields.
 */
package com.bririnix.android.view.main;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bririnix.android.R;
import com.bririnix.android.view.chat.ShadowView;

public final class TutorialView_ViewBinding implements Unbinder {
  private TutorialView target;

  private View backClickView;

  private View nextClickView;

  public TutorialView_ViewBinding(TutorialView target, View source) {
    this.target = target;

    target.panel = butterknife.internal.Utils.findRequiredView(source, R.id.layout_tutorial_panel, "field 'panel'");
    target.titleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tutorial_title, "field 'titleTv'", TextView.class);
    target.descriptionTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tutorial_description, "field 'descriptionTv'", TextView.class);
    target.counterTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tutorial_counter, "field 'counterTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; the description names both in the
    // error message if the view is missing.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_tutorial_back, "field 'backButton' and method 'onClick'");
    target.backButton = butterknife.internal.Utils.castView(view, R.id.tv_tutorial_back, "field 'backButton'", TextView.class);
    backClickView = view;
    // The debouncing listener drops clicks that follow too quickly, so a rapid double tap runs
    // onClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same onClick, which has to tell them apart by the view it
        // receives.
        target.onClick(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_tutorial_next, "field 'nextButton' and method 'onClick'");
    target.nextButton = butterknife.internal.Utils.castView(view, R.id.tv_tutorial_next, "field 'nextButton'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shadowView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.shadow_tutorial, "field 'shadowView'", ShadowView.class);
    Context context = source.getContext();
    target.shadowColor = androidx.core.content.ContextCompat.getColor(context, R.color.tutorial_background);
  }

  @Override
  public void unbind() {
    TutorialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching the views again.
    this.target = null;

    target.panel = null;
    target.titleTv = null;
    target.descriptionTv = null;
    target.counterTv = null;
    target.backButton = null;
    target.nextButton = null;
    target.shadowView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
