/*
 * Binds the views of a VerifyCodeDelegate: the root and code layouts, the resend button, the
 * title, description, error and email-notice texts, the progress bar, the code input and a back
 * arrow. Clicks on the resend button and the back arrow both go to the delegate's onClick(View).
 * It also reads the primary text color from the layout's Context once, at bind time. unbind nulls
 * the nine view fields and removes both listeners. Calling it twice throws IllegalStateException.
 */
package com.bririnix.android.view.onboarding.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class VerifyCodeDelegate_ViewBinding implements Unbinder {
  private VerifyCodeDelegate target;

  /**
   * Untyped copy of the resend button, kept so that its listener can be removed after
   * buttonResendCode is nulled.
   */
  private View viewResendCode;

  private View viewBack;

  public VerifyCodeDelegate_ViewBinding(final VerifyCodeDelegate target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.layout_onboarding_code_root, "field 'root'", ViewGroup.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.layout_onboarding_code_code, "field 'codeLayout'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_onboarding_code_send_sms, "field 'buttonResendCode' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the quoted field name if
    // it is not.
    target.buttonResendCode = Utils.castView(view, R.id.button_onboarding_code_send_sms, "field 'buttonResendCode'", TextView.class);
    viewResendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_onboarding_code_title, "field 'titleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.tv_onboarding_code_description, "field 'descriptionText'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.pb_onboarding_code, "field 'progressBar'");
    target.errorText = Utils.findRequiredViewAsType(source, R.id.tv_onboarding_code_error, "field 'errorText'", TextView.class);
    // Stored as a plain View, so no type is enforced for the email notice.
    target.emailNoticeText = Utils.findRequiredView(source, R.id.tv_onboarding_code_email_notice, "field 'emailNoticeText'");
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.et_onboarding_code, "field 'codeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_onboarding_code_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The color is resolved once. The int copied into textColorPrimary does not follow later theme
    // or configuration changes.
    Context context = source.getContext();
    // A plain int, so unbind leaves it as it is.
    target.textColorPrimary = ContextCompat.getColor(context, R.color.textColorPrimary);
  }

  @Override
  public void unbind() {
    VerifyCodeDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.codeLayout = null;
    target.buttonResendCode = null;
    target.titleText = null;
    target.descriptionText = null;
    target.progressBar = null;
    target.errorText = null;
    target.emailNoticeText = null;
    target.codeInput = null;

    viewResendCode.setOnClickListener(null);
    viewResendCode = null;
    // The back arrow has no fragment field, so this kept reference is the only route to its
    // listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
