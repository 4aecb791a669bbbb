/*
 * Binds an EmailFragment's email input, next and back buttons and progress bar by id. The input's
 * editor actions go to onEditorAction, and both buttons' clicks go to one shared onClick. unbind
 * clears the four fields, then detaches the three listeners, and may run only once.
 */
package com.bririnix.android.view.settings;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class EmailFragment_ViewBinding implements Unbinder {
  private EmailFragment target;

  private View emailEditTextView;

  private View nextButtonView;

  private View backButtonView;

  public EmailFragment_ViewBinding(final EmailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_email_email, "field 'emailEditText' and method 'onEditorAction'");
    target.emailEditText = Utils.castView(view, R.id.et_email_email, "field 'emailEditText'", EditText.class);
    emailEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the KeyEvent is passed on. Android passes null here when the action comes from the
        // keyboard's action button, so the handler must accept null. Its boolean result tells the
        // input whether the action was consumed.
        return target.onEditorAction(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email_next, "field 'nextButton' and method 'onClick'");
    target.nextButton = view;
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Next and back share one handler, which must tell them apart by the clicked view.
        target.onClick(v);
      }
    });
    // The progress bar only gets a field; it has no listener to detach later.
    target.progressBar = Utils.findRequiredView(source, R.id.pb_email, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.iv_email_back, "field 'backButton' and method 'onClick'");
    target.backButton = view;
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
    EmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.nextButton = null;
    target.progressBar = null;
    target.backButton = null;

    ((TextView) emailEditTextView).setOnEditorActionListener(null);
    emailEditTextView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
