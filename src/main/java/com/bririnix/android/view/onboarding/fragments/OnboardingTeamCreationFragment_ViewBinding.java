/*
 * Binds the team-name input, the next button and the progress bar of an
 * OnboardingTeamCreationFragment. Clicks on the next button go to the fragment's no-argument
 * onClick. unbind nulls the three fields and detaches the listener, and it throws if called again.
 */
package com.bririnix.android.view.onboarding.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class OnboardingTeamCreationFragment_ViewBinding implements Unbinder {
  private OnboardingTeamCreationFragment target;

  private View viewNext;

  public OnboardingTeamCreationFragment_ViewBinding(final OnboardingTeamCreationFragment target,
      View source) {
    this.target = target;

    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.et_onboarding_team_name, "field 'nameEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_onboarding_team_name_next, "field 'nextButton' and method 'onClick'");
    target.nextButton = view;
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View is dropped because this fragment's onClick takes no argument. A second
        // clickable view could not be told apart through this handler.
        target.onClick();
      }
    });
    target.progressBar = Utils.findRequiredView(source, R.id.pb_onboarding_team_name, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    OnboardingTeamCreationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.nextButton = null;
    target.progressBar = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
