/*
 * Binds an InviteLinkView to its layout and wires two kinds of input. Taps on the switch go to
 * target.onClick(View). Taps and long presses on the root view itself go to the no-argument
 * onClick() and onLongClick(). Title, description and progress bar are looked up as typed fields
 * with no listeners. unbind clears the four fields and removes all three listeners, and it can run
 * only once.
 */
package com.bririnix.android.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class InviteLinkView_ViewBinding implements Unbinder {
	private InviteLinkView target;

	private View rootView;

	/**
	 * Held so that unbind can remove the switch's click listener after target.inviteLinkSwitch has
	 * been nulled.
	 */
	private View inviteLinkSwitchView;

	public InviteLinkView_ViewBinding(final InviteLinkView target, View source) {
		this.target = target;

		View view;
		target.inviteLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_link_title, "field 'inviteLinkTitle'", TextView.class);
		target.inviteLinkDescription = Utils.findRequiredViewAsType(source, R.id.tv_invite_link_description, "field 'inviteLinkDescription'", TextView.class);
		view = Utils.findRequiredView(source, R.id.sw_invite_link, "field 'inviteLinkSwitch' and method 'onClick'");
		// castView checks that the view really is a SwitchCompat and fails binding if it is not.
		target.inviteLinkSwitch = Utils.castView(view, R.id.sw_invite_link, "field 'inviteLinkSwitch'", SwitchCompat.class);
		inviteLinkSwitchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_invite_link, "field 'progressBar'", ProgressBar.class);
		// The bound view itself handles clicks and long clicks
		view = source;
		// Here rootView is source itself, so both listeners cover the whole bound view, and unbind
		// must clear both of them.
		rootView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The no-argument onClick() is called, unlike the switch handler, which receives
				// the tapped view.
				target.onClick();
			}
		});
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The boolean from target.onLongClick() tells Android whether the long press was
				// consumed. When it is true, the ordinary click is not also delivered on release.
				return target.onLongClick();
			}
		});
	}

	@Override
	public void unbind() {
		InviteLinkView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.inviteLinkTitle = null;
		target.inviteLinkDescription = null;
		target.inviteLinkSwitch = null;
		target.progressBar = null;

		inviteLinkSwitchView.setOnClickListener(null);
		inviteLinkSwitchView = null;
		rootView.setOnClickListener(null);
		rootView.setOnLongClickListener(null);
		rootView = null;
	}
}
