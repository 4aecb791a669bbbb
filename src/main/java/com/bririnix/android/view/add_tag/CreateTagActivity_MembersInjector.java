package com.bririnix.android.view.add_tag;

import com.bririnix.android.analytics.AnalyticsWrapper;

public final class CreateTagActivity_MembersInjector {
    /**
     * Stores the f.a holder itself, so the field type must be dagger.Lazy<AnalyticsWrapper>.
     */
    public static void injectActivityHelper(CreateTagActivity instance, dagger.Lazy<AnalyticsWrapper> analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }
}
