/*
 * Supplies GroupInfoFragment with its presenter, an ImageLoader and an analytics wrapper.
 * injectMembers reads the three providers in order and hands each value to the static setter for
 * its field. Unlike the self-name injector, this one fetches the analytics wrapper eagerly instead
 * of wrapping it in a Lazy.
 */
package com.bririnix.android.view.group_info;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.GroupInfoPresenter;
import com.bririnix.android.view.image.ImageLoader;
import dagger.MembersInjector;

public final class GroupInfoFragmentMembersInjector implements MembersInjector<GroupInfoFragment> {
    public static void injectUserData(GroupInfoFragment instance, GroupInfoPresenter userData) {
        instance.presenter = userData;
    }

    /**
     * The ImageLoader is stored in the field groupMembersStore.
     */
    public static void injectImageLoader(GroupInfoFragment instance, ImageLoader imageLoader) {
        instance.groupMembersStore = imageLoader;
    }

    public static void injectAnalyticsWrapper(GroupInfoFragment instance, AnalyticsWrapper analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }

    private final javax.inject.Provider<GroupInfoPresenter> userDataProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;

    public GroupInfoFragmentMembersInjector(javax.inject.Provider<GroupInfoPresenter> userDataProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
        this.userDataProvider = userDataProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
    }

    public static MembersInjector<GroupInfoFragment> create(javax.inject.Provider<GroupInfoPresenter> userDataProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
        return new GroupInfoFragmentMembersInjector(userDataProvider, imageLoaderProvider, analyticsWrapperProvider);
    }

    @Override
    public void injectMembers(GroupInfoFragment instance) {
        injectUserData(instance, userDataProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        // analyticsWrapperProvider.get() runs during injection, so the wrapper must be obtainable
        // when the fragment is injected. If this provider throws, this field stays unset while the
        // first two are already written.
        injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    }
}
