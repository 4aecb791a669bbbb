/*
 * Gives Dagger one shared factory whose get() builds a new SpanApplier on every call, with no
 * caching.
 */
package com.bririnix.android.view;

import dagger.internal.Factory;

public final class SpanApplier_Factory implements Factory<SpanApplier> {
	private static final SpanApplier_Factory INSTANCE = new SpanApplier_Factory();

	public static SpanApplier_Factory getInstance() {
		return INSTANCE;
	}

	@Override
	public SpanApplier get() {
		return new SpanApplier();
	}
}
