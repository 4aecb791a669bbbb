package com.bririnix.android.view.group_info;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.GroupInfoPresenter;
import com.bririnix.android.view.image.ImageLoader;
import dagger.MembersInjector;

/**
 * Assigns the presenter, the image loader and the analytics wrapper. Here the wrapper is injected
 * directly, not through Lazy, so it exists before first use.
 */
public final class GroupInfoFragmentMembersInjector implements MembersInjector<GroupInfoFragment> {
    public static void injectUserData(GroupInfoFragment instance, GroupInfoPresenter userData) {
        instance.presenter = userData;
    }

    public static void injectImageLoader(GroupInfoFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAnalyticsWrapper(GroupInfoFragment instance, AnalyticsWrapper analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }
}
