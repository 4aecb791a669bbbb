/*
 * Gives an InfoActivity its TimestampHolder. The provider is stored at construction, and each
 * injectMembers call takes one instance from it and writes it through the static setter.
 */
package com.bririnix.android.view;

import dagger.MembersInjector;

public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
	/**
	 * Writes provider directly, so that field must stay visible within this package.
	 */
	public static void injectPresenter(InfoActivity instance, TimestampHolder peerIdProvider) {
		instance.provider = peerIdProvider;
	}

	private final javax.inject.Provider<TimestampHolder> peerIdProviderProvider;

	public InfoActivity_MembersInjector(javax.inject.Provider<TimestampHolder> peerIdProviderProvider) {
		this.peerIdProviderProvider = peerIdProviderProvider;
	}

	public static MembersInjector<InfoActivity> create(javax.inject.Provider<TimestampHolder> peerIdProviderProvider) {
		return new InfoActivity_MembersInjector(peerIdProviderProvider);
	}

	@Override
	public void injectMembers(InfoActivity instance) {
		// get() is called once per injection, so each activity receives whatever object the
		// provider returns at that moment.
		injectPresenter(instance, peerIdProviderProvider.get());
	}
}
