/*
 * Finds the email text field of the email sign-in view holder in a view tree and stores it on the
 * holder. unbind later clears the field and may run only once.
 */
package com.bririnix.android.view.onboarding.fragments.signin;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class SignInEmailVH_ViewBinding implements Unbinder {
  private SignInEmailVH target;

  public SignInEmailVH_ViewBinding(SignInEmailVH target, View source) {
    this.target = target;

    target.emailInput = Utils.findRequiredViewAsType(source, R.id.et_sign_in_email, "field 'emailInput'", EditText.class);
  }

  @Override
  public void unbind() {
    SignInEmailVH target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
  }
}
