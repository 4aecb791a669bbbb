/*
 * Binds the name and team-name inputs, the done button, the progress bar and the root view of a
 * PersonalInfoFragment. Both the done button and the back arrow route to the fragment's
 * onClick(View). unbind clears the five fields and both listeners. It is one-shot and throws if
 * repeated.
 */
package com.bririnix.android.view.onboarding.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class PersonalInfoFragment_ViewBinding implements Unbinder {
  private PersonalInfoFragment target;

  private View viewNext;

  /**
   * The back arrow is kept only here, not on the fragment, so this reference is the only way
   * unbind can detach its listener.
   */
  private View viewBack;

  public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
    this.target = target;

    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.et_onboarding_name_name, "field 'nameEditText'", EditText.class);
    target.teamNameEditText = Utils.findRequiredViewAsType(source, R.id.et_onboarding_name_team_name, "field 'teamNameEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_onboarding_name_next, "field 'buttonDone' and method 'onClick'");
    target.buttonDone = view;
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredView(source, R.id.pb_onboarding_name, "field 'progressBar'");
    // Stored as a plain View with no cast, so any view carrying this id satisfies the binding.
    target.root = Utils.findRequiredView(source, R.id.root_personal_info, "field 'root'");
    // Done and back share onClick, so the fragment must branch on the View it receives.
    view = Utils.findRequiredView(source, R.id.iv_onboarding_name_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.teamNameEditText = null;
    target.buttonDone = null;
    target.progressBar = null;
    target.root = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
