/*
 * Binds a SignUpFragment's email field, next and Google buttons, progress bar and back arrow. The
 * email field reports editor actions to the fragment, while the three buttons share its
 * onClick(View). unbind nulls four fields and removes the editor listener and the three click
 * listeners. It throws if called a second time.
 */
package com.bririnix.android.view.onboarding.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * Untyped handle on the email field, kept so that unbind can remove the editor listener after
   * emailEditText is nulled.
   */
  private View viewEmail;

  private View viewNext;

  private View viewGoogle;

  private View viewBack;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_sign_up_email, "field 'emailEditText' and method 'onEditorAction'");
    // The view is found once and then cast, so one object serves as both the typed field and the
    // untyped listener holder below.
    target.emailEditText = Utils.castView(view, R.id.et_sign_up_email, "field 'emailEditText'", EditText.class);
    viewEmail = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the KeyEvent is forwarded. Android passes null for it when the action comes from
        // the soft keyboard's action key, so onEditorAction must handle null. The boolean it
        // returns tells the TextView whether the action was consumed.
        return target.onEditorAction(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up_next, "field 'nextButton' and method 'onClick'");
    target.nextButton = view;
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredView(source, R.id.pb_sign_up, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.btn_sign_up_google, "field 'googleButton' and method 'onClick'");
    target.googleButton = view;
    viewGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow gets a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_sign_up_back, "method 'onClick'");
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
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.nextButton = null;
    target.progressBar = null;
    target.googleButton = null;

    ((TextView) viewEmail).setOnEditorActionListener(null);
    viewEmail = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewGoogle.setOnClickListener(null);
    viewGoogle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
