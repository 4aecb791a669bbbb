/*
 * Binds the welcome screen's root layout, pager, circle indicator, three buttons and progress bar
 * into the fragment, after the base class binding has run. Clicks on the sign-in, sign-up and
 * Google buttons go to the fragment's onClick. unbind reverses this: it sets these fields to null,
 * detaches the three listeners, then hands off to the base binding.
 */
package com.bririnix.android.view.onboarding.tutorial;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class WelcomeFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private WelcomeFragment target;

  private View viewSignInButton;

  private View viewSignUpButton;

  private View viewGoogleButton;

  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    // The base binding runs first, so its fields are bound before this class looks anything up.
    super(target, source);

    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.layout_welcome_root, "field 'root'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_welcome, "field 'viewPager'", ViewPager2.class);
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ_welcome, "field 'civ'", CircleIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.btn_welcome_sign_in, "field 'signInButton' and method 'onClick'");
    target.signInButton = view;
    viewSignInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_welcome_sign_up, "field 'signUpButton' and method 'onClick'");
    target.signUpButton = view;
    viewSignUpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_welcome_sign_up_google, "field 'googleButton' and method 'onClick'");
    target.googleButton = view;
    viewGoogleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The progress bar gets no listener; it is only bound here and set to null in unbind.
    target.progressBar = Utils.findRequiredView(source, R.id.pb_welcome_sign_up, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    WelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.viewPager = null;
    target.civ = null;
    target.signInButton = null;
    target.signUpButton = null;
    target.googleButton = null;
    target.progressBar = null;

    viewSignInButton.setOnClickListener(null);
    viewSignInButton = null;
    viewSignUpButton.setOnClickListener(null);
    viewSignUpButton = null;
    viewGoogleButton.setOnClickListener(null);
    viewGoogleButton = null;

    // The base unbind runs last, after this class has released everything it bound.
    super.unbind();
  }
}
