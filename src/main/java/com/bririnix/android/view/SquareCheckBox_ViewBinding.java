/*
 * Loads the eight colors a SquareCheckBox draws with. The enabled state has one border, one
 * background and one checkmark color. The disabled state splits border and background by checked
 * and unchecked and adds its own checkmark color. Each value is read once at construction, and
 * nothing is bound, so unbind is empty.
 */
package com.bririnix.android.view;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.bririnix.android.R;

public final class SquareCheckBox_ViewBinding implements Unbinder {
	@Deprecated
	public SquareCheckBox_ViewBinding(SquareCheckBox target, View source) {
		// Uses only the view's context, and the Context constructor does all the work.
		this(target, source.getContext());
	}

	public SquareCheckBox_ViewBinding(SquareCheckBox target, Context context) {
		// Each ContextCompat.getColor call turns a color resource id into a packed ARGB int,
		// resolved against the given context.
		target.enabledBorderColor = androidx.core.content.ContextCompat.getColor(context, R.color.checkbox_border);
		target.enabledBackgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.checkbox_bg);
		target.enabledCheckmarkColor = androidx.core.content.ContextCompat.getColor(context, R.color.checkbox_mark);
		target.disabledCheckedBorderColor = androidx.core.content.ContextCompat.getColor(context, R.color.checkbox_border_disabled_checked);
		target.disabledCheckedBackgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.checkbox_bg_disabled_checked);
		target.disabledUncheckedBorderColor = androidx.core.content.ContextCompat.getColor(context, R.color.checkbox_border_disabled_unchecked);
		target.disabledUncheckedBackgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.checkbox_bg_disabled_unchecked);
		target.disabledCheckmarkColor = androidx.core.content.ContextCompat.getColor(context, R.color.checkbox_mark_disabled);
	}

	@Override
	public void unbind() {
	}
}
