/*
 * Binds the phone sign-in view holder's number field, code field and country label. Taps on the
 * number field and on the country label go to the holder's onClick, and keyboard actions from the
 * number field go to onEditorAction. unbind sets the three fields to null, then removes all three
 * listeners through the saved view references. It throws if called twice.
 */
package com.bririnix.android.view.onboarding.fragments.signin;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.onboarding.fragments.CodeInputEditText;
import com.bririnix.android.view.onboarding.fragments.NumberInputEditText;

public final class SignInPhoneVH_ViewBinding implements Unbinder {
  private SignInPhoneVH target;

  private View viewNumberInput;

  private View viewCountryName;

  public SignInPhoneVH_ViewBinding(final SignInPhoneVH target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_onboarding_phone_number, "field 'numberInput', method 'onClick', and method 'onEditorAction'");
    // castView checks that the found view is a NumberInputEditText and throws otherwise, so the
    // layout must use that widget for this id.
    target.numberInput = Utils.castView(view, R.id.et_onboarding_phone_number, "field 'numberInput'", NumberInputEditText.class);
    viewNumberInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(actionId);
      }
    });
    // The code field gets no listeners, so unbind only sets it to null.
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.et_onboarding_phone_code, "field 'codeInput'", CodeInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_onboarding_country, "field 'countryName' and method 'onClick'");
    target.countryName = Utils.castView(view, R.id.tv_onboarding_country, "field 'countryName'", TextView.class);
    viewCountryName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignInPhoneVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberInput = null;
    target.codeInput = null;
    target.countryName = null;

    viewNumberInput.setOnClickListener(null);
    ((TextView) viewNumberInput).setOnEditorActionListener(null);
    viewNumberInput = null;
    viewCountryName.setOnClickListener(null);
    viewCountryName = null;
  }
}
