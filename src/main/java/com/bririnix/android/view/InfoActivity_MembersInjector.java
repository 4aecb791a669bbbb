package com.bririnix.android.view;

import dagger.MembersInjector;

public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
	/**
	 * Writes peerIdProvider directly, so that field must stay visible within this package.
	 */
	public static void injectPresenter(InfoActivity instance, TimestampHolder peerIdProvider) {
		instance.peerIdProvider = peerIdProvider;
	}
}
