/*
 * Gives an AvatarView its ImageLoader. On each call, injectMembers gets one instance from the
 * provider passed in at construction and writes it through the static setter to the view's
 * imageLoader field.
 */
package com.bririnix.android.view;

import com.bririnix.android.view.image.ImageLoader;

import dagger.MembersInjector;

public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
	public static void injectListener(AvatarView instance, ImageLoader imageLoader) {
		instance.imageLoader = imageLoader;
	}

	private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

	public AvatarView_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
		this.imageLoaderProvider = imageLoaderProvider;
	}

	public static MembersInjector<AvatarView> create(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
		return new AvatarView_MembersInjector(imageLoaderProvider);
	}

	@Override
	public void injectMembers(AvatarView instance) {
		// The provider is asked again on every injection, so whether views share one loader is up
		// to that provider.
		injectListener(instance, imageLoaderProvider.get());
	}
}
