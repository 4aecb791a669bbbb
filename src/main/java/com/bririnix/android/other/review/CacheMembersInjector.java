/*
 * Injects a ReviewManager into the reviewManager field of a ReviewDialogs, taking a fresh value
 * from the provider on each injectMembers call.
 */
package com.bririnix.android.other.review;

import dagger.MembersInjector;

public final class CacheMembersInjector implements MembersInjector<ReviewDialogs> {

    /**
     * Assigns the field directly, overwriting any earlier value, and never touches the provider.
     */
    public static void injectCache(ReviewDialogs reviewDialogs, ReviewManager cache) {
        reviewDialogs.reviewManager = cache;
    }

    private final javax.inject.Provider<ReviewManager> cacheProvider;

    public CacheMembersInjector(javax.inject.Provider<ReviewManager> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public static MembersInjector<ReviewDialogs> create(javax.inject.Provider<ReviewManager> cacheProvider) {
        return new CacheMembersInjector(cacheProvider);
    }

    @Override
    public void injectMembers(ReviewDialogs instance) {
        injectCache(instance, cacheProvider.get());
    }
}
