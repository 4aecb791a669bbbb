package com.bririnix.android.other.review;

import dagger.MembersInjector;

public final class CacheMembersInjector implements MembersInjector<ReviewDialogs> {

    /**
     * Writes the field directly, so reviewManager cannot be private in ReviewDialogs.
     */
    public static void injectCache(ReviewDialogs reviewDialogs, ReviewManager cache) {
        reviewDialogs.reviewManager = cache;
    }
}
