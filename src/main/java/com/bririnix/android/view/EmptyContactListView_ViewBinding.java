/*
 * Binds an EmptyContactListView to its layout. Three required buttons are stored as plain View
 * fields and send their clicks to the target's onClick(View). A title, a TextView description and
 * an icon are looked up with no listeners. unbind clears all six fields and removes the three
 * listeners, and a second call throws IllegalStateException.
 */
package com.bririnix.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class EmptyContactListView_ViewBinding implements Unbinder {
	/**
	 * Serves as the bound flag: it is non-null from construction until unbind.
	 */
	private EmptyContactListView target;

	private View newContactButtonView;

	private View requestPermissionButtonView;

	private View inviteLinkButtonView;

	public EmptyContactListView_ViewBinding(final EmptyContactListView target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.button_new_contact, "field 'newContactButton' and method 'onClick'");
		// The view is stored as a plain View with no cast, so a view of any type with this id is
		// accepted.
		target.newContactButton = view;
		newContactButtonView = view;
		// The debouncing listener ignores a click that arrives right after one still being
		// handled, so a quick double tap triggers only one action.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.button_request, "field 'requestPermissionButton' and method 'onClick'");
		target.requestPermissionButton = view;
		requestPermissionButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.button_invite, "field 'inviteLinkButton' and method 'onClick'");
		target.inviteLinkButton = view;
		inviteLinkButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// title and icon are assigned without a type check. description goes through
		// findRequiredViewAsType, so binding fails if that view is not a TextView.
		target.title = Utils.findRequiredView(source, R.id.tv_empty_contact_list_title, "field 'title'");
		target.description = Utils.findRequiredViewAsType(source, R.id.tv_empty_contact_list_description, "field 'description'", TextView.class);
		target.icon = Utils.findRequiredView(source, R.id.iv_empty_contact_list_icon, "field 'icon'");
	}

	@Override
	public void unbind() {
		EmptyContactListView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.newContactButton = null;
		target.requestPermissionButton = null;
		target.inviteLinkButton = null;
		target.title = null;
		target.description = null;
		target.icon = null;

		// The click listeners are removed through the binding's saved views, because the target's
		// fields were already nulled above.
		newContactButtonView.setOnClickListener(null);
		newContactButtonView = null;
		requestPermissionButtonView.setOnClickListener(null);
		requestPermissionButtonView = null;
		inviteLinkButtonView.setOnClickListener(null);
		inviteLinkButtonView = null;
	}
}
