/*
 * Fills a TagInfoFragment's presenter and analyticsWrapper fields from two Dagger providers.
 * injectMembers takes one value from each provider, presenter first, and passes it to the matching
 * static setter, which can also be called directly.
 */
package com.bririnix.android.view.tag_info;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.presenter.GroupHubPresenter;

public final class TagInfoFragment_MembersInjector implements dagger.MembersInjector<TagInfoFragment> {

    public static void injectPresenter(final TagInfoFragment fragment, final GroupHubPresenter presenter) {
        fragment.presenter = presenter;
    }

    /**
     * Only the analyticsWrapper field is set here, with the AnalyticsWrapper passed in.
     */
    public static void injectRepository(final TagInfoFragment fragment, final AnalyticsWrapper analyticsWrapper) {
        fragment.analyticsWrapper = analyticsWrapper;
    }

    private final javax.inject.Provider<GroupHubPresenter> presenterProvider;
    private final javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider;

    public TagInfoFragment_MembersInjector(javax.inject.Provider<GroupHubPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
    }

    public static dagger.MembersInjector<TagInfoFragment> create(javax.inject.Provider<GroupHubPresenter> presenterProvider, javax.inject.Provider<AnalyticsWrapper> analyticsWrapperProvider) {
        return new TagInfoFragment_MembersInjector(presenterProvider, analyticsWrapperProvider);
    }

    @Override
    public void injectMembers(TagInfoFragment instance) {
        // If the presenter provider throws, analyticsWrapper is never set.
        injectPresenter(instance, presenterProvider.get());
        injectRepository(instance, analyticsWrapperProvider.get());
    }
}
