/*
 * Binds a PhoneNumberFragment's next button, progress bar, number and code inputs, country name
 * and error text. It sends clicks on four views, plus editor actions from the number input, to the
 * fragment. The back button is listened to but not stored in the fragment. unbind clears the six
 * fields, then the listeners, and throws if called twice.
 */
package com.bririnix.android.view.settings;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.onboarding.fragments.CodeInputEditText;
import com.bririnix.android.view.onboarding.fragments.NumberInputEditText;

public final class PhoneNumberFragment_ViewBinding implements Unbinder {
  private PhoneNumberFragment target;

  private View nextButtonView;

  private View numberInputView;

  private View countryNameView;

  private View backButtonView;

  public PhoneNumberFragment_ViewBinding(final PhoneNumberFragment target, View source) {
    this.target = target;

    View view;
    // The description string names what needs this view and appears in the exception thrown when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_onboarding_phone_next, "field 'nextButton' and method 'onClick'");
    target.nextButton = view;
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredView(source, R.id.pb_onboarding_phone, "field 'progressBar'");
    // The number input carries both a click listener and an editor-action listener, so unbind must
    // remove both.
    view = Utils.findRequiredView(source, R.id.et_onboarding_phone_number, "field 'numberInput', method 'onClick', and method 'onEditorAction'");
    target.numberInput = Utils.castView(view, R.id.et_onboarding_phone_number, "field 'numberInput'", NumberInputEditText.class);
    numberInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the action id reaches the fragment, not the KeyEvent; the returned boolean tells
        // the input whether the action was consumed.
        return target.onEditorAction(actionId);
      }
    });
    // The code input only gets a field; it has no listener.
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.et_onboarding_phone_code, "field 'codeInput'", CodeInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_onboarding_country, "field 'countryName' and method 'onClick'");
    target.countryName = Utils.castView(view, R.id.tv_onboarding_country, "field 'countryName'", TextView.class);
    countryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.errorText = Utils.findRequiredViewAsType(source, R.id.tv_onboarding_phone_error, "field 'errorText'", TextView.class);
    // Every clickable view here calls the same onClick(v), so the fragment must dispatch on the
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_onboarding_phone_back, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.progressBar = null;
    target.numberInput = null;
    target.codeInput = null;
    target.countryName = null;
    target.errorText = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    // The editor-action listener is removed next; the cast relies on the number input being a
    // TextView, as it was when bound.
    numberInputView.setOnClickListener(null);
    ((TextView) numberInputView).setOnEditorActionListener(null);
    numberInputView = null;
    countryNameView.setOnClickListener(null);
    countryNameView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
