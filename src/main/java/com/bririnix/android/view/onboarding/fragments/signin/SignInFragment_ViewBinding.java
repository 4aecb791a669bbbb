/*
 * Looks up the sign-in fragment's tabs, pager, buttons, progress views and root in a view tree and
 * stores them on the fragment. Clicks on four of those views go to the fragment's single
 * onClick(View). The binding keeps its own references to the four clickable views, so unbind can
 * still detach their listeners after the fragment's fields are set to null. A second unbind
 * throws.
 */
package com.bririnix.android.view.onboarding.fragments.signin;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.google.android.material.tabs.TabLayout;

public final class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  /**
   * This copy is held apart from target.nextButton so the listener can still be removed once that
   * fragment field is cleared.
   */
  private View viewNextButton;

  private View viewBackButton;

  private View viewGoogleButton;

  private View viewCreateAccountButton;

  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_sign_in, "field 'tabsLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_sign_in, "field 'viewPager'", ViewPager2.class);
    // findRequiredView throws an exception naming this description if the id is absent, so a
    // layout missing any bound id makes construction fail.
    view = Utils.findRequiredView(source, R.id.btn_sign_in_next, "field 'nextButton' and method 'onClick'");
    target.nextButton = view;
    viewNextButton = view;
    // The listener is debounced, so quick repeat taps are dropped. All four listeners call the
    // same onClick, so the fragment must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredView(source, R.id.pb_sign_in, "field 'progressBar'");
    target.layoutProgress = Utils.findRequiredView(source, R.id.layout_sign_in_progress, "field 'layoutProgress'");
    view = Utils.findRequiredView(source, R.id.btn_sign_in_google, "field 'googleButton' and method 'onClick'");
    target.googleButton = view;
    viewGoogleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in_create_account, "field 'createAccountButton' and method 'onClick'");
    target.createAccountButton = view;
    viewCreateAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.newToBrief = Utils.findRequiredView(source, R.id.tv_sign_in_new_to_brief, "field 'newToBrief'");
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The back arrow only gets a click listener and is never stored on the fragment, so
    // viewBackButton is the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_sign_in_back, "method 'onClick'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsLayout = null;
    target.viewPager = null;
    target.nextButton = null;
    target.progressBar = null;
    target.layoutProgress = null;
    target.googleButton = null;
    target.createAccountButton = null;
    target.newToBrief = null;
    target.root = null;

    // Listeners are removed last, through the binding's own copies, because the fragment fields
    // above are already null.
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewGoogleButton.setOnClickListener(null);
    viewGoogleButton = null;
    viewCreateAccountButton.setOnClickListener(null);
    viewCreateAccountButton = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
