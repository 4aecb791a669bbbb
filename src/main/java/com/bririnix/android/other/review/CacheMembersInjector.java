package com.bririnix.android.other.review;

public final class CacheMembersInjector implements f.b<ReviewDialogs> {

    /**
     * Writes the field directly, so reviewManager cannot be private in ReviewDialogs.
     */
    public static void injectCache(ReviewDialogs reviewDialogs, ReviewManager cache) {
        reviewDialogs.reviewManager = cache;
    }
}
