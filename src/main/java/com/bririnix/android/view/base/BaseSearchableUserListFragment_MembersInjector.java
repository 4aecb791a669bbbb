/*
 * Hands a Dagger Lazy to the fragment's setAnalyticsWrapper2 setter rather than assigning a field,
 * so creating the AnalyticsWrapper waits until get is called on it.
 */
package com.bririnix.android.view.base;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.view.create_group.CreateGroupView;

import dagger.Lazy;

public final class BaseSearchableUserListFragment_MembersInjector<V extends CreateGroupView> {

    public static <V extends CreateGroupView> void injectPresenter(BaseSearchableUserListFragment<V> instance,
                                                                   Lazy<AnalyticsWrapper> analyticsWrapper) {
        instance.setAnalyticsWrapper2(analyticsWrapper);
    }
}
