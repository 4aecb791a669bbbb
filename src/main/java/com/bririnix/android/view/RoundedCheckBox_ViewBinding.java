/*
 * Loads the ten colors a RoundedCheckBox draws with into int fields on the target. There are five
 * for the enabled state and five for the disabled state: border and background for checked and
 * unchecked each, plus a checkmark color. Every value is resolved once here from the context's
 * resources, so a later configuration change needs a new binding to be seen. No views or listeners
 * are bound, so unbind has nothing to release.
 */
package com.bririnix.android.view;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.bririnix.android.R;

public final class RoundedCheckBox_ViewBinding implements Unbinder {
	@Deprecated
	public RoundedCheckBox_ViewBinding(RoundedCheckBox target, View source) {
		// Kept for callers that hold a view. It takes only the view's context and lets the Context
		// constructor do all the work.
		this(target, source.getContext());
	}

	public RoundedCheckBox_ViewBinding(RoundedCheckBox target, Context context) {
		// ContextCompat.getColor resolves the color through the context's theme where the platform
		// supports it, and it throws if the id has no color resource.
		target.enabledUncheckedBorderColor = androidx.core.content.ContextCompat.getColor(context, R.color.rounded_checkbox_border_unchecked);
		target.enabledUncheckedBackgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.rounded_checkbox_bg_unchecked);
		target.enabledCheckedBorderColor = androidx.core.content.ContextCompat.getColor(context, R.color.rounded_checkbox_border_checked);
		target.enabledCheckedBackgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.rounded_checkbox_bg_checked);
		target.enabledCheckmarkColor = androidx.core.content.ContextCompat.getColor(context, R.color.rounded_checkbox_mark);
		target.disabledCheckedBorderColor = androidx.core.content.ContextCompat.getColor(context, R.color.rounded_checkbox_border_disabled_checked);
		target.disabledCheckedBackgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.rounded_checkbox_bg_disabled_checked);
		target.disabledUncheckedBorderColor = androidx.core.content.ContextCompat.getColor(context, R.color.rounded_checkbox_border_disabled_unchecked);
		target.disabledUncheckedBackgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.rounded_checkbox_bg_disabled_unchecked);
		target.disabledCheckmarkColor = androidx.core.content.ContextCompat.getColor(context, R.color.rounded_checkbox_mark_disabled);
	}

	@Override
	public void unbind() {
	}
}
