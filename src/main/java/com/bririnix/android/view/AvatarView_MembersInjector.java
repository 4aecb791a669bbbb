package com.bririnix.android.view;

import com.bririnix.android.view.image.ImageLoader;

import dagger.MembersInjector;

public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
	/**
	 * Assigns the field directly, so imageLoader must stay visible within this package.
	 */
	public static void injectListener(AvatarView instance, ImageLoader imageLoader) {
		instance.imageLoader = imageLoader;
	}
}
