/*
 * Connects an AvatarBottomSheet to its layout. The constructor looks up four required buttons
 * under source and keeps the open and delete buttons as TextView fields on the target. Clicks on
 * all four buttons go to the target's one onClick(View), which has to tell them apart by the view
 * it receives. unbind undoes this by clearing the two fields and all four listeners, and it may
 * run only once.
 */
package com.bririnix.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class AvatarBottomSheet_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled by unbind; unbind treats null as the sign that the
	 * bindings were already cleared.
	 */
	private AvatarBottomSheet target;

	private View openButtonView;

	private View deleteButtonView;

	/**
	 * The camera and gallery buttons have no field on the target, so these references are the only
	 * way unbind can reach them to remove their listeners.
	 */
	private View cameraButtonView;

	private View galleryButtonView;

	public AvatarBottomSheet_ViewBinding(final AvatarBottomSheet target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws, naming this description, if the layout has no view with this
		// id. A missing button therefore stops binding here instead of leaving a null for later.
		view = Utils.findRequiredView(source, R.id.button_settings_sheet_open, "field 'openButton' and method 'onClick'");
		target.openButton = Utils.castView(view, R.id.button_settings_sheet_open, "field 'openButton'", TextView.class);
		openButtonView = view;
		// DebouncingOnClickListener drops a rapid repeat click, so a double tap does not run
		// onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.button_settings_sheet_delete, "field 'deleteButton' and method 'onClick'");
		target.deleteButton = Utils.castView(view, R.id.button_settings_sheet_delete, "field 'deleteButton'", TextView.class);
		deleteButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.button_settings_sheet_camera, "method 'onClick'");
		cameraButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.button_settings_sheet_gallery, "method 'onClick'");
		galleryButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		AvatarBottomSheet target = this.target;
		// A second unbind call fails here, because the first call already nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.openButton = null;
		target.deleteButton = null;

		// Listeners are removed through the binding's own references, which still hold the views
		// after the target's fields have been cleared above.
		openButtonView.setOnClickListener(null);
		openButtonView = null;
		deleteButtonView.setOnClickListener(null);
		deleteButtonView = null;
		cameraButtonView.setOnClickListener(null);
		cameraButtonView = null;
		galleryButtonView.setOnClickListener(null);
		galleryButtonView = null;
	}
}
